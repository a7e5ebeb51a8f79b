/*
 * A vertical LinearLayout whose first child is a header chosen from the groupTitle attribute: a
 * styled title TextView when a title is set, or a plain 8 dp gray bar when it is not. Because the
 * header is added in init, any children declared in XML are placed after it.
 */
package com.evvitec.foundation.widget.prefs

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evvitec.foundation.R
import com.evvitec.foundation.ext.dp

/**
 * 设置项目组
 *
 * @constructor
 *
 * @param context 上下文环境
 * @param attrs 数值集
 * @param defStyleAttr 自定义数据
 */
class PrefsMenuGroup @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {
    private var title: String = ""
    var attrs: AttributeSet? = null

    init {
        this.attrs = attrs
        orientation = VERTICAL
        // attrs is null when the view is built in code, so every attribute takes its default and
        // the title stays empty.
        val ta = context.obtainStyledAttributes(this.attrs, R.styleable.PrefsMenuGroup)
        // A missing attribute becomes an empty string, so the check below picks the bar.
        title = ta.getString(R.styleable.PrefsMenuGroup_groupTitle) ?: ""
        ta.recycle()

        // The empty-title branch gives a spacer with a full-width 8 dp height and no text.
        addView(if (TextUtils.isEmpty(title)) View(context).apply {
            setBackgroundColor(Color.parseColor("#e2e2e2"))
            layoutParams = LayoutParams(-1, dp(8))
        } else TextView(context).apply {
            text = title
            layoutParams = LayoutParams(-1, -2)
            // 10 dp of padding on the left and right, and 5 dp on the top and bottom.
            dp(10).let { setPadding(it, dp(5), it, dp(5)) }
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setBackgroundColor(Color.parseColor("#e2e2e2"))
            setTextColor(Color.parseColor("#666666"))
        })
    }
}
