/*
 * Lets the user set a new password for the email passed in from the code screen. On save both
 * entries are uppercased and checked in order: both empty, then equal and at least four characters
 * long, then which of those rules failed. Only a passing pair is stored and sent by cambiarContra
 * as an IngresarContraseniaRequest. A success reply returns to InicioSesionActivity, and back asks
 * for confirmation first.
 */
package com.example.botonrosav6;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;

import org.json.JSONException;
import org.json.JSONObject;

public class IngresarContraseniaActivity extends AppCompatActivity {

    EditText et_Contra1, et_Contra2;
    Button btnGuardar;
    TextView tvVista;
    String c1,c2;
    /**
     * contrasenaNueva holds the validated, uppercased password last sent; correo is the account
     * email taken from the launching intent.
     */
    String contrasenaNueva, correo,urlServer;
    RequestQueue requestQueue; //una sola cola de peticiones para la pantalla

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingresar_contrasenia);

        urlServer = getString(R.string.url);
        et_Contra1 = findViewById(R.id.et_contraseña1);
        et_Contra2 = findViewById(R.id.et_contraseña2);
        btnGuardar = findViewById(R.id.btn_guardar);
        tvVista = findViewById(R.id.tv_vista);

        correo = getIntent().getStringExtra("correo");


        btnGuardar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                c1 = et_Contra1.getText().toString();
                // Both entries are uppercased before they are compared and sent, so "abcd" and
                // "ABCD" count as equal and the server receives "ABCD".
                c1 =c1.toUpperCase();
                c2 = et_Contra2.getText().toString();
                c2 =c2.toUpperCase();



                // This fires only when both boxes are empty; with one empty box the flow continues
                // to the checks below, e.g. "" and "abcd" gives the length message.
                if(c1.equals("") && c2.equals("")){
                    new AlertDialog.Builder(IngresarContraseniaActivity.this)
                            .setMessage("Ingrese su nueva contraseña")
                            .setNegativeButton("Reintentar",null)
                            .create().show();
                }else {

                    // Length is checked on c1 alone, which is enough because c1 equals c2 on this
                    // branch.
                    if (c1.equals(c2) && c1.length() >= 4) {
                        contrasenaNueva = c1;
                        cambiarContra();

                    }else {
                        // The length message wins whenever the first entry is shorter than four
                        // characters, even if the two entries also differ; "abcde" and "" instead
                        // gives the mismatch message.
                        if(c1.length() < 4){
                            new android.app.AlertDialog.Builder(IngresarContraseniaActivity.this)
                                    .setMessage("La contraseña debe contener al menos 4 digitos")
                                    .setNegativeButton("Ok",null)
                                    .create().show();
                        }else {
                            new AlertDialog.Builder(IngresarContraseniaActivity.this)
                                    .setMessage("Las contraseñas no coinciden")
                                    .setNegativeButton("Reintentar", null)
                                    .create().show();
                        }
                    }


                }



            }
        });


    }

    /**
     * Reads the correo and contrasenaNueva fields, so it runs only after onClick has stored a
     * validated password.
     */
    private void cambiarContra(){
        Response.Listener<String> respuesta = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject respuestaJSON= new JSONObject(response);
                    // A missing or non-boolean "success" throws into the catch below, which shows
                    // the server-error toast.
                    boolean respu = respuestaJSON.getBoolean("success");
                    if (respu){
                        Toast.makeText(IngresarContraseniaActivity.this,"Contraseña Actualizada!!!", Toast.LENGTH_SHORT).show();
                        // The email is not forwarded; the login screen is started fresh and this
                        // screen is finished.
                        Intent intent = new Intent(IngresarContraseniaActivity.this, InicioSesionActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        // Any reply whose success is false shows this retry dialog and leaves the
                        // entries in place.
                        new AlertDialog.Builder(IngresarContraseniaActivity.this)
                                .setMessage("Código incorrecto")
                                .setNegativeButton("Reintentar",null)
                                .create().show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(IngresarContraseniaActivity.this, "Error en el servidor", Toast.LENGTH_SHORT).show();
                }
            }
        };
        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Toast.makeText(IngresarContraseniaActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
            }
        };
        IngresarContraseniaRequest actulizarContraseniaRequest = new IngresarContraseniaRequest(urlServer, correo, contrasenaNueva, respuesta, error);
        // Created on the first save and reused for later retries from this screen.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(IngresarContraseniaActivity.this);
        requestQueue.add(actulizarContraseniaRequest);
    }

    @Override
    public void onBackPressed() {
        // Same confirmation as the code screen: "Si" starts InicioSesionActivity and finishes this
        // one, "No" only closes the dialog.
        android.app.AlertDialog.Builder dialogo = new android.app.AlertDialog.Builder(this);
        dialogo.setMessage(" ¿Seguro que desea cancelar?");
        dialogo.setPositiveButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        dialogo.setNegativeButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent intent = new Intent(IngresarContraseniaActivity.this, InicioSesionActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialogo.create().show();
    }

}
