/*
 * Sets up a user's data after login. It checks for a validated connection, then starts four
 * asynchronous GETs that fetch the adult, business, vehicle and pink-button profiles; each reply
 * is parsed from JSON and saved to the local SQLite helper together with its button type. At the
 * same time it compares this device's wlan0 MAC with the one passed in the intent, and then
 * registers it, asks whether to switch devices, or goes straight on. The shared fields
 * datosPendientes and menuPendiente hold back MainActivity until all four requests have finished
 * and the menu has been asked for. With no connection, a dialog sends the user back to login.
 */
package com.example.botonrosav6;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class ConfiguracionPreviaActivity extends AppCompatActivity {
    //vbles
    private AsyncHttpClient cliente;
    /**
     * Each parser fills these fields from its JSON reply. botonSeleccionado and botonConfigurado
     * are shared by all four parsers, so they keep whichever reply was parsed last; each parser
     * writes its own pair to the database before the next one can overwrite them.
     */
    String usuario, nombreAd, enfermedades, alergias, mensajeAd, contactoUnoAd, contactoDosAd, contactoTresAd, contactoCuatroAd, contactoCincoAd, botonSeleccionado, botonConfigurado;
    String nombreNe, encargado, direccion, geolocalizacion, referencia, mensajeNe, contactoUnoNe, contactoDosNe, contactoTresNe, contactoCuatroNe, contactoCincoNe;
    String choferVe1, choferVe2, choferVe3, marca, modelo, color, anio, numeroSerie, placas, mensajeVe, contactoUnoVe, contactoDosVe, contactoTresVe, contactoCuatroVe, contactoCincoVe;
    String senaParticular, mensajeBR, contactoUnoBR, contactoDosBR, contactoTresBR, contactoCuatroBR, contactoCincoBR;
    /**
     * Base server URL taken from a string resource; each request appends its PHP endpoint name to
     * it. mac is the MAC stored on the server, passed in by the previous screen.
     */
    String url_server="", mac="";
    String direccionObtenida="";
    private SQLite BD; //SQLite
    private SharedPreferences prefs;
    private ProgressDialog progressDialog; //cargando
    /**
     * Starts at 4, one for each loader started in onCreate. A new loader needs this raised, or the
     * menu would open before its data is saved.
     */
    private int datosPendientes = 4; //respuestas de los datos de los botones que faltan
    /**
     * Set by IntentMenu so that datoRecibido knows it may launch the menu when the last reply
     * arrives.
     */
    private boolean menuPendiente; //ya se pidio abrir el menu

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configuracion_previa);

        url_server = getString(R.string.url);
        BD = new SQLite(this);
        usuario = getIntent().getStringExtra("usuario");
        mac = getIntent().getStringExtra("mac"); //le doy un valor a la variable
        cliente = new AsyncHttpClient();
        // usuario is already passed through Uri.encode before it is concatenated, so letting the
        // client encode the URL again would double-encode it.
        cliente.setURLEncodingEnabled(false); //los valores ya van codificados
        prefs = getSharedPreferences("Datos Usuario", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(this);
        if(isOnlineNet()) { //si esta conectado a internet
            progressDialog.setTitle("Configurando...");
            progressDialog.setMessage("Espere mientras configuran todos sus datos...");
            // Touching outside only hides the dialog; the requests and the counter keep running.
            progressDialog.setCanceledOnTouchOutside(true);
            progressDialog.show();
            // The four loaders run before the MAC branch, so their replies can arrive while the
            // switch-device dialog is still open. Each reply's onFinish lowers the counter.
            DatosBotonAdultos();
            DatosBotonNegocio();
            DatosVehiculo();
            DatosBotonRosa();

            // getMacAddr returns "" when there is no wlan0 or no hardware address. If the stored
            // mac is also "", this branch is taken and nothing is registered.
            if (getMacAddr().equals(mac)){ //si el dispositivo es el mismo que el registrado en la base de datos
                progressDialog.dismiss();
                IntentMenu();
            } else {//es distinto, entonces cambio de celular
                if (mac.equals("")){ //no tengo registrado una mac
                    // registrarMac is asynchronous and is not counted. IntentMenu waits only for
                    // the four data replies, not for this registration.
                    registrarMac();
                    IntentMenu();
                } else { //ya hay un celular registrado
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("Ya inició sesión en otro dispositivo. \n¿Desea cambiar de dispositivo?");
                    builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cambiarMac();
                            IntentMenu();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Clears the saved login. menuPendiente stays false, so data replies
                            // that arrive later are still stored but never open the menu.
                            prefs.edit().clear().apply(); //borro las preferencias
                            progressDialog.dismiss();
                            Intent intent = new Intent(ConfiguracionPreviaActivity.this, InicioSesionActivity.class);
                            // CLEAR_TASK with NEW_TASK empties the back stack, so Back cannot
                            // return to this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish(); //cierra esta actividad
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }

        } else { //no esta conectado a internet
            AlertDialog.Builder builder = new AlertDialog.Builder(this); //un dialogo para el aviso
            builder.setMessage("¡¡¡ Necesita conexión a internet !!!"); //el mensaje
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() { //boton ok
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Preferences are left in place here, unlike the "No" path. No requests were
                    // sent, so the counter stays at 4 and the menu cannot open from this screen.
                    Intent intent = new Intent(ConfiguracionPreviaActivity.this, InicioSesionActivity.class); //no cierra la sesión
                    startActivity(intent);
                    finish();
                }
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }

    } //fin oncreate

    /**
     * Sends this device's MAC for the user. usuario is encoded, but the MAC goes in raw as
     * colon-separated hex. A 200 reply only closes the progress dialog; any other result shows a
     * toast. The data counter is not touched.
     */
    private void registrarMac(){
        String url = url_server+"registrarMac.php?usuario=" + Uri.encode(usuario) + "&" +"mac="+getMacAddr();
        Log.e("Registrar MAC", ""+url);
        cliente.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(statusCode == 200){
                    progressDialog.dismiss();
                } else{
                    Toast.makeText(ConfiguracionPreviaActivity.this, "Error al cambiar el cambio de dispositivo.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(ConfiguracionPreviaActivity.this, "Error al cambiar el cambio de dispositivo.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Scans the network interfaces for the one named wlan0 and formats its hardware address as
     * uppercase hex pairs. Each byte is formatted as two hex digits plus a colon, and the trailing
     * colon is then removed. For example, bytes {0x0A, (byte)0xFF} give "0A:FF:" and then "0A:FF";
     * a negative byte prints as its unsigned value. It returns "" if wlan0 is missing, has no
     * address, or any exception is thrown. The method is static and reads no activity state.
     */
    public static String getMacAddr() { //obtiene la mac de un dispositivo android seria get mac
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0"))
                    continue;
                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }
                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(String.format("%02X:", b));
                }
                // Guards an empty address array: without it, deleteCharAt(-1) would throw, and the
                // method would return "" through the catch anyway.
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
        }
        return "";
    } //obtenemos la verdadera mac de la tarjeta wifi

    /**
     * Sends the same GET as registrarMac but to cambiarMac.php, and is called when the user agrees
     * to move the session to this device. Only a 200 reply closes the progress dialog; other
     * results show a toast.
     */
    public void cambiarMac(){
        String url = url_server+"cambiarMac.php?usuario=" + Uri.encode(usuario) + "&" +"mac="+getMacAddr();
        Log.e("", ""+url);
        cliente.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(statusCode == 200){
                    progressDialog.dismiss();
                } else{
                    Toast.makeText(ConfiguracionPreviaActivity.this, "Error al cambiar de dispositivo", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(ConfiguracionPreviaActivity.this, "Error al cambiar de dispositivo", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This loader shows the pattern shared by all four. It makes a GET with the encoded user,
     * passes a 200 body to its parser, and shows a toast otherwise. onFinish runs after either
     * success or failure, so the counter drops even when a request fails.
     */
    private void DatosBotonAdultos() { //funcion que llama al webservice
        String url = url_server+"llenarDatoAdultoMayor.php?usuario=" + Uri.encode(usuario);
        Log.e("", ""+url);
        cliente.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(statusCode == 200){
                    // The body is decoded with the platform default charset.
                    respuestaBotonAdultos(new String(responseBody));
                } else{
                    Toast.makeText(ConfiguracionPreviaActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(ConfiguracionPreviaActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                datoRecibido();
            }
        });
    }

    /**
     * getString throws if a key is missing, and that exception is caught here, so a missing key
     * means nothing from this reply is stored.
     */
    private void respuestaBotonAdultos(String respuesta){
        try {
            JSONObject jsonObject = new JSONObject(respuesta); //convierto a un json la respuesta del servidor

            nombreAd = jsonObject.getString("nombre"); //saco el nombre de la persona
            enfermedades = jsonObject.getString("enfermedades");
            alergias = jsonObject.getString("alergias");
            mensajeAd = jsonObject.getString("mensaje");
            contactoUnoAd = jsonObject.getString("contactoUno");
            contactoDosAd = jsonObject.getString("contactoDos");
            contactoTresAd = jsonObject.getString("contactoTres");
            contactoCuatroAd = jsonObject.getString("contactoCuatro");
            contactoCincoAd = jsonObject.getString("contactoCinco");
            botonSeleccionado = jsonObject.getString("botonSeleccionado");
            botonConfigurado = jsonObject.getString("botonConfigurado");

            BD.agregarAdultos(nombreAd,enfermedades,alergias,mensajeAd,contactoUnoAd,contactoDosAd,contactoTresAd,contactoCuatroAd,contactoCincoAd);
            // Runs after agregarAdultos, so a botonSeleccionado that is not an integer leaves the
            // profile row saved but skips the button type.
            int botonSeleccionadoI = Integer.parseInt(botonSeleccionado);
            BD.agregarTipoBoton(botonSeleccionadoI, botonConfigurado);
            Log.e("Datos Adultos", "nombre: "+nombreAd+"\nenfermedad: "+enfermedades+"\nalergias: "+alergias+"\nmensaje: "+mensajeAd+"\ncontacto 1: "+contactoUnoAd+"\ncontacto 2: "+contactoDosAd+"\ncontacto 3: "+contactoTresAd+"\ncontacto 4: "+contactoCuatroAd+"\ncontacto 5: "+contactoCincoAd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void DatosBotonNegocio() { //funcion que llama al webservice
        String url = url_server+"llenarDatoNegocio.php?usuario=" + Uri.encode(usuario);
        Log.e("", ""+url);
        cliente.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(statusCode == 200){
                    respuestaBotonNegocio(new String(responseBody));
                } else{
                    Toast.makeText(ConfiguracionPreviaActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(ConfiguracionPreviaActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                datoRecibido();
            }
        });
    }

    private void respuestaBotonNegocio(String respuesta){
        try {
            JSONObject jsonObject = new JSONObject(respuesta); //convierto a un json la respuesta del servidor

            nombreNe = jsonObject.getString("nombre"); //saco los datos de negocio
            encargado = jsonObject.getString("encargado");
            direccion = jsonObject.getString("direccion");
            // The JSON keys georeferencia and referencias differ from the field names used here.
            geolocalizacion = jsonObject.getString("georeferencia");
            referencia = jsonObject.getString("referencias");
            mensajeNe = jsonObject.getString("mensaje");
            contactoUnoNe = jsonObject.getString("contactoUno");
            contactoDosNe = jsonObject.getString("contactoDos");
            contactoTresNe = jsonObject.getString("contactoTres");
            contactoCuatroNe = jsonObject.getString("contactoCuatro");
            contactoCincoNe = jsonObject.getString("contactoCinco");
            botonSeleccionado = jsonObject.getString("botonSeleccionado");
            botonConfigurado = jsonObject.getString("botonConfigurado");

            // As in the other parsers, the profile is saved before parseInt, so a bad button
            // number loses only the button type.
            BD.agregarNegocios(nombreNe,encargado,direccion,geolocalizacion,referencia,mensajeNe,contactoUnoNe,contactoDosNe,contactoTresNe,contactoCuatroNe,contactoCincoNe);
            int botonSeleccionadoI = Integer.parseInt(botonSeleccionado);
            BD.agregarTipoBoton(botonSeleccionadoI, botonConfigurado);

            Log.e("Datos Negocio", "nombre: "+nombreNe+"\nencargado: "+encargado+"\ndireccion: "+direccion+"\ngeolocalizacion: "+geolocalizacion+"\nreferencia: "+referencia+"\nmensaje: "+mensajeNe+"\ncontacto 1: "+contactoUnoNe+"\ncontacto 2: "+contactoDosNe+"\ncontacto 3: "+contactoTresNe+"\ncontacto 4: "+contactoCuatroNe+"\ncontacto 5: "+contactoCincoNe);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void DatosVehiculo() { //funcion que llama al webservice
        String url = url_server+"llenarDatoVehiculo.php?usuario=" + Uri.encode(usuario);
        Log.e("", ""+url);
        cliente.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(statusCode == 200){
                    respuestaBotonVehiculo(new String(responseBody));
                } else{
                    Toast.makeText(ConfiguracionPreviaActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(ConfiguracionPreviaActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                datoRecibido();
            }
        });
    }

    private void respuestaBotonVehiculo(String respuesta){
        try {
            JSONObject jsonObject = new JSONObject(respuesta); //convierto a un json la respuesta del servidor

            choferVe1 = jsonObject.getString("choferUno");
            choferVe2 = jsonObject.getString("choferDos");
            choferVe3 = jsonObject.getString("choferTres");
            marca = jsonObject.getString("marca");
            modelo = jsonObject.getString("modelo");
            color = jsonObject.getString("color");
            anio = jsonObject.getString("anio");
            numeroSerie = jsonObject.getString("numeroSerie");
            placas = jsonObject.getString("placas");
            mensajeVe = jsonObject.getString("mensaje");
            contactoUnoVe = jsonObject.getString("contactoUno");
            contactoDosVe = jsonObject.getString("contactoDos");
            contactoTresVe = jsonObject.getString("contactoTres");
            contactoCuatroVe = jsonObject.getString("contactoCuatro");
            contactoCincoVe = jsonObject.getString("contactoCinco");
            botonSeleccionado = jsonObject.getString("botonSeleccionado");
            botonConfigurado = jsonObject.getString("botonConfigurado");

            // All seventeen keys must be present for this row to be written.
            BD.agregarVehiculo(choferVe1,choferVe2,choferVe3,marca,modelo,color,anio,numeroSerie,placas,mensajeVe,contactoUnoVe,contactoDosVe,contactoTresVe,contactoCuatroVe,contactoCincoVe);
            int botonSeleccionadoI = Integer.parseInt(botonSeleccionado);
            BD.agregarTipoBoton(botonSeleccionadoI, botonConfigurado);
            Log.e("Datos Vehiculo", "Chofer 1: "+choferVe1+"\nChofer 2: "+choferVe2+"\nChofer 3: "+choferVe3+"\nmarca: "+marca+"\ncolor: "+color+"\nanio: "+anio+"\nNúmero serie: "+numeroSerie+"placas: "+placas+"\nmensaje: "+mensajeVe+"\ncontacto 1: "+contactoUnoVe+"\ncontacto 2: "+contactoDosVe+"\ncontacto 3: "+contactoTresVe+"\ncontacto 4: "+contactoCuatroVe+"\ncontacto 5: "+contactoCincoVe);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    private void DatosBotonRosa() { //funcion que llama al webservice
        String url = url_server+"llenarDatoBotonRosa.php?usuario=" + Uri.encode(usuario);
        Log.e("", ""+url);
        cliente.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(statusCode == 200){
                    respuestaBotonRosa(new String(responseBody));
                } else{
                    Toast.makeText(ConfiguracionPreviaActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Toast.makeText(ConfiguracionPreviaActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                datoRecibido();
            }
        });
    }

    private void respuestaBotonRosa(String respuesta){
        try {
            JSONObject jsonObject = new JSONObject(respuesta); //convierto a un json la respuesta del servidor

            senaParticular = jsonObject.getString("senaParticular");
            mensajeBR = jsonObject.getString("mensaje");
            contactoUnoBR = jsonObject.getString("contactoUno");
            contactoDosBR = jsonObject.getString("contactoDos");
            contactoTresBR = jsonObject.getString("contactoTres");
            contactoCuatroBR = jsonObject.getString("contactoCuatro");
            contactoCincoBR = jsonObject.getString("contactoCinco");
            botonSeleccionado = jsonObject.getString("botonSeleccionado");
            botonConfigurado = jsonObject.getString("botonConfigurado");


            // Saves the pink-button profile. A non-numeric botonSeleccionado then stops only the
            // button-type write that follows.
            BD.agregarRosa(senaParticular,mensajeBR,contactoUnoBR,contactoDosBR,contactoTresBR,contactoCuatroBR,contactoCincoBR);
            int botonSeleccionadoI = Integer.parseInt(botonSeleccionado);
            BD.agregarTipoBoton(botonSeleccionadoI, botonConfigurado);
            Log.e("Datos Boton Rosa", "Señas particulares: "+senaParticular+"\nmensaje: "+mensajeBR+"\ncontacto 1: "+contactoUnoBR+"\ncontacto 2: "+contactoDosBR+"\ncontacto 3: "+contactoTresBR+"\ncontacto 4: "+contactoCuatroBR+"\ncontacto 5: "+contactoCincoBR);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks from AsyncHttpClient are posted to the thread that created the handler, here the
     * UI thread, so this counter is not updated concurrently. It opens the menu only when exactly
     * zero is reached and IntentMenu has already run. For example, with a matching MAC, IntentMenu
     * runs first and returns at 4; replies then bring it to 3, 2, 1 and 0, and at 0 the menu
     * opens.
     */
    private void datoRecibido() { //llego una respuesta de datos; el menu se abre cuando llegan las cuatro
        datosPendientes--;
        if (datosPendientes == 0 && menuPendiente) IntentMenu();
    }

    /**
     * Records the request before checking the counter, so datoRecibido can finish the job later.
     * The menu is therefore launched by whichever comes second: this call, or the reply that
     * brings the counter to zero. If the user taps "Si" after all four replies have arrived, it
     * launches immediately.
     */
    private void IntentMenu() {
        menuPendiente = true;
        if (datosPendientes > 0) return; //espera a que se guarden los datos de los botones
        progressDialog.dismiss();
        startActivity(new Intent(ConfiguracionPreviaActivity.this, MainActivity.class));
        finish();
    }

    /**
     * getNetworkCapabilities returns null when there is no active network. VALIDATED means the
     * system confirmed internet access through that network, not just a link.
     */
    public Boolean isOnlineNet() { //me fijo si estoy conectado a internet
        ConnectivityManager conexion = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities red = conexion.getNetworkCapabilities(conexion.getActiveNetwork());
        return red != null && red.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }


}//fin del class
