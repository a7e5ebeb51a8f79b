/*
 * Shows the wrong-book entries in a two-column vertical grid, reloading them through the view
 * model on every resume and passing each non-null result to the adapter.
 */
package com.evvitec.wrongbook.ui

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import router.Route
import com.evvitec.foundation.ext.observe
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wrongbook.databinding.WrongBookMineWrongBookBinding
import com.evvitec.wrongbook.ui.adapter.MyWrongBookAdapter
import com.evvitec.wrongbook.viewModel.WrongBookViewModel

@Route(path = "/wrong_my_wrongbook")
class MyWrongBookActivity : BaseAppActivity<WrongBookViewModel, WrongBookMineWrongBookBinding>(WrongBookMineWrongBookBinding::inflate) {

    override val mViewModel: WrongBookViewModel by viewModels()
    /**
     * Stays null until initPage assigns it, and the safe call in the observer skips any result
     * that arrives before then.
     */
    var previewAdapter: MyWrongBookAdapter? = null
    override fun initPage() {
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        binding.wrongBookRecyclerView.layoutManager = layoutManager
        previewAdapter = MyWrongBookAdapter()
        binding.wrongBookRecyclerView.adapter = previewAdapter
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.myWrongBookLiveData()) {
            // A null result is ignored, so the grid keeps its current items.
            it.result?.run {
                // The list is replaced, so repeated loads don't stack duplicate items.
                previewAdapter?.submitList(toList())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than once in initPage refreshes the grid whenever the user returns
        // to this screen.
        mViewModel.loadMyWrongBook()
    }

}
