/*
 * Bridges a ResultException error callback to a NetJavaListener typed for CommonBaseModel<Any?>,
 * handing each exception unchanged to its onError method.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.brirafen.lib_net.model.CommonBaseModel

internal class WisdomComponentVmInteractionLike3(
    private val netJavaListener: NetJavaListener<CommonBaseModel<Any?>>
) : (ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
