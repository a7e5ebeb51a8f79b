/*
 * Builds the query parameters for a study camp task lookup and suspends on the view model's
 * apiHandler until the wrapped result returns.
 */
package diyi.book.vm

import com.brirafen.lib_net.model.CommonBaseModel
import diyi.book.bean.StudyCampTaskInfo

suspend fun requestStudyTaskData(
    vm: WisdomComponentVm,
    bookId: String,
    sectionId: String,
    campProductId: Int
): CommonBaseModel<StudyCampTaskInfo> {
    val params = mutableMapOf<String, Any?>()
    params["bookid"] = bookId
    params["section_id"] = sectionId
    params["camp_product_id"] = campProductId
    return vm.apiHandler.getStudyCampTask(params)
}
