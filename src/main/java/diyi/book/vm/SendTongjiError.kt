/*
 * Adapts a NetJavaListener into a function that takes a ResultException, so each failure passed to
 * it goes on to the listener's onError.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.brirafen.lib_net.model.BookApiBaseModel

internal class SendTongjiError(private val netJavaListener: NetJavaListener<BookApiBaseModel<Any>>) : (ResultException) -> Unit {

    override fun invoke(product: ResultException) {
        netJavaListener.onError(product)
    }
}
