/*
 * Sends a mark-note request through a new WisdomComponentVm and publishes the result on
 * createUserNoteLiveData. Errors are posted as they arrive. A successful response becomes a
 * NoteCreateInfo that pairs the first created id with the caller's source.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.common.vm.BaseViewModel
import com.brirafen.common.vm.StateLiveData
import com.brirafen.lib_net.model.BookApiBaseModel
import diyi.book.bean.MarkNoteRequestData
import diyi.book.bean.MarkNoteResponeData
import diyi.book.bean.NoteCreateInfo

class WriteNoteVm : BaseViewModel() {
    val createUserNoteLiveData = StateLiveData<NoteCreateInfo>()

    fun createUserNote(data: MarkNoteRequestData?, source: Int) {
        // A null request sends nothing, so observers get no state at all.
        if (data == null) {
            return
        }
        val wisdomComponentVm = WisdomComponentVm()
        wisdomComponentVm.sendMarkNoteData(data, object : NetJavaListener<BookApiBaseModel<MarkNoteResponeData>> {
            override fun onError(e: Throwable?) {
                // A null error, like a null model or null data on success, is dropped without
                // posting anything.
                if (e != null) {
                    createUserNoteLiveData.postError(e)
                }
            }

            override fun onSuccess(model: BookApiBaseModel<MarkNoteResponeData>?) {
                if (model != null) {
                    val data = model.data
                    if (data != null) {
                        val create_ids = data.create_ids
                        // An empty create_ids list still posts success, with id 0. With two ids,
                        // only the first becomes the note id.
                        if (create_ids.size > 0) {
                            createUserNoteLiveData.postSuccess(NoteCreateInfo(create_ids[0].toLong(), source))
                        } else {
                            createUserNoteLiveData.postSuccess(NoteCreateInfo(0, source))
                        }
                    }
                }
            }
        })
    }

}
