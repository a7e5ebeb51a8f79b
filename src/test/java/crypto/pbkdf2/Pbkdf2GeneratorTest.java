/*
 * Checks that PBKDF2 derivation, for a given HMAC algorithm, charset, salt and iteration count,
 * gives fixed expected keys at the default and a chosen length. It also checks that a hash written
 * through KeyParamsCodec's text form can be parsed back into fresh params and used to accept the
 * right password and reject a wrong one.
 */
package crypto.pbkdf2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** PBKDF2 key derivation (RFC 6070 vectors) and the stored "salt:iterations:hash" check. */
public class Pbkdf2GeneratorTest {

    /**
     * Writes each byte as two lowercase hex digits, so a negative byte such as -1 prints as ff.
     */
    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static byte[] bytes(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void derivesTheRfc6070Keys() {
        KeyParams params = new KeyParams("HmacSHA1", "UTF-8", bytes("salt"), 2);
        assertEquals("ea6c014dc72d6f8ccd1ed92ace1d41f0d8de8957",
                hex(new Pbkdf2Generator(params).derive("password".toCharArray())));

        // 25 bytes: two SHA-1 blocks, the second cut to 5 bytes.
        params = new KeyParams("HmacSHA1", "UTF-8", bytes("saltSALTsaltSALTsaltSALTsaltSALTsalt"), 4096);
        assertEquals("3d2eec4fe41c849b80c8d83662c0e44a8b291a964cf2f07038",
                hex(new Pbkdf2Generator(params).deriveLength("passwordPASSWORDpassword".toCharArray(), 25)));
    }

    @Test
    public void verifiesAPasswordAgainstTheStoredForm() {
        KeyParams params = new KeyParams("HmacSHA256", "UTF-8", bytes("pepper-salt"), 1000);
        // The derived key must be set on the params before formatting, or the stored string would
        // carry no hash to check against.
        params.setHash(new Pbkdf2Generator(params).derive("secret".toCharArray()));
        String stored = new KeyParamsCodec().format(params);

        KeyParams read = new KeyParams();
        // The stored form holds salt, iterations and hash but not the algorithm, so the reader
        // sets it before parsing.
        read.setAlgorithm("HmacSHA256");
        // parse returns false when the string was read; the "no-colons" case below shows it
        // returns true on a malformed string.
        assertFalse(new KeyParamsCodec().parse(read, stored));
        assertEquals(1000, read.getIterations());
        assertTrue(new Pbkdf2Generator(read).verify("secret".toCharArray()));
        // A single changed letter must fail, so the comparison is case-sensitive.
        assertFalse(new Pbkdf2Generator(read).verify("Secret".toCharArray()));
        assertTrue(new KeyParamsCodec().parse(new KeyParams(), "no-colons"));
    }
}
