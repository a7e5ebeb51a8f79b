/*
 * Shows a bottom-anchored dialog where the user types a favorites folder name, either to create a
 * new folder or to rename an existing one. newInstance packs the folder, its index and the action
 * into the arguments and hands over the shared FavoriteVm; onCreate recovers that view model after
 * re-creation. onViewCreated reads the arguments, caps the name at maxCount characters and enables
 * the finish button only for non-blank text. Tapping the button calls the view model's create or
 * rename method, and subscribeLiveData closes the dialog when the matching result emits a new
 * value.
 */
package com.milavik.wshelper.user.favorite

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.createTextColorSelector
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.DFavoriteFileInputNameBinding
import java.io.Serializable

class FileNameInputDialog:BaseDialogFragment<FavoriteVm,DFavoriteFileInputNameBinding>(DFavoriteFileInputNameBinding::inflate) {
    // 区分创建文件夹/重命名文件夹
    companion object {
        enum class ActionType:Serializable {
            Rename,CreateDir
        }
        @JvmStatic
        fun newInstance(vm: FavoriteVm, dir:FavoriteResDir? = null, integer: Int? = null , type: ActionType):FileNameInputDialog{
            val args = Bundle()
            val fragment = FileNameInputDialog()
            dir?.let {
                args.putSerializable("dir",it)
            }
            integer?.let {
                args.putInt("operateIndex", it)
            }
            args.putSerializable("type", type)
            fragment.arguments = args
            // The view model is assigned directly, not stored in the bundle, so it is lost when
            // the system re-creates the dialog; onCreate covers that case.
            fragment.mViewModel = vm
            return fragment
        }
    }

    override lateinit var mViewModel: FavoriteVm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it takes the FavoriteVm of the dialog or screen that opened it.
        if (!::mViewModel.isInitialized) mViewModel = (parentFragment as? BaseDialogFragment<*, *>)?.mViewModel as? FavoriteVm
            ?: ViewModelProvider(requireActivity())[FavoriteVm::class.java]
    }

    private var dirInfo: FavoriteResDir? = null

    private var operateIndex = -1

    private lateinit var type: ActionType

    private val maxCount = 30

    private fun createPressedColor() : ColorStateList {
        return createTextColorSelector(R.color.gray9.toResColor(requireContext()), R.color.c_6839.toResColor(requireContext()), selectorState = SelectorState.Enabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getSerializable("dir")?.run {
            this as FavoriteResDir
            dirInfo = this
            binding.nameEt.setText(this.favoritesName)
            binding.nameEt.setSelection(binding.nameEt.text.length)
        }
        // getInt returns 0 for a missing key, so -1 is kept only when arguments itself is null.
        operateIndex = arguments?.getInt("operateIndex") ?: -1
        // The cast throws if "type" is missing, so the dialog must be built through newInstance.
        type = arguments?.getSerializable("type") as ActionType

        binding.bgLayout.background = createShape(R.color.white.toResColor(requireContext()), 0.0f, floatArrayOf(dpF(10),dpF(10),dpF(10),dpF(10),0f,0f,0f,0f))
        binding.finishTv.setTextColor(createPressedColor())
        // The text watcher is attached after the name was set above, so a Rename dialog also
        // starts disabled until the text changes.
        binding.finishTv.isEnabled = false
        binding.finishTv.throttleClick() {
            when(type) {
                ActionType.Rename ->{
                    dirInfo?.run {
                        mViewModel.renameFavoriteDirName(this, operateIndex, binding.nameEt.text.toString())
                    }
                }

                ActionType.CreateDir ->{
                    mViewModel.createFavoriteDir(CreateFavoriteDirReq(binding.nameEt.text.toString()))
                }
            }

        }
        binding.nameEt.onTextChanged { text ->
            text?.run {
                binding.countTv.text = "${this.length}/$maxCount"
                // Pasting 35 characters first shows "35/30"; setText trims the text to 30, which
                // fires the watcher again and shows "30/30".
                if (this.length > maxCount) {
                    binding.nameEt.setText(this.subSequence(0, maxCount))
                    binding.nameEt.setSelection(binding.nameEt.text.length, maxCount)
                }
                // Only spaces and newlines are stripped, so "  \n" disables the button while a tab
                // still counts as content.
                val containSpaceWord = this.toString().replace(" ", "").replace("\n", "").isNotEmpty()
                binding.finishTv.isEnabled = this.isNotEmpty() && containSpaceWord
            }
        }
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // On a 2000 px tall screen this gives a height of 1100 px.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.55).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // LiveData replays its last value to a new observer, so the current values are saved
        // first. Without this, a result left over from an earlier dialog would dismiss this one at
        // once. The checks use !==, so only a newly emitted object closes the dialog.
        val oldCreateResult = mViewModel.createFavoriteDirResult.value
        val oldRenameResult = mViewModel.renameFavoriteDirNameResult.value
        observe(mViewModel.createFavoriteDirResult) {
            if (it != null && it !== oldCreateResult) {
                dismissAllowingStateLoss()
            }
        }
        observe(mViewModel.renameFavoriteDirNameResult) {
            if (it != null && it !== oldRenameResult) {
                dismissAllowingStateLoss()
            }
        }
    }

}
