/*
 * Keyed MAC abstraction used as the PBKDF2 pseudorandom function; init must supply the key before
 * computeMac is called.
 */
package crypto.pbkdf2;

public interface MacFunction {
    int getMacLength();
    void init(byte[] key);
    byte[] computeMac(byte[] data);
}
