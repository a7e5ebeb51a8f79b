package com.jalrorix.commonlib.model

import android.content.Context

/**
 * One emoji of assets/emojiresult.json: its name (the text inserted, e.g. "[微笑]") and the name
 * of its drawable.
 */
class DyEmojiModel {
    var name: String? = null
    var image: String? = null

    /** The drawable named by image, or 0 when the app has none. */
    fun getDrawableResId(context: Context): Int =
        context.resources.getIdentifier(image ?: "", "drawable", context.packageName)
}
