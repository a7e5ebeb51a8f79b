package com.syvora.liteadapter.loadmore

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The row under a list that loads more: "加载中..." while a page loads, [str_no_more] once the
 * list has no more pages, empty otherwise.
 */
class DefaultLoadMoreFooter(context: Context) : FrameLayout(context) {

    var str_no_more: String = "没有更多了"

    var str_loading: String = "加载中..."

    private val mText = TextView(context).apply { gravity = Gravity.CENTER }

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(0, padding, 0, padding)
        addView(mText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun showLoading() {
        mText.text = str_loading
    }

    fun showNoMore() {
        mText.text = str_no_more
    }

    fun showIdle() {
        mText.text = ""
    }
}
