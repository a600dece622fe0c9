/*
 * Collects a vehicle record (up to three drivers, make, model, color, year, serial number, plates,
 * an alert message and up to five emergency phone numbers) and picks which of two physical buttons
 * it is tied to. onCreate binds the views, opens two cursors on the local SQLite database,
 * pre-fills the form from the first contactoVehiculo row, and wires the contact pickers, the
 * button spinner and the save and cancel buttons. Saving runs validarDatos, which checks the
 * fields, normalizes the numbers, stores them through the SQLite helper, uploads them with an HTTP
 * GET when a validated network is up, and returns to MainActivity. The cursors stay open for the
 * activity's life because the spinner listener rereads consultaBoton, and onDestroy closes them.
 */
package com.example.botonrosav6;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Form screen for the vehicle record; all state lives in fields shared between onCreate's
 * listeners, validarDatos, registrarUsuario and onActivityResult.
 */
public class DatosVehiculoActivity extends AppCompatActivity{

    EditText edtchofeUno,edtchoferDos,edtchoferTres,edtModelo,edtMarca,edtColor,edtAnio,edtNumeroSerie,edtPlacas,edtMensaje,
            edtContactoUno,edtContactoDos,edtContactoTres,edtContactoCuatro,edtContactoCinco;
    Button bttAgregarContactoUno,bttAgregarContactoDos,bttAgregarContactoTres,bttAgregarContactoCuatro,bttAgregarContactoCinco,bttGuardarDatoVehiculo,bttCancelarDatoVehiculo;
    /**
     * Copies of the form values taken by validarDatos; registrarUsuario reads these fields rather
     * than the EditTexts, so it must run after validarDatos has filled them.
     */
    String choferUno,choferDos,choferTres,marca,modelo,color,anio,numeroSerie,placas,mensaje,
            contactoUno,contactoDos,contactoTres,contactoCuatro,contactoCinco,indiceContacto,alias,botonConfigurado;
    LinearLayout lnrBotonFisico;
    Spinner spnBtn;
    ImageView imgBtt1,imgBtt2;
    /**
     * Button number, 1 or 2, chosen by the spinner listener; it stays 0 until that listener runs
     * and is stored by agregarTipoBoton and sent as idBoton.
     */
    int posicion;
    /**
     * First column of the botonFisico row, read on each spinner selection.
     */
    int botonSeleccionado;

    Cursor consultaBoton,consultaVehiculo;
    private SQLite BD;
    private AsyncHttpClient cliente; // Objeto cliente para el internet
    private SharedPreferences prefs;
    private SQLiteDatabase consulta;


    /**
     * Request code that lets onActivityResult recognize the contact picker's reply.
     */
    private final int CONTACT_PICKER_RESULT = 898;
    /**
     * Spinner labels; index 0 maps to button 1 and index 1 to button 2 when no botonFisico row
     * exists.
     */
    String categorias[]={"Botón 1","Botón 2"};


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datos_vehiculo);
        // Views must be bound first, because the queries below immediately show or fill them.
        cargarControles();


        cliente = new AsyncHttpClient();
        cliente.setURLEncodingEnabled(false); //los valores ya van codificados
        // BD handles the writes on save, while a second helper instance opens the database that
        // the two read cursors below use.
        BD = new SQLite(this);

        consulta = new SQLite(this).getWritableDatabase();
        // Both cursors are kept as fields and closed only in onDestroy, since the spinner listener
        // moves consultaBoton again later.
        consultaBoton = consulta.rawQuery("SELECT * FROM botonFisico", null);
        consultaVehiculo = consulta.rawQuery("SELECT * FROM contactoVehiculo", null);

        // An existing botonFisico row reveals the button section directly. Otherwise the question
        // dialog is shown.
        if(consultaBoton.moveToFirst()){
            lnrBotonFisico.setVisibility(View.VISIBLE);
            spnBtn = findViewById(R.id.spnBtn);
        }else{
            alertaBotonFisico();
        }

        // moveToFirst also positions the cursor on the row that cargarDatosAlmmacenados reads
        // from; only the first stored row is ever shown.
        if(consultaVehiculo.moveToFirst()){
            cargarDatosAlmmacenados();
        }

        bttAgregarContactoUno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen slot is kept in a field because the picked number arrives later, in
                // onActivityResult.
                indiceContacto = "1";
                contacto();
            }
        });
        bttAgregarContactoDos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indiceContacto = "2";
                contacto();
            }
        });
        bttAgregarContactoTres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indiceContacto = "3";
                contacto();
            }
        });
        bttAgregarContactoCuatro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indiceContacto = "4";
                contacto();
            }
        });

        bttAgregarContactoCinco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indiceContacto = "5";
                contacto();
            }
        });

        // spnBtn is looked up in cargarControles, so the adapter can be set even when the button
        // section is hidden.
        ArrayAdapter<CharSequence> adapter= new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, categorias);
        spnBtn.setAdapter(adapter);

        spnBtn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // When a button is already recorded, the user's spinner choice is ignored and the
                // other button is taken, e.g. a stored 2 gives posicion 1 and shows imgBtt1; a
                // stored value other than 1 or 2 leaves posicion unchanged.
                if(consultaBoton.moveToFirst()){
                    botonSeleccionado = consultaBoton.getInt(0);
                    if(botonSeleccionado == 2){
                        imgBtt2.setVisibility(View.GONE);
                        imgBtt1.setVisibility(View.VISIBLE);
                        posicion = 1;
                    }else{
                        if(botonSeleccionado == 1){
                            imgBtt1.setVisibility(View.GONE);
                            imgBtt2.setVisibility(View.VISIBLE);
                            posicion = 2;
                        }
                    }
                }else{
                    // Without a stored button the spinner index decides: index 1 ("Botón 2") gives
                    // posicion 2, anything else gives 1.
                    if(position == 1){
                        imgBtt1.setVisibility(View.GONE);
                        imgBtt2.setVisibility(View.VISIBLE);
                        posicion = 2;
                    }else{
                        imgBtt2.setVisibility(View.GONE);
                        imgBtt1.setVisibility(View.VISIBLE);
                        posicion = 1;
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        bttGuardarDatoVehiculo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    validarDatos();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        bttCancelarDatoVehiculo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving; the local database is not touched.
                Intent intent = new Intent(DatosVehiculoActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Reads columns 0 to 14 of the current contactoVehiculo row in the same order validarDatos
     * passes values to agregarVehiculo, so changing one order means changing the other; the cursor
     * must already be on a row.
     */
    private void cargarDatosAlmmacenados(){
        edtchofeUno.setText(consultaVehiculo.getString(0));
        edtchoferDos.setText(consultaVehiculo.getString(1));
        edtchoferTres.setText(consultaVehiculo.getString(2));
        edtMarca.setText(consultaVehiculo.getString(3));
        edtModelo.setText(consultaVehiculo.getString(4));
        edtColor.setText(consultaVehiculo.getString(5));
        edtAnio.setText(consultaVehiculo.getString(6));
        edtNumeroSerie.setText(consultaVehiculo.getString(7));
        edtPlacas.setText(consultaVehiculo.getString(8));
        edtMensaje.setText(consultaVehiculo.getString(9));
        edtContactoUno.setText(consultaVehiculo.getString(10));
        edtContactoDos.setText(consultaVehiculo.getString(11));
        edtContactoTres.setText(consultaVehiculo.getString(12));
        edtContactoCuatro.setText(consultaVehiculo.getString(13));
        edtContactoCinco.setText(consultaVehiculo.getString(14));

    }

    /**
     * Reads every field, validates, and on success saves locally, optionally uploads, and leaves
     * the screen; on failure it marks only the first failing field and stays.
     */
    private void validarDatos() throws UnsupportedEncodingException {
        choferUno = edtchofeUno.getText().toString();
        choferDos = edtchoferDos.getText().toString();
        choferTres = edtchoferTres.getText().toString();
        modelo = edtModelo.getText().toString();
        marca = edtMarca.getText().toString();
        color = edtColor.getText().toString();
        numeroSerie = edtNumeroSerie.getText().toString();
        anio = edtAnio.getText().toString();
        // Plates are stored in upper case, e.g. "abc123" becomes "ABC123".
        placas = edtPlacas.getText().toString().toUpperCase();
        mensaje = edtMensaje.getText().toString();
        contactoUno = edtContactoUno.getText().toString();
        contactoDos = edtContactoDos.getText().toString();
        contactoTres = edtContactoTres.getText().toString();
        contactoCuatro = edtContactoCuatro.getText().toString();
        contactoCinco = edtContactoCinco.getText().toString();

        // Every "+52" in a number is removed before the emptiness check, so a field holding just
        // "+52" counts as empty; e.g. "+52 55 1234 5678" becomes " 55 1234 5678" here and
        // "5512345678" after limpiarNumerosTelefonicos.
        contactoUno = contactoUno.replace("+52", "");
        contactoDos = contactoDos.replace("+52", "");
        contactoTres = contactoTres.replace("+52", "");
        contactoCuatro = contactoCuatro.replace("+52", "");
        contactoCinco = contactoCinco.replace("+52", "");

        // Checks run in a fixed order and stop at the first failure; the driver error is shown on
        // the first driver field even if another driver field was meant.
        if (choferUno.equals("") && choferDos.equals("") && choferTres.equals(""))
            edtchofeUno.setError("Ingrese almenos un chofer");
        else if (marca.equals(""))
            edtMarca.setError("Dato obligatorio");
        else if (modelo.equals(""))
            edtModelo.setError("Dato obligatorio");
        else if (color.equals(""))
            edtColor.setError("Dato obligatorio");
        else if (anio.equals(""))
            edtAnio.setError("Dato obligatorio");
        else if (numeroSerie.equals(""))
            edtNumeroSerie.setError("Dato obligatorio");
        else if (placas.equals(""))
            edtPlacas.setError("Dato obligatorio");
        else if (mensaje.equals(""))
            edtMensaje.setError("Dato obligatorio");
        else if (contactoUno.trim().equals("") && contactoDos.trim().equals("") && contactoTres.trim().equals("") && contactoCuatro.trim().equals("") && contactoCinco.trim().equals("")) {
            Toast.makeText(this, "Ingrese almenos un contacto de emergencia", Toast.LENGTH_SHORT).show();
        } else {
            // Spaces are removed only after validation passes; a field holding only spaces already
            // counted as empty there.
            limpiarNumerosTelefonicos();
            // The delete call runs before the insert; the form only ever loads the first
            // contactoVehiculo row.
            BD.eliminarVehiculo("DatoVehiculo");
            BD.agregarVehiculo(choferUno,choferDos,choferTres,marca,modelo,color,anio,numeroSerie,placas,mensaje,contactoUno,contactoDos,contactoTres,contactoCuatro,contactoCinco);
            // Set before registrarUsuario because that method sends this value as
            // botonConfigurado.
            botonConfigurado = "contactoVehiculo";
            // posicion comes from the spinner listener, so this records the button chosen or
            // derived there.
            BD.agregarTipoBoton(posicion,"contactoVehiculo");
            // Without a connection the upload is skipped and the data stays only in SQLite.
            if(isOnlineNet()) registrarUsuario();
            // The success toast is for the local save; a failed upload is reported when it ends.
            Toast.makeText(this, "Se agrego correctamente", Toast.LENGTH_SHORT).show();
            // limpiarCampos also opens MainActivity and finishes this activity, so it must stay
            // the last step.
            limpiarCampos();
        }

    }

    /**
     * Asks whether a physical button exists; "Si" reveals the button section, "No" just closes the
     * dialog and leaves it hidden.
     */
    private void alertaBotonFisico(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("¿CUENTA CON BOTÓN FÍSICO?");
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                lnrBotonFisico.setVisibility(View.VISIBLE);
                // Looks up the same spinner view already bound in cargarControles.
                spnBtn = findViewById(R.id.spnBtn);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Strips spaces from the five numbers that validarDatos already trimmed of "+52"; other
     * separators such as dashes stay.
     */
    private void limpiarNumerosTelefonicos() {
        contactoUno = contactoUno.replace(" ", "");
        contactoDos = contactoDos.replace(" ", "");
        contactoTres = contactoTres.replace(" ", "");
        contactoCuatro = contactoCuatro.replace(" ", "");
        contactoCinco = contactoCinco.replace(" ", "");

    }

    /**
     * Empties the form and then hands off to intentActivityPrincipal, ending this screen.
     */
    private void limpiarCampos(){
        edtchofeUno.setText("");
        edtchoferDos.setText("");
        edtchoferTres.setText("");
        edtModelo.setText("");
        edtMarca.setText("");
        edtColor.setText("");
        edtNumeroSerie.setText("");
        edtAnio.setText("");
        edtPlacas.setText("");
        edtMensaje.setText("");
        edtContactoUno.setText("");
        edtContactoDos.setText("");
        edtContactoTres.setText("");
        edtContactoCuatro.setText("");
        edtContactoCinco.setText("");

        intentActivityPrincipal();
    }

    /**
     * MainActivity is started and this activity finished, so the back button does not return to
     * the form.
     */
    private void intentActivityPrincipal(){
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void cargarControles() {
        // The default "" keeps alias non-null, which URLEncoder.encode in registrarUsuario needs.
        prefs = getSharedPreferences("Datos Usuario", Context.MODE_PRIVATE);
        alias = prefs.getString("usuario","");

        edtchofeUno = findViewById(R.id.edtChoferUno);
        edtchoferDos = findViewById(R.id.edtChoferDos);
        edtchoferTres = findViewById(R.id.edtChoferTres);

        edtModelo = findViewById(R.id.edtModelo);
        edtMarca = findViewById(R.id.edtMarca);
        edtPlacas = findViewById(R.id.edtPlacas);
        edtColor = findViewById(R.id.edtColor);
        edtNumeroSerie = findViewById(R.id.edtNumeroSerie);
        edtAnio = findViewById(R.id.edtAnio);

        edtMensaje = findViewById(R.id.edtMensajeVehiculo);
        bttAgregarContactoUno = findViewById(R.id.bttAgregarContactoUnoVehiculo);
        bttAgregarContactoDos = findViewById(R.id.bttAgregarContactoDosVehiculo);
        bttAgregarContactoTres = findViewById(R.id.bttAgregarContactoTresVehiculo);
        bttAgregarContactoCuatro = findViewById(R.id.bttAgregarContactoCuatroVehiculo);
        bttAgregarContactoCinco = findViewById(R.id.bttAgregarContactoCincoVehiculo);

        edtContactoUno = findViewById(R.id.edtContactoUnoVehiculo);
        edtContactoDos = findViewById(R.id.edtContactoDosVehiculo);
        edtContactoTres = findViewById(R.id.edtContactoTresVehiculo);
        edtContactoCuatro = findViewById(R.id.edtContactoCuatroVehiculo);
        edtContactoCinco = findViewById(R.id.edtContactoCincoVehiculo);

        bttGuardarDatoVehiculo = findViewById(R.id.bttGuardarDatosVehiculo);
        bttCancelarDatoVehiculo = findViewById(R.id.bttCancelarDatosVehiculo);

        lnrBotonFisico = findViewById(R.id.lnrBotonFisico);
        spnBtn = findViewById(R.id.spnBtn);

        imgBtt1 = findViewById(R.id.imgBtn1);
        imgBtt2 = findViewById(R.id.imgBtn2);
    }

    /**
     * Builds one GET URL carrying the user alias and all vehicle fields, each UTF-8 encoded, plus
     * idBoton and botonConfigurado, and sends it with the shared client.
     */
    private void registrarUsuario() throws UnsupportedEncodingException {

        String URL = getString(R.string.url);
        // URLEncoder turns spaces into "+", so the final replace to "%20" only touches unencoded
        // parts: the base URL and botonConfigurado; idBoton is the raw posicion number.
        String direccionDatosConductor = (URL + "datoVehiculo.php?alias=" + URLEncoder.encode(alias, "UTF-8") + "&choferUno=" + URLEncoder.encode(choferUno, "UTF-8")+
                "&choferDos="+ URLEncoder.encode(choferDos, "UTF-8")+"&choferTres="+ URLEncoder.encode(choferTres, "UTF-8")+ "&marca=" + URLEncoder.encode(marca, "UTF-8")+"&modelo=" + URLEncoder.encode(modelo, "UTF-8")+
                "&color="+ URLEncoder.encode(color, "UTF-8")+"&anio="+ URLEncoder.encode(anio, "UTF-8")+"&numeroSerie="+ URLEncoder.encode(numeroSerie, "UTF-8")+"&placas="+ URLEncoder.encode(placas, "UTF-8")+
                "&mensaje="+ URLEncoder.encode(mensaje, "UTF-8")+ "&contactoUno="+ URLEncoder.encode(contactoUno, "UTF-8")+"&contactoDos="+ URLEncoder.encode(contactoDos, "UTF-8")+"&contactoTres="+ URLEncoder.encode(contactoTres, "UTF-8")+"&contactoCuatro="+ URLEncoder.encode(contactoCuatro, "UTF-8")+"&contactoCinco="+ URLEncoder.encode(contactoCinco, "UTF-8")+ "&idBoton="+ posicion + "&botonConfigurado="+ botonConfigurado).replace(" ", "%20");

        Log.e("registro" , ""+ direccionDatosConductor);
        // A server error or network failure is reported; the local data stays saved.
        cliente.get(direccionDatosConductor, new AsyncHttpResponseHandler() {

            // The server's reply is not read; any success status ends the request silently.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] response) {

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                // Uses the application context because by the time the reply arrives this activity
                // may already be finished.
                Toast.makeText(getApplicationContext(), "Error al guardar en el servidor", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Opens the system picker for phone entries; the type set on the intent drives the picker, and
     * the reply comes back under CONTACT_PICKER_RESULT.
     */
    public void contacto() {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK,Uri.parse("content://contacts"));
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(contactPickerIntent,CONTACT_PICKER_RESULT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        consultaBoton.close();
        consultaVehiculo.close();
        consulta.close();
    }

    public Boolean isOnlineNet() {
        // Online means the active network has been checked by the system to reach the internet.
        // Reading that state does not block the UI thread.
        ConnectivityManager conexion = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork gives null when no network is active, which makes red null and the
        // method return false.
        NetworkCapabilities red = conexion.getNetworkCapabilities(conexion.getActiveNetwork());
        return red != null && red.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String contactNumber = null;

        if (requestCode == CONTACT_PICKER_RESULT) {
            if (resultCode == RESULT_OK && data != null) {
                Uri contactData = data.getData();

                // The returned URI points to the chosen phone entry, so only its NUMBER column is
                // queried.
                Cursor cursor = getContentResolver().query(contactData, new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},null,null,null);
                // moveToFirst's result is ignored, so an empty cursor makes getString fail.
                cursor.moveToFirst();

                contactNumber = cursor.getString((cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
                cursor.close();
                // Slots outside "1" to "5" match no case and the number is discarded.
                switch (indiceContacto){
                    case "1":
                        edtContactoUno.setText(contactNumber);
                        break;
                    case "2":
                        edtContactoDos.setText(contactNumber);
                        break;
                    case "3":
                        edtContactoTres.setText(contactNumber);
                        break;
                    case "4":
                        edtContactoCuatro.setText(contactNumber);
                        break;
                    case "5":
                        edtContactoCinco.setText(contactNumber);
                        break;
                }
            }
        }
    }
}
