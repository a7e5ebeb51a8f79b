/*
 * Adapts a ResultException callback into NetJavaListener.onError, so the JsonObject listener
 * receives each failure through a plain Kotlin function.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.google.gson.JsonObject

class GetEnergyInfoErrorListener(private val netJavaListener: NetJavaListener<JsonObject>) :
    Function1<ResultException, Unit> {
    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
