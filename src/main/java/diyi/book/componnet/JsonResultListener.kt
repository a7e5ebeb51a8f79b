/*
 * Network listener for JsonObject results that ignores both success and error.
 */
package diyi.book.componnet

import com.brirafen.common.nonView.NetJavaListener
import com.google.gson.JsonObject

class JsonResultListener : NetJavaListener<JsonObject> {
    override fun onSuccess(jsonObject: JsonObject) {}
    override fun onError(throwable: Throwable) {}
}
