/*
 * Shows a bottom-anchored dialog where the user picks one favorite directory from a list and
 * passes it to a callback by tapping the bottom button. show stores the list and callback before
 * the fragment is attached, and onViewCreated builds the adapter and loads that list. Selection is
 * kept in each item's isSelected flag, and row binding copies the selected item into
 * currentSelectedDir. The dialog closes itself when the activity-scoped view model reports a
 * non-null move result.
 */
package com.milavik.wshelper.user.favorite

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CheckedTextView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.helper53.widget.util.createShape
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.DFavoriteFileToSelectDirBinding

class SelectFavoriteDirDialog : BaseDialogFragment<FavoriteVm, DFavoriteFileToSelectDirBinding>(DFavoriteFileToSelectDirBinding::inflate) {

    companion object {
        @JvmStatic
        fun newInstance() = SelectFavoriteDirDialog().apply {
            arguments = Bundle()
        }
    }

    /**
     * Scoped to the host activity, so the move result observed below comes from the same view
     * model instance the activity uses.
     */
    override val mViewModel: FavoriteVm by activityViewModels()

    private lateinit var dirAdapter: LiteAdapterEx<FavoriteResDir>

    private var actionSure: ((FavoriteResDir) -> Unit)? = null

    /**
     * Written only while a row whose item is selected is being bound, so it holds the last
     * selected item that was bound.
     */
    private var currentSelectedDir: FavoriteResDir? = null

    private lateinit var dirs: List<FavoriteResDir>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only the top corners are rounded
        binding.bgLayout.background = R.color.white.toResColor(requireContext())
            .createShape(radii = floatArrayOf(dpF(10), dpF(10), dpF(10), dpF(10), 0f, 0f, 0f, 0f))

        binding.closeIV.onClick {
            dismissAllowingStateLoss()
        }

        // With nothing selected the tap does nothing, and the callback alone never closes the
        // dialog; closing waits for the move result.
        binding.bottomBtn.onClick {
            val currentDir = currentSelectedDir
            if (currentDir != null) {
                actionSure?.invoke(currentDir)
            }
        }

        dirAdapter = buildAdapterEx(requireContext()) {
            register(R.layout.item_favorite_file_to_select_dir) { holder, item, _ ->
                holder.doAction<CheckedTextView>(R.id.dirNameTv) {
                    it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        requireContext().createSelectorWithIcon(
                            R.mipmap.resource_checked_false,
                            R.mipmap.user_pic_demand_arrived,
                            SelectorState.Checked
                        ), null, null, null
                    )
                    it.text = item.favoritesName
                    it.isChecked = item.isSelected

                    // If the caller passes a list with one item already selected, binding that row
                    // preselects it, so the button works without a tap.
                    if (item.isSelected) {
                        currentSelectedDir = item
                    }
                }

            }

            // Tapping the already selected row is ignored, so exactly one item stays selected.
            // Example: A selected and B tapped: every flag is cleared, B becomes true, and the
            // full rebind moves currentSelectedDir to B.
            itemClickListener { v, item ->
                if (!item.isSelected) {
                    dirAdapter.dataSet.forEach {
                        it.isSelected = false
                    }
                    // item.isSelected is false on this path, so this always sets it to true.
                    item.isSelected = !item.isSelected
                    dirAdapter.notifyDataSetChanged()
                }
            }
        }

        binding.conditionRv.adapter = dirAdapter
        binding.conditionRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.conditionRv.addItemDecoration(RecycleViewDivider(requireContext(), LinearLayoutManager.HORIZONTAL, dp(1).toInt(), R.color.cor_f5f5.toResColor(requireContext())))

        // dirs is only set by show, so a fragment recreated by the system has no list or callback
        // and closes straight away.
        if (!::dirs.isInitialized) {
            // Restored without the list and callback, which are not saved.
            dismissAllowingStateLoss()
            return
        }
        dirAdapter.updateData(dirs)
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // Example: a 2000 px screen gives a dialog 920 px tall.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.46).toInt()
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }

    /**
     * Callers must use this overload rather than the plain show, because onViewCreated needs dirs
     * and actionSure to be set first.
     */
    fun show(manager: FragmentManager, tag: String?, dirs: List<FavoriteResDir>, actionSure: (FavoriteResDir) -> Unit) {
        this.actionSure = actionSure
        this.dirs = dirs

        super.show(manager, tag)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        // Any non-null value closes the dialog, whichever move produced it.
        observe(mViewModel.moveFavoriteResFilesResult) {
            //移动成功
            if (it != null) {
                dismissAllowingStateLoss()
            }
        }
    }
}
