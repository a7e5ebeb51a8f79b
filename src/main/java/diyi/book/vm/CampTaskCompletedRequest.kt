/*
 * Builds the camp task completion request body and sends it through campTaskCompleted on the view
 * model's apiHandler.
 */
package diyi.book.vm

import com.brirafen.common.bean.StudyCampTaskDialogInfo
import com.brirafen.lib_net.model.CommonBaseModel

/**
 * Keys use snake_case except bookid, and pageId and cycleTaskId stay Ints in the map.
 */
suspend fun WisdomComponentVm.requestCampTaskCompleted(
    behavior: String,
    bookid: String,
    sectionId: String,
    pageId: Int,
    cycleTaskId: Int
): CommonBaseModel<StudyCampTaskDialogInfo> = apiHandler.campTaskCompleted(mutableMapOf(
    "behavior" to behavior,
    "bookid" to bookid,
    "section_id" to sectionId,
    "page_id" to pageId,
    "cycle_task_id" to cycleTaskId
))
