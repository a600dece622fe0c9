package com.example.botonrosav6;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import servidor.Servidor;

/** Runs each test against a fresh server stand-in on the port of the app's string url. */
@RunWith(RobolectricTestRunner.class)
public abstract class PruebaConServidor {

    protected Servidor servidor;

    @Before
    public void iniciarServidor() throws Exception {
        servidor = new Servidor(8080);
        servidor.iniciar();
        conInternet(true);
    }

    /** Whether Robolectric's active network reaches the internet, as the app's isOnlineNet reads it. */
    protected static void conInternet(boolean si) {
        ConnectivityManager conexion = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities red = conexion.getNetworkCapabilities(conexion.getActiveNetwork());
        if (si) {
            shadowOf(red).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        } else {
            shadowOf(red).removeCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
    }

    @After
    public void detenerServidor() {
        servidor.detener();
    }

    /** Lets the main looper run the answers that come back from the network until the condition holds. */
    protected static void esperar(BooleanSupplier condicion) {
        long fin = System.currentTimeMillis() + 15000;
        while (!condicion.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > fin) {
                fail("no llegó la respuesta esperada");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start one of the expected class, passing over others (settings, Bluetooth). */
    protected static Intent siguiente(Activity actividad, Class<?> esperada) {
        Intent[] intent = new Intent[1];
        esperar(() -> {
            Intent i;
            while ((i = shadowOf(actividad).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(esperada.getName())) {
                    intent[0] = i;
                    return true;
                }
            }
            return false;
        });
        return intent[0];
    }

    protected Map<String, String> cuenta(String nombre, String correo, String contrasena, String mac) {
        Map<String, String> cuenta = new ConcurrentHashMap<>(Map.of("nombre", nombre, "correo", correo,
                "contrasena", contrasena, "fechaNacimiento", "1990-05-20", "sexo", "Mujer", "mac", mac));
        servidor.cuentas.put(nombre, cuenta);
        return cuenta;
    }

    /** Sends a GET to the server stand-in, as the app's own requests do, and returns its answer. */
    protected static String pedir(String rutaYConsulta) {
        try (java.io.InputStream entrada = new java.net.URL("http://localhost:8080/" + rutaYConsulta).openStream()) {
            return new String(entrada.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static SharedPreferences preferencias() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Datos Usuario", Context.MODE_PRIVATE);
    }

    protected static Dialog ultimoDialogo() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialogo = ShadowDialog.getLatestDialog();
        assertNotNull(dialogo);
        return dialogo;
    }

    protected static String mensaje(Dialog dialogo) {
        return ((TextView) dialogo.findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses a button of the latest dialog (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE). */
    protected static void pulsar(int boton) {
        Dialog dialogo = ultimoDialogo();
        Button b = dialogo instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialogo).getButton(boton)
                : ((androidx.appcompat.app.AlertDialog) dialogo).getButton(boton);
        b.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Every row of a local table, each as its columns in order. */
    protected static List<List<String>> filas(String tabla) {
        List<List<String>> filas = new ArrayList<>();
        try (Cursor c = new SQLite(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery("SELECT * FROM " + tabla, null)) {
            while (c.moveToNext()) {
                List<String> fila = new ArrayList<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    fila.add(c.getString(i));
                }
                filas.add(fila);
            }
        }
        return filas;
    }
}
