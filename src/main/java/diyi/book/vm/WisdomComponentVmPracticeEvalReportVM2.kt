/*
 * Success callback passing each JsonObject reply unchanged to the wrapped listener's onSuccess.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.google.gson.JsonObject

internal class WisdomComponentVmPracticeEvalReportVM2(
    private val netJavaListener: NetJavaListener<JsonObject>
) : (JsonObject) -> Unit {
    override fun invoke(it: JsonObject) {
        netJavaListener.onSuccess(it)
    }
}
