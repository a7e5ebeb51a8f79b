/*
 * Builds its whole view in code: one HTML text row per question, a corrected button in OUTPUT mode
 * only, and a close button. The corrected button asks WrongTopicViewModel to remove the questions'
 * topic ids; when that LiveData emits, the listener gets back the requestType it was given and the
 * dialog closes.
 */
package com.evvitec.wrongbook.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.wrongbook.model.WrongBookTopicListItem
import com.evvitec.wrongbook.viewModel.WrongTopicViewModel
import html.HtmlHelper

/**
 * 错题订正：列出所选错题；"已订正"把它们移出错题本，之后通知列表按原请求类型从第一页刷新。
 */
class WrongTopicInputOutputFragment : DialogFragment() {

    private val mViewModel: WrongTopicViewModel by viewModels()

    /**
     * Defaults used when newInstance has not set the fields: OUTPUT mode, no questions, no
     * listener.
     */
    private var mode = WrongTopicConstants.OUTPUT
    private var questions: ArrayList<WrongBookTopicListItem> = arrayListOf()
    private var wrongBookId: String? = null
    private var listener: DeletePageShowListener? = null
    private var requestType: Int? = null

    companion object {
        /**
         * Values go straight into fields rather than into a Bundle, so only this instance carries
         * them.
         */
        fun newInstance(
            mode: Int,
            questions: ArrayList<WrongBookTopicListItem>,
            wrongBookId: String?,
            listener: DeletePageShowListener,
            requestType: Int?
        ) = WrongTopicInputOutputFragment().also {
            it.mode = mode
            it.questions = questions
            it.wrongBookId = wrongBookId
            it.listener = listener
            it.requestType = requestType
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        questions.forEach { item ->
            content.addView(TextView(context).apply {
                // Shows the stem, falling back to the title when the stem is null.
                text = HtmlHelper.fromHtml(item.tqModule?.stem ?: item.tqModule?.title, 0)
            })
        }
        if (mode == WrongTopicConstants.OUTPUT) {
            content.addView(Button(context).apply {
                text = "已订正"
                onClick {
                    // Questions without a topicId are dropped, so the id list may be shorter than
                    // the shown list.
                    mViewModel.deleteTopicByResTqIds(questions.mapNotNull { it.tqModule?.topicId })
                }
            })
        }
        content.addView(Button(context).apply {
            text = "关闭"
            onClick { dismiss() }
        })
        // Wrapped in a ScrollView so a long question list can scroll.
        return ScrollView(context).apply { addView(content) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any emission counts as done: the emitted value is not checked before notifying and
        // closing.
        observe(mViewModel.deleteTopicByResTqIds) {
            listener?.onPageDeleted(requestType)
            dismiss()
        }
    }
}
