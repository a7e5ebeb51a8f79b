/*
 * Success callback that hands each JsonObject reply on to the wrapped listener's onSuccess
 * unchanged.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.google.gson.JsonObject

internal class WisdomComponentVmPostPageTimeReport3 (
    private val netJavaListener: NetJavaListener<JsonObject>
) : (JsonObject) -> Unit {
    override fun invoke(it: JsonObject) {
        "success ${it}"
        netJavaListener.onSuccess(it)
    }
}
