/*
 * Shows a header with a fixed title and a button, and under it a rounded card listing MatchResInfo
 * items by name. Callers pass items through refresh, which also records whether the view is on the
 * audio page. An item click then either posts the item's router on the event bus or opens it
 * through AppRouter. The header button runs whatever callback setTagClickAction last stored.
 */
package com.evvitec.resource.view.matchres

import android.view.View
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvora.bus.BusUtils
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.VMatchResBinding
import com.evvitec.wshelper.router.AppRouter

class MatchResView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflates the layout with this view as parent, so its views are added into this LinearLayout
     * during construction.
     */
    private val binding = VMatchResBinding.inflate(LayoutInflater.from(context), this)

    private var actionOnMoreClick: (() -> Unit)? = null

    private lateinit var resAdapter: LiteAdapterEx<MatchResInfo>

    private var fromAudio: Boolean = false

    /**
     * Runs after binding and the fields above are set, because Kotlin runs initializers in
     * declaration order; initView needs binding ready.
     */
    init {
        orientation = VERTICAL
        initView()
    }

    /**
     * The cast requires contentRv to sit in a FrameLayout; any other parent type throws
     * ClassCastException here.
     */
    private fun initContentRv() {
        (binding.contentRv.layoutParams as FrameLayout.LayoutParams)
            .setMargins(16.dp().toInt(), 10.dp().toInt(), 16.dp().toInt(), 0)

        binding.contentRv.background = createShape(
            R.color.c_fa.toResColor(context),
            dpF(8),
        )

        resAdapter = buildAdapterEx<MatchResInfo>(context) {
            register(R.layout.v_item_match_other_res) { holder, item, index ->
                holder.setText(R.id.itemNameTv, item.resName)
                    .doAction<View>(R.id.line) {
                        // The divider is hidden under the last item only
                        if (index == resAdapter.itemCount - 1) it.invisible() else it.visible()
                    }
            }

            // Reads fromAudio when the click happens, so the value from the latest refresh decides
            // the route.
            itemClickListener { _, item ->
                if (fromAudio) {
                    BusUtils.post("action_leave_audio_page", item.router)
                } else {
                    AppRouter.open(context, item.router)
                }
            }
        }
        binding.contentRv.adapter = resAdapter
        binding.contentRv.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.VERTICAL, false
        )
    }

    private fun initTagContainer() {
        binding.apply {
            tagNameTv.text = "本书配套资源"
            toIntentAllTv.background = createShape(
                cornerRadius = dpF(17),
                strokeWidth = dp(1),
                strokeColor = R.color.c_6839.toResColor(context),
            )
            toIntentAllTv.onClick { actionOnMoreClick?.invoke() }
            // Top padding becomes 26dp and bottom 1px, while left and right keep their current
            // values.
            tagContainer.setPadding(
                tagContainer.paddingLeft, 26.dp().toInt(),
                tagContainer.paddingRight, 1
            )
        }
    }

    private fun initView() {
        initTagContainer()
        initContentRv()
    }

    /**
     * A null or empty list clears the adapter and hides the list with gone, so it takes no space.
     * fromAudio defaults to false, so a call that omits it switches clicks back to AppRouter.
     */
    fun refresh(list: List<MatchResInfo>?, fromAudio: Boolean = false) {
        if (list.isNullOrEmpty()) {
            resAdapter.clear()
            binding.contentRv.gone()
        } else {
            binding.contentRv.visible()
            resAdapter.updateData(list)
        }
        this.fromAudio = fromAudio
    }

    /**
     * Only one callback is kept, and a later call replaces it; until one is set, the button click
     * does nothing.
     */
    fun setTagClickAction(block: () -> Unit) {
        actionOnMoreClick = block
    }
}
