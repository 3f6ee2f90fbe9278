package com.sylevo.cp365.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the fields of signed recharge links (user name, time flag, session, signature):
 * AES with the app's link key, Base64 without line breaks. A null value encrypts as "".
 */
public class AesCrypto {

    private static final byte[] KEY = "LINK_KEY_PLACEHO".getBytes(StandardCharsets.UTF_8);

    public String encrypt(String value) throws Exception {
        if (value == null) {
            return "";
        }
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
        byte[] out = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(out, Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
