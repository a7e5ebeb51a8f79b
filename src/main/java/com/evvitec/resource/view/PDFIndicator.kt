/*
 * Implements the PDFView ScrollHandle as a small rounded label that shows the current page over
 * the total page count at the bottom-start corner of the viewer. setupLayout styles the label,
 * adds it to the PDFView and stores that view. It must run before setPageNum or destroyLayout,
 * because both read the lateinit field. The label starts invisible and becomes visible on the
 * first setScroll.
 */
package com.evvitec.resource.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.ScrollHandle
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R

class PDFIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), ScrollHandle {
    private lateinit var relativePdfView: PDFView
    private val defaultMargin = dp(20)

    init {
        visibility = INVISIBLE
    }

    private fun createLayoutParams(): RelativeLayout.LayoutParams {
        // The box is sized from 56 by 20, pinned to the parent's bottom and start, with a start
        // margin from 16 and defaultMargin below it.
        val layoutParams = RelativeLayout.LayoutParams(dp(56), dp(20))
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
        layoutParams.setMargins(dp(16), 0, 0, defaultMargin)
        return layoutParams
    }

    override fun destroyLayout() {
        relativePdfView.removeView(this)
    }

    override fun hideDelayed() {
        // Schedules hide() on this view after 100 ms.
        postDelayed({ hide() }, 100)
    }

    @SuppressLint("SetTextI18n")
    override fun setPageNum(page: Int) {
        // Builds fresh layout params on each call. When isPageInLimit is false, the bottom margin
        // becomes defaultMargin times 2.6, truncated to Int, so a margin of 20 becomes 52 and
        // lifts the label.
        val layoutParams = createLayoutParams()
        if (relativePdfView.isPageInLimit(page)){
            layoutParams.setMargins(dp(16), 0, 0, defaultMargin)
        }else{
            layoutParams.setMargins(dp(16), 0, 0, (defaultMargin*2.6f).toInt())
        }
        this.layoutParams = layoutParams
        text = "$page/${relativePdfView.pageCount}"
    }

    override fun setScroll(position: Float) {
        // Only makes the label visible; the position value is not used to move it.
        if (!shown()) {
            show()
        }
    }

    override fun setupLayout(pdfView: PDFView) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        gravity = Gravity.CENTER
        val layoutParams = createLayoutParams()
        setLayoutParams(layoutParams)
        setTextColor(R.color.white.toResColor(context))
        background = createShape(R.color.cor_660000.toResColor(context), dpF(16))
        pdfView.addView(this, layoutParams)
        relativePdfView = pdfView
    }

    override fun show() {
        visibility = VISIBLE
    }

    override fun hide() {
    }

    override fun shown(): Boolean {
        return visibility == VISIBLE
    }
}
