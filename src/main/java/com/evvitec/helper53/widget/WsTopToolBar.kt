/*
 * Toolbar that inflates its title, a right text button and two right images into itself, and reads
 * the title, title color, back icon and a disable-back flag from XML at construction. A navigation
 * click runs a callback set later through setBackClickListener, or finishes the top activity if
 * none is set. The public setters then restyle or reveal the inflated views, and several of them
 * treat -1 as "not given" for sizes and color resources.
 */
package com.evvitec.helper53.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.syvora.util.ActivityStackUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.evvitec.foundation.ext.drawRightDrawable
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.milavik.helper53.common.R
import com.milavik.helper53.common.databinding.LToolbarNewBinding

/**
 * @description 自定义的ToolBar
 */

class WsTopToolBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Toolbar(context, attrs, defStyleAttr) {

    private val maxLength = 12

    /**
     * Declared before the init block, so the views exist when initSelf runs; the layout's views
     * are added as children of this toolbar.
     */
    private val binding: LToolbarNewBinding =
        LToolbarNewBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.WsTopToolBar, defStyleAttr, 0
        )
        // initSelf recycles the typed array, so the array must not be read after this call.
        initSelf(typedArray)
    }

    @SuppressLint("SetTextI18n")
    private fun ensureTitleShow(title: String) {
        // Example: a 15-character title keeps its first 12 characters plus "...", for 15 shown; a
        // title of exactly 12 is shown unchanged. Length counts UTF-16 units.
        if (title.length > maxLength) {
            binding.toolbarTitle.text = "${title.substring(0, maxLength)}..."
        } else {
            binding.toolbarTitle.text = title
        }
    }

    private var actionBackClick: (() -> Unit)? = null

    private fun initSelf(array: TypedArray) {
        val pageName = array.getString(R.styleable.WsTopToolBar_pageName)
        // -1 marks an attribute that was not set; the title then falls back to black and the back
        // icon to the default arrow.
        val pageColor = array.getResourceId(R.styleable.WsTopToolBar_pageNameColor, -1)
        val backIcon = array.getResourceId(R.styleable.WsTopToolBar_backIcon, -1)
        val disableBackIcon =
            array.getBoolean(R.styleable.WsTopToolBar_disableBackIcon, false)
        ensureTitleShow(pageName.orEmpty())
        binding.toolbarTitle.setTextColor(
            ContextCompat.getColor(
                this.context, if (pageColor == -1) {
                    R.color.black
                } else {
                    pageColor
                }
            )
        )
        // With disableBackIcon no icon is set, but the click listener below is still installed.
        if (!disableBackIcon) {
            this.setNavigationIcon(if (backIcon == -1) R.mipmap.ic_left_black_back else backIcon)
        }
        this.setNavigationOnClickListener {
            // actionBackClick is read at click time, so a callback set after construction still
            // applies; without one, the top activity from ActivityStackUtils is finished.
            this.actionBackClick.let { backClick ->
                if (backClick == null) {
                    ActivityStackUtils.getTopActivity()?.finish()
                } else {
                    backClick.invoke()
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Paints white only when no background had been set by the time init runs.
        if (background == null) {
            this.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        }
        array.recycle()
    }

    /**
     * The default -1 makes this do nothing; other values are color resource ids, not color ints.
     */
    fun setPageNameColor(@ColorRes colorRes: Int = -1) {
        if (colorRes != -1) {
            binding.toolbarTitle.setTextColor(colorRes.toResColor(context))
        }
    }

    val titleTmpTextView get() = binding.toolbarTitle

    fun hideRightBtn() {
        binding.toolbarRight.gone()
    }

    fun getToolbarRightBtn() = binding.toolbarRight

    /**
     * JvmName is needed because the default getter name would clash with getToolbarRightBtn on the
     * JVM.
     */
    val toolbarRightBtn @JvmName("rightBtn") get() = binding.toolbarRight

    fun setRightBtnVisible(visible: Boolean) {
        binding.toolbarRight.setVisible(visible)
    }

    /**
     * 返回事件的回调
     */

    fun setBackClickListener(actionBackClick: () -> Unit) {
        this.actionBackClick = actionBackClick
    }

    /**
     * @param title 标题
     * @param size 字体大小
     * @param color 字体颜色
     * @param style 字体样式
     */
    fun setPageName(
        title: String,
        size: Float = -1f,
        @ColorRes color: Int = -1,
        style: Int = Typeface.BOLD
    ) {
        ensureTitleShow(title)
        // Size and color are applied only when not -1, but the style is always applied, bold by
        // default, so omitting it makes the title bold.
        if (size != -1f) {
            binding.toolbarTitle.textSize = size
        }
        if (color != -1) {
            binding.toolbarTitle.setTextColor(color.toResColor(context))
        }
        binding.toolbarTitle.setTypeface(null, style)
    }

    fun setNavigationBtn(
        @DrawableRes icon: Int = R.mipmap.ic_left_black_back,
        function: ((View) -> Unit)? = null
    ) {
        setNavigationIcon(icon)
        // With no function only the icon changes, and the back handler from initSelf stays.
        if (function == null) {
            return
        }
        // This replaces the initSelf listener, so actionBackClick and the finish fallback no
        // longer run.
        setNavigationOnClickListener {
            function.invoke(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 右侧的文字按钮
     * @param text     按钮文字
     * @param color    字体颜色
     * @param textSp   字体大小(sp)
     * @param style    字体样式
     * @param function 按钮点击回调
     */

    fun setRightBtn(
        text: String,
        @ColorRes color: Int = -1,
        textSp: Float = -1f,
        style: Int = Typeface.NORMAL,
        function: ((View) -> Unit)? = null
    ) {
        // The button is made visible first, so calling this also undoes hideRightBtn.
        binding.toolbarRight.visible()
        binding.toolbarRight.text = text
        if (textSp != -1f) {
            binding.toolbarRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSp)
        }
        if (color != -1) {
            binding.toolbarRight.setTextColor(color.toResColor(context))
        }
        binding.toolbarRight.setTypeface(null, style)
        binding.toolbarRight.onClick {
            function?.invoke(it)
        }
    }

    fun setRightBtnText(text: String) {
        binding.toolbarRight.text = text  // 功能修改文字的时候则需要将文字显示出来
        binding.toolbarRight.visible()
    }

    fun setRightBtnRightDrawable(@DrawableRes icon: Int) {
        binding.toolbarRight.drawRightDrawable(icon)
    }

    fun setRightBtnClick(function: ((View) -> Unit)? = null) {
        binding.toolbarRight.onClick {
            function?.invoke(it)
        }
    }

    /**
     * 第一个ImageView 可以被点击的图片
     */

    fun hideFirstImage(hide: Boolean = false) {
        // The default false hides the image with gone; passing true shows it.
        if (!hide) {
            binding.rightOne.gone()
        } else {
            binding.rightOne.visible()
        }
    }

    /**
     * Returns the ImageView so callers can adjust it further; the new listener replaces any
     * earlier one.
     */
    fun showFirstImage(@DrawableRes icon: Int, function: ((View) -> Unit)? = null): ImageView {
        val image = binding.rightOne
        image.visibility = View.VISIBLE
        image.setImageResource(icon)
        image.setOnClickListener {
            function?.invoke(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        return image
    }

    fun showSecondImage(@DrawableRes icon: Int, function: ((View) -> Unit)? = null) {
        val image = binding.rightTwo
        image.visibility = View.VISIBLE
        image.setImageResource(icon)
        image.setOnClickListener {
            function?.invoke(it)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun addEndRight(view: View, function: ((View) -> Unit)? = null) {
        // Inserted at child index 4; addView throws if the toolbar has fewer than four children at
        // that time.
        addView(view, 4)
        view.onClick {
            function?.invoke(it)
        }
    }
}
