/*
 * Drives the four Datos… screens and the drawer's buttons screen with Robolectric against the test
 * server from PruebaConServidor. Each test checks what a flow writes to the local tables, what the
 * server later returns, and what a reopened screen shows. Every test starts as the logged-in user
 * set up by the @Before method. Helpers build activities, fill or read their EditText fields
 * through the id arrays, and press save or cancel, expecting MainActivity to be started next.
 * Checks that depend on the server's copy poll with esperar, because that copy can arrive after
 * the save returns.
 */
package com.example.botonrosav6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Button configuration jobs: the four Datos… screens and the buttons' screen. */
public class BotonesTest extends PruebaConServidor {

    /**
     * Field ids in the same order as the columns of a contactoAdulto row read by filas, so a
     * llenar value list, a stored row and a leer index line up; index 2 is the allergy field and
     * index 6 the third contact.
     */
    private static final int[] ADULTO = {R.id.edtNombreAdulto, R.id.edtEnfermedadAdulto, R.id.edtAlergiaAdulto, R.id.edtMensaje,
            R.id.edtContactoUno, R.id.edtContactoDos, R.id.edtContactoTres, R.id.edtContactoCuatro, R.id.edtContactoCinco};
    /**
     * Eleven business fields in stored column order; index 4 is the reference field that the
     * server reply and the reopened screen are checked against.
     */
    private static final int[] NEGOCIO = {R.id.edtNombreNegocio, R.id.edtEncargado, R.id.edtDireccion, R.id.edtGeoreferencia,
            R.id.edtReferencia, R.id.edtmensajeNegocio, R.id.edtContactoUnoNegocio, R.id.edtContactoDosNegocio,
            R.id.edtContactoTresNegocio, R.id.edtContactoCuatroNegocio, R.id.edtContactoCincoNegocio};
    /**
     * Fifteen vehicle fields: the three drivers come first, then brand through plates at indexes 3
     * to 8, which is why a test takes subList(3, 9) of the stored row.
     */
    private static final int[] VEHICULO = {R.id.edtChoferUno, R.id.edtChoferDos, R.id.edtChoferTres, R.id.edtMarca, R.id.edtModelo,
            R.id.edtColor, R.id.edtAnio, R.id.edtNumeroSerie, R.id.edtPlacas, R.id.edtMensajeVehiculo, R.id.edtContactoUnoVehiculo,
            R.id.edtContactoDosVehiculo, R.id.edtContactoTresVehiculo, R.id.edtContactoCuatroVehiculo, R.id.edtContactoCincoVehiculo};
    /**
     * Seven pink-button fields: the distinguishing mark, the message and then five contacts,
     * matching the contactoRosa row order.
     */
    private static final int[] ROSA = {R.id.edtSenaParticular, R.id.edtMensajeRosa, R.id.edtContactoUnoRosa, R.id.edtContactoDosRosa,
            R.id.edtContactoTresRosa, R.id.edtContactoCuatroRosa, R.id.edtContactoCincoRosa};

    /**
     * Runs before each test: it creates the account on the test server and stores its name under
     * "usuario" in preferences, where the screens read the logged-in user for their requests.
     */
    @Before
    public void usuario() {
        cuenta("ana", "ana@correo.mx", "SECRETA", "");
        preferencias().edit().putString("usuario", "ana").apply();
    }

    /**
     * Overwrites every field in campos and writes "" past the end of valores, so text loaded from
     * an earlier save never survives; with ADULTO and four values, all five contact fields end up
     * empty.
     */
    private static void llenar(Activity actividad, int[] campos, String... valores) {
        for (int i = 0; i < campos.length; i++) {
            ((EditText) actividad.findViewById(campos[i])).setText(i < valores.length ? valores[i] : "");
        }
    }

    /**
     * Returns each field's current text in campos order, so the indexes follow the arrays above.
     */
    private static String[] leer(Activity actividad, int[] campos) {
        String[] valores = new String[campos.length];
        for (int i = 0; i < campos.length; i++) {
            valores[i] = ((EditText) actividad.findViewById(campos[i])).getText().toString();
        }
        return valores;
    }

    /** MainActivity with its drawer's buttons' screen (GalleryFragment) shown. */
    private static MainActivity pantallaDeBotones() {
        MainActivity main = abrir(MainActivity.class);
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        // Idling lets the navigation's fragment transaction run, so the buttons are in the view
        // tree before the caller looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** MainActivity → the buttons' screen → the given button → Actualizar: the screen it opens. */
    private static <T extends Activity> T desdeBotones(int boton, Class<T> clase) {
        MainActivity main = pantallaDeBotones();
        // A click opens a list dialog whose item 0 must be Actualizar; choosing it starts the data
        // screen.
        main.findViewById(boton).performClick();
        assertEquals("Actualizar", ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter().getItem(0).toString());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The screen is built from the intent that siguiente returns, so any extras the buttons
        // screen put on it reach the new activity.
        return Robolectric.buildActivity(clase, siguiente(main, clase)).setup().get();
    }

    private static <T extends Activity> T abrir(Class<T> clase) {
        return Robolectric.buildActivity(clase).setup().get();
    }

    private static void guardar(Activity actividad, int boton) {
        // Save must start MainActivity and finish the data screen; a failed validation would stop
        // the flow here instead.
        actividad.findViewById(boton).performClick();
        siguiente(actividad, MainActivity.class);
        assertTrue(actividad.isFinishing());
    }

    private static void elegirBoton(Activity actividad, int posicion) {
        Spinner spinner = actividad.findViewById(R.id.spnBtn);
        spinner.setSelection(posicion);
        // Idling lets the spinner's posted selection callback run before any field is filled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adultoMayorSeGuardaEnLaTablaElBotonYElServidorYSeVuelveAMostrar() {
        DatosAdultoMayorActivity datos = desdeBotones(R.id.bttAdulto, DatosAdultoMayorActivity.class);
        // On an account with no saved buttons, the screen first asks whether a physical button
        // exists; answering yes must reveal the selector layout.
        assertEquals("¿CUENTA CON BOTÓN FÍSICO?", mensaje(ultimoDialogo()));
        pulsar(DialogInterface.BUTTON_POSITIVE);
        assertEquals(View.VISIBLE, datos.findViewById(R.id.lnrBotonFisico).getVisibility());
        // With no button taken, position 1 is expected to store button id 2, as the botonFisico
        // row below shows.
        elegirBoton(datos, 1);
        llenar(datos, ADULTO, "José", "Diabetes", "Penicilina", "Necesito ayuda", "+52 55 1111 2222", "", "5533334444");
        guardar(datos, R.id.bttGuardarDatosAdulto);

        // The first contact is stored with its +52 prefix and its spaces removed, and the unfilled
        // contacts are stored as empty strings.
        assertEquals(List.of(List.of("José", "Diabetes", "Penicilina", "Necesito ayuda", "5511112222", "", "5533334444", "", "")),
                filas("contactoAdulto"));
        assertEquals(List.of(List.of("2", "contactoAdulto")), filas("botonFisico"));
        // Polls until the server's reply carries the selected button, then checks the name that
        // arrived with it.
        esperar(() -> pedir("llenarDatoAdultoMayor.php?usuario=ana").contains("\"botonSeleccionado\":\"2\""));
        assertTrue(pedir("llenarDatoAdultoMayor.php?usuario=ana").contains("\"nombre\":\"José\""));

        // A fresh instance must restore from local storage both the selector's visibility and the
        // saved fields.
        DatosAdultoMayorActivity otraVez = abrir(DatosAdultoMayorActivity.class);
        assertEquals(View.VISIBLE, otraVez.findViewById(R.id.lnrBotonFisico).getVisibility());
        assertEquals("Penicilina", leer(otraVez, ADULTO)[2]);
        assertEquals("5533334444", leer(otraVez, ADULTO)[6]);
    }

    @Test
    public void conUnBotonYaGuardadoSeMuestraElSelectorYSeEligeElOtro() {
        // Registering button 2 beforehand makes this screen show the selector at once, with no
        // yes/no question; position 1 is then expected to mean button 1.
        new SQLite(RuntimeEnvironment.getApplication()).agregarTipoBoton(2, "contactoAdulto");
        DatosNegocioActivity datos = desdeBotones(R.id.bttNegocio, DatosNegocioActivity.class);
        assertEquals(View.VISIBLE, datos.findViewById(R.id.lnrBotonFisico).getVisibility());
        elegirBoton(datos, 1);
        llenar(datos, NEGOCIO, "Tienda Sol", "Luis", "Calle 5", "https://mapa", "Esquina", "Asalto", "", "5544445555");
        guardar(datos, R.id.bttGuardarDatosNegocio);

        assertEquals(List.of("Tienda Sol", "Luis", "Calle 5", "https://mapa", "Esquina", "Asalto", "", "5544445555", "", "", ""),
                filas("contactoNegocio").get(0));
        // Uses contains rather than equality, because the table also holds the pre-registered
        // button 2 row.
        assertTrue(filas("botonFisico").contains(List.of("1", "contactoNegocio")));
        esperar(() -> pedir("llenarDatoNegocio.php?usuario=ana").contains("\"referencias\":\"Esquina\""));
        assertEquals("Esquina", leer(abrir(DatosNegocioActivity.class), NEGOCIO)[4]);
    }

    @Test
    public void vehiculoGuardaMarcaModeloAnioYSerieEnSuLugar() {
        DatosVehiculoActivity datos = desdeBotones(R.id.bttVehiculo, DatosVehiculoActivity.class);
        // Answers no to the physical-button question, so the save goes ahead without a selector
        // choice.
        pulsar(DialogInterface.BUTTON_NEGATIVE);
        llenar(datos, VEHICULO, "Pedro", "", "", "Nissan", "Versa", "Rojo", "2019", "SER123", "abc123", "Me roban", "5566667777");
        guardar(datos, R.id.bttGuardarDatosVehiculo);

        List<String> fila = filas("contactoVehiculo").get(0);
        // Columns 3 to 8 hold brand through plates; the plate typed in lower case is expected to
        // be stored upper-cased.
        assertEquals(List.of("Nissan", "Versa", "Rojo", "2019", "SER123", "ABC123"), fila.subList(3, 9));
        esperar(() -> pedir("llenarDatoVehiculo.php?usuario=ana").contains("\"marca\":\"Nissan\""));
        // Reopening checks that the loaded values land in their own fields and are not shifted by
        // one.
        String[] mostrados = leer(abrir(DatosVehiculoActivity.class), VEHICULO);
        assertEquals("Nissan", mostrados[3]);
        assertEquals("Versa", mostrados[4]);
        assertEquals("SER123", mostrados[7]);
    }

    @Test
    public void sinRespuestaDelServidorElVehiculoQuedaGuardadoYSeAvisa() {
        // With the server stopped, the local row must still be written, and a toast appears once
        // the failed request reports back.
        servidor.detener();
        DatosVehiculoActivity datos = abrir(DatosVehiculoActivity.class);
        llenar(datos, VEHICULO, "Pedro", "", "", "Nissan", "Versa", "Rojo", "2019", "SER123", "abc123", "Me roban", "5566667777");
        guardar(datos, R.id.bttGuardarDatosVehiculo);
        esperar(() -> ShadowToast.showedToast("Error al guardar en el servidor"));
        assertEquals(1, filas("contactoVehiculo").size());
    }

    @Test
    public void botonRosaSinConfigurarSeAbreDesdeInicioYSeGuardaReemplazando() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_CONTACTS, Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = abrir(MainActivity.class);
        // With no pink button configured, the main screen's pink button asks whether to configure
        // it, and a yes starts DatosBotonRosaActivity.
        main.findViewById(R.id.bttBotonRosa).performClick();
        assertEquals("¿Desea configurar botón?", mensaje(ultimoDialogo()));
        pulsar(DialogInterface.BUTTON_POSITIVE);
        Intent intent = siguiente(main, DatosBotonRosaActivity.class);

        DatosBotonRosaActivity datos = Robolectric.buildActivity(DatosBotonRosaActivity.class, intent).setup().get();
        // Answers yes to the new screen's physical-button question; spinner position 0 is expected
        // to be button 1.
        pulsar(DialogInterface.BUTTON_POSITIVE);
        elegirBoton(datos, 0);
        llenar(datos, ROSA, "Lunar en la mejilla", "Auxilio", "5588889999");
        guardar(datos, R.id.bttGuardarDatosBR);
        // A second save from a fresh screen must replace the first: one contactoRosa row with the
        // new mark, and button 1 still as the first botonFisico row.
        llenar(datos = abrir(DatosBotonRosaActivity.class), ROSA, "Tatuaje", "Auxilio", "5588889999");
        guardar(datos, R.id.bttGuardarDatosBR);

        assertEquals(List.of(List.of("Tatuaje", "Auxilio", "5588889999", "", "", "", "")), filas("contactoRosa"));
        assertEquals(List.of("1", "contactoRosa"), filas("botonFisico").get(0));
        esperar(() -> pedir("llenarDatoBotonRosa.php?usuario=ana").contains("Tatuaje"));
    }

    @Test
    public void unCampoObligatorioVacioNoGuardaNadaYMarcaElError() {
        // Each screen leaves one required field empty; adult, vehicle and pink report it as an
        // error on a field, while business shows a toast.
        DatosAdultoMayorActivity adulto = abrir(DatosAdultoMayorActivity.class);
        llenar(adulto, ADULTO, "José", "Diabetes", "Penicilina", "Ayuda");
        adulto.findViewById(R.id.bttGuardarDatosAdulto).performClick();
        assertEquals("Ingresa almenos un contacto de emergencia", ((TextView) adulto.findViewById(R.id.edtContactoUno)).getError());

        DatosNegocioActivity negocio = abrir(DatosNegocioActivity.class);
        llenar(negocio, NEGOCIO, "Tienda", "Luis", "Calle", "https://mapa", "Esquina", "Asalto");
        negocio.findViewById(R.id.bttGuardarDatosNegocio).performClick();
        assertEquals("Ingrese almenos un contacto de emergencia", ShadowToast.getTextOfLatestToast());

        DatosVehiculoActivity vehiculo = abrir(DatosVehiculoActivity.class);
        llenar(vehiculo, VEHICULO, "", "", "", "Nissan", "Versa", "Rojo", "2019", "S1", "P1", "Ayuda", "5511112222");
        vehiculo.findViewById(R.id.bttGuardarDatosVehiculo).performClick();
        assertEquals("Ingrese almenos un chofer", ((TextView) vehiculo.findViewById(R.id.edtChoferUno)).getError().toString());

        DatosBotonRosaActivity rosa = abrir(DatosBotonRosaActivity.class);
        llenar(rosa, ROSA, "Lunar", "", "5511112222");
        rosa.findViewById(R.id.bttGuardarDatosBR).performClick();
        assertEquals("Dato obligatorio", ((TextView) rosa.findViewById(R.id.edtMensajeRosa)).getError().toString());

        // No table may have gained a row and no screen may have finished, since a failed check
        // keeps the user on the form.
        for (String tabla : new String[]{"contactoAdulto", "contactoNegocio", "contactoVehiculo", "contactoRosa", "botonFisico"}) {
            assertTrue(tabla, filas(tabla).isEmpty());
        }
        assertFalse(adulto.isFinishing() || negocio.isFinishing() || vehiculo.isFinishing() || rosa.isFinishing());
    }

    /** The contacts app's answer to a pick: the phone number of the row the picker returned. */
    public static class Contactos extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Answers every query with one row whose number is "55 " plus the URI's last segment, so a
         * pick of row 301 should put 55 301 into the field.
         */
        @Override public Cursor query(Uri uri, String[] columnas, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"55 " + uri.getLastPathSegment()});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Clicks the add-contact button, checks that a phone-type ACTION_PICK was started for a
     * result, returns a phone data URI for row fila, and expects the field to show the provider's
     * number.
     */
    private static void elegirContacto(Activity actividad, int boton, int campo, String fila) {
        actividad.findViewById(boton).performClick();
        Intent pedido = shadowOf(actividad).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pedido.getAction());
        assertEquals(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE, pedido.getType());
        shadowOf(actividad).receiveResult(pedido, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/phones/" + fila)));
        assertEquals("55 " + fila, ((EditText) actividad.findViewById(campo)).getText().toString());
    }

    @Test
    public void unContactoElegidoLlegaAlCampoDeSuBoton() {
        // Registers the provider under the contacts authority, so each screen's lookup of the
        // picked URI is answered by Contactos.
        ShadowContentResolver.registerProviderInternal("com.android.contacts", new Contactos());
        elegirContacto(abrir(DatosAdultoMayorActivity.class), R.id.bttAgregarContactoTres, R.id.edtContactoTres, "301");
        elegirContacto(abrir(DatosNegocioActivity.class), R.id.bttAgregarContactoCincoNegocio, R.id.edtContactoCincoNegocio, "502");
        elegirContacto(abrir(DatosVehiculoActivity.class), R.id.bttAgregarContactoUnoVehiculo, R.id.edtContactoUnoVehiculo, "103");
        elegirContacto(abrir(DatosBotonRosaActivity.class), R.id.bttAgregarContactoCuatroRosa, R.id.edtContactoCuatroRosa, "404");
    }

    @Test
    public void buscarReferenciaPoneElEnlaceDelMapaDeLaUbicacion() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<DatosNegocioActivity> controlador = Robolectric.buildActivity(DatosNegocioActivity.class).setup();
        DatosNegocioActivity datos = controlador.get();
        LocationManager ubicacion = datos.getSystemService(LocationManager.class);
        // With GPS enabled, the first click is expected to start listening for updates;
        // simulateLocation then delivers a fix to that listener.
        shadowOf(ubicacion).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        datos.findViewById(R.id.bttBuscarReferencia).performClick();
        Location fijo = new Location(LocationManager.GPS_PROVIDER);
        fijo.setLatitude(19.4326);
        fijo.setLongitude(-99.1332);
        shadowOf(ubicacion).simulateLocation(fijo);
        shadowOf(Looper.getMainLooper()).idle();

        // The second click comes after a fix has arrived and fills the reference field with a map
        // search link built from its latitude and longitude.
        datos.findViewById(R.id.bttBuscarReferencia).performClick();
        assertEquals("https://www.google.com/maps/search/?api=1&query=19.4326,-99.1332",
                ((EditText) datos.findViewById(R.id.edtGeoreferencia)).getText().toString());
        // The HashSet merges repeated registrations of the same listener, so after two clicks
        // exactly one distinct listener may remain.
        assertEquals(1, new java.util.HashSet<>(shadowOf(ubicacion).getLocationUpdateListeners()).size());
        // Tearing the activity down must unregister that listener.
        controlador.pause().stop().destroy();
        assertTrue(shadowOf(ubicacion).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void cancelarVuelveAlMenuPrincipal() {
        // Each pair holds an index into clases and that screen's cancel button id.
        int[][] pantallas = {{0, R.id.bttCancelarDatosAdulto}, {1, R.id.bttCancelarDatosNegocio},
                {2, R.id.bttCancelarDatosVehiculo}, {3, R.id.bttCancelarBR}};
        Class<?>[] clases = {DatosAdultoMayorActivity.class, DatosNegocioActivity.class, DatosVehiculoActivity.class,
                DatosBotonRosaActivity.class};
        for (int[] pantalla : pantallas) {
            @SuppressWarnings("unchecked")
            Activity datos = abrir((Class<Activity>) clases[pantalla[0]]);
            datos.findViewById(pantalla[1]).performClick();
            siguiente(datos, MainActivity.class);
            assertTrue(datos.isFinishing());
        }
        // Cancelling must not leave any button registration behind.
        assertTrue(filas("botonFisico").isEmpty());
    }

    private static int colorDeFondo(View boton) {
        // Assumes the background is a ColorDrawable; any other drawable makes the cast throw.
        return ((ColorDrawable) boton.getBackground()).getColor();
    }

    @Test
    public void laPantallaDeBotonesColoreaDeshabilitaYActualiza() {
        SQLite bd = new SQLite(RuntimeEnvironment.getApplication());
        // Adult and vehicle data are saved locally with no botonFisico rows.
        bd.agregarAdultos("José", "", "", "Ayuda", "5511112222", "", "", "", "");
        bd.agregarVehiculo("Pedro", "", "", "Nissan", "Versa", "Rojo", "2019", "S1", "P1", "Ayuda", "5511112222", "", "", "", "");
        MainActivity main = pantallaDeBotones();

        // The saved adult and vehicle buttons get their own background colours and stay enabled,
        // while the business and pink buttons are expected to be disabled.
        assertEquals(0xFF448AFF, colorDeFondo(main.findViewById(R.id.bttAdulto)));
        assertEquals(0xFFFFC107, colorDeFondo(main.findViewById(R.id.bttVehiculo)));
        assertFalse(main.findViewById(R.id.bttNegocio).isEnabled());
        assertFalse(main.findViewById(R.id.bttRosa).isEnabled());
        assertTrue(main.findViewById(R.id.bttAdulto).isEnabled());

        androidx.fragment.app.Fragment botones = main.getSupportFragmentManager().findFragmentById(R.id.contenedor);
        // Detaching and reattaching rebuilds the fragment's view, so the disabled state must be
        // worked out again from stored data and not carried over from the old view.
        main.getSupportFragmentManager().beginTransaction().detach(botones).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(botones).commitNow();
        assertFalse(main.findViewById(R.id.bttNegocio).isEnabled());
    }

    /**
     * Saves adult data on button 1 and pink data on button 2 locally, and the adult record on the
     * server. It then opens the adult button's list, takes item 1 and answers the delete
     * confirmation with respuesta.
     */
    private MainActivity eliminarDesdeBotones(int respuesta) {
        SQLite bd = new SQLite(RuntimeEnvironment.getApplication());
        bd.agregarAdultos("José", "", "", "Ayuda", "5511112222", "", "", "", "");
        bd.agregarTipoBoton(1, "contactoAdulto");
        bd.agregarRosa("Lunar", "Auxilio", "5511112222", "", "", "", "");
        bd.agregarTipoBoton(2, "contactoRosa");
        pedir("datoAdultoMayor.php?alias=ana&nombre=Jos%C3%A9&idBoton=1&botonConfigurado=contactoAdulto");
        MainActivity main = pantallaDeBotones();
        main.findViewById(R.id.bttAdulto).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("¿Esta seguro de eliminar los datos de este botón?", mensaje(ultimoDialogo()));
        pulsar(respuesta);
        return main;
    }

    @Test
    public void eliminarVaciaElBotonAquiYEnElServidor() {
        MainActivity main = eliminarDesdeBotones(DialogInterface.BUTTON_POSITIVE);
        // A yes restarts MainActivity; the adult row and its button registration are removed,
        // while the pink button's rows stay.
        siguiente(main, MainActivity.class);
        assertTrue(filas("contactoAdulto").isEmpty());
        assertEquals(List.of(List.of("2", "contactoRosa")), filas("botonFisico"));
        assertEquals(1, filas("contactoRosa").size());
        // Polls until the server's adult reply is empty, showing that the server-side delete went
        // through.
        esperar(() -> pedir("llenarDatoAdultoMayor.php?usuario=ana").isEmpty());
    }

    @Test
    public void noEliminarNoCambiaNada() {
        // A no must leave both local tables and the server record untouched.
        eliminarDesdeBotones(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, filas("contactoAdulto").size());
        assertEquals(2, filas("botonFisico").size());
        assertFalse(pedir("llenarDatoAdultoMayor.php?usuario=ana").isEmpty());
    }
}
