package diyi.book

import com.jalrorix.commonlib.dialog.JalrorixNiceDialog

/**
 * One entry of DialogTaskManager's queue: the dialog, its type (0 task completed, 1 medal,
 * 2 certificate, 3 check-in), the task behaviour and book it reports, and whether it is on screen.
 */
class DialogWrapper {
    var dialog: JalrorixNiceDialog? = null
    var dialogType: Int? = null
    var behavior: String? = null
    var bookId: String? = null
    var isShowing: Boolean = false
}
