package html

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import androidx.core.text.HtmlCompat

/**
 * Turns the HTML snippets of the back end (descriptions, question texts) into styled text; the
 * result is a SpannableStringBuilder, as its callers edit it further.
 */
@SuppressLint("StaticFieldLeak")
object HtmlHelper {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun fromHtml(source: String?, flags: Int): SpannableStringBuilder =
        SpannableStringBuilder(HtmlCompat.fromHtml(source ?: "", flags))
}
