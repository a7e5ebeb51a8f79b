/*
 * Loads one kind of wrong book, chosen by the type argument, into a two-column grid. The same
 * refreshGrade runs from onResume and as the bus target for action_refresh_grade. Each result
 * replaces the adapter contents.
 */
package com.evvitec.wrongbook.ui.owner

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.BusAutoRegister
import com.syvora.bus.BusUtils
import com.evvitec.wrongbook.databinding.WbItemPageWrongBookBinding
import com.evvitec.wrongbook.ui.adapter.MyWrongBookAdapter
import com.evvitec.wrongbook.viewModel.WrongBookViewModel

/**
 * One page of the wrong-book tab: my wrong books of one kind (0 books, 1 real exams), one per
 * subject, reloaded when the page shows again and when the grade changes.
 */
class BookTypeFragment : BaseFragment<WrongBookViewModel, WbItemPageWrongBookBinding>(WbItemPageWrongBookBinding::inflate) {

    companion object {
        private const val KEY_TYPE = "type"

        /**
         * type is kept in the arguments Bundle, so a re-created fragment still knows its kind.
         */
        fun newInstance(type: Int) = BookTypeFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, type) }
        }
    }

    override val mViewModel: WrongBookViewModel by viewModels()

    private val adapter = MyWrongBookAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // the receiver ModuleWrongBookBusMan names for "action_refresh_grade"
        BusAutoRegister.initWith(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvList.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.rvList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        refreshGrade()
    }

    /**
     * The bus tag must match the sender's action_refresh_grade string exactly.
     */
    @BusUtils.Bus(tag = "action_refresh_grade")
    fun refreshGrade() {
        // Without arguments, the type falls back to 0.
        mViewModel.loadMyWrongBook(arguments?.getInt(KEY_TYPE) ?: 0)
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.myWrongBookLiveData()) {
            // A null result clears the grid.
            adapter.submitList(it.result ?: emptyList())
        }
    }
}
