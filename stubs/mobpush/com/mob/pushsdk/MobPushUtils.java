// Stand-in for MobPush's MobPushUtils (not served by any registry). A notification opened from
// the push carries its custom fields as a JSON array in the extra "pluginExtra"; this reads them
// back, or gives null when the intent has none.
package com.mob.pushsdk;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;

public final class MobPushUtils {
    public static final String EXTRA_PLUGIN = "pluginExtra";

    private MobPushUtils() {
    }

    public static JSONArray parseSchemePluginPushIntent(Intent intent) throws JSONException {
        String extra = intent == null ? null : intent.getStringExtra(EXTRA_PLUGIN);
        return extra == null ? null : new JSONArray(extra);
    }
}
