/*
 * Stores and fetches encrypted string values by key in two backends. The first is SharedStore,
 * reached through a Context and a store name; the second is FileStore, where each name holds one
 * JSON object mapping keys to encrypted strings. Values are encrypted with CipherUtils and the key
 * from getKey when written, and decrypted with the same key when read. Any failure comes back as
 * null on reads and is ignored on writes. The FileStore read and write take the class lock, so one
 * write's read-modify-write of the JSON cannot interleave with another's. A FileStore write also
 * clears a system property and deletes a file under .SystemConfig on external storage, both named
 * after the store.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import common.StringUtils;
import security.CipherUtils;
import storage.ExternalStorage;
import storage.FileStore;
import storage.SharedStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a_2 {

    /**
     * Returns null when the context is null, the name or key is blank, nothing is stored, or
     * decryption throws. A missing key yields the empty default "", which counts as blank and so
     * also gives null.
     */
    public static String a(Context context, String name, String key) {
        if (context != null && !StringUtils.isBlank(name) && !StringUtils.isBlank(key)) {
            try {
                String stored = SharedStore.getString(context, name, key, "");
                if (StringUtils.isBlank(stored)) {
                    return null;
                }
                // The stored text must have been produced by the matching write method, which
                // encrypts with this same key.
                return CipherUtils.decrypt(CipherUtils.getKey(), stored);
            } catch (Throwable unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * Reads the whole file named by name and parses it as a JSON object before looking up the key.
     */
    public static String a(String name, String key) {
        String string;
        synchronized (a_2.class) {
            if (!StringUtils.isBlank(name) && !StringUtils.isBlank(key)) {
                try {
                    String content = FileStore.read(name);
                    // JSONObject.getString throws when the key is absent, and that exception is
                    // caught below and turned into null. A blank file or a blank stored value also
                    // gives null.
                    if (!StringUtils.isBlank(content) && !StringUtils.isBlank(string = new JSONObject(content).getString(key))) {
                        return CipherUtils.decrypt(CipherUtils.getKey(), string);
                    }
                } catch (Throwable unused) {
                    return null;
                }
            }
            return null;
        }
    }

    /**
     * The value is stored as a single-entry map through putAll, which leaves the store's other
     * keys in place as far as this code shows. Errors from encryption or storage are swallowed, so
     * the caller gets no signal of failure.
     */
    public static void a(Context context, String name, String key, String value) {
        if (!StringUtils.isBlank(name) && !StringUtils.isBlank(key) && context != null) {
            try {
                String encrypted = CipherUtils.encrypt(CipherUtils.getKey(), value);
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put(key, encrypted);
                SharedStore.putAll(context, name, hashMap);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Reads the current JSON, adds or replaces one key, then writes the whole object back, all
     * under the class lock.
     */
    public static void a(String name, String key, String value) {
        synchronized (a_2.class) {
            if (!StringUtils.isBlank(name) && !StringUtils.isBlank(key)) {
                try {
                    String content = FileStore.read(name);
                    JSONObject jSONObject = new JSONObject();
                    if (StringUtils.isNotBlank(content)) {
                        try {
                            // Content that is not valid JSON is replaced by an empty object, so
                            // the write below keeps only the new key.
                            jSONObject = new JSONObject(content);
                        } catch (Exception unused) {
                            jSONObject = new JSONObject();
                        }
                    }
                    String encrypted = CipherUtils.encrypt(CipherUtils.getKey(), value);
                    jSONObject.put(key, encrypted);
                    FileStore.write(name, jSONObject.toString());
                    try {
                        // Clearing a property can throw, for example a SecurityException. That is
                        // swallowed so the file-store write above still stands.
                        System.clearProperty(name);
                    } catch (Throwable unused2) {
                    }
                    // Remove the copy kept on external storage, if any
                    if (ExternalStorage.isAvailable()) {
                        String relativePath = ".SystemConfig" + File.separator + name;
                        try {
                            // Availability is checked again just before building the file path.
                            if (ExternalStorage.isAvailable()) {
                                File file = new File(Environment.getExternalStorageDirectory(), relativePath);
                                // Only an existing regular file is deleted, and the result of
                                // delete is not checked.
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        } catch (Exception unused3) {
                        }
                    }
                } catch (Throwable unused4) {
                }
            }
        }
    }
}
