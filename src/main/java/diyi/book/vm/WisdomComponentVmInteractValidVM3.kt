/*
 * Adapts a ResultException callback to a NetJavaListener for VideoInteractValidRes, passing each
 * failure unchanged to the listener's onError method.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import diyi.book.bean.VideoInteractValidRes

internal class WisdomComponentVmInteractValidVM3(
    private val netJavaListener: NetJavaListener<VideoInteractValidRes>
) : (ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
