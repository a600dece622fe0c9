/*
 * Sends a sign-up as a Volley POST to the server base URL plus "registro.php", with five form
 * fields read through getParams. RegistroActivity supplies them already checked as non-empty, with
 * the date as "yyyy-MM-dd" and the password uppercased.
 */
package com.example.botonrosav6;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class RegistroRequest extends StringRequest {

    private Map<String, String> params = new HashMap<>();

    public RegistroRequest(String URL, String nombre, String correo, String contrasena, String fechaNacimiento, String sexo, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, URL+"registro.php", listener, errorListener);
        params.put("nombre", nombre);
        params.put("correo", correo);
        params.put("contrasena", contrasena);
        params.put("fechaNacimiento", fechaNacimiento);
        params.put("sexo", sexo);
    }
    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
