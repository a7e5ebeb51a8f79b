/*
 * Shows downloaded resources in a list with an edit mode for selecting and deleting entries.
 * initPage wires up the toolbar, adapter and buttons. It then shows the list passed in the intent,
 * or asks the view model to load every download record. subscribeLiveData renders the view model's
 * load and delete results. A non-empty "title" extra marks a page opened from a parent page:
 * deleting there removes the item locally and posts "action_del_downloadInfo", which makes an
 * instance with no title reload its full list.
 */
package com.milavik.wshelper.user.download.arch

import android.annotation.SuppressLint
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.bus.BusUtils
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.dialog.WsDialogInterface
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelectorWithIcon
import com.evvitec.wshelper.router.service.DbResourceInfo
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.UserActivityDownloadBinding
import com.milavik.wshelper.user.download.downloader.DeleteTaskHelper
import router.Route

@Route(path = "/book53_my_download")
@SuppressLint("NotifyDataSetChanged")
class MDownLoadActivity :
    BaseAppActivity<DbResourceInfoVm, UserActivityDownloadBinding>(
        UserActivityDownloadBinding::inflate
    ) {

    /**
     * Assigned in initPage after the toolbar click handler that reads it is registered, which is
     * fine because that handler only runs on a click.
     */
    private lateinit var adapter: MDownLoadAdapter
    private var content: List<DbResourceInfo>? = null
    override val mViewModel: DbResourceInfoVm by viewModels()
    private var title = ""

    override fun initPage() {
        BusAutoRegister.initWith(this)
        StatusBarUtil.transparentStatusBar(this)
        StatusBarUtil.setStatusBarLightMode(this, true)
        val params = binding.vStatusBarHolder.layoutParams
        params.height = StatusBarUtil.getStatusBarHeight()
        binding.vStatusBarHolder.layoutParams = params

        // Enters edit mode. It does nothing when the list is empty. Otherwise it turns on
        // isCanOperate, hides the edit icon, shows the operation bar and installs a "完成" button
        // whose handler reverses each of these steps.
        binding.toolbar.showFirstImage(R.mipmap.ic_big_modify) {
            if (adapter.dataSet.isEmpty()) return@showFirstImage
            adapter.isCanOperate = true
            adapter.notifyDataSetChanged()
            binding.toolbar.hideFirstImage()
            binding.operateLy.visible()
            binding.toolbar.setRightBtn("完成") {
                adapter.isCanOperate = false
                adapter.notifyDataSetChanged()
                binding.toolbar.hideRightBtn()
                binding.toolbar.hideFirstImage(true)
                binding.operateLy.gone()
            }
        }

        // The callback's flag directly enables the delete button. Select-all shows as checked only
        // when the checked count equals the list size, for example 3 of 3 but not 2 of 3.
        adapter = MDownLoadAdapter(this, false) { isOperate ->
            binding.delBtn.isEnabled = isOperate
            binding.allCheckedBtn.isChecked = adapter.getCheckItem().size == adapter.dataSet.size
        }
        binding.downloadRv.adapter = adapter
        binding.downloadRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Works from the state before the click. If select-all was checked, every item's
        // isSelected is cleared and delete is disabled; otherwise every item is selected and
        // delete is enabled.
        binding.allCheckedBtn.throttleClick {
            val isAllChecked = binding.allCheckedBtn.isChecked
            binding.allCheckedBtn.isChecked = !isAllChecked
            binding.delBtn.isEnabled = !isAllChecked
            for (dbResourceInfo in adapter.dataSet) {
                dbResourceInfo.isSelected = !isAllChecked
            }
            adapter.notifyDataSetChanged()
        }
        binding.allCheckedBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(
            createSelectorWithIcon(
                this,
                R.mipmap.resource_checked_false,
                R.mipmap.resource_checked_true,
                SelectorState.Checked
            ), null, null, null
        )
        binding.delBtn.throttleClick {
            DialogHelper.showCommonDialog(
                this@MDownLoadActivity,
                "请确认是否要删除选中的文件",
                "确定",
                "取消",
                object : WsDialogInterface {
                    override fun onConfirmClicked() {
                        // A group parent record is not deleted itself. Instead each entry in its
                        // groupItem has its download task and database record removed, and a null
                        // groupItem deletes nothing. Plain items are deleted directly.
                        for (resourceInfo in adapter.getCheckItem()) {
                            if (resourceInfo.isGroupParent()) {
                                if (resourceInfo.groupItem != null) {
                                    for (downloadInfo in resourceInfo.groupItem!!) {
                                        DeleteTaskHelper.del(downloadInfo)
                                        mViewModel.deleteDbInfo(downloadInfo)
                                    }
                                }
                            } else {
                                DeleteTaskHelper.del(resourceInfo)
                                mViewModel.deleteDbInfo(resourceInfo)
                            }
                        }
                    }

                    override fun onCancelClicked() {
                    }
                }
            )
        }

        title = intent.getStringExtra("title") ?: ""
        // A non-empty "content" list is shown as given and skips the database load. A missing or
        // empty list falls through to getDownLoadDbs.
        if (intent.getSerializableExtra("content") != null) {
            content =
                intent.getSerializableExtra("content") as List<DbResourceInfo>
        }
        if (title.isNotEmpty()) {
            binding.toolbar.setPageName(title)
        }
        if (content != null && content!!.isNotEmpty()) {
            content?.let { adapter.updateData(it) }
        } else {
            mViewModel.getDownLoadDbs()
        }
    }

    /**
     * 删除资源后，重新加载父页面的数据
     */
    @BusUtils.Bus(tag = "action_del_downloadInfo")
    fun onDelDownloadInfo() {
        // Only the instance opened without a title reloads here, because titled instances already
        // removed the item from their own list.
        if (title.isEmpty()) {
            mViewModel.getDownLoadDbs()
        }
    }

    override fun subscribeLiveData() {
        // An empty result shows the placeholder view and clears the adapter. Any other result
        // hides the placeholder and replaces the adapter's data.
        observe(mViewModel.findAllResult) {
            if (it.isEmpty()) {
                binding.noDownloadView.visible()
                adapter.clear()
            } else {
                binding.noDownloadView.gone()
                adapter.updateData(it)
            }
        }

        // On a titled page, the deleted record is removed from the adapter only when its list is
        // mutable, and then the bus event tells the untitled page to reload. Without a title, the
        // whole list is reloaded from the database instead.
        observe(mViewModel.deleteResult) {
            if (title.isNotEmpty()) {
                // 从当前列表中移除已删除项
                val dataSet = adapter.dataSet
                if (dataSet is MutableList) {
                    dataSet.remove(it)
                    adapter.notifyDataSetChanged()
                }

                // 通知父页面数据刷新
                BusUtils.post("action_del_downloadInfo")
            } else {
                mViewModel.getDownLoadDbs()
            }
        }
    }
}
