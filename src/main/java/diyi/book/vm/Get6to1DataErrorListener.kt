/*
 * Forwards each ResultException to the wrapped listener's onError. That listener is typed for
 * BookApiBaseModel<ControllerDotStatusRes>, matching Get6to1DataSuccessListener.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.brirafen.lib_net.model.BookApiBaseModel

import diyi.book.bean.ControllerDotStatusRes

class Get6to1DataErrorListener(
    private val netJavaListener: NetJavaListener<BookApiBaseModel<ControllerDotStatusRes>>
) : (ResultException) -> Unit {

    override fun invoke(it: ResultException) {
        it.message
        netJavaListener.onError(it)
    }
}
