/*
 * Adapts NetJavaListener.onError into a ResultException function for a listener whose success
 * payload is a CommonBaseModel<Any>.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.brirafen.lib_net.model.CommonBaseModel

class InteractReportErrorListener(private val netJavaListener: NetJavaListener<CommonBaseModel<Any>>) :
    Function1<ResultException, Unit> {
    override fun invoke(exception: ResultException) {
        netJavaListener.onError(exception)
    }
}
