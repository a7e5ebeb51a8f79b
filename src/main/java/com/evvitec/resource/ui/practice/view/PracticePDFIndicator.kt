/*
 * Acts as the PDF view's scroll handle. It is a small text view placed at the bottom-start corner
 * of the PDF view. It becomes visible on the first scroll and is repositioned on every page
 * change. setupLayout must run before setPageNum or destroyLayout, since both use the PDF view
 * stored there.
 */
package com.evvitec.resource.ui.practice.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.scroll.ScrollHandle
import com.evvitec.foundation.ext.dp

class PracticePDFIndicator @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs), ScrollHandle {

    /**
     * Base bottom margin in pixels, scaled by 2.6 in createLayoutParams when onlyOnePage is false.
     */
    private val defaultMargin = dp(20).toInt()
    private lateinit var relativePdfView: PDFView

    init {
        // Starts hidden until setScroll makes it visible.
        visibility = INVISIBLE
    }

    private fun createLayoutParams(onlyOnePage: Boolean = false): RelativeLayout.LayoutParams {
        val lp = RelativeLayout.LayoutParams(dp(56).toInt(), dp(20).toInt())
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        lp.addRule(RelativeLayout.ALIGN_PARENT_START)
        // The bottom margin is defaultMargin when onlyOnePage is true, else 2.6 times it. For
        // example, at 40 px the margin is 40 px or 104 px.
        lp.setMargins(dp(16).toInt(), 0, 0, if (onlyOnePage) defaultMargin else (defaultMargin * 2.6f).toInt())

        return lp
    }

    override fun destroyLayout() {
        relativePdfView.removeView(this)
    }

    override fun setupLayout(pdfView: PDFView) {
        val lp = createLayoutParams()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        gravity = Gravity.CENTER
        layoutParams = lp
        pdfView.addView(this)
        relativePdfView = pdfView
    }

    override fun setScroll(position: Float) {
        // Only the first scroll changes visibility; later scrolls find the view already shown.
        if (!shown())
            show()
    }

    @SuppressLint("SetTextI18n")
    override fun setPageNum(pageNum: Int) {
        // New layout params are built on each page change, and isPageInLimit picks the smaller
        // bottom margin.
        layoutParams = createLayoutParams(relativePdfView.isPageInLimit(pageNum))
    }

    override fun shown(): Boolean {
        return visibility == View.VISIBLE
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    override fun hide() {
    }

    override fun hideDelayed() {
        postDelayed({ hide() }, 100)
    }
}
