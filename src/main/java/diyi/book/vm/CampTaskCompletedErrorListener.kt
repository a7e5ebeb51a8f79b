/*
 * Forwards each ResultException unchanged to the wrapped
 * NetJavaListener<StudyCampTaskDialogInfo>'s onError, so it can serve as a (ResultException) ->
 * Unit callback.
 */
package diyi.book.vm

import com.brirafen.common.bean.StudyCampTaskDialogInfo
import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException

class CampTaskCompletedErrorListener(
    private val netJavaListener: NetJavaListener<StudyCampTaskDialogInfo>
) : (ResultException) -> Unit {

    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
