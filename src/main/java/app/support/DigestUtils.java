/*
 * Computes lowercase hex digests of strings and byte arrays. SHA-1 uses a fresh MessageDigest on
 * each call, while MD5 reuses one digest and one StringBuilder created when the class loads. Both
 * MD5 methods are static synchronized, so they lock on the class and two MD5 calls cannot
 * interleave on the shared objects. md5OfString re-enters that same lock when it calls md5OfBytes.
 */
package app.support;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DigestUtils {

    public static MessageDigest md5Digest;

    static {
        try {
            md5Digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException ignored) {
        }
    }

    public static StringBuilder hexBuilder = new StringBuilder();

    public static String sha1Hex(String str) {
        MessageDigest messageDigest = null;

        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
            messageDigest.update(str.getBytes());
            byte[] byteBuffer = messageDigest.digest();

            StringBuffer strHexString = new StringBuffer();

            for (int i = 0; i < byteBuffer.length; i++) {
                // Masking with 0xff stops sign extension: byte -1 becomes 255 and "ff", and byte
                // 10 becomes "a", which is padded to "0a".
                String hex = Integer.toHexString(0xff & byteBuffer[i]);
                if (hex.length() < 2) {
                    strHexString.append(0);
                }
                strHexString.append(hex);
            }
            return strHexString.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Reached only when the SHA-1 algorithm is unavailable.
        return "";
    }

    public static synchronized String md5OfString(String str) {

        try {
            return md5OfBytes(str.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static synchronized String md5OfBytes(byte[] bytes) {

        // Reset discards any state left over from an earlier call before the new input is hashed.
        md5Digest.reset();
        md5Digest.update(bytes);
        byte[] resultBytes = md5Digest.digest();

        // Clearing the shared builder removes the previous hash; toString copies its contents, so
        // later calls don't change an already returned string.
        hexBuilder.setLength(0);
        for (int i = 0; i < resultBytes.length; i++) {
            final int val = resultBytes[i] & 0xff;
            if (val < 16) {
                hexBuilder.append('0');
            }
            hexBuilder.append(Integer.toHexString(val));
        }

        return hexBuilder.toString();
    }

}
