package com.brirafen.common.base.dialog.action

import diyi.book.R

/** Window animations of dialogs by the side they come from. */
object AnimAction {
    val ANIM_BOTTOM: Int = R.style.bottom_in_bottom_out
    val NB_ANIM_DEFAULT: Int = R.style.DialogEnterExitAnimation
    val ANIM_TOP: Int = android.R.style.Animation_Dialog
    val ANIM_LEFT: Int = android.R.style.Animation_Dialog
    val ANIM_RIGHT: Int = android.R.style.Animation_Dialog
}
