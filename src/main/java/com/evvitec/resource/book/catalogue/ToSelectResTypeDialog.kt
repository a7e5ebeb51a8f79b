/*
 * Shows a bottom sheet of resource types that the user can tick and untick, then hands the list to
 * a callback. Callers open it through show(), which copies each type with its selection and stores
 * the callback before the dialog is added. onViewCreated then binds those copies to the
 * RecyclerView. Taps change only the copies, and the confirm button passes them back, while the
 * close button just dismisses.
 */
package com.evvitec.resource.book.catalogue

import android.widget.CheckedTextView
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DSelectResTypeBinding

/**
 * 待选择类型列表
 */
class ToSelectResTypeDialog :
    BaseDialogFragment<BaseViewModel, DSelectResTypeBinding>(DSelectResTypeBinding::inflate) {
    /**
     * Copies made in show(); the adapter shows these objects, so row taps change what the confirm
     * button passes on.
     */
    private lateinit var types: MutableList<ResTypeInfo>
    private lateinit var typeAdapter: LiteAdapterEx<ResTypeInfo>
    /**
     * Stays null after the system re-creates the dialog, which is how onCreate detects that case.
     */
    private var actionSure: ((types: MutableList<ResTypeInfo>) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it has neither its types nor its action (no Bundle holds a
        // lambda), so it closes before its view is made.
        if (actionSure == null) dismissAllowingStateLoss()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // Radii come in x/y pairs, so the four 10dp values round the two top corners and the zeros
        // keep the bottom square.
        binding.bgLayout.background = createShape(
            R.color.white.toResColor(requireContext()),
            cornerRadii = floatArrayOf(dpF(10), dpF(10), dpF(10), dpF(10), 0f, 0f, 0f, 0f)
        )

        binding.closeIV.onClick { dismiss() }
        binding.bottomBtn.onClick {
            // Passes every copy, unselected ones too, so receivers must read isSelected.
            actionSure?.invoke(types)
            dismiss()
        }

        typeAdapter = buildAdapterEx(requireContext()) {
            register(R.layout.item_book_catalogue_to_select_type) { viewHolder, model, _ ->
                viewHolder.doAction<CheckedTextView>(R.id.typeNameTv) {
                    // The drawable changes with the checked state, so the isChecked set below is
                    // what shows the selection.
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        createSelectorWithIcon(
                            requireContext(),
                            R.mipmap.resource_checked_false,
                            R.mipmap.resource_pic_demand_arrived,
                            SelectorState.Checked
                        ), null, null, null
                    )
                    it.text = model.name
                    it.isChecked = model.isSelected
                }
            }
            itemClickListener { position, model ->
                model.isSelected = !model.isSelected
                // Redraws only this row, and its binder copies the new flag into isChecked.
                typeAdapter.notifyItemChanged(position)
            }
        }

        binding.conditionRv.adapter = typeAdapter

        binding.conditionRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.conditionRv.addItemDecoration(
            RecycleViewDivider(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                dp(1).toInt(), R.color.cor_f5f5.toResColor(requireContext())
            )
        )

        // Needs types from show(); without it this lateinit read throws.
        typeAdapter.updateData(types)
    }

    override val mViewModel: BaseViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance(): ToSelectResTypeDialog {
            // The bundle stays empty because types and callback arrive only through show().
            val args = Bundle()
            val fragment = ToSelectResTypeDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.run {
            width = WindowManager.LayoutParams.MATCH_PARENT
            // Height is 46% of the screen, truncated; for example, 2000 px gives 920 px.
            height = (ScreenUtils.getScreenHeight() * 0.46).toInt()
            gravity = Gravity.BOTTOM or Gravity.END
        }
    }

    fun show(
        manager: FragmentManager, tag: String?, types: List<ResTypeInfo>,
        actionSure: (types: MutableList<ResTypeInfo>) -> Unit
    ) {
        // Copying keeps the caller's objects unchanged, so closing without confirming leaves their
        // selection as it was.
        val list = mutableListOf<ResTypeInfo>()
        types.forEach {
            val type = ResTypeInfo(it.name, it.id)
            type.isSelected = it.isSelected
            list.add(type)
        }
        // Both fields are set before super.show(), since onCreate and onViewCreated read them.
        this.actionSure = actionSure
        this.types = list
        super.show(manager, tag)
    }
}
