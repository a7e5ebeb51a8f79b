package theme

import android.content.Context
import com.brirafen.tools.extension.isFullScreen

/** The reader's themes: the full-screen book-reading theme uses the "_full" bars. */
object ThemeUtil {
    @JvmStatic
    fun isBookReadTheme(context: Context): Boolean = isFullScreen(context)
}
