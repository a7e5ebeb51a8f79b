/*
 * Shows a titled list of related books that hides itself while the list is empty. The view starts
 * gone; refresh() makes it visible and hands the list to the adapter, and the header link runs
 * whatever action setTagClickAction stored last.
 */
package com.evvitec.resource.view.helpbook

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.resource.book.searchbook.TypeShowSingleBookInRow
import com.evvitec.resource.databinding.VTitleChildrenBinding
import com.evvitec.wshelper.router.service.BookInfoAdapter

class HelpBookView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = VTitleChildrenBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Assigned in initContentRv during init, so it is set before refresh can run.
     */
    private lateinit var booksAdapter: BookInfoAdapter

    /**
     * Stays null until setTagClickAction is called, so a tap on the link before then does nothing.
     */
    private var actionOnAllClick: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        initView()
    }

    private fun initContentRv() {
        booksAdapter = BookInfoAdapter(context, TypeShowSingleBookInRow(context))
        binding.contentRv.apply {
            adapter = booksAdapter
            // The layout manager and the optional decoration both come from the row display type.
            layoutManager = booksAdapter.type.generateLayoutManager()
            booksAdapter.type.generateItemDecoration()?.also {
                addItemDecoration(it)
            }
        }
    }

    private fun initTagContainer() {
        binding.apply {
            tagNameTv.text = "相关图书"
            toIntentAllTv.text = "查看全部图书"
            toIntentAllTv.onClick {
                actionOnAllClick?.invoke()
            }
        }
    }

    private fun initView() {
        initTagContainer()
        initContentRv()
        (binding.contentRv.layoutParams as FrameLayout.LayoutParams)
            .setMargins(16.dp.toInt(), 0, 16.dp.toInt(), 0)
        // Stays hidden until refresh receives a non-empty list.
        gone()
    }

    fun refresh(res: List<HelpBookInfo>) {
        // An empty list hides the view and leaves the adapter's old data untouched.
        if (res.isEmpty()) {
            gone()
        } else {
            visible()
            booksAdapter.updateData(res)
        }
    }

    fun setTagClickAction(block: () -> Unit) {
        actionOnAllClick = block
    }
}
