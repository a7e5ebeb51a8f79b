/*
 * Success callback that hands each CommonBaseModel reply straight to the wrapped listener's
 * onSuccess, with no check of its contents.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.CommonBaseModel

internal class WisdomComponentVmQlibClearAnswerCurrentPagePracticDeleteVM2(
    private val netJavaListener: NetJavaListener<CommonBaseModel<Any?>>
) : (CommonBaseModel<Any?>) -> Unit {
    override fun invoke(it: CommonBaseModel<Any?>) {
        netJavaListener.onSuccess(it)
    }
}
