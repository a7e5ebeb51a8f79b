/*
 * Serializes any object to JSON with a new default Gson instance on each call.
 */
package com.jalrorix.tools;

import com.google.gson.Gson;

public final class GsonUtils {
    public static String toJson(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }
}
