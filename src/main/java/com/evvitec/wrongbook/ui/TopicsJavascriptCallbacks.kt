/*
 * Relays JavaScript interface events to WrongBookAddTopicsActivity, reading and changing its page,
 * controlType and binding fields directly.
 */
package com.evvitec.wrongbook.ui

import androidx.lifecycle.lifecycleScope

import com.evvitec.wshelper.router.AppRouter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 添加错题页面 JavascriptInterface 回调
 *
 * @property that WrongBookAddTopicsActivity
 */
internal class TopicsJavascriptCallbacks(private val that: WrongBookAddTopicsActivity) :
    QuestionJavascriptInterface.OnJavascriptInterface {
    /**
     * 加载更多
     *
     * */
    override fun onLoadData() {
        // Increment first so checkData loads the next page, e.g. page 1 becomes 2.
        that.page++
        that.checkData(that.page)
    }

    /**
     * 全选
     *
     * @param checked 是否选中
     * @param number 选中的题目数量
     * */
    override fun onAllQuestionChecked(checked: Boolean, number: Int) {
        // Defaulted mode ignores select-all reports.
        if (that.controlType == WrongBookAddTopicsActivity.ControlType.Defaulted) {
            return
        }
        // Runs on Main within the activity's lifecycle scope, which is cancelled when the activity
        // is destroyed.
        that.lifecycleScope.launch(Dispatchers.Main) {
            // Unhook the listener so setting isChecked here does not re-trigger
            // allCheckedListener.
            that.binding.allChecked.setOnCheckedChangeListener(null)
            that.binding.allChecked.isChecked = checked
            that.binding.allChecked.setOnCheckedChangeListener(that.allCheckedListener)
            that.changeHandlerBtnBackground(number)
        }
    }

    override fun onItemClick(router: String) {
        AppRouter.open(that, router)
    }

}
