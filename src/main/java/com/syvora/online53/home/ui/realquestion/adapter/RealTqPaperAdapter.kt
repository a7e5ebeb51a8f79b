/*
 * Shows one section of real exam papers as a title, a tab strip of paper names and a nested paper
 * list. One RealPaperAdapter serves every bind. initView must run first: it forwards the nested
 * "more" clicks and handles tab changes. bindView then loads the section's papers, selects the
 * first tab and logs it. Each tab change swaps the nested list to that paper, logs the click and
 * reshapes the corners of the list background.
 */
package com.syvora.online53.home.ui.realquestion.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.syvora.online53.databinding.ItemRealQuestionPaperContainerBinding
import com.syvora.online53.home.ui.adapter.BaseLayoutAdapter
import com.syvora.online53.model.RealQuestionResponse
import com.syvora.online53.ui.adapter.RealPaperAdapter
import com.syvora.ztablayout.AbsTabSelectChangedListener
import com.evvitec.foundation.ext.dpF
import com.evvitec.helper53.widget.trace.UnifyEventTracer

class RealTqPaperAdapter: BaseLayoutAdapter<ItemRealQuestionPaperContainerBinding>() {

    /**
     * Created on first use and then kept for the life of this adapter. LazyThreadSafetyMode.NONE
     * adds no locking, so it should only be touched from the UI thread.
     */
    private val realPaperAdapter by lazy(LazyThreadSafetyMode.NONE) {
        RealPaperAdapter(RealPaperAdapter.PageType.INDEX)
    }

    /**
     * Logs a click typed by the section name, with the name of the paper at the tab index as an
     * extra property. A null name or an index outside paperList logs an empty string.
     */
    private fun traceInfo(position: Int) {
        with(getItem(0)) {
            UnifyEventTracer.traceBtnClick(
                type = name ?: "", operateWay = "点击", appendProperty = paperList?.getOrNull(position)?.name ?: ""
            )
        }

    }

    /**
     * Set by the host and called from the nested adapter's "more" button through initView. While
     * it is null, those clicks do nothing.
     */
    private var moreClickedListener: (() -> Unit)? = null

    fun setMoreClickedListener(listener: () -> Unit) {
        moreClickedListener = listener
    }

    override fun bindView(
        binding: ItemRealQuestionPaperContainerBinding,
        data: RealQuestionResponse.LayoutHome,
        position: Int
    ) {
        val container = getItem(position)
        binding.actvTitle.text = container.name
        // A null paperList leaves the tabs and nested list as an earlier bind left them; only the
        // title changes.
        container.paperList?.let { paperDataList ->
            realPaperAdapter.setPageSetData(paperDataList)
            // Tabs and nested data are both reset to index 0 so the selected tab and the shown
            // paper match.
            binding.ztlPaperTitle.submitList(paperDataList.map { it.name }, 0)
            realPaperAdapter.updateData(0)
            traceInfo(0)
        }
    }

    override fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemRealQuestionPaperContainerBinding {
        return ItemRealQuestionPaperContainerBinding.inflate(layoutInflater, parent, attachToParent)
    }

    override fun initView(binding: ItemRealQuestionPaperContainerBinding) {
        realPaperAdapter.setMoreClickedListener { moreClickedListener?.invoke() }
        with(binding) {
            rvPaperList.setAdapter(realPaperAdapter)
            ztlPaperTitle.isAdjustMode(true)
            ztlPaperTitle.setOnTabSelectChangedListener(object : AbsTabSelectChangedListener() {
                override fun onTabSelected(position: Int, title: String) {
                    realPaperAdapter.updateData(position)
                    traceInfo(position)
                    val radius = binding.dpF(12)
                    // The first and last tab each get one square corner on the list background
                    when(position) {
                        0 -> {
                            wsvRvBg.mHelper.updateCorners(0f, radius)
                        }
                        // With a single tab, tabSize() - 1 is 0, so the first branch wins and that
                        // tab gets corners (0f, radius).
                        ztlPaperTitle.tabSize() - 1 -> {
                            wsvRvBg.mHelper.updateCorners(radius, 0f)
                        }
                        else -> {
                            wsvRvBg.mHelper.updateCorners(radius, radius)
                        }
                    }
                }
            })
        }
    }
}
