/*
 * Shows a paged history list with pull-to-refresh, load-more, and a manage mode for multi-select
 * deletion. initPage wires the toolbar, check-all row, list and delete button, then asks the view
 * model for the first page. subscribeLiveData turns view-model results into adapter updates.
 * Selection state lives in the adapter, which reports the checked count back so the activity can
 * sync the check-all box and the delete button.
 */
package com.evvitec.wszs.learning.module.course.ui

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.syvora.liteadapter.loadmore.DefaultLoadMoreFooter
import com.blankj.utilcode.util.ScreenUtils
import com.evvitec.foundation.config.ErrorHandlerKt.getIgnoreErrorHandler
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.CommonDialog
import com.evvitec.wszs.learning.R
import com.evvitec.wszs.learning.databinding.ADataCollectHistoryBinding
import com.evvitec.wszs.learning.module.course.entity.DataHistoryItem
import com.evvitec.wszs.learning.module.course.ui.adapter.DataCollectHistoryAdapter
import com.evvitec.wszs.learning.module.course.viewmodel.DataCollectHistoryViewModel
import router.Route
import kotlin.properties.Delegates

@Route(path = "/diagnosis_history")
class DataCollectHistoryActivity : BaseAppActivity<DataCollectHistoryViewModel,
        ADataCollectHistoryBinding>(ADataCollectHistoryBinding::inflate) {

    override val mViewModel: DataCollectHistoryViewModel by viewModels()
    /**
     * Delegates.notNull throws IllegalStateException if this is read before initPage assigns it,
     * so the observers depend on that assignment having happened.
     */
    private var adapter: DataCollectHistoryAdapter by Delegates.notNull()
    private var deleteDialog: CommonDialog? = null
    private val deleteList: MutableList<DataHistoryItem> = mutableListOf()


    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // On a failed request, stops both the refresh spinner and the load-more footer so neither
        // keeps spinning.
        observe(mViewModel.getRequestError()) {
            binding.refreshLayout.isRefreshing = false
            adapter.loadMoreCompleted()
        }
        // A full reload leaves manage mode and clears the check-all and delete state. The manage
        // button only shows when the list has items.
        observe(mViewModel.historyData) {
            binding.refreshLayout.isRefreshing = false
            binding.cbCheckAll.isChecked = false
            binding.btnDelete.isEnabled = false
            showHideManageLayout(false)
            binding.toolbar.setRightBtnVisible(!it.isNullOrEmpty())
            adapter.replaceData(it!!)
            adapter.loadMoreCompleted()
        }
        observe(mViewModel.loadMoreData) {
            adapter.loadMoreCompleted()
            adapter.addAllData(it!!)
        }
        // The footer then shows the no-more text set on it in initPage.
        observe(mViewModel.getNoMore()) {
            adapter.noMore()
        }
    }


    override fun initPage() {
        binding.toolbar.setRightBtn("管理", R.color.c_2c) {
            // Toggles from the current visibility, so each tap flips manage mode and the adapter's
            // checkboxes together.
            val checkVisible = binding.llManage.visibility != View.VISIBLE
            showHideManageLayout(checkVisible)
            adapter.showHideCheckbox(checkVisible)
        }
        binding.refreshLayout.setOnRefreshListener {
            mViewModel.refresh()
        }

        binding.flCheckAll.run {
            throttleClick {
                // Reads the state before flipping it: if it was checked, the tap clears every
                // selection, otherwise it selects all.
                val checked = binding.cbCheckAll.isChecked
                binding.cbCheckAll.isChecked = !checked
                if (checked) {
                    adapter.unSelectAll()
                } else {
                    adapter.selectAll()
                }
            }
        }

        //----计算出数字卡片大小
        binding.rvOut.run {
            val seWidth = dp(110) //按钮区+边距+数字部分
            val seRowItemCount = 3
            val nBottom = dp(10) //底部+顶部间距

            //用宽算出两边间隙，在加上底部留白距离
            val nRowH: Int = ((ScreenUtils.getScreenWidth() - seWidth) / seRowItemCount + nBottom).toInt()

            layoutManager = LinearLayoutManager(this@DataCollectHistoryActivity)

            this@DataCollectHistoryActivity.adapter = DataCollectHistoryAdapter(
                this@DataCollectHistoryActivity,
                nRowH
            ) { checkCount -> //checkCount选中数量
                binding.btnDelete.isEnabled = checkCount > 0
                // The box counts as checked only when every loaded item is selected.
                binding.cbCheckAll.isChecked =
                    checkCount == this@DataCollectHistoryActivity.adapter.dataSet.size
            }
            val noMoreLoadMoreFoot = DefaultLoadMoreFooter(context)
            noMoreLoadMoreFoot.str_no_more = "只显示最近三个月的拍照信息"
            try {
                // Reaches the footer's private mText field and calls setTextSize and setTextColor
                // on it by name. Any lookup or invoke failure goes to the ignore handler, leaving
                // the footer's default style.
                val mTextField = DefaultLoadMoreFooter::class.java.getDeclaredField("mText")
                mTextField.isAccessible = true
                val setTextSizeMethod =
                    mTextField.type.getMethod("setTextSize", Float::class.javaPrimitiveType)
                setTextSizeMethod.invoke(mTextField[noMoreLoadMoreFoot], 16f)
                val setTextColorMethod =
                    mTextField.type.getMethod("setTextColor", Int::class.javaPrimitiveType)
                setTextColorMethod.invoke(
                    mTextField[noMoreLoadMoreFoot],
                    R.color.c_70.toResColor(this@DataCollectHistoryActivity)
                )
            } catch (x: Exception) {
                getIgnoreErrorHandler()(x)
            }
            // Reaching the end of the list asks the view model for the next page, which arrives
            // through loadMoreData or getNoMore.
            this@DataCollectHistoryActivity.adapter.enableLoadMore(noMoreLoadMoreFoot) {
                mViewModel.loadMore()
            }
            // Inside run, the bare adapter is the RecyclerView's, so this attaches the activity's
            // adapter to the list.
            adapter = this@DataCollectHistoryActivity.adapter

        }

        binding.btnDelete.run {
            throttleClick {
                showDeleteDataDialog()
            }
        }
        mViewModel.refresh()
    }

    private fun showDeleteDataDialog() {
        // The dialog is built once and reused. Its delete action reads the adapter's selection
        // when clicked, not when the dialog was created.
        if (deleteDialog == null) {
            deleteDialog =
                CommonDialog(this).setMessage("确定要删除选中的信息记录").setNegativeButton("取消")
                    .setPositiveButton("删除") {
                        deleteList.clear()
                        val dataSet = adapter.dataSet
                        val selected = dataSet.filter { it.isSelected }
                        deleteList.addAll(selected)
                        val result = selected.map { it.id }
                        // Only the ids of the selected items are sent for deletion.
                        mViewModel.deleteDataHistory(result)
                    }
        }
        deleteDialog?.show()
    }


    private fun showHideManageLayout(show: Boolean) {
        if (show) {
            binding.toolbar.setRightBtnText("取消")
            binding.llManage.visibility = View.VISIBLE
        } else {
            binding.toolbar.setRightBtnText("管理")
            binding.llManage.visibility = View.GONE
        }
    }
}
