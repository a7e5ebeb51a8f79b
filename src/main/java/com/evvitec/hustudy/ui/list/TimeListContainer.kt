/*
 * Rebuilds its children from a list of time-range strings, showing at most the first two as
 * inflated item rows. Each row's divider is visible only when another row follows it. In the
 * layout editor it fills itself with sample ranges for preview.
 */
package com.evvitec.hustudy.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.evvitec.hustudy.databinding.HsViewTimeItemBinding

class TimeListContainer @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributeSet, defStyle) {

    init {
        // 预览时
        if (isInEditMode) {
            setTimeList(listOf("5.18-5.28", "5.28-6.08", "6.08-5.18"))
        }
    }

    fun setTimeList(list: List<String>) {
        // Clearing first makes each call replace the rows rather than append to them.
        removeAllViews()
        // Capping at two: three ranges give subList(0, 2), so the third is dropped, and an empty
        // list adds no rows.
        val showList = list.subList(0, list.size.coerceAtMost(2)).iterator()

        while (showList.hasNext()) {
            val itemBinding = HsViewTimeItemBinding.inflate(LayoutInflater.from(context),
                this, false)
            itemBinding.apply {
                wstvTime.text = showList.next()
                // hasNext after next() tells whether a row follows: with two entries the first
                // shows its divider and the second hides it.
                wsvDivider.visibility = if (showList.hasNext()) View.VISIBLE else View.GONE
            }
            addView(itemBinding.root)
        }
    }
}
