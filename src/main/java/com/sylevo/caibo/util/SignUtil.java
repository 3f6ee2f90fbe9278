/*
 * Produces the 32-character lowercase hex MD5 of a string, treating null as empty.
 */
package com.sylevo.caibo.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Signs web-page requests: the lower-case hex MD5 of the text (session id + user name).
 */
public final class SignUtil {

    private SignUtil() {
    }

    public static String sign(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // UTF-8 keeps the digest the same whatever the device's default charset is.
            byte[] digest = md.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns negative bytes into 0..255, so -1 prints "ff"; %02x keeps leading
                // zeros, so 5 prints "05".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
