/*
 * Unwraps the data of a validation response and passes it to onSuccess; when data is null, the
 * listener gets no call at all.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.CommonBaseModel
import diyi.book.bean.VideoInteractValidRes

class InteractValidSuccessListener(private val netJavaListener: NetJavaListener<VideoInteractValidRes>) :
    Function1<CommonBaseModel<VideoInteractValidRes>, Unit> {
    override fun invoke(it: CommonBaseModel<VideoInteractValidRes>) {
        it.data?.let { res ->
            netJavaListener.onSuccess(res)

        }

    }
}
