/*
 * Checks AesCipherUtil.decryptAes against ciphertext built here with the JCE. encrypt uses AES/CBC
 * without padding and a fixed IV, so the round trip passes only if decryptAes uses the same IV.
 * One 32-byte page is encrypted twice: with the short key padded with spaces to 32 characters, and
 * with the first 32 characters of a longer key. decryptAes, given the unpadded or uncut key, must
 * return the page each time.
 */
package app.book.helper;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The book files' cipher: AES/CBC with the key padded with spaces (or cut) to 32 bytes. */
@RunWith(RobolectricTestRunner.class)
public class AesCipherUtilTest {

    private static byte[] encrypt(String key32, byte[] data) throws Exception {
        // Without padding, doFinal throws for input that is not a multiple of 16 bytes, and the
        // page is exactly 32.
        Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
        // A 32-byte key selects AES-256.
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key32.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("We Love Example!".getBytes(StandardCharsets.UTF_8)));
        return c.doFinal(data);
    }

    @Test
    public void decryptsWithTheKeyPaddedOrCutTo32Bytes() throws Exception {
        byte[] page = "page one of the book, 32 bytes!!".getBytes(StandardCharsets.UTF_8);
        String shortKey = "book-key";
        // %-32s left-justifies, adding 24 spaces after the 8-character key.
        String padded = String.format("%-32s", shortKey);
        assertArrayEquals(page, AesCipherUtil.decryptAes(shortKey, encrypt(padded, page)));

        String longKey = "0123456789abcdef0123456789abcdefEXTRA";
        // longKey has 37 characters, and only the first 32 form the key.
        assertArrayEquals(page, AesCipherUtil.decryptAes(longKey, encrypt(longKey.substring(0, 32), page)));
    }
}
