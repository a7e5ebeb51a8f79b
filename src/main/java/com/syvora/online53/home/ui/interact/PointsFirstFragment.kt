/*
 * Shows a store screen with point and bean balance cards, a row of recommended images and a
 * two-column, paged grid of goods. onViewCreated builds the views, the scroll-linked toolbar fade
 * and the toolbar. onResume and pull-to-refresh call refreshData for page 1, and the
 * interactionResp observer rebinds balances, recommendations and the grid, then resets
 * currentPage. Load-more increments currentPage before requesting, moreGoodsRecordsResp appends
 * the records, and loadMoreError undoes the increment. gradeId, subjectId and the login user's
 * semesterId filter both kinds of request, and the grade picker changes the first two before it
 * triggers a refresh.
 */
package com.syvora.online53.home.ui.interact

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.ability.achieverule.AchieveRuleVm
import com.syvora.online53.ability.achieverule.ProtocolReqPage
import com.syvora.online53.databinding.FInteractBinding
import com.syvora.online53.utils.visible
import com.syvora.util.StatusBarUtil
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.onRefreshEnd
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.UserService
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType
import org.json.JSONObject

/**
 * 积分商城
 */
@Deprecated("改版被弃用")
class PointsFirstFragment :
    BaseFragment<PointsVM, FInteractBinding>(FInteractBinding::inflate), ScreenAutoTracker {
    /**
     * Scoped to this fragment; its interactionResp, moreGoodsRecordsResp and loadMoreError streams
     * drive the page, and both request builders below feed it.
     */
    override val mViewModel: PointsVM by viewModels()
    private val achieveRuleVm: AchieveRuleVm by viewModels()
    /**
     * Last goods page requested. For example, after a refresh two load-mores ask for pages 2 and
     * 3; if page 3 fails, the error observer puts this back to 2, so the next load-more asks for 3
     * again.
     */
    private var currentPage = 1
    /**
     * Grade filters start from the login user in initViews, with null read as an empty string, and
     * are replaced by the grade picker callback.
     */
    private var grade = ""
    private var subjectId: String = ""
    /**
     * Assigned in initViews, which runs in onViewCreated before onResume, so refreshData and
     * loadMoreGoods read it only once it is set.
     */
    private lateinit var gradeId: String

    /**
     * Assigned in initViews; the goods observers replace or append to its data set.
     */
    private lateinit var adapter: LiteAdapterEx<GoodsRecords>

    private val routerUrl = "wszs://page//home_tab_interaction"
    /**
     * The same route string serves as the screen URL and as the $screen_name track property.
     */
    override fun getScreenUrl(): String = routerUrl
    override fun getTrackProperties(): JSONObject {
        return JSONObject().apply {
            put("\$screen_name", routerUrl)
        }
    }
    /**
     * Taken from the arguments in initToolBar; it chooses the back icon and whether whiteBack is
     * shown.
     */
    private var isSecondPage = false

    companion object {

        @JvmStatic
        fun newInstance(isFromStore: Boolean? = false) = PointsFirstFragment().apply {
            arguments = Bundle().apply {
                putBoolean("isSecondPage", isFromStore ?: false)
            }
        }
    }

    /**接口*/
    private val userService = AppRouter.getService(UserService::class.java, "/wsUserService")

    /**
     * Re-requests balances and goods on each resume, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        listenNestScrollView()
        initToolBar()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Full-page result: it rebinds every section and replaces the grid contents with page 1.
        observe(this, mViewModel.interactionResp) {
            val resp = it
            onRefreshEnd(binding.refreshLy, 1, it.pointsCommodityPage.pages)
            // 商品数据
            binding.pointsTv.visible()
            binding.gradeTv.visible()
            binding.currentPointTv.text = it.myPointsRespVO.nowPoints
            binding.currentBeanTv.text = it.myStudyBeanRespVO.nowStudyBean

            // These listeners are set again on each response, so the login-gated callbacks always
            // get the latest resp.
            binding.toRechargeTv.onClick {
                userService.runIfLogin(OpenRechargeCallback(this@PointsFirstFragment, resp))
            }
            binding.beansDetailTv.onClick {
                userService.runIfLogin(OpenDetailCallback(this@PointsFirstFragment, resp))
            }

            // A null ad list hides the group. A non-null but empty list shows the group, yet
            // refreshHotRecommend makes no child visible.
            val hotRecommend = it.findAdByPositionRespVo?.advertisingSpacerListRespVo
            if (hotRecommend == null) {
                binding.recommendGroup.gone()
            } else {
                binding.recommendGroup.visible()
                refreshHotRecommend(hotRecommend)
            }
            adapter.updateData(it.pointsCommodityPage.records)

            // The topic link shows only when show is exactly true; a null recommendSearch or a
            // null or false show hides it.
            if (it.recommendSearch?.show != true) binding.toTopicPageTv.gone()
            it.recommendSearch?.let { topic ->
                if (topic.show == true) {
                    binding.toTopicPageTv.visible()
                    binding.toTopicPageTv.text = topic.text
                    binding.toTopicPageTv.onClick {
                        AppRouter.open(requireContext(), topic.router ?: "")
                    }
                }
            }
            // Ensures the next load-more asks for page 2 after any refresh.
            currentPage = 1
        }

        observe(this, mViewModel.moreGoodsRecordsResp) { pageVo ->
            onRefreshEnd(
                binding.refreshLy,
                currentPage,
                pageVo.pages
            )
            val dataSet = adapter.dataSet
            // Records are appended and the grid redrawn only when the adapter's data set is
            // mutable; otherwise the page is dropped.
            if (dataSet is MutableList<GoodsRecords>) {
                dataSet.addAll(pageVo.records)
                adapter.notifyDataSetChanged()
            }
        }
        observe(
            this,
            mViewModel.loadMoreError
        ) {
            // On a load-more failure this stops the footer loading state and steps the page
            // number back, so the next load-more asks for the same page again.
            binding.refreshLy.finishLoadMore()
            currentPage--
        }

        //规则说明
        observe(this, achieveRuleVm.showRuleRecord) { data ->
            data?.let {
                // A dialog appears only for a non-null rule record, and its action does nothing.
                val dialog = NotifyRoleChangeDialog(requireContext(), it, "积分商城说明", actionIntent = {})
                dialog.show()
            }
        }
        // A null or empty rule list does nothing; otherwise an event is traced and the first
        // rule's router is opened.
        observe(this, achieveRuleVm.originalRules) {
            if (!it.isNullOrEmpty()) {
                RealTraceService.traceEvent(
                    TraceKey.APP_EXPLAIN,
                    mapOf("source" to "自然进入")
                )
                // 跳转到规则页面
                AppRouter.open(requireContext(), it[0].router)
            }
        }
    }

    /**
     * Gives each balance card a white bottom half with its four last radii at 10dp and its first
     * four at zero, and a top half loaded from an image rounded on its top corners only.
     */
    private fun initBalanceView() {
        //设置商城底部背景
        binding.beanBottomContainer.background = createShape(
            color = toResColor(R.color.white, requireContext()),
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                dpF(10),
                dpF(10),
                dpF(10),
                dpF(10)
            )
        )
        binding.pointsBottomContainer.background = createShape(
            color = toResColor(R.color.white, requireContext()),
            cornerRadii = floatArrayOf(
                0f,
                0f,
                0f,
                0f,
                dpF(10),
                dpF(10),
                dpF(10),
                dpF(10)
            )
        )
        // 设置背景图圆角
        val cornerTransform =
            RoundedCornersTransformation(dp(10).toInt(), 0, CornerType.TOP)

        // A CustomTarget is used because the bitmap becomes a container background, not an
        // ImageView source; it is center-cropped and then top-rounded by 10dp.
        Glide.with(this).load(R.mipmap.bg_beans)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(CenterCrop(), cornerTransform)
                )
            ).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    binding.beanTopContainer.background = resource
                }

                // Empty, so the background set earlier stays when Glide clears the request.
                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        Glide.with(this).load(R.mipmap.bg_points)
            .apply(
                RequestOptions.bitmapTransform(
                    MultiTransformation(CenterCrop(), cornerTransform)
                )
            ).into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    binding.pointsTopContainer.background = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    private fun initToolBar() {
        // Both this button and readerTv call achieveRule for POINTS_MALL; the reply arrives
        // through the showRuleRecord or originalRules observer.
        binding.toolbar.setRightBtn("说明", R.color.gray3, 13f) {
            achieveRuleVm.achieveRule(ProtocolReqPage.POINTS_MALL)
        }
        binding.toolbar.setPageName("我的账户")
        // The casts require the toolbar to sit in a LinearLayout and topRoot in a
        // ConstraintLayout, or a ClassCastException is thrown; each margin moves the view below
        // the status bar.
        val toolbarLp = binding.toolbar.layoutParams as LinearLayout.LayoutParams
        toolbarLp.setMargins(0, StatusBarUtil.getStatusBarHeight(), 0, 0)

        val topViewLp = binding.topRoot.layoutParams as ConstraintLayout.LayoutParams
        topViewLp.setMargins(0, StatusBarUtil.getStatusBarHeight(), 0, 0)
        // isSecondPage is only valid after this point, and initToolBar runs last in onViewCreated.
        arguments?.let {
            isSecondPage = it.getBoolean("isSecondPage", false)
        }
        if (isSecondPage) {
            binding.whiteBack.visible()
        }
        // Opened as a second page it shows a back icon, otherwise a placeholder drawable; in both
        // cases a click finishes the host activity.
        binding.toolbar.setNavigationBtn(if (isSecondPage) R.mipmap.ic_left_black_back else R.drawable.xml_bg_placeholder) {
            requireActivity().finish()
        }
    }

    private fun initViews() {
        gradeId = userService.loginUser.gradeId ?: ""
        grade = userService.loginUser.grade ?: ""
        // Pull-to-refresh reloads page 1 with the current filters, and load-more asks for the next
        // page.
        binding.refreshLy.setEnableRefresh(true)
        binding.refreshLy.setEnableLoadMore(true)
        binding.refreshLy.setOnRefreshListener {
            refreshData()
        }
        binding.refreshLy.setOnLoadMoreListener {
            loadMoreGoods()
        }
        // 背景渐变
        binding.topContainer.background =
            createShape(
                orientation = GradientDrawable.Orientation.LEFT_RIGHT,
                colors = intArrayOf(
                    toResColor(R.color.c_931e, requireContext()),
                    toResColor(R.color.cor_5d32, requireContext())
                )
            )
        initBalanceView()
        binding.pointsDetailTv.onClick {
            userService.runIfLogin(ShowPointsDetailCallback(this))
        }
        binding.readerTv.onClick {
            achieveRuleVm.achieveRule(ProtocolReqPage.POINTS_MALL)
        }
        binding.getPointsTv.onClick {
            userService.runIfLogin(TaskCenterCallback(this))
        }

        binding.gradeTv.text = userService.loginUser.grade

        // The picker gets the current filters; its callback stores the new grade id, subject and
        // label, ignores the fourth value and reloads page 1.
        binding.gradeTv.onClick {
            StoreGradeSelectFragment.newInstance(
                gradeId,
                subjectId,
                grade
            ) { id, subject, g, _ ->
                gradeId = id
                subjectId = subject
                grade = g
                binding.gradeTv.text = grade
                refreshData()
            }.show(childFragmentManager, "StoreGradeSelectFragment")
        }

        // 积分商品
        adapter = buildAdapterEx(requireContext()) {
            // Binds each goods cell: a white card with 8dp corners, a cover rounded on top, a unit
            // icon, and a struck-through original price for favorableMode 1 only.
            register(R.layout.item_points_store) { holder, item, _ ->
                holder.itemView.background = createShape(
                    color = toResColor(R.color.white, requireContext()),
                    cornerRadius = dpF(8)
                )
                with(holder) {
                    doAction<ImageView>(R.id.goodsCoverImg) {
                        Glide.with(this@PointsFirstFragment)
                            .load(item.pic)
                            .apply(
                                RequestOptions.bitmapTransform(
                                    MultiTransformation(
                                        CenterCrop(),
                                        RoundedCornersTransformation(
                                            dp(8).toInt(),
                                            0,
                                            CornerType.TOP
                                        )
                                    )
                                )
                            )
                            .placeholder(R.mipmap.bg_ws_placeholder)
                            .error(R.mipmap.bg_ws_placeholder)
                            .into(it)
                    }.doAction<ImageView>(R.id.iconImg) {
                        // Bean items get the bean icon; every other unit, null included, gets the
                        // points icon.
                        it.setImageResource(if (item.unitStr == "学豆") R.mipmap.ic_small_beans else R.mipmap.ic_howmany_points)
                    }.doAction<TextView>(R.id.originalPrice) {
                        if (item.favorableMode == 1) {
                            it.visible()
                            // Assigning flags replaces all paint flags with strike-through and
                            // anti-alias. With linePrice 100 and a null unitStr the text is "100".
                            it.paint.flags =
                                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                            it.text = item.linePrice.toString() + (item.unitStr ?: "")
                        } else it.gone()
                    }.setText(R.id.goodsNameTv, item.description)
                        .setText(R.id.pointsCostTv, item.pointsPrice)
                        .setText(R.id.unitTv, item.unitStr ?: "")
                }
            }
            // 去积商详情
            itemClickListener { default, item ->
                val url = item.router + "&lastPage=商城"

                // The suffix is concatenated straight onto item.router, so the router string
                // decides how it is read as part of the link.
                AppRouter.open(requireContext(), url)
            }
        }

        // Two columns, with GridDecoration adding the spacing between cells.
        binding.pointsStoreRv.layoutManager = GridLayoutManager(context, 2)
        val gridDecoration = GridDecoration(context, 0, 15f, 14f)
        gridDecoration.skipDraw = false
        binding.pointsStoreRv.addItemDecoration(gridDecoration)
        binding.pointsStoreRv.adapter = adapter
    }

    private fun listenNestScrollView() {
        binding.nestedSv.setCompatOnScrollChangeListener { _, scrollY, _, _ ->
            val alpha = scrollY.toFloat() / (binding.pointsContainer.top)
            binding.toolbarContainer.alpha = alpha
        }
    }

    private fun loadMoreGoods() {
        // Incremented before the request so the call names the new page; loadMoreError decrements
        // it if the call fails.
        currentPage++
        val semesterId = userService.loginUser.semesterId
        mViewModel.loadMoreGoods(LoadMoreReq(currentPage, gradeId, semesterId, subjectId))
    }

    private fun refreshData() {
        val semesterId = userService.loginUser.semesterId
        // Always page 1, so the interactionResp observer can replace the grid and reset
        // currentPage.
        mViewModel.interaction(InteractionReq(gradeId, semesterId, subjectId, 1))
    }

    /**
     * Matches the i-th recommendation to the i-th child of recommendContainer.
     */
    private fun refreshHotRecommend(goodsList: List<GoodsRecommend>) {
        for (i in goodsList.indices) {
            // A missing child or one that is not an ImageView is skipped. Children past the list's
            // end keep their earlier visibility.
            val child: View? = binding.recommendContainer.getChildAt(i)
            if (child is ImageView) {
                child.visible()
                loadImage(child, goodsList[i].imgUrl)
                // The listener gets the index and the whole list, so each image knows which
                // recommendation it stands for.
                child.throttleClick(block = HotRecommendClickListener(i, goodsList, this))
            }
        }
    }
}
