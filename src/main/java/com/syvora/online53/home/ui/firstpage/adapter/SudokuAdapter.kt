/*
 * Binds a grid-entrance floor of the home list. It refreshes the header with the divider flag,
 * title flag and name. It then hands the entrance view the shared parent fragment from
 * ConcatAdapterManager, the material list, the style and a null last argument.
 */
package com.syvora.online53.home.ui.firstpage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syvora.online53.databinding.ItemFirstPageFloorSudokuBinding
import com.syvora.online53.home.ui.adapter.BaseLayoutAdapter
import com.syvora.online53.home.ui.adapter.ConcatAdapterManager
import com.syvora.online53.model.RealQuestionResponse

class SudokuAdapter : BaseLayoutAdapter<ItemFirstPageFloorSudokuBinding>() {
    override fun bindView(
        binding: ItemFirstPageFloorSudokuBinding,
        data: RealQuestionResponse.LayoutHome,
        position: Int
    ) {
        getItem(position).run {
            binding.headerView.run {
                refresh(showDividing, showTitle, name)
            }
            // When ConcatAdapterManager holds no parent fragment, the bind stops after the header,
            // and entraceView is not refreshed for this position.
            val parentFragment: Fragment = ConcatAdapterManager.parentFragment ?: return
            binding.entraceView.refresh(
                parentFragment,
                materialList, style, null
            )
        }
    }

    override fun getLayoutInflater(
        layoutInflater: LayoutInflater,
        group: ViewGroup?,
        attachToRoot: Boolean
    ): ItemFirstPageFloorSudokuBinding {
        return ItemFirstPageFloorSudokuBinding.inflate(
            layoutInflater,
            group,
            attachToRoot
        )
    }

}
