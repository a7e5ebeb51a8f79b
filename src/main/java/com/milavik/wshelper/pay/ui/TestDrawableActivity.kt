/*
 * Serves as a demo screen for drawables built in code and their state selectors. Shapes from
 * createShape are used directly as backgrounds or passed into createSelector as the unchecked and
 * checked, or normal and pressed, drawables. Checked-state selectors only change because click
 * handlers toggle isChecked. Text colour selectors and an HTML string with a custom tag are shown
 * as well.
 */
package com.milavik.wshelper.pay.ui

import android.graphics.drawable.GradientDrawable
import android.text.Html
import com.evvitec.foundation.base.BaseSimpleActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.HtmlTagHandler
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelector
import com.evvitec.helper53.widget.util.createSelectorWithColor
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.createTextColorSelector
import com.milavik.wshelper.pay.R
import com.milavik.wshelper.pay.databinding.ATestDrawableBinding
import router.Route

@Route(path = "/testDrawable")
class TestDrawableActivity: BaseSimpleActivity<ATestDrawableBinding>(ATestDrawableBinding::inflate) {

    /**
     * Every view here takes its look only from code, so resource backgrounds in the layout are
     * replaced.
     */
    private fun initTest(){
        // 图形背景
        binding.ringTv.background = createShape(this.toResColor(R.color.colorAccent), shape = GradientDrawable.OVAL)
        binding.test1.background = createShape(this.toResColor(R.color.colorAccent), dpF(8))
        // GradientDrawable reads the eight values as x/y radius pairs in the order top-left,
        // top-right, bottom-right, bottom-left. This gives 8dp and 16dp top corners and square
        // bottom corners.
        binding.test2.background = createShape(this.toResColor(R.color.colorAccent), cornerRadii = floatArrayOf(dpF(8), dpF(8), dpF(16), dpF(16), 0f, 0f, 0f, 0f))
        binding.test3.background = createShape(this.toResColor(R.color.colorAccent), dpF(8), strokeWidth = dp(1.5f), strokeColor = this.toResColor(R.color.colorAccent))
        // Both gradient stops use the same colour, so the orientation has no visible effect and
        // the result looks solid.
        binding.test4.background = createShape(orientation = GradientDrawable.Orientation.RIGHT_LEFT, cornerRadius = dpF(8), colors = intArrayOf(this.toResColor(R.color.colorAccent), this.toResColor(R.color.colorAccent)))

        // 选择器
        binding.test5.background = createSelectorWithColor(this.toResColor(R.color.blue_light), this.toResColor(R.color.colorAccent), SelectorState.Pressed)
        binding.test6.setTextColor(createTextColorSelector(this.toResColor(R.color.white), this.toResColor(R.color.blue_light), SelectorState.Pressed))
        binding.test7.background = createSelectorWithIcon(this, R.mipmap.ic_comment_good_normal, R.mipmap.ic_comment_good_checked, SelectorState.Pressed)

        // This selector reacts to the checked state, which the view never changes by itself. It
        // relies on the toggle just below.
        binding.test8.setTextColor(createTextColorSelector(this.toResColor(R.color.colorAccent), this.toResColor(R.color.blue_light), SelectorState.Checked))
        binding.test8.throttleClick {
            binding.test8.isChecked = !binding.test8.isChecked
        }

        // Both shapes share the same radius and stroke width. Only the fill and stroke colours
        // differ, so switching state changes colour without the size shifting.
        val checkedDrawable = createShape(this.toResColor(R.color.cor_b27d3e), dpF(12), strokeWidth = dp(1.5f), strokeColor = this.toResColor(R.color.cor_fa6400))
        val uncheckedDrawable = createShape(this.toResColor(R.color.white), dpF(12), strokeWidth = dp(1.5f), strokeColor = this.toResColor(R.color.gray9B))
        // The unchecked drawable goes first and the checked one second, matching the argument
        // order used for test9's normal and pressed shapes.
        binding.test10.background = createSelector(uncheckedDrawable, checkedDrawable, SelectorState.Checked)

        // Flipping isChecked on each click is what makes test10 switch between the two shapes.
        binding.test10.throttleClick {
            binding.test10.isChecked = !binding.test10.isChecked
        }

        // The pressed shape only reverses the gradient direction. With identical stops, pressing
        // makes no visible change.
        binding.test9.background = createSelector(
            createShape(cornerRadius = dpF(8), orientation = GradientDrawable.Orientation.RIGHT_LEFT, colors = intArrayOf(this.toResColor(R.color.colorAccent), this.toResColor(R.color.colorAccent))),
            createShape(cornerRadius = dpF(8), orientation = GradientDrawable.Orientation.LEFT_RIGHT, colors = intArrayOf(this.toResColor(R.color.colorAccent), this.toResColor(R.color.colorAccent))),
            selectorState = SelectorState.Pressed)

        // Html.fromHtml does not handle the custom wsfont tag itself and passes it to the supplied
        // HtmlTagHandler. That handler applies the colour, size and style attributes.
        binding.htmlTv.text = Html.fromHtml("<wsfont color='red' size='120sp' style='bold'>要显示的数据</wsfont>", null, HtmlTagHandler("wsfont"))
    }

    /**
     * Delegates all setup to initTest.
     */
    override fun initPage() {
        initTest()
    }
}
