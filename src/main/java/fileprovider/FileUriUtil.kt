package fileprovider

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/** A content URI for one of the app's files, through the app's FileProvider ("<package>.provider"). */
object FileUriUtil {
    @JvmStatic
    fun getUriForFile(context: Context, file: File?): Uri? =
        file?.let { FileProvider.getUriForFile(context, context.packageName + ".provider", it) }
}
