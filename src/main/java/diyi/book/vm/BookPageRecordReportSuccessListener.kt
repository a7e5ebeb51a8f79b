/*
 * Passes each JsonObject response straight to the wrapped listener's onSuccess, with no parsing or
 * checks.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.google.gson.JsonObject

class BookPageRecordReportSuccessListener(
    private val netJavaListener: NetJavaListener<JsonObject>
) : (JsonObject) -> Unit {

    override fun invoke(it: JsonObject) {
        netJavaListener.onSuccess(it)
    }
}
