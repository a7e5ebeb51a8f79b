package com.brirafen.common.dialog

/** What the buttons of CommonDialog.showLRButtonDialog do; each does nothing unless set. */
class CommonListenerBuilder {
    var leftBtnAction: () -> Unit = {}
    var rightBtnAction: () -> Unit = {}
    var otherAction: () -> Unit = {}
}
