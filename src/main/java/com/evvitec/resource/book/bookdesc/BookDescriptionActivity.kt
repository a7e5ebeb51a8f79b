/*
 * Shows one book's detail page. It reads the book id and tracking fields from the launching intent
 * and asks the view model for book info and the newest activity. Each book response then fills the
 * header, tools, resources, topics and comment sections. Pull-to-refresh reloads everything, and
 * load-more pages through comments unless the response hides them. Scroll position switches the
 * toolbar between a transparent style and a white style. Share clicks store a random tag that a
 * bus event must echo back before a use-book trace is sent.
 */
package com.evvitec.resource.book.bookdesc

import android.widget.LinearLayout
import androidx.activity.viewModels
import com.syvora.bus.BusUtils
import com.syvora.util.StatusBarUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.evvitec.foundation.binding.loadImage
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.showView
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.toResDrawable
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.helper53.widget.trace.UnifyEventTracer
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ABookDescriptionBinding
import com.evvitec.resource.trace.ReadResourceType
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.resource.view.hotcomment.CommentLoadListener
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.AutoShareService
import com.evvitec.wshelper.router.service.SensorsDataService
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.task.floatview.FestivityFloatView
import com.evvitec.wshelper.router.task.floatview.NewestActVm
import router.ServiceRouter
import router.Route
import org.json.JSONArray

@SensorsDataIgnoreTrackAppViewScreen
@Route(path = "/book53_book_introduction")
class BookDescriptionActivity : BaseAppActivity<BookDescVm, ABookDescriptionBinding>(ABookDescriptionBinding::inflate) {

    override val mViewModel: BookDescVm by viewModels()
    /**
     * Built by a plain constructor call rather than viewModels(), so each activity instance
     * creates its own copy.
     */
    private val newestActVm by lazy { NewestActVm() }

    private val autoShareService by lazy {
        // Resolved lazily, so the lookup and cast happen on the first download click.
        ServiceRouter.getService(AutoShareService::class.java, "/wsAutoShareService") as AutoShareService
    }
    private val trackService by lazy { AppRouter.getService(SensorsDataService::class.java, "/wsSensorsService") }

    /**
     * Assigned in initPage; any read before that throws, and initCommentView depends on it already
     * being set.
     */
    private lateinit var bookId: String
    /**
     * Records which toolbar style is applied: true means the white, scrolled style.
     */
    private var hasScrolled = false
    /**
     * Filled from each book response, so taps before the first response pass an empty string to
     * the router.
     */
    private var intentToBookCatalogueRouter = ""
    private var shareRouter = ""
    private var readResourceType = ""
    private var readResourceSource = ""
    /**
     * The latest response, null until the first one arrives; load-more and both trace methods
     * check it.
     */
    private var bookInfoResp: BookInfoResp? = null
    private var catalogueNumber: String? = null
    private var qrCodeType: String = ""
    private var qrCodeName: String = ""

    private val userService by lazy { AppRouter.getService(UserService::class.java, "/wsUserService") }

    /**
     * Intent extras are read before the init helpers run because initCommentView passes bookId on.
     * refreshAll is called last, after every listener is attached.
     */
    override fun initPage() {
        StatusBarUtil.setStatusBarMode(this, true)
        StatusBarUtil.transparentStatusBar(this)
        BusAutoRegister.initWith(this)
        // A missing extra becomes an empty string, which is still sent in the book request.
        bookId = intent.getStringExtra("bookId") ?: ""
        readResourceType = intent.getStringExtra("readResourceType") ?: ""
        readResourceSource = intent.getStringExtra("readResourceSource") ?: ""
        qrCodeType = intent.getStringExtra("qrCodeType") ?: ""
        qrCodeName = intent.getStringExtra("qrCodeName") ?: ""
        catalogueNumber = intent.getStringExtra("catalogueNumber")

        // 跳转目录
        binding.bookDescContainer.onClick { AppRouter.open(this, intentToBookCatalogueRouter) }
        // 分享
        binding.toolbar.showFirstImage(R.mipmap.ic_white_share) {
            // The random tag marks this share attempt, and shareClicked only traces when the bus
            // echoes the same value. For example, shareRouter "x?a=1" opens
            // "x?a=1&currentShareNumber=0.42", so the router is expected to already carry a query
            // string.
            currentShareNumber = Math.random().toString()
            AppRouter.open(this, shareRouter + "&currentShareNumber=$currentShareNumber")
        }
        // 打包下载
        binding.downloadBtn.throttleClick {
            autoShareService.sendLinkByBookId(bookId)
            UnifyEventTracer.traceBtnClick("打包下载全部资源", "点击", "图书首页")
        }
        initToolbar()
        initRefreshContainer()
        initMatchResView()
        initHelpBookView()
        initCommentView()
        attachNestScrollChangeListener()
        // 刷新
        refreshAll(true)
    }

    /**
     * Bus subscriber; before the first response it does nothing.
     */
    @BusUtils.Bus(tag = "res_package_download_buried_point")
    fun onShareClicked() {
        bookInfoResp?.let { ResourceTraceHelper.packageDownloadTrace(it) }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Runs for the first load and for every pull refresh, so every section is reapplied from
        // scratch each time.
        observe(mViewModel.bookInfoResp) { resp ->
            this.bookInfoResp = resp
            // Called after the field is assigned because traceViewBook reads bookInfoResp, not the
            // lambda argument.
            traceViewBook()
            intentToBookCatalogueRouter = resp.bookDetail.router ?: ""
            shareRouter = resp.bookDetail.shareRouter ?: ""
            binding.downloadBtn.showView(resp.bookDetail.isCanDownload)
            binding.tagView.showView(resp.bookDetail.useCrowdType == 1)
            binding.refreshLy.finishRefresh()
            // Clears any no-more-data state left by earlier comment paging, so load-more works
            // again after a refresh.
            binding.refreshLy.resetNoMoreData()
            refreshTopContainer(resp)
            // 配套工具
            binding.matchToolsView.fillBookInfo(bookId, resp.bookDetail.name, resp.bookDetail.code)
                .refresh(ReadResourceType.BOOK_DESC.code, resp.bookDetail.matchingTools)
            // The divider is shown only when the tool list is non-null and non-empty.
            binding.toolDivider.showView(!resp.bookDetail.matchingTools.isNullOrEmpty())
            // 相关资源
            binding.matchResView.refresh(resp.bookDetail.resourcesTypes)
            // The help-book view and its divider are hidden on every response, whatever it
            // contains.
            binding.helpBookView.gone()
            binding.bookDivider.gone()
            // 专题推荐
            binding.recommendTopicView.refresh(resp.specialResRecommends)
            binding.topicLine.showView(!resp.specialResRecommends.listSpecialRes.isNullOrEmpty())
            // 评论所需数据
            binding.refreshLy.setEnableLoadMore(!resp.hideCommend)
            binding.toCommentView.enableAddBookShelf()
                .setCommendEnable(!resp.hideCommend) { operate -> traceUseBook(operate) }
                .setTraceData(ReadResourceType.BOOK_DESC.code, resp.bookDetail.toFileDetailsRespVo(), "")
                .setCommentType(resp.bookDetail.objType)
                .setCommentNumbers(resp.bookDetail.bookCommentNum)
                .setFavoriteState(resp.bookDetail.isCollection)
            // When commentPage or hasNextComment is null, the list is told there is no next page.
            if (!resp.hideCommend) {
                binding.commentListView.visible()
                binding.commentListView.setType(resp.bookDetail.objType)
                    .refresh(resp.commentPage?.commentList, resp.commentPage?.hasNextComment ?: false)
            } else binding.commentListView.gone()
            // A grade or semester name is passed only when exactly one is present. With two grades
            // the grade argument is null, and the same holds for an empty or null list.
            trackService
                .refreshUserGradeSection(
                    if (resp.bookDetail?.sysGrades != null && resp.bookDetail?.sysGrades?.size == 1) resp.bookDetail?.sysGrades?.get(
                        0
                    )?.itemName else null,
                    if (resp.bookDetail?.sysSemesters != null && resp.bookDetail?.sysSemesters?.size == 1) resp.bookDetail?.sysSemesters?.get(
                        0
                    )?.itemName else null
                )
        }
        observe(newestActVm.newestActResp) { resp ->
            if (resp.hasAct) {
                // The float view is created only when the response reports an active event.
                FestivityFloatView.create(this, resp.router, resp.imageUrl).attach()
            }
        }
    }

    private fun initMatchResView() {
        // Eight radii are given: the first four are 24dp and the last four are zero.
        binding.matchResView.background = createShape(
            R.color.white.toResColor(this), cornerRadii = floatArrayOf(
                dpF(24), dpF(24), dpF(24), dpF(24), 0f, 0f, 0f, 0f
            )
        )

        // The resource tag opens the same catalogue route as a tap on the header container.
        binding.matchResView.setTagClickAction {
            AppRouter.open(this, intentToBookCatalogueRouter)
        }
    }

    private fun initToolbar() {
        val layoutParams = binding.toolbar.layoutParams as LinearLayout.LayoutParams
        // The status bar is made transparent in initPage, so the toolbar is pushed down by its
        // height.
        layoutParams.setMargins(0, StatusBarUtil.getStatusBarHeight(), 0, 0)

        // 布局完成后按状态栏和工具栏高度设置顶部间距
        binding.bookDescContainer.post {
            val containerLayoutPrams = binding.bookDescContainer.layoutParams as LinearLayout.LayoutParams
            containerLayoutPrams.setMargins(
                0, StatusBarUtil.getStatusBarHeight() + binding.toolbar.height, 0, 0
            )
            // The params are reassigned so the new margin triggers a relayout.
            binding.bookDescContainer.layoutParams = containerLayoutPrams
        }
    }

    private fun initHelpBookView() {
        binding.helpBookView.setTagClickAction {
            // 跳转图书搜索
            AppRouter.openPath(this, "/book53_search")
        }
    }

    private fun initCommentView() {
        // Maps comment paging results onto the refresh footer. Refresh completion needs nothing
        // here because the book response observer calls finishRefresh.
        binding.commentListView.initCommentType(bookId, object : CommentLoadListener {
            override fun loadMoreFinish(noMoreData: Boolean) {
                if (noMoreData) {
                    binding.refreshLy.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLy.finishLoadMore()
                }
            }

            override fun refreshFinish() {
            }
        })
        // Both actions scroll to the top of the comment list; a successful post also inserts the
        // new comment first.
        binding.toCommentView.needListenKeyBoard().initToComment(
            bookId,
            actionScrollToComment = { binding.nestedSv.smoothScrollTo(0, binding.commentListView.top) },
            onCommentSuccess = { hotCommentInfo ->
                binding.commentListView.showUserPostCommentImmediately(hotCommentInfo)
                binding.nestedSv.smoothScrollTo(0, binding.commentListView.top)
            }
        )
    }

    private fun initRefreshContainer() {
        binding.refreshLy.setEnableRefresh(true)
        binding.refreshLy.setEnableLoadMore(true)
        // A pull refresh reloads without the dialog, while the first load in initPage shows it.
        binding.refreshLy.setOnRefreshListener { refreshAll(false) }
        binding.refreshLy.setOnLoadMoreListener {
            // When comments are hidden, the footer is closed without requesting another page.
            if (bookInfoResp?.hideCommend == true) {
                binding.refreshLy.finishLoadMore()
            } else {
                binding.commentListView.loadMoreComment()
            }
        }
    }

    /**
     * The tag of the most recent share click from this page; it stays empty until the first click.
     */
    private var currentShareNumber = ""

    @BusUtils.Bus(tag = "action_share")
    fun shareClicked(currentShareNumber: String) {
        // Share events started elsewhere carry a different tag and are ignored.
        if (this.currentShareNumber == currentShareNumber) {
            traceUseBook("分享")
        }
    }

    private fun attachNestScrollChangeListener() {
        binding.nestedSv.setCompatOnScrollChangeListener { _, scrollY, _, _ ->
            val onTop = scrollY == 0
            if ((hasScrolled && onTop) || (!hasScrolled && !onTop)) {
                val toolbarBgRes: Int
                val pageNameColorRes: Int
                val navigationIconRes: Int
                val firstImageRes: Int

                if (onTop) {
                    toolbarBgRes = R.color.transparent
                    pageNameColorRes = R.color.white
                    navigationIconRes = R.mipmap.ic_left_white_back
                    firstImageRes = R.mipmap.ic_white_share
                    hasScrolled = false
                } else {
                    toolbarBgRes = R.color.white
                    pageNameColorRes = R.color.black
                    navigationIconRes = R.mipmap.ic_left_black_back
                    firstImageRes = R.mipmap.icon_share
                    hasScrolled = true
                }

                binding.toolbar.apply {
                    setBackgroundColor(toolbarBgRes.toResColor(context))
                    setPageNameColor(pageNameColorRes)
                    setNavigationIcon(navigationIconRes)
                    // The share icon changes with the style, so the click handler is registered
                    // again with the same logic as in initPage.
                    showFirstImage(firstImageRes) {
                        currentShareNumber = Math.random().toString()
                        AppRouter.open(this@BookDescriptionActivity, shareRouter + "&currentShareNumber=$currentShareNumber")
                    }
                }
                // The container background is also set, so the area behind the status bar matches
                // the toolbar.
                binding.toolbarContainer.background =
                    toolbarBgRes.toResDrawable(this@BookDescriptionActivity)
            }
        }
    }

    /**
     * 刷新所有接口
     */
    private fun refreshAll(withDialog: Boolean = false) {
        // With no logged-in user, grade and semester are sent as empty strings.
        mViewModel.getBookInfo(
            BookDetailReq(
                bookId, userService.loginUser?.gradeId ?: "", userService.loginUser?.semesterId ?: "",
                readResourceType,
                readResourceSource
            ),
            withDialog
        )
        // The activity request uses only the grade, with the same empty-string fallback.
        newestActVm.getNewestAct(userService.loginUser?.gradeId ?: "")
    }

    private fun refreshTopContainer(resp: BookInfoResp) {
        binding.bookImg.loadImage(resp.bookDetail.imgPath, R.mipmap.bg_ws_placeholder)
        binding.bookNameTv.text = resp.bookDetail.assembleName
        // The read count text comes from the redNumber field as given.
        binding.readNumberTv.text = resp.bookDetail.redNumber
    }

    private fun traceViewBook() {
        // The !! uses below rely on this check; this class never resets the field to null.
        bookInfoResp ?: return
        val subjectNames = JSONArray()
        // Null subject or grade lists leave the JSON arrays empty rather than skipping the keys.
        bookInfoResp!!.bookDetail.sysSubjectIds?.forEach { subjectNames.put(it.itemName) }
        val gradeNames = JSONArray()
        bookInfoResp!!.bookDetail.sysGrades?.forEach { gradeNames.put(it.itemName) }
        RealTraceService.traceEvent(
            TraceKey.VIEW_BOOK, mapOf<String, Any?>(
                "bookId" to bookId,
                "bookCoding" to bookInfoResp!!.bookDetail.code,
                "source" to readResourceSource,
                "bookName" to bookInfoResp!!.bookDetail.name,
                "bookTime" to (bookInfoResp!!.bookDetail.versionFrequency?.itemName ?: ""),
                "seriesName" to (bookInfoResp!!.bookDetail.series?.itemName ?: ""),
                "bookVersion" to bookInfoResp!!.bookDetail.sysVersion?.itemName,
                "subjectList" to subjectNames,
                "gradeList" to gradeNames
            )
        )
    }

    /**
     * Sends the same payload as traceViewBook, without source and with the given operateWay. It is
     * called from the comment bar callback and, on a matching tag, from shareClicked.
     */
    private fun traceUseBook(operateWay: String) {
        bookInfoResp ?: return
        val subjectNames = JSONArray()
        bookInfoResp!!.bookDetail.sysSubjectIds?.forEach { subjectNames.put(it.itemName) }
        val gradeNames = JSONArray()
        bookInfoResp!!.bookDetail.sysGrades?.forEach { gradeNames.put(it.itemName) }
        RealTraceService.traceEvent(
            TraceKey.USE_BOOK, mapOf(
                "operateWay" to operateWay,
                "bookId" to bookId,
                "bookCoding" to bookInfoResp!!.bookDetail.code,
                "bookName" to bookInfoResp!!.bookDetail.name,
                "bookTime" to (bookInfoResp!!.bookDetail.versionFrequency?.itemName ?: ""),
                "seriesName" to (bookInfoResp!!.bookDetail.series?.itemName ?: ""),
                "bookVersion" to bookInfoResp!!.bookDetail.sysVersion?.itemName,
                "subjectList" to subjectNames,
                "gradeList" to gradeNames
            )
        )
    }
}
