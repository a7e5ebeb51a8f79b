/*
 * Wraps a NetJavaListener as a function of BookApiBaseModel, so each model passed to it goes on to
 * the listener's onSuccess.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.BookApiBaseModel

internal class SendTongjiSuccess(private val netJavaListener: NetJavaListener<BookApiBaseModel<Any>>) : (BookApiBaseModel<Any>) -> Unit {

    override fun invoke(model: BookApiBaseModel<Any> ) {
        netJavaListener.onSuccess(model)
    }
}
