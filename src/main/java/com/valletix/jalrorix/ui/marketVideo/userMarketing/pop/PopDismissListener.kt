/*
 * Ties the input popup's cleanup to its dismissal: onDismiss runs keyBoardHide so unsent text is
 * saved, then detaches the keyboard listener's global layout listener; the other callbacks do
 * nothing.
 */
package com.valletix.jalrorix.ui.marketVideo.userMarketing.pop

import c7.ShareHelper

//监听弹窗消失事件
class PopDismissListener(private val popInput: DyInputPop) : ShareHelper {
    override fun beforeShow() {

    }

    override fun onShow() {

    }

    override fun onDismiss() {
        popInput.keyBoardHide(0)

        popInput.mSoftKeyBoardListener!!.let {
            if (it.globalLayoutListener != null) {
                it.rootView.viewTreeObserver.removeOnGlobalLayoutListener(it.globalLayoutListener)
            }
        }

    }

    override fun onCreated() {

    }

    override fun onBackPressed(): Boolean {
        return false
    }
}
