/*
 * Shows a vertical list of special-resource items, one row per MaterialBean, where tapping a row
 * opens that item's route. The adapter is built once in init, and refresh replaces all of its
 * data.
 */
package com.syvora.online53.home.ui.firstpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.VSpecialResBinding
import com.evvitec.wshelper.router.AppRouter

class FirstItemSpecialResView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val adapter: LiteAdapterEx<MaterialBean>

    init {
        val binding = VSpecialResBinding.inflate(LayoutInflater.from(context), this, true)
        orientation = VERTICAL
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = buildAdapterEx(context) {
            // Each row shows the title, the special type name and the click count, and a null
            // count is shown as empty text.
            register(R.layout.v_special_res_item) { holder, item, pos ->
                holder.setText(R.id.descTV, item.title)
                    .setText(R.id.specialTagTV, item.specialTypeName)
                    .setText(R.id.countTV, item.clickNumStr ?: "")
            }
            // Rows whose router is null do nothing on click, because the listener returns before
            // AppRouter is called.
            itemClickListener { _, item ->
                AppRouter.open(context, item.router ?: return@itemClickListener)
            }
        }
        binding.recyclerView.adapter = adapter
    }

    /**
     * Swaps in the material list of the given layout item as the new rows.
     */
    fun refresh(lb: LayoutItemBean) {
        adapter.updateData(lb.materialList)
    }
}
