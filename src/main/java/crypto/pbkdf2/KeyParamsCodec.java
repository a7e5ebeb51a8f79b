/*
 * Converts the salt, iteration count and hash of a KeyParams to and from a colon-separated text
 * form. The algorithm and charset are not carried, so they must be set on the params separately.
 */
package crypto.pbkdf2;

import java.util.Base64;

public class KeyParamsCodec {
    public KeyParamsCodec() {
    }
    /**
     * Produces "salt:iterations:hash", with salt and hash in Base64.
     */
    public String format(KeyParams params) {
        // Salt and hash must both be set, since each is passed to the Base64 encoder.
        StringBuilder builder = new StringBuilder();
        builder.append(Base64.getEncoder().encodeToString(params.getSalt()));
        builder.append(":");
        builder.append(params.getIterations());
        builder.append(":");
        builder.append(Base64.getEncoder().encodeToString(params.getHash()));
        return builder.toString();
    }

    /**
     * Returns true on failure and false on success. Null input, or a token count other than three,
     * leaves params untouched; split drops trailing empty tokens, so "x:1:" counts as two. Bad
     * Base64 or a non-numeric count throws before any field is set.
     */
    public boolean parse(KeyParams params, String s) {
        if (params == null || s == null) return true;
        String[] tokens = s.split(":");
        if (tokens == null || tokens.length != 3) return true;
        byte[] salt = Base64.getDecoder().decode(tokens[0]);
        int iterationCount = Integer.parseInt(tokens[1]);
        byte[] hash = Base64.getDecoder().decode(tokens[2]);
        params.setSalt(salt);
        params.setIterations(iterationCount);
        params.setHash(hash);
        return false;
    }
}
