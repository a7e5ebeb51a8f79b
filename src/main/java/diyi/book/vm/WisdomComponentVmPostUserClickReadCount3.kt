/*
 * Stateless singleton error callback that accepts a ResultException and ignores it.
 */
package diyi.book.vm

import com.brirafen.lib_net.exception.ResultException

internal object WisdomComponentVmPostUserClickReadCount3 : (ResultException) -> Unit {
    override fun invoke(it: ResultException) {

    }
}
