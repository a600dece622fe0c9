/*
 * Runs the sign-up form. A DatePickerDialog that opens on today's date fills the birth date.
 * validarDatos reads every field and checks them in a fixed order, marking only the first one
 * missing. Once all pass, registrarUsuario posts the six values through RegistroRequest. A success
 * reply shows a toast and goes to login. A false reply means the name or email already has an
 * account. An unreadable reply or a network error shows a toast. The login link leaves through
 * intentInicioSesion in the same way.
 */
package com.example.botonrosav6;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

public class RegistroActivity extends AppCompatActivity {
    private RequestQueue requestQueue; //una sola cola de peticiones para la pantalla

    EditText edtNombreRegistro, edtCorreoRegistro, edtContrasenaRegistro;
    Button bttFechaNacimiento, bttRegistrarUsuario;
    RadioButton rdbHombre, rdbMujer;
    CheckBox chbAceptarRegistro;
    TextView txvIniciarLogin;
    /**
     * fechaNacimiento starts as "" rather than null, so the equals check works before any date is
     * picked. sexo ends up as "Hombre", "Mujer" or "".
     */
    String nombre, correo, contrasena, fechaNacimiento = "", sexo, urlServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registro);

        urlServer = getString(R.string.url);
        edtNombreRegistro = findViewById(R.id.edtNombreRegistro);
        edtCorreoRegistro = findViewById(R.id.edtCorreoRegistro);
        edtContrasenaRegistro = findViewById(R.id.edtContrasenaRegistro);
        bttFechaNacimiento = findViewById(R.id.bttFechaNacimiento);
        bttRegistrarUsuario = findViewById(R.id.bttRegistrarUsuario);
        rdbHombre = findViewById(R.id.rdbHombre);
        rdbMujer = findViewById(R.id.rdbMujer);
        chbAceptarRegistro = findViewById(R.id.chbAceptarRegistro);
        txvIniciarLogin = findViewById(R.id.txvIniciarLogin);

        bttFechaNacimiento.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the current date.
                Calendar hoy = Calendar.getInstance();
                new DatePickerDialog(RegistroActivity.this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int anio, int mes, int dia) {
                        // DatePicker months count from zero, hence mes + 1. For example, year
                        // 2001, mes 2 and day 5 give "2001-03-05". Locale.US keeps the digits
                        // ASCII whatever the device language is.
                        fechaNacimiento = String.format(Locale.US, "%04d-%02d-%02d", anio, mes + 1, dia);
                        bttFechaNacimiento.setText(fechaNacimiento);
                        // This clears the "Dato obligatorio" error that validarDatos may have
                        // placed on the date button.
                        bttFechaNacimiento.setError(null);
                    }
                }, hoy.get(Calendar.YEAR), hoy.get(Calendar.MONTH), hoy.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        bttRegistrarUsuario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validarDatos();
            }
        });

        txvIniciarLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentInicioSesion();
            }
        });
    }

    private void validarDatos() {
        nombre = edtNombreRegistro.getText().toString();
        correo = edtCorreoRegistro.getText().toString();
        // The password is uppercased here as on the login screen, so the value stored at sign-up
        // and the value posted at login are formed the same way.
        contrasena = edtContrasenaRegistro.getText().toString().toUpperCase();
        // Hombre is checked first. If neither button is checked, sexo is "" and the checks below
        // stop at it.
        sexo = rdbHombre.isChecked() ? "Hombre" : rdbMujer.isChecked() ? "Mujer" : "";
        // The order is name, email, password, date, sex, then terms. Only the first failure is
        // marked, and nothing is trimmed.
        if (nombre.equals("")) {
            edtNombreRegistro.setError("Dato obligatorio");
        } else if (correo.equals("")) {
            edtCorreoRegistro.setError("Dato obligatorio");
        } else if (contrasena.equals("")) {
            edtContrasenaRegistro.setError("Dato obligatorio");
        } else if (fechaNacimiento.equals("")) {
            bttFechaNacimiento.setError("Dato obligatorio");
        } else if (sexo.equals("")) {
            // The missing-sex error is always shown on the Mujer button.
            rdbMujer.setError("Dato obligatorio");
        } else if (!chbAceptarRegistro.isChecked()) {
            chbAceptarRegistro.setError("Debe aceptar los términos");
        } else {
            registrarUsuario();
        }
    }

    private void registrarUsuario() {
        Response.Listener<String> respuesta = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject respuestaJSON = new JSONObject(response);
                    // getBoolean throws JSONException when "success" is missing, and that leads to
                    // the server-error toast.
                    if (respuestaJSON.getBoolean("success")) {
                        Toast.makeText(RegistroActivity.this, "Registro exitoso", Toast.LENGTH_SHORT).show();
                        // A successful sign-up does not log in. The user must enter the
                        // credentials on the login screen.
                        intentInicioSesion();
                    } else {
                        Toast.makeText(RegistroActivity.this, "El nombre o el correo ya tienen una cuenta", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RegistroActivity.this, "Error en el servidor", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Toast.makeText(RegistroActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
            }
        };
        RegistroRequest registroRequest = new RegistroRequest(urlServer, nombre, correo, contrasena, fechaNacimiento, sexo, respuesta, error);
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(RegistroActivity.this);
        requestQueue.add(registroRequest);
    }

    /**
     * Finishing after the start means this form does not stay under the login screen.
     */
    private void intentInicioSesion() {
        startActivity(new Intent(this, InicioSesionActivity.class));
        finish();
    }
}
