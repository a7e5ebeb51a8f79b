/*
 * Shows a bottom-anchored action dialog for one favorite folder, offering delete, rename,
 * manage-contents and close buttons, with the folder, its index and a permission flag passed in
 * through arguments from newInstance. The view model is shared with the host activity, so deletes
 * and manage requests go to the activity-scoped FavoriteVm, and rename opens FileNameInputDialog
 * as a child dialog with that same view model. Confirming a delete sets a flag first; the dialog
 * then closes only when a non-null delete result arrives after that flag is set.
 */
package com.milavik.wshelper.user.favorite

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.createTextColorSelector
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.DFavoriteFileOperateEntanceBinding
import com.milavik.wshelper.user.favorite.FileNameInputDialog.Companion.ActionType

class FileOperateEntranceDialog :
    BaseDialogFragment<FavoriteVm, DFavoriteFileOperateEntanceBinding>(
        inflate = DFavoriteFileOperateEntanceBinding::inflate
    ) {
    /**
     * Activity scope lets this dialog, its host and the rename dialog all act on the same
     * FavoriteVm instance.
     */
    override val mViewModel: FavoriteVm by activityViewModels()
    /**
     * Builds a new ColorStateList on each call, so every button gets its own pressed-state text
     * color selector.
     */
    private fun createPressedColor(): ColorStateList =
        createTextColorSelector(
            R.color.gray3.toResColor(requireContext()),
            R.color.c_6839.toResColor(requireContext()),
            SelectorState.Pressed
        )

    /**
     * Stays -1 when the argument is missing, and is passed unchanged to both the delete and rename
     * paths.
     */
    var operateIndex: Int = -1
    private var isDirCanDelOrReName = true
    /**
     * Set only by the delete confirmation and read by the delete-result observer.
     */
    private var isDeleteRequested = false
    lateinit var dirInfo: FavoriteResDir

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast fails on a missing "dir" argument, so this dialog must be created through
        // newInstance.
        dirInfo = arguments?.getSerializable("dir") as FavoriteResDir
        operateIndex = arguments?.getInt("operateIndex") ?: -1
        isDirCanDelOrReName = arguments?.getBoolean("isDirCanDelOrReName") ?: true
        // The eight radii form four corner pairs: the first two corners are rounded by 10dp and
        // the last two are square.
        binding.bgLayout.background = createShape(
            color = R.color.white.toResColor(requireContext()),
            cornerRadii = floatArrayOf(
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
        // Delete and rename share one visibility flag, so both show or both hide.
        binding.delDirBtn.run {
            setTextColor(createPressedColor())
            if (isDirCanDelOrReName) {
                visible()
            } else {
                gone()
            }
            throttleClick {
                DialogHelper.showCommonDialog(
                    requireContext(),
                    "请确认是否要删除文件夹及整个文件夹内容",
                    confirmText = "确认",
                    cancelText = "取消",
                    listener = object : WsDialogInterface {
                        override fun onCancelClicked() {

                        }

                        override fun onConfirmClicked() {
                            // The flag is set before the request so that the resulting delete
                            // event is recognized as coming from this dialog.
                            isDeleteRequested = true
                            mViewModel.deleteFavoriteDir(dirInfo, operateIndex)
                        }
                    }
                )
            }
        }
        binding.refactorNameBtn.run {
            setTextColor(createPressedColor())
            if (isDirCanDelOrReName) {
                visible()
            } else {
                gone()
            }
            throttleClick {
                // Rename opens on top of this dialog, which stays open underneath.
                FileNameInputDialog.newInstance(
                    mViewModel,
                    dirInfo,
                    operateIndex,
                    ActionType.Rename
                ).show(childFragmentManager, "FileNameInputDialog")

            }
        }
        binding.manageDirBtn.run {
            // The manage button is hidden when the folder has no resources.
            if (dirInfo.myFavoritesResRespVoList.isEmpty()) {
                gone()
            } else {
                visible()
            }
            setTextColor(createPressedColor())
            throttleClick {
                mViewModel.toManagerResFileInDir(dirInfo, true)
                dismiss()
            }
        }
        binding.bottomBtn.run {
            setTextColor(createPressedColor())
            throttleClick {
                dismiss()
            }
        }

    }

    companion object {
        @JvmStatic
        fun newInstance(
            dir: FavoriteResDir,
            canDelOrReName: Boolean,
            operateIndex: Int
        ) = FileOperateEntranceDialog().apply {
            arguments = Bundle().apply {
                putInt("operateIndex", operateIndex)
                putSerializable("dir", dir)
                putBoolean("isDirCanDelOrReName", canDelOrReName)
            }
        }
    }

    /**
     * Full width and gravity END|BOTTOM place the dialog along the bottom edge.
     */
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(this, mViewModel.deleteFavoriteDirResult) {
            // Null results are ignored.
            it ?: return@observe
            // Only a delete started from this dialog closes it.
            if (!isDeleteRequested) return@observe
            // Allowing state loss keeps a result that arrives after the state is saved from
            // throwing.
            dismissAllowingStateLoss()
        }
    }
}
