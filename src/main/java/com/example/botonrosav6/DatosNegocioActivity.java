/*
 * Collects a business's details and up to five emergency phone numbers, stores them in the local
 * database and, when a validated network is available, also sends them to the server as a GET
 * request. onCreate opens read cursors on the botonFisico and contactoNegocio tables: an empty
 * botonFisico triggers a question about a physical button, and an existing contactoNegocio row
 * pre-fills the form. Each contact button records which field to fill in indiceContacto before
 * opening the phone picker, and onActivityResult routes the chosen number back to that field. The
 * location button registers the inner Localizacion listener, which writes latitud and longitud.
 * Saving runs validarDatos, which writes through BD, uploads, then returns to MainActivity.
 */
package com.example.botonrosav6;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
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
import androidx.core.app.ActivityCompat;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DatosNegocioActivity extends AppCompatActivity {

    /**
     * Two helper instances are used: BD for the save methods, and a second one created in onCreate
     * whose writable database backs consulta and both cursors.
     */
    private SQLite BD;
    private SQLiteDatabase consulta;
    private AsyncHttpClient cliente;
    private SharedPreferences prefs;
    LocationManager locationManager;
    /**
     * Created once by locationStart and reused on later calls; when it is non-null,
     * locationManager has also been set, which onDestroy relies on.
     */
    Localizacion Local;
    /**
     * Written only by Localizacion.onLocationChanged and read when the georeference button is
     * clicked; both hold 0.0 until the first fix arrives.
     */
    double latitud;
    double longitud;
    private EditText edtNombreNegocio,edtEncargadoNegocio,edtDireccionNegocio,edtReferenciaNegocio,
            edtGeoreferencia,edtMensaje,edtContactoUno,edtContactoDos,edtContactoTres,edtContactoCuatro,edtContactoCinco;
    private Button bttBuscarReferenciaNegocio,bttAgregarContactoUno,bttAgregarContactoDos,bttAgregarContactoTres,
            bttAgregarContactoCuatro,bttAgregarContactoCinco,bttGuardarDatoNegocio,bttCancelarDatosNegocio;
    /**
     * Request code that ties the picker's answer back to this activity in onActivityResult.
     */
    private final int CONTACT_PICKER_RESULT = 898; // Para el contacto
    /**
     * Holds "1" to "5" as text, set by the contact button tapped just before the picker opens.
     */
    private String indiceContacto;
    LinearLayout lnrBotonFisico;
    Spinner spnBtn;
    ImageView imgBtt1,imgBtt2;
    private String nombre,encargado,direccion,referencia,georeferencia,mensaje,contactoUno,contactoDos,contactoTres,
            contactoCuatro,contactoCinco;
    private String alias,botonConfigurado;


    /**
     * Spinner labels; list index 1 is the second button.
     */
    String []categorias ={"Botón 1","Botón 2"};
    /**
     * Button number sent as idBoton and saved with agregarTipoBoton; the spinner listener sets it
     * to 1 or 2, and it is 0 until that listener runs.
     */
    int posicion;
    /**
     * Kept open for the activity's lifetime because the spinner listener re-reads consultaBoton;
     * onDestroy closes both before the database.
     */
    Cursor consultaBoton,consultaNegocio;
    int botonSeleccionado;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datos_negocio);

        cargarControles();
        // One client is reused for every upload from this screen.
        cliente = new AsyncHttpClient();
        cliente.setURLEncodingEnabled(false); //los valores ya van codificados
        BD = new SQLite(this);
        // The cursors below read from this database, so it must stay open until they are closed in
        // onDestroy.
        consulta = new SQLite(this).getWritableDatabase();
        consultaBoton = consulta.rawQuery("SELECT * FROM botonFisico",null);
        consultaNegocio = consulta.rawQuery("SELECT * FROM contactoNegocio",null);


        // No stored button row means the user is asked; otherwise the button section is shown
        // straight away.
        if (!consultaBoton.moveToFirst()){
            alertaBotonFisico();
        }else {
            lnrBotonFisico.setVisibility(View.VISIBLE);
            spnBtn = findViewById(R.id.spnBtn);
        }

        // moveToFirst leaves the cursor on the first row, which cargarDatosAlmmacenados reads
        // without moving it.
        if (consultaNegocio.moveToFirst()){
            cargarDatosAlmmacenados();
        }

        bttBuscarReferenciaNegocio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // locationStart only registers for updates, so the link below is built from
                // whatever latitud and longitud hold at this moment; fixes reach those fields
                // later through Localizacion.
                locationStart();

                // Builds a Google Maps search link whose query is the two coordinates joined by a
                // comma, such as 19.5,-99.1.
                edtGeoreferencia.setText("https://www.google.com/maps/search/?api=1&query="+latitud+","+longitud);//Formato google maps


            }
        });

        // Boton que llama al metodo de contacto
        bttAgregarContactoUno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The five contact buttons differ only in the index they store before the shared
                // picker call.
                indiceContacto = "1";
                contacto();
            }
        });
        bttAgregarContactoDos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indiceContacto = "2";
                contacto();
            }
        });
        bttAgregarContactoTres.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indiceContacto = "3";
                contacto();
            }
        });
        bttAgregarContactoCuatro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indiceContacto = "4";
                contacto();
            }
        });
        bttAgregarContactoCinco.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indiceContacto = "5";
                contacto();
            }
        });

        ArrayAdapter<String>adapter =new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,categorias);
        // spnBtn is always found in cargarControles, so the adapter is attached even when the
        // button section stays hidden.
        spnBtn.setAdapter(adapter);
        spnBtn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // A stored botonFisico row takes precedence over the user's choice: stored 2 gives
                // posicion 1 and shows imgBtt1, stored 1 gives posicion 2 and shows imgBtt2, and
                // any other value changes nothing.
                if (consultaBoton.moveToFirst()){

                    botonSeleccionado =consultaBoton.getInt(0);
                    if (botonSeleccionado ==2){

                        imgBtt2.setVisibility(View.GONE);
                        imgBtt1.setVisibility(View.VISIBLE);
                        posicion =1;

                    }else if (botonSeleccionado == 1){
                        imgBtt1.setVisibility(View.GONE);
                        imgBtt2.setVisibility(View.VISIBLE);
                        posicion =2;

                    }
                }else {

                    // Without a stored row the list index decides: position 1 (Botón 2) gives
                    // posicion 2 and shows imgBtt2, and position 0 gives posicion 1 and shows
                    // imgBtt1.
                    if (position ==1){
                        imgBtt1.setVisibility(View.GONE);
                        imgBtt2.setVisibility(View.VISIBLE);
                        posicion=2;
                    }else {
                        imgBtt2.setVisibility(View.GONE);
                        imgBtt1.setVisibility(View.VISIBLE);
                        posicion=1;
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        bttGuardarDatoNegocio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If the encoding inside registrarUsuario throws, the database writes have
                    // already happened, but the success message and the return to MainActivity are
                    // skipped.
                    validarDatos();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });

        bttCancelarDatosNegocio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving and finishes this activity, so Back does not return to the
                // form.
                Intent intent = new Intent(DatosNegocioActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * Column order must match the stored order: index 3 is the georeference and 4 the reference,
     * the same order in which validarDatos passes them to agregarNegocios.
     */
    private void cargarDatosAlmmacenados() {
        edtNombreNegocio.setText(consultaNegocio.getString(0));
        edtEncargadoNegocio.setText(consultaNegocio.getString(1));
        edtDireccionNegocio.setText(consultaNegocio.getString(2));
        edtGeoreferencia.setText(consultaNegocio.getString(3));
        edtReferenciaNegocio.setText(consultaNegocio.getString(4));
        edtMensaje.setText(consultaNegocio.getString(5));
        edtContactoUno.setText(consultaNegocio.getString(6));
        edtContactoDos.setText(consultaNegocio.getString(7));
        edtContactoTres.setText(consultaNegocio.getString(8));
        edtContactoCuatro.setText(consultaNegocio.getString(9));
        edtContactoCinco.setText(consultaNegocio.getString(10));
    }

    private void validarDatos() throws UnsupportedEncodingException {
        nombre = edtNombreNegocio.getText().toString();
        encargado = edtEncargadoNegocio.getText().toString();
        direccion= edtDireccionNegocio.getText().toString();
        referencia = edtReferenciaNegocio.getText().toString();
        georeferencia = edtGeoreferencia.getText().toString();
        mensaje = edtMensaje.getText().toString();
        contactoUno = edtContactoUno.getText().toString();
        contactoDos = edtContactoDos.getText().toString();
        contactoTres = edtContactoTres.getText().toString();
        contactoCuatro = edtContactoCuatro.getText().toString();
        contactoCinco = edtContactoCinco.getText().toString();

        // Checks run in order and stop at the first empty field, so one tap flags only one error;
        // with both nombre and mensaje empty, only nombre is marked. Required fields are compared
        // untrimmed, while the contacts are trimmed.
        if (nombre.equals("")){
            edtNombreNegocio.setError("Dato obligatorio");
        }else if (encargado.equals("")){
            edtEncargadoNegocio.setError("Dato Obligatorio");
        }else if (direccion.equals("")){
            edtDireccionNegocio.setError("Dato Obligatorio");
        }else if (referencia.equals("")){
            edtReferenciaNegocio.setError("Dato Obligatorio");
        }else if (georeferencia.equals("")){
            edtGeoreferencia.setError("Dato Obligatorio");
        }else if (mensaje.equals("")){
            edtMensaje.setError("Dato Obligatorio");
        }else if (contactoUno.trim().equals("")&&contactoDos.trim().equals("")&&contactoTres.trim().equals("")&&
                contactoCuatro.trim().equals("")&&contactoCinco.trim().equals("")){
            // Reached only when all five contacts are blank after trimming; one filled contact is
            // enough to continue.
            Toast.makeText(this, "Ingrese almenos un contacto de emergencia",Toast.LENGTH_SHORT).show();
        }else{
            // Numbers are cleaned before both the local save and the upload, since both read the
            // same fields.
            limpiarNumerosTelefonicos();
            // The removal and insert both run before the upload, so the local copy is written even
            // when the request later fails.
            BD.eliminarNegocio("DatoNegocio");
            BD.agregarNegocios(nombre,encargado,direccion,georeferencia,referencia,mensaje,contactoUno,
                    contactoDos,contactoTres,contactoCuatro,contactoCinco);
            botonConfigurado = "contactoNegocio";
            // posicion is whatever the spinner last set, or 0 if it never reported a selection.
            BD.agregarTipoBoton(posicion,"contactoNegocio");
            // When offline, the data is only stored locally; this class does not retry the upload
            // later.
            if (isOnlineNet()){
                registrarUsuario();
            }
            // The HTTP request is asynchronous, so this message about the local save appears before
            // the server's answer; a failed upload is reported when it comes.
            Toast.makeText(this, "Se agrego correctamente",Toast.LENGTH_SHORT).show();
            // Clearing also navigates to MainActivity and finishes, so the form is not shown again
            // after a save.
            limpiarCampos();


        }
    }

    /**
     * Shown only when the botonFisico table has no rows.
     */
    private void alertaBotonFisico() {
        final AlertDialog.Builder alerta = new AlertDialog.Builder(this);
        alerta.setMessage("¿CUENTA CON BOTÓN FÍSICO?");
        alerta.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            @Override

            public void onClick(DialogInterface dialog, int which) {
                // Choosing Yes only reveals the selector; nothing is stored until the form is
                // saved.
                lnrBotonFisico.setVisibility(View.VISIBLE);
                spnBtn = findViewById(R.id.spnBtn);
            }
        });
        alerta.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No leaves the button section hidden, but the spinner's listener can still set
                // posicion.
                dialog.cancel();
            }
        });
        alerta.create().show();
    }

    private void limpiarNumerosTelefonicos() {

        // replace removes every occurrence, not only a leading one: "+52 123 456 7890" loses its
        // spaces to give "+521234567890" and then "1234567890".
        contactoUno = contactoUno.replace(" ","").replace("+52","");
        contactoDos = contactoDos.replace(" ","").replace("+52","");
        contactoTres = contactoTres.replace(" ","").replace("+52","");
        contactoCuatro = contactoCuatro.replace(" ","").replace("+52","");
        contactoCinco = contactoCinco.replace(" ","").replace("+52","");

    }

    private void limpiarCampos() {

        edtNombreNegocio.setText("");
        edtEncargadoNegocio.setText("");
        edtDireccionNegocio.setText("");
        edtReferenciaNegocio.setText("");
        edtGeoreferencia.setText("");
        edtMensaje.setText("");
        edtContactoUno.setText("");
        edtContactoDos.setText("");
        edtContactoTres.setText("");
        edtContactoCuatro.setText("");
        edtContactoCinco.setText("");
        intentActivityPrincipal();
    }

    private void intentActivityPrincipal() {
        Intent intent = new Intent(this,MainActivity.class);
        startActivity(intent);
        finish();
    }

    private void cargarControles() {
        // The alias is sent with every upload; when nothing is stored under "usuario", it is an
        // empty string.
        prefs = getSharedPreferences("Datos Usuario", Context.MODE_PRIVATE);
        alias = prefs.getString("usuario","");
        edtNombreNegocio = findViewById(R.id.edtNombreNegocio);
        edtEncargadoNegocio = findViewById(R.id.edtEncargado);
        edtDireccionNegocio = findViewById(R.id.edtDireccion);
        edtReferenciaNegocio = findViewById(R.id.edtReferencia);
        edtGeoreferencia = findViewById(R.id.edtGeoreferencia);
        bttBuscarReferenciaNegocio = findViewById(R.id.bttBuscarReferencia);
        edtMensaje = findViewById(R.id.edtmensajeNegocio);
        edtContactoUno = findViewById(R.id.edtContactoUnoNegocio);
        edtContactoDos = findViewById(R.id.edtContactoDosNegocio);
        edtContactoTres = findViewById(R.id.edtContactoTresNegocio);
        edtContactoCuatro = findViewById(R.id.edtContactoCuatroNegocio);
        edtContactoCinco = findViewById(R.id.edtContactoCincoNegocio);
        bttAgregarContactoUno = findViewById(R.id.bttAgregarContactoUnoNegocio);
        bttAgregarContactoDos = findViewById(R.id.bttAgregarContactoDosNegocio);
        bttAgregarContactoTres = findViewById(R.id.bttAgregarContactoTresNegocio);
        bttAgregarContactoCuatro = findViewById(R.id.bttAgregarContactoCuatroNegocio);
        bttAgregarContactoCinco = findViewById(R.id.bttAgregarContactoCincoNegocio);
        bttCancelarDatosNegocio= findViewById(R.id.bttCancelarDatosNegocio);
        bttGuardarDatoNegocio= findViewById(R.id.bttGuardarDatosNegocio);
        lnrBotonFisico = findViewById(R.id.lnrBotonFisico);
        spnBtn = findViewById(R.id.spnBtn);
        imgBtt1 = findViewById(R.id.imgBtn1);
        imgBtt2 = findViewById(R.id.imgBtn2);
    }

    private void registrarUsuario() throws UnsupportedEncodingException {

        // Each user value is UTF-8 form-encoded, which turns spaces into plus signs; posicion and
        // botonConfigurado are appended without encoding.
        String url = getString(R.string.url) + "datoNegocio.php?"
                +"alias="+ URLEncoder.encode(alias,"UTF-8")
                +"&nombre="+ URLEncoder.encode(nombre,"UTF-8")
                +"&encargado="+ URLEncoder.encode(encargado,"UTF-8")
                +"&direccion="+ URLEncoder.encode(direccion,"UTF-8")
                +"&georeferencia="+ URLEncoder.encode(georeferencia,"UTF-8")
                +"&referencias="+ URLEncoder.encode(referencia,"UTF-8")
                +"&mensaje="+ URLEncoder.encode(mensaje,"UTF-8")
                +"&contactoUno="+ URLEncoder.encode(contactoUno,"UTF-8")
                +"&contactoDos="+ URLEncoder.encode(contactoDos,"UTF-8")
                +"&contactoTres="+ URLEncoder.encode(contactoTres,"UTF-8")
                +"&contactoCuatro="+ URLEncoder.encode(contactoCuatro,"UTF-8")
                +"&contactoCinco="+ URLEncoder.encode(contactoCinco,"UTF-8")
                +"&idBoton="+posicion
                +"&botonConfigurado="+botonConfigurado;


        // Because the client's own encoding is disabled, this only affects spaces left unencoded,
        // in the base URL from resources or the raw tail values.
        url = url.replace(" ","%20");
        Log.e("registro",""+url);
        // The request runs asynchronously; a success response is ignored, and a failure only shows
        // a toast, with nothing undone locally.
        cliente.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(getApplicationContext(), "Error al guardar en el servidor", Toast.LENGTH_SHORT).show();
            }
        });


    }

    // metodo para obtener los contactos del dispositivo

    public void contacto(){
        // Filtering to the phone content type makes the picker return a single phone data row,
        // whose URI onActivityResult queries for its number column.
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(contactPickerIntent, CONTACT_PICKER_RESULT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is removed only if locationStart created it; the cursors are closed before
        // the database they read from.
        if (Local != null) locationManager.removeUpdates(Local);
        consultaBoton.close();
        consultaNegocio.close();
        consulta.close();
    }
    public Boolean isOnlineNet() {
        // Online means the active network has been checked by the system to reach the internet.
        // Reading that state does not block the UI thread.
        ConnectivityManager conexion = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities red = conexion.getNetworkCapabilities(conexion.getActiveNetwork());
        // No active network or no capabilities object counts as offline.
        return red != null && red.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
    @Override
    protected void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        // Results with other request codes are only passed to the superclass.
        if (reqCode == CONTACT_PICKER_RESULT) {

            String number = "";
            // A cancelled pick or empty result changes no field.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Uri result = data.getData();
                String[] TelColumna = {ContactsContract.CommonDataKinds.Phone.NUMBER};
                // The returned URI points at one phone row, so the first row holds the number.
                Cursor cursor = getContentResolver().query(result, TelColumna, null, null, null);
                cursor.moveToFirst();
                number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                cursor.close();
                // indiceContacto is set by the contact button that opened the picker, and it
                // decides which of the five fields receives the number. Any other value leaves all
                // fields unchanged.
                switch (indiceContacto){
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
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch ( requestCode )
        {
            // 1000 matches the request code used in locationStart; only the first result is
            // checked because that request asks for a single permission, and granting it runs
            // locationStart again so updates are registered.
            case 1000:
                if ( grantResults.length > 0 && grantResults[ 0 ] == PackageManager.PERMISSION_GRANTED )
                {
                    locationStart();
                }
                break;
        }
    }
    private void locationStart() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Reusing the same listener keeps one object to remove in onDestroy.
        if (Local == null) Local = new Localizacion();
        Local.setNegocios(this);
        final boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        // Opening the settings screen does not stop this method; the permission check and
        // registration below still run.
        if (!gpsEnabled) {
            Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(settingsIntent);
        }
        // Either fine or coarse permission is enough to continue; when neither is granted, only
        // fine location is requested, and the answer returns through onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, 1000);
            return;
        }
        // Both providers feed the same listener, so whichever reports last overwrites latitud and
        // longitud. Each call registers the same Localizacion again; onDestroy removes it.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, Local);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, Local);
    }
    public void setLocation(Location loc) {
    }
    /* Aqui empieza la Clase Localizacion */
    public class Localizacion implements LocationListener {
        /**
         * Set by locationStart before the listener is registered; onLocationChanged passes each
         * location on to it through setLocation.
         */
        DatosNegocioActivity negocios;

        public DatosNegocioActivity getNegocios() {
            return negocios;
        }
        public void setNegocios(DatosNegocioActivity negocios) {
            this.negocios = negocios;
        }
        @Override
        public void onLocationChanged(Location loc) {
            // As an inner class it writes the activity's own latitud and longitud; a null location
            // keeps the previous values but is still passed on.
            if (loc != null) {
                latitud = loc.getLatitude();
                longitud = loc.getLongitude();
            }
            this.negocios.setLocation(loc);
        }
        @Override
        public void onProviderDisabled(String provider) {
        }
        @Override
        public void onProviderEnabled(String provider) {
        }
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Status changes are only logged under the debug tag; values outside these three log
            // nothing.
            switch (status) {
                case LocationProvider.AVAILABLE:
                    Log.d("debug", "LocationProvider.AVAILABLE");
                    break;
                case LocationProvider.OUT_OF_SERVICE:
                    Log.d("debug", "LocationProvider.OUT_OF_SERVICE");
                    break;
                case LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Log.d("debug", "LocationProvider.TEMPORARILY_UNAVAILABLE");
                    break;
            }
        }
    }

}
