/*
 * Adapts a ResultException handler to a NetJavaListener of CommonBaseModel<Any?>, passing every
 * failure unchanged to its onError method.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.brirafen.lib_net.model.CommonBaseModel

internal class WisdomComponentVmQlibClearAnswerCurrentPagePracticDeleteVM3(
    private val netJavaListener: NetJavaListener<CommonBaseModel<Any?>>
) : (ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
