/*
 * A horizontal menu row that inflates its layout through VMenuItemBinding into itself and fills it
 * from XML attributes: icon, title, subtitle, right text and an itemType that selects the trailing
 * control. The title, subTitle and rightText properties read and write the bound TextViews
 * directly, and the subtitle and right text hide when set to null or empty. binding is assigned in
 * init before the properties are first set, so their setters can run during construction.
 */
package com.evvitec.foundation.widget.prefs

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvitec.foundation.R
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.databinding.VMenuItemBinding

/**
 * 设置项目
 *
 * @constructor
 *
 * @param context 上下文环境
 * @param attrs 数值集
 * @param defStyleAttr 自定义数据
 */
class PrefsMenuItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init, and every property accessor reads through it.
     */
    private val binding: VMenuItemBinding

    /**
     * 右侧标题
     *
     */
    var rightText: CharSequence?
        get() = binding.tvRightText.text
        set(value) {
            // Null or empty only hides the view and leaves its old text, so the getter keeps
            // returning the earlier value while the view is hidden.
            if (TextUtils.isEmpty(value)) {
                binding.tvRightText.visibility = View.GONE
            } else {
                binding.tvRightText.visibility = View.VISIBLE
                binding.tvRightText.text = value
            }
        }

    /**
     * 次级标题
     *
     */
    var subTitle: CharSequence?
        get() = binding.tvSubtitle.text
        set(value) {
            // Same rule as rightText: null or empty hides the view without clearing its text.
            if (TextUtils.isEmpty(value)) {
                binding.tvSubtitle.visibility = View.GONE
            } else {
                binding.tvSubtitle.visibility = View.VISIBLE
                binding.tvSubtitle.text = value
            }
        }

    /**
     * 主标题
     *
     */
    var title: CharSequence?
        get() = binding.tvTitle.text
        set(value) {
            // The title is never hidden, and null clears its text.
            binding.tvTitle.text = value
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        // 14 dp of horizontal padding and no vertical padding.
        dp(14).let { setPadding(it, 0, it, 0) }
        // Passing this as the parent adds the inflated views as children of this row.
        binding = VMenuItemBinding.inflate(LayoutInflater.from(context), this)
        val ta = context.obtainStyledAttributes(attrs, R.styleable.PrefsMenuItem)
        val titleText = ta.getString(R.styleable.PrefsMenuItem_itemTitle)
        val subtitleText = ta.getString(R.styleable.PrefsMenuItem_subTitle)
        val rightText = ta.getString(R.styleable.PrefsMenuItem_rightText)
        // itemType defaults to 0 when it is absent.
        val mode = ta.getInt(R.styleable.PrefsMenuItem_itemType, 0)
        val icon = ta.getDrawable(R.styleable.PrefsMenuItem_icon)
        if (null != icon) {
            // The icon is set as the image view's background, not its image source, and with no
            // icon the layout's own setting stays.
            binding.imageMenuIcon.background = icon
        }
        title = titleText
        subTitle = subtitleText
        // this is needed because the local rightText shadows the property.
        this.rightText = rightText
        // 0 hides both the indicator image and the switch, 1 shows only the indicator, and 2 shows
        // only the switch. Any other value leaves both as the layout defines them.
        when (mode) {
            0 -> {
                binding.imageActionIndicator.visibility = View.GONE
                binding.switchAction.visibility = View.GONE
            }
            1 -> {
                binding.imageActionIndicator.visibility = View.VISIBLE
                binding.switchAction.visibility = View.GONE
            }
            2 -> {
                binding.imageActionIndicator.visibility = View.GONE
                binding.switchAction.visibility = View.VISIBLE
            }
        }
        // Recycled only after every attribute has been read.
        ta.recycle()
    }
}
