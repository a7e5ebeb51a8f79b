/*
 * Lays out knowledge-point labels as wrapping rows. checkKnowledgeLayout rebuilds the children
 * from a list of Knowledge, inflating one item view per entry and showing its knowl text.
 * onMeasure and onLayout both walk the children in order and start a new row when the next child
 * no longer fits the width. onMeasure sums the row heights into the view's own height, and
 * onLayout assigns each child its position.
 */
package com.evvitec.wrongbook.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.view.bean.Knowledge

class KnowledgeLayout(ctx: Context?, attrs: AttributeSet?) : ViewGroup(ctx, attrs) {

    /**
     * A null or empty list leaves the layout with no children, which then measures to height 0.
     */
    fun checkKnowledgeLayout(mList: List<Knowledge>?) {
        removeAllViews()
        mList?.forEach {
            val view = inflate(context, R.layout.question_kenwlegde_item, null)
            val knowledgeTV = view.findViewById<TextView>(R.id.knowledgeTV)
            knowledgeTV.text = (it.knowl)
            addView(view)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 获取内部孩子的个数
        val childCount = childCount
        // 父控件宽度
        val parentWidth = MeasureSpec.getSize(widthMeasureSpec)
        // 测量模式
        val parentMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        // 记录每一行的宽度
        var lineWidth = 0
        //最终自己的高度
        var height = 0
        //遍历所有孩子
        for (i in 0 until childCount) {
            val childAt = getChildAt(i) //第i个孩子
            //测量孩子
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec)

            val childWidth = childAt.measuredWidth // 获取第i个孩子的宽度
            val childHeight = childAt.measuredHeight // 获取第i个孩子的高度

            // 折行
            if ((lineWidth + childWidth) < parentWidth) {
                // 不需要折行
                // 新的一行, 叠加高度
                if (lineWidth == 0) {
                    // A row's height here is taken from the child that opens it. Example with
                    // width 300 and children 100, 150 and 100 wide, each 40 high: the first opens
                    // row one (height 40), 250 stays under 300, 350 does not, so the third child
                    // opens row two and height becomes 80.
                    height += childHeight
                }
                // 叠加行宽
                lineWidth += childWidth
            } else {
                // 折行 （另起一行）
                // 高度叠加
                height += childHeight
                // 重置行宽
                lineWidth = childWidth
            }
            // 高度至少为孩子的高度
            height = height.coerceAtLeast(childHeight)
        }
        // Width is always the spec size whatever its mode; height is the row sum computed above.
        setMeasuredDimension(parentWidth, height)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var curTop = 0
        var curLeft = 0
        var curRight: Int
        var curBottom: Int
        //取出所有孩子, 布局他们
        var childView: View?
        //布局所有孩子
        val parentWidth = width
        // lineHeight tracks the tallest child placed so far in the current row and is added to
        // curTop when a child wraps. A first child wider than the view still lands at top 0,
        // because lineHeight is 0 when it wraps.
        var lineHeight = 0
        val childCount = childCount
        var i = 0
        while (i < childCount) {
            //通过索引取孩子
            childView = getChildAt(i)
            val childWidth = childView.measuredWidth
            val childHeight = childView.measuredHeight
            curRight = curLeft + childWidth  //对孩子设置左右上下的值
            // A child wraps when its right edge would pass the view's width: with width 300 and
            // widths 100, 150, 100, the third child's right would be 350, so it moves to left 0
            // and down by the first row's height.
            curBottom = curTop + childHeight //对孩子设置左右上下的值
            //判断是否折行
            if (curRight <= parentWidth) {
                // 不折行
                lineHeight = childHeight.coerceAtLeast(lineHeight)   //得某一行的高度
            } else {
                // 折行
                // 高度累加
                curTop += lineHeight
                // 重置底边
                curBottom = curTop + childHeight
                // 重置高度
                lineHeight = childHeight
                // 重置左边
                curLeft = 0
                // 重置右边
                curRight = childWidth

            }
            //布局孩子
            childView.layout(curLeft, curTop, curRight, curBottom)
            //更新左坐标值
            curLeft += childWidth
            i++
        }
    }
}
