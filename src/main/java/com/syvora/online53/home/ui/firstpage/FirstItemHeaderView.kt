/*
 * A vertical LinearLayout header that inflates ItemFirstPageBaseBinding into itself. refresh
 * toggles the top divider independently, and toggles the title together with the bottom divider.
 * setTitle changes only the text.
 */
package com.syvora.online53.home.ui.firstpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.syvora.online53.databinding.ItemFirstPageBaseBinding
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.visible

class FirstItemHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent inflates the layout's views directly into this LinearLayout.
     */
    private val binding = ItemFirstPageBaseBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * The title and the bottom divider always share visibility. A null text shows an empty title,
     * which clears any earlier value.
     */
    fun refresh(showDivider: Boolean, showTitle: Boolean, text: String? = null) {
        if (showDivider) {
            binding.topDivider.visible()
        } else {
            binding.topDivider.gone()
        }
        if (showTitle) {
            binding.titleTv.visible()
            binding.bottomDivider.visible()
            binding.titleTv.text = text ?: ""
        } else {
            binding.bottomDivider.gone()
            binding.titleTv.gone()
        }
    }

    /**
     * This sets the text only, without touching visibility, so a title hidden by refresh stays
     * hidden.
     */
    fun setTitle(name: String) {
        binding.titleTv.text = name
    }
}
