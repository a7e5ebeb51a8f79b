/*
 * Adapts a ResultException callback to a NetJavaListener<AnalysisNodeInfo>, forwarding each error
 * unchanged to its onError with no filtering.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException

import diyi.book.bean.AnalysisNodeInfo

class AnalysisNodeInfoErrorListener(
    private val netJavaListener: NetJavaListener<AnalysisNodeInfo>
) : (ResultException) -> Unit {

    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
