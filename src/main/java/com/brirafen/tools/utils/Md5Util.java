/*
 * Computes lowercase hex MD5 digests with one shared MessageDigest and one shared StringBuilder;
 * both methods are synchronized on the class, so the shared state is used by one thread at a time.
 */
package com.brirafen.tools.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {
    public static MessageDigest md5Digest;
    public static StringBuilder hexBuilder;

    static {
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
        }
        hexBuilder = new StringBuilder();
    }

    public static synchronized String md5Hex(String data) {

        try {
            // Encodes with the platform default charset.
            byte[] bytes = data.getBytes();

            return digestHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();

            // A null data argument or any failure yields an empty string.
            return "";
        }
    }



    public static synchronized String digestHex(byte[] bytes) {
        md5Digest.reset();
        md5Digest.update(bytes);

        byte[] digest = md5Digest.digest();
        hexBuilder.setLength(0);

        for (byte b : digest) {
            int b2 = b & 0xFF;
            // Pads single-digit values, so 0x0A becomes "0a" and the 16 digest bytes always give
            // 32 characters.
            if (b2 < 0x10) {
                hexBuilder.append('0');
            }
            hexBuilder.append(Integer.toHexString(b2));
        }

        return hexBuilder.toString();
    }
}
