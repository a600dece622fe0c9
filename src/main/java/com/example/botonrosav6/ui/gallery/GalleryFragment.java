/*
 * Manages four buttons, each tied to a local SQLite table: contactoAdulto, contactoNegocio,
 * contactoVehiculo and contactoRosa. cargarControles colours each button whose table has rows.
 * When exactly two tables have data, it disables the other two buttons. Tapping a button stores
 * its number in boton and opens an options dialog. "Actualizar" opens the matching data-entry
 * activity; "Eliminar" records the target in vaciarBoton and asks for confirmation, which clears
 * the local rows, sends a delete request to the server and returns to MainActivity. The database
 * and cursors opened while building the view are closed in onDestroyView.
 */
package com.example.botonrosav6.ui.gallery;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.botonrosav6.DatosAdultoMayorActivity;
import com.example.botonrosav6.DatosBotonRosaActivity;
import com.example.botonrosav6.DatosNegocioActivity;
import com.example.botonrosav6.DatosVehiculoActivity;
import com.example.botonrosav6.MainActivity;
import com.example.botonrosav6.R;
import com.example.botonrosav6.SQLite;
import com.example.botonrosav6.databinding.FragmentGalleryBinding;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

public class GalleryFragment extends Fragment {

    private GalleryViewModel galleryViewModel;
    private FragmentGalleryBinding binding;

     Button bttNegocios,bttAdultos, bttVehiculos, bttRosa;
     /**
      * Opened in cargarControles only to test whether each table has rows, and closed in
      * onDestroyView.
      */
     Cursor consultaAdultoMayor, consultaNegocio, consultaVehiculo, consultaRosa;
     SQLiteDatabase BD;
     /**
      * Each holds a fixed tag when its table has rows and "" otherwise; only the two-configured
      * check reads them.
      */
     String btt1="", btt2="", btt3="",btt4="";
     /**
      * Counts configured tables; cargarControles starts it again from 0 on every call.
      */
     int contador=0;
     /**
      * User name read from the "Datos Usuario" preferences under "usuario", or "" if it was never
      * stored; it identifies the user in the server delete request.
      */
     String alias;
     private AsyncHttpClient cliente;
     private SharedPreferences prefs;
     View root;

     /**
      * 1 = adult, 2 = business, 3 = vehicle, 4 = pink button. The click listeners set it before
      * the options dialog opens, and the dialog reads it when an option is chosen.
      */
     int boton;
     /**
      * Tells the confirmation dialog which table to clear; it holds "Adulto", "Negocio",
      * "Vehiculo" or "Rosa".
      */
     String vaciarBoton;
     SQLite sqLite;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        galleryViewModel =
                new ViewModelProvider(this).get(GalleryViewModel.class);

        binding = FragmentGalleryBinding.inflate(inflater, container, false);
        root = binding.getRoot();
        // Two helper instances are created. BD runs the raw queries and deletes, while sqLite
        // supplies the eliminar methods. onDestroyView closes both.
        BD = new SQLite(getContext()).getWritableDatabase();
        sqLite = new SQLite(getContext());
        prefs = getActivity().getSharedPreferences("Datos Usuario", Context.MODE_PRIVATE);
        alias = prefs.getString("usuario", "");

        // Must run before the listeners are attached, because it is what assigns the four button
        // fields.
        cargarControles();


        bttAdultos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            boton=1;
                mostrarDialogOpciones();
            }
        });

        bttNegocios.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boton=2;
                mostrarDialogOpciones();
            }
        });

        bttVehiculos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boton=3;
                mostrarDialogOpciones();
            }
        });

        bttRosa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boton=4;
                mostrarDialogOpciones();
            }
        });

        return root;

    }

    private void cargarControles() {
        // Created here and used later by eliminarDatosServidor.
        cliente = new AsyncHttpClient();
        cliente.setURLEncodingEnabled(false); //los valores ya van codificados
        bttAdultos = root.findViewById(R.id.bttAdulto);
        bttNegocios = root.findViewById(R.id.bttNegocio);
        bttVehiculos = root.findViewById(R.id.bttVehiculo);
        bttRosa = root.findViewById(R.id.bttRosa);

        // Every button starts grey with black text, so only the tables found to have rows get
        // their colour below.
        bttAdultos.setBackgroundColor(Color.parseColor("#CDBDB9"));//gris
        bttNegocios.setBackgroundColor(Color.parseColor("#CDBDB9"));
        bttVehiculos.setBackgroundColor(Color.parseColor("#CDBDB9"));
        bttRosa.setBackgroundColor(Color.parseColor("#CDBDB9"));

        bttAdultos.setTextColor((Color.BLACK));
        bttNegocios.setTextColor((Color.BLACK));
        bttVehiculos.setTextColor((Color.BLACK));
        bttRosa.setTextColor((Color.BLACK));

        // moveToFirst returns false on an empty table, so each query only answers whether any row
        // exists.
        consultaAdultoMayor = BD.rawQuery("SELECT * FROM contactoAdulto",null);
        consultaNegocio = BD.rawQuery("SELECT * FROM contactoNegocio",null);
        consultaVehiculo = BD.rawQuery("SELECT * FROM contactoVehiculo",null);
        consultaRosa = BD.rawQuery("SELECT * FROM contactoRosa",null);


        // Resetting the counter and tags means a repeated call counts from scratch instead of
        // adding to earlier results.
        contador = 0; btt1 = ""; btt2 = ""; btt3 = ""; btt4 = "";
        if(consultaAdultoMayor.moveToFirst()){
            contador++;
            bttAdultos.setBackgroundColor(Color.parseColor("#448AFF"));//Datos Adulto mayor
            btt1 = "adulto";

        }

        if(consultaNegocio.moveToFirst()){
            contador++;
            bttNegocios.setBackgroundColor(Color.parseColor("#4CAF50"));//Negocio
            btt2 = "negocio";
        }

        if(consultaVehiculo.moveToFirst()){
            contador++;
            bttVehiculos.setBackgroundColor(Color.parseColor("#FFC107"));//Vehiculo
            btt3 = "vehiculo";
        }

        if(consultaRosa.moveToFirst()){
            contador++;
            bttRosa.setBackgroundColor(Color.parseColor("#E91E63"));//Datos Boton rosa
            btt4 = "rosa";
        }

        // Example: contactoAdulto and contactoRosa have rows, so contador = 2 while btt2 and btt3
        // stay "". The business and vehicle buttons are then disabled and greyed. With 0, 1, 3 or
        // 4 tables configured, no button is disabled.
        if(contador==2){

            if(btt1.equals("")){
                bttAdultos.setEnabled(false);
                bttAdultos.setBackgroundColor(Color.parseColor("#FF53534F"));//Datos Adulto mayor
                bttAdultos.setTextColor(getResources().getColor(R.color.text));
            }

            if(btt2.equals("")){
                bttNegocios.setEnabled(false);
                bttNegocios.setBackgroundColor(Color.parseColor("#FF53534F"));//Negocio
                bttNegocios.setTextColor(getResources().getColor(R.color.text));
            }

            if(btt3.equals("")){
                bttVehiculos.setEnabled(false);
                bttVehiculos.setBackgroundColor(Color.parseColor("#FF53534F"));//Vehiculo
                bttVehiculos.setTextColor(getResources().getColor(R.color.text));
            }

            if(btt4.equals("")){
                bttRosa.setEnabled(false);
                bttRosa.setBackgroundColor(Color.parseColor("#FF53534F"));//Datos Boton rosa
                bttRosa.setTextColor(getResources().getColor(R.color.text));
            }

        }
    }

    private void mostrarDialogOpciones() {

        // Branches compare the chosen item's text against these labels, so renaming a label here
        // also requires changing the comparisons below.
        final CharSequence[] opciones = {"Actualizar","Eliminar", "Cancelar"};
        final android.app.AlertDialog.Builder alertOpciones = new android.app.AlertDialog.Builder(getContext());
        alertOpciones.setTitle("Elige una Opción");
        alertOpciones.setItems(opciones, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // Chooses the activity from boton; if boton matches none of 1 to 4, nothing
                // happens.
                if(opciones[i].equals("Actualizar")){
                    if(boton==1){
                        intentAdulto();
                    }
                    if(boton==2){
                        intentNegocio();
                    }
                    if(boton==3){
                        intentVehiculo();
                    }
                    if(boton==4){
                        intentRosa();
                    }
                }else{
                    // Only sets the target and opens a second confirmation; nothing is deleted
                    // until the user answers "Si" there.
                    if(opciones[i].equals("Eliminar")){
                        if(boton==1){
                            vaciarBoton="Adulto";
                            alertaSeguro();

                        }
                        if(boton==2){
                            vaciarBoton="Negocio";
                            alertaSeguro();
                        }
                        if(boton==3){
                            vaciarBoton="Vehiculo";
                            alertaSeguro();
                        }
                        if(boton==4){
                            vaciarBoton="Rosa";
                            alertaSeguro();
                        }

                    }else{
                        // "Cancelar" is the only remaining option and just closes the list.
                        dialogInterface.dismiss();
                    }
                }

            }
        });

        alertOpciones.show();
    }

    /**
     * Confirms a deletion for the button named in vaciarBoton. On "Si", each branch removes that
     * button's botonFisico rows, empties its contact table, calls the helper's matching eliminar
     * method and asks the server to delete the same data type.
     */
    private void alertaSeguro(){

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        builder.setMessage("¿Esta seguro de eliminar los datos de este botón?");

        builder.setPositiveButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if(vaciarBoton.equals("Adulto")){
                    // The botonFisico rows point at a configured button by table name, so the
                    // table's own name is used as the filter value.
                    BD.execSQL("DELETE FROM botonFisico WHERE botonConfigurado = '" + "contactoAdulto" + "'");
                    // "WHERE 1" matches every row, emptying the table.
                    BD.execSQL("DELETE FROM contactoAdulto WHERE 1");
                    sqLite.eliminarAdultos("contactoAdulto");
                    eliminarDatosServidor("DatoAdulto");
                }

                if(vaciarBoton.equals("Negocio")){
                    BD.execSQL("DELETE FROM botonFisico WHERE botonConfigurado = '" + "contactoNegocio" + "'");
                    BD.execSQL("DELETE FROM contactoNegocio WHERE 1");
                    sqLite.eliminarNegocio("contactoNegocio");
                    eliminarDatosServidor("DatoNegocio");
                }

                if(vaciarBoton.equals("Vehiculo")){
                    BD.execSQL("DELETE FROM botonFisico WHERE botonConfigurado = '" + "contactoVehiculo" + "'");
                    BD.execSQL("DELETE FROM contactoVehiculo WHERE 1");
                    sqLite.eliminarVehiculo("contactoVehiculo");
                    eliminarDatosServidor("DatoVehiculo");
                }

                if(vaciarBoton.equals("Rosa")){
                    BD.execSQL("DELETE FROM botonFisico WHERE botonConfigurado = '" + "contactoRosa" + "'");
                    BD.execSQL("DELETE FROM contactoRosa WHERE 1");
                    sqLite.eliminarRosa("contactoRosa");
                    eliminarDatosServidor("DatoBotonRosa");
                }

              // Runs after any "Si", without waiting for the server reply, so the success message
              // appears before the server has answered.
              intentMain();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // "No" leaves all data untouched.
                dialog.cancel();
            }
        });

        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Sends a GET request to the base URL from R.string.url plus eliminarDatos.php, passing the
     * alias and a fixed type name such as "DatoAdulto". The type names contain only letters, so
     * they need no encoding.
     */
    private void eliminarDatosServidor(String tipoDato) {
        String url = getString(R.string.url) + "eliminarDatos.php?idAlias=" + Uri.encode(alias) + "&tipoDato=" + tipoDato;
        // The alias is encoded here, so the client does not encode the URL again; for alias
        // "ana perez" the query holds idAlias=ana%20perez.
        Log.e("Url", ""+url);
        // The request runs asynchronously; its callbacks arrive after this method and after
        // intentMain have already returned.
        cliente.get(url, new AsyncHttpResponseHandler() {



            @Override
            public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
                // Feedback appears on HTTP 200 and on failures; other success codes show nothing.
                if(statusCode==200){
                    Toast.makeText(getContext(), "Eliminado en el servidor correctamente", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody, Throwable error) {
                // Every failure shows the same message, whatever the status code or error.
                Toast.makeText(getContext(), "Error al eliminar en el servidor", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Called once the local deletes are done; it reports success and returns to MainActivity.
     */
    private void intentMain() {
        Toast.makeText(getContext(), "Se Eliminaron correctamente", Toast.LENGTH_SHORT).show();
        Intent i = new Intent(getContext(), MainActivity.class);
        startActivity(i);
    }

    /**
     * Opens the adult data-entry screen; the three methods below do the same for the business,
     * vehicle and pink-button screens.
     */
    private void intentAdulto() {

        Intent i = new Intent(getContext(), DatosAdultoMayorActivity.class);
        startActivity(i);
    }

    private void intentNegocio() {
        Intent i = new Intent(getContext(), DatosNegocioActivity.class);
        startActivity(i);
    }

    private void intentVehiculo() {
        Intent i = new Intent(getContext(), DatosVehiculoActivity.class);
        startActivity(i);
    }

    private void intentRosa() {
        Intent i = new Intent(getContext(), DatosBotonRosaActivity.class);
        startActivity(i);
    }

    /**
     * Closes the four cursors, then the database they came from, then the second helper. Each
     * onCreateView opens a fresh set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        consultaAdultoMayor.close();
        consultaNegocio.close();
        consultaVehiculo.close();
        consultaRosa.close();
        BD.close();
        sqLite.close();
    }
}
