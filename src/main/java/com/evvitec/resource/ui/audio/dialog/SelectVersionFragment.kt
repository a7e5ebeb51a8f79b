/*
 * Shows a bottom-anchored dialog that lists audio versions in a three-column grid and hands the
 * tapped one to a callback. newInstance stores the version list as a JSON string in the arguments.
 * initView parses that list back, styles the panel, builds the adapter and fills the grid. Each
 * cell's checked look follows the item's selected flag. A tap clears every flag, marks the chosen
 * item, calls onSelect and then dismisses the dialog.
 */
package com.evvitec.resource.ui.audio.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckedTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelector
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.createTextColorSelector
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DAudioSelectVersionBinding
import com.evvitec.resource.model.AudioItemVersion

class SelectVersionFragment(private val onSelect: ((AudioItemVersion) -> Unit)?) :
    BaseDialogFragment<BaseViewModel, DAudioSelectVersionBinding>(
        DAudioSelectVersionBinding::inflate
    ) {

    /**
     * The no-argument constructor is the one the system uses to re-create the fragment, so an
     * instance built this way has a null onSelect.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it has no callback to give the choice to (no Bundle holds a
        // lambda), so it closes.
        if (onSelect == null) dismissAllowingStateLoss()
    }

    companion object {

        const val PARAM_VERSION = "version"

        fun newInstance(
            versions: List<AudioItemVersion>, onSelect: (AudioItemVersion) -> Unit
        ): SelectVersionFragment {
            return SelectVersionFragment(onSelect).apply {
                arguments = Bundle().apply {
                    // Passing the list as a JSON string means the models need no Parcelable
                    // support; initView turns it back into objects with JSON.parseArray.
                    putString(PARAM_VERSION, JSON.toJSONString(versions))
                }
            }
        }

    }

    override val mViewModel by viewModels<BaseViewModel>()

    private lateinit var adapter: LiteAdapter<AudioItemVersion>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // A missing arguments Bundle or key gives an empty string, which the isNotBlank check
        // below treats as no data, so the grid stays empty.
        val version = arguments?.getString(PARAM_VERSION, "") ?: ""
        binding.bgLayout.background = createShape(
            R.color.white.toResColor(requireContext()),
            0f,
            floatArrayOf(
                dpF(10),
                dpF(10),
                dpF(10),
                dpF(10),
                0f,
                0f,
                0f,
                0f
            )
        )
        binding.closeIV.onClick {
            dismiss()
        }
        adapter = buildAdapterEx<AudioItemVersion>(requireContext()) {

            register(R.layout.item_dialog_select_version_child) { holder, item, _ ->
                holder.doAction<CheckedTextView>(R.id.nameTV) {
                    // Both shapes use the same 16dp radius and differ only in fill color, so
                    // Checked swaps the color and not the outline; the text color selector below
                    // uses the same state.
                    it.background = createSelector(
                        createShape(
                            R.color.cor_f5f5.toResColor(requireContext()),
                            this@SelectVersionFragment.dpF(16),
                        ),
                        createShape(
                            R.color.cor_efeb.toResColor(requireContext()),
                            this@SelectVersionFragment.dpF(16)
                        ),
                        SelectorState.Checked
                    )
                    it.setTextColor(
                        createTextColorSelector(
                            R.color.gray3.toResColor(requireContext()),
                            R.color.c_6839.toResColor(requireContext()),
                            SelectorState.Checked
                        )
                    )
                    it.text = item.name
                    // A cell's checked look comes only from item.selected, so a selection shows
                    // only after the flags change and the row is bound again.
                    it.isChecked = item.selected
                }
            }

            // Clearing every flag before setting the tapped one keeps at most one item selected.
            // The callback runs before dismiss, so the caller gets the item while the dialog is
            // still attached.
            itemClickListener { _, item ->
                dataSet.forEach {
                    it.selected = false
                }
                item.selected = true
                notifyDataSetChanged()
                onSelect?.invoke(item)
                dismiss()
            }
        }
        // Items fill rows of three, so seven versions lay out as 3, 3 and 1.
        binding.contentRv.layoutManager = GridLayoutManager(context, 3)
        binding.contentRv.addItemDecoration(
            GridDecoration(
                context,
                0,
                16f,
                20f
            ).apply {
                drawVerticalEdges = false
                drawHorizontalEdges = false
            }
        )
        binding.contentRv.adapter = adapter

        if (version.isNotBlank()) {
            // Parsed items keep whatever selected flag was serialized, so a version the caller
            // marked selected opens already checked.
            adapter.addAll(JSON.parseArray(version, AudioItemVersion::class.java))
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // dialog takes 55% of the screen height
            height = (ScreenUtils.getScreenHeight() * 0.55).toInt()
            // With full width and END or BOTTOM gravity, the panel sits on the bottom edge. On a
            // 2000px-tall screen its height is 1100px.
            gravity = Gravity.END or Gravity.BOTTOM
        }
    }
}
