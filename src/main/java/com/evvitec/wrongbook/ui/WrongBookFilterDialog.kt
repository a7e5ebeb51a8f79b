/*
 * Shows a bottom sheet where the user picks a grade, an edition year, a subject and a book version
 * from the SearchFilterResp passed in its arguments, then passes the four chosen ids to a callback
 * when commit is pressed. The opening ids are kept unchanged so that reset can restore them, while
 * the selected* fields track the current choice. Grade and subject cascade: picking a grade
 * reloads subjects through changeSubject, which picks the first subject and then calls
 * changeVersion. Selection lives in the model items' isSelected flags, which the adapters draw and
 * the click handlers rewrite. onViewCreated builds all four adapters before fillData runs, because
 * fillData and the show/hide helpers touch them.
 */
package com.evvitec.wrongbook.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.base.BaseDialogFragment
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.GridDecoration
import com.syvora.shape.WsShapeTextView
import com.evvitec.wrongbook.R
import com.evvitec.wrongbook.databinding.WrongBookFilterDialogBinding
import com.evvitec.wrongbook.model.EditionItem
import com.evvitec.wrongbook.model.Grade
import com.evvitec.wrongbook.model.SearchFilterResp
import com.evvitec.wrongbook.model.Subject
import com.evvitec.wrongbook.model.VersionEntity

/**
 * The no-arg primary constructor lets the system re-create the dialog, and on that path onSelect
 * stays null.
 */
class WrongBookFilterDialog() : BaseDialogFragment<BaseViewModel, WrongBookFilterDialogBinding>(WrongBookFilterDialogBinding::inflate) {

    /**
     * Set only by the secondary constructor; commit invokes it through a null check, so nothing is
     * reported when it is missing.
     */
    private var onSelect: ((gradeId: String, bkYearId: String, subjectId: String, bkVersionId: String) -> Unit)? = null

    constructor(onSelect: (gradeId: String, bkYearId: String, subjectId: String, bkVersionId: String) -> Unit) : this() {
        this.onSelect = onSelect
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, it has no callback to give the choice to, so it closes.
        if (onSelect == null) dismissAllowingStateLoss()
    }

    /**
     * Ids the dialog was opened with, read from the arguments in onViewCreated; reset copies them
     * back into the selected* fields.
     */
    private var gradeId = ""
    private var yearId = ""
    private var subjectId = ""
    private var versionId = ""

    /**
     * Current choice, reported on commit; an empty string means nothing is chosen for that level.
     */
    private var selectedGradeId = ""
    private var selectedYearId = ""
    private var selectedSubjectId = ""
    private var selectedVersionId = ""

    /**
     * Assigned in onViewCreated before any adapter or helper reads them.
     */
    private lateinit var conditionResp: SearchFilterResp
    private lateinit var gradeAdapter: LiteAdapter<Grade>
    private lateinit var yearAdapter: LiteAdapter<EditionItem>
    private lateinit var subjectAdapter: LiteAdapter<Subject>
    private lateinit var versionAdapter: LiteAdapter<VersionEntity>

    /**
     * Reloads subjects for selectedGradeId and selects the first one, e.g. subjects [A, B] leave
     * only A flagged and set selectedSubjectId to A's id. With no subjects, both the subject and
     * the version lists are hidden.
     */
    private fun changeSubject() {
        val subjects = conditionResp.gradeToSubjectsMap?.get(selectedGradeId)
        if (!subjects.isNullOrEmpty()) {
            showSubject()
            // True only on the first pass of the loop, so exactly one subject ends up flagged.
            var firstTemp = true
            subjects.forEach {
                it.isSelected = firstTemp
                if (it.isSelected) {
                    selectedSubjectId = it.subjectId ?: ""
                }
                firstTemp = false
            }
            subjectAdapter.updateData(subjects)
            // Runs after selectedSubjectId is updated, so the version lookup uses the new subject.
            changeVersion()
        } else {
            hideSubject()
            hideVersion()
        }
    }

    /**
     * Finds the versions for the current grade and subject pair, e.g. grade "3" with subject "7"
     * gives the key "3$7".
     */
    private fun changeVersion() {
        // Versions are keyed by "gradeId$subjectId"
        val versions = conditionResp.bkVersionsMap?.get(selectedGradeId + "$" + selectedSubjectId)
        // Flags are not reset here, so this keeps whichever version was already flagged by
        // fillData or an earlier click; with none flagged it becomes "".
        selectedVersionId = versions?.firstOrNull { it.isSelected }?.bkVersionId ?: ""
        if (!versions.isNullOrEmpty()) {
            showVersion()
            versionAdapter.updateData(versions)
        } else {
            hideVersion()
        }
    }

    /**
     * Re-applies all four selected ids to the item flags and redraws every list. Unlike
     * changeSubject, it keeps the saved subject and version instead of choosing the first. It is
     * called when the dialog opens and on reset.
     */
    private fun fillData() {
        conditionResp.grades.forEach {
            it.isSelected = it.gradeId == selectedGradeId
        }
        gradeAdapter.updateData(conditionResp.grades)

        // Editions may be null; the adapter then gets an empty list.
        conditionResp.editions?.forEach {
            it.isSelected = it.bkYearId == selectedYearId
        }
        yearAdapter.updateData(conditionResp.editions ?: emptyList())

        val subjects = conditionResp.gradeToSubjectsMap?.get(selectedGradeId)
        if (!subjects.isNullOrEmpty()) {
            showSubject()
            subjects.forEach {
                it.isSelected = it.subjectId == selectedSubjectId
            }
            subjectAdapter.updateData(subjects)

            // Same "gradeId$subjectId" key format as changeVersion.
            val versions = conditionResp.bkVersionsMap?.get(selectedGradeId + "$" + selectedSubjectId)
            if (!versions.isNullOrEmpty()) {
                showVersion()
                versions.forEach {
                    it.isSelected = it.bkVersionId == selectedVersionId
                }
                versionAdapter.updateData(versions)
            } else {
                hideVersion()
            }

        } else {
            hideSubject()
            hideVersion()
        }

    }

    /**
     * Clears the list as well as hiding it, so stale subjects are not shown, and reveals the "no
     * subject" text.
     */
    private fun hideSubject() {
        subjectAdapter.clear()
        binding.subjectRv.gone()
        binding.noXkTxT.visible()
    }

    private fun hideVersion() {
        versionAdapter.clear()
        binding.versionRv.gone()
        binding.noVersionTxT.visible()
    }

    /**
     * Only toggles visibility; callers supply the data.
     */
    private fun showSubject() {
        binding.subjectRv.visible()
        binding.noXkTxT.gone()
    }

    private fun showVersion() {
        binding.versionRv.visible()
        binding.noVersionTxT.gone()
    }

    companion object {
        /**
         * Ids and the filter response travel in the arguments; the callback goes through the
         * constructor because a lambda cannot be put in a Bundle (so a re-created dialog closes).
         */
        fun newInstance(gradeId: String, yearId: String, subjectId: String, versionId: String, conditionResp: SearchFilterResp, onSelect: (gradeId: String, bkYearId: String, subjectId: String, bkVersionId: String) -> Unit): WrongBookFilterDialog {
            val args = Bundle()
            args.putString("gradeId", gradeId)
            args.putString("yearId", yearId)
            args.putString("subjectId", subjectId)
            args.putString("versionId", versionId)
            // SearchFilterResp must be Serializable to go into the Bundle; onViewCreated casts it
            // back without a null fallback, so it has to be present.
            args.putSerializable("conditionResp", conditionResp)
            return WrongBookFilterDialog(onSelect).apply { arguments = args }
        }
    }

    /**
     * Shares the host activity's BaseViewModel instead of creating one for the dialog.
     */
    override val mViewModel: BaseViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments fall back to "".
        gradeId = arguments?.getString("gradeId", "") ?: ""
        yearId = arguments?.getString("yearId", "") ?: ""
        subjectId = arguments?.getString("subjectId", "") ?: ""
        versionId = arguments?.getString("versionId", "") ?: ""

        selectedGradeId = gradeId
        selectedYearId = yearId
        selectedSubjectId = subjectId
        selectedVersionId = versionId

        // The handlers mutate the isSelected flags of the items held by this response.
        conditionResp = (arguments?.getSerializable("conditionResp") as SearchFilterResp)

        binding.closeIV.onClick {
            dismiss()
        }

        // Restores the opening ids, then fillData re-flags and redraws all four lists.
        binding.resetBtn.onClick {
            selectedGradeId = gradeId
            selectedYearId = yearId
            selectedSubjectId = subjectId
            selectedVersionId = versionId

            fillData()
        }

        // Dismisses first, then reports the current selection if a callback exists.
        binding.commitBtn.onClick {
            dismiss()
            onSelect?.invoke(selectedGradeId, selectedYearId, selectedSubjectId, selectedVersionId)
        }

        gradeAdapter = buildAdapterEx(requireContext()) {
            register(R.layout.item_dialog_condition) { holder, item, _ ->
                holder.doAction<WsShapeTextView>(R.id.wstv_item) {
                    it.text = item.grade
                    it.isSelected = item.isSelected
                }
            }

            // Tapping the already-selected grade only re-records its id. Otherwise exactly one
            // grade is flagged, and changeSubject cascades to subjects and versions before the
            // list redraws.
            itemClickListener { _, item ->
                if (item.isSelected) {
                    selectedGradeId = item.gradeId
                } else {
                    dataSet.forEach {
                        it.isSelected = it.gradeId == item.gradeId
                        if (it.isSelected) {
                            selectedGradeId = it.gradeId
                            changeSubject()
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }
        // Three items per row; the decoration adds spacing between cells but not at the outer
        // edges.
        binding.gradeRv.layoutManager = GridLayoutManager(context, 3)
        binding.gradeRv.addItemDecoration(GridDecoration(context, 0, 16f, 20f).apply {
            drawVerticalEdges = false; drawHorizontalEdges = false
        })
        binding.gradeRv.adapter = gradeAdapter

        yearAdapter = buildAdapterEx(requireContext()) {
            register(R.layout.item_dialog_condition) { holder, item, _ ->
                holder.doAction<WsShapeTextView>(R.id.wstv_item) {
                    it.text = item.bkYearName
                    it.isSelected = item.isSelected
                }
            }

            // Years have no dependent list, so a click only moves the flag and the id.
            itemClickListener { _, item ->
                if (item.isSelected) {
                    selectedYearId = item.bkYearId
                } else {
                    dataSet.forEach {
                        it.isSelected = it.bkYearId == item.bkYearId
                        if (it.isSelected) {
                            selectedYearId = it.bkYearId
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }
        binding.yearRv.layoutManager = GridLayoutManager(context, 3)
        binding.yearRv.addItemDecoration(GridDecoration(context, 0, 16f, 20f).apply {
            drawVerticalEdges = false; drawHorizontalEdges = false
        })
        binding.yearRv.adapter = yearAdapter

        subjectAdapter = buildAdapterEx(requireContext()) {
            register(R.layout.item_dialog_condition) { holder, item, _ ->
                holder.doAction<WsShapeTextView>(R.id.wstv_item) {
                    it.text = item.subjectName
                    it.isSelected = item.isSelected
                }
            }

            // A new subject reloads the versions through changeVersion; a subjectId of null is
            // stored as "".
            itemClickListener { _, item ->
                if (item.isSelected) {
                    selectedSubjectId = item.subjectId ?: ""
                } else {
                    dataSet.forEach {
                        it.isSelected = it.subjectId == item.subjectId
                        if (it.isSelected) {
                            selectedSubjectId = it.subjectId ?: ""
                            changeVersion()
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }
        binding.subjectRv.layoutManager = GridLayoutManager(context, 3)
        binding.subjectRv.addItemDecoration(GridDecoration(context, 0, 16f, 20f).apply {
            drawVerticalEdges = false; drawHorizontalEdges = false
        })
        binding.subjectRv.adapter = subjectAdapter

        versionAdapter = buildAdapterEx(requireContext()) {
            register(R.layout.item_dialog_condition) { holder, item, _ ->
                holder.doAction<WsShapeTextView>(R.id.wstv_item) {
                    it.text = item.bkVersionName
                    it.isSelected = item.isSelected
                }
            }

            // Versions are the last level, so a click only moves the flag and selectedVersionId.
            itemClickListener { _, item ->
                if (item.isSelected) {
                    selectedVersionId = item.bkVersionId
                } else {
                    dataSet.forEach {
                        it.isSelected = it.bkVersionId == item.bkVersionId
                        if (it.isSelected) {
                            selectedVersionId = it.bkVersionId
                        }
                    }
                    notifyDataSetChanged()
                }
            }
        }
        binding.versionRv.layoutManager = GridLayoutManager(context, 3)
        binding.versionRv.addItemDecoration(GridDecoration(context, 0, 16f, 20f).apply {
            drawVerticalEdges = false; drawHorizontalEdges = false
        })
        binding.versionRv.adapter = versionAdapter

        // Runs last because it needs all four adapters and the selected ids set above.
        fillData()
    }

    /**
     * Full width and two thirds of the screen height, e.g. a 2000 px screen gives 1340 px,
     * anchored to the bottom.
     */
    override fun setWindowParams(windowParams: WindowManager.LayoutParams) {
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        windowParams.height = (ScreenUtils.getScreenHeight() * 0.67).toInt()
        windowParams.gravity = Gravity.BOTTOM or Gravity.END
    }
}
