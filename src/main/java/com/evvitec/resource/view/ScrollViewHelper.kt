/*
 * A NestedScrollView holding a PDF viewer with a comment area below it, deciding per touch whether
 * it or the PDF receives the gesture. onInterceptTouchEvent reads the PDF's positionOffset (1
 * means scrolled to the end), its page count, pointer count, and whether commentViewParent is on
 * screen. Returning false leaves the touch to the children, while super lets NestedScrollView
 * decide. showOther records that the outer view was scrolled down after the PDF reached its end.
 * Without pdfView set, the view behaves like a plain NestedScrollView.
 */
package com.evvitec.resource.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.ScreenUtils
import com.github.barteksc.pdfviewer.PDFView

/**
 * 滚动事件管理
 */
class ScrollViewHelper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    NestedScrollView(context, attrs, defStyleAttr) {

    var commentViewParent: LinearLayout? = null
    var pdfView: PDFView? = null
    var showOther = false

    /**
     * True when any part of the view lies in the visible area reported by getLocalVisibleRect. A
     * comment area scrolled fully out of view gives false.
     */
    private fun checkIsVisible(view: View): Boolean {
        val width = ScreenUtils.getScreenWidth()
        val height = ScreenUtils.getScreenHeight()
        val rect = Rect(0, 0, width, height)
        val location = IntArray(2)
        view.getLocationInWindow(location) //获取当前view在手机手机界面上的位置

        return view.getLocalVisibleRect(rect) //判断是否在窗口内
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val currentPage = pdfView?.currentPage
        val totalPage = pdfView?.pageCount
        val zoom = pdfView?.zoom
        val currentOffset = pdfView?.currentYOffset
        val bottomViewVisible = commentViewParent?.let { checkIsVisible(it) }
        val positionOffset = pdfView?.positionOffset
        "currentPage=$currentPage, totalPage=$totalPage, zoom=$zoom，currentOffset=$currentOffset, bottomViewVisible=$bottomViewVisible,positionOffset=$positionOffset }"
        // 之前触发过其他，且现在在最顶部
        if (showOther && scrollY == 0) {
            // Once the outer view is back at the top after scrolling past the PDF's end, every
            // touch goes to the children, so the PDF can scroll again.
            return false
        }
        pdfView?.let { pdfView ->
            if (pdfView.positionOffset >= 1F) {
                // The PDF is at its end, so the outer view may take the drag and reveal the
                // comments. Any outer scroll sets showOther.
                if (scrollY > 0) {
                    // 即将触发其他
                    showOther = true
                }
                return super.onInterceptTouchEvent(ev)
            }
            // 底部是否完成显示
            val contentViewVisible = commentViewParent?.let { checkIsVisible(it) }
            val numPages = this.pdfView?.pageCount!!
            // Comments hidden with one finger: for a 1-page PDF the outer view may scroll, while a
            // 2-page PDF keeps the touch.
            if (contentViewVisible == false && numPages == 1 && ev.pointerCount <= 1) {
                return super.onInterceptTouchEvent(ev)
            } else if (contentViewVisible == false && numPages == 2 && ev.pointerCount <= 1) {
                return false
            } else {
                // 判断自己是否在状态顶部
                return if (scrollY > 0 && ev.pointerCount <= 1) {
                    // Example: scrollY = 0 with 3 pages gives false, so the PDF scrolls.
                    // Two-finger gestures such as a pinch also give false, leaving the zoom to the
                    // PDF.
                    super.onInterceptTouchEvent(ev)
                } else {
                    false
                }
            }
        }
        // No PDF attached, so standard interception applies.
        return super.onInterceptTouchEvent(ev)
    }
}
