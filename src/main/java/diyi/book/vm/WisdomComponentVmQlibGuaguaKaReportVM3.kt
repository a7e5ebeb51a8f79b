/*
 * Error callback that relays every ResultException unchanged to the onError method of the wrapped
 * CommonBaseModel listener.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.brirafen.lib_net.model.CommonBaseModel

internal class WisdomComponentVmQlibGuaguaKaReportVM3(
    private val netJavaListener: NetJavaListener<CommonBaseModel<Any?>>
) : (ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
