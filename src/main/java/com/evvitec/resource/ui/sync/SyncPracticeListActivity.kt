/*
 * Reads a folder id from the intent and asks SyncPracticeListVM for that folder's practices. The
 * reply's title goes to the header, and each PracticeItem becomes a row whose button opens the
 * item's router link through AppRouter.
 */
package com.evvitec.resource.ui.sync

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.core.ViewHolder
import com.syvora.liteadapter.ext.buildAdapterEx
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ASyncPracticeListBinding
import com.evvitec.resource.databinding.ItemSyncPracticeListItemBinding
import com.evvitec.resource.model.PracticeItem
import com.evvitec.wshelper.router.AppRouter
import router.Route

/**
 * 同步练习文件夹下的练习列表
 */
@Route(path = "/sync_practice_list")
class SyncPracticeListActivity : BaseActivity<SyncPracticeListVM, ASyncPracticeListBinding>(
    ASyncPracticeListBinding::inflate
) {

    companion object {
        /**
         * Intent extra key under which the caller puts the folder id.
         */
        const val PARAM_FOLDER_ID = "folderId"
    }

    override val mViewModel: SyncPracticeListVM by viewModels()

    /**
     * lateinit: this is assigned in initPage before the request starts, so it exists by the time
     * practiceListData first emits.
     */
    private lateinit var adapter: LiteAdapterEx<PracticeItem>

    override fun initPage() {
        binding.defaultBack.throttleClick { finish() }
        adapter = buildAdapterEx(this) {
            register(R.layout.item_sync_practice_list_item) { holder: ViewHolder, item: PracticeItem, _: Int ->
                val itemBinding = ItemSyncPracticeListItemBinding.bind(holder.itemView)
                itemBinding.imageView.load(item.icon)
                itemBinding.title.text = item.name
                itemBinding.gotoPractice.throttleClick {
                    AppRouter.open(this@SyncPracticeListActivity, item.router)
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // A missing extra becomes an empty folder id, and the request is still sent.
        mViewModel.practiceList(intent.getStringExtra(PARAM_FOLDER_ID) ?: "")
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Every emission replaces both the header title and the whole list.
        observe(mViewModel.practiceListData) {
            binding.title.text = it.title
            adapter.updateData(it.practiceList)
        }
    }
}
