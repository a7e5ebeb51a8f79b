/*
 * Passes the whole BookApiBaseModel<ControllerDotStatusRes> to onSuccess without checking success
 * flags or unwrapping data, so the receiver must inspect the model itself.
 */
package diyi.book.vm

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.lib_net.model.BookApiBaseModel

import diyi.book.bean.ControllerDotStatusRes

class Get6to1DataSuccessListener(
    private val netJavaListener: NetJavaListener<BookApiBaseModel<ControllerDotStatusRes>>
) : (BookApiBaseModel<ControllerDotStatusRes>) -> Unit {

    override fun invoke(it: BookApiBaseModel<ControllerDotStatusRes>) {
        netJavaListener.onSuccess(it)
    }
}
