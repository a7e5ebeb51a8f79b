/*
 * Checks getSign against a SHA-256 hex string built by hand from the expected joined text. It also
 * checks that getSign reorders the caller's key list, so any starting order of keys gives the same
 * sign.
 */
package jalrorix.booksdk.sdk.token;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The SDK token request's signature: keys sorted, key+value joined, app key appended, SHA-256. */
public class TokenSignStringUtilTest {

    private static String sha256(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the digest as a positive number, and %064x pads back the leading zero
        // digits that BigInteger drops, so the result is always 64 hex characters.
        return String.format("%064x", new BigInteger(1, d));
    }

    @Test
    public void signsTheSortedParametersWithTheAppKey() throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put(TokenSignStringUtil.APPID, "7");
        // An Integer value; the expected text shows it joined as "ts9".
        map.put(TokenSignStringUtil.TS, 9);
        map.put(TokenSignStringUtil.USER_ID, "u1");
        List<String> keys = new ArrayList<>(Arrays.asList("userid", "ts", "appid"));

        String sign = TokenSignStringUtil.getSign(keys, map, "K");

        assertEquals(sha256("appid7ts9useridu1K"), sign);
        assertEquals(Arrays.asList("appid", "ts", "userid"), keys);
        assertEquals(sign, TokenSignStringUtil.getSign(new ArrayList<>(Arrays.asList("ts", "appid", "userid")), map, "K"));
    }
}
