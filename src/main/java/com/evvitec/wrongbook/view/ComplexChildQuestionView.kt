/*
 * Renders one question from a QuestionBean: the stem, with its topic number filled in, goes into a
 * rich text view that opens clickRouter when tapped. The question type then picks which of two
 * vertical lists is shown. Choice and true/false questions list their options through
 * SelectNoBgAdapter, composite questions list their child questions through QuestionAdapter, and
 * short-answer or fill-in questions show only their title. Set clickRouter before calling
 * checkData, because each adapter receives the value held at that moment.
 */
package com.evvitec.wrongbook.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.wrongbook.databinding.QuestionChildWidgetBinding
import com.evvitec.wrongbook.view.adapter.QuestionAdapter
import com.evvitec.wrongbook.view.adapter.SelectNoBgAdapter
import com.evvitec.wrongbook.view.bean.QuestionBean
import com.evvitec.wshelper.router.AppRouter

/**
 * describe:动态展示复杂子题的视图
 **/
class ComplexChildQuestionView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(ctx, attrs, defStyleAttr) {

    private var binding = QuestionChildWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    var clickRouter: String? = null

    init {
        binding.selectionRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.complexRecyclerView.layoutManager = LinearLayoutManager(context)
    }

    /**
     * Each call builds a fresh adapter for the chosen list, so repeated calls replace the old data
     * rather than add to it. A null bean, a null type or an unrecognised type falls through to the
     * end, which hides both lists.
     */
    fun checkData(bean: QuestionBean?) {
        val stem = bean?.stem
        val topicNumber = bean?.topicNumber
        // 没有题号时不展示题干
        val text = if (bean != null && topicNumber != null && stem != null) {
            // Only the first <TopicNumber> placeholder is replaced; for example, stem
            // "<TopicNumber>. Solve x" with topicNumber "3" becomes "3. Solve x". If the bean,
            // stem or number is null, null text is passed to the rich text view instead.
            stem.replaceFirst("<TopicNumber>", topicNumber)
        } else {
            null
        }
        binding.richTextView.showRichTextView(text)
        // The listener reads clickRouter when the tap happens, so it sees later changes, unlike
        // the adapters below.
        binding.richTextView.onClick {
            clickRouter?.let {
                AppRouter.open(context, it)
            }
        }
        bean?.type?.let { type ->
            when (type) {
                //选择、判断
                "selection", "truefalse" -> {
                    binding.selectionRecyclerView.visible()
                    val mAdapter = SelectNoBgAdapter()
                    mAdapter.clickRouter = clickRouter
                    binding.selectionRecyclerView.adapter = mAdapter
                    var mList = bean.optionList
                    if (!mList.isNullOrEmpty()) {
                        mAdapter.data = mList
                        binding.selectionRecyclerView.visible()
                        mAdapter.notifyDataSetChanged()
                    } else {
                        binding.selectionRecyclerView.gone()
                    }
                    // Returning here skips the closing calls that would hide both lists.
                    return
                }
                //简答、填空
                "simple", "title" -> {
                    // The title overwrites the stem text set above, so these types never show the
                    // stem.
                    binding.richTextView.showRichTextView(bean.title)
                    binding.selectionRecyclerView.gone()
                    binding.complexRecyclerView.gone()
                    return
                }
                //复合题
                "complex" -> {
                    binding.complexRecyclerView.visible()
                    val mAdapter = QuestionAdapter()
                    mAdapter.clickRouter = clickRouter
                    binding.complexRecyclerView.adapter = mAdapter
                    val mList = bean.children
                    if (!mList.isNullOrEmpty()) {
                        mAdapter.data = mList
                        binding.complexRecyclerView.visible()
                        mAdapter.notifyDataSetChanged()
                    } else {
                        binding.complexRecyclerView.gone()
                    }
                    return
                }
            }
        }
        // Reached only when no branch above matched and returned.
        binding.selectionRecyclerView.gone()
        binding.complexRecyclerView.gone()
    }
}
