/*
 * When a page is selected, finds every section whose inclusive page range contains that page index
 * and reports a read for each one through ListenBookReportHelper, using the controller's book id
 * and the book's content id. Any exception is caught and printed, so a reporting failure never
 * reaches the page-change caller.
 */
package app.book.helper

import com.melvonix.listenbook.utils.ListenBookReportHelper
import diyi.book.bean.SectionsDto
import diyi.book.controller.DyBaseClickReadController

/**
 * description:课文页阅读打点
 */
object BookSectionReportHelper {
    /**
     * Both bounds are inclusive and sections are not treated as exclusive, so a page on a shared
     * boundary matches several; e.g. page 5 with ranges 2..5 and 5..9 returns both sections.
     */
    private fun getChapterPositionByPageList(currentPageIndex: Int, list: List<SectionsDto>) : MutableList<SectionsDto> {
        val positionList = mutableListOf<SectionsDto>()
        list.forEach {
            if (currentPageIndex >= it.startPagePosition && currentPageIndex<=it.endPagePosition){
                positionList.add(it)
            }
        }
        return positionList
    }

    fun onPageSelect(mController: DyBaseClickReadController, position: Int) {
        try {
            val sectionList = mController.newBook.dyBookSections
            val  newPositionList = getChapterPositionByPageList(position,sectionList)
            if (newPositionList.isNotEmpty()) {
                //目前阅读上报只阅读即可，无需停留
                for (bean in newPositionList) {
                    // An exception here, including from converting the section id, jumps to the
                    // catch and skips the sections still left in the loop.
                    ListenBookReportHelper.reportReadSectionSuspendVM(
                        mController.bookId, bean.id.toInt(),
                        mController.newBook.data.content_id.toString()
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
