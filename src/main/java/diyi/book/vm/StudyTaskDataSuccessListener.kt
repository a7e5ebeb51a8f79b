/*
 * Unwraps a successful study task response for the listener and reports any unsuccessful one as an
 * error.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.CommonBaseModel
import diyi.book.bean.StudyCampTaskInfo

class StudyTaskDataSuccessListener(private val netJavaListener: NetJavaListener<StudyCampTaskInfo>) :
    Function1<CommonBaseModel<StudyCampTaskInfo>, Unit> {
    override fun invoke(it: CommonBaseModel<StudyCampTaskInfo>) {
        if (it.isSuccess) {
            // A success with null data fires neither callback.
            it.data?.let { data ->
                netJavaListener.onSuccess(data)
            }
        } else {
            // The error is sent as a plain Throwable with an empty message.
            netJavaListener.onError(Throwable(""))
        }
    }
}
