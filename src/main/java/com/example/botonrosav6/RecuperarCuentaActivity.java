/*
 * Runs the account recovery screen. It takes an email, trims it and, if anything is left, posts it
 * through RecuperarCuentaRequest on a request queue created on first use. A success reply opens
 * IngresarCodigoActivity with the email and closes this screen. A failure reply shows a retry
 * dialog, and an unreadable reply or a network error shows a toast.
 */
package com.example.botonrosav6;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class RecuperarCuentaActivity extends AppCompatActivity {
    private RequestQueue requestQueue; //una sola cola de peticiones para la pantalla

    EditText etRecuperarCorreo;
    Button btnRecuperar;
    /**
     * The response listener reads correo when the reply arrives, so the field holds the value from
     * the most recent click.
     */
    String correo, urlServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recuperar_cuenta);

        urlServer = getString(R.string.url);
        etRecuperarCorreo = findViewById(R.id.et_recuperarCorreo);
        btnRecuperar = findViewById(R.id.btn_recuperar);

        btnRecuperar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes an entry of only spaces count as empty, and strips surrounding
                // spaces from the value that is sent.
                correo = etRecuperarCorreo.getText().toString().trim();
                if (correo.equals("")) {
                    etRecuperarCorreo.setError("Dato obligatorio");
                } else {
                    enviarCodigo();
                }
            }
        });
    }

    private void enviarCodigo() {
        Response.Listener<String> respuesta = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject respuestaJSON = new JSONObject(response);
                    // getBoolean throws JSONException when "success" is missing or not a boolean,
                    // and that leads to the server-error toast.
                    if (respuestaJSON.getBoolean("success")) {
                        Intent intent = new Intent(RecuperarCuentaActivity.this, IngresarCodigoActivity.class);
                        intent.putExtra("correo", correo);
                        startActivity(intent);
                        // Finishing means back from the code screen skips this form.
                        finish();
                    } else {
                        // The "Reintentar" button has a null listener, so it only dismisses the
                        // dialog and the typed email stays in the field.
                        new AlertDialog.Builder(RecuperarCuentaActivity.this)
                                .setMessage("El correo no está registrado")
                                .setNegativeButton("Reintentar", null)
                                .create().show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RecuperarCuentaActivity.this, "Error en el servidor", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Toast.makeText(RecuperarCuentaActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
            }
        };
        RecuperarCuentaRequest recuperarCuentaRequest = new RecuperarCuentaRequest(urlServer, correo, respuesta, error);
        // The queue is made on the first submit and reused for retries.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(RecuperarCuentaActivity.this);
        requestQueue.add(recuperarCuentaRequest);
    }
}
