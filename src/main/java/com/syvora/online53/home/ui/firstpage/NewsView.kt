/*
 * Shows a titled news section made of a header with a "more" link above a vertical list of
 * MaterialBean rows fed to a NewsAdapter. Construction inflates the binding and wires the list
 * once. refresh then swaps in the LayoutItemBean's materials, points the more link at its
 * titleRouter and shows or hides the header and divider according to showTitle.
 */
package com.syvora.online53.home.ui.firstpage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.online53.R
import com.syvora.online53.databinding.VTodayTaskBinding
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.wshelper.router.AppRouter

class NewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Initialised in the property initializer with this view as parent, so binding exists before
     * init calls initItself.
     */
    private val binding = VTodayTaskBinding.inflate(LayoutInflater.from(context), this)
    private lateinit var adapter: NewsAdapter

    init {
        orientation = VERTICAL
        initItself()
    }

    private fun initItself() {
        // Default title, replaced by data.name whenever refresh runs with showTitle true.
        binding.titleTv.text = "小曲资讯"
        adapter = NewsAdapter(context, mutableListOf())
        binding.taskRv.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(
                RecycleViewDivider(
                    context,
                    0,
                    1.dp.toInt(),
                    R.color.cor_f7.toResColor(context)
                )
            )
            // Qualified because inside run an unqualified adapter would name the RecyclerView's
            // own property.
            adapter = this@NewsView.adapter
        }
    }


    fun refresh(data: LayoutItemBean) {
        adapter.updateData(data.materialList)
        // A new handler is set on every refresh so the link uses the latest titleRouter; a null
        // router is passed as an empty string.
        binding.moreLy
            .throttleClick {
                AppRouter.open(context, data.titleRouter ?: "")
            }
        if (data.showTitle) {
            binding.titleView.visible()
            binding.taskDivider.visible()
            binding.titleTv.text = data.name
        } else {
            // Only visibility changes here, and the title text keeps whatever value it had before.
            binding.titleView.gone()
            binding.taskDivider.gone()
        }
    }

}
