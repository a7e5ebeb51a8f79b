/*
 * Converts a JsonObject response into AnalysisNodeInfo with GsonUtil and hands it to the wrapped
 * listener's onSuccess.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.tools.utils.GsonUtil
import com.google.gson.JsonObject

import diyi.book.bean.AnalysisNodeInfo

class AnalysisNodeInfoSuccessListener(
    private val netJavaListener: NetJavaListener<AnalysisNodeInfo>
) : (JsonObject) -> Unit {

    override fun invoke(jsonObject: JsonObject) {
        // If parsing yields null, nothing is forwarded, so neither onSuccess nor onError fires.
        GsonUtil.parseJsonObject(jsonObject, AnalysisNodeInfo::class.java)?.let { nodeInfo ->
            netJavaListener.onSuccess(nodeInfo)
        }
    }
}
