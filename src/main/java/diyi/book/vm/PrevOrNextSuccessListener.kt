/*
 * Turns a raw JSON response into StudyCampTaskInfo by parsing its data object, then passes the
 * result to onSuccess.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.tools.utils.GsonUtil
import com.google.gson.JsonObject
import diyi.book.bean.StudyCampTaskInfo

class PrevOrNextSuccessListener(private val netJavaListener: NetJavaListener<StudyCampTaskInfo>) :
    Function1<JsonObject, Unit> {
    override fun invoke(it: JsonObject) {
        // If there is no data object, or parsing returns null, neither callback fires.
        if (it.has("data") && it["data"].isJsonObject) {
            val data =
                GsonUtil.parseJsonObject(it["data"].asJsonObject, StudyCampTaskInfo::class.java)
            if (data != null) {
                netJavaListener.onSuccess(data)
            }
        }
    }
}
