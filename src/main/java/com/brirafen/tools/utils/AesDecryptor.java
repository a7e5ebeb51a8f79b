/*
 * Decrypts bytes with AES in CBC mode without padding, using a fixed IV and a 32-byte key built
 * from the given string, and returns null on any failure.
 */
package com.brirafen.tools.utils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor {
    /**
     * Synchronized on the class, so calls run one at a time.
     */
    public static synchronized byte[] decryptAes(String key, byte[] data) {
        try {
            byte[] ivBytes = ("We Love Example!").getBytes(StandardCharsets.UTF_8);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);

            // 确保密钥长度为32个字节（256位），不足时以空格补齐
            byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
            // A 5-byte key keeps its 5 bytes followed by 27 spaces; a 40-byte key is cut to its
            // first 32, so the key is always 256 bits.
            if (keyBytes.length < 32) {
                byte[] newKeyBytes = "                                ".getBytes();
                System.arraycopy(keyBytes, 0, newKeyBytes, 0, keyBytes.length);
                keyBytes = newKeyBytes;
            } else {
                keyBytes = Arrays.copyOfRange(keyBytes, 0, 32); // 截取前32个字节
            }

            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");

            // With NoPadding, data whose length is not a multiple of 16 makes doFinal throw, which
            // the catch turns into null.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);
            return cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
            // 解密失败，返回 null
            return null;
        }
    }
}
