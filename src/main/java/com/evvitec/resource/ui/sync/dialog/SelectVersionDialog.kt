/*
 * A bottom-anchored dialog lets the user pick one version for a given grade, semester and subject.
 * onViewCreated copies the three ids from the arguments into the view model, wires the buttons and
 * list, then starts the search. Each list emitted by the view model fills the adapter. Tapping an
 * item makes it the only selected one, and the commit button hands the selection to onSelect and
 * closes.
 */
package com.evvitec.resource.ui.sync.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.syvora.shape.WsShapeTextView
import com.evvitec.resource.R
import com.evvitec.resource.databinding.DSyncPracticeSelectVersionBinding
import com.evvitec.resource.model.SyncPracticeIdNameRespVO
import com.evvitec.resource.ui.sync.BaseSyncPracticeVM

class SelectVersionDialog(
    private val onSelect: ((SyncPracticeIdNameRespVO?)->Unit)?
): BaseDialogFragment<BaseSyncPracticeVM, DSyncPracticeSelectVersionBinding>(DSyncPracticeSelectVersionBinding::inflate) {

    /**
     * Leaves onSelect null, so onCreate closes an instance built this way.
     */
    constructor() : this(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it has no callback to give the choice to (no Bundle holds a
        // lambda), so it closes.
        if (onSelect == null) dismissAllowingStateLoss()
    }

    override val mViewModel: BaseSyncPracticeVM by viewModels()

    private lateinit var versionAdapter: LiteAdapter<SyncPracticeIdNameRespVO>

    private fun initRV() {
        // The selected field drives both the highlight on each item and the value the commit
        // button returns.
        versionAdapter = requireContext().buildAdapterEx<SyncPracticeIdNameRespVO> {
            register(R.layout.item_dialog_select_grade_child_sync) {
                    holder, vo, _->
                holder.doAction<WsShapeTextView>(R.id.nameTV) {
                    it.text = vo.name
                    it.isSelected = vo.selected == 1
                }
            }

            // At most one id stays selected: tapping the selected item does nothing, otherwise
            // every item whose id matches the tapped one gets 1 and the rest get 0. For example,
            // with ids A, B, C and B selected, tapping C gives 0, 0, 1.
            itemClickListener { _, vo->
                if (vo.selected == 1) return@itemClickListener
                for (data in dataSet) {
                    data.selected = if (data.id == vo.id) 1 else 0
                }
                notifyDataSetChanged()
            }
        }

        with(binding.bookVersionRv) {
            // Row direction with wrapping lays the items out left to right and starts a new line
            // when one fills up.
            layoutManager = FlexboxLayoutManager(this@SelectVersionDialog.context).apply {
                this.flexDirection = FlexDirection.ROW
                this.flexWrap = FlexWrap.WRAP
            }
            adapter = versionAdapter
        }
    }

    private fun initView() {
        with(binding) {
            closeIV.onClick { this@SelectVersionDialog.dismiss() }
            commitBtn.onClick {
                // Passes null when no version is selected
                onSelect?.invoke(versionAdapter.dataSet.lastOrNull { it.selected == 1 })
                this@SelectVersionDialog.dismiss()
            }
        }
    }

    /**
     * Spans the full width at the height of its content, pinned to the bottom edge.
     */
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes an empty string. The ids are set before
        // searchVersionFilterItem runs at the end of this method.
        mViewModel.userGradeId.value = arguments?.getString(PARAM_GRADE_ID) ?: ""
        mViewModel.userSemesterId.value = arguments?.getString(PARAM_SEMESTER_ID) ?: ""
        mViewModel.userSubjectId.value = arguments?.getString(PARAM_SUBJECT_ID) ?: ""

        initView()
        initRV()
        mViewModel.searchVersionFilterItem()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.searchVersionItemRespData){
            // Each emission replaces the items already in the adapter.
            versionAdapter.dataSet.clear()
            versionAdapter.addAll(it!!)
            versionAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        const val PARAM_SUBJECT_ID = "subjectId"
        const val PARAM_GRADE_ID = "gradeId"
        const val PARAM_SEMESTER_ID = "semesterId"
        /**
         * The ids go into the arguments Bundle, which survives re-creation. onSelect is held only
         * by this instance.
         */
        fun newInstance(gradeId: String, semesterId: String, subjectId: String, onSelect: (SyncPracticeIdNameRespVO?)->Unit) = SelectVersionDialog(onSelect).apply {
            arguments = Bundle().apply {
                putString(PARAM_GRADE_ID, gradeId)
                putString(PARAM_SEMESTER_ID, semesterId)
                putString(PARAM_SUBJECT_ID, subjectId)
            }
        }
    }
}
