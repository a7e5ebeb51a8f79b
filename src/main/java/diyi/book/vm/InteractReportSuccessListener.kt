/*
 * Forwards a report response to NetJavaListener.onSuccess as-is, keeping the CommonBaseModel
 * wrapper and not checking isSuccess.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.CommonBaseModel

class InteractReportSuccessListener(private val netJavaListener: NetJavaListener<CommonBaseModel<Any>>) :
    Function1<CommonBaseModel<Any>, Unit> {
    override fun invoke(it: CommonBaseModel<Any>) {
        netJavaListener.onSuccess(it)
    }
}
