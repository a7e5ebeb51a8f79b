/*
 * Shows a titled list of matched resources, collapsed to showLimit entries with a toggle to expand
 * the rest. The view starts hidden; refresh supplies the data, reveals the view and decides
 * whether the toggle appears. The toggle's checked state drives both its arrow icon and which
 * slice of resAll the adapter holds. Item taps either post the router on the bus or open it,
 * depending on the flag from the last refresh.
 */
package com.evvitec.resource.view.matchres

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.bus.BusUtils
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.VMatchResInDetailPageBinding
import com.evvitec.wshelper.router.AppRouter

class MatchResViewInDetailPage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent attaches the inflated layout directly into this LinearLayout.
     */
    private val binding = VMatchResInDetailPageBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Set only by a non-empty refresh, and changeShow reads it, so refresh must run before the
     * toggle is tapped.
     */
    private lateinit var resAll: List<MatchResInfo>
    private lateinit var resAdapter: LiteAdapterEx<MatchResInfo>
    private val showLimit = 3
    private var fromAudio = false

    init {
        orientation = VERTICAL
        initView()
    }

    private fun changeShow() {
        // it is the state before flipping: false means the list is collapsed, so the tap expands
        // it. With 5 items, the first tap shows all 5 and the collapse label, and the next tap
        // shows items 0 to 2 again.
        binding.toMoreTv.isChecked.let {
            binding.toMoreTv.isChecked = !it
            binding.toMoreTv.text = if (it) "查看更多" else "收起"
            if (!it) resAdapter.updateData(resAll) else resAdapter.updateData(
                resAll.subList(
                    0,
                    showLimit
                )
            )
        }
    }

    private fun initContentRv() {
        resAdapter = context.buildAdapterEx<MatchResInfo> {
            register(R.layout.v_item_match_res_in_detail) { holder, info, position ->
                holder.itemView.background = createShape(
                    R.color.white.toResColor(context), dpF(8),
                    strokeColor = R.color.cor_d2c4.toResColor(context),
                    strokeWidth = dp(1)
                )
                holder.setText(R.id.itemNameTv, info.resName)
            }
            itemClickListener { v, data ->
                if (fromAudio)
                    // Hands the route to a bus subscriber instead of opening it here.
                    BusUtils.post("action_leave_audio_page", data.router)
                else
                    AppRouter.open(context, data.router)
            }
        }
        binding.contentRv.apply {
            adapter = resAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(
                RecycleViewDivider(
                    context, 0, 16.dp().toInt(),
                    R.color.white.toResColor(context)
                )
            )
        }
    }

    private fun initTagContainer() {
        binding.tagNameTv.text = "本书配套资源"
        binding.toIntentAllTv.text = "查看全部资源"
        binding.toIntentAllTv.onClick { actionOnMoreClick?.invoke() }
        binding.toMoreTv.gone()
        // The arrow selector keys on the Checked state, so flipping isChecked in changeShow also
        // swaps the arrow.
        binding.toMoreTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            createSelectorWithIcon(
                context,
                R.mipmap.ic_red_down_arrows,
                R.mipmap.ic_red_up_arrows,
                SelectorState.Checked
            ),
            null
        )
        binding.toMoreTv.throttleClick { changeShow() }
        // Stays hidden until refresh receives a non-empty list.
        gone()
    }

    private fun initView() {
        initTagContainer()
        initContentRv()
    }

    fun refresh(res: List<MatchResInfo>, fromAudio: Boolean = false) {
        if (res.isEmpty()) gone() else {
            visible()
            resAll = res
            // Sizes 1 to 3 show every item with no toggle; 4 or more show items 0 to 2 plus the
            // toggle.
            when (res.size) {
                in 1..showLimit -> {
                    resAdapter.updateData(resAll)
                    binding.toMoreTv.gone()
                }

                else -> {
                    resAdapter.updateData(resAll.subList(0, showLimit))
                    binding.toMoreTv.visible()
                }
            }
        }
        // Stored even for an empty list, so item clicks follow the latest call.
        this.fromAudio = fromAudio
    }

    /**
     * Read at click time, so it may be set after construction; while it is null, taps on the
     * all-resources label do nothing.
     */
    private var actionOnMoreClick: (() -> Unit)? = null
    fun setTagClickAction(block: () -> Unit) {
        actionOnMoreClick = block
    }

}
