/*
 * Sends one form field, "correo", as a Volley POST to the server base URL plus "recuperar.php".
 * Volley calls getParams when it builds the body, and gets back the map filled in the constructor.
 */
package com.example.botonrosav6;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class RecuperarCuentaRequest extends StringRequest {

    private Map<String, String> params = new HashMap<>();

    public RecuperarCuentaRequest(String URL, String correo, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, URL+"recuperar.php", listener, errorListener);
        params.put("correo", correo);
    }
    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
