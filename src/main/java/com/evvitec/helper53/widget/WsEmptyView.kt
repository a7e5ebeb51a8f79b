/*
 * A vertical LinearLayout that inflates an icon-and-message layout into itself. At construction it
 * sets up the icon, the message, the text colour, the gravity and the icon's top margin from XML
 * attributes. The setters afterwards change the icon, the text or the margin of the views that are
 * already inflated.
 */
package com.evvitec.helper53.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.evvitec.foundation.ext.dp
import com.milavik.helper53.common.R
import com.milavik.helper53.common.databinding.LEmptyLayoutBinding

@SuppressLint("Recycle")
class WsEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Passing this as the parent attaches the inflated views straight into this layout.
     */
    private val binding: LEmptyLayoutBinding = LEmptyLayoutBinding.inflate(
        LayoutInflater.from(
            context
        ), this
    )

    init {
        orientation = VERTICAL
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.WsEmptyView, defStyle, 0)
        val keepDefaultGravity =
            attributes.getBoolean(R.styleable.WsEmptyView_keepDefaultGravity, true)
        // getDimension gives pixels, so the 120 default is 120px, not dp, unlike setTopMargin.
        val topMargin = attributes.getDimension(R.styleable.WsEmptyView_topMargin, 120f)
        val emptyIcon = attributes.getResourceId(R.styleable.WsEmptyView_emptyIcon,R.mipmap.ic_empty_order)
        val emptyMsg = attributes.getString(R.styleable.WsEmptyView_emptyMsg)
        // -1 marks "no colour given", and in that case the text keeps the colour set in the
        // layout.
        val msgTextColor = attributes.getResourceId(R.styleable.WsEmptyView_msgTextColor,-1)


        if (msgTextColor != -1) binding.tvEmpty.setTextColor(
                ContextCompat.getColor(
                    context,
                    msgTextColor
                )
            )
        // When the attribute is false, the gravity given in XML or the default is left as it is.
        if (keepDefaultGravity) {
            gravity = Gravity.CENTER_HORIZONTAL
        }

        (binding.ivEmpty.layoutParams as LayoutParams).setMargins(0,topMargin.toInt(),0,0)
        binding.ivEmpty.setImageResource(emptyIcon)
        binding.tvEmpty.text = emptyMsg

        // The attribute array is recycled only after every value has been read from it.
        attributes.recycle()
    }

    fun setIcon(@DrawableRes resId: Int) {
        binding.ivEmpty.setImageResource(resId)
    }

    fun setText(text: String) {
        binding.tvEmpty.text = text
    }

    /**
     * Takes a dp value and converts it to pixels, so 10 at 3x density becomes 30px. requestLayout
     * makes the new margin take effect.
     */
    fun setTopMargin(topMargin:Int){
        (binding.ivEmpty.layoutParams as LayoutParams).setMargins(0,topMargin.dp().toInt(),0,0)
        binding.ivEmpty.requestLayout()
    }
}
