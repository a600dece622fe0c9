/*
 * Exercises the account flows with Robolectric against the test server of PruebaConServidor:
 * registration, login with and without keeping the session, the set-up screen after login,
 * password recovery with a code read from standard output, and logout from the drawer. Each test
 * builds its screens itself and drives them through their views. It follows the chain with
 * siguiente and builds the next screen from the returned intent, so extras pass on as in the app.
 * Results are read from servidor.cuentas, shared preferences and the local tables, and anything
 * that waits on a server reply is polled with esperar.
 */
package com.example.botonrosav6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Switch;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Account jobs: register, log in, post-login set-up, password recovery and log out. */
public class CuentaTest extends PruebaConServidor {

    private static void escribir(android.app.Activity actividad, int id, String texto) {
        ((EditText) actividad.findViewById(id)).setText(texto);
    }

    private static CharSequence error(android.app.Activity actividad, int id) {
        return ((android.widget.TextView) actividad.findViewById(id)).getError();
    }

    /**
     * Fills every registration field except the terms checkbox, so each caller decides whether the
     * terms are accepted.
     */
    private RegistroActivity registroLleno() {
        RegistroActivity registro = Robolectric.buildActivity(RegistroActivity.class).setup().get();
        escribir(registro, R.id.edtNombreRegistro, "ana");
        escribir(registro, R.id.edtCorreoRegistro, "ana@correo.mx");
        escribir(registro, R.id.edtContrasenaRegistro, "secreta");
        registro.findViewById(R.id.bttFechaNacimiento).performClick();
        DatePickerDialog fecha = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so the 4 here is stored as month 05, as the
        // registration test expects.
        fecha.updateDate(1990, 4, 20);
        fecha.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the dialog's date callback update the screen before the sex is chosen.
        shadowOf(Looper.getMainLooper()).idle();
        ((RadioButton) registro.findViewById(R.id.rdbMujer)).setChecked(true);
        return registro;
    }

    @Test
    public void registrarGuardaLaCuentaYVuelveAlLogin() {
        RegistroActivity registro = registroLleno();
        ((CheckBox) registro.findViewById(R.id.chbAceptarRegistro)).setChecked(true);
        registro.findViewById(R.id.bttRegistrarUsuario).performClick();

        siguiente(registro, InicioSesionActivity.class);
        assertEquals("1990-05-20", servidor.cuentas.get("ana").get("fechaNacimiento"));
        // The password typed in lower case is expected to be stored upper-cased.
        assertEquals("SECRETA", servidor.cuentas.get("ana").get("contrasena"));
        assertEquals("Mujer", servidor.cuentas.get("ana").get("sexo"));
    }

    @Test
    public void registrarSinAceptarOConCampoVacioNoCreaCuenta() {
        RegistroActivity registro = registroLleno();
        // The first click, without accepting the terms, must mark the checkbox; the second, with
        // the terms accepted but the email empty, must mark the email field.
        registro.findViewById(R.id.bttRegistrarUsuario).performClick();
        assertNotNull(error(registro, R.id.chbAceptarRegistro));

        ((CheckBox) registro.findViewById(R.id.chbAceptarRegistro)).setChecked(true);
        escribir(registro, R.id.edtCorreoRegistro, "");
        registro.findViewById(R.id.bttRegistrarUsuario).performClick();
        assertNotNull(error(registro, R.id.edtCorreoRegistro));

        // Idling runs any posted work before the test checks that neither attempt produced an
        // account or a next screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(servidor.cuentas.isEmpty());
        assertNull(shadowOf(registro).getNextStartedActivity());
    }

    /**
     * mantener sets the keep-session switch; the login screen is returned after its button has
     * been clicked.
     */
    private InicioSesionActivity iniciarSesion(String nombre, String contrasena, boolean mantener) {
        InicioSesionActivity login = Robolectric.buildActivity(InicioSesionActivity.class).setup().get();
        escribir(login, R.id.edtNombreL, nombre);
        escribir(login, R.id.edtContrasenaL, contrasena);
        ((Switch) login.findViewById(R.id.swtIniciarSesionL)).setChecked(mantener);
        login.findViewById(R.id.bttInicioL).performClick();
        return login;
    }

    @Test
    public void iniciarSesionGuardaElUsuarioYPasaALaConfiguracion() {
        cuenta("ana", "ana@correo.mx", "SECRETA", "AA:BB");
        // The lower-case password must match the upper-case stored one.
        Intent configuracion = siguiente(iniciarSesion("ana", "secreta", false), ConfiguracionPreviaActivity.class);

        assertEquals("ana", configuracion.getStringExtra("usuario"));
        // The MAC stored with the account is passed on to the set-up screen.
        assertEquals("AA:BB", configuracion.getStringExtra("mac"));
        assertEquals("ana", preferencias().getString("usuario", null));
        // Without keep-session, a new login screen stays open instead of forwarding.
        assertFalse(Robolectric.buildActivity(InicioSesionActivity.class).setup().get().isFinishing());
    }

    @Test
    public void contrasenaIncorrectaDaMensajeYNoGuardaNada() {
        cuenta("ana", "ana@correo.mx", "SECRETA", "");
        iniciarSesion("ana", "otra", false);
        // A wrong password only shows a toast, which comes after the server reply, and must write
        // no preferences.
        esperar(() -> "Usuario o contraseña incorrectos".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(preferencias().getAll().isEmpty());

        InicioSesionActivity vacio = iniciarSesion("ana", "", false);
        assertNotNull(error(vacio, R.id.edtContrasenaL));

        // With the server stopped, the connection-problem toast is shown instead.
        servidor.detener();
        iniciarSesion("ana", "secreta", false);
        esperar(() -> "Revisar Conexión a internet".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void conLaSesionMantenidaElLoginPasaDirectoAlMenu() {
        cuenta("ana", "ana@correo.mx", "SECRETA", "");
        // Logging in with the switch on keeps the session, so the next login screen forwards to
        // MainActivity and finishes.
        siguiente(iniciarSesion("ana", "secreta", true), ConfiguracionPreviaActivity.class);

        InicioSesionActivity otraVez = Robolectric.buildActivity(InicioSesionActivity.class).setup().get();
        siguiente(otraVez, MainActivity.class);
        assertTrue(otraVez.isFinishing());
    }

    /**
     * Builds ConfiguracionPreviaActivity in the state login leaves it: the user in preferences
     * plus usuario and mac extras, where mac is what the account registered.
     */
    private ConfiguracionPreviaActivity configuracion(String mac) {
        preferencias().edit().putString("usuario", "ana").apply();
        Intent intent = new Intent().putExtra("usuario", "ana").putExtra("mac", mac);
        return Robolectric.buildActivity(ConfiguracionPreviaActivity.class, intent).setup().get();
    }

    @Test
    public void laConfiguracionCargaLosBotonesDelServidorYPasaAlMenu() throws Exception {
        cuenta("ana", "ana@correo.mx", "SECRETA", "");
        // Stores an adult record on button 1 and a pink record on button 2 on the server, for the
        // set-up screen to download.
        pedir("datoAdultoMayor.php?alias=ana&nombre=Jos%C3%A9&enfermedades=Diabetes&alergias=Ninguna&mensaje=Ayuda"
                + "&contactoUno=5511112222&contactoDos=&contactoTres=&contactoCuatro=&contactoCinco=&idBoton=1&botonConfigurado=contactoAdulto");
        pedir("datoBotonRosa.php?alias=ana&senaParticular=Lunar&mensaje=Auxilio&contactoUno=5533334444&contactoDos="
                + "&contactoTres=&contactoCuatro=&contactoCinco=&idBoton=2&botonConfigurado=contactoRosa");

        ConfiguracionPreviaActivity actividad;
        // While this connection holds the server on an unfinished request, the screen's own
        // requests get no answer, so one second of looper time must pass with no next screen;
        // closing the socket frees the server.
        try (java.net.Socket retenido = new java.net.Socket("localhost", 8080)) {
            retenido.getOutputStream().write("GET /".getBytes()); // the server waits for the rest of this request
            actividad = configuracion("");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertNull(shadowOf(actividad).getNextStartedActivity());
        }
        // Once the server is free the download completes, MainActivity starts and both buttons are
        // in the local tables.
        siguiente(actividad, MainActivity.class);
        assertEquals(2, filas("botonFisico").size());

        assertEquals(List.of("José", "Diabetes", "Ninguna", "Ayuda", "5511112222", "", "", "", ""), filas("contactoAdulto").get(0));
        assertEquals("Lunar", filas("contactoRosa").get(0).get(0));
        assertTrue(filas("botonFisico").contains(List.of("1", "contactoAdulto")));
        assertTrue(filas("botonFisico").contains(List.of("2", "contactoRosa")));
        assertTrue(filas("contactoNegocio").isEmpty());
    }

    @Test
    public void otroDispositivoRegistradoPreguntaYSiCambiaLaMac() {
        // The registered MAC is expected to differ from this device's getMacAddr(), which brings
        // up the change-device question.
        java.util.Map<String, String> ana = cuenta("ana", "ana@correo.mx", "SECRETA", "11:22:33:44:55:66");
        ConfiguracionPreviaActivity actividad = configuracion("11:22:33:44:55:66");
        assertTrue(mensaje(ultimoDialogo()).contains("¿Desea cambiar de dispositivo?"));

        // A yes goes on to MainActivity and updates the server's MAC to this device's.
        pulsar(DialogInterface.BUTTON_POSITIVE);
        siguiente(actividad, MainActivity.class);
        esperar(() -> ana.get("mac").equals(ConfiguracionPreviaActivity.getMacAddr()));
    }

    @Test
    public void otroDispositivoYNoBorraLaSesionYVuelveAlLogin() {
        cuenta("ana", "ana@correo.mx", "SECRETA", "11:22:33:44:55:66");
        ConfiguracionPreviaActivity actividad = configuracion("11:22:33:44:55:66");
        // A no clears preferences, returns to login and leaves the server's MAC unchanged.
        pulsar(DialogInterface.BUTTON_NEGATIVE);

        siguiente(actividad, InicioSesionActivity.class);
        assertTrue(preferencias().getAll().isEmpty());
        assertEquals("11:22:33:44:55:66", servidor.cuentas.get("ana").get("mac"));
    }

    @Test
    public void sinRespuestaDelServidorAvisaYPasaAlMenu() {
        servidor.detener();
        // Passing this device's own MAC avoids the change-device question; with no server, the
        // screen still opens MainActivity after a connection toast and stores nothing.
        siguiente(configuracion(ConfiguracionPreviaActivity.getMacAddr()), MainActivity.class);
        assertTrue(ShadowToast.showedToast("Revisar Conexión a internet"));
        assertTrue(filas("botonFisico").isEmpty());
    }

    @Test
    public void sinInternetPideConexionYVuelveAlLogin() {
        conInternet(false);
        // Without internet a blocking dialog appears, and only its OK leads back to login.
        ConfiguracionPreviaActivity actividad = configuracion("");
        assertEquals("¡¡¡ Necesita conexión a internet !!!", mensaje(ultimoDialogo()));
        assertNull(shadowOf(actividad).getNextStartedActivity());

        pulsar(DialogInterface.BUTTON_POSITIVE);
        siguiente(actividad, InicioSesionActivity.class);
    }

    /**
     * Captures standard output while accion runs, waits until a six-character code for the
     * account's email appears, and returns that code; the previous stream is restored in finally
     * even if the wait fails.
     */
    private String codigoImpreso(Runnable accion) {
        PrintStream antes = System.out;
        ByteArrayOutputStream salida = new ByteArrayOutputStream();
        // Autoflush makes each printed line visible in salida at once, so the polling below can
        // see it.
        System.setOut(new PrintStream(salida, true));
        try {
            accion.run();
            Pattern patron = Pattern.compile("Código para ana@correo.mx: ([A-Z0-9]{6})");
            esperar(() -> patron.matcher(salida.toString()).find());
            // A new matcher is built here because the one made inside the polling lambda is not
            // kept; find() then places it on the first code.
            Matcher m = patron.matcher(salida.toString());
            m.find();
            return m.group(1);
        } finally {
            System.setOut(antes);
        }
    }

    @Test
    public void recuperarLaContrasenaConElCodigoEnviado() {
        cuenta("ana", "ana@correo.mx", "VIEJA", "");
        RecuperarCuentaActivity recuperar = Robolectric.buildActivity(RecuperarCuentaActivity.class).setup().get();
        escribir(recuperar, R.id.et_recuperarCorreo, "ana@correo.mx");
        String codigo = codigoImpreso(() -> recuperar.findViewById(R.id.btn_recuperar).performClick());
        Intent intentCodigo = siguiente(recuperar, IngresarCodigoActivity.class);

        IngresarCodigoActivity ingresar = Robolectric.buildActivity(IngresarCodigoActivity.class, intentCodigo).setup().get();
        int[] cajas = {R.id.et_n1, R.id.et_n2, R.id.et_n3, R.id.et_n4, R.id.et_n5, R.id.et_n6};
        for (int i = 0; i < 6; i++) {
            // Each box gets one character in lower case, so the code check is expected to ignore
            // case.
            escribir(ingresar, cajas[i], codigo.substring(i, i + 1).toLowerCase());
        }
        ingresar.findViewById(R.id.btn_enviar).performClick();
        Intent intentContrasena = siguiente(ingresar, IngresarContraseniaActivity.class);

        IngresarContraseniaActivity nueva = Robolectric.buildActivity(IngresarContraseniaActivity.class, intentContrasena).setup().get();
        escribir(nueva, R.id.et_contraseña1, "nueva1");
        escribir(nueva, R.id.et_contraseña2, "nueva1");
        nueva.findViewById(R.id.btn_guardar).performClick();
        siguiente(nueva, InicioSesionActivity.class);

        // After the reset the new password must log in, and the old one must be refused.
        siguiente(iniciarSesion("ana", "nueva1", false), ConfiguracionPreviaActivity.class);
        iniciarSesion("ana", "vieja", false);
        esperar(() -> "Usuario o contraseña incorrectos".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void recuperarRechazaCorreoDesconocidoCodigoErroneoYContrasenasInvalidas() {
        cuenta("ana", "ana@correo.mx", "VIEJA", "");
        RecuperarCuentaActivity recuperar = Robolectric.buildActivity(RecuperarCuentaActivity.class).setup().get();
        escribir(recuperar, R.id.et_recuperarCorreo, "nadie@correo.mx");
        // An unknown email gets a dialog and no code screen.
        recuperar.findViewById(R.id.btn_recuperar).performClick();
        esperar(() -> ShadowDialog.getLatestDialog() != null && mensaje(ShadowDialog.getLatestDialog()).equals("El correo no está registrado"));
        assertNull(shadowOf(recuperar).getNextStartedActivity());

        // The code screen is built directly with a correo extra instead of being reached from the
        // recovery screen.
        IngresarCodigoActivity ingresar = Robolectric.buildActivity(IngresarCodigoActivity.class,
                new Intent().putExtra("correo", "ana@correo.mx")).setup().get();
        int[] cajas = {R.id.et_n1, R.id.et_n2, R.id.et_n3, R.id.et_n4, R.id.et_n5, R.id.et_n6};
        for (int caja : cajas) {
            escribir(ingresar, caja, "Z");
        }
        // Blanking the last box checks the empty-field message; the six Zs are then expected to be
        // rejected as the wrong code.
        escribir(ingresar, R.id.et_n6, "");
        ingresar.findViewById(R.id.btn_enviar).performClick();
        assertEquals("No puede haber campos vacios", mensaje(ultimoDialogo()));
        escribir(ingresar, R.id.et_n6, "Z");
        ingresar.findViewById(R.id.btn_enviar).performClick();
        esperar(() -> mensaje(ShadowDialog.getLatestDialog()).equals("Código incorrecto"));
        assertNull(shadowOf(ingresar).getNextStartedActivity());

        IngresarContraseniaActivity nueva = Robolectric.buildActivity(IngresarContraseniaActivity.class,
                new Intent().putExtra("correo", "ana@correo.mx")).setup().get();
        // Three password checks in turn: empty, mismatched, and a single character, below the
        // minimum of 4.
        nueva.findViewById(R.id.btn_guardar).performClick();
        assertEquals("Ingrese su nueva contraseña", mensaje(ultimoDialogo()));
        escribir(nueva, R.id.et_contraseña1, "nueva1");
        escribir(nueva, R.id.et_contraseña2, "nueva2");
        nueva.findViewById(R.id.btn_guardar).performClick();
        assertEquals("Las contraseñas no coinciden", mensaje(ultimoDialogo()));
        escribir(nueva, R.id.et_contraseña1, "n");
        escribir(nueva, R.id.et_contraseña2, "n");
        nueva.findViewById(R.id.btn_guardar).performClick();
        assertEquals("La contraseña debe contener al menos 4 digitos", mensaje(ultimoDialogo()));
        shadowOf(Looper.getMainLooper()).idle();
        // After every rejected attempt, the stored password must still be the old one.
        assertEquals("VIEJA", servidor.cuentas.get("ana").get("contrasena"));
    }

    /**
     * Starts MainActivity with a kept session, chooses log out in the drawer, and answers the
     * confirmation with respuesta.
     */
    private MainActivity cerrarSesion(int respuesta) {
        preferencias().edit().putString("usuario", "ana").putBoolean("sesion", true).apply();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_cerrar_sesion, 0);
        assertEquals("¿Cerrar sesión?", mensaje(ultimoDialogo()));
        pulsar(respuesta);
        return main;
    }

    @Test
    public void cerrarSesionBorraLasPreferenciasYVuelveAlLogin() {
        // A yes restarts MainActivity with the salir extra; that instance starts login with
        // FLAG_ACTIVITY_CLEAR_TASK, which clears the existing task, and leaves preferences empty.
        Intent salir = siguiente(cerrarSesion(DialogInterface.BUTTON_POSITIVE), MainActivity.class);
        assertEquals("salir", salir.getStringExtra("salir"));

        MainActivity saliendo = Robolectric.buildActivity(MainActivity.class, salir).setup().get();
        Intent login = siguiente(saliendo, InicioSesionActivity.class);
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(preferencias().getAll().isEmpty());

        // With the session gone, a new login screen stays open.
        InicioSesionActivity otraVez = Robolectric.buildActivity(InicioSesionActivity.class).setup().get();
        assertFalse(otraVez.isFinishing());
    }

    @Test
    public void noCerrarSesionMantieneLaSesion() {
        // A no still restarts MainActivity, but without salir, and the user stays stored.
        Intent otra = siguiente(cerrarSesion(DialogInterface.BUTTON_NEGATIVE), MainActivity.class);
        assertNull(otra.getStringExtra("salir"));
        assertEquals("ana", preferencias().getString("usuario", null));
    }
}
