/*
 * Holds the PBKDF2 inputs and result as a mutable bean: MAC algorithm name, password charset,
 * salt, iteration count and stored hash. Defaults are UTF-8 and 1000 iterations, with algorithm,
 * salt and hash null. Arrays are stored and returned by reference, so later changes to a caller's
 * array show through.
 */
package crypto.pbkdf2;

public class KeyParams {
    public String algorithm = null;
    public String charset = "UTF-8";
    public byte[] salt = null;
    public int iterations = 1000;
    public byte[] hash = null;

    public KeyParams() {
    }

    public KeyParams(String algorithm, String charset, byte[] salt, int iterations, byte[] hash) {
        this.algorithm = algorithm;
        this.charset = charset;
        this.salt = salt;
        this.iterations = iterations;
        this.hash = hash;
    }

    /**
     * Leaves hash null, the form used to derive a fresh key rather than to check a stored one.
     */
    public KeyParams(String algorithm, String charset, byte[] salt, int iterations) {
        this.algorithm = algorithm;
        this.charset = charset;
        this.salt = salt;
        this.iterations = iterations;
        this.hash = null;
    }

    public byte[] getHash() {
        return hash;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getCharset() {
        return charset;
    }

    public int getIterations() {
        return iterations;
    }

    public byte[] getSalt() {
        return salt;
    }

    public void setHash(byte[] hash) {
        this.hash = hash;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public void setIterations(int iterations) {
        this.iterations = iterations;
    }

    public void setSalt(byte[] salt) {
        this.salt = salt;
    }
}
