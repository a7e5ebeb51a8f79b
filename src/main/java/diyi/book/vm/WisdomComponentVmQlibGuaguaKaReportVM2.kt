/*
 * Success callback that passes each CommonBaseModel reply directly to the wrapped listener's
 * onSuccess, regardless of its success flag.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.CommonBaseModel

internal class WisdomComponentVmQlibGuaguaKaReportVM2(
    private val netJavaListener: NetJavaListener<CommonBaseModel<Any?>>
) : (CommonBaseModel<Any?>) -> Unit {
    override fun invoke(it: CommonBaseModel<Any?>) {
        netJavaListener.onSuccess(it)
    }
}
