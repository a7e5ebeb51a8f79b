/*
 * Shows a paged two-column grid of store goods, filtered by grade and subject, with
 * pull-to-refresh and load-more. The grade comes from the logged-in user at start. Later the grade
 * and subject come from a selection dialog, and each change reloads from page 1. Refresh and
 * load-more both send the view model a LoadMoreReq built from currentPage and the current filters.
 * A single observer of moreGoodsRecordsResp reads currentPage to decide whether a response
 * replaces or extends the list. initView must run before any response arrives, because the adapter
 * is lateinit.
 */
package com.syvora.online53.home.ui.interact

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
import com.syvora.online53.databinding.ActivityInteractBinding
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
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

@Route(path = "/interact_index")
class InteractActivity : BaseAppActivity<PointsVM, ActivityInteractBinding>(
    ActivityInteractBinding::inflate
) {

    override val mViewModel: PointsVM by viewModels()
    private lateinit var adapter: LiteAdapterEx<GoodsRecords>
    /**
     * Fetched once through the router, but loginUser is read again on every request, so semesterId
     * always comes from the current user.
     */
    private val userService: UserService = AppRouter.getService(UserService::class.java, "/wsUserService")

    private var gradeId = ""
    private var grade = ""
    private var subjectId = ""
    /**
     * Pages start at 1. The request builders and the observer share this counter, so each response
     * is judged against the page most recently requested.
     */
    private var currentPage = 1

    private fun initView() {
        // A null grade or gradeId becomes an empty string.
        gradeId = userService.loginUser.gradeId ?: ""
        grade = userService.loginUser.grade ?: ""
        binding.toolbar.setNavigationIcon(R.mipmap.ic_left_black_back)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.gradeTV.text = grade
        binding.gradeLayout.onClick {
            // The dialog starts from the current filter. Its callback writes back all three
            // values, updates both labels and reloads from page 1.
            val fragment = StoreGradeSelectFragment.newInstance(
                gradeId, subjectId, grade
            ) { _gradeId: String, _subjectId: String, _grade: String, _subjectName: String ->
                gradeId = _gradeId
                subjectId = _subjectId
                grade = _grade
                binding.gradeTV.text = grade
                binding.subjectTv.text = _subjectName
                refreshData()
            }
            fragment.show(supportFragmentManager, "StoreGradeSelectFragment")
        }
        binding.refreshLy.setEnableRefresh(true)
        binding.refreshLy.setEnableLoadMore(true)
        binding.refreshLy.setOnRefreshListener {
            refreshData()
        }
        binding.refreshLy.setOnLoadMoreListener {
            loadMoreGoods()
        }
        adapter = buildAdapterEx(this) {
            // Each cell gets a white background with 8 dp corners, drawn from code rather than
            // from the layout.
            register(R.layout.item_points_store) { holder, data, position ->
                holder.itemView.background = createShape(
                    R.color.white.toResColor(this@InteractActivity),
                    this@InteractActivity.dpF(8)
                )
                holder.doAction<ImageView>(R.id.goodsCoverImg) {
                    // The image is center-cropped and then rounded on its top corners only, by 8
                    // dp. The same placeholder covers both loading and failure.
                    Glide.with(this@InteractActivity)
                        .load(data.pic)
                        .apply(
                            RequestOptions.bitmapTransform(
                                MultiTransformation(
                                    CenterCrop(),
                                    RoundedCornersTransformation(
                                        dp(8).toInt(), 0, RoundedCornersTransformation.CornerType.TOP
                                    )
                                )
                            )
                        )
                        .placeholder(
                            R.mipmap.bg_ws_placeholder
                        )
                        .error(R.mipmap.bg_ws_placeholder)
                        .into(it)
                }.doAction<ImageView>(R.id.iconImg) {
                    // Only an exact match on this literal picks the beans icon. Any other unit,
                    // including null, gets the points icon.
                    it.setImageResource(
                        if (data.unitStr == "学豆") R.mipmap.ic_small_beans
                        else R.mipmap.ic_howmany_points
                    )
                }
                    .doAction<TextView>(R.id.originalPrice) {
                    }
                    .setText(R.id.goodsNameTv, data.description)
                    .setText(R.id.pointsCostTv, data.pointsPrice)
                    .setText(R.id.unitTv, data.unitStr ?: "")
            }
            // The suffix begins with "&", so it is appended to item.router exactly as given.
            itemClickListener { pos, item ->
                AppRouter.open(this@InteractActivity, item.router + "&lastPage=商城")
            }
        }
        // Two columns per row.
        binding.pointsStoreRv.layoutManager = GridLayoutManager(this, 2)
        binding.pointsStoreRv.addItemDecoration(
            GridDecoration(this, 0, 15F, 14F).apply {
                // Skip-draw is turned off on the divider decoration.
                setSkipDraw(false)
            }
        )
        binding.pointsStoreRv.adapter = adapter
    }

    private fun loadMoreGoods() {
        // The page number is advanced before the request is built, so the observer treats the
        // reply as a later page.
        currentPage++
        mViewModel.loadMoreGoods(
            LoadMoreReq(
                currentPage, gradeId,
                userService.loginUser.semesterId, subjectId
            )
        )
    }


    private fun refreshData() {
        // Resetting to 1 makes the observer clear the list and redraw the empty state.
        currentPage = 1
        mViewModel.loadMoreGoods(
            LoadMoreReq(
                currentPage, gradeId,
                userService.loginUser.semesterId, subjectId
            )
        )
    }

    override fun initPage() {
        initView()
        refreshData()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.moreGoodsRecordsResp) {
            // Called before the list changes, with the page just requested and the total page
            // count in the response.
            onRefreshEnd(binding.refreshLy, currentPage, it.pages)
            // Page 1 replaces the whole list. An empty result shows the empty view on a white
            // background, and any records switch to the grey background.
            if (currentPage == 1) {
                adapter.clear()
                adapter.updateData(it.records)
                if (it.records.isEmpty()) {
                    binding.refreshLy.setBackgroundColor(R.color.white.toResColor(this@InteractActivity))
                    binding.emptyView.visible()
                } else {
                    binding.emptyView.gone()
                    binding.refreshLy.setBackgroundColor(R.color.cor_f7.toResColor(this@InteractActivity))
                }
            } else {
                // Later pages append and leave the empty view and background as they are.
                adapter.addAll(it.records)
            }
            // An empty first page hides the recommend link. Otherwise the link is shown only when
            // recommendSearch.show is true, and a first page without it hides the link again.
            if (currentPage == 1 && it.records.isEmpty()) {
                binding.toTopicPageTv.gone()
            } else {
                if (currentPage == 1 && it.recommendSearch?.show != true) {
                    binding.toTopicPageTv.gone()
                }
                it.recommendSearch?.let { res ->
                    if (res.show == true) {
                        binding.toTopicPageTv.visible()
                        binding.toTopicPageTv.text = res.text
                        // The listener is set again each time the link is shown, so a click opens
                        // the router of the latest response. A null router opens an empty path.
                        binding.toTopicPageTv.onClick {
                            AppRouter.open(this@InteractActivity, res.router ?: "")
                        }
                    }
                }
            }
        }
    }
}
