/*
 * Suspends while fetching a URL as raw JSON through the shared base API.
 */
package diyi.book.vm

import com.brirafen.common.api.ApiHandler
import com.google.gson.JsonObject

suspend fun requestPrevOrNext(url: String): JsonObject {
    return ApiHandler.baseApi.getByUrl(url)
}
