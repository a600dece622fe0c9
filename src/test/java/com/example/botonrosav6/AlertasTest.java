/*
 * Runs alert tests under Robolectric against the test server that PruebaConServidor provides. Each
 * test starts from the same setup: the account "ana" stored in the preferences, the permissions
 * granted, the GPS and network providers on, Bluetooth LE available, and the SMS records cleared.
 * The local database maps button 1 to an adult profile and button 2 to a pink profile. Positions
 * come in through ubicar, and beacon sightings come from baliza through
 * ServicioMayor.didRangeBeaconsInRegion. Results are read from the shadow SmsManager, the latest
 * toast, and the server's recorded alerts and accounts. Every test swaps the geocoder for
 * GeocoderConCalle.
 */
package com.example.botonrosav6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Alert jobs: the home screen's buttons, the beacon service and the device-change request. */
@Config(shadows = AlertasTest.GeocoderConCalle.class)
public class AlertasTest extends PruebaConServidor {

    /** The host's geocoder, answering one street address for any position. */
    @Implements(Geocoder.class)
    public static class GeocoderConCalle {
        /**
         * This field is volatile because the geocoder may run on a worker thread while the test
         * thread reads the value.
         */
        static volatile boolean enElHiloPrincipal;

        @Implementation
        protected List<Address> getFromLocation(double latitud, double longitud, int maximo) {
            // This records which thread the geocoding ran on. The first test sets the flag to true
            // beforehand and expects false afterwards.
            enElHiloPrincipal = Looper.getMainLooper().isCurrentThread();
            Address direccion = new Address(Locale.getDefault());
            direccion.setAddressLine(0, "Av. Reforma 1");
            // It returns one address whatever the coordinates or maximo are.
            return List.of(direccion);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowSmsManager sms;

    @Before
    public void telefono() {
        // The password is stored uppercase, which is what InicioSesionActivity sends when
        // "secreta" is typed.
        cuenta("ana", "ana@correo.mx", "SECRETA", "");
        // The stored user is what the service falls back to when it restarts without an intent, as
        // the restart test checks.
        preferencias().edit().putString("usuario", "ana").apply();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS,
                Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        sms = shadowOf(SmsManager.getDefault());
        // Both SMS records are cleared, so each assertNull sees only messages sent during the
        // current test.
        sms.clearLastSentTextMessageParams();
        sms.clearLastSentMultipartTextMessageParams();
        SQLite bd = new SQLite(app);
        // Only the first and third contact numbers are filled, and contactoDos, contactoCuatro and
        // contactoCinco stay empty.
        bd.agregarAdultos("José", "Diabetes", "Ninguna", "Ayuda", "5511112222", "", "5533334444", "", "");
        // Button 1 maps to the adult table and button 2 to the pink table. The beacon tests depend
        // on these two rows.
        bd.agregarTipoBoton(1, "contactoAdulto");
        bd.agregarRosa("Lunar en la mejilla izquierda, cabello corto", "Auxilio, me siguen", "5577778888", "", "", "", "");
        bd.agregarTipoBoton(2, "contactoRosa");
    }

    private void ubicar(String proveedor) {
        Location fijo = new Location(proveedor);
        // These coordinates appear in the expected map link and as the alert's latitud "19.4326".
        fijo.setLatitude(19.4326);
        fijo.setLongitude(-99.1332);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fijo);
        // Idling the main looper delivers the simulated position to its listeners before ubicar
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void unBotonConfiguradoEnviaLaAlertaPorSmsYLaRegistra() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With only the adult and pink profiles mapped, the test expects the pink button to show
        // this color and the business and vehicle buttons to stay disabled.
        assertEquals(0xFFE91E63, ((ColorDrawable) main.findViewById(R.id.bttBotonRosa).getBackground()).getColor());
        assertFalse(main.findViewById(R.id.bttMensajeNegocio).isEnabled());
        assertFalse(main.findViewById(R.id.bttMensajeVehiculo).isEnabled());
        // Opening the main screen is expected to have started ServicioMayor, with the stored user
        // passed as "alias".
        Intent servicio = shadowOf(app).getNextStartedService();
        assertEquals(ServicioMayor.class.getName(), servicio.getComponent().getClassName());
        assertEquals("ana", servicio.getStringExtra("alias"));

        // Before any position is known, a click only shows a toast and sends no SMS.
        main.findViewById(R.id.bttMensajeAdulto).performClick();
        assertEquals("Obteniendo su ubicación", ShadowToast.getTextOfLatestToast());
        assertNull(sms.getLastSentTextMessageParams());

        // The flag is preset to true, so reading false afterwards shows that the geocoder call
        // left the main thread.
        GeocoderConCalle.enElHiloPrincipal = true;
        ubicar(LocationManager.GPS_PROVIDER);
        esperar(() -> "Av. Reforma 1".equals(((TextView) main.findViewById(R.id.txvGeoreferencia)).getText().toString()));
        assertFalse(GeocoderConCalle.enElHiloPrincipal);
        main.findViewById(R.id.bttMensajeAdulto).performClick();
        // The last SMS goes to "5533334444", the third adult contact.
        assertEquals("5533334444", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Soy ana Ayuda  https://www.google.com/maps/search/?api=1&query=19.4326,-99.1332",
                sms.getLastSentTextMessageParams().getText());
        assertEquals("Mensaje Enviado", ShadowToast.getTextOfLatestToast());
        esperar(() -> servidor.alertas.size() == 1);
        Map<String, String> alerta = servidor.alertas.get(0);
        // The recorded alert carries all three first numbers, including the empty contactoDos.
        assertEquals(List.of("ana", "Ayuda", "19.4326", "5511112222", "", "5533334444"), List.of(alerta.get("alias"),
                alerta.get("mensaje"), alerta.get("latitud"), alerta.get("num1"), alerta.get("num2"), alerta.get("num3")));

        main.findViewById(R.id.bttBotonRosa).performClick();
        // The pink message is longer, so it is sent as a multipart SMS. Joining the parts rebuilds
        // the text, with the senaParticular following "Mis datos:".
        ShadowSmsManager.TextMultipartParams multiparte = sms.getLastSentMultipartTextMessageParams();
        assertEquals("5577778888", multiparte.getDestinationAddress());
        assertTrue(String.join("", multiparte.getParts()).startsWith("Soy ana Auxilio, me siguen Mis datos: Lunar"));
        esperar(() -> servidor.alertas.size() == 2);
    }

    @Test
    public void sinPosicionNoAvisaYElUnicoEscuchaSeSueltaAlSalir() {
        ActivityController<MainActivity> controlador = Robolectric.buildActivity(MainActivity.class).setup();
        LocationManager ubicacion = app.getSystemService(LocationManager.class);
        // Only GPS stays enabled, and ubicar is never called, so the screen never gets a position.
        shadowOf(ubicacion).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        controlador.get().findViewById(R.id.bttMensajeAdulto).performClick();
        controlador.get().findViewById(R.id.bttMensajeAdulto).performClick();
        assertEquals("Obteniendo su ubicación", ShadowToast.getTextOfLatestToast());
        assertNull(sms.getLastSentTextMessageParams());
        // After two clicks, the HashSet collapses repeats and exactly one distinct location
        // listener is left.
        assertEquals(1, new HashSet<>(shadowOf(ubicacion).getLocationUpdateListeners()).size());

        controlador.pause().stop().destroy();
        // Destroying the activity is expected to remove that listener.
        assertTrue(shadowOf(ubicacion).getLocationUpdateListeners().isEmpty());
    }

    private ServicioMayor servicio() {
        ServiceController<ServicioMayor> controlador = Robolectric.buildService(ServicioMayor.class,
                new Intent().putExtra("alias", "ana"));
        // startCommand delivers the intent that carries alias "ana".
        ServicioMayor servicio = controlador.create().startCommand(0, 1).get();
        // A network fix gives the service a position, so its alerts can include the map link.
        ubicar(LocationManager.NETWORK_PROVIDER);
        return servicio;
    }

    private static Beacon baliza(String mac, String mayor, String menor) {
        // Only the MAC and the major and minor values vary between beacons. The first identifier
        // and the RSSI of -60 are the same for all.
        return new Beacon.Builder().setId1("2f234454-cf6d-4a0f-adf2-f4911ba9ffa6").setId2(mayor).setId3(menor)
                .setBluetoothAddress(mac).setRssi(-60).build();
    }

    @Test
    public void elServicioEnPrimerPlanoEnviaLaAlertaDelBotonFisico() {
        ServicioMayor servicio = servicio();
        Notification aviso = shadowOf(servicio).getLastForegroundNotification();
        assertEquals(R.drawable.bluetooth, aviso.getSmallIcon().getResId());
        // The service must be bound to BeaconManager and registered as a ranging notifier so that
        // sightings reach it.
        assertTrue(BeaconManager.getInstanceForApplication(app).isBound(servicio));
        assertTrue(BeaconManager.getInstanceForApplication(app).getRangingNotifiers().contains(servicio));

        Region region = new Region("AllBeaconsRegion", List.of());
        // A sighting with major and minor 4 from this MAC is expected to send the same adult text
        // as the on-screen button.
        servicio.didRangeBeaconsInRegion(List.of(baliza("3C:A5:4A:E4:11:E9", "4", "4")), region);
        assertEquals("5533334444", sms.getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("Soy ana Ayuda  https://www.google.com/maps/search/?api=1&query=19.4326,-99.1332",
                sms.getLastSentTextMessageParams().getText());
        esperar(() -> servidor.alertas.size() == 1);
        assertEquals("Ayuda", servidor.alertas.get(0).get("mensaje"));

        // Major and minor 3 from the same MAC are expected to send the pink multipart message.
        servicio.didRangeBeaconsInRegion(List.of(baliza("3C:A5:4A:E4:11:E9", "3", "3")), region);
        assertEquals("5577778888", sms.getLastSentMultipartTextMessageParams().getDestinationAddress());
        esperar(() -> servidor.alertas.size() == 2);
        assertEquals("Auxilio, me siguen", servidor.alertas.get(1).get("mensaje"));
    }

    @Test
    public void unaPulsacionAvisaUnaVezConLosDatosActuales() {
        ServicioMayor servicio = servicio();
        Region region = new Region("AllBeaconsRegion", List.of());
        servicio.didRangeBeaconsInRegion(List.of(baliza("3C:A5:4A:E4:11:E9", "3", "3")), region);
        sms.clearLastSentMultipartTextMessageParams();
        // A repeated sighting with no gap between them sends nothing more.
        servicio.didRangeBeaconsInRegion(List.of(baliza("3C:A5:4A:E4:11:E9", "3", "3")), region);
        assertNull(sms.getLastSentMultipartTextMessageParams());

        new SQLite(app).getWritableDatabase().execSQL("UPDATE contactoRosa SET senaParticular = 'Tatuaje'");
        // An empty ranging result ends the current press. The next sighting then alerts again and
        // reads the "Tatuaje" value written just before.
        servicio.didRangeBeaconsInRegion(List.of(), region);
        servicio.didRangeBeaconsInRegion(List.of(baliza("3C:A5:4A:E4:11:E9", "3", "3")), region);
        assertTrue(String.join("", sms.getLastSentMultipartTextMessageParams().getParts()).contains("Mis datos: Tatuaje"));
        esperar(() -> servidor.alertas.size() == 2);
    }

    @Test
    public void reiniciadoSinIntentUsaElUsuarioGuardadoYAlDestruirseSueltaLaUbicacion() {
        ServiceController<ServicioMayor> controlador = Robolectric.buildService(ServicioMayor.class);
        ServicioMayor servicio = controlador.create().get();
        // A null intent with the retry flag stands for a restart by the system. The message must
        // still start "Soy ana", taking the user from the preferences.
        servicio.onStartCommand(null, Service.START_FLAG_RETRY, 2);
        ubicar(LocationManager.NETWORK_PROVIDER);
        Region region = new Region("AllBeaconsRegion", List.of());
        servicio.didRangeBeaconsInRegion(List.of(baliza("3C:A5:4A:E4:11:E9", "4", "4")), region);
        assertTrue(sms.getLastSentTextMessageParams().getText().startsWith("Soy ana Ayuda"));
        esperar(() -> servidor.alertas.size() == 1);

        // With button 2's mapping removed, the pink beacon sends nothing.
        new SQLite(app).getWritableDatabase().execSQL("DELETE FROM botonFisico WHERE idBoton = 2");
        servicio.didRangeBeaconsInRegion(List.of(baliza("3C:A5:4A:E4:11:E9", "3", "3")), region);
        assertNull(sms.getLastSentMultipartTextMessageParams());

        controlador.destroy();
        // Destroying the service must leave no location listener registered.
        assertTrue(shadowOf(app.getSystemService(LocationManager.class)).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void otraBalizaNoEnviaNada() {
        ServicioMayor servicio = servicio();
        Region region = new Region("AllBeaconsRegion", List.of());
        // These cover a wrong MAC with matching numbers, the right MAC with mismatched major and
        // minor, and the right MAC with 5 and 5. The test expects none of them to send anything.
        servicio.didRangeBeaconsInRegion(List.of(baliza("11:22:33:44:55:66", "4", "4"),
                baliza("3C:A5:4A:E4:11:E9", "4", "3"), baliza("3C:A5:4A:E4:11:E9", "5", "5")), region);
        // Idling for a second gives any delayed send a chance to happen before the empty results
        // are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(sms.getLastSentTextMessageParams());
        assertNull(sms.getLastSentMultipartTextMessageParams());
        assertTrue(servidor.alertas.isEmpty());
    }

    @Test
    public void cambiarMacRegistraElDispositivoQueElLoginDevuelve() {
        String[] respuesta = new String[1];
        // The listeners write into a one-slot array because a lambda can only capture effectively
        // final locals.
        Volley.newRequestQueue(app).add(new CambiarMAcRequest(app.getString(R.string.url), "ana", "AA:BB:CC:DD:EE:FF",
                r -> respuesta[0] = r, e -> respuesta[0] = "error"));
        esperar(() -> respuesta[0] != null);
        // The request must have changed the stored MAC of "ana" on the server.
        assertEquals("AA:BB:CC:DD:EE:FF", servidor.cuentas.get("ana").get("mac"));

        InicioSesionActivity login = Robolectric.buildActivity(InicioSesionActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edtNombreL)).setText("ana");
        ((EditText) login.findViewById(R.id.edtContrasenaL)).setText("secreta");
        // The lowercase password typed above is uppercased by the login screen to "SECRETA", which
        // matches the account.
        login.findViewById(R.id.bttInicioL).performClick();
        // The login reply's "mac" must be the MAC just registered, passed on as the extra for
        // ConfiguracionPreviaActivity.
        assertEquals("AA:BB:CC:DD:EE:FF", siguiente(login, ConfiguracionPreviaActivity.class).getStringExtra("mac"));

        servidor.detener();
        // The slot is reset, so the wait below can pass only on the new outcome.
        respuesta[0] = null;
        Volley.newRequestQueue(app).add(new CambiarMAcRequest(app.getString(R.string.url), "ana", "11:22:33:44:55:66",
                r -> respuesta[0] = r, e -> respuesta[0] = "error"));
        // With the server stopped, the same request must reach the error listener.
        esperar(() -> "error".equals(respuesta[0]));
    }
}
