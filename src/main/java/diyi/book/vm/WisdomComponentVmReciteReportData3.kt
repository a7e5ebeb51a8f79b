/*
 * Error callback that drops the ResultException itself and only calls the no-argument
 * errorListener.
 */
package diyi.book.vm

import com.brirafen.lib_net.exception.ResultException

internal class WisdomComponentVmReciteReportData3 (
    private val errorListener: () -> Unit
) : (ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        errorListener()
    }
}
