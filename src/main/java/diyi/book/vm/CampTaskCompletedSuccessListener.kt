/*
 * Unwraps a CommonBaseModel and hands its data to the wrapped listener's onSuccess.
 */
package diyi.book.vm

import com.brirafen.common.bean.StudyCampTaskDialogInfo
import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.CommonBaseModel

class CampTaskCompletedSuccessListener(
    private val netJavaListener: NetJavaListener<StudyCampTaskDialogInfo>
) : (CommonBaseModel<StudyCampTaskDialogInfo>) -> Unit {

    override fun invoke(it: CommonBaseModel<StudyCampTaskDialogInfo>) {
        // A response that is not isSuccess, or whose data is null, is dropped silently; onError is
        // never called here.
        if (it.isSuccess) {
            // Copied to a local so the null check below can smart-cast it to non-null.
            val data = it.data
            if (data != null) {
                netJavaListener.onSuccess(data)
            }
        }
    }
}
