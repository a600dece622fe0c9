/*
 * Builds a Volley POST request to the server's cambiarMac.php endpoint, carrying the alias id and
 * the MAC address as form fields that Volley reads back through getParams when it writes the
 * request body.
 */
package com.example.botonrosav6;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class CambiarMAcRequest extends StringRequest {
    private Map<String, String> params;

    public CambiarMAcRequest(String url, String id_alias, String mac_address, Response.Listener<String> listener, Response.ErrorListener errorListener){
        super(Method.POST, url+"cambiarMac.php", listener, errorListener);
        params = new HashMap<>();
        params.put("id_alias", id_alias);
        params.put("mac_address", mac_address);
    }
    @Override
    public Map<String, String> getParams(){
        return params;
    }
}
