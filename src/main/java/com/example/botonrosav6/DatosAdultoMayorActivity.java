/*
 * Collects an elderly person's details: name, illnesses, allergies, alert message and up to five
 * emergency phone numbers. It also covers which of two physical buttons is set up, when the
 * botonFisico table has data or the user confirms one exists. onCreate opens two cursors that stay
 * open until onDestroy; one fills the form from the stored contactoAdulto row, the other steers
 * the button spinner. Each add button records its slot in indiceContacto before launching the
 * phone picker, and onActivityResult writes the chosen number into that slot. Saving validates the
 * form, writes through the SQLite helper, sends a GET request when the network is validated, and
 * returns to MainActivity.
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

public class DatosAdultoMayorActivity extends AppCompatActivity {

    private LinearLayout lnrBotonFisico;
    private ImageView imgBtt1, imgBtt2;
    private Spinner spnBtn;
    /**
     * botonSeleccionado holds the first column of the stored botonFisico row. posicion is the
     * button number (1 or 2) saved locally and sent as idBoton; it stays 0 until the spinner
     * listener has run.
     */
    int botonSeleccionado, posicion;
    private Button bttAgregarContactoUno, bttAgregarContactoDos, bttAgregarContactoTres, bttAgregarContactoCuatro, bttAgregarContactoCinco, bttGuardarDatosAdulto, bttCancelarDatosAdulto;
    private EditText edtNombreAdulto, edtEnfermedadAdulto, edtAlergiaAdulto, edtMensaje, edtContactoUno, edtContactoDos, edtContactoTres, edtContactoCuatro, edtContactoCinco;
    private SharedPreferences prefs;
    /**
     * indiceContacto is set to "1" to "5" by the add buttons and read in onActivityResult, so it
     * must be set before contacto() is called.
     */
    private String alias, nombre, enfermedades, alergias, mensaje, contactoUno, contactoDos, contactoTres, contactoCuatro, contactoCinco, indiceContacto;
    private AsyncHttpClient cliente;
    /**
     * BD is the helper used for writes on save. consulta is a separate writable database from a
     * second helper, used only for the two startup queries and closed in onDestroy.
     */
    private SQLite BD;
    /**
     * Spinner labels: position 0 is "Botón 1" and position 1 is "Botón 2".
     */
    private String[] categorias = {"Botón 1", "Botón 2"};
    private SQLiteDatabase consulta;
    private Cursor consultaBoton, consultaAdulto;
    private String botonConfigurado;
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the contact picker's reply.
     */
    final private int CONTACT_PICKER_RESULT = 898;

    /**
     * Wires the screen; cargarControles must run first because every later step uses the views it
     * looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datos_adulto_mayor);

        cargarControles();

        cliente = new AsyncHttpClient();
        cliente.setURLEncodingEnabled(false); //los valores ya van codificados
        BD = new SQLite(this);

        // Both cursors are kept as fields: consultaBoton is read again on every spinner selection
        // and consultaAdulto by cargarDatosAlmmacenados, so they are closed only in onDestroy.
        consulta = new SQLite(this).getWritableDatabase();
        consultaBoton = consulta.rawQuery("SELECT * FROM botonFisico", null);
        consultaAdulto = consulta.rawQuery("SELECT * FROM contactoAdulto", null);

        // An empty botonFisico table makes the screen ask whether a physical button exists;
        // otherwise the button section is shown directly. After "No" the section keeps the
        // visibility the layout gives it.
        if (!consultaBoton.moveToFirst()) {
            alertaBotonFisico();
        } else {
            lnrBotonFisico.setVisibility(View.VISIBLE);
            spnBtn = findViewById(R.id.spnBtn);
        }

        // Only the first contactoAdulto row is loaded into the form.
        if (consultaAdulto.moveToFirst()) {
            cargarDatosAlmmacenados();
        }

        bttAgregarContactoUno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

        // The adapter is set whatever the dialog answer was, so the spinner is always filled even
        // when its section is not shown.
        ArrayAdapter<String> adapterFavorito = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categorias);
        spnBtn.setAdapter(adapterFavorito);
        spnBtn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // When a botonFisico row existed at startup, its first column decides and the
                // spinner position is ignored. A stored 2 shows imgBtt1 and sets posicion 1, a
                // stored 1 shows imgBtt2 and sets posicion 2, and any other value changes nothing.
                if (consultaBoton.moveToFirst()) {
                    botonSeleccionado = consultaBoton.getInt(0);
                    if (botonSeleccionado == 2) {
                        imgBtt2.setVisibility(View.GONE);
                        imgBtt1.setVisibility(View.VISIBLE);
                        posicion = 1;
                    } else if (botonSeleccionado == 1) {
                        imgBtt1.setVisibility(View.GONE);
                        imgBtt2.setVisibility(View.VISIBLE);
                        posicion = 2;
                    }
                } else if (position == 1) {
                    imgBtt1.setVisibility(View.GONE);
                    imgBtt2.setVisibility(View.VISIBLE);
                    posicion = 2;
                } else {
                    imgBtt2.setVisibility(View.GONE);
                    imgBtt1.setVisibility(View.VISIBLE);
                    posicion = 1;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        // validarDatos throws only while URL-encoding the request; the exception is just printed
        // and the screen stays open.
        bttGuardarDatosAdulto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    validarDatos();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        // Leaves without saving and finishes this screen, so going back does not return to the
        // form.
        bttCancelarDatosAdulto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DatosAdultoMayorActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Relies on consultaAdulto already being on its first row (moveToFirst in onCreate). Columns 0
     * to 8 map in order to name, illnesses, allergies, message and contacts one to five.
     */
    private void cargarDatosAlmmacenados() {
        edtNombreAdulto.setText(consultaAdulto.getString(0));
        edtEnfermedadAdulto.setText(consultaAdulto.getString(1));
        edtAlergiaAdulto.setText(consultaAdulto.getString(2));
        edtMensaje.setText(consultaAdulto.getString(3));
        edtContactoUno.setText(consultaAdulto.getString(4));
        edtContactoDos.setText(consultaAdulto.getString(5));
        edtContactoTres.setText(consultaAdulto.getString(6));
        edtContactoCuatro.setText(consultaAdulto.getString(7));
        edtContactoCinco.setText(consultaAdulto.getString(8));

    }

    /**
     * "Si" reveals the button section; "No" only closes the dialog.
     */
    private void alertaBotonFisico() {
        AlertDialog.Builder constructor = new AlertDialog.Builder(this);
        constructor.setMessage("¿CUENTA CON BOTÓN FÍSICO?");
        constructor.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                lnrBotonFisico.setVisibility(View.VISIBLE);
                spnBtn = findViewById(R.id.spnBtn);
            }
        });

        constructor.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        });
        AlertDialog alerta = constructor.create();
        alerta.show();
    }

    /**
     * Opens the system picker limited to phone entries, so the returned URI points at a single
     * phone row and its NUMBER column can be read.
     */
    public void contacto() {
        Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, CONTACT_PICKER_RESULT);
    }

    /**
     * Any other request code, a cancelled pick or a null intent leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CONTACT_PICKER_RESULT:
                if (resultCode == RESULT_OK && data != null) {
                    Uri contactUri = data.getData();
                    String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                    Cursor cursor = getContentResolver().query(contactUri, projection, null, null, null);
                    cursor.moveToFirst();

                    int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    String number = cursor.getString(column);
                    cursor.close();
                    // indiceContacto records which of the five "add contact" buttons opened the
                    // picker; the picked number goes into the matching field. If indiceContacto is
                    // not one of "1" to "5", no field is changed.
                    switch (indiceContacto) {
                        case "1":
                            edtContactoUno.setText(number);
                            break;
                        case "2":
                            edtContactoDos.setText(number);
                            break;
                        case "3":
                            edtContactoTres.setText(number);
                            break;
                        case "4":
                            edtContactoCuatro.setText(number);
                            break;
                        case "5":
                            edtContactoCinco.setText(number);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Reads every field, then checks them in order and marks only the first failing one: name,
     * illnesses, allergies, message, then the five contacts together. The four text fields are not
     * trimmed, so a value made only of spaces passes. The contacts fail only when all five are
     * blank after trimming, and the error is always shown on the first contact field.
     */
    private void validarDatos() throws UnsupportedEncodingException {
        nombre = edtNombreAdulto.getText().toString();
        enfermedades = edtEnfermedadAdulto.getText().toString();
        alergias = edtAlergiaAdulto.getText().toString();
        mensaje = edtMensaje.getText().toString();
        // Removes every "+52" in each number. For example "+52 55 1234 5678" becomes " 55 1234
        // 5678" here, then "5512345678" after limpiarNumerosTelefonicos.
        contactoUno = edtContactoUno.getText().toString().replace("+52", "");
        contactoDos = edtContactoDos.getText().toString().replace("+52", "");
        contactoTres = edtContactoTres.getText().toString().replace("+52", "");
        contactoCuatro = edtContactoCuatro.getText().toString().replace("+52", "");
        contactoCinco = edtContactoCinco.getText().toString().replace("+52", "");
        if (nombre.equals("")) {
            edtNombreAdulto.setError("Dato obligatorio");
        } else if (enfermedades.equals("")) {
            edtEnfermedadAdulto.setError("Dato obligatorio");
        } else if (alergias.equals("")) {
            edtAlergiaAdulto.setError("Dato obligatorio");
        } else if (mensaje.equals("")) {
            edtMensaje.setError("Dato obligatorio");
        } else if (contactoUno.trim().equals("") && contactoDos.trim().equals("") && contactoTres.trim().equals("") && contactoCuatro.trim().equals("") && contactoCinco.trim().equals("")) {
            edtContactoUno.setError("Ingresa almenos un contacto de emergencia");
        } else {
            // Spaces are stripped only after validation, so the stored and sent numbers contain no
            // spaces while the blank check relies on trim instead.
            limpiarNumerosTelefonicos();
            BD.eliminarAdultos("DatoAdulto");
            BD.agregarAdultos(nombre, enfermedades, alergias, mensaje, contactoUno, contactoDos, contactoTres,
                    contactoCuatro, contactoCinco);
            // botonConfigurado is kept in a field because registrarUsuario appends it to the URL;
            // the same text is passed with posicion to agregarTipoBoton.
            botonConfigurado = "contactoAdulto";
            BD.agregarTipoBoton(posicion, "contactoAdulto");
            // The request is sent only when the device is online; if not, the data is still
            // saved locally and the success toast is shown anyway.
            if (isOnlineNet()) {
                registrarUsuario();
            }
            Toast.makeText(this, "Se agrego correctamente", Toast.LENGTH_LONG).show();
            limpiarCampos();
        }
    }

    /**
     * Removes only space characters; dashes, parentheses or other separators from the picked
     * contact stay in the numbers.
     */
    private void limpiarNumerosTelefonicos() {
        contactoUno = contactoUno.replace(" ", "");
        contactoDos = contactoDos.replace(" ", "");
        contactoTres = contactoTres.replace(" ", "");
        contactoCuatro = contactoCuatro.replace(" ", "");
        contactoCinco = contactoCinco.replace(" ", "");
    }

    /**
     * Clears the form and then leaves for MainActivity, so after a save this screen is finished.
     */
    private void limpiarCampos() {
        edtNombreAdulto.setText("");
        edtEnfermedadAdulto.setText("");
        edtAlergiaAdulto.setText("");
        edtMensaje.setText("");
        edtContactoUno.setText("");
        edtContactoDos.setText("");
        edtContactoTres.setText("");
        edtContactoCuatro.setText("");
        edtContactoCinco.setText("");
        intentActivityPrincipal();
    }

    private void intentActivityPrincipal() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Also reads the stored alias from the "Datos Usuario" preferences. alias is "" when no
     * "usuario" key exists, and that empty value is still sent with the request.
     */
    private void cargarControles() {
        prefs = getSharedPreferences("Datos Usuario", Context.MODE_PRIVATE);
        alias = prefs.getString("usuario", "");

        edtNombreAdulto = findViewById(R.id.edtNombreAdulto);
        edtEnfermedadAdulto = findViewById(R.id.edtEnfermedadAdulto);
        edtAlergiaAdulto = findViewById(R.id.edtAlergiaAdulto);
        edtMensaje = findViewById(R.id.edtMensaje);
        edtContactoUno = findViewById(R.id.edtContactoUno);
        edtContactoDos = findViewById(R.id.edtContactoDos);
        edtContactoTres = findViewById(R.id.edtContactoTres);
        edtContactoCuatro = findViewById(R.id.edtContactoCuatro);
        edtContactoCinco = findViewById(R.id.edtContactoCinco);
        bttAgregarContactoUno = findViewById(R.id.bttAgregarContactoUno);
        bttAgregarContactoDos = findViewById(R.id.bttAgregarContactoDos);
        bttAgregarContactoTres = findViewById(R.id.bttAgregarContactoTres);
        bttAgregarContactoCuatro = findViewById(R.id.bttAgregarContactoCuatro);
        bttAgregarContactoCinco = findViewById(R.id.bttAgregarContactoCinco);
        bttGuardarDatosAdulto = findViewById(R.id.bttGuardarDatosAdulto);
        bttCancelarDatosAdulto = findViewById(R.id.bttCancelarDatosAdulto);
        lnrBotonFisico = findViewById(R.id.lnrBotonFisico);
        spnBtn = findViewById(R.id.spnBtn);
        imgBtt1 = findViewById(R.id.imgBtn1);
        imgBtt2 = findViewById(R.id.imgBtn2);
    }

    /**
     * Builds a GET URL with all form values as query parameters and sends it with the shared
     * client.
     */
    private void registrarUsuario() throws UnsupportedEncodingException {
        // Every entered value is URL-encoded, the contact numbers after the "+52" and space
        // stripping; posicion and botonConfigurado are appended raw.
        String url = getString(R.string.url) + "datoAdultoMayor.php?alias=" + URLEncoder.encode(alias, "UTF-8") +
                "&nombre=" + URLEncoder.encode(nombre, "UTF-8") + "&enfermedades=" + URLEncoder.encode(enfermedades, "UTF-8") +
                "&alergias=" + URLEncoder.encode(alergias, "UTF-8") + "&mensaje=" + URLEncoder.encode(mensaje, "UTF-8") +
                "&contactoUno=" + URLEncoder.encode(contactoUno, "UTF-8") + "&contactoDos=" + URLEncoder.encode(contactoDos, "UTF-8") +
                "&contactoTres=" + URLEncoder.encode(contactoTres, "UTF-8") + "&contactoCuatro=" + URLEncoder.encode(contactoCuatro, "UTF-8") +
                "&contactoCinco=" + URLEncoder.encode(contactoCinco, "UTF-8") + "&idBoton=" + posicion +
                "&botonConfigurado=" + botonConfigurado;

        // URLEncoder already turns spaces in the encoded values into "+", and the raw values are a
        // number and a fixed word. This replacement therefore only affects spaces in the base URL
        // from resources.
        url = url.replace(" ", "%20");
        Log.e("registro", "" + url);

        // A failed request is reported; the local data stays saved.
        cliente.get(url, new AsyncHttpResponseHandler() {
            // The response body and status are not checked; any reply the client treats as success
            // ends the request silently.
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) { }

            // The application context is used because limpiarCampos finishes the activity right
            // after the request starts, so this callback may run after it is gone.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getApplicationContext(), "Error al guardar en el servidor", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Closes the two cursors before the database they were read from. They must stay open until
     * here because the spinner listener and the form loading read them.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        consultaBoton.close();
        consultaAdulto.close();
        consulta.close();
    }

    // Comprueba la conexión a internet
    public Boolean isOnlineNet() {
        // Online means the active network has been checked by the system to reach the internet.
        // Reading that state does not block the UI thread.
        ConnectivityManager conexion = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities red = conexion.getNetworkCapabilities(conexion.getActiveNetwork());
        // A null capabilities result counts as offline.
        return red != null && red.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
