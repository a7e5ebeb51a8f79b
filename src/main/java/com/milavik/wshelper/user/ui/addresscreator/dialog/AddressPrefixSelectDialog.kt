/*
 * Runs a bottom-anchored dialog where the user drills down a three-level address tree (country,
 * province or state, then city) by picking rows from one list. Each pick either becomes a chip in
 * selectedContainer and loads that area's children through the view model, or, once two chips
 * exist, ends the dialog by passing both chip addresses plus the pick to the callback given to
 * show. Tapping a chip reloads its parent's list and marks that chip for replacement, so the next
 * pick renames it instead of adding a chip. Chip state lives in each chip's Record tag and in
 * reselectIndex.
 */
package com.milavik.wshelper.user.ui.addresscreator.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.invisible
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.syvora.shape.WsShapeTextView
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.address.AddressPrefix
import com.milavik.wshelper.user.address.GetAddressAreaReq
import com.milavik.wshelper.user.databinding.DAddressPrefixSelectBinding
import java.io.Serializable

class AddressPrefixSelectDialog :
    BaseDialogFragment<AddressPrefixVm, DAddressPrefixSelectBinding>(DAddressPrefixSelectBinding::inflate) {

    companion object {
        fun newInstance(): AddressPrefixSelectDialog {
            val args = Bundle()
            val fragment = AddressPrefixSelectDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override val mViewModel: AddressPrefixVm by viewModels()
    /**
     * Receives country, province and city in that order; it is assigned only in show, so
     * onSelectItem checks isInitialized before calling it.
     */
    private lateinit var callback: (AddressPrefix?, AddressPrefix?, AddressPrefix?) -> Unit
    private lateinit var adapter: LiteAdapterEx<AddressPrefix>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // "0" is the id used for the top level; tapping the first chip sends the same id, so both
        // load the root list.
        mViewModel.getAddressArea(GetAddressAreaReq("0"))
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT

        // Height is 68% of the screen, e.g. 1700 px on a 2500 px tall screen.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.68).toInt()
        windowParams.gravity = (Gravity.BOTTOM) or (Gravity.END)
    }

    private fun initView() {
        binding.closeIV.onClick {
            this.dismiss()
        }
        adapter = buildAdapterEx(requireContext()) {
            register(R.layout.item_select_address) { holder, model, _ ->
                holder.doAction<WsShapeTextView>(R.id.nameTv) {
                    it.text = model.name
                    it.isSelected = model.isSelected
                }
            }
            // Tapping a row that is already selected does nothing; otherwise the row is marked
            // selected and redrawn before the pick is handled.
            itemClickListener { pos, model ->
                if (model.isSelected)
                    return@itemClickListener
                val unSelectIndex = -1
                if (unSelectIndex != -1 && unSelectIndex >= 0 && unSelectIndex < adapter.dataSet.size) {
                    adapter.dataSet[unSelectIndex].isSelected = false
                    adapter.notifyItemChanged(unSelectIndex)
                }
                model.isSelected = true
                adapter.notifyItemChanged(pos)
                onSelectItem(model)
            }
        }
        binding.addressRv.addItemDecoration(
            RecycleViewDivider(
                requireContext(), LinearLayoutManager.HORIZONTAL,
                dp(1).toInt(), toResColor(
                    R.color.cor_f7,
                    requireContext()
                )
            )
        )
        binding.addressRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        binding.addressRv.adapter = adapter
    }

    /**
     * -1 means no chip is being replaced; otherwise it holds the Record index of the chip that the
     * next pick renames.
     */
    private var reselectIndex = -1
    private fun onSelectItem(model: AddressPrefix) {
        if (reselectIndex == -1) {

            // Chips are inserted ahead of the container's existing content, so a count below three
            // means at most one chip exists and this pick becomes the country (count 1) or the
            // province (count 2).
            if (binding.selectedContainer.childCount < 3) {//添加国家、省份/州
                addCursor(model)
                mViewModel.getAddressArea(GetAddressAreaReq(model.id))
            } else {//添加城市
                // Three children means country and province cursors sit at 0 and 1, so this pick
                // is the city and ends the dialog. The callback is set only by show(); if it is
                // missing, the pick is not reported.
                if (::callback.isInitialized) callback(
                    (binding.selectedContainer.getChildAt(0).tag as Record).address,
                    (binding.selectedContainer.getChildAt(1).tag as Record).address,
                    model
                )
                dismiss()
            }
        } else {
            // Replacing a chip changes its label and Record but adds no chip, then loads the new
            // area's children for the next level.
            setTitle(reselectIndex, model)
            reselectIndex = -1
            mViewModel.getAddressArea(GetAddressAreaReq(model.id))
        }

        // After every pick that keeps the dialog open, the trailing select button is shown
        // unselected with its indicator visible, and every chip is shown selected with its
        // indicator hidden.
        resetSelectBtn(binding.selectBtn.root, true)
    }

    /**
     * Tag stored on each chip: index is its level (0 country, 1 province) and address is the area
     * picked for it.
     */
    data class Record(val index: Int, val address: AddressPrefix) : Serializable


    private fun addCursor(model: AddressPrefix) {
        val cursor = LayoutInflater.from(requireContext()).inflate(
            R.layout.c_show_select_address,
            binding.selectedContainer, false
        ) as ViewGroup
        // Child 0 of the inflated chip is the label; child 1 is the indicator that resetSelectBtn
        // toggles.
        val btn = cursor.getChildAt(0)
        if (btn is WsShapeTextView) {
            btn.text = ensureMaxShow(model.name)
            btn.isSelected = false
        }
        // A tapped chip loads its parent level. For index 1 that is chip 0's id; for index 0,
        // getChildAt(-1) returns null, so the root id "0" is used.
        cursor.throttleClick {
            resetSelectBtn(cursor, true)
            val record = cursor.tag as Record
            val currentIndex = record.index
            val lastView = binding.selectedContainer.getChildAt(currentIndex - 1)
            val lastRecord =
                if (lastView == null) "0" else (lastView.tag as Record).address.id
            mViewModel.getAddressArea(
                GetAddressAreaReq(lastRecord)
            )
            // Re-picking the country drops the province chip at position 1, so a new province must
            // be chosen after it.
            if (currentIndex == 0) {
                if (binding.selectedContainer.childCount == 3) {//移除市选择
                    binding.selectedContainer.removeViewAt(1)
                }
            }
            // Routes the next row pick through setTitle for this chip rather than adding a chip.
            reselectIndex = currentIndex
        }
        // One child means there is no chip yet, so this one is the country and goes at the front;
        // otherwise it is the province, placed right after the country.
        if (binding.selectedContainer.childCount == 1) {//添加国家
            cursor.tag = Record(0, model)
            binding.selectedContainer.addView(cursor, 0)
        } else {//添加省份/州
            cursor.tag = Record(1, model)
            binding.selectedContainer.addView(cursor, 1)
        }
        // Shows the new chip as settled; onSelectItem then highlights the select button.
        resetSelectBtn(cursor, false)
    }

    private fun ensureMaxShow(name: String): String {
        // Names of six or more characters keep their first five plus "...", e.g. "Guangdong"
        // becomes "Guang..."; a five-letter name stays whole.
        return if (name.length >= 6) {
            "${name.substring(0, 5)}..."
        } else {
            name
        }
    }

    /**
     * 刷新已选地址按钮的状态：[exceptView]按[isRemove]设置，其余按钮置为选中并隐藏指示器
     */
    private fun resetSelectBtn(exceptView: ViewGroup, isRemove: Boolean) {
        // The range includes childCount, for which getChildAt returns null and the safe call skips
        // it; every child is taken to hold a label at 0 and an indicator at 1.
        for (index in 0..binding.selectedContainer.childCount) {
            (binding.selectedContainer.getChildAt(index) as ViewGroup?)?.apply {
                when (this) {
                    exceptView -> {
                        val btn = this.getChildAt(0)
                        if (btn is WsShapeTextView) {
                            btn.isSelected = !isRemove
                        }
                        // isRemove marks the slot now awaiting a pick: its label is unselected and
                        // its indicator is shown.
                        if (isRemove) {
                            this.getChildAt(1).visible()
                        } else {
                            this.getChildAt(1).invisible()
                        }
                    }
                    else -> {
                        val btn = this.getChildAt(0)
                        if (btn is WsShapeTextView) {
                            btn.isSelected = true
                        }
                        this.getChildAt(1).invisible()
                    }
                }
            }
        }
    }

    /**
     * 更新记录下标为[index]的已选地址的名称
     */
    private fun setTitle(index: Int, value: AddressPrefix) {
        // Children without a tag are skipped; the first chip whose Record index matches is
        // updated, and the loop stops there.
        for (pos in 0..binding.selectedContainer.childCount) {
            binding.selectedContainer.getChildAt(pos)?.apply {
                val viewGroup = this as ViewGroup
                if (viewGroup.tag != null) {
                    if ((viewGroup.tag as Record).index == index) {
                        val btn = viewGroup.getChildAt(0)
                        if (btn is WsShapeTextView) {
                            btn.text = ensureMaxShow(value.name)
                        }
                        // The index is rewritten from the chip's position, which matches its old
                        // index because chips sit at positions 0 and 1.
                        viewGroup.tag = Record(pos, value)
                        return
                    }
                }
            }
        }
    }

    fun show(
        manager: FragmentManager,
        tag: String?,
        callback: (AddressPrefix?, AddressPrefix?, AddressPrefix?) -> Unit
    ) {
        super.show(manager, tag)
        // DialogFragment.show commits its transaction asynchronously, so the view and its row
        // clicks come after this assignment.
        this.callback = callback
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.addressAreas) {
            // Each emission replaces the whole list, whether it holds the root areas, a tapped
            // chip's parent level or a picked area's children.
            adapter.updateData(it)
        }
    }
}
