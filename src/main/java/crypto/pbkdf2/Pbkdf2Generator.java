/*
 * Derives keys with PBKDF2 from a char password and a KeyParams supplying salt, iterations,
 * algorithm and stored hash. deriveLength encodes the password as UTF-8 and keys the MAC, creating
 * an HmacMac if none was injected. pbkdf2 then fills ceil(dkLen / macLength) blocks through
 * computeBlock and trims the result to dkLen. verify re-derives to the stored hash's length and
 * compares byte by byte. params must be set first, and the shared mac field is re-keyed on every
 * derivation.
 */
package crypto.pbkdf2;

import java.nio.charset.StandardCharsets;

public class Pbkdf2Generator {

    public KeyParams params = null;
    public MacFunction mac = null;

    public Pbkdf2Generator() {
    }

    public Pbkdf2Generator(KeyParams params) {
        this.params = params;
    }

    public Pbkdf2Generator(KeyParams p, MacFunction m) {
        this.params = p;
        this.mac = m;
    }


    public int ceilDiv(int x, int y) {
        // Rounds up for positive operands: ceilDiv(50, 20) = 2 + 1 = 3, and ceilDiv(40, 20) = 2.
        return x / y + (x % y > 0 ? 1 : 0);
    }

    public void xorInto(byte[] a, byte[] b) {
        // Loops over a's length, so b must be at least as long; a is modified in place.
        for (int i = 0; i < a.length; i++) {
            a[i] ^= b[i];
        }
    }

    public void writeInt(byte[] buf, int off, int i) {
        // Writes big-endian: each cast keeps only the low eight bits of its quotient, so i = 1
        // gives the bytes 0, 0, 0, 1.
        buf[off] = ((byte) (i / (256 * 256 * 256)));
        buf[off + 1] = ((byte) (i / (256 * 256)));
        buf[off + 2] = ((byte) (i / 256));
        buf[off + 3] = ((byte) i);
    }

    public void initMac(byte[] password) {
        if (mac == null) {
            // Created only once. After that, a changed algorithm in params is ignored until setMac
            // replaces or clears the MAC.
            mac = new HmacMac(params.getAlgorithm());
        }
        mac.init(password);
    }


    public void computeBlock(byte[] dest, int destPos, MacFunction prf,
                              byte[] S, int c, int i) {

         final int lenU = prf.getMacLength();

        byte[] U = new byte[lenU];

        // Holds the salt followed by the 4-byte block index, which is the first MAC input for this
        // block.
        byte[] INT_i = new byte[S.length + 4];

        System.arraycopy(S, 0, INT_i, 0, S.length);
        writeInt(INT_i, S.length, i);


        byte[] temp = INT_i;

        // Each MAC takes the previous output as its input, and U accumulates the XOR of all
        // outputs; with c of zero, the block stays all zeros.
        for (int j = 0; j < c; j++) {
            temp = prf.computeMac(temp);
            xorInto(U, temp);

        }

        System.arraycopy(U, 0, dest, destPos, lenU);
    }

    public byte[] pbkdf2(MacFunction cryptoFunction, byte[] salt,
                                 int iterationCount, int dkLen) {


       // A null salt is treated as empty, so the first MAC input is just the 4-byte index.
       if (salt == null) {
            salt = new byte[]{};
        }

        final int lenU = cryptoFunction.getMacLength();

        // number of blocks
        final int l = ceilDiv(dkLen, lenU);

        // bytes used from the last block
        final int r = dkLen - (l - 1) * lenU;


        // Worked example: lenU 20 and dkLen 50 give l = 3 blocks, r = 10 and a 60-byte buffer, and
        // the trim below returns the first 50 bytes. dkLen 40 gives r = 20, so no copy is made.
        final byte[] dk = new byte[l * lenU];

        int destPos = 0;

        for (int i = 1; i <= l; i++) {
            computeBlock(dk, destPos, cryptoFunction, salt, iterationCount, i);
            destPos += lenU;
        }

        if (r < lenU) {
            // keep only the first dkLen bytes
            byte[] temp = new byte[dkLen];
            System.arraycopy(dk, 0, temp, 0, dkLen);
            return temp;
        }

        return dk;
    }

    public byte[] derive(char[] password) {
        return deriveLength(password, 0);
    }

    public byte[] deriveLength(char[] password, int keyLength) {

        if (password == null) {
            throw new NullPointerException("Empty password");
        }

        byte[] buf = new String(password).getBytes(StandardCharsets.UTF_8);

        initMac(buf);

        // A keyLength of 0 asks for exactly one MAC output's worth of bytes.
        final int length = (keyLength == 0 ? mac.getMacLength() : keyLength);

        return pbkdf2(mac, params.getSalt(), params.getIterations(), length);
    }

 
    public KeyParams getParams() {
        return params;
    }

  
    public MacFunction getMac() {
        return mac;
    }

  
    public void setParams(KeyParams params) {
        this.params = params;
    }


    public void setMac(MacFunction m) {
        this.mac = m;
    }

    public boolean verify(char[] password) {
        byte[] refhash = getParams().getHash();

        // With no stored hash there is nothing to compare against, so verification fails.
        if (refhash == null || refhash.length == 0) {
            return false;
        }

        // Deriving exactly the stored length makes the trimmed output directly comparable; the
        // loop below returns at the first differing byte.
        byte[] hash = deriveLength(password, refhash.length);

        if (hash == null || hash.length != refhash.length) {
            return false;
        }

        for (int i = 0; i < hash.length; i++) {
            if (hash[i] != refhash[i])
                return false;
        }

        return true;
    }

}
