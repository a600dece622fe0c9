package com.example.botonrosav6;

import android.telephony.SmsManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSmsManager;

import java.util.ArrayList;

/**
 * The host's SMS manager for every test (robolectric.properties): Robolectric's, which records what
 * is sent, and that also splits a long text into parts of one SMS each, as a phone does.
 */
@Implements(SmsManager.class)
public class SmsDelTelefono extends ShadowSmsManager {
    @Implementation
    protected ArrayList<String> divideMessage(String texto) {
        ArrayList<String> partes = new ArrayList<>();
        for (int i = 0; i < texto.length(); i += 153) {
            partes.add(texto.substring(i, Math.min(texto.length(), i + 153)));
        }
        return partes;
    }
}
