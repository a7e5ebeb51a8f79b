/*
 * Shows a paged list of messages with pull-to-refresh and load-more, fed by MessageViewModel.
 * initPage wires refresh to resetPage and load-more to plusPage, builds the adapter in initRv,
 * then starts the first load or shows the offline state. subscribeLiveData takes each page: page 1
 * replaces the list, later pages append. It also applies read results to the loaded items and sets
 * backRefresh, which onStop turns into a bus event. Because adapter is lateinit, initRv must run
 * before refreshTopViewRightBtn or any observer touches it.
 */
package com.milavik.wshelper.user.mine.message

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.bus.BusUtils
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.blankj.utilcode.util.NetworkUtils
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.foundation.widget.state.DefaultLayoutManager
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.wshelper.router.AppRouter
import com.milavik.wshelper.user.R
import com.milavik.wshelper.user.databinding.MineMessageCenterActivityBinding
import com.milavik.wshelper.user.entity.MessageItemVO
import router.Route

@Route(path = "/messageCenter")
class MessageCenterActivity : BaseAppActivity<MessageViewModel, MineMessageCenterActivityBinding>(MineMessageCenterActivityBinding::inflate) {

    /**
     * Assigned only in initRv; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: LiteAdapterEx<MessageItemVO>
    /**
     * Set true when a read result arrives and never cleared here, so it stays true for the rest of
     * the activity's life.
     */
    var backRefresh: Boolean = false
    override val mViewModel: MessageViewModel by viewModels()
    var currentPage: Int = 1

    /**
     * Built on first access with no locking, so it must only be touched from the main thread.
     */
    private val stateLayoutManager: DefaultLayoutManager by lazy(LazyThreadSafetyMode.NONE) {
        val builder = DefaultLayoutManager.Builder()
        builder.setEmpty("暂无消息", R.mipmap.message_no_data_image)
        builder.setError("暂无网络", R.mipmap.message_no_network_image)
        builder.build()
    }

    /**
     * 刷新topbar的右侧按钮
     */
    private fun refreshTopViewRightBtn() {
        // The label is the same in both cases; only the colour changes, gray3 while any loaded
        // item is unread and grayC once none are.
        val firstUnRead = adapter.dataSet.firstOrNull { !it.markRead }
        if (firstUnRead != null) {
            binding.toolbar.setRightBtn("全部已读", R.color.gray3)
        } else {
            binding.toolbar.setRightBtn("全部已读", R.color.grayC)
        }
        // The handler is replaced on every call and filters the data set at click time. If nothing
        // is unread, no request is sent.
        binding.toolbar.setRightBtnClick {
            val filter = adapter.dataSet.filter { !it.markRead }
            if (filter.isNotEmpty()) {
                val idList = filter.map { it.id }
                mViewModel.readMsg(idList)
            }
        }
        // The background is white when the list is empty and cor_f7 when it has items.
        binding.parent.setBackgroundColor(resources.getColor(if (adapter.dataSet.isEmpty()) R.color.white else R.color.cor_f7))

    }

    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)
        binding.smartRefreshLayout.setOnLoadMoreListener {
            mViewModel.plusPage()
        }
        binding.slStatus.setStateManager(stateLayoutManager)
        binding.smartRefreshLayout.setOnRefreshListener {
            mViewModel.resetPage()
        }
        binding.smartRefreshLayout.setEnableRefresh(true)
        binding.smartRefreshLayout.setEnableLoadMore(true)
        initRv()
        // When offline at start, no request is made and the error state shows; a later
        // pull-to-refresh still calls resetPage.
        if (NetworkUtils.isConnected()) {
            mViewModel.resetPage()
        } else {
            binding.slStatus.showError()
        }

    }

    fun initRv() {
        val footView = LayoutInflater.from(this).inflate(R.layout.view_message_footer, null)
        adapter = buildAdapterEx(this) {
            register(R.layout.message_small_image_item) { holder, item, position ->
                holder.setText(R.id.small_title_tv, item.title.toString())
                    .setText(R.id.small_content_tv, item.description.toString())
                    .setText(R.id.small_time_tv, item.pushDateStr.toString())
                    .doAction<ConstraintLayout>(R.id.small_item_layout) { layout ->
                        layout.background = createShape(Color.WHITE, this@MessageCenterActivity.dpF(10))
                    }
                    .doAction<View>(R.id.small_red_point) {
                        // The red dot is visible only while the item is unread.
                        it.setVisible(!item.markRead)
                    }
            }
            // An unread item is not marked locally here; its dot clears only when readMsgIds
            // emits. track runs on every click, read or not.
            itemClickListener { position, item ->
                AppRouter.open(this@MessageCenterActivity, item.router)
                if (!item.markRead) {
                    mViewModel.readMsg(mutableListOf(item.id))
                }
                mViewModel.track(item.title)
            }
            addFooter(footView, false)
        }

        binding.messageRecyclerView.layoutManager =
            LinearLayoutManager(this@MessageCenterActivity, RecyclerView.VERTICAL, false)

        // Adds an 8dp gap between rows, drawn in cor_f7 to match the list background.
        binding.messageRecyclerView.addItemDecoration(
            RecycleViewDivider(
                this,
                0,
                8.dp().toInt(),
                R.color.cor_f7.toResColor(this)
            )
        )

        binding.messageRecyclerView.adapter = adapter


    }


    override fun onStop() {
        super.onStop()
        //有消息被标为已读时 退出当前页面发送通知
        if (backRefresh) {
            // Since backRefresh is never reset, every stop after the first read posts again,
            // including when an opened item's page covers this one.
            BusUtils.post("action_exit_message_center_page")
        }

    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.messageList) { vo ->
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
            // The page number comes from the view model, not the activity's own currentPage field.
            val currentPage = mViewModel.currentPage()
            if (currentPage == 1) {
                // On page 1, an empty result clears the list and shows the empty state.
                if (vo.records.isNotEmpty()) {
                    adapter.clear()
                    adapter.addAll(vo.records)
                    binding.slStatus.showContent()
                } else {
                    adapter.clear()
                    binding.slStatus.showEmpty()
                }
            } else {
                // An empty later page, for example page 3 with 0 records, leaves the list
                // unchanged.
                if (vo.records.isNotEmpty()) {
                    adapter.addAll(vo.records)
                }
            }
            refreshTopViewRightBtn()
        }

        // A load that posts no list still ends the refresh or load-more indicator.
        observe(mViewModel.requestError) {
            binding.smartRefreshLayout.finishLoadMore()
            binding.smartRefreshLayout.finishRefresh()
        }

        //把返回的消息标为已读 刷新列表 刷新标志位改变
        observe(mViewModel.readMsgIds) { ids ->
            adapter.dataSet.forEach {
                // Ids that match no loaded item are ignored.
                if (ids.contains(it.id)) {
                    it.markRead = true
                }
            }
            backRefresh = true
            refreshTopViewRightBtn()
            // A full rebind is needed because markRead is changed in place on the existing items,
            // so the adapter sees no insert or remove.
            adapter.notifyDataSetChanged()

        }
    }


}
