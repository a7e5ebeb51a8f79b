/*
 * Shows a bottom-anchored feedback dialog where the user toggles one or more feedback types in a
 * wrapping chip list, types a comment and submits it for the record id passed in. onViewCreated
 * builds the views and the adapter, stores the record id in the view model, and asks for the type
 * list only when none is loaded yet. The type-list observer clears every selection flag before
 * adding the items to the adapter. The commit button sends the selected names to the view model,
 * whose success and error LiveData show a toast, and success also dismisses the dialog. A global
 * layout listener resizes a bottom spacer to the keyboard height and is removed in onDestroyView.
 */
package com.evvitec.resource.ui.topic.dialog

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.CheckedTextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.onTextChanged
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.SoftKeyBoardHeightUtil
import com.evvitec.helper53.widget.util.createSelector
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.createTextColorSelector
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DAiFeedbackBinding
import com.evvitec.resource.model.SyncPracticeIdNameRespVO
import kotlin.math.abs

class FeedbackDialog : BaseDialogFragment<FeedbackDialogVM, DAiFeedbackBinding>(
    DAiFeedbackBinding::inflate
) {

    companion object {

        private const val PARAM_RECORD_ID = "recordId"

        /**
         * The record id goes into the arguments bundle so the fragment can be recreated with it;
         * onViewCreated copies it into the view model.
         */
        fun newInstance(recordId: Long): FeedbackDialog {
            val dialog = FeedbackDialog()
            val args = Bundle()
            args.putLong(PARAM_RECORD_ID, recordId)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Assigned in initRV, which onViewCreated runs right after initView, so the commit handler and
     * the type-list observer read it only after it exists.
     */
    private lateinit var feedbackAdapter: LiteAdapter<SyncPracticeIdNameRespVO>
    private var softKeyBoardUtil: SoftKeyBoardHeightUtil? = null
    /**
     * Held so that onDestroyView can remove this same listener from the window's decor view.
     */
    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    override val mViewModel: FeedbackDialogVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment styles must be set in onCreate, before the dialog is built, or they have
        // no effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        setCancelable(true)
    }

    override fun setWindowParams(layoutParams: WindowManager.LayoutParams) {
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // The dialog is full width and as tall as its content, anchored to the bottom end edge.
        layoutParams.gravity = Gravity.END or Gravity.BOTTOM

    }

    private fun initView() {
        // Of the eight radius values passed, the first four are 10dp and the last four are 0.
        binding.bgLayout.background = createShape(
            R.color.white.toResColor(requireContext()),
            0F, floatArrayOf(
                dpF(10), dpF(10),
                dpF(10), dpF(10), 0F, 0F, 0F, 0F
            )
        )
        binding.closeIV.onClick {
            dismiss()
        }
        binding.commitBtn.onClick {
            // selected is an Int flag, and only items whose flag is 1 count as chosen.
            val selectedTypeList =
                feedbackAdapter.dataSet.filter { it.selected == 1 }
            if (selectedTypeList.isEmpty()) {
                "请选择反馈类型".showToast()
                return@onClick
            }
            // Null names become empty strings, so the list always has one entry per selected item.
            mViewModel.feedback(
                binding.inputEt.text.toString(),
                mViewModel.recordIdData.value!!,
                selectedTypeList.map { it.name ?: "" }
            )
        }
        binding.inputEt.onTextChanged {
            // A null text gives a count of 0.
            binding.countTv.text = "${it?.length ?: 0}"
        }
    }

    private fun initRV() {
        feedbackAdapter = buildAdapterEx<SyncPracticeIdNameRespVO>(requireContext()) {
            register(R.layout.item_dialog_select_feedback) { binding, item, position ->
                binding.doAction<CheckedTextView>(R.id.nameTV) {
                    // The Checked state picks the second shape and text color, so setting
                    // isChecked below decides how the chip looks.
                    it.background = createSelector(
                        createShape(R.color.cor_f5f5.toResColor(requireContext()), dpF(16),),
                        createShape(R.color.cor_efeb.toResColor(requireContext()), dpF(16)),
                        SelectorState.Checked
                    )
                    it.setTextColor(
                        createTextColorSelector(
                            R.color.gray3.toResColor(requireContext()),
                            R.color.c_6839.toResColor(requireContext()),
                            SelectorState.Checked
                        )
                    )
                    it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                    it.text = item.name
                    it.isChecked = item.selected == 1
                }
            }
            // Toggles the flag: 0 becomes 1, and any other value, such as 1 or 2, becomes 0. Only
            // this position is rebound to refresh the chip.
            itemClickListener { position, item ->
                item.selected = if (item.selected == 0) 1 else 0
                notifyItemChanged(position)
            }
        }
        binding.bookVersionRv.run {
            // A row direction with wrapping lays the chips out left to right and starts a new line
            // when a row is full.
            val layoutManager = FlexboxLayoutManager(this@FeedbackDialog.context)
            layoutManager.flexDirection = FlexDirection.ROW
            layoutManager.flexWrap = FlexWrap.WRAP
            setLayoutManager(layoutManager)
            adapter = feedbackAdapter
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initRV()

        // This stores null when the fragment has no arguments.
        mViewModel.recordIdData.value = arguments?.getLong(PARAM_RECORD_ID)

        softKeyBoardUtil = SoftKeyBoardHeightUtil(requireContext())
        layoutListener = softKeyBoardUtil!!.listenKeyBoardStateChange(
            (context as AppCompatActivity).window
        ) {
            // Keep the input above the soft keyboard by padding the bottom space
            try {
                val params = binding.bottomSpace.layoutParams
                // abs keeps the height non-negative whatever the sign of the reported value; for
                // example, -300 gives a 300px spacer.
                params.height = abs(it)
                binding.bottomSpace.layoutParams = params

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Skips the request when the view model still holds a loaded list, for example after the
        // view is recreated.
        if (mViewModel.feedbackTypeRetData.value == null) {
            mViewModel.loadFeedbackTypeList()
        }
    }


    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.feedbackTypeRetData) {
            // Every chip starts unchecked, whatever flag values the list arrives with.
            for (item in it) {
                item.selected = 0
            }
            feedbackAdapter.addAll(it)
        }
        observe(mViewModel.feedbackSuccessRetData) {
            "感谢反馈".showToast()
            dismiss()
        }
        observe(mViewModel.feedbackError) {
            "反馈失败".showToast()
        }
    }

    override fun onDestroyView() {
        // Removes the listener registered on the decor view so its callback, which writes to
        // binding, stops once the view is gone.
        super.onDestroyView()
        (context as AppCompatActivity).window.decorView.viewTreeObserver
            .removeOnGlobalLayoutListener(layoutListener)
    }
}
