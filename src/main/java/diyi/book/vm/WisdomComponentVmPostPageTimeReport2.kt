/*
 * Suspend call that posts the captured body map to the page-duration report URL through
 * ApiHandler.baseApi and returns the JsonObject reply.
 */
package diyi.book.vm

import com.brirafen.common.api.ApiHandler
import com.brirafen.common.common.ResourceConfigReportUrls
import com.google.gson.JsonObject

internal class WisdomComponentVmPostPageTimeReport2(
    private val body: Map<String, List<Any>>
) : suspend () -> JsonObject {
    override suspend fun invoke(): JsonObject {
        return ApiHandler.baseApi.postReport(ResourceConfigReportUrls.pageDurationReportUrl, body)
    }
}
