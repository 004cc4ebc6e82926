package com.hf.firefox.op.utils;

/**
 * SHA-1 of a string's UTF-8 bytes, as 40 lower-case hex digits.
 */
public class SHA1 {

    public static String encode(String str) {
        return MD5.digest("SHA-1", str);
    }
}
