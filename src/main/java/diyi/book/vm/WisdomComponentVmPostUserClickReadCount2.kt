/*
 * Success callback that sends the caller's own clickReadInfo to onSuccess rather than the response
 * body, and does so only when the model's isSuccess is true; otherwise the listener is never
 * called.
 */
package diyi.book.vm

import com.brirafen.common.bean.UserClickReadCountInfo
import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.CommonBaseModel

internal class WisdomComponentVmPostUserClickReadCount2(
    private val netJavaListener: NetJavaListener<UserClickReadCountInfo>,
    private val clickReadInfo: UserClickReadCountInfo
) : (CommonBaseModel<Any?>) -> Unit {
    override fun invoke(commonBaseModel: CommonBaseModel<Any?>) {
        if (commonBaseModel.isSuccess) {
            netJavaListener.onSuccess(clickReadInfo)
        }
    }
}
