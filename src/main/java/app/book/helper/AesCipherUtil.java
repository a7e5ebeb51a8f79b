/*
 * Decrypts AES/CBC data with a fixed 16-byte IV and a key fitted from a password; any failure
 * yields null.
 */
package app.book.helper;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES解密
 */
public final class AesCipherUtil {
    
    

    public synchronized static byte[] decryptAes(String password, byte[] data) {
        try {
            byte[] ivBytes = "We Love Example!".getBytes(StandardCharsets.UTF_8);
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            byte[] passwordBytes = password.getBytes(StandardCharsets.UTF_8);
            // The key is forced to 32 bytes: longer passwords are cut, shorter ones overwrite the
            // start of 32 spaces, so "abc" becomes abc plus 29 spaces.
            if (passwordBytes.length != 32) {
                if (passwordBytes.length > 32) {
                    passwordBytes = Arrays.copyOfRange(passwordBytes, 0, 32);
                } else {
                    byte[] keyBytes = "                                ".getBytes();
                    System.arraycopy(passwordBytes, 0, keyBytes, 0, passwordBytes.length);
                    passwordBytes = keyBytes;
                }
            }
            SecretKeySpec skeySpec = new SecretKeySpec(passwordBytes, "AES");
            // With NoPadding the data length must be a multiple of 16 or doFinal throws and null
            // is returned; any padding bytes stay in the output.
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);
            return cipher.doFinal(data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
