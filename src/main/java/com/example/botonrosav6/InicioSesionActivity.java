/*
 * Runs the login screen. If the stored preferences say a session was kept, it jumps straight to
 * MainActivity. Otherwise it checks that the user name and password are not empty and posts them
 * through InicioSesionRequest on a request queue created on first use. The JSON reply decides the
 * outcome. On success it saves the user and the keep-session switch in the "Datos Usuario"
 * preferences and opens ConfiguracionPreviaActivity with the user and the MAC the server returned.
 * A failed login, an unreadable reply or a network error shows a toast and leaves the form open.
 * Two links open registration and account recovery.
 */
package com.example.botonrosav6;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class InicioSesionActivity extends AppCompatActivity {
    /**
     * Stays null until the first login attempt and is then reused by every later attempt on this
     * screen.
     */
    private RequestQueue requestQueue; //una sola cola de peticiones para la pantalla

    EditText edtNombreL, edtContrasenaL;
    Switch swtIniciarSesionL;
    Button bttInicioL;
    TextView txvRegistroL, txvRecuperarContrasenaL;
    /**
     * usuario and contrasena are set on each click. The response listener reads them again when
     * the reply arrives, not when the request was built.
     */
    String usuario, contrasena, urlServer;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // MainActivity clears this same preferences file on logout. "sesion" is true only if the
        // switch was on at the last successful login.
        prefs = getSharedPreferences("Datos Usuario", Context.MODE_PRIVATE);
        // The early finish and return come before setContentView, so no layout is inflated and no
        // click listeners are set for a kept session.
        if (prefs.getBoolean("sesion", false)) { //la sesión se quedó iniciada
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }

        setContentView(R.layout.activity_inicio_sesion);

        urlServer = getString(R.string.url);
        edtNombreL = findViewById(R.id.edtNombreL);
        edtContrasenaL = findViewById(R.id.edtContrasenaL);
        swtIniciarSesionL = findViewById(R.id.swtIniciarSesionL);
        bttInicioL = findViewById(R.id.bttInicioL);
        txvRegistroL = findViewById(R.id.txvRegistroL);
        txvRecuperarContrasenaL = findViewById(R.id.txvRecuperarContrasenaL);

        bttInicioL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                usuario = edtNombreL.getText().toString();
                // The password is uppercased before it is sent, so typing "secreta" posts
                // "SECRETA". RegistroActivity uppercases the same way at sign-up.
                contrasena = edtContrasenaL.getText().toString().toUpperCase();
                // Only the first empty field gets an error, and no request goes out. Nothing is
                // trimmed, so a name made only of spaces passes the check.
                if (usuario.equals("")) {
                    edtNombreL.setError("Dato obligatorio");
                } else if (contrasena.equals("")) {
                    edtContrasenaL.setError("Dato obligatorio");
                } else {
                    iniciarSesion();
                }
            }
        });

        txvRegistroL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InicioSesionActivity.this, RegistroActivity.class));
            }
        });

        txvRecuperarContrasenaL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(InicioSesionActivity.this, RecuperarCuentaActivity.class));
            }
        });
    }

    private void iniciarSesion() {
        Response.Listener<String> respuesta = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject respuestaJSON = new JSONObject(response);
                    // getBoolean throws JSONException when "success" is missing or is not a
                    // boolean, and that sends control to the server-error toast below.
                    if (respuestaJSON.getBoolean("success")) {
                        // The user is saved even when the switch is off. In that case "sesion" is
                        // false, so the next launch shows this screen again.
                        prefs.edit().putString("usuario", usuario)
                                .putBoolean("sesion", swtIniciarSesionL.isChecked()).apply();
                        Intent intent = new Intent(InicioSesionActivity.this, ConfiguracionPreviaActivity.class);
                        intent.putExtra("usuario", usuario);
                        // getString throws when "mac" is absent. Because the preferences were
                        // already written above, a success reply without "mac" still saves the
                        // user but ends in the "Error en el servidor" toast.
                        intent.putExtra("mac", respuestaJSON.getString("mac"));
                        startActivity(intent);
                        // Finishing removes the login screen, so back from the next screen does
                        // not return to it.
                        finish();
                    } else {
                        Toast.makeText(InicioSesionActivity.this, "Usuario o contraseña incorrectos", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not JSON at all, such as an HTML error page, also ends here.
                    e.printStackTrace();
                    Toast.makeText(InicioSesionActivity.this, "Error en el servidor", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                // Any Volley failure, including an HTTP error status or a timeout, gets this same
                // connection message.
                Toast.makeText(InicioSesionActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
            }
        };
        InicioSesionRequest inicioSesionRequest = new InicioSesionRequest(urlServer, usuario, contrasena, respuesta, error);
        // The queue is created lazily, so a screen that never submits the form never starts one.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(InicioSesionActivity.this);
        requestQueue.add(inicioSesionRequest);
    }
}
