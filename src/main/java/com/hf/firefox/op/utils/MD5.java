package com.hf.firefox.op.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a string's UTF-8 bytes, as 32 lower-case hex digits.
 */
public class MD5 {

    public static String stringToMD5(String string) {
        return digest("MD5", string);
    }

    /** The named digest of a string's UTF-8 bytes, in lower-case hex (SHA1 uses it too). */
    static String digest(String algorithm, String string) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(string.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
