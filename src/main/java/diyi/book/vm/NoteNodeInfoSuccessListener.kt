/*
 * Parses the data object of a raw JSON response into NoteNodeInfo and passes the result to
 * onSuccess.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.tools.utils.GsonUtil
import com.google.gson.JsonObject
import diyi.book.bean.NoteNodeInfo

class NoteNodeInfoSuccessListener(private val netJavaListener: NetJavaListener<NoteNodeInfo>) :
    Function1<JsonObject, Unit> {
    override fun invoke(it: JsonObject) {
        // A missing or non-object data field, or a null parse result, ends silently with neither
        // onSuccess nor onError.
        if (it.has("data") && it["data"].isJsonObject) {
            val data = GsonUtil.parseJsonObject(it["data"].asJsonObject, NoteNodeInfo::class.java)
            if (data != null) {
                netJavaListener.onSuccess(data)
            }
        }
    }
}
