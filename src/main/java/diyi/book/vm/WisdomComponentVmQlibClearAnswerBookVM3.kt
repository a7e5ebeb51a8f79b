/*
 * Error callback for CommonBaseModel requests that forwards each ResultException unchanged to the
 * wrapped listener's onError method.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.brirafen.lib_net.model.CommonBaseModel

internal class WisdomComponentVmQlibClearAnswerBookVM3(
    private val netJavaListener: NetJavaListener<CommonBaseModel<Any?>>
) : (ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
