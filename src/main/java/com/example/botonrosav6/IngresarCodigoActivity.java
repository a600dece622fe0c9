/*
 * Shows a verification screen where the user types a six-character code, one character per box,
 * and checks it against the server for the email passed in by the previous screen. Each of the
 * first five boxes has a text watcher that moves focus to the next box once it holds text, so
 * typing flows from the first box to the sixth. On send, the six entries are uppercased and
 * joined; if any box is empty a dialog asks to retry, otherwise codigoCorrecto posts an
 * IngresarCodigoRequest. A JSON reply with success true opens IngresarContraseniaActivity with the
 * same email and closes this screen.
 */
package com.example.botonrosav6;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

public class IngresarCodigoActivity extends AppCompatActivity {

    /**
     * Six one-character inputs; their order from et_n1 to et_n6 is the order of the characters in
     * the code.
     */
    EditText etN1, etN2, etN3, etN4, etN5, etN6;
    TextView tvVista;
    Button btnEnviar;
    /**
     * Uppercased contents of each box, read again on every tap of the send button.
     */
    String c1,c2,c3,c4,c5,c6;
    /**
     * correo comes from the launching intent, codigo is the joined entry last submitted, and
     * urlServer is the base URL to which request script names are appended directly.
     */
    String correo, codigo,urlServer;
    RequestQueue requestQueue; //una sola cola de peticiones para la pantalla

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ingresar_codigo);

        // IngresarCodigoRequest appends "validarCodigo.php" to this value with no separator added,
        // so the resource string has to carry its own trailing path separator.
        urlServer = getString(R.string.url);
        etN1 = findViewById(R.id.et_n1);
        etN2 = findViewById(R.id.et_n2);
        etN3 = findViewById(R.id.et_n3);
        etN4 = findViewById(R.id.et_n4);
        etN5 = findViewById(R.id.et_n5);
        etN6 = findViewById(R.id.et_n6);
        tvVista = findViewById(R.id.tv_vista);
        btnEnviar = findViewById(R.id.btn_enviar);

        // Runs every time onCreate runs, so the hint reappears whenever the activity is recreated.
        new AlertDialog.Builder(this)
                .setMessage("Ingresa el código que se envió a tu correo")
                .setNegativeButton("Ok", null)
                .create().show();

        // Can be null if the launching intent lacks the "correo" extra; it is passed on unchanged
        // to the request and to the password screen.
        correo = getIntent().getStringExtra("correo");
        
        btnEnviar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each box is read and uppercased so the server always receives capital letters,
                // e.g. boxes "a","b","3","c","d","9" become "AB3CD9".
                c1 = etN1.getText().toString();
                c1 =c1.toUpperCase();
                c2 = etN2.getText().toString();
                c2 =c2.toUpperCase();
                c3 = etN3.getText().toString();
                c3 =c3.toUpperCase();
                c4 = etN4.getText().toString();
                c4 =c4.toUpperCase();
                c5 = etN5.getText().toString();
                c5 =c5.toUpperCase();
                c6 = etN6.getText().toString();
                c6 =c6.toUpperCase();

              // Joined before the empty check, but it is only sent when every box has text.
              codigo= c1+c2+c3+c4+c5+c6;


                // An empty box blocks the request; the dialog's single button only dismisses it.
                if(c1.equals("") || c2.equals("") || c3.equals("") || c4.equals("") || c5.equals("") || c6.equals("")){
                    new AlertDialog.Builder(IngresarCodigoActivity.this)
                            .setMessage("No puede haber campos vacios")
                            .setNegativeButton("Reintentar",null)
                            .create().show();

                }else {
                    codigoCorrecto();

                }


            }
        });

        // The auto-advance chain ends at etN5, which moves focus to etN6; etN6 has no watcher, so
        // focus stays there until the user taps send.
        etN1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing a box leaves its length at zero, so deleting a character does not move
                // focus back or forward.
                int nd=s.length();
                if(nd>0){
                    etN2.requestFocus();
                }
            }
        });

        etN2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int nd=s.length();
                if(nd>0){
                    etN3.requestFocus();
                }
            }
        });

        etN3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int nd=s.length();
                if(nd>0){
                    etN4.requestFocus();
                }
            }
        });

        etN4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int nd=s.length();
                if(nd>0){
                    etN5.requestFocus();
                }
            }
        });

        etN5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int nd=s.length();
                if(nd>0){
                    etN6.requestFocus();
                }
            }
        });





    }



    /**
     * Reads the correo and codigo fields, so it must run after onClick has set codigo; the reply
     * is handled asynchronously by the two listeners built here.
     */
    private void codigoCorrecto(){

        Response.Listener<String> respuesta = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The raw body is logged before parsing, so replies that fail to parse still show
                // up in logcat.
                Log.i("XXXXXXXXXXXXXXX", ""+response);
                try {
                    JSONObject respuestaJSON= new JSONObject(response);
                    // getBoolean throws JSONException when "success" is missing or is not a
                    // boolean, which takes the same "Error en el servidor" path as a body that is
                    // not JSON.
                    boolean respu = respuestaJSON.getBoolean("success");
                    if (respu){
                        Toast.makeText(IngresarCodigoActivity.this,"Código Correcto!!!", Toast.LENGTH_SHORT).show();
                        // The email is forwarded so the password screen knows which account to
                        // update, and finish keeps this code screen out of the back stack.
                        Intent intent = new Intent(IngresarCodigoActivity.this, IngresarContraseniaActivity.class);
                        intent.putExtra("correo",correo);
                        startActivity(intent);

                        finish();
                    }else {
                        new AlertDialog.Builder(IngresarCodigoActivity.this)
                                .setMessage("Código incorrecto")
                                .setNegativeButton("Reintentar",null)
                                .create().show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(IngresarCodigoActivity.this, "Error en el servidor", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // Volley calls this for failures such as timeouts, lost connections and HTTP error
        // statuses, so all of them show the same connection toast.
        Response.ErrorListener error = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError e) {
                Toast.makeText(IngresarCodigoActivity.this, "Revisar Conexión a internet", Toast.LENGTH_SHORT).show();
            }
        };
        IngresarCodigoRequest ingresarCodigoRequest = new IngresarCodigoRequest(urlServer, correo, codigo, respuesta, error);
        // The queue is created on the first send and reused for every later retry on this screen.
        if (requestQueue == null) requestQueue = Volley.newRequestQueue(IngresarCodigoActivity.this);
        requestQueue.add(ingresarCodigoRequest);
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; "No" only dismisses the dialog, while "Si"
        // starts a new InicioSesionActivity and finishes this one.
        android.app.AlertDialog.Builder dialogo = new android.app.AlertDialog.Builder(this);
        dialogo.setMessage(" ¿Seguro que desea cancelar?");
        dialogo.setPositiveButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        dialogo.setNegativeButton("Si", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent intent = new Intent(IngresarCodigoActivity.this, InicioSesionActivity.class);
                startActivity(intent);
                finish();
            }
        });
        dialogo.create().show();
    }

}
