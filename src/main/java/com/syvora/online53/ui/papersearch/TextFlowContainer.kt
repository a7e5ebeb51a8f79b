/*
 * Lays out text chips left to right, wrapping onto new lines, and while collapsed shows only
 * defaultShowLines lines with an expand button at the bottom-right. submitList rebuilds the chips
 * through createViews and appends the button only while not expanded. onMeasure walks the children
 * through putViewInLine, which keeps its running position in localInfo and sets putFinish once the
 * collapsed area is full. onLayout then works out the positions again on its own and uses
 * putFinish to show or hide the button, so it depends on a measure pass having run first.
 * switchRemoveMode shows each chip's remove icon and forces the expanded state.
 */
package com.syvora.online53.ui.papersearch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.children
import androidx.core.view.isVisible
import com.syvora.online53.R
import com.syvora.online53.databinding.ItemFlowTextBinding
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.onClick
import kotlin.LazyThreadSafetyMode

class TextFlowContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr:Int=0
) : ViewGroup(context, attrs, defStyleAttr) {

    private var clearMode = false
    private var onTextClickedListener: IOnTextClickedListener? = null
    private val mTextList = ArrayList<String>()

    private val mItemViewBindingList = ArrayList<ItemFlowTextBinding>()

    private val verticalMargin = dp(10).toInt()
    private val horizontalMargin = dp(7).toInt()

    /**
     * Number of lines shown while collapsed. putViewInLine counts lines from 1 and onLayout counts
     * them from 0.
     */
    private var defaultShowLines = 2

    interface IOnTextClickedListener {
        fun onTextClicked(text: String)
        fun onTextCleaned(text: String?, all: Boolean)
    }

    private var isShowAll = false

    private val openIvBtn: ImageView by lazy(LazyThreadSafetyMode.NONE) { ImageView(context).apply {
        tag = EXPAND_BTN_TAG
        setImageResource(R.drawable.app_ic_search_history_more)
        layoutParams = LayoutParams(dp(30).toInt(), dp(30).toInt())
        onClick {
            expandShowAll()
        }
    } }

    /**
     * One chip is made per text. A removed chip drops its own binding, view and text, and reports
     * all=true once the list is empty. remove takes out only the first equal text when there are
     * duplicates.
     */
    private fun createViews() {
        mItemViewBindingList.clear()
        for (text in mTextList) {
            val binding = ItemFlowTextBinding.inflate(LayoutInflater.from(context),null, false)
            binding.actvContent.text = text
            binding.acivRemove.onClick {
                mItemViewBindingList.remove(binding)
                removeView(binding.root)
                mTextList.remove(text)
                onTextClickedListener?.onTextCleaned(text, false)
                if (mTextList.isEmpty()) onTextClickedListener?.onTextCleaned(null, all = true)
            }
            binding.root.onClick {
                if (!clearMode) {
                    onTextClickedListener?.onTextClicked(text)
                }
            }
            addView(binding.root)
            mItemViewBindingList.add(binding)
        }
        if (!isShowAll) {
            addView(openIvBtn)
        }

        requestLayout()
    }

    /**
     * The button stays a child but becomes GONE, and isShowAll stops any later collapsing until
     * the container is rebuilt.
     */
    private fun expandShowAll() {
        isShowAll = true
        requestLayout()
        openIvBtn.visibility = GONE
    }

    /**
     * Running state for one measure pass: the x end of the current line, the bottom reached so
     * far, the 1-based line number, the usable width, and whether the collapsed area is full.
     * initLocalInfo resets the single instance at the start of each pass.
     */
    data class LocalInfo (
        var end: Int,
        var bottom: Int,
        var lineIndex: Int,
        var maxWidth: Int,
        var putFinish: Boolean
    )

    // The expand button only counts once it has been attached to this container
    private val expandBtn: ImageView?
        get() = if (openIvBtn.parent != null) openIvBtn else null

    private var localInfo = LocalInfo(0, 0, 1, 0, false)

    private fun initLocalInfo(maxWidth: Int) {
        localInfo.end = 0
        localInfo.bottom = 0
        localInfo.lineIndex = 1
        localInfo.maxWidth = maxWidth
        localInfo.putFinish = false
    }

    /**
     * Places one child, wrapping to the next line when needed. On the last collapsed line, the
     * width left is also reduced by a margin and the button's width. For example, with maxWidth
     * 300, end 100, a margin of 20 and a button 60 wide: end becomes 120, so 300 - 120 - (20 + 60)
     * = 100.
     */
    private fun putViewInLine(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        v: View
    ) {
        val expandBtn = expandBtn

        val newHorizontalMargin = if (localInfo.end == 0) 0 else horizontalMargin

        val end = localInfo.end + newHorizontalMargin

        val calculateWidth = if (localInfo.lineIndex == defaultShowLines && !isShowAll)
            localInfo.maxWidth - end - (newHorizontalMargin + (expandBtn?.measuredWidth ?: 0))
        else
            localInfo.maxWidth - end

        measureChild(v, widthMeasureSpec, heightMeasureSpec)

        if (v.measuredWidth > calculateWidth) {
            if (localInfo.lineIndex == defaultShowLines && !isShowAll) {
                // With 70dp or less left, this child is not placed at all, and the line is full.
                if (calculateWidth <= dp(70).toInt()) {
                    localInfo.putFinish = true
                    return
                }
                // Re-measures the child with its spec size narrowed to the width left, then
                // recurses; putFinish is already true, so measuring stops after this child.
                var specWidth = calculateWidth
                val widthMode = MeasureSpec.getMode(widthMeasureSpec)
                val newSpec = MeasureSpec.makeMeasureSpec(specWidth, widthMode)
                localInfo.putFinish = true
                putViewInLine(newSpec, heightMeasureSpec, v)
            } else {
                val lineIndex = localInfo.lineIndex
                // A child too wide even for an empty line takes a line to itself: bottom grows by
                // its height with no vertical margin, and end stays 0 for the next child.
                if (localInfo.end == 0) {
                    val bottom = localInfo.bottom + v.measuredHeight
                    localInfo.end = 0
                    localInfo.bottom = bottom
                    localInfo.lineIndex = lineIndex + 1
                } else {
                    localInfo.end = 0
                    localInfo.lineIndex = lineIndex + 1
                    // Retries the same child at the start of the next line, where it may now meet
                    // the last-line rule.
                    putViewInLine(widthMeasureSpec, heightMeasureSpec, v)
                }
            }
        } else {
            val newEnd = if (localInfo.end == 0) v.measuredWidth
                         else localInfo.end + v.measuredWidth + horizontalMargin

            // The first child sets the initial bottom, a child starting a new line adds its height
            // plus verticalMargin, and later children on the same line leave the bottom unchanged,
            // so the line's height comes from its first child.
            val newBottom = if (localInfo.end == 0 && localInfo.bottom == 0) v.measuredHeight
                else if (localInfo.end == 0) localInfo.bottom + v.measuredHeight + verticalMargin
                else localInfo.bottom

            localInfo.end = newEnd
            localInfo.bottom = newBottom
            localInfo.lineIndex = localInfo.lineIndex
        }
    }

    /**
     * The button is pinned to the bottom-right corner. The other children are placed in the same
     * order as in measuring, wrapping when a child passes the usable width, which on the last
     * collapsed line leaves room for the button and a margin.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        openIvBtn.visibility = if (localInfo.putFinish && !isShowAll) VISIBLE else GONE
        val expandBtn = expandBtn
        expandBtn?.layout(r - l - expandBtn.measuredWidth, b - t - expandBtn.measuredHeight, r - l, b - t)
        var xPosition = 0
        var lineIndex = 0
        var yPosition = 0
        for (v in children) {
            if (v == expandBtn) continue
            val cHeight = v.measuredHeight
            val cWidth = v.measuredWidth
            var right = xPosition + cWidth
            if (right > ((if (lineIndex == defaultShowLines - 1 && !isShowAll) measuredWidth - (expandBtn?.measuredWidth ?: 0) - horizontalMargin else measuredWidth))) {
                // A child that overflows at the start of a line is not wrapped; instead it is
                // clipped to measuredWidth below.
                if (xPosition != 0) {
                    xPosition = 0
                    lineIndex++
                    yPosition += cHeight + verticalMargin
                    right = cWidth
                }
            } else {
                right = xPosition + cWidth
            }
            if (right > measuredWidth) {
                right = measuredWidth
            }
            v.layout(xPosition, yPosition, right, yPosition + cHeight)
            xPosition = right + horizontalMargin
        }
    }

    /**
     * The button is measured first so that putViewInLine can subtract its width. Invisible
     * children are skipped, and the height is the bottom reached when the collapsed area fills or
     * the children run out.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val expandBtn = expandBtn
        expandBtn?.let { measureChild(it, widthMeasureSpec, heightMeasureSpec) }

        initLocalInfo(MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd)

        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child == expandBtn) continue
            if (!child.isVisible) continue

            putViewInLine(widthMeasureSpec, heightMeasureSpec, child)
            if (localInfo.putFinish && !isShowAll) break
        }

        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(localInfo.bottom, heightMode))
    }

    /**
     * removeAllViews also detaches the expand button, so expandBtn returns null until createViews
     * adds the button again.
     */
    fun removeAllHistory() {
        mTextList.clear()
        mItemViewBindingList.clear()
        removeAllViews()
        requestLayout()
        onTextClickedListener?.onTextCleaned(null, all = true)
    }

    fun setOnTextClickedListener(listener: IOnTextClickedListener){
        onTextClickedListener = listener
    }

    /**
     * Clears the old chips and the button before createViews rebuilds them from the new list.
     */
    fun submitList(list: List<String>) {
        mTextList.clear()
        removeAllViews()
        mTextList.addAll(list)

        createViews()
    }

    companion object {
        private const val EXPAND_BTN_TAG = "ExpandBtnTag"
    }

    fun switchRemoveMode(clearMode: Boolean) {
        mItemViewBindingList.forEach {
            // The two negations cancel out, so remove icons are visible exactly when clearMode is
            // true.
            it.acivRemove.isVisible = !clearMode.not()
        }
        this.clearMode = clearMode
        // Clear mode always expands, so every chip can be reached to remove it.
        if (clearMode) {
            expandShowAll()
        }
        requestLayout()
    }
}
