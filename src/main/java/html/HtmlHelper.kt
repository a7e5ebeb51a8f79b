package html

import android.content.Context
import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Rich text from the server's HTML, shown in TextViews. init keeps the application context for
 * the app's start-up.
 */
object HtmlHelper {
    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** The HTML as styled text; flags are Html.FROM_HTML_* as HtmlCompat takes them. */
    @JvmStatic
    fun fromHtml(source: String?, flags: Int): Spanned = HtmlCompat.fromHtml(source ?: "", flags)
}
