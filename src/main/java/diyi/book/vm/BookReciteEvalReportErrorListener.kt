/*
 * Forwards each ResultException unchanged to the wrapped NetJavaListener<JsonObject>'s onError, so
 * it can serve as a (ResultException) -> Unit callback.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.google.gson.JsonObject

class BookReciteEvalReportErrorListener(
    private val netJavaListener: NetJavaListener<JsonObject>
) : (ResultException) -> Unit {

    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
