/*
 * Builds a Volley POST to "actualizar.php" under the given base URL, sending the email and the new
 * password as form fields for the server to store.
 */
package com.example.botonrosav6;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class IngresarContraseniaRequest extends StringRequest {

    private Map<String, String> params = new HashMap<>();

    public IngresarContraseniaRequest(String URL, String correo, String contrasenaNueva, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, URL+"actualizar.php", listener, errorListener);
        // These keys become the form field names of the POST body returned by getParams.
        params.put("correo", correo);
        params.put("contrasenaNueva", contrasenaNueva);
    }
    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
