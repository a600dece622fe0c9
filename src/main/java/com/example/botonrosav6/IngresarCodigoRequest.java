/*
 * Builds a Volley POST to "validarCodigo.php" under the given base URL, carrying the email and the
 * entered code as form fields.
 */
package com.example.botonrosav6;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class IngresarCodigoRequest extends StringRequest {

    private Map<String, String> params = new HashMap<>();

    public IngresarCodigoRequest(String URL, String correo, String codigo,  Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, URL+"validarCodigo.php", listener, errorListener);
        params.put("correo", correo);
        params.put("codigo", codigo);
    }
    /**
     * Volley calls this to form-encode the body; the keys must match the names the server script
     * reads.
     */
    @Override
    public Map<String, String> getParams() {
        return params;
    }
}
