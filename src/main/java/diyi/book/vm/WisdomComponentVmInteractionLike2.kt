/*
 * Success callback that passes each CommonBaseModel result straight to the wrapped listener's
 * onSuccess, without checking the model's success flag.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.CommonBaseModel

internal class WisdomComponentVmInteractionLike2(
    private val netJavaListener: NetJavaListener<CommonBaseModel<Any?>>
) : (CommonBaseModel<Any?>) -> Unit {
    override fun invoke(commonBaseModel: CommonBaseModel<Any?>) {
        netJavaListener.onSuccess(commonBaseModel)
    }
}
