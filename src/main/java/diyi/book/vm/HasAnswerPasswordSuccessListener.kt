/*
 * Wraps NetJavaListener.onSuccess as a Kotlin function and passes the whole JsonObject through
 * unchanged, without unwrapping any data field.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.google.gson.JsonObject

class HasAnswerPasswordSuccessListener(private val netJavaListener: NetJavaListener<JsonObject>) :
    Function1<JsonObject, Unit> {
    override fun invoke(it: JsonObject) {
        netJavaListener.onSuccess(it)
    }
}
