/*
 * Wraps a plain Kotlin function so that each JsonObject reply is passed straight to it.
 */
package diyi.book.vm

import com.google.gson.JsonObject

internal class WisdomComponentVmReciteReportData2(
    private val successListener: (JsonObject) -> Unit
) : (JsonObject) -> Unit {
    override fun invoke(it: JsonObject) {
        successListener.invoke(it)
    }
}
