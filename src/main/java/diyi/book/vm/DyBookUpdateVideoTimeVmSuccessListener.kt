/*
 * Singleton callback that takes a BookApiBaseModel, reads its data and forwards nothing.
 */
package diyi.book.vm

import com.brirafen.lib_net.model.BookApiBaseModel

object DyBookUpdateVideoTimeVmSuccessListener : (BookApiBaseModel<*>) -> Unit {

    override fun invoke(it: BookApiBaseModel<*>) {
        it.data
    }
}
