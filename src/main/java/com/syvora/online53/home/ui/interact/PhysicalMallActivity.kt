/*
 * Shows a paged two-column grid of goods loaded through PhysicalMallVm, with pull-to-refresh and
 * load-more. initPage reads the user's grade values, builds the views and adapter, then asks for
 * page 1. refreshData and loadMoreGoods both send a LoadMoreReq built from currentPage and the
 * filter fields. The observer in subscribeLiveData reads currentPage again to decide whether a
 * result replaces the list or is appended. So currentPage must be set before each request and is
 * stepped back when a load fails.
 */
package com.syvora.online53.home.ui.interact

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.ActivityPhysicalMallBinding
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.onRefreshEnd
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import router.Route
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * 积分商城
 */
@Route(path = "/physical_mall")
class PhysicalMallActivity :
    BaseAppActivity<PhysicalMallVm, ActivityPhysicalMallBinding>(ActivityPhysicalMallBinding::inflate) {
    /**
     * Scoped to this activity through the viewModels() delegate, so it keeps its LiveData while
     * the activity lives.
     */
    override val mViewModel: PhysicalMallVm by viewModels()
    /**
     * Looked up by path from AppRouter. loginUser is read in initPage for the grade values and on
     * every request for semesterId.
     */
    private val userService: UserService =
        AppRouter.getService(UserService::class.java, "/wsUserService")
    /**
     * Filled from loginUser in initPage. A null value becomes an empty string, so requests never
     * carry null here.
     */
    private var gradeId = ""//年级code
    private var grade = ""
    private var subjectId = ""//学科 code
    /**
     * 1-based page index shared by requests and responses. Refresh sets it to 1, load-more raises
     * it before asking, and a load error lowers it again.
     */
    private var currentPage = 1
    /**
     * Assigned in initView, which initPage runs before the first request, so the first result
     * finds the adapter ready.
     */
    private lateinit var adapter: LiteAdapterEx<GoodsRecords>


    private fun initView() {
        StatusBarUtil.transparentStatusBar(this)
        StatusBarUtil.setLightMode(this, true)
        binding.apply {
            // The status bar is made transparent above, so this holder view takes its height to
            // keep the content below it.
            sStatusBarHolder.layoutParams =
                (sStatusBarHolder.layoutParams as ViewGroup.LayoutParams).apply {
                    height = StatusBarUtil.getStatusBarHeight()
                }
            toolbar.setNavigationIcon(R.mipmap.ic_left_black_back)
            toolbar.setNavigationOnClickListener {
                finish()
            }
            // Pull-down reloads from page 1. Pull-up asks for the next page.
            refreshLy.setEnableRefresh(true)
            refreshLy.setEnableLoadMore(true)
            refreshLy.setOnRefreshListener { refreshData() }
            refreshLy.setOnLoadMoreListener { loadMoreGoods() }

        }
        // Both layouts are registered for the same GoodsRecords type. The order of registration
        // gives the index that injectorFinder returns.
        adapter = buildAdapterEx {
            register<GoodsRecords>(R.layout.item_points_store) { holder, item, _ ->
                holder.itemView.background = createShape(R.color.white.toResColor(this@PhysicalMallActivity), dpF(8))
                // Center-cropped and rounded by 8dp only on the top corners. The same placeholder
                // shows while loading and on error.
                holder.doAction<ImageView>(R.id.goodsCoverImg) {
                    Glide.with(this@PhysicalMallActivity).load(item.pic)
                        .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(),
                            RoundedCornersTransformation(dp(8).toInt(),
                                0,
                                RoundedCornersTransformation.CornerType.TOP)

                        )))
                        .placeholder(R.mipmap.bg_ws_placeholder)
                        .error(R.mipmap.bg_ws_placeholder)
                        .into(it)
                }
                    .doAction<ImageView>(R.id.iconImg) {
                        // buyType 3 always shows the currency icon. Otherwise the unit "学豆" picks
                        // the beans icon, and any other unit, null included, picks the points
                        // icon.
                        if (item.buyType == 3) it.setImageResource(R.mipmap.icon_currency_smbol)
                        else it.setImageResource(if (item.unitStr == "学豆") R.mipmap.ic_small_beans else R.mipmap.ic_howmany_points)
                    }
                    .doAction<TextView>(R.id.originalPrice) { it.text = item.saleVolume ?: "" }
                    .setText(R.id.goodsNameTv, item.description)
                    .setText(R.id.pointsCostTv, item.pointsPrice)
                    .setText(R.id.unitTv, item.unitStr ?: "")
            }
            // Layout used for position 0. Its cover is rounded on all corners, unlike the grid
            // items.
            register<GoodsRecords>(R.layout.item_store_to_topic){ holder, item, _ ->
                holder.itemView.background = createShape(R.color.white.toResColor(this@PhysicalMallActivity), dpF(8))
                holder.doAction<ImageView>(R.id.coverImg) {
                    Glide.with(this@PhysicalMallActivity).load(item.pic)
                        .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(),RoundedCornersTransformation(dp(8).toInt(),0))))
                        .placeholder(R.mipmap.bg_ws_placeholder)
                        .error(R.mipmap.bg_ws_placeholder)
                        .into(it)
                }
            }
            // index of the registered layout: the first item uses item_store_to_topic
            injectorFinder { _, position, _ ->
                (if (position==0)   1 else 0)
            }
            // Appends a lastPage parameter to the item's router string before opening it.
            itemClickListener { _, item ->
                 AppRouter.open(this@PhysicalMallActivity,item.router+"&lastPage=商城");
            }
        }
        // Two columns. GridDecoration gets spacing values and also draws.
        binding.pointsStoreRv.layoutManager = GridLayoutManager(this, 2)
        binding.pointsStoreRv.addItemDecoration(
            GridDecoration(this, 0, 15f, 14f).apply {
                setSkipDraw(false)
            }
        )
        binding.pointsStoreRv.adapter = adapter
    }
    /**
     * The page is raised before the request. If that page fails, the error observer lowers it
     * again.
     */
    private fun loadMoreGoods(){
        currentPage += 1
        mViewModel.loadPhysicalGoods(
            LoadMoreReq(
                currentPage,
                gradeId,
                userService.loginUser.semesterId,
                subjectId
            )
        )
    }
    /**
     * Resetting to 1 makes the observer replace the list instead of appending to it.
     */
    private fun refreshData() {
        currentPage = 1
        mViewModel.loadPhysicalGoods(
            LoadMoreReq(
                currentPage,
                gradeId,
                userService.loginUser.semesterId,
                subjectId
            )
        )
    }
    /**
     * The grade values must be read before refreshData, because the first request uses gradeId.
     */
    override fun initPage() {
        gradeId = userService.loginUser.gradeId ?: ""
        grade = userService.loginUser.grade ?: ""
        initView()
        refreshData()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.loadPhysicalGoods) {
            binding.run {
                // Passes the current page and the response's total page count so the refresh
                // layout can end its state.
                onRefreshEnd(binding.refreshLy, currentPage, it.pages)
                // Page 1 clears the adapter before filling it, so old items don't stay after a
                // refresh.
                if (currentPage == 1) {
                    adapter.clear()
                    adapter.updateData(it.records)
                    // An empty first page turns the background white and shows the empty view.
                    // Otherwise the view is hidden and the cor_f7 colour is used.
                    if (it.records.isEmpty()) {
                        binding.refreshLy.setBackgroundColor(R.color.white.toResColor(this@PhysicalMallActivity))
                        emptyView.visible()
                    } else {
                        emptyView.gone()
                        binding.refreshLy.setBackgroundColor(R.color.cor_f7.toResColor(this@PhysicalMallActivity))
                    }
                } else {
                    // Later pages are appended after the items already shown.
                    adapter.addAll(it.records)
                }
            }
        }
        observe(mViewModel.loadMoreError) {
            // A failed later page steps the page number back, so the next load-more asks for the
            // same page again; the refresh or load-more state ends.
            if (currentPage > 1) currentPage--
            binding.refreshLy.finishRefresh()
            // Both are finished because the failed load may have come from either refresh or
            // load-more.
            binding.refreshLy.finishLoadMore()
        }
    }

}
