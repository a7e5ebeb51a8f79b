/*
 * A dialog at the bottom end of the screen lets the user choose whether a resource comes with or
 * without answers, then download it as a PDF or print it. Downloading asks the view model for a
 * file. When downloadFile emits, the dialog opens the system create-document picker. The picker
 * result writes the file's bytes to the chosen location. The view model is built from the id and
 * type that newInstance puts into the arguments.
 */
package com.evvitec.resource.downloadtype

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.onClick
import com.evvitec.resource.databinding.ResourceDialogDownloadTypeSelectorBinding

class DownloadTypeSelectorDialog :
    BaseDialogFragment<DownloadTypeMV, ResourceDialogDownloadTypeSelectorBinding>(ResourceDialogDownloadTypeSelectorBinding::inflate) {

    /**
     * The factory reads both lazy argument values, so arguments must be set before the view model
     * is first used.
     */
    override val mViewModel: DownloadTypeMV by viewModels {
        DownloadTypeMV.factory(
            fileSourceId,
            sourceType
        )
    }

    private val fileSourceId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(FILE_SOURCE_ID) ?: ""
    }

    private val sourceType: Int by lazy(LazyThreadSafetyMode.NONE) {
        // This gives -1 only when there is no arguments bundle at all; a bundle without the key
        // gives Bundle.getInt's default of 0.
        arguments?.getInt(SOURCE_TYPE) ?: -1
    }

    /**
     * The launcher is registered as a field so that registration happens before the fragment
     * starts, which the Activity Result API requires.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                val uri = it?.data?.data ?: return@registerForActivityResult
                val file = mViewModel.downloadFile.value ?: return@registerForActivityResult
                val outputStream = requireContext().contentResolver.openOutputStream(uri)

                // The whole file is read into memory, and use closes the stream.
                outputStream?.use { it.write(file.readBytes()) }
            }
            // The dialog is dismissed both after writing and when the picker is cancelled.
            dismissAllowingStateLoss()
        }

    private fun initListener() {
        mViewModel.downloadFile.observe(viewLifecycleOwner) { file ->
            val fileName = (mViewModel.downloadInfo?.fileName ?: file.name) + ".pdf"
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_TITLE, fileName)
            }
            // LiveData also delivers an already held value as soon as observation starts, and that
            // launches the picker too.
            launcher.launch(intent)
        }
    }

    private fun initView() {
        binding.closeIV.onClick {
            dismissAllowingStateLoss()
        }
        binding.wstvDownloadBtn.onClick {
            val isPrintAnswer = binding.cbWithAnswer.isChecked
            mViewModel.downloadRes(requireContext(), isPrintAnswer)
        }
        // Unlike download, which waits for the picker, print dismisses at once.
        binding.wstvPrintBtn.onClick {
            val isPrintAnswer = binding.cbWithAnswer.isChecked
            mViewModel.printRes(requireContext(), isPrintAnswer)
            dismissAllowingStateLoss()
        }
        // The two boxes stay opposite. Setting the other box fires its listener, which writes back
        // this box's current value, so no further change event follows.
        binding.cbWithAnswer.setOnCheckedChangeListener { _, isChecked ->
            binding.cbWithoutAnswer.isChecked = !isChecked
        }
        binding.cbWithoutAnswer.setOnCheckedChangeListener { _, isChecked ->
            binding.cbWithAnswer.isChecked = !isChecked
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // For example, a screen 2400 px tall gives a height of 600 px.
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.25F).toInt()
        windowParams.gravity = Gravity.END or Gravity.BOTTOM
    }

    companion object {
        const val FILE_SOURCE_ID = "fileSourceId"
        const val SOURCE_TYPE = "sourceType"

        @JvmStatic
        fun newInstance(
            fileSourceId: String,
            sourceType: Int
        ) = DownloadTypeSelectorDialog().apply {
            arguments = Bundle().apply {
                putString(FILE_SOURCE_ID, fileSourceId)
                putInt(SOURCE_TYPE, sourceType)
            }
        }
    }
}
