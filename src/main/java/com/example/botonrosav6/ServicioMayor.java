package com.example.botonrosav6;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public class ServicioMayor  extends Service implements BeaconConsumer, RangeNotifier {

    private static final long DEFAULT_SCAN_PERIOD_MS = 3500l;
    /**
     * This is the runtime class name, used as the log tag.
     */
    protected final String TAG = getClass().getSimpleName();

    private BeaconManager mBeaconManager;
    private Region mRegion;

    private static final String ALL_BEACONS_REGION = "AllBeaconsRegion";
    private String macAddress = "3C:A5:4A:E4:11:E9" ;
    private String mayor , menor  ;
    private String UUID  ;
    String alias;
    private String mensaje = "https://www.google.com/maps/search/?api=1&query=";
    private String latitudServicio ;
    private String longitudServicio ;
    private int rssi = 0;
    private String direccionMac = "";
    // Whether each button's beacon was seen in the previous scan cycle: a press alerts once when
    // its beacon appears, not again on every cycle while it stays in range.
    private boolean boton1Visto, boton2Visto;
    Localizacion localizacion;
    Cursor consultaAdultoMayor,consultaNegocio,consultaVehiculo, consultaRosa,consultarTipoBoton1,consultarTipoBoton2;
    SQLiteDatabase BD;
    private AsyncHttpClient cliente;
    ArrayList  <String> numerosAdultos =  new ArrayList<>();
    ArrayList  <String> numerosNegocio =  new ArrayList<>();
    ArrayList  <String> datosNegocios =   new ArrayList<>();
    ArrayList  <String> numerosVehiculos =  new ArrayList<>();
    ArrayList  <String> datosVehiculos =  new ArrayList<>();
    ArrayList  <String> numerosRosa =  new ArrayList<>();
    ArrayList  <String> datosRosa =  new ArrayList<>();
    ArrayList  <String> datosBotones1 = new ArrayList<>();
    ArrayList  <String> datosBotones2 = new ArrayList<>();
    String numAdu1,numAdu2,numAdu3,numAdu4,numAdu5,
            numNeg1,numNeg2,numNeg3,numNeg4,numNeg5,
            numVeh1,numVeh2,numVeh3,numVeh4,numVeh5,
            numRosa1,numRosa2,numRosa3,numRosa4,numRosa5,
            mensajeTexto;

    SmsManager sms = SmsManager.getDefault(); // EnviaMensajes

    SmsManager smsManager = SmsManager.getDefault(); //EnviaMensajes largos
    // asignas un manager
    int MAX_SMS_MESSAGE_LENGTH = 100;
    String envia_mensaje; // Variable para enviar un grupo de mensajes


    @Override
    public void onCreate() {

        super.onCreate();

        mBeaconManager = BeaconManager.getInstanceForApplication(this);
        // To detect proprietary beacons, you must add a line like below corresponding to your beacon
        // type.  Do a web search for "setBeaconLayout" to get the proper expression.
        mBeaconManager.getBeaconParsers().add(new BeaconParser().
                setBeaconLayout("m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"));

        ArrayList<Identifier> identifiers = new ArrayList<Identifier>();
        // An empty identifier list gives a region with no UUID, major or minor filter, so every
        // parsed beacon is ranged. Filtering happens later, by MAC address and major/minor.
        mRegion = new Region(ALL_BEACONS_REGION, identifiers);
        cliente = new AsyncHttpClient();//parametro para la consulta a PHP
        cliente.setURLEncodingEnabled(false); //los valores ya van codificados
        SQLite admin = new SQLite(this);// INICIAMOS LA CONECCIÓN A LA BD
        BD = admin.getWritableDatabase();

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        localizacion = new Localizacion();
        localizacion.setServicio(this);
        // Without either location permission, onCreate returns early and no location updates are
        // requested. Alerts then carry null coordinates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            return;
        }
        // Minimum time 0 and minimum distance 0 request every network fix. Each fix overwrites
        // latitudServicio and longitudServicio.
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, localizacion);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY, the system may restart the service with a null intent; the alias is
        // then read from the preferences HomeFragment takes it from.
        alias = intent != null ? intent.getStringExtra("alias")
                : getSharedPreferences("Datos Usuario", Context.MODE_PRIVATE).getString("usuario", "");
        Intent notificationIntent = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent;
        final String CHANNEL_ID = "CanalServicioEscanear";// Channel ID es un string
        Notification notification ;


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String NOTIFICATION_CHANNEL_ID = "com.example.simpleapp";
            String channelName = "My Background Service";
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName
                    ,NotificationManager.IMPORTANCE_NONE);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            chan.setLightColor(Color.BLUE);
            chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            manager.createNotificationChannel(chan);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            Notification notifica = notificationBuilder.setOngoing(true)
                    .setSmallIcon(R.drawable.bluetooth)
                    .setContentTitle("App is running in background")
                    .setPriority(NotificationManager.IMPORTANCE_MIN)// esta parte tambien hay q cambiar
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();
            // On Android O and later, a foreground service needs a notification on an existing
            // channel. The channel is created first, then startForeground is called with id 2.
            startForeground(2, notifica);

        }
        else {
           // Before Android O, channels do not exist and the channel id is ignored. This branch
           // uses notification id 1 and opens MainActivity when tapped.
           pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
           notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("Example Service")
                    .setSmallIcon(R.drawable.bluetooth)
                    .setContentIntent(pendingIntent)
                    .build();

        // Cuando se activa es notificación entonces por ende se debe levantar el servicio con esta variable "notification"
            startForeground(1, notification); // Iniciar este  Servicio como  Foreground
        }
        //////////////Iniciar Buscar Beacon //////////////////
        startDetectingBeacons();


        // START_STICKY asks the system to recreate the service after it is killed, so scanning
        // resumes.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // stopDetectingBeacons already removes the notifiers and unbinds. The two calls after it
        // repeat that work.
        stopDetectingBeacons();
        mBeaconManager.removeAllRangeNotifiers();
        mBeaconManager.unbind(this);
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(localizacion);
    }

    //Método  para empezar a buscar balizas
    private void startDetectingBeacons() {
        // Each foreground scan cycle lasts 3500 ms, which sets how often didRangeBeaconsInRegion
        // is called.
        mBeaconManager.setForegroundScanPeriod(DEFAULT_SCAN_PERIOD_MS);
        //Enlaza el servicio de escaner de balizas para empezar a buscar balizas.
        mBeaconManager.bind(this);
    }

    @Override
    public void onBeaconServiceConnect() {

        try {
            // Ranging uses the catch-all region from onCreate. If ranging fails, the exception is
            // only logged, but the notifier is still added.
            mBeaconManager.startRangingBeaconsInRegion(mRegion);//region
        } catch (Exception p) {
            Log.e("Excepcion", ""+p);
        }
        mBeaconManager.addRangeNotifier(this); //Add the specified listener to the specified region.
    }

    //Metodo de scaneo beacon
    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        boolean visto1 = false, visto2 = false;
        //Inicio For
        for (Beacon beacon :  beacons) {
            // These fields are overwritten for each beacon in the loop. After the loop they hold
            // only the last beacon in the collection.
            direccionMac = beacon.getBluetoothAddress();// Direccion Mac del dispositivo
            UUID = beacon.getId1().toString();// UUID
            mayor = beacon.getId2().toString();//Numero Mayor
            menor = beacon.getId3().toString(); //Númerio menor
            rssi = beacon.getRssi(); //intensidad señal Bluethooth dbm
            // Only the one MAC address in macAddress triggers an alert. Major and minor must both
            // be "3" to act as button 2, or both "4" to act as button 1. Any other beacon is only
            // logged.
            if (direccionMac.equals(macAddress) && mayor.equals("3") && menor.equals("3")) //
            {// si detecta direccion mac - Beacon menor y mayor iguales a 3 , procesa el boton 2
                if (!boton2Visto && !visto2) consultarDatosBtt2();
                visto2 = true;
            }

            else if (direccionMac.equals(macAddress) && mayor.equals("4") && menor.equals("4")) //
            {// si detecta direccion mac - Beacon menor y mayor iguales a 4 , procesa el boton 1
                if (!boton1Visto && !visto1) consultarDatosBtt1();
                visto1 = true;
            }

            Log.e("Ibeacon", ""+UUID + " Mayor - " + mayor + " Menor  - " + menor + "\n LatitudServicio: "+latitudServicio+ "  LongitudServicio, "+longitudServicio );
            Log.e("MacAddress", ""+direccionMac );
        }// Fin for
        boton1Visto = visto1;
        boton2Visto = visto2;
    }

    /*==========================>
    consultarDatosBtt2()
            <===========================*/

    private  void  consultarDatosBtt2(){
        // The first row for idBoton 2 gives column 1, the name of the contact table this button
        // uses. That name is pasted straight into the next SELECT, so it must be one of the four
        // table names checked below.
        datosBotones2.clear();
        consultarTipoBoton2 = BD.rawQuery("SELECT * FROM botonFisico"+ " WHERE idBoton = 2",null);
        if (consultarTipoBoton2.moveToFirst())
        {
            datosBotones2.add(consultarTipoBoton2.getString(0));
            datosBotones2.add(consultarTipoBoton2.getString(1));
        }
        consultarTipoBoton2.close();
        if (datosBotones2.isEmpty()) return; // ningun boton tiene este id
        // Index 1 is column 1 of the row just read; the list is cleared on every detection.
        String tabla =  datosBotones2.get(1);
        // cargar  dato tipo de botón 2
        if(tabla.equals("contactoAdulto")){//si el boton 2 es adulto  mayor
            // Only the first row of the contact table is used. getString on that row assumes the
            // table has at least one row.
            consultaAdultoMayor = BD.rawQuery("SELECT * FROM "+tabla,null);
            consultaAdultoMayor.moveToFirst();
            cargarDatosAlmacenadosAdulto();
            consultaAdultoMayor.close();
            avisarUrgenciaAdulto();
        }

        //CARGAR DATOS DE LOS CONTACTOS GUARDADOS PARA  BOTON 2
        if(tabla.equals("contactoNegocio")){//si el boton 2 es negocio
            consultaNegocio = BD.rawQuery("SELECT * FROM "+tabla,null);
            consultaNegocio.moveToFirst();
            cargarDatosNegocio();
            consultaNegocio.close();
            avisarUrgenciaNegocio();
        }

        if(tabla.equals("contactoVehiculo")){//si el boton 2 es vehiculo
            consultaVehiculo = BD.rawQuery("SELECT * FROM "+tabla,null);
            consultaVehiculo.moveToFirst();
            cargarDatosVehiculo();
            consultaVehiculo.close();
            avisarUrgenciaVehiculo();
        }

        if(tabla.equals("contactoRosa")){//si el boton 2 es rosa
            consultaRosa = BD.rawQuery("SELECT * FROM "+tabla,null);
            consultaRosa.moveToFirst();
            cargarDatosRosa();
            consultaRosa.close();
            avisarUrgenciaRosa();
        }
    }// fin consultar

    private  void  consultarDatosBtt1(){

        datosBotones1.clear();
        consultarTipoBoton1 = BD.rawQuery("SELECT * FROM botonFisico"+ " WHERE idBoton = 1",null);
        if (consultarTipoBoton1.moveToFirst())
        {
            datosBotones1.add(consultarTipoBoton1.getString(0));
            datosBotones1.add(consultarTipoBoton1.getString(1));
        }
        consultarTipoBoton1.close();
        if (datosBotones1.isEmpty()) return; // ningun boton tiene este id
        // This mirrors consultarDatosBtt2 for idBoton 1, with its own list datosBotones1.
        String tabla =  datosBotones1.get(1);
        // cargar  dato tipo de botón 1
        if(tabla.equals("contactoAdulto")){//si el boton 1 es adulto  mayor
            consultaAdultoMayor = BD.rawQuery("SELECT * FROM "+tabla,null);
            consultaAdultoMayor.moveToFirst();
            cargarDatosAlmacenadosAdulto();
            consultaAdultoMayor.close();
            avisarUrgenciaAdulto();
        }

        //CARGAR DATOS DE LOS CONTACTOS GUARDADOS PARA  BOTON 1
        if(tabla.equals("contactoNegocio")){//si el boton 1 es negocio
            consultaNegocio = BD.rawQuery("SELECT * FROM "+tabla,null);
            consultaNegocio.moveToFirst();
            cargarDatosNegocio();
            consultaNegocio.close();
            avisarUrgenciaNegocio();
        }

        if(tabla.equals("contactoVehiculo")){//si el boton 1 es vehiculo
            consultaVehiculo = BD.rawQuery("SELECT * FROM "+tabla,null);
            consultaVehiculo.moveToFirst();
            cargarDatosVehiculo();
            consultaVehiculo.close();
            avisarUrgenciaVehiculo();
        }

        if(tabla.equals("contactoRosa")){//si el boton 1 es rosa
            consultaRosa = BD.rawQuery("SELECT * FROM "+tabla,null);
            consultaRosa.moveToFirst();
            cargarDatosRosa();
            consultaRosa.close();
            avisarUrgenciaRosa();
        }
    }

    /*==========================>
            cargarDatosRosa()
            <===========================*/

    private void cargarDatosRosa (){
        // Columns 0 and 1 are text shown in the message, and columns 2-6 are the five phone
        // numbers. avisarUrgenciaRosa reads datosRosa.get(0) and get(1), this detection's values.
        datosRosa.clear();
        datosRosa.add(consultaRosa.getString(0));
        datosRosa.add(consultaRosa.getString(1));
        numRosa1 = consultaRosa.getString(2);
        numRosa2 = consultaRosa.getString(3);
        numRosa3 = consultaRosa.getString(4);
        numRosa4 = consultaRosa.getString(5);
        numRosa5 = consultaRosa.getString(6);
        Log.e("Datos en el boton", "Rosa"+datosRosa.get(0) + "\n" +datosRosa.get(1));
    }//fin CargarDatos

    /* ===============================>cargarDatosAlmacenados <================================*/
    private void cargarDatosAlmacenadosAdulto(){

        // The adult table layout used here: column 3 is the message text and columns 4-8 are the
        // five phone numbers. Columns 0-2 are not read.
        mensajeTexto = consultaAdultoMayor.getString(3);
        numAdu1 = consultaAdultoMayor.getString(4);
        numAdu2 = consultaAdultoMayor.getString(5);
        numAdu3 = consultaAdultoMayor.getString(6);
        numAdu4 = consultaAdultoMayor.getString(7);
        numAdu5 = consultaAdultoMayor.getString(8);
    }//fin CargarDatos

    private void cargarDatosNegocio(){
        // Columns 0-5 describe the business. Only index 0 goes into the SMS and the server record,
        // and columns 6-10 are the numbers.
        datosNegocios.clear();
        datosNegocios.add(consultaNegocio.getString(0));//aqui se almacena todos los datos del negocio
        datosNegocios.add(consultaNegocio.getString(1));
        datosNegocios.add(consultaNegocio.getString(2));
        datosNegocios.add(consultaNegocio.getString(3));
        datosNegocios.add(consultaNegocio.getString(4));
        datosNegocios.add(consultaNegocio.getString(5));


        numNeg1 = consultaNegocio.getString(6);
        numNeg2 = consultaNegocio.getString(7);
        numNeg3 = consultaNegocio.getString(8);
        numNeg4 = consultaNegocio.getString(9);
        numNeg5 = consultaNegocio.getString(10);
    }//fin CargarDatos

    private void cargarDatosVehiculo(){
        // Columns 0-9 describe the vehicle. The SMS uses indexes 9, 3 and 8, and the server record
        // uses index 9. Columns 10-14 are the numbers.
        datosVehiculos.clear();
        datosVehiculos.add(consultaVehiculo.getString(0));//aqui se almacena todos los datos del vehiculo
        datosVehiculos.add(consultaVehiculo.getString(1));
        datosVehiculos.add(consultaVehiculo.getString(2));
        datosVehiculos.add(consultaVehiculo.getString(3));
        datosVehiculos.add(consultaVehiculo.getString(4));
        datosVehiculos.add(consultaVehiculo.getString(5));
        datosVehiculos.add(consultaVehiculo.getString(6));
        datosVehiculos.add(consultaVehiculo.getString(7));
        datosVehiculos.add(consultaVehiculo.getString(8));
        datosVehiculos.add(consultaVehiculo.getString(9));

        numVeh1 = consultaVehiculo.getString(10);
        numVeh2 = consultaVehiculo.getString(11);
        numVeh3 = consultaVehiculo.getString(12);
        numVeh4 = consultaVehiculo.getString(13);
        numVeh5 = consultaVehiculo.getString(14);

    }//fin CargarDatos



    // avisarCasos de urgencia
    private void avisarUrgenciaAdulto(){
        // Latitude and longitude come from the last network fix. Until the first fix arrives they
        // are null and are concatenated as the text "null".
        envia_mensaje = "Soy "+ alias + " " + mensajeTexto+ "  "+ "https://www.google.com/maps/search/?api=1&query="+latitudServicio+","+longitudServicio;

        // An empty number is skipped. A null number throws here, so each of the five columns must
        // hold at least an empty string.
        if( numAdu1.length()>0) {
            // Past 100 characters the text is split with divideMessage and sent as one multipart
            // SMS. For example, a 150-character body goes through sendMultipartTextMessage instead
            // of sendTextMessage.
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numAdu1, null, parts, null, null);
            } else
                sms.sendTextMessage(numAdu1, null, envia_mensaje , null, null);
        }

        if( numAdu2.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numAdu2, null, parts, null, null);
            } else
                sms.sendTextMessage(numAdu2, null, envia_mensaje , null, null);
        }

        if( numAdu3.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numAdu3, null, parts, null, null);
            } else
                sms.sendTextMessage(numAdu3, null, envia_mensaje , null, null);
        }

        if( numAdu4.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numAdu4, null, parts, null, null);
            } else
                sms.sendTextMessage(numAdu4, null, envia_mensaje , null, null);
        }

        if( numAdu5.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numAdu5, null, parts, null, null);
            } else
                sms.sendTextMessage(numAdu5, null, envia_mensaje , null, null);
        }

        // Enviar a registrar es vento en el servidor para poder dar el segumiento // se ingresa en tabla mostrar , y datos de productor
         AgregarAMonitor(alias, mensajeTexto,latitudServicio,longitudServicio,numAdu1,numAdu2, numAdu3,numAdu4, numAdu5);
        Toast.makeText(getApplicationContext(), "Mensaje Enviado", Toast.LENGTH_SHORT).show();

    }

    private void avisarUrgenciaNegocio(){
        // The business alert follows the same pattern as the adult alert, but the text comes from
        // datosNegocios index 0.
        envia_mensaje = "Soy "+ alias + " " + datosNegocios.get(0)+ "  "+ "https://www.google.com/maps/search/?api=1&query="+latitudServicio+","+longitudServicio;

        if( numNeg1.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numNeg1, null, parts, null, null);
            } else
                sms.sendTextMessage(numNeg1, null, envia_mensaje , null, null);
        }

        if( numNeg2.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numNeg2, null, parts, null, null);
            } else
                sms.sendTextMessage(numNeg2, null, envia_mensaje , null, null);
        }

        if( numNeg3.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numNeg3, null, parts, null, null);
            } else
                sms.sendTextMessage(numNeg3, null, envia_mensaje , null, null);
        }

        if( numNeg4.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numNeg4, null, parts, null, null);
            } else
                sms.sendTextMessage(numNeg4, null, envia_mensaje , null, null);
        }

        if( numNeg5.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numNeg5, null, parts, null, null);
            } else
                sms.sendTextMessage(numNeg5, null, envia_mensaje , null, null);
        }

        // Enviar a registrar es vento en el servidor para poder dar el segumiento // se ingresa en tabla mostrar , y datos de productor
        AgregarAMonitor(alias, datosNegocios.get(0),latitudServicio,longitudServicio,numNeg1,numNeg2, numNeg3,numNeg4, numNeg5);
        Toast.makeText(getApplicationContext(), "Mensaje Enviado", Toast.LENGTH_SHORT).show();

    }

    private void avisarUrgenciaVehiculo(){
        // The vehicle alert joins three descriptive columns before the map link.
        envia_mensaje = "Soy "+ alias + " " + datosVehiculos.get(9) + " " + datosVehiculos.get(3)+" "+ datosVehiculos.get(8)+ "   "+ "https://www.google.com/maps/search/?api=1&query="+latitudServicio+","+longitudServicio;

        if( numVeh1.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numVeh1, null, parts, null, null);
            } else
                sms.sendTextMessage(numVeh1, null, envia_mensaje , null, null);
        }

        if( numVeh2.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numVeh2, null, parts, null, null);
            } else
                sms.sendTextMessage(numVeh2, null, envia_mensaje , null, null);
        }

        if( numVeh3.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numVeh3, null, parts, null, null);
            } else
                sms.sendTextMessage(numVeh3, null, envia_mensaje , null, null);
        }

        if( numVeh4.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numVeh4, null, parts, null, null);
            } else
                sms.sendTextMessage(numVeh4, null, envia_mensaje , null, null);
        }

        if( numVeh5.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numVeh5, null, parts, null, null);
            } else
                sms.sendTextMessage(numVeh5, null, envia_mensaje , null, null);
        }

        // Enviar a registrar es vento en el servidor para poder dar el segumiento // se ingresa en tabla monitor , y datos de productor
        AgregarAMonitor(alias, datosVehiculos.get(9),latitudServicio,longitudServicio,numVeh1,numVeh2, numVeh3,numVeh4, numVeh5);
        Toast.makeText(getApplicationContext(), "Mensaje Enviado", Toast.LENGTH_SHORT).show();

    }

    private void avisarUrgenciaRosa(){
        // The message includes both stored text fields before the map link.
        envia_mensaje = "Soy "+ alias + " " + datosRosa.get(1)+" Mis datos: "+ datosRosa.get(0)+ " "+ "https://www.google.com/maps/search/?api=1&query="+latitudServicio+","+longitudServicio;

        if( numRosa1.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numRosa1, null, parts, null, null);
            } else
                sms.sendTextMessage(numRosa1, null, envia_mensaje , null, null);
        }

        if( numRosa2.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numRosa2, null, parts, null, null);
            } else
                sms.sendTextMessage(numRosa2, null, envia_mensaje , null, null);
        }

        if( numRosa3.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numRosa3, null, parts, null, null);
            } else
                sms.sendTextMessage(numRosa3, null, envia_mensaje , null, null);
        }

        if( numRosa4.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numRosa4, null, parts, null, null);
            } else
                sms.sendTextMessage(numRosa4, null, envia_mensaje , null, null);
        }

        if( numRosa5.length()>0) {
            if (envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH) {
                ArrayList<String> parts = SmsManager.getDefault().divideMessage(envia_mensaje);
                smsManager.sendMultipartTextMessage(numRosa5, null, parts, null, null);
            } else
                sms.sendTextMessage(numRosa5, null, envia_mensaje , null, null);
        }

        // Enviar a registrar es vento en el servidor para poder dar el segumiento // se ingresa en tabla monitor , y datos de productor
        AgregarAMonitor(alias, datosRosa.get(1),latitudServicio,longitudServicio,numRosa1,numRosa2, numRosa3,numRosa4, numRosa5);
        Toast.makeText(getApplicationContext(), "Mensaje Enviado", Toast.LENGTH_SHORT).show();

    }


    /*==========================>
        AgregarAMonitor Tabla Monitor <== ENVIAR ELECCHO A PHP
    <===========================*/


    private void AgregarAMonitor(String alias, String mensaje,
                              String latitud, String longitud, String num1, String num2,
                              String num3, String num4, String num5){

        // Dar resulado a servidor
        // The texts are encoded here, so the client must not encode the URL again.
        String direccion = getString(R.string.url)  + "/registrarAlerta.php"+
                "?alias="+ Uri.encode(alias) + "&mensaje=" + Uri.encode(mensaje) + "&latitud=" +latitud + "&longitud="+
                longitud +"&num1=" + Uri.encode(num1) + "&num2="+ Uri.encode(num2) + "&num3="+ Uri.encode(num3) +
                "&num4="+Uri.encode(num4) + "&num5="+ Uri.encode(num5);
        Log.e("Url",""+direccion);
        // The request is asynchronous, so the SMS messages have already been sent whatever the
        // server answers. Failures are ignored.
        cliente.get(direccion, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if(statusCode == 200)
                {
                    Toast.makeText(getApplicationContext(), "Cargados en el servidor", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }

    //Método para dejar de detectar balizas
    private void stopDetectingBeacons() {
        try {
            mBeaconManager.stopRangingBeaconsInRegion(mRegion);
            Toast.makeText(this, "Busqueda detenida", Toast.LENGTH_SHORT).show();
        } catch (RemoteException e) {
            Log.d(TAG, "Se ha producido una excepción al parar de buscar beacons " + e.getMessage());
        }

        mBeaconManager.removeAllRangeNotifiers();
        mBeaconManager.unbind(this);
    }

    public void setLocation(Location loc) {
        //Obtener la direccion de la calle a partir de la latitud y la longitud
        Log.e("Set Location","Direccion");
        // A coordinate of exactly 0.0 on either axis is treated as having no fix, and the reverse
        // lookup is skipped.
        if (loc.getLatitude() != 0.0 && loc.getLongitude() != 0.0){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Geocoder geocoder = new Geocoder(ServicioMayor.this, Locale.getDefault());
                        // The lookup asks for at most 1 address and only logs it. It can go to the
                        // network, so it runs off the thread that delivers location callbacks.
                        List<Address> list = geocoder.getFromLocation(
                                loc.getLatitude(), loc.getLongitude(), 1);
                        if (!list.isEmpty()) {
                            Log.e("Direccion "," "+list.get(0).getAddressLine(0));

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is used only as a started service, so binding is not supported.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    // Localización

    public class Localizacion implements LocationListener {
        ServicioMayor servicio;

        public ServicioMayor getServicio() {
            return servicio;
        }

        public void setServicio(ServicioMayor servicio) {
            this.servicio = servicio;
        }
        @Override
        public void onLocationChanged(Location loc) {
            Log.e("Entra en ", "onLocationChanged");
            // Este metodo se ejecuta cada vez que el GPS recibe nuevas coordenadas
            // debido a la deteccion de un cambio de ubicacion
            if(loc!=null){
                latitudServicio = String.valueOf(loc.getLatitude());
                longitudServicio = String.valueOf(loc.getLongitude());
                Log.e("longitud"+longitudServicio, "latitud "+latitudServicio);
            }else Toast.makeText(servicio, "loc null", Toast.LENGTH_SHORT).show();

            // This runs even when loc is null, and setLocation then throws on loc.getLatitude().
            this.servicio.setLocation(loc);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Este metodo se ejecuta cada vez que se detecta un cambio en el
            // status del proveedor de localizacion
            // Los diferentes Status son:
            // LocationProvider.OUT_OF_SERVICE -> Si el proveedor esta fuera de servicio
            // LocationProvider.TEMPORARILY_UNAVAILABLE -> Temporalmente no disponible pero se espera que este disponible en breve
            // LocationProvider.AVAILABLE -> Disponible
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

        @Override
        public void onProviderDisabled(String provider) {
            // Este metodo se ejecuta cuando el proveedor es desactivado
        }
        @Override
        public void onProviderEnabled(String provider) {
            // Este metodo se ejecuta cuando el proveedor es activado

        }
    }
}
