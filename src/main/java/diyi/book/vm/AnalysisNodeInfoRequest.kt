/*
 * Fetches JSON from the given url through ApiHandler.baseApi's getJsonByUrl, suspending until it
 * returns.
 */
package diyi.book.vm

import com.brirafen.common.api.ApiHandler
import com.google.gson.JsonObject

suspend fun analysisNodeInfo(url: String): JsonObject = ApiHandler.baseApi.getJsonByUrl(url)
