/*
 * A bottom dialog for choosing a study period. newInstance sets the title, the starting index, the
 * bought flag and the specs. The caller attaches a listener, and onCreateView builds the list and
 * buttons. Every selection goes through select, which rebuilds the list with one entry marked and
 * refreshes the confirm button. Confirm passes the current index to the listener and closes the
 * dialog.
 */
package com.syvora.online53.home.ui.goods.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.online53.R
import com.syvora.online53.databinding.AppFragmentStudyItemsBinding
import com.syvora.online53.home.ui.goods.Specification
import com.evvitec.foundation.ext.onClick

/**
 * The study camp's periods (its specs), one of them chosen; confirming hands the chosen index
 * on. A camp already bought, or a period sold out, cannot be confirmed.
 */
class StudySelectorDialog : DialogFragment() {

    companion object {
        fun newInstance(title: String, index: Int, isBuy: Boolean, specs: List<Specification>) =
            StudySelectorDialog().apply {
                this.title = title
                this.selected = index
                this.isBuy = isBuy
                this.specs = specs
            }
    }

    private var title = ""
    private var selected = 0
    private var isBuy = false
    private var specs: List<Specification> = emptyList()
    private var listener: ((Int) -> Unit)? = null
    private var binding: AppFragmentStudyItemsBinding? = null

    /**
     * Taps on a row in the adapter go to select. The adapter is created with the fragment, so it
     * outlives any one view.
     */
    private val adapter = StudyItemAdapter { select(it) }

    fun setOnItemSelectedListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LightDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = AppFragmentStudyItemsBinding.inflate(inflater, container, false)
        binding = b
        b.actvStudyName.text = title
        b.rvList.layoutManager = LinearLayoutManager(requireContext())
        b.rvList.adapter = adapter
        b.acivCloseBtn.onClick { dismiss() }
        b.wabConfirmBtn.onClick {
            listener?.invoke(selected)
            dismiss()
        }
        // Called after binding is set, so the starting index is marked and the confirm button
        // state is computed. Without a binding, select skips the button.
        select(selected)
        return b.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The window exists by onStart, so this is where the dialog is pinned to the bottom at
            // full width.
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun select(index: Int) {
        selected = index
        // Fresh copies with isSelected set let submitList detect the change. For example, three
        // specs with index 1 become false, true, false.
        adapter.submitList(specs.mapIndexed { i, spec -> spec.copy(isSelected = i == index) })
        // Confirm is enabled only when the camp is not bought and a spec exists at the index with
        // isSoldOut false. An index out of range disables it.
        binding?.wabConfirmBtn?.isEnabled = !isBuy && specs.getOrNull(index)?.isSoldOut == false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the destroyed view is not kept. Later select calls then skip
        // the button.
        binding = null
    }
}
