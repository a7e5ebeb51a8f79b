/*
 * Adapts NetJavaListener.onError into a function taking ResultException, and forwards the
 * exception unchanged to a listener typed for VideoInteractRes.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import diyi.book.bean.VideoInteractRes

class InteractGetVideoErrorListener(private val netJavaListener: NetJavaListener<VideoInteractRes>) :
    Function1<ResultException, Unit> {
    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
