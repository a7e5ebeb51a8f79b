package core.book.makepaper

import core.book.view.PracticeFeedbackView

/**
 * A made paper's reader as the core book helpers see it (drag exercises on a paper page). The
 * paper state is 0 normal, 2 while an option is dragged.
 */
interface BaseMakePaperReadController {
    var paperState: Int
    val paperKey: String?
    val currentPageId: Int
    val currentPosition: Int

    fun enableScroll(enable: Boolean)

    fun getPracticeFeedbackView(): PracticeFeedbackView?
}
