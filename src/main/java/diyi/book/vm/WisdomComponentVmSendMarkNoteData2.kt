/*
 * Success callback that forwards each BookApiBaseModel<MarkNoteResponeData> reply unchanged to the
 * wrapped listener's onSuccess, without inspecting the model first.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.BookApiBaseModel
import diyi.book.bean.MarkNoteResponeData

internal class WisdomComponentVmSendMarkNoteData2(
    private val netJavaListener: NetJavaListener<BookApiBaseModel<MarkNoteResponeData>>
) : (BookApiBaseModel<MarkNoteResponeData>) -> Unit {
    override fun invoke(it: BookApiBaseModel<MarkNoteResponeData>) {
        netJavaListener.onSuccess(it)
    }
}
