/*
 * Lets the user set up the pink button: a personal description, a message and up to five contact
 * phone numbers. On start it fills the form from the first row of the local contactoRosa table,
 * and it asks about a physical button when botonFisico is empty. Each pick button stores a slot
 * index in indiceContacto and opens the phone picker; onActivityResult writes the chosen number
 * into that slot. Saving validates the form, strips "+52" and spaces, replaces the local record,
 * stores the button type with posicion and, when online, sends everything to the server before
 * returning to MainActivity. The two cursors opened in onCreate stay open until onDestroy.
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

public class DatosBotonRosaActivity extends AppCompatActivity {

    /**
     * The five pick buttons differ only in the index they store before opening the picker; save
     * runs validarDatos and cancel leaves without saving.
     */
    Button bttAgregarContactoUnoRosa, bttAgregarContactoDosRosa, bttAgregarContactoTresRosa, bttAgregarContactoCuatroRosa,
            bttAgregarContactoCincoRosa, bttGuardarDatoBR, bttCancelarDatoBR;
    /**
     * Request code 898 marks picker results in onActivityResult; results with any other code fall
     * through its switch untouched.
     */
    private final int CONTACT_PICKER_RESULT  = 898;
    EditText edtSenaParticular,edtContactoUnoRosa, edtContactoDosRosa, edtContactoTresRosa, edtContactoCuatroRosa,
            edtContactoCincoRosa, edtMensajeRosa;
    /**
     * validarDatos fills these from the form and registrarUsuario sends them. indiceContacto
     * carries the target slot "1" to "5" from a pick click to the picker result.
     */
    String contactoUno,contactoDos,contactoTres,contactoCuatro,contactoCinco,mensaje, senaParticular,
            alias,indiceContacto,botonConfigurado;
    private SQLiteDatabase consulta;
    private SQLite BD;
    Spinner spnBtn;
    /**
     * Both cursors are opened in onCreate and closed in onDestroy; consultaBoton is read again
     * each time the spinner reports a selection.
     */
    Cursor consultaBoton,consultaRosa;
    private SharedPreferences prefs;
    /**
     * posicion is the button id, 1 or 2, saved through agregarTipoBoton and sent as idBoton; it
     * stays 0 until the spinner listener assigns it.
     */
    int botonSeleccionado,posicion;
    ImageView imgBtt1,imgBtt2;
    LinearLayout lnrBotonFisico;
    /**
     * Spinner index 0 shows "Botón 1" and index 1 shows "Botón 2".
     */
    String categorias[] = {"Botón 1", "Botón 2"};
    private AsyncHttpClient cliente;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datos_boton_rosa);

        // This has to run first, because every listener set below dereferences a view that
        // cargarControles finds.
        cargarControles();
        cliente = new AsyncHttpClient();
        cliente.setURLEncodingEnabled(false); //los valores ya van codificados
        BD = new SQLite(this);
        // This writable handle serves only the two raw queries below; inserts and deletes go
        // through BD.
        consulta = new SQLite(this).getWritableDatabase();

        consultaBoton = consulta.rawQuery("SELECT * FROM botonFisico", null);
        consultaRosa = consulta.rawQuery("SELECT * FROM contactoRosa", null);

        // A false moveToFirst means botonFisico has no rows, so the dialog asks about a physical
        // button; otherwise the button section is shown straight away.
        if (!consultaBoton.moveToFirst()){
            alertaBotonFisico();
        }else {
            lnrBotonFisico.setVisibility(View.VISIBLE);
            spnBtn = findViewById(R.id.spnBtn);
        }

        // Only the first contactoRosa row is used, and the cursor is left on it because
        // cargarDatosAlmmacenados reads the current row.
        if(consultaRosa.moveToFirst()){
            cargarDatosAlmmacenados();
        }

        bttAgregarContactoUnoRosa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The string "1" is matched later in the switch in onActivityResult to fill the
                // first contact field.
                indiceContacto = "1";
                contacto();
            }
        });

        bttAgregarContactoDosRosa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indiceContacto = "2";
                contacto();
            }
        });
        bttAgregarContactoTresRosa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indiceContacto = "3";
                contacto();
            }
        });
        bttAgregarContactoCuatroRosa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indiceContacto = "4";
                contacto();
            }
        });
        bttAgregarContactoCincoRosa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                indiceContacto = "5";
                contacto();
            }
        });

        spnBtn.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,categorias));
        spnBtn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // With a stored row, the spinner index is ignored and column 0 picks the other
                // button: a stored 2 gives posicion 1 and a stored 1 gives posicion 2. Any other
                // value leaves posicion and both images unchanged.
                if (consultaBoton.moveToFirst()) {
                    botonSeleccionado = consultaBoton.getInt(0);
                    if (botonSeleccionado == 2){
                        imgBtt2.setVisibility(View.GONE);
                        imgBtt1.setVisibility(View.VISIBLE);
                        posicion = 1;

                    }else if (botonSeleccionado == 1){
                        imgBtt1.setVisibility(View.GONE);
                        imgBtt2.setVisibility(View.VISIBLE);
                        posicion = 2;
                    }
                }else {
                    // With no stored row, the index maps directly: index 1 gives posicion 2 and
                    // the second image, and any other index gives posicion 1.
                    if (i == 1){
                        imgBtt1.setVisibility(View.GONE);
                        imgBtt2.setVisibility(View.VISIBLE);
                        posicion = 2;
                    }else {
                        imgBtt2.setVisibility(View.GONE);
                        imgBtt1.setVisibility(View.VISIBLE);
                        posicion = 1;
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        bttGuardarDatoBR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // On an encoding failure, the stack trace is only printed: no toast appears
                    // and the form stays open.
                    validarDatos();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        bttCancelarDatoBR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves for MainActivity without writing anything, and finish drops this screen
                // from the back stack.
                Intent intent = new Intent(DatosBotonRosaActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });


    }

    /**
     * Columns are read by position: 0 description, 1 message, 2 to 6 contacts one to five. Any
     * change to the table's column order must be matched here.
     */
    private void cargarDatosAlmmacenados() {
        edtSenaParticular.setText(consultaRosa.getString(0));
        edtMensajeRosa.setText(consultaRosa.getString(1));
        edtContactoUnoRosa.setText(consultaRosa.getString(2));
        edtContactoDosRosa.setText(consultaRosa.getString(3));
        edtContactoTresRosa.setText(consultaRosa.getString(4));
        edtContactoCuatroRosa.setText(consultaRosa.getString(5));
        edtContactoCincoRosa.setText(consultaRosa.getString(6));

        // Only the description, the message and the first two contacts are logged.
        Log.e("DatosSQLite","Señas: "+edtSenaParticular.getText().toString()+"\n"
                           +"Mensaje: "+edtMensajeRosa.getText().toString()+"\n"
                           +"Contacto 1: "+edtContactoUnoRosa.getText().toString()+"\n"
                           +"Contacto 2: "+edtContactoDosRosa.getText().toString());


    }

    /**
     * "Si" shows the physical button section. "No" only closes the dialog and leaves the section's
     * visibility as it was.
     */
    private void alertaBotonFisico() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("¿CUENTA CON BOTÓN FÍSICO?");
        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                lnrBotonFisico.setVisibility(View.VISIBLE);
                spnBtn = findViewById(R.id.spnBtn);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        builder.create().show();
    }

    /**
     * Checks run in order, and the first failure sets an error on its field and saves nothing. For
     * example, a description "x" with an empty message marks only the message field. Every "+52"
     * is removed before the empty test, so "+52 55 1234 5678" becomes " 55 1234 5678".
     */
    private void validarDatos() throws UnsupportedEncodingException {
        senaParticular = edtSenaParticular.getText().toString();
        mensaje = edtMensajeRosa.getText().toString();

        contactoUno = edtContactoUnoRosa.getText().toString().replace("+52","");
        contactoDos = edtContactoDosRosa.getText().toString().replace("+52","");
        contactoTres = edtContactoTresRosa.getText().toString().replace("+52","");
        contactoCuatro = edtContactoCuatroRosa.getText().toString().replace("+52","");
        contactoCinco = edtContactoCincoRosa.getText().toString().replace("+52","");

        // The description and message are compared without trimming, so a single space passes; the
        // contacts are trimmed, so a field holding only spaces counts as empty.
        if (senaParticular.equals("")){
            edtSenaParticular.setError("Dato obligatorio");
        }else if (mensaje.equals("")){
            edtMensajeRosa.setError("Dato obligatorio");
        }else if (contactoUno.trim().equals("") && contactoDos.trim().equals("")&&contactoTres.trim().equals("")
                && contactoCuatro.trim().equals("") &&contactoCinco.trim().equals("")){
            edtContactoUnoRosa.setError("Dato obligatorio");
        }else {
            limpiarNumerosTelefonicos();
            // Deleting before inserting keeps a single pink-button record instead of adding one on
            // every save.
            BD.eliminarRosa("DatoBotonRosa");
            BD.agregarRosa(senaParticular, mensaje, contactoUno, contactoDos,
                    contactoTres, contactoCuatro, contactoCinco);
            botonConfigurado = "contactoRosa";
            // Records the spinner-derived button id with the type "contactoRosa", the same value
            // sent to the server as botonConfigurado.
            BD.agregarTipoBoton(posicion,"contactoRosa");

            // Without a validated network, the data is saved locally only; this code makes no
            // later attempt to send it.
            if (isOnlineNet()){
                registrarUsuario();
            }
            Toast toast = Toast.makeText(this, "Se agrego correctamente", Toast.LENGTH_SHORT);
            toast.show();
            limpiarCampos();
        }
    }

    /**
     * Only spaces are removed, so "(55) 1234-5678" becomes "(55)1234-5678"; parentheses and dashes
     * stay.
     */
    private void limpiarNumerosTelefonicos() {
        contactoUno = contactoUno.replace(" ","");
        contactoDos = contactoDos.replace(" ","");
        contactoTres = contactoTres.replace(" ","");
        contactoCuatro = contactoCuatro.replace(" ","");
        contactoCinco = contactoCinco.replace(" ","");
    }

    /**
     * Navigation happens here as well, so every successful save ends by finishing this activity.
     */
    private void limpiarCampos() {
        edtSenaParticular.setText("");
        edtMensajeRosa.setText("");
        edtContactoUnoRosa.setText("");
        edtContactoDosRosa.setText("");
        edtContactoTresRosa.setText("");
        edtContactoCuatroRosa.setText("");
        edtContactoCincoRosa.setText("");
        intentActivityPrincipal();
    }

    private void intentActivityPrincipal() {
        Intent intentPantallaP = new Intent(this, MainActivity.class);
        startActivity(intentPantallaP);
        finish();
    }

    private void cargarControles() {
        // The alias comes from the "usuario" key of the "Datos Usuario" preferences and is "" when
        // it is not stored.
        prefs = getSharedPreferences("Datos Usuario", Context.MODE_PRIVATE);
        alias = prefs.getString("usuario", "");

        edtSenaParticular = findViewById(R.id.edtSenaParticular);
        bttAgregarContactoUnoRosa = findViewById(R.id.bttAgregarContactoUnoRosa);
        bttAgregarContactoDosRosa = findViewById(R.id.bttAgregarContactoDosRosa);
        bttAgregarContactoTresRosa = findViewById(R.id.bttAgregarContactoTresRosa);
        bttAgregarContactoCuatroRosa = findViewById(R.id.bttAgregarContactoCuatroRosa);
        bttAgregarContactoCincoRosa = findViewById(R.id.bttAgregarContactoCincoRosa);
        edtContactoUnoRosa = findViewById(R.id.edtContactoUnoRosa);
        edtContactoDosRosa = findViewById(R.id.edtContactoDosRosa);
        edtContactoTresRosa = findViewById(R.id.edtContactoTresRosa);
        edtContactoCuatroRosa = findViewById(R.id.edtContactoCuatroRosa);
        edtContactoCincoRosa = findViewById(R.id.edtContactoCincoRosa);
        edtMensajeRosa = findViewById(R.id.edtMensajeRosa);
        bttGuardarDatoBR = findViewById(R.id.bttGuardarDatosBR);
        bttCancelarDatoBR = findViewById(R.id.bttCancelarBR);
        lnrBotonFisico = findViewById(R.id.lnrBotonFisico);
        spnBtn = findViewById(R.id.spnBtn);
        imgBtt1 = findViewById(R.id.imgBtn1);
        imgBtt2 = findViewById(R.id.imgBtn2);

    }


    private void registrarUsuario() throws UnsupportedEncodingException {
        // URLEncoder turns spaces into '+', so the %20 replacement below only affects the parts
        // that are not encoded. The contact numbers are encoded too, after the "+52" and space
        // removal.
        String URLDato = getString(R.string.url) + "datoBotonRosa.php?alias=" +
                URLEncoder.encode(alias, "UTF-8") +
                "&senaParticular=" + URLEncoder.encode(senaParticular, "UTF-8") +
                "&mensaje=" + URLEncoder.encode(mensaje, "UTF-8") +
                "&contactoUno="+ URLEncoder.encode(contactoUno, "UTF-8") +
                "&contactoDos=" + URLEncoder.encode(contactoDos, "UTF-8") +
                "&contactoTres=" + URLEncoder.encode(contactoTres, "UTF-8") +
                "&contactoCuatro=" + URLEncoder.encode(contactoCuatro, "UTF-8") +
                "&contactoCinco=" + URLEncoder.encode(contactoCinco, "UTF-8") +
                "&idBoton="+posicion+
                "&botonConfigurado="+botonConfigurado;
        URLDato = URLDato.replace(" ","%20");

        Log.e("registro", "" + URLDato);
        // A failed request is reported after the success toast of the local save.
        cliente.get(URLDato, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // The application context is used because limpiarCampos has already finished this
                // activity by the time the callback runs.
                Toast.makeText(getApplicationContext(), "Error al guardar en el servidor", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Filtering on the phone content type makes the returned URI point to a phone row, whose
     * NUMBER column onActivityResult reads.
     */
    public void contacto() {
        Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, CONTACT_PICKER_RESULT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the cursors and the database handle opened in onCreate.
        consultaBoton.close();
        consultaRosa.close();
        consulta.close();
    }

    /**
     * Online means the active network has been checked by the system to reach the internet.
     * Reading that state does not block the UI thread.
     */
    public Boolean isOnlineNet() {
        ConnectivityManager conexion = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork gives null when there is no active network, and the capabilities are
        // then null, so the method returns false.
        NetworkCapabilities red = conexion.getNetworkCapabilities(conexion.getActiveNetwork());
        return red != null && red.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CONTACT_PICKER_RESULT:
                // A cancelled pick, or a result without data, leaves all the contact fields
                // unchanged.
                if(resultCode == RESULT_OK  &&  data != null){
                    Uri contactData = data.getData();
                    String[] projection = { ContactsContract.CommonDataKinds.Phone.NUMBER };
                    Cursor cursor = getContentResolver().query(contactData, projection, null, null, null);
                    // Only the first row is read, since the URI names a single phone entry.
                    cursor.moveToFirst();
                    int numberColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String number = cursor.getString(numberColumn);
                    cursor.close();

                    // indiceContacto still holds the slot set by the click that opened the picker;
                    // a value outside "1" to "5" writes nothing.
                    switch (indiceContacto){
                        case "1":
                            edtContactoUnoRosa.setText(number);
                            break;
                        case "2":
                            edtContactoDosRosa.setText(number);
                            break;
                        case "3":
                            edtContactoTresRosa.setText(number);
                            break;
                        case "4":
                            edtContactoCuatroRosa.setText(number);
                            break;
                        case "5":
                            edtContactoCincoRosa.setText(number);
                            break;


                    }
                }
                break;
        }
    }
}
