/*
 * Receives callbacks from the question page's JavaScript bridge and applies them to the fragment,
 * running each UI action on the main thread because bridge calls arrive off it.
 */
package com.evvitec.wrongbook.ui.fragment

import com.evvitec.foundation.util.runOnMainThread
import com.evvitec.wrongbook.ui.QuestionJavascriptInterface
import com.evvitec.wshelper.router.AppRouter

internal class WrongTopicFragmentJavascriptListener(
    private val fragment: WrongTopicFragment
) : QuestionJavascriptInterface.OnJavascriptInterface {
    override fun onAllQuestionChecked(checked: Boolean, type: Int) {
        // In Defaulted mode the select-all checkbox and the handler button are left unchanged.
        if (fragment.controlType == WrongTopicFragment.ControlType.Defaulted) {
            return
        }

        runOnMainThread {
            // Detach the listener so that syncing the checkbox does not trigger it
            fragment.binding.allChecked.setOnCheckedChangeListener(null)
            fragment.binding.allChecked.isChecked = checked
            // Restored after the assignment so that later user taps still reach the fragment's
            // handler.
            fragment.binding.allChecked.setOnCheckedChangeListener(fragment.allCheckedListener)
            fragment.changeHandlerBtnBackground(type)
        }
    }

    override fun onItemClick(router: String) {
        runOnMainThread {
            AppRouter.open(fragment.requireContext(), router)
        }
    }

    override fun onLoadData() {
        runOnMainThread {
            // The page counter is incremented before the request, so a fragment on page 1 asks for
            // page 2 and keeps 2.
            fragment.checkData(++fragment.page)
        }
    }
}
