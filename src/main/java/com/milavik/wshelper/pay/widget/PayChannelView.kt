/*
 * A white, rounded and shadowed card that lists payment channels in a vertical RecyclerView with
 * one checked row at a time. setSupportChannel resets the selection to the first entry and hands
 * the list to the adapter. A row tap goes through checkItem, which moves the checked flag and
 * selectedIndex together. getSelectedChannelId reads the code of the entry at selectedIndex, so
 * selectedIndex must stay in step with the checked flags.
 */
package com.milavik.wshelper.pay.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapter
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.widget.qmui.layout.QMUIFrameLayout
import com.milavik.wshelper.pay.R
import com.milavik.wshelper.pay.databinding.PayViewPayChannelBinding
import com.milavik.wshelper.pay.entity.PayChannel

class PayChannelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : QMUIFrameLayout(context, attrs, defStyleAttr) {
    private val binding: PayViewPayChannelBinding =
        PayViewPayChannelBinding.inflate(LayoutInflater.from(context), this)

    private val adapter: LiteAdapter<PayChannel>
    /**
     * Index into the adapter's data of the one checked channel; it starts at 0 and is reset to 0
     * by every non-empty setSupportChannel.
     */
    private var selectedIndex = 0

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        setBackgroundColor(Color.WHITE)
        // Corner radius and shadow come from the QMUI frame layout, so the card keeps its outline
        // without a background drawable.
        radius = 8.dp().toInt()

        shadowAlpha = 0.3f
        shadowColor = R.color.c_shadow.toResColor(context)
        shadowElevation = 3.dp().toInt()

        adapter = context.buildAdapter<PayChannel> {
            register(R.layout.item_pay_channel) { holder, data, _ ->
                holder.setText(R.id.tv, data.desc)
                    .setChecked(R.id.cb, data.checked)
                    .doAction<ImageView>(R.id.iv) {
                        // A null icon is passed as an empty string so load always receives a
                        // non-null value.
                        it.load(data.icon ?: "")
                    }
            }
            // The listener's index is the adapter position, which is used directly as the new
            // selectedIndex.
            itemClickListener { index, _ -> checkItem(index) }
        }

        binding.rvPayChannel.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The rect is overwritten rather than added to, so every row, including the last,
                // gets only an 11dp gap below it.
                outRect.set(0, 0, 0, dp(11).toInt())
            }
        })
        binding.rvPayChannel.layoutManager = LinearLayoutManager(context)
        binding.rvPayChannel.adapter = adapter
    }

    /**
     * Clears the old row before setting the new one; tapping row 2 while row 0 is selected
     * unchecks 0, checks 2 and stores 2. Tapping the already selected row unchecks it and then
     * checks it again, so it stays checked.
     */
    private fun checkItem(index: Int) {
        adapter.modify(selectedIndex) { it.checked = false }
        selectedIndex = index
        adapter.modify(index) { it.checked = true }
    }

    /**
     * Expects setSupportChannel to have supplied a non-empty list first, because selectedIndex
     * starts at 0 and is read without a bounds check.
     */
    fun getSelectedChannelId(): Int {
        val channel = adapter.getItem(selectedIndex)
        return channel.code
    }

    fun setSupportChannel(channels: List<PayChannel>) {
        // An empty list leaves the previous channels, flags and selectedIndex untouched.
        if (channels.isEmpty()) return
        // Only the first entry is marked checked, before binding. Checked flags already set on
        // other entries are cleared.
        channels.forEachIndexed { i, channel -> channel.checked = i == 0 }
        selectedIndex = 0
        // The flags are set before updateData so the first bind already shows the first row
        // checked.
        adapter.updateData(channels)
    }

}
