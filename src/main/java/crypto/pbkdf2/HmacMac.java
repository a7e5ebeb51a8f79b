/*
 * Adapts a javax.crypto Mac to MacFunction. Each constructor looks up the algorithm, optionally
 * from a named provider, and caches the output length, turning lookup failures into unchecked
 * RuntimeExceptions. init keys the Mac with the raw password bytes. After that, computeMac,
 * update, updateRange and doFinal all run on that one stateful Mac instance.
 */
package crypto.pbkdf2;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacMac implements MacFunction {
    public String algorithm;
    public Mac mac;
    public int macLength;

    public HmacMac(String algorithm) {
        this.algorithm = algorithm;
        try {
            mac = Mac.getInstance(algorithm);
            macLength = mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public HmacMac(String algorithm, String provider) {
        this.algorithm = algorithm;
        try {
            mac = Mac.getInstance(algorithm, provider);
            macLength = mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        } catch (NoSuchProviderException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getMacLength() {
        return macLength;
    }

    @Override
    public void init(byte[] password) {
        try {
            // The algorithm name is also used as the key's algorithm label. An empty password
            // array makes SecretKeySpec throw IllegalArgumentException, which passes through
            // uncaught.
            mac.init(new SecretKeySpec(password, algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] computeMac(byte[] data) {
        // doFinal resets the Mac to its keyed state, so repeated calls with the same key need no
        // new init. The PBKDF2 iteration chain relies on this.
        return mac.doFinal(data);
    }

    public byte[] doFinal() {
        return mac.doFinal();
    }

    public void update(byte[] input) {
        try {
            // Before init, the Mac throws IllegalStateException, which surfaces here wrapped in a
            // RuntimeException; updateRange does the same.
            mac.update(input);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }

    public void updateRange(byte[] input, int offset, int len) {
        try {
            mac.update(input, offset, len);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }
}
