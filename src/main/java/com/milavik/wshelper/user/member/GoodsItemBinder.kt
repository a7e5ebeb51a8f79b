/*
 * Fills one list row from a MemberGoods entry: name, present price, a struck-through original
 * price, a favorable badge image and tip, a background that follows the selection state, and a
 * rightSplit view. Each view is looked up by id on the holder and may be missing, so every update
 * is null-guarded.
 */
package com.milavik.wshelper.user.member

import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.c_2
import com.syvora.liteadapter.core.g_2
import com.syvora.liteadapter.core.i_2
import com.evvitec.foundation.ext.j
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.entity.MemberGoods

internal class GoodsItemBinder(private val buildAdapterEx: g_2<MemberGoods>,private val activity:RenewActivity) :
    (i_2, MemberGoods, Int) -> Unit {
    override fun invoke(holder: i_2, item: MemberGoods, pos: Int) {
        val name = holder.d(R.id.name) as TextView?
        name?.text = item.name.toString()
        val price = holder.d(R.id.price) as TextView?
        price?.text = item.presentPrice.toString()
        val underLinePrice = holder.d(R.id.underLinePrice) as TextView?
        val ss = SpannableString("¥" + item.originalPrice)
        ss.setSpan(StrikethroughSpan(), 0, ss.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        underLinePrice?.text = ss

        val imgFavorable = holder.d(R.id.imgFavorable) as ImageView?


        imgFavorable?.j(item.isFavorable == 1)
        val favorableImg = item.favorableImg
        // With no favorableImg no load is issued and the ImageView is left as it was.
        if (favorableImg != null) {
            imgFavorable?.let {
                // Load the image at its original size
                c_2.I(activity).load(favorableImg).o0(Int.MIN_VALUE, Int.MIN_VALUE)
                    .d().h1(it)
            }

        }

        val favorableTip = holder.d(R.id.favorable_tip) as TextView?
        favorableTip?.j(!item.favorableTip.isNullOrBlank())
        favorableTip?.text = item.favorableTip.toString()

        val cardContainer = holder.d(R.id.cardContainer) as ConstraintLayout?
        cardContainer?.setBackgroundResource(
            if (item.selected) R.drawable.xml_bg_member_sku_selected else R.drawable.xml_bg_member_sku_normal
        )

        val rightSplit = holder.d(R.id.rightSplit) as View?
        rightSplit?.j(pos == buildAdapterEx.l().size-1)

    }
}
