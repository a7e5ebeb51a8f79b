/*
 * Error callback for listeners of BookApiBaseModel<MarkNoteResponeData> replies, handing every
 * ResultException unchanged to the listener's onError method.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.exception.ResultException
import com.brirafen.lib_net.model.BookApiBaseModel
import diyi.book.bean.MarkNoteResponeData

internal class WisdomComponentVmSendMarkNoteData3 (
    private val netJavaListener: NetJavaListener<BookApiBaseModel<MarkNoteResponeData>>
) : (ResultException) -> Unit {
    override fun invoke(it: ResultException) {
        netJavaListener.onError(it)
    }
}
