/*
 * Sends a login as a Volley POST of two form fields, usuario and contrasena, to the server base
 * URL plus "login.php". Volley reads the body from getParams, and the raw reply string goes to the
 * caller's listener.
 */
package com.example.botonrosav6;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class InicioSesionRequest extends StringRequest {

    private Map<String, String> params = new HashMap<>();

    public InicioSesionRequest(String URL, String usuario, String contrasena, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The base is joined without a separator, so it must end in "/". For example, a base
        // ending in "/api/" gives "/api/login.php".
        super(Request.Method.POST, URL+"login.php", listener, errorListener);
        params.put("usuario", usuario);
        params.put("contrasena", contrasena);
    }
    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
