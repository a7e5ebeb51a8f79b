/*
 * Lazily creates one shared manager through double-checked locking on the volatile instance, and
 * loads the emoji list from a bundled JSON asset on first use.
 */
package com.jalrorix.tools;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrorix.commonlib.model.DyEmojiModel;
import com.jalrorix.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class EmojiManager {

    public static final Map<Pattern, Object> patternCache = new HashMap<>();

    public String tag = "ReadDialogDaoManager";

    public static EmojiManager getInstance() {
        if (instance == null) {
            synchronized (EmojiManager.class) {
                if (instance == null) {
                    instance = new EmojiManager();
                }
            }
        }
        return instance;
    }

    public static volatile EmojiManager instance;

    public List<DyEmojiModel> emojiList = null;

    public final List<DyEmojiModel> loadEmojiList(Context context) {
        try {
            // Loaded once and then cached; if reading or parsing fails, emojiList stays null, the
            // call returns null, and the next call tries again.
            if (emojiList == null) {
                String json = Utils.readAsset(context, "emojiresult.json");
                Gson gson = new Gson();
                // The TypeToken subclass keeps the List element type, which erasure would
                // otherwise lose, so Gson builds DyEmojiModel objects.
                emojiList = gson.fromJson(json, new TypeToken<List<DyEmojiModel>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emojiList;
    }

}
