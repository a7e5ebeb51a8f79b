/*
 * Shows one page of member benefits as a four-column grid. newInstance packs the items into the
 * fragment's arguments, and onViewCreated reads them back, binds each item's image and name
 * through a LiteAdapterEx, and hands the list to the adapter.
 */
package com.milavik.wshelper.user.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.base.BaseSimpleFragment
import com.evvitec.foundation.ext.load
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.FMemberBenefitsBinding
import com.milavik.wshelper.user.entity.MemberBenefitsRespVO
import java.util.ArrayList

class MemberBenefitsFragment :
    BaseSimpleFragment<FMemberBenefitsBinding>(FMemberBenefitsBinding::inflate) {
    companion object {
        @JvmStatic
        fun newInstance(showData: MutableList<MemberBenefitsRespVO>): MemberBenefitsFragment {
            val args = Bundle()
            // The items are copied into an ArrayList, which is Serializable, so the list can go
            // into the Bundle. Callers such as MemberBenefitsView pass subList views of a larger
            // list.
            val listData = ArrayList<MemberBenefitsRespVO>()
            showData.forEach {
                listData.add(it)
            }
            args.putSerializable("showData", listData)
            return MemberBenefitsFragment().apply {
                arguments = args
            }
        }
    }

    private lateinit var adapter: LiteAdapterEx<MemberBenefitsRespVO>
    private val showItems = mutableListOf<MemberBenefitsRespVO>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = buildAdapterEx(requireContext()) {
            // Each cell loads itemData.img with a placeholder image and sets the title text to
            // itemData.name.
            register<MemberBenefitsRespVO>(R.layout.item_member_benefits) { holder, itemData, _ ->
                holder.doAction<ImageView>(R.id.image) { ivV ->
                    ivV.load(itemData.img, R.mipmap.bg_ws_placeholder)
                }
                    .setText(R.id.title, itemData.name)
            }
        }
        binding.rv.adapter = adapter
        // Four columns match the four items that MemberBenefitsView puts on each page.
        binding.rv.layoutManager = GridLayoutManager(context, 4)

        // This needs arguments built by newInstance. The items are copied into showItems, which is
        // cleared first so that a second onViewCreated does not append them twice.
        val listData = arguments?.getSerializable("showData") as List<MemberBenefitsRespVO>
        showItems.clear()
        listData.forEach {
            showItems.add(it)
        }

        adapter.updateData(showItems)
    }
}
