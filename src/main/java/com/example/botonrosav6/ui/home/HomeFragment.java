/*
 * Drives a screen of four alert buttons, each of which texts one location message to up to five
 * stored phone numbers and then reports the alert to a web server. On creation the view opens the
 * local database, keeps one open cursor per contact table, checks permissions and Bluetooth,
 * starts location updates, and after a short delay colours each button whose table holds a row.
 * The inner location listener stores the latest coordinates and passes each fix to setLocation,
 * which geocodes it on a worker thread and writes the street address into txvGeoreferencia. A
 * press sends only once that text is non-empty; otherwise it asks for location again, and a table
 * with no row offers to open its setup screen instead. onDestroyView cancels the pending colouring
 * and the location updates, then closes the cursors and the database.
 */
package com.example.botonrosav6.ui.home;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.SEND_SMS;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.os.Handler;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.botonrosav6.DatosAdultoMayorActivity;
import com.example.botonrosav6.DatosBotonRosaActivity;
import com.example.botonrosav6.DatosNegocioActivity;
import com.example.botonrosav6.DatosVehiculoActivity;
import com.example.botonrosav6.R;
import com.example.botonrosav6.SQLite;
import com.example.botonrosav6.ServicioMayor;
import com.example.botonrosav6.databinding.FragmentHomeBinding;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Its state lives in fields shared by the click listeners, the delayed colouring task and the
 * location listener, which all run on the main thread; the geocoding worker only posts its result
 * back to the view.
 */
public class HomeFragment extends Fragment {
    //biding para session en home
    private FragmentHomeBinding binding;
    /**
     * One SMS manager shared by every single-part send; the multipart branches fetch the default
     * manager again each time.
     */
    SmsManager sms = SmsManager.getDefault();
    private HomeViewModel homeViewModel;
    /**
     * Written by the location listener on each fix as the text of the raw doubles, and put into
     * both the maps link and the server URL; they stay null until the first fix arrives.
     */
    String sLongitud, sLatitud;
    /**
     * Root of the inflated binding; cargarControles looks up every view through it, so it must be
     * set before that call.
     */
    View root;
    /**
     * Private preferences file whose usuario entry supplies alias.
     */
    private SharedPreferences prefs;
    /**
     * Created once per view with URL encoding switched off; AgregarAMonitor issues its GET request
     * through it.
     */
    private AsyncHttpClient cliente;
    /**
     * Each button sends one kind of alert; pintarBotones recolours or disables them according to
     * which tables hold a row.
     */
    Button bttMensajeVehiculo,bttMensajeBotonRosa,bttMensajeNegocio,bttMensajeAdulto;
    //constate MIS_PERMISOS
    private final int MIS_PERMISOS = 100;

    /**
     * Columns 0 to 5 of the first contactoNegocio row, refilled on each load, so list index equals
     * column index; index 0 becomes the alert text.
     */
    ArrayList<String> datosNegocios = new ArrayList<String>();
    /**
     * Columns 0 to 9 of the first contactoVehiculo row; indexes 9, 3 and 8 make up the alert text.
     */
    ArrayList<String> datosVehiculos = new ArrayList<String>();
    /**
     * Columns 0 and 1 of the first contactoRosa row; index 1 leads the message and index 0 follows
     * the words Mis datos.
     */
    ArrayList<String> datosRosa = new ArrayList<String>();

    /**
     * Custom text taken from column 3 of contactoAdulto and placed after the alias in the adult
     * message.
     */
    String mensajeTexto;
    /**
     * Five contact numbers for the adult button. alias starts empty and is replaced by the stored
     * user name; btt1 to btt4 record which of the four tables has a row and are reset at the start
     * of each colouring pass.
     */
    String numAdu1,numAdu2,numAdu3,numAdu4,numAdu5,alias="",btt1="",btt2="",btt3="",btt4="";

    /**
     * Contact numbers from columns 6 to 10 of contactoNegocio; an empty one is skipped when
     * sending.
     */
    String numNeg1,numNeg2,numNeg3,numNeg4,numNeg5;

    /**
     * Contact numbers from columns 10 to 14 of contactoVehiculo; an empty one is skipped when
     * sending.
     */
    String numVeh1,numVeh2,numVeh3,numVeh4,numVeh5;

    /**
     * Contact numbers from columns 2 to 6 of contactoRosa; an empty one is skipped when sending.
     */
    String numRosa1,numRosa2,numRosa3,numRosa4,numRosa5;

    /**
     * Four cursors over whole tables, opened in cargarControles and kept open until onDestroyView.
     * Each use calls moveToFirst, so only the first row is ever read and a false result means the
     * table is empty.
     */
    Cursor consultaAdultoMayor,consultaNegocio,consultaVehiculo,consultaRosa;

    /**
     * Writable database from the app's SQLite helper; it must be open before cargarControles runs
     * its queries and is closed last in onDestroyView.
     */
    SQLiteDatabase BD;

    /**
     * Shows the geocoded street address. Its text being non-empty is the signal every button
     * checks before sending, because the coordinates are stored just before that text is set.
     */
    TextView txvGeoreferencia;

    /**
     * Captured in cargarControles and reused later by iniciarServicio and the geocoder thread.
     */
    private Context context;

    /**
     * Number of tables found with a row by the last pintarBotones pass, from 0 to 4.
     */
    int contador=0;

    /**
     * Main-thread handler created before cargarControles posts the delayed colouring, and cleared
     * in onDestroyView.
     */
    Handler handler;

    Localizacion Local; //el mismo escucha para cada pedido de ubicacion

    /**
     * The last message built by one of the four avisarUrgencia methods, reused for each of that
     * button's five numbers.
     */
    String envia_mensaje;

    /**
     * Character count above which a message is split with divideMessage and sent as a multipart
     * message instead of one sendTextMessage call.
     */
    int MAX_SMS_MESSAGE_LENGTH = 100;
    /**
     * Public no-argument constructor, which the fragment framework uses to recreate the fragment.
     */
    public HomeFragment () { }
    /**
     * The order of setup matters: the binding gives root, the database must be open before
     * cargarControles queries it, and cargarControles sets context and the four buttons before
     * iniciarServicio or any listener uses them. When every permission is already granted the
     * background service starts here; otherwise the check itself has raised the permission request
     * or rationale, and location and Bluetooth are asked for again.
     */
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        //session
        homeViewModel =
                new ViewModelProvider(this).get(HomeViewModel.class);
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        root = binding.getRoot();

        handler=new Handler();

        // The four cursors read from this handle, so it has to stay open for as long as the view
        // exists.
        BD=new SQLite(getContext()).getWritableDatabase();

        cargarControles();

        inicio();

        // Registers the location listener at once so that an address may be ready before the first
        // press; without location permission it asks for permission and registers nothing.
        locationStart();

        if(solicitaPermisosVersionesSuperiores()){

            iniciarServicio();

        }else{

            locationStart();

            inicio();
        }

        //inicio de funciones las 4 opciones Adulto.Vehiculo,Boton Rosa
        bttMensajeAdulto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Adult button: location updates are renewed on every press, then permission,
                    // a stored row and a resolved address are checked in turn, and a message goes
                    // out only when all three hold.
                    locationStart();

                    if(solicitaPermisosVersionesSuperiores()){

                        // moveToFirst both tests that contactoAdulto has a row and places the
                        // cursor on it, which the column reads in cargarDatosAlmacenadosAdulto
                        // need.
                        if (consultaAdultoMayor.moveToFirst()){

                            cargarDatosAlmacenadosAdulto();

                            // The address text is set only after a fix is geocoded, and
                            // onLocationChanged stores the coordinates before asking for that
                            // address, so a non-empty text means sLatitud and sLongitud are set.
                            if (!txvGeoreferencia.getText().toString().equals("")){

                                avisarUrgenciaAdulto();

                            }else{

                                // No address yet: this press sends nothing, and the user has to
                                // press again once the address appears.
                                Toast.makeText(context,"Obteniendo su ubicación",Toast.LENGTH_SHORT).show();
                                locationStart();

                            }

                        }else{

                            // An empty table means this button was never configured, so the dialog
                            // offers the setup screen instead of sending.
                            AlertDialog.Builder builder=new AlertDialog.Builder(getContext());

                            builder.setMessage(" ¿Desea configurar botón?");

                            builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent=new Intent(getContext(),DatosAdultoMayorActivity.class);
                                    startActivity(intent);

                                }
                            });

                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.cancel();

                                }
                            });
                            builder.create().show();

                        }

                    }else{

                        // The permission request or its rationale dialog has already been raised
                        // by the check; the answer arrives later, so this press ends without
                        // sending.
                        locationStart();

                        inicio();

                        Toast.makeText(getContext(),"Faltan permisos por aceptar",Toast.LENGTH_SHORT).show();

                    }

                }
            });

        // Business button: same checks as the others, except that location is restarted only when
        // the address is still empty, not on every press.
        bttMensajeNegocio.setOnClickListener(new View.OnClickListener() {

                @Override

                public void onClick(View view) {

                    if(solicitaPermisosVersionesSuperiores()){

                        if (consultaNegocio.moveToFirst()){

                            cargarDatosNegocio();

                            if (!txvGeoreferencia.getText().toString().equals("")){

                                avisarUrgenciaNegocio();

                            }else{

                                locationStart();

                            }

                        }else{

                            AlertDialog.Builder builder=new AlertDialog.Builder(getContext());

                            builder.setMessage(" ¿Desea configurar botón?");

                            builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Opens the business setup screen; the cursors are queried
                                    // only in cargarControles, so a row saved there is read after
                                    // this view is built again.
                                    Intent intent=new Intent(getContext(), DatosNegocioActivity.class);

                                    startActivity(intent);

                                }
                            });

                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.cancel();

                                }
                            });
                            builder.create().show();

                        }

                    }else{

                        locationStart();

                        inicio();

                        Toast.makeText(getContext(),"Faltan permisos por aceptar",Toast.LENGTH_SHORT).show();

                    }

                }

            });

            // Vehicle button: same sequence as the adult button, reading contactoVehiculo and
            // sending through avisarUrgenciaVehiculo.
            bttMensajeVehiculo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    locationStart();

                    if(solicitaPermisosVersionesSuperiores()){

                        if (consultaVehiculo.moveToFirst()){

                            cargarDatosVehiculo();

                            if (!txvGeoreferencia.getText().toString().equals("")){

                                avisarUrgenciaVehiculo();

                            }else{

                                locationStart();

                            }

                        }else{

                            AlertDialog.Builder builder=new AlertDialog.Builder(getContext());

                            builder.setMessage(" ¿Desea configurar botón?");

                            builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent intent=new Intent(getContext(), DatosVehiculoActivity.class);

                                    startActivity(intent);

                                }
                            });

                            builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.cancel();

                                }
                            });
                            builder.create().show();

                        }

                    }else{

                        locationStart();

                        inicio();

                        Toast.makeText(getContext(),"Faltan permisos por aceptar",Toast.LENGTH_SHORT).show();

                    }


                }
            });

        // Rosa button: same sequence as the adult button, reading contactoRosa and sending its two
        // stored text fields with the location.
        bttMensajeBotonRosa.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View view) {

                locationStart();

                if(solicitaPermisosVersionesSuperiores()){

                    if (consultaRosa.moveToFirst()){

                        cargarDatosRosa();

                        if (!txvGeoreferencia.getText().toString().equals("")){

                            avisarUrgenciaRosa();

                        }else{

                            locationStart();

                        }

                    }else{

                        AlertDialog.Builder builder=new AlertDialog.Builder(getContext());

                        builder.setMessage("¿Desea configurar botón?");

                        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Intent intent=new Intent(getContext(), DatosBotonRosaActivity.class);

                                startActivity(intent);

                            }
                        });

                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.cancel();

                            }
                        });
                        builder.create().show();

                    }

                }else{

                    locationStart();

                    inicio();

                    Toast.makeText(getContext(),"Faltan permisos por aceptar",Toast.LENGTH_SHORT).show();

                }


            }

        });
        return root;

    }


//carga los datos de los botones ya configurados
    private void cargarBotonesConfigurados(){

        // Loads the first row of each table that has one into its fields, without sending or
        // recolouring; an empty table leaves its fields as they were.
        if (consultaAdultoMayor.moveToFirst()){

            cargarDatosAlmacenadosAdulto();

        }

        if (consultaNegocio.moveToFirst()){

            cargarDatosNegocio();

        }

        if (consultaVehiculo.moveToFirst()){

            cargarDatosVehiculo();

        }

        if (consultaRosa.moveToFirst()){

            cargarDatosRosa();

        }

    }
    /**
     * Only on API 23 and above is the background service started, with the stored user name as the
     * alias extra; below that nothing starts. onCreateView and pintarBotones both call it, the
     * latter once per configured table, and a repeated startService reaches the already running
     * service rather than creating another.
     */
    private void iniciarServicio(){

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){

            // Uses the context field, so cargarControles must have run before this.
            Intent intent=new Intent(context, ServicioMayor.class);

            intent.putExtra("alias",alias);

            context. startService(intent);

        }

    }
    /**
     * Sets up the HTTP client, reads alias, binds the views, gives every button its starting
     * colours and opens the four cursors. It reads root and BD, so onCreateView must set both
     * before calling it.
     */
    private void cargarControles(){

        cliente=new AsyncHttpClient();
        cliente.setURLEncodingEnabled(false); //los valores ya van codificados

        prefs = getActivity().getSharedPreferences("Datos Usuario", Context.MODE_PRIVATE);

        // With no stored user name alias stays empty, and every message then begins with Soy
        // followed by two spaces.
        alias=prefs.getString("usuario","");

        txvGeoreferencia=root.findViewById(R.id.txvGeoreferencia);

        context=getContext();

        bttMensajeAdulto=root.findViewById(R.id.bttMensajeAdulto);

        bttMensajeNegocio=root.findViewById(R.id.bttMensajeNegocio);

        bttMensajeVehiculo=root.findViewById(R.id.bttMensajeVehiculo);

        bttMensajeBotonRosa=root.findViewById(R.id.bttBotonRosa);

        // All four buttons begin in one shared colour; pintarBotones replaces it for each table
        // that holds a row.
        bttMensajeAdulto.setBackgroundColor(Color.parseColor("#CDBDB9"));

        bttMensajeNegocio.setBackgroundColor(Color.parseColor("#CDBDB9"));

        bttMensajeVehiculo.setBackgroundColor(Color.parseColor("#CDBDB9"));

        bttMensajeBotonRosa.setBackgroundColor(Color.parseColor("#CDBDB9"));

        // Asignar color al texto de los botones
        bttMensajeAdulto.setTextColor(Color.BLACK);
        bttMensajeNegocio.setTextColor(Color.BLACK);
        bttMensajeVehiculo.setTextColor(Color.BLACK);
        bttMensajeBotonRosa.setTextColor(Color.BLACK);

        // Whole tables are selected, but only the first row is ever read; these cursors stay open
        // for the life of the view.
        consultaAdultoMayor=BD.rawQuery("SELECT * FROM contactoAdulto",null);

        consultaNegocio=BD.rawQuery("SELECT * FROM contactoNegocio",null);

        consultaVehiculo=BD.rawQuery("SELECT * FROM contactoVehiculo",null);

        consultaRosa=BD.rawQuery("SELECT * FROM contactoRosa",null);

        // The colouring waits 500 ms and runs after onCreateView has returned. pintarBotones starts
        // its count again, so a view rebuilt on the same instance is coloured from the tables alone.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                pintarBotones();

            }
        },500);

    }

    /**
     * Colours each button whose table has a row, counts the matches and starts the service once
     * per match. Example: rows only in contactoAdulto and contactoRosa give contador 2 with btt2
     * and btt3 empty, so the business and vehicle buttons are disabled and recoloured. With one,
     * three or four configured tables no button is disabled.
     */
    private void pintarBotones(){

        contador=0; btt1=""; btt2=""; btt3=""; btt4="";

        if (consultaAdultoMayor.moveToFirst()){

            contador++;

            bttMensajeAdulto.setBackgroundColor(Color.parseColor("#448AFF"));

            btt1="adulto";

            iniciarServicio();


        }

        if (consultaNegocio.moveToFirst()){

            contador++;

            bttMensajeNegocio.setBackgroundColor(Color.parseColor("#4CAF50"));

            btt2="negocio";

            iniciarServicio();


        }

        if (consultaVehiculo.moveToFirst()){

            contador++;

            bttMensajeVehiculo.setBackgroundColor(Color.parseColor("#FFC107"));

            btt3="vehiculo";

            iniciarServicio();


        }

        if (consultaRosa.moveToFirst()){

            contador++;

            bttMensajeBotonRosa.setBackgroundColor(Color.parseColor("#E91E63"));

            btt4="rosa";

            iniciarServicio();


        }

        // Only exactly two configured tables lock the other two. Nothing in this class enables a
        // button again, so a disabled one stays disabled until the view is built anew.
        if (contador==2){

            if (btt1.equals("")){
                bttMensajeAdulto.setEnabled(false);
                bttMensajeAdulto.setBackgroundColor(Color.parseColor("#FF53534F"));
                bttMensajeAdulto.setTextColor(getResources().getColor(R.color.text));
            }

            if (btt2.equals("")){
                bttMensajeNegocio.setEnabled(false);
                bttMensajeNegocio.setBackgroundColor(Color.parseColor("#FF53534F"));
                bttMensajeNegocio.setTextColor(getResources().getColor(R.color.text));
            }

            if (btt3.equals("")){
                bttMensajeVehiculo.setEnabled(false);
                bttMensajeVehiculo.setBackgroundColor(Color.parseColor("#FF53534F"));
                bttMensajeVehiculo.setTextColor(getResources().getColor(R.color.text));
            }

            if (btt4.equals("")){
                bttMensajeBotonRosa.setEnabled(false);
                bttMensajeBotonRosa.setBackgroundColor(Color.parseColor("#FF53534F"));
                bttMensajeBotonRosa.setTextColor(getResources().getColor(R.color.text));
            }

        }

    }


    /**
     * Copies the message and the five numbers from the current cursor row; every caller first
     * moves the cursor onto the row with moveToFirst.
     */
    private void cargarDatosAlmacenadosAdulto(){

        // Columns 0 to 2 of this table are not read here.
        mensajeTexto=consultaAdultoMayor.getString(3);

        numAdu1=consultaAdultoMayor.getString(4);

        numAdu2=consultaAdultoMayor.getString(5);

        numAdu3=consultaAdultoMayor.getString(6);

        numAdu4=consultaAdultoMayor.getString(7);

        numAdu5=consultaAdultoMayor.getString(8);

    }
    //COnsultar Negocio y todos sus datos
    private void cargarDatosNegocio(){
        //datos de negocio se pasen a activity Home
        datosNegocios.clear();
        // Six columns go into the list in column order, which avisarUrgenciaNegocio relies on when
        // it reads index 0.
        datosNegocios.add(consultaNegocio.getString(0));
        datosNegocios.add(consultaNegocio.getString(1));
        datosNegocios.add(consultaNegocio.getString(2));
        datosNegocios.add(consultaNegocio.getString(3));
        datosNegocios.add(consultaNegocio.getString(4));
        datosNegocios.add(consultaNegocio.getString(5));

        // The five numbers follow in columns 6 to 10; an empty string leaves that slot out of the
        // send.
        numNeg1 = consultaNegocio.getString(6);
        numNeg2 = consultaNegocio.getString(7);
        numNeg3 = consultaNegocio.getString(8);
        numNeg4 = consultaNegocio.getString(9);
        numNeg5 = consultaNegocio.getString(10);
        }

    /**
     * Columns 0 to 9 are kept as data and 10 to 14 as the five phone numbers. The list is filled
     * again on every call.
     */
    private void cargarDatosVehiculo(){

        datosVehiculos.clear();
        // List index matches column index, which avisarUrgenciaVehiculo relies on when it reads
        // indexes 9, 3 and 8.
        datosVehiculos.add(consultaVehiculo.getString(0));
        datosVehiculos.add(consultaVehiculo.getString(1));
        datosVehiculos.add(consultaVehiculo.getString(2));
        datosVehiculos.add(consultaVehiculo.getString(3));
        datosVehiculos.add(consultaVehiculo.getString(4));
        datosVehiculos.add(consultaVehiculo.getString(5));
        datosVehiculos.add(consultaVehiculo.getString(6));
        datosVehiculos.add(consultaVehiculo.getString(7));
        datosVehiculos.add(consultaVehiculo.getString(8));
        datosVehiculos.add(consultaVehiculo.getString(9));

        numVeh1=consultaVehiculo.getString(10);
        numVeh2=consultaVehiculo.getString(11);
        numVeh3=consultaVehiculo.getString(12);
        numVeh4=consultaVehiculo.getString(13);
        numVeh5=consultaVehiculo.getString(14);

    }

    /**
     * Reads the two text columns and the five numbers of the current contactoRosa row; the caller
     * must have placed the cursor on it.
     */
    private void cargarDatosRosa(){
        //almacenar los datos
        datosRosa.clear();
        datosRosa.add(consultaRosa.getString(0));
        datosRosa.add(consultaRosa.getString(1));

        numRosa1=consultaRosa.getString(2);//contactorRosa
        numRosa2=consultaRosa.getString(3);
        numRosa3=consultaRosa.getString(4);
        numRosa4=consultaRosa.getString(5);
        numRosa5=consultaRosa.getString(6);

    }
    //FUNCIONES PARA ENVIOS
    private void avisarUrgenciaAdulto(){

        // Layout: Soy, alias, the stored text, two spaces and a maps search link ending in
        // latitude,longitude. Example: alias ana, a 20-character text and coordinates 19.4326 and
        // -99.1332 give 4+3+1+20+2+48+7+1+8 = 94 characters, so each number gets one
        // sendTextMessage; longer text or longer coordinate strings push it past 100 and into the
        // multipart path.
        envia_mensaje = "Soy "+alias+" "+mensajeTexto+"  https://www.google.com/maps/search/?api=1&query="+sLatitud+","+sLongitud;

        // Each of the five slots is tested on its own, so an empty slot in the middle is skipped
        // and the rest still receive the message. No sent or delivery intents are passed, so the
        // outcome of a send is not observed here.
        if (numAdu1.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                // divideMessage splits the text into parts that each fit one SMS, and the
                // multipart call sends them so the receiver can join them back into one message.
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numAdu1, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numAdu1, null, envia_mensaje, null, null);
            }

        }

        if (numAdu2.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numAdu2, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numAdu2, null, envia_mensaje, null, null);
            }
        }

        if (numAdu3.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numAdu3, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numAdu3, null, envia_mensaje, null, null);
            }
        }

        if (numAdu4.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numAdu4, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numAdu4, null, envia_mensaje, null, null);
            }
        }

        if (numAdu5.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numAdu5, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numAdu5, null, envia_mensaje, null, null);
            }
        }

        // The server report and the toast follow whatever happened above, so a row whose five
        // numbers are all empty still reports an alert and shows Mensaje Enviado.
        AgregarAMonitor(alias,mensajeTexto,sLatitud,sLongitud,numAdu1,numAdu2,numAdu3,numAdu4,numAdu5);

        Toast.makeText(getContext(),"Mensaje Enviado", Toast.LENGTH_SHORT).show();


    }

    /**
     * Same five-slot sending as the adult button, with column 0 of contactoNegocio as the text
     * after the alias.
     */
    private void avisarUrgenciaNegocio(){
        //MENSAJE
        envia_mensaje = "Soy "+alias+" "+datosNegocios.get(0)+"  https://www.google.com/maps/search/?api=1&query="+sLatitud+","+sLongitud;

        if (numNeg1.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numNeg1, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numNeg1, null, envia_mensaje, null, null);
            }

        }
        if (numNeg2.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numNeg2, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numNeg2, null, envia_mensaje, null, null);
            }

        }
        if (numNeg3.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numNeg3, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numNeg3, null, envia_mensaje, null, null);
            }

        }
        if (numNeg4.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numNeg4, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numNeg4, null, envia_mensaje, null, null);
            }

        }
        if (numNeg5.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numNeg5, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numNeg5, null, envia_mensaje, null, null);
            }

        }

        // The same column 0 text is what the server receives as mensaje.
        AgregarAMonitor(alias,datosNegocios.get(0),sLatitud,sLongitud,numNeg1,numNeg2,numNeg3,numNeg4,numNeg5);

        Toast.makeText(getContext(),"Mensaje Enviado", Toast.LENGTH_SHORT).show();
    }

    /**
     * Vehicle message: Soy, alias, then columns 9, 3 and 8 of contactoVehiculo in that order,
     * three spaces and the maps link; only column 9 is reported to the server as the text.
     */
    private void avisarUrgenciaVehiculo(){

        envia_mensaje = "Soy "+alias+" "+datosVehiculos.get(9)+" "+datosVehiculos.get(3)+" "+datosVehiculos.get(8)+"   https://www.google.com/maps/search/?api=1&query="+sLatitud+","+sLongitud;

        if (numVeh1.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numVeh1, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numVeh1, null, envia_mensaje, null, null);
            }

        }

        if (numVeh2.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numVeh2, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numVeh2, null, envia_mensaje, null, null);
            }

        }

        if (numVeh3.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numVeh3, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numVeh3, null, envia_mensaje, null, null);
            }

        }

        if (numVeh4.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numVeh4, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numVeh4, null, envia_mensaje, null, null);
            }
        }
        if (numVeh5.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);
                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numVeh5, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numVeh5, null, envia_mensaje, null, null);
            }

        }

        AgregarAMonitor(alias,datosVehiculos.get(9),sLatitud,sLongitud,numVeh1,numVeh2,numVeh3,numVeh4,numVeh5);

        Toast.makeText(getContext(),"Mensaje Enviado", Toast.LENGTH_SHORT).show();

    }

    /**
     * Rosa message: Soy, alias, column 1, the words Mis datos and column 0, then the maps link;
     * the server receives column 1 alone as the text.
     */
    private void avisarUrgenciaRosa(){

        envia_mensaje = "Soy "+alias+" "+datosRosa.get(1)+" Mis datos: "+datosRosa.get(0)+" https://www.google.com/maps/search/?api=1&query="+sLatitud+","+sLongitud;

        if (numRosa1.length()>0){
            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){

                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);

                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numRosa1, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numRosa1, null, envia_mensaje, null, null);
            }
        }

        if (numRosa2.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);

                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numRosa2, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numRosa2, null, envia_mensaje, null, null);
            }
        }

        if (numRosa3.length()>0){

            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);

                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numRosa3, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numRosa3, null, envia_mensaje, null, null);
            }

        }

        if (numRosa4.length()>0){
            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);

                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numRosa4, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numRosa4, null, envia_mensaje, null, null);
            }
        }

        if (numRosa5.length()>0){
            if(envia_mensaje.length() > MAX_SMS_MESSAGE_LENGTH){
                // if your message length is longer then what is default
                ArrayList<String> message = SmsManager.getDefault().divideMessage(envia_mensaje);

                SmsManager smsManager = SmsManager.getDefault();
                smsManager.sendMultipartTextMessage(numRosa5, null, message, null, null);

            }
            else{
                sms.sendTextMessage(numRosa5, null, envia_mensaje, null, null);
            }

        }

        AgregarAMonitor(alias,datosRosa.get(1),sLatitud,sLongitud,numRosa1,numRosa2,numRosa3,numRosa4,numRosa5);

        Toast.makeText(getContext(),"Mensaje Enviado", Toast.LENGTH_SHORT).show();

    }

    /**
     * The texts and numbers are URL-encoded into the query string, so the client does not encode
     * it again.
     */
    private void AgregarAMonitor(String alias,String mensaje,String latitud,String longitud,String num1,String num2,String num3,String num4,String num5){

        // The base address comes from the url string resource. Latitude and longitude go in as
        // they are: they come from String.valueOf on doubles, so they hold only digits, a sign, a
        // point and possibly an exponent.
        String url=getString(R.string.url)+"/registrarAlerta.php?alias="+Uri.encode(alias)+"&mensaje="+Uri.encode(mensaje)+"&latitud="+latitud+"&longitud="+longitud+"&num1="+Uri.encode(num1)+"&num2="+Uri.encode(num2)+"&num3="+Uri.encode(num3)+"&num4="+Uri.encode(num4)+"&num5="+Uri.encode(num5);

        // Writes the full request URL to the log at error level under the tag Url.
        Log.e("Url",""+url);

        // The GET runs asynchronously and its response body is not read; a 200 status only shows a
        // toast, and onFailure does nothing.
        cliente.get(url, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                if (statusCode==200){

                    Toast.makeText(getContext(),"Cargados en el servidor",Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }

        });

    }
    //FUNCION DE PERMISOS DE LA APP
    private boolean solicitaPermisosVersionesSuperiores() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { //validamos si estamos en android menor a 6 para no buscar los permisos
            return true;
        }
        //validamos si los permisos ya fueron aceptados
        if ((getContext().checkSelfPermission(ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) &&
                (getContext().checkSelfPermission(READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)&&
                (getContext().checkSelfPermission(SEND_SMS) == PackageManager.PERMISSION_GRANTED)&&
                (getContext().checkSelfPermission(READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            return true;
        }
        //FINE_LOCATION   Permiso ACCES_FINE_LOCATION y READ_CONTACTS
        if ((shouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION)) || ((shouldShowRequestPermissionRationale(READ_CONTACTS)))) {

            // The rationale dialog appears only when location or contacts was refused before;
            // otherwise the system request for all four permissions is made directly.
            cargarDialogoRecomendacion();
        } else {
            //pide al usuariio de la APP que nos permita los permisos
            requestPermissions(new String[]{ACCESS_FINE_LOCATION, READ_CONTACTS,SEND_SMS,READ_PHONE_STATE}, MIS_PERMISOS);
        }
        // False is returned even right after the request, because the user's answer arrives later
        // through the permission callback; callers treat false as not yet granted.
        return false; //implementamos el que aceptemos o no los permisos
    }
    //BLUETOOTH
    private void inicio(){
        // A device without an adapter only gets a toast; an adapter that is off triggers the
        // system enable request with request code 1.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(bluetoothAdapter ==null){
            Toast.makeText(getContext(),"Tu dispositivo no tiene Bluetooth ",Toast.LENGTH_SHORT).show();
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, 1);
        }
    }
    //DIALOGO DE PERMISOS RECOMENDADOS
    private void cargarDialogoRecomendacion(){
        //Muestra todos los permisos solicitados para el buen funcionamiento de la APP
        android.app.AlertDialog.Builder dialogo = new android.app.AlertDialog.Builder(getContext());
        // Framework dialog with only a positive button; pressing it asks for the same four
        // permissions with MIS_PERMISOS, and closing it any other way asks for nothing.
        dialogo.setTitle("Permisos Desactivados");
        dialogo.setMessage("Debe aceptar los permisos para el correcto funcionamiento de la App");
        dialogo.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {
            //Detecta el evento en que el usuario dio click o no a los permisos
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestPermissions(new String[]{ACCESS_FINE_LOCATION, READ_CONTACTS,SEND_SMS,READ_PHONE_STATE}, MIS_PERMISOS);
            }
        });
        dialogo.show();
    }
    private void locationStart() {
        // The location service is taken from the host activity, so this must run while the
        // fragment is attached.
        LocationManager mlocManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Every button press calls this method. The one listener is registered again, which
        // replaces its earlier registration; onDestroyView removes it.
        if (Local == null) Local = new Localizacion();
        Local.setFragmento(this);
        // With GPS off the settings screen opens, but the method goes on and may still register
        // both providers.
        final boolean gpsEnabled = mlocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(settingsIntent);
        }
        // Either fine or coarse permission is enough to pass. The request is made through the
        // activity with code 1000, so its answer reaches the activity rather than this fragment.
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS,Manifest.permission.SEND_SMS,Manifest.permission.READ_PHONE_STATE}, 1000);
            return;
        }
        // Minimum time and distance of 0 deliver every fix from both providers to the one
        // listener; called from the main thread, its callbacks arrive on the main looper.
        mlocManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, Local);
        mlocManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, Local);
    }
    //LOCALIZACION
    public class Localizacion implements LocationListener {
        /**
         * Set by locationStart before each registration, so a delivered fix always finds it set.
         */
        HomeFragment fragmento;
        public HomeFragment getFragmento() {
            return fragmento;
        }
        public void setFragmento(HomeFragment fragmento) {
            this.fragmento = fragmento;
        }
        @Override
        public void onLocationChanged(Location loc) {
            // As an inner class it writes the enclosing fragment's coordinate fields directly,
            // before the geocoding step that fills the address text.
            sLatitud = String.valueOf(loc.getLatitude());
            sLongitud = String.valueOf(loc.getLongitude());
            this.fragmento.setLocation(loc);
        }
        // The provider state is shown as a hint, so the text stays the street address the buttons
        // wait for.
        @Override
        public void onProviderDisabled(String provider) {
            txvGeoreferencia.setHint("GPS Desactivado");
        }
        @Override
        public void onProviderEnabled(String provider) {
            txvGeoreferencia.setHint("GPS Activado");
        }
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            // Status changes are only logged; no state changes, and values other than these three
            // are ignored.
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

    /**
     * A fix whose latitude or longitude is exactly 0.0 is ignored, leaving the previous address in
     * place.
     */
    public void setLocation(Location loc) {
        //Obtener la direccion de la calle a partir de la latitud y la longitud
        if (loc.getLatitude() != 0.0 && loc.getLongitude() != 0.0) {
            // The lookup can go to the network, so it runs off the UI thread and the address is
            // shown back on it.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // At most one result is asked for; the geocoder uses the context field set
                        // in cargarControles.
                        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
                        List<Address> list = geocoder.getFromLocation(
                                loc.getLatitude(), loc.getLongitude(), 1);
                        // An empty result leaves the address text as it was, so a first fix with
                        // no known address keeps the buttons waiting.
                        if (!list.isEmpty()) {
                            Address DirCalle = list.get(0);
                            txvGeoreferencia.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Only the first address line of the result is shown.
                                    txvGeoreferencia.setText(DirCalle.getAddressLine(0));
                                }
                            });
                        }
                    } catch (IOException e) {
                        // An I/O failure, such as the lookup service being unreachable, also
                        // leaves the text unchanged.
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        handler.removeCallbacksAndMessages(null); //el coloreado pendiente no corre sobre una vista destruida
        // Unregisters the listener from both providers so that no further fix reaches this
        // fragment once its view is gone.
        if (Local != null) ((LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE)).removeUpdates(Local);
        // The cursors close before the database that owns them; the handler was cleared above, so
        // the delayed colouring cannot read a closed cursor.
        consultaAdultoMayor.close();
        consultaNegocio.close();
        consultaVehiculo.close();
        consultaRosa.close();
        BD.close();
    }

}
