/*
 * Error callback for JsonObject requests that forwards each ResultException unchanged to the
 * wrapped listener's onError method.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.google.gson.JsonObject

internal class WisdomComponentVmPostPageTimeReport4(
    private val netJavaListener: NetJavaListener<JsonObject>
) : (ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
