/*
 * Resolves the main data folder "diyi/main" under the root chosen in AppPrefs, then the external
 * app files dir, then internal storage, returning the first that exists or can be created.
 */
package jalrorix.booksdk.sdk;

import android.content.Context;

import java.io.File;

import app.support.AppPrefs;

public abstract class AppStorage {
    public static File getMainDir(Context context) {
        File appDir;
        String diyiSelect = AppPrefs.getStorageSelect(context);
        appDir = new File(diyiSelect, "diyi/main");
        if (appDir.exists() || appDir.mkdirs()) {
            return appDir;
        }
        appDir = new File(context.getExternalFilesDir(null), "diyi/main");
        if (appDir.exists() || appDir.mkdirs()) {
            return appDir;
        }
        // This last fallback is returned without checking or creating it.
        appDir = new File(context.getFilesDir(), "diyi/main");
        return appDir;
    }
}
