package com.evvitec.wrongbook.ui

import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import router.Route
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.wrongbook.databinding.WrongBookMineWrongBookBinding
import com.evvitec.wrongbook.ui.adapter.MyWrongBookAdapter
import com.evvitec.wrongbook.viewModel.WrongBookViewModel

@Route(path = "/wrong_my_wrongbook")
class MyWrongBookActivity : BaseAppActivity<WrongBookViewModel, WrongBookMineWrongBookBinding>(WrongBookMineWrongBookBinding::inflate) {

    override val mViewModel: WrongBookViewModel by viewModels()
    var previewAdapter: MyWrongBookAdapter? = null
    override fun initView() {
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        previewAdapter = MyWrongBookAdapter()
        binding.recyclerView.adapter = previewAdapter
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.myWrongBookLiveData()) {
            // A null result leaves the current items and the empty placeholder as they are.
            it.result?.run {
                // Data arrived, so the empty placeholder is hidden and the list is replaced
                binding.noDataLayout.gone()
                // Clearing first keeps repeated loads from stacking duplicate items.
                previewAdapter?.data?.clear()
                previewAdapter?.data?.addAll(this)
                previewAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on first start, so the list is
        // requested again whenever the screen becomes visible.
        mViewModel.loadMyWrongBook()
    }

}
