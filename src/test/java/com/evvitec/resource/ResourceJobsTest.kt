package com.evvitec.resource

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eduapp.backend.BackendServer
import com.evvitec.foundation.base.BaseApplication
import com.evvitec.foundation.config.GlobalConfig
import com.evvitec.foundation.config.INetPolicy
import com.evvitec.foundation.config.NetPolicyProvider
import com.evvitec.resource.book.bookdesc.BookDescVm
import com.evvitec.resource.book.bookdesc.BookDetailReq
import com.evvitec.resource.book.catalogue.BookCatalogueActivity
import com.evvitec.resource.book.catalogue.BookCatalogueVm
import com.evvitec.resource.book.catalogue.BookFolderTreeReq
import com.evvitec.resource.book.error.PostErrorReq
import com.evvitec.resource.book.error.PostErrorViewModel
import com.evvitec.resource.book.searchbook.SearchBookReq
import com.evvitec.resource.book.searchbook.SearchBookVm
import com.evvitec.resource.book.searchbook.SearchConfigsReq
import com.evvitec.resource.downloadtype.DownloadTypeSelectorDialog
import com.evvitec.resource.ui.crop.AiImageCropVM
import com.evvitec.resource.ui.practice.SummerVacationActivity
import com.evvitec.resource.ui.practice.SummerVacationPreviewActivity
import com.evvitec.resource.ui.practice.SummerVacationPreviewVM
import com.evvitec.resource.ui.service.ResourceAudioService
import com.evvitec.resource.ui.sync.SyncPracticeActivity
import com.evvitec.resource.ui.sync.SyncPracticeListActivity
import com.evvitec.resource.ui.sync.SyncPracticeVM
import com.evvitec.resource.ui.sync.subject.SubjectFragment
import com.evvitec.resource.ui.topic.SolveTopicVM
import com.evvitec.resource.ui.wsbook.ResourceViewModel
import com.evvitec.resource.view.hotcomment.AddCommentReq
import com.evvitec.resource.view.hotcomment.CommentReq
import com.evvitec.resource.view.hotcomment.HotCommentVm
import com.evvitec.resource.viewModel.RecommendSpecialResVM
import com.evvitec.resource.viewModel.ResourceHotFileViewModel
import com.evvitec.resource.viewModel.ResourceHotListViewModel
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.evvitec.wszs.learning.R as LearningR
import com.milavik.wshelper.user.entity.PhoneData
import com.evvitec.wszs.learning.module.course.ui.DataCollectHistoryActivity
import com.evvitec.wszs.learning.module.course.ui.adapter.DataCollectHistoryAdapter
import com.milavik.wshelper.user.login.LoginModel
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.SkuEntity
import com.syvora.liteadapter.entity.SectionItemType
import com.syvora.online53.AppHost
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.ShadowMMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory
import router.ServiceRouter

/**
 * The resource part's jobs against the back-end stand-in, through the part's own view models:
 * the 53-book home, search, book details and catalogue, hot collections, the position pop-up,
 * recommended topics, comments and error reports, sync and summer practice, and the diagnosis history.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox, so the network singletons configured here stay here.
@Config(
    application = ResourceJobsTest.App::class,
    instrumentedPackages = ["com.evvitec.resource", "com.tencent.mmkv"],
    shadows = [ShadowMMKV::class]
)
class ResourceJobsTest {

    /** The network set-up the app's configuration gives: the gateway root and the AUTH-TOKEN header. */
    class App : BaseApplication() {
        override fun getGlobalConfiguration(): GlobalConfig = GlobalConfig.create {
            netPolicyProvider = object : NetPolicyProvider {
                override fun getNetPolicy(): INetPolicy = object : INetPolicy {
                    override val apiBaseUrl get() = BackendServer.rootUrl()
                    override val policyName get() = "local"
                    override val webHostUrl get() = BackendServer.rootUrl()
                }
            }
            okHttpConfigCallback = { builder ->
                builder.addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("AUTH-TOKEN", "Bearer $token").build())
                }
            }
            retrofitConfigCallback = { it.addConverterFactory(GsonConverterFactory.create()) }
        }

        override fun onCreate() {
            super.onCreate()
            MMKV.initialize(this)
            org.litepal.LitePal.initialize(this)
            com.hjq.toast.ToastUtils.init(this)
            com.blankj.utilcode.util.Utils.init(this) // the top activity, as WsApplication has it
        }
    }

    @Before
    fun setUp() {
        BackendServer.start(0)
        token = ""
    }

    /** Signs the phone's user in for the tests' requests; their id in the stand-in. */
    private fun signIn(phone: String): String {
        val data = runBlocking {
            val model = LoginModel()
            model.sendCode(phone, null)
            model.loginByPhone(PhoneData(BackendServer.store().pendingCode(phone), phone)).data!!
        }
        token = data.token!!.token
        return data.bsInfo!!.uuid!!
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun homeShowsTheGradesBooksByEditionAndTheTermsBooks() {
        val vm = ResourceViewModel()
        vm.resHomeIndex("27", "1", null, null, null)
        settle { vm.resHomeIndexResponse.value != null }
        val home = vm.resHomeIndexResponse.value!!
        assertEquals(listOf("人教版"), home.versionBooks!!.map { it.name })
        vm.recommendBookPage("27", "2", null, null, null, null)
        settle { vm.recommendBookPageResponse.value != null }
        // the second term keeps only the 下册 books
        assertEquals(listOf("b102"), vm.recommendBookPageResponse.value!!.versionBooks!!.flatMap { v -> v.bookInfos.map { it.id } })
    }

    @Test
    fun searchFiltersBooksBySubject() {
        val vm = SearchBookVm()
        vm.getSearchConditions(SearchConfigsReq(gradeId = "27"))
        settle { vm.searchConditions.value != null }
        val english = vm.searchConditions.value!!.subjectList.first { it.name == "英语" }
        vm.loadData(SearchBookReq("27", "", english.id, "", "", "", null, null))
        settle { vm.searchBookResult.value != null }
        assertEquals(listOf("b201"), vm.searchBookResult.value!!.map { it.id })
    }

    @Test
    fun bookDetailsAndCatalogueComeFromTheBook() {
        val desc = BookDescVm()
        desc.getBookInfo(BookDetailReq("b101", "27", "1", "图书详情", ""))
        settle { desc.bookInfoResp.value != null }
        assertEquals("七年级数学上册", desc.bookInfoResp.value!!.bookDetail.name)
        val catalogue = BookCatalogueVm()
        catalogue.getBookFolderTree(BookFolderTreeReq("b101", listOf(), "", "", "", ""))
        settle { catalogue.folderTreeResult.value != null }
        assertEquals(2, catalogue.folderTreeResult.value!!.folderTrees.size)
    }

    /** The activity the app starts next (by a route or a tap), launched as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun startedPage(): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    @Test
    fun bookIntroductionShowsTheBookAndOpensItsCatalogue() {
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/book53_book_introduction?bookId=b101")
        val intro = startedPage()
        val name = intro.findViewById<TextView>(R.id.bookNameTv)
        settle { name.text.isNotEmpty() }
        assertEquals("53天天练 七年级数学上册 人教版", name.text.toString())
        // the page scrolls in its pull-to-refresh layout (an empty one shows the library's warning)
        assertTrue(intro.texts().none { it.startsWith("The content view in SmartRefreshLayout is empty") })
        // the top of the page leads to the book's catalogue, whose folders are the book's chapters
        intro.findViewById<View>(R.id.bookDescContainer).performClick()
        val catalogue = startedPage()
        assertEquals(BookCatalogueActivity::class.java, catalogue.javaClass)
        val folders = catalogue.findViewById<RecyclerView>(R.id.foldRv)
        settle { (folders.adapter?.itemCount ?: 0) > 0 }
        assertEquals(2, folders.adapter!!.itemCount)
    }

    /** The texts on screen, top to bottom. */
    private fun Activity.texts(): List<String> {
        val out = mutableListOf<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().trim())
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(window.decorView)
        return out
    }

    @Test
    fun documentResourceOpensWithItsNameAndCommentBar() {
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/book53_PDF_resource?fileId=r111&bookId=b101")
        val page = startedPage()
        assertEquals(com.evvitec.resource.ui.ResourcePDFDetailActivity::class.java, page.javaClass)
        settle { "1.1 答案详解" in page.texts() }
        assertTrue(page.texts().contains("1.1 答案详解"))
        // the server allows downloading this file, so the comment bar offers it
        assertTrue(page.texts().contains("下载"))
        // a free document is never locked
        assertEquals(View.GONE, page.findViewById<View>(R.id.lockLy).visibility)
        // its file is fetched and its page drawn
        val pdf = page.findViewById<com.github.barteksc.pdfviewer.PDFView>(R.id.pdfView)
        settle { frame(); pdf.pageCount == 1 }
        assertEquals(1, pdf.pageCount)
    }

    @Test
    fun audioResourceHandsItsFileToThePlaybackService() {
        val app = RuntimeEnvironment.getApplication()
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        // the page binds the player service, as the system would hand it the service's binder
        val service = Robolectric.buildService(ResourceAudioService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, ResourceAudioService::class.java), service.onBind(Intent(app, ResourceAudioService::class.java))
        )
        // the audio list offers the grade's subjects with audio and lists the chosen book's files
        AppRouter.open(app, "wszs://page/audio_resource_list")
        val list = startedPage()
        settle { "Unit 1 听力" in list.texts() }
        assertTrue(list.texts().containsAll(listOf("人教版 七年级英语上册", "Unit 1 听力", "听力音频")))
        list.findViewById<RecyclerView>(R.id.resultRv).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val page = startedPage()
        settle { "Unit 1 听力" in page.texts() }
        assertTrue(page.texts().contains("Unit 1 听力"))
        // the details go to the foreground player service, which plays the file's address
        var played: com.evvitec.resource.model.FileDetailsRespVo? = null
        settle {
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
            if (next?.hasExtra("MediaData") == true) played = next.getSerializableExtra("MediaData") as com.evvitec.resource.model.FileDetailsRespVo
            played != null
        }
        assertTrue(played!!.fileUrl!!.endsWith("content/books/tb7a_eng/t1.wav"))
    }

    @Test
    fun audioResourcePlaysItsFileAndStepsByTouch() {
        // the host runs the player service the page starts and binds
        val host = com.syvora.online53.AppHost()
        ServiceRouter.init(WsRouterConfig(host.app(), "wszs", "page"))
        com.elvishew.xlog.XLog.init() // as the start-up tasks do: the service logs
        val page = host.open("/book53_audio_resource?fileId=r401&bookId=b201")
        host.until { "Unit 1 听力" in host.texts() }
        if (host.dialog() != null) host.tap("I know tv") // the first use's tips
        // by touch: play runs the file (0.6 s) to its end in the service's player
        host.tap("playIV")
        val player = com.evvitec.resource.view.AudioPlayerManager.player!!
        host.until { player.playbackState == com.google.android.exoplayer2.Player.STATE_ENDED }
        assertTrue(player.currentMediaItem!!.playbackProperties!!.uri.toString().endsWith("content/books/tb7a_eng/t1.wav"))
        // 15 s back: to the start; 15 s on: to the end, as short as it is
        host.tap("left_15")
        assertEquals(0L, player.currentPosition)
        host.tap("right_15")
        assertTrue(player.currentPosition > player.duration - 15) // its last frame
        // the play list
        host.tap("playerListIV")
        assertTrue(com.syvora.online53.AppHost.find(host.dialog()!!.window!!.decorView, "Unit 1 听力") != null)
        host.dialog()!!.dismiss()
        host.settle(300)
        // full screen hides the page's other content, and gives it back
        host.tap("fullIV")
        assertEquals(View.GONE, page.findViewById<View>(R.id.otherLayout).visibility)
        host.tap("fullIV")
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.otherLayout).visibility)
        // the comment entry, which says so, opens the comment input
        host.tap("写评论")
        assertTrue(page.findViewById<View>(R.id.contentEt).isShown)
    }

    @Test
    fun paidDocumentStaysLockedUntilExchanged() {
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/book53_PDF_resource?fileId=r301&bookId=b102")
        val page = startedPage()
        val lock = page.findViewById<View>(R.id.lockLy)
        settle { lock.visibility == View.VISIBLE }
        // the document is locked past its first page, and the bar offers the exchange instead of comments
        assertEquals(View.VISIBLE, lock.visibility)
        assertTrue(page.texts().contains("20学豆兑换使用资源"))
        // of its two pages, scrolling to the end reaches only the first
        val pdf = page.findViewById<com.github.barteksc.pdfviewer.PDFView>(R.id.pdfView)
        settle { frame(); pdf.pageCount == 2 }
        assertEquals(2, pdf.pageCount)
        (pdf.getChildAt(0) as android.widget.ScrollView).scrollTo(0, 100_000)
        frame()
        assertEquals(0, pdf.currentPage)
    }

    @Test
    fun catalogueFolderListsItsFilesByType() {
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/book53_catalogue_list?folderId=f1")
        val page = startedPage()
        settle { "答案详解" in page.texts() }
        // chapter one's sections hold answer files only, and the page names their book
        assertTrue(page.texts().containsAll(listOf("答案详解", "53天天练 七年级数学上册 人教版")))
        assertTrue("讲解视频" !in page.texts())
    }

    @Test
    fun hotCollectionOpensItsFoldersAndAFoldersFiles() {
        val list = ResourceHotListViewModel()
        list.findHotResListAll(1, "27", "1")
        settle { list.rindHotResListAllResponse.value != null }
        val hot = list.rindHotResListAllResponse.value!!.hotResListRespVo!!.first()
        val vm = ResourceHotFileViewModel()
        vm.findHotResDetails(1, hot.id, "1", null, null)
        settle { vm.findHotResDetailsByFolderResponse.value != null }
        val folders = vm.findHotResDetailsByFolderResponse.value!!
        assertEquals(2, folders.convertStatus)
        vm.findHotResDetailsByFolderResponse.value = null
        vm.findHotResDetailsByFolder(1, folders.resFileRespVoList!!.first().folderId, hot.id, null, null)
        settle { vm.findHotResDetailsByFolderResponse.value != null }
        assertEquals(listOf("r111", "r121", "r301"), vm.findHotResDetailsByFolderResponse.value!!.resFileRespVoList!!.map { it.id })
    }

    @Test
    fun positionPopupAndRecommendedTopicsFollowTheGrade() {
        val vm = ResourceHotFileViewModel()
        vm.findDialogByPosition("27", "firstPage")
        settle { vm.overallDialogResponse.value != null }
        assertEquals(listOf("d1"), vm.overallDialogResponse.value!!.dialogList!!.map { it.dialogId })
        val topics = RecommendSpecialResVM()
        topics.getHomeRecommendSpecialRes("27")
        settle { topics.recommendSpecialRes.value != null }
        assertEquals(1001L, topics.recommendSpecialRes.value!!.single().id)
    }

    @Test
    fun defaultSemesterFollowsTheMonth() {
        val vm = SyncPracticeVM()
        vm.getDefaultGrade("27")
        settle { vm.defaultGradeData.value != null }
        val month = java.time.LocalDate.now().monthValue
        assertEquals(if (month in 2..7) "下学期" else "上学期", vm.defaultGradeData.value!!.semester.name)
        assertEquals("七年级", vm.defaultGradeData.value!!.grade.name)
    }

    @Test
    fun commentIsPostedAndListed() {
        signIn("13800000101")
        val vm = HotCommentVm()
        vm.postUserComment(AddCommentReq("讲得清楚", "r111", "1"))
        settle { vm.postCommentResult.value != null }
        vm.loadComments(CommentReq("r111", 1, "1"))
        settle { vm.commentResult.value != null }
        assertEquals(listOf("讲得清楚"), vm.commentResult.value!!.commentList.map { it.commentContent })
        // a like counts once for the user
        vm.praiseComment(com.evvitec.resource.view.hotcomment.PraiseReq(vm.commentResult.value!!.commentList.single().commentId, 1), 0)
        settle { vm.approveResult.value != null }
        vm.commentResult.value = null
        vm.loadComments(CommentReq("r111", 1, "1"))
        settle { vm.commentResult.value != null }
        assertEquals(listOf("1" to true), vm.commentResult.value!!.commentList.map { it.praiseNum to it.havePraise })
    }

    @Test
    fun errorReportNeedsAProblemTypeAndShowsInMyReports() {
        signIn("13800000102")
        val vm = PostErrorViewModel()
        vm.getFeetBackType("1")
        settle { vm.resFeetBackTypes.value != null }
        val type = vm.resFeetBackTypes.value!!.first()
        vm.postResError(PostErrorReq("答案详解", "r111", listOf(type.name), "第3题答案错了"))
        settle { vm.postResult.value != null }
        assertTrue(vm.postResult.value!!)
        vm.refreshPostRecords()
        settle { vm.postRecords.value != null }
        // the report names the resource's type in its book
        assertEquals(listOf("答案详解"), vm.postRecords.value!!.records!!.map { it.resTypeName })
    }

    @Test
    fun photoSearchIsKeptInMyHistory() {
        signIn("13800000103")
        val crop = AiImageCropVM()
        crop.getRecordIdByImgUrl("https://oss.example/ai/q1.png")
        settle { crop.getRecordIdByImgUrlRetData.value != null }
        val history = SolveTopicVM()
        history.refresh()
        settle { history.searchTqPageRet.value != null }
        assertEquals(listOf("https://oss.example/ai/q1.png"), history.searchTqPageRet.value!!.records.map { it.imgUrl })
        history.loadDetail(crop.getRecordIdByImgUrlRetData.value!!.recordId)
        settle { history.searchTqDetailRetData.value != null }
        assertEquals("https://oss.example/ai/q1.png", history.searchTqDetailRetData.value!!.imgUrl)
    }

    companion object {
        @Volatile
        var token: String = ""
    }

    @Test
    fun recordPagesOfANewUserSayTheyAreEmpty() {
        signIn("13800000965")
        for ((path, word) in listOf("my_res_feedback" to "暂无反馈记录", "topic_solve_record" to "暂无搜题记录")) {
            val page = open(path)
            settle { frame(); word in page.texts() }
            assertTrue(word in page.texts())
        }
    }

    /** Runs the block in 七年级's first term; the grade and term are put back afterwards: tests of other classes read them. */
    private fun inSeventhGradeFirstTerm(block: () -> Unit) {
        val prefs = UserPrefs.getUserInstance()
        val before = listOf(prefs.storedGradeId, prefs.semesterId, prefs.semesterShortName)
        prefs.setGradeId("27")
        prefs.setSemesterId("1")
        prefs.setSemesterShortName("上")
        try {
            block()
        } finally {
            prefs.setGradeId(before[0])
            prefs.setSemesterId(before[1])
            prefs.setSemesterShortName(before[2])
        }
    }

    @Test
    fun syncPracticeShowsTheTermsSubjectsAndTheChosenVersionsFolders() {
        com.elvishew.xlog.XLog.init() // the app starts it in LogStartup
        signIn("13800000131")
        inSeventhGradeFirstTerm {
            ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
            AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/synchronous_practice_home")
            val page = startedPage() as SyncPracticeActivity
            settle { frame(); page.texts().contains("第一章 有理数") }
            assertEquals(listOf("数学", "英语"), page.mViewModel.subjectTabData.value!!.tabList.map { it.tabName })
            assertTrue(page.texts().containsAll(listOf("人教版", "第一章 有理数", "第二章 整式的加减")))
            // the user's chosen version is kept and its folders replace the first version's
            val math = page.supportFragmentManager.fragments.filterIsInstance<SubjectFragment>().first { it.isResumed }
            math.mViewModel.userVersionId.value = "v2"
            math.mViewModel.changeBookVersion()
            settle { frame(); page.texts().contains("第一章 丰富的图形世界") }
            assertTrue(page.texts().contains("北师大版"))
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun syncPracticeFolderOpensItsPracticeListWhosePracticeOpens() {
        com.elvishew.xlog.XLog.init()
        signIn("13800000960")
        inSeventhGradeFirstTerm {
            val home = open("synchronous_practice_home")
            settle { frame(); "第三章 一元一次方程" in home.texts() }
            fun Activity.practiceButton(name: String) = generateSequence(AppHost.find(window.decorView, name)) { it.parent as? View }
                .firstNotNullOf { it.findViewById<View>(R.id.gotoPractice) }
            // by touch: the folder's practice button opens its list, a practice's its page, back closes the list
            touch(home.practiceButton("第三章 一元一次方程"))
            val list = startedPage() as SyncPracticeListActivity
            settle { frame(); "3.2 解一元一次方程" in list.texts() }
            assertEquals(listOf("第三章 一元一次方程", "3.1 从算式到方程", "3.2 解一元一次方程"), list.texts().filter { it != "去练习" })
            touch(list.practiceButton("3.1 从算式到方程"))
            val practice = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(SummerVacationPreviewActivity::class.java.name, practice.component!!.className)
            assertEquals("9104", practice.getStringExtra("practiceId"))
            touch(list.findViewById(R.id.defaultBack))
            assertTrue(list.isFinishing)
        }
    }

    @Test
    fun summerPracticeShowsTheGradesPlanAndOpensItsFilesOnceBought() {
        com.elvishew.xlog.XLog.init()
        signIn("13800000132")
        val prefs = UserPrefs.getUserInstance()
        val before = prefs.storedGradeId
        prefs.setGradeId("27")
        try {
            ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
            AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/summer_vacation_practice")
            val page = startedPage() as SummerVacationActivity
            settle { frame(); page.texts().contains("7月10日") }
            assertEquals(listOf("学习计划", "数学", "英语"), page.mViewModel.practiceHomeConfig.value!!.tabList.map { it.tabName })
            // the plan: each subject's first practice of its first version, the grade in the filter
            assertTrue(page.texts().containsAll(listOf("七年级", "数学", "英语", "人教版")))
        } finally {
            prefs.setGradeId(before)
        }
        // a practice shows only its preview until the practice is bought
        val preview = SummerVacationPreviewVM()
        preview.initData(Intent().putExtra("practiceId", "8101"))
        preview.loadFile()
        settle { preview.practiceFileResp.value != null }
        assertEquals(0, preview.practiceFileResp.value!!.accessStatus)
        assertEquals(listOf(3), preview.practiceFileResp.value!!.files.map { it.type })
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50009", 1)))) }.data!!.router
        BackendServer.store().markOrderPaid(android.net.Uri.parse(router).getQueryParameter("orderNo")!!)
        preview.practiceFileResp.value = null
        preview.loadFile()
        settle { preview.practiceFileResp.value != null }
        assertEquals(1, preview.practiceFileResp.value!!.accessStatus)
        assertEquals(listOf(1, 2, 3), preview.practiceFileResp.value!!.files.map { it.type })
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNG
    fun diagnosisHistoryListsTheLastThreeMonthsAndDeletesTheChosen() {
        signIn("13800000780")
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/diagnosis_history")
        val page = startedPage() as DataCollectHistoryActivity
        val list = page.findViewById<RecyclerView>(LearningR.id.rv_out)
        val adapter = list.adapter as DataCollectHistoryAdapter
        settle { frame(); adapter.dataSet.size == 10 }
        // newest first, the first record of each day heads it with the date
        assertEquals("数学第一章单元测试，计算题错得较多", adapter.dataSet.first().description)
        assertEquals(SectionItemType.HEAD, adapter.dataSet[0].itemType)
        assertTrue(adapter.dataSet[1].itemType != SectionItemType.HEAD)
        // by touch: 管理, two records chosen, the first touched again; 删除 deletes the one still chosen
        touch(AppHost.find(page.window.decorView, "管理")!!)
        fun choose(i: Int) = touch(list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById(LearningR.id.fl_cb))
        choose(0)
        choose(1)
        assertEquals(2, adapter.dataSet.count { it.isSelected })
        choose(0)
        AppHost().on(page).screenshot(java.io.File("target/start/diagnosis-history.png"))
        touch(page.findViewById(LearningR.id.btn_delete))
        touch(AppHost.find(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, "删除")!!)
        settle { frame(); adapter.dataSet.none { it.description == "英语听力练习" } }
        assertEquals(listOf("数学第一章单元测试，计算题错得较多", "期中试卷"), adapter.dataSet.take(2).map { it.description })
    }


    /** Opens a route as the app's links do and returns the page it starts. */
    private fun open(path: String): Activity {
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/$path")
        return startedPage()
    }

    /** Runs [job] with the user's grade set to 七年级, put back afterwards: tests of other classes read it. */
    private fun inGrade7(job: () -> Unit) {
        val prefs = UserPrefs.getUserInstance()
        val before = prefs.storedGradeId
        prefs.setGradeId("27")
        try { job() } finally { prefs.setGradeId(before) }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNG
    fun homePageShowsTheGradesSubjectsAndBooks() = inGrade7 {
        val page = open("book53_home")
        settle { frame(); "53天天练 七年级数学上册 人教版" in page.texts() }
        assertTrue(page.texts().containsAll(listOf("数学", "英语", "53天天练 七年级数学上册 人教版")))
        // the books end in the row that opens book search, which says so
        val list = page.findViewById<RecyclerView>(com.evvitec.resource.R.id.versionRecyclerView)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle { frame(); "查找更多图书" in page.texts() }
        AppHost().on(page).screenshot(java.io.File("target/start/book53-more.png"))
        assertTrue("查找更多图书" in page.texts())
    }

    @Test
    fun bookshelfCardsAllOpensMyBookshelf() = inGrade7 {
        signIn("13800000950")
        UserPrefs.getUserInstance().setUserId("u-shelf")
        try {
            // a book on the shelf, as its page's 收藏 puts it there
            val fav = com.milavik.wshelper.user.favorite.FavoriteVm()
            fav.toAddOrCancelFavorite(com.milavik.wshelper.user.favorite.ToAddOrCancelFavoriteReq("b101", 0))
            settle { fav.toAddOrCancelFavoriteResult.value != null }
            val home = open("book53_home")
            fun shelf(v: View): View? = v as? com.evvitec.resource.view.BookShelfEntranceView
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { shelf(g.getChildAt(it)) } }
            // the card's more button shows (empty, with no action) before the home's data fills the card: wait for its 全部
            fun more() = shelf(home.window.decorView)?.findViewById<TextView>(R.id.actv_more_btn)
            settle { frame(); more()?.let { it.isShown && it.text.toString() == "全部" } == true }
            touch(more()!!)
            val shelfPage = startedPage()
            assertEquals(com.milavik.wshelper.user.favorite.BookShelfActivity::class.java, shelfPage.javaClass)
            assertTrue("我的书架" in shelfPage.texts()) // the toolbar's title
        } finally {
            UserPrefs.getUserInstance().setUserId("")
        }
    }

    @Test
    fun searchPageListsTheTermsBooksUnderTheirSeries() = inGrade7 {
        val page = open("book53_search")
        settle { frame(); "1260人在学" in page.texts() }
        assertTrue(page.texts().containsAll(listOf("53天天练", "53天天练 七年级数学上册 人教版")))
    }

    @Test
    fun eBookListShowsTheBooksOfItsSubject() {
        val page = open("book53_eBookList?bookId=b101")
        settle { frame(); "1260人在读" in page.texts() }
        assertTrue(page.texts().contains("53天天练 七年级数学上册 人教版"))
        // a row opens that book's page
        AppHost.idleFor(1000) // past the click throttle
        page.tapText("53天天练 七年级数学上册 人教版")
        val book = startedPage()
        assertEquals(com.evvitec.resource.book.bookdesc.BookDescriptionActivity::class.java, book.javaClass)
        assertEquals("b101", book.intent.getStringExtra("bookId"))
    }

    @Test
    fun imageResourceOpensWithItsNameAndCommentBar() {
        val page = open("book53_image_resource?fileId=r202&bookId=b101")
        settle { frame(); "第二章 知识导图" in page.texts() }
        assertTrue(page.texts().containsAll(listOf("第二章 知识导图", "收藏", "下载")))
        // the server allows printing documents only
        assertEquals(View.GONE, page.findViewById<View>(R.id.printTv).visibility)
        // by touch, the all-images button opens the folder's images
        touch(page.findViewById(R.id.allImageIV))
        fun images() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.recyclerView)
        settle { frame(); images() != null }
        assertTrue(images()!!.adapter!!.itemCount > 0)
    }

    /** A finger's tap, past the app's double-tap filter. */
    private fun touch(v: View) {
        AppHost.idleFor(600)
        com.syvora.online53.AppHost.touch(v)
        frame()
    }

    @Test
    fun theTypeDialogOpenWhenThePhoneIsTurnedClosesAndOpensAgain() {
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/book53_catalogue?bookId=b101")
        val screen = Robolectric.buildActivity(BookCatalogueActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        fun dialogs() = screen.get().supportFragmentManager.fragments.filterIsInstance<com.evvitec.resource.book.catalogue.ToSelectResTypeDialog>()
        settle { frame(); screen.get().findViewById<View>(R.id.showSelectDialogImg).isShown }
        touch(screen.get().findViewById(R.id.showSelectDialogImg))
        assertEquals(1, dialogs().size)
        // the phone turned: the page is built again, the dialog closed (its action went with the old page)
        screen.recreate()
        settle { frame(); screen.get().findViewById<View>(R.id.showSelectDialogImg).isShown }
        assertEquals(0, dialogs().size)
        touch(screen.get().findViewById(R.id.showSelectDialogImg))
        assertTrue(dialogs().single().requireView().findViewById<RecyclerView>(R.id.conditionRv).adapter!!.itemCount > 1)
    }

    @Test
    fun theAudioPagesFirstUseTipsShowOnceAfterThePhoneIsTurned() {
        val host = com.syvora.online53.AppHost() // runs the player service the page binds
        ServiceRouter.init(WsRouterConfig(host.app(), "wszs", "page"))
        AppRouter.open(host.app(), "wszs://page/book53_audio_resource?fileId=r401&bookId=b201")
        val screen = Robolectric.buildActivity(com.evvitec.resource.ui.ResourceAudioActivity::class.java, shadowOf(host.app()).nextStartedActivity).setup()
        fun tips() = screen.get().supportFragmentManager.fragments.filterIsInstance<com.evvitec.resource.ui.fragment.ResourceAudioFirstUseDialogFragment>()
        settle { frame(); tips().any { it.dialog?.isShowing == true } }
        AppHost.idleFor(1000) // the page settled
        // the phone turned: the page is built again and shows its tips once, where its new layout has them
        screen.recreate()
        settle { frame(); tips().any { it.dialog?.isShowing == true } }
        AppHost.idleFor(1000)
        assertEquals(1, tips().count { it.dialog?.isShowing == true })
    }

    @Test
    fun theAudioListsEditionDialogOpenWhenThePhoneIsTurnedClosesAndOpensAgain() = inGrade7 {
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/audio_resource_list")
        val screen = Robolectric.buildActivity(com.evvitec.resource.ui.audio.AudioResListActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        fun dialogs() = screen.get().supportFragmentManager.fragments.filterIsInstance<com.evvitec.resource.ui.audio.dialog.SelectVersionFragment>()
        settle { frame(); "Unit 1 听力" in screen.get().texts() }
        touch(screen.get().findViewById(R.id.filterText))
        assertEquals(1, dialogs().size)
        // the phone turned: the page is built again, the dialog closed (its choice went to the old page)
        screen.recreate()
        settle { frame(); "Unit 1 听力" in screen.get().texts() }
        assertEquals(0, dialogs().size)
        touch(screen.get().findViewById(R.id.filterText))
        assertEquals(1, dialogs().single().requireView().findViewById<RecyclerView>(R.id.contentRv).adapter!!.itemCount)
    }

    @Test
    fun thePlansVersionDialogOpenWhenThePhoneIsTurnedClosesAndOpensAgain() = inGrade7 {
        com.elvishew.xlog.XLog.init()
        signIn("13900000276")
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/summer_vacation_practice")
        val screen = Robolectric.buildActivity(SummerVacationActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        fun plan() = screen.get().supportFragmentManager.fragments.filterIsInstance<com.evvitec.resource.ui.practice.plan.PlanFragment>().single { it.view != null }
        fun dialogs() = screen.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<com.evvitec.resource.ui.practice.dialog.SelectVersionDialog>()
        settle { frame(); "7月10日" in screen.get().texts() }
        touch(plan().requireView().findViewById(R.id.filterText))
        assertEquals(1, dialogs().size)
        // the phone turned: the page is built again, the dialog closed (the plan it reloads went with the old page)
        screen.recreate()
        settle { frame(); "7月10日" in screen.get().texts() }
        assertEquals(0, dialogs().size)
        touch(plan().requireView().findViewById(R.id.filterText))
        val versions = dialogs().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        settle { (versions.adapter?.itemCount ?: 0) > 0 }
        assertTrue(versions.adapter!!.itemCount > 0)
    }

    @Test
    fun theSubjectsVersionDialogOpenWhenThePhoneIsTurnedClosesAndOpensAgain() = inGrade7 {
        com.elvishew.xlog.XLog.init()
        signIn("13900000454")
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/summer_vacation_practice")
        val screen = Robolectric.buildActivity(SummerVacationActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        fun math() = screen.get().supportFragmentManager.fragments.filterIsInstance<com.evvitec.resource.ui.practice.subject.SubjectFragment>().single { it.isResumed }
        fun dialogs() = screen.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<com.evvitec.resource.ui.practice.dialog.SelectSubjectVersionDialog>()
        fun toMath() {
            settle { frame(); "7月10日" in screen.get().texts() }
            touch(AppHost.find(screen.get().findViewById(R.id.tabLayout), "数学")!!)
            settle { frame(); "第一周" in screen.get().texts() }
            // the pager scrolls to the tab as frames are drawn: a frame past the scroll's end
            AppHost.idleFor(1000)
            screen.get().window.decorView.let { it.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(it.width, it.height, android.graphics.Bitmap.Config.ARGB_8888))) }
        }
        toMath()
        touch(math().requireView().findViewById(R.id.filterText))
        assertEquals(1, dialogs().size)
        // the phone turned: the page is built again (on its first tab), the dialog closed (the subject it changes went with the old page)
        screen.recreate()
        toMath()
        assertEquals(0, dialogs().size)
        touch(math().requireView().findViewById(R.id.filterText))
        val versions = dialogs().single().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        settle { (versions.adapter?.itemCount ?: 0) > 0 }
        assertTrue(versions.adapter!!.itemCount > 0)
    }

    @Test
    fun theVacationPracticesSecondBuyOpensOnlyItsOwnOrder() {
        com.elvishew.xlog.XLog.init()
        signIn("13900000455")
        val page = open("summer_vacation_activity")
        settle { frame(); page.findViewById<View>(R.id.buyMember).isShown }
        touch(page.findViewById(R.id.checkbox))
        // each buy, back on the page, opens the pay page of the order it made, once
        fun buy(): List<String> {
            touch(page.findViewById(R.id.buyMember))
            AppHost.idleFor(1000)
            settle { frame(); shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
            AppHost.idleFor(1000)
            return generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.map { it.getStringExtra("orderNo")!! }.toList()
        }
        val first = buy().single()
        val second = buy()
        assertEquals(1, second.size)
        assertTrue(second.single() != first)
    }

    @Test
    fun theBooksSendDialogOpenWhenThePhoneIsTurnedClosesAndOpensAgain() {
        signIn("13900000456")
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/book53_book_introduction?bookId=b101")
        val screen = Robolectric.buildActivity(com.evvitec.resource.book.bookdesc.BookDescriptionActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        fun dialogs() = screen.get().supportFragmentManager.fragments.filterIsInstance<com.evvitec.wshelper.router.share.DownloadPopupWindow>()
        fun download() = screen.get().findViewById<View>(R.id.downloadBtn)
        settle { frame(); download().isShown }
        touch(download())
        settle { frame(); dialogs().isNotEmpty() }
        assertEquals(1, dialogs().size)
        // the phone turned: the page is built again, the dialog closed (its use and view model went with the old page)
        screen.recreate()
        settle { frame(); download().isShown }
        assertEquals(0, dialogs().size)
        touch(download())
        settle { frame(); dialogs().isNotEmpty() }
        assertTrue(dialogs().single().requireView().findViewById<View>(com.evvitec.wshelper.router.R.id.emailContainer).isShown)
    }

    @Test
    fun thePreviewsPrintDialogOpenWhenThePhoneIsTurnedClosesAndOpensAgain() {
        com.elvishew.xlog.XLog.init()
        ServiceRouter.init(WsRouterConfig(RuntimeEnvironment.getApplication(), "wszs", "page"))
        AppRouter.open(RuntimeEnvironment.getApplication(), "wszs://page/summer_vacation_preview?bookCode=sp101&folderId=sf11&gradeId=27&originFolderId=sf11&practiceId=9101")
        val screen = Robolectric.buildActivity(SummerVacationPreviewActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        fun dialogs() = screen.get().supportFragmentManager.fragments.filterIsInstance<com.evvitec.resource.ui.practice.dialog.SelectPrintModeDialog>()
        settle { frame(); "1.1 正数和负数" in screen.get().texts() }
        touch(screen.get().findViewById(R.id.syncPracticePrint))
        assertEquals(1, dialogs().size)
        // the phone turned: the page is built again, the dialog closed (the print it starts went with the old page)
        screen.recreate()
        settle { frame(); "1.1 正数和负数" in screen.get().texts() }
        assertEquals(0, dialogs().size)
        touch(screen.get().findViewById(R.id.syncPracticePrint))
        assertEquals(1, dialogs().size)
    }

    @Test
    fun archiveResourceOffersItsDownloadLink() {
        signIn("13800000141")
        val page = open("book53_archive_resource?fileId=r203&bookId=b101")
        settle { frame(); "第二章 练习资料包" in page.texts() }
        assertTrue(page.texts().contains("下载"))
    }

    @Test
    fun hotCollectionListOpensACollection() = inGrade7 {
        val list = open("book53_hotresource_list")
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        settle { frame(); "七年级数学同步答案" in list.texts() }
        AppHost.idleFor(1000) // past the click throttle
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bgLayout).performClick()
        val files = startedPage()
        settle { frame(); "下载合集" in files.texts() }
        assertTrue(files.texts().contains("七年级数学同步答案"))
        // the collection's folders are listed in the room left between the toolbar and the download button
        val folders = files.findViewById<RecyclerView>(R.id.recyclerView)
        settle { frame(); files.texts().containsAll(listOf("答案详解", "单元测试")) }
        assertEquals(listOf("答案详解", "单元测试"), files.texts().filter { it == "答案详解" || it == "单元测试" })
        assertTrue(folders.height > files.window.decorView.height / 2)
    }

    @Test
    fun pdfPageSharesAndReportsAnErrorThroughItsMoreMenu() {
        val pdf = open("book53_PDF_resource?fileId=r111&bookId=b101")
        settle { frame(); "1.1 答案详解" in pdf.texts() }
        // by touch: More, then the menu's row
        fun more(row: String) {
            touch(pdf.findViewById(R.id.rightOne))
            touch(com.syvora.online53.AppHost.find(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView, row)!!)
        }
        more("分享")
        settle { frame(); org.robolectric.shadows.ShadowDialog.getLatestDialog() is com.evvitec.foundation.widget.ShareDialog }
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss()
        more("报错")
        val report = startedPage()
        settle { frame(); "内容有误" in report.texts() }
        // the document's problem types, for the file the page shows
        assertTrue(report.texts().containsAll(listOf("1.1 答案详解", "内容有误", "答案错误", "文件打不开")))
    }

    @Test
    @Config(shadows = [RecordingPrintManager::class])
    fun paperFromTheWebPageIsSavedByMembersOnly() {
        RecordingPrintManager.printed = null
        com.elvishew.xlog.XLog.init()
        signIn("13800000151")
        val web = open("webview?url=content/agreements/tasks.html&title=真题")
        val bridge = shadowOf(web.findViewById<com.evvitec.wshelper.router.WSWebView>(com.syvora.online53.R.id.webView).view as android.webkit.WebView)
            .getJavascriptInterface("wszs") as com.evvitec.wshelper.router.WSWebView.JavascriptInterface
        // the page's JS asks the bridge for a paper's download-type dialog; only members may download
        fun download(button: Int = R.id.wstv_download_btn, withAnswers: Boolean = false) {
            bridge.showDownloadAlertView("{\"fileSourceId\":\"7001\",\"sourceType\":\"1\"}")
            AppHost.idleFor(1000) // past the click throttle
            val dialog = (web as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("DownloadTypeSelectorDialog") as DownloadTypeSelectorDialog
            settle { dialog.mViewModel.downloadInfo != null } // asked for as the dialog opens
            dialog.requireView().findViewById<android.widget.CompoundButton>(R.id.cb_with_answer).isChecked = withAnswers
            dialog.requireView().findViewById<View>(button).performClick()
        }
        download()
        settle { shadowOf(web).peekNextStartedActivity() != null }
        assertEquals("com.milavik.wshelper.user.ui.member.RenewActivity", shadowOf(web).nextStartedActivity.component!!.className)
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }.data!!.router
        BackendServer.store().markOrderPaid(android.net.Uri.parse(router).getQueryParameter("orderNo")!!)
        download()
        var save: Intent? = null
        // the paper downloaded, the system's save picker is asked for a place under the paper's name
        settle { save = shadowOf(web).nextStartedActivityForResult?.intent ?: save; save?.action == Intent.ACTION_CREATE_DOCUMENT }
        assertEquals("七年级上学期期末数学试卷.pdf", save!!.getStringExtra(Intent.EXTRA_TITLE))
        // printed with its answers, the answer sheet goes to the print manager as the server has it
        download(R.id.wstv_print_btn, withAnswers = true)
        settle { RecordingPrintManager.printed != null }
        val doc = java.io.File(web.cacheDir, "printed.pdf")
        val out = android.os.ParcelFileDescriptor.open(doc, android.os.ParcelFileDescriptor.MODE_READ_WRITE or android.os.ParcelFileDescriptor.MODE_CREATE)
        RecordingPrintManager.printed!!.onWrite(arrayOf(android.print.PageRange.ALL_PAGES), out, null, object : android.print.PrintDocumentAdapter.WriteResultCallback() {})
        val served = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(BackendServer.rootUrl() + "content/papers/7001-answer.pdf").build()).execute().body!!.bytes()
        assertTrue(served.contentEquals(doc.readBytes()))
    }

    /** A web page's script sets the status bar in CSS's short form (#fff): the page stays up, and a later colour still sets its top bar. */
    @Test
    fun webPageSettingAShortStatusBarColourKeepsThePage() {
        com.elvishew.xlog.XLog.init()
        val web = open("webview?url=content/agreements/tasks.html&title=真题")
        val bridge = shadowOf(web.findViewById<com.evvitec.wshelper.router.WSWebView>(com.syvora.online53.R.id.webView).view as android.webkit.WebView)
            .getJavascriptInterface("wszs") as com.evvitec.wshelper.router.WSWebView.JavascriptInterface
        bridge.setStatusBar("{\"bgColor\":\"#fff\",\"isLightColor\":\"0\"}")
        AppHost.idle()
        bridge.setStatusBar("{\"bgColor\":\"#ff6839\",\"isLightColor\":\"0\"}")
        AppHost.idle()
        assertEquals(0xffff6839.toInt(), (web.findViewById<View>(com.syvora.online53.R.id.rlTopBar).background as android.graphics.drawable.ColorDrawable).color)
    }

    /** Robolectric has no print service: records the document handed to the system's print manager. */
    @org.robolectric.annotation.Implements(android.print.PrintManager::class)
    class RecordingPrintManager {
        @org.robolectric.annotation.Implementation
        fun print(name: String, adapter: android.print.PrintDocumentAdapter, attributes: android.print.PrintAttributes?): android.print.PrintJob? {
            printed = adapter
            return null
        }

        companion object {
            @Volatile
            var printed: android.print.PrintDocumentAdapter? = null
        }
    }

    @Test
    @Config(shadows = [RecordingPrintManager::class])
    fun pdfResourceIsPrintedFromItsCommentBar() {
        RecordingPrintManager.printed = null
        com.elvishew.xlog.XLog.init()
        signIn("13800000152")
        val pdf = open("book53_PDF_resource?fileId=r111&bookId=b101")
        val print = pdf.findViewById<View>(R.id.printTv)
        settle { frame(); print.visibility == View.VISIBLE }
        AppHost.idleFor(1000) // past the click throttle
        // printing is for signed-in users (put back afterwards: tests of other classes read it)
        UserPrefs.getUserInstance().setUserId("u-print")
        try { print.performClick() } finally { UserPrefs.getUserInstance().setUserId("") }
        // the file is fetched from the server and handed to the print manager as it is
        settle { RecordingPrintManager.printed != null }
        val doc = java.io.File(pdf.cacheDir, "printed.pdf")
        // the adapter closes the descriptor it writes to
        val out = android.os.ParcelFileDescriptor.open(doc, android.os.ParcelFileDescriptor.MODE_READ_WRITE or android.os.ParcelFileDescriptor.MODE_CREATE)
        RecordingPrintManager.printed!!.onWrite(arrayOf(android.print.PageRange.ALL_PAGES), out, null, object : android.print.PrintDocumentAdapter.WriteResultCallback() {})
        assertTrue(doc.readText(Charsets.ISO_8859_1).startsWith("%PDF"))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNG
    fun videoResourcePlaysTheServedFileAndPausesFromItsControl() = inGrade7 {
        com.elvishew.xlog.XLog.init()
        val page = open("book53_video_resource?fileId=r204&bookId=b101")
        settle { frame(); "第二章 讲解视频" in page.texts() }
        // the player is handed the file's address (no Polyv id: a plain video file)
        val player = page.findViewById<android.widget.VideoView>(R.id.playerView)
        assertTrue(shadowOf(player).videoURIString.endsWith("content/books/tb7a_math/ch2.mp4"))
        // by touch on its control: played, then paused
        val play = page.findViewById<View>(R.id.playIV)
        touch(play)
        assertTrue(player.isPlaying)
        assertEquals(View.GONE, page.findViewById<View>(R.id.fileCoverImage).visibility)
        touch(play)
        assertTrue(!player.isPlaying)
        AppHost().on(page).screenshot(java.io.File("target/start/video-resource.png"))
        // offline, a paused video off the network doesn't start again
        shadowOf(page.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        touch(play)
        assertTrue(!player.isPlaying)
        assertEquals(page.getString(com.evvitec.foundation.R.string.network_unable), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun lockedDocumentIsExchangedOnceTheStudyBeansCoverItsPrice() {
        com.elvishew.xlog.XLog.init()
        signIn("13800000153")
        fun page() = open("book53_PDF_resource?fileId=r301&bookId=b102").also { p ->
            settle { frame(); p.findViewById<View>(R.id.exchangeButton).isShown }
        }
        fun Activity.tapExchange() {
            // the button shows before the page's details; it names the price once they have come
            settle { frame(); findViewById<TextView>(R.id.exchangeButton).text.endsWith("兑换使用资源") }
            AppHost.idleFor(1000) // past the click throttle
            findViewById<View>(R.id.exchangeButton).performClick()
            AppHost.idle()
        }
        // exchanging is for signed-in users (put back afterwards: tests of other classes read it)
        UserPrefs.getUserInstance().setUserId("u-exchange")
        try {
            val locked = page()
            // the first tap explains exchanging; with no study beans the pop-up leads to the recharge
            locked.tapExchange()
            (locked as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("TopicExchangeGuideDialog")!!
                .requireView().findViewById<View>(R.id.knowButton).performClick()
            locked.tapExchange()
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.intentBtn).performClick()
            assertEquals("com.milavik.wshelper.user.mine.learnbeans.PayLearnBeansActivity", shadowOf(locked).nextStartedActivity.component!!.className)

            val beans = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("60001", 1)))) }.data!!.router
            BackendServer.store().markOrderPaid(android.net.Uri.parse(beans).getQueryParameter("orderNo")!!)
            val covered = page()
            covered.tapExchange()
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
            // the exchange is an order for the resource, paid in the pay centre with the study beans
            var pay: Intent? = null
            settle { pay = shadowOf(covered).nextStartedActivity ?: pay; pay?.hasExtra("orderNo") == true }
            val vm = com.milavik.wshelper.pay.vm.PayViewModel()
            vm.getPayInfo(pay!!.getStringExtra("orderNo")!!, 0, null)
            settle { vm.payInfo.value != null }
            assertEquals(View.GONE, page().findViewById<View>(R.id.lockLy).visibility)
        } finally {
            UserPrefs.getUserInstance().setUserId("")
        }
    }

    /** Taps the view showing [text], or the row or group holding it that takes the tap. */
    private fun Activity.tapText(text: String) {
        fun find(v: View): View? = if (v.visibility != View.VISIBLE) null
            else if (v is TextView && v.text.toString().trim() == text) v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(window.decorView)!!
        while (!v.hasOnClickListeners() && v.parent !is RecyclerView) v = v.parent as View
        v.performClick()
        AppHost.idle()
    }

    @Test
    fun catalogueChapterListsItsFilesAndTheLinkToAll() {
        val page = open("book53_catalogue?bookId=b101")
        settle { frame(); "第二章 整式的加减" in page.texts() }
        AppHost.idleFor(1000) // past the click throttle
        page.tapText("第二章 整式的加减")
        settle { frame(); "第二章 单元测试" in page.texts() }
        // its eleven files by type: the first ten, and the link to all of them
        assertTrue(page.texts().containsAll(listOf("讲解视频", "第二章 讲解视频", "答案详解", "第二章 第7课时 答案详解", "查看更多")))
        assertTrue("第二章 练习资料包" !in page.texts())
        page.tapText("查看更多")
        val all = startedPage()
        val files = all.findViewById<RecyclerView>(R.id.fileRv)
        settle { frame(); (files.adapter?.itemCount ?: 0) == 4 }
        files.scrollToPosition(3)
        settle { frame(); "第二章 练习资料包" in all.texts() }
        // a file opens its page
        AppHost.idleFor(1000)
        all.tapText("第二章 练习资料包")
        assertEquals(com.evvitec.resource.ui.ResourceZipActivity::class.java, startedPage().javaClass)
    }

    @Test
    fun bookPageListsItsResourcesToolsTopicsAndTakesAComment() = inGrade7 {
        signIn("13800000161")
        val page = open("book53_book_introduction?bookId=b201")
        settle { frame(); "听力音频" in page.texts() }
        // the book's resource type, its e-book tool and its grade and subject's topic
        assertTrue(page.texts().containsAll(listOf("本书配套资源", "听力音频", "电子书")))
        assertTrue(page.texts().any { it.endsWith("七年级英语单词默写") })
        AppHost.idleFor(1000) // past the click throttle
        // a comment written on the page is posted and listed
        page.findViewById<View>(R.id.guideEt).performClick()
        AppHost.idleFor(200)
        page.findViewById<android.widget.EditText>(R.id.contentEt).setText("听力很清楚")
        page.findViewById<View>(R.id.pushBtn).performClick()
        settle { frame(); "听力很清楚" in page.texts() }
        assertEquals("评论成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        // the resource type opens the book's catalogue of that type
        AppHost.idleFor(1000)
        page.tapText("听力音频")
        val catalogue = startedPage()
        assertEquals("3", catalogue.intent.getStringExtra("resTypeIds"))
        settle { frame(); "Unit 1" in catalogue.texts() }
        AppHost.idleFor(1000)
        catalogue.tapText("Unit 1")
        settle { frame(); "Unit 1 听力" in catalogue.texts() }
    }

    @Test
    fun topicFileOpensItsResourcePage() {
        val topic = open("flutter/topic_details?id=1002")
        settle { frame(); "计算专项100题" in topic.texts() }
        AppHost.idleFor(1000) // past the click throttle
        topic.tapText("计算专项100题")
        val file = startedPage()
        assertEquals(com.evvitec.resource.ui.ResourcePDFDetailActivity::class.java, file.javaClass)
        settle { frame(); "计算专项100题" in file.texts() }
        val pdf = file.findViewById<com.github.barteksc.pdfviewer.PDFView>(R.id.pdfView)
        settle { frame(); pdf.pageCount > 0 }
        assertTrue(pdf.pageCount > 0)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun fileIsFavouritedInAFolderAndOpensFromMyFavourites() {
        signIn("13800000162")
        UserPrefs.getUserInstance().setUserId("u-favourite")
        try {
            val pdf = open("book53_PDF_resource?fileId=r111&bookId=b101")
            settle { frame(); "收藏" in pdf.texts() }
            AppHost.idleFor(1000) // past the click throttle
            pdf.tapText("收藏")
            // a file goes into one of the user's folders
            val dialog = (pdf as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("ToAddFavoriteDialog") as androidx.fragment.app.DialogFragment
            val dirs = dialog.requireView().findViewById<RecyclerView>(com.milavik.wshelper.user.R.id.dirRv)
            settle { frame(); (dirs.adapter?.itemCount ?: 0) > 0 }
            dirs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            AppHost.idleFor(1000)
            dialog.requireView().findViewById<View>(com.milavik.wshelper.user.R.id.bottomBtn).performClick()
            settle { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "收藏成功" }
            // my favourites list it, and its row opens the file's page
            val mine = open("book53_my_collection")
            settle { frame(); "1.1 答案详解" in mine.texts() }
            // the folder's name stands above its files
            fun top(id: Int) = IntArray(2).also { mine.findViewById<View>(id).getLocationInWindow(it) }[1]
            assertTrue(top(com.milavik.wshelper.user.R.id.foldNameTv) < top(com.milavik.wshelper.user.R.id.childRv))
            // a file's icon stands beside its name, and the edit bar waits for 管理
            val icon = mine.findViewById<View>(com.milavik.wshelper.user.R.id.fileIcon)
            assertTrue(top(com.milavik.wshelper.user.R.id.fileNameTv) < top(com.milavik.wshelper.user.R.id.fileIcon) + icon.height)
            assertFalse(mine.findViewById<View>(com.milavik.wshelper.user.R.id.delBtn).isShown)
            AppHost.idleFor(1000)
            mine.tapText("1.1 答案详解")
            val again = startedPage()
            assertEquals(com.evvitec.resource.ui.ResourcePDFDetailActivity::class.java, again.javaClass)
            assertEquals("r111", again.intent.getStringExtra("fileId"))
        } finally {
            UserPrefs.getUserInstance().setUserId("")
        }
    }

    @Test
    fun hotCollectionIsExchangedForPointsThenSent() = inGrade7 {
        val user = BackendServer.store().user(signIn("13800000163"))
        UserPrefs.getUserInstance().setUserId("u-collection")
        try {
            fun collection() = open("book53_hotresource_file?hotResourceId=h2&type=1").also { p ->
                settle { frame(); p.texts().any { it == "兑换合集" || it == "下载合集" } }
                AppHost.idleFor(1000) // past the click throttle
            }
            // its 150 points are more than a new account's 100: the pop-up leads to earning points
            val page = collection()
            page.findViewById<View>(R.id.downloadContainer).performClick()
            val refused = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            assertEquals("去赚积分", refused.findViewById<TextView>(R.id.btn_positive).text.toString())
            refused.findViewById<View>(R.id.btn_positive).performClick()
            assertEquals("com.syvora.online53.home.ui.interact.TaskCenterActivity", shadowOf(page).nextStartedActivity.component!!.className)
            // with the points, the exchange is an order redeemed with them, and the collection is sent
            user.points = 200
            val covered = collection()
            covered.findViewById<View>(R.id.downloadContainer).performClick()
            org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_positive).performClick()
            settle { frame(); "下载合集" in covered.texts() }
            assertEquals(50, user.points)
            AppHost.idleFor(1000)
            covered.findViewById<View>(R.id.downloadContainer).performClick()
            settle { (covered as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.any { it is com.evvitec.wshelper.router.share.DownloadPopupWindow } }
        } finally {
            UserPrefs.getUserInstance().setUserId("")
        }
    }

    @Test
    fun syncPracticeSectionPreviewShowsItsFileWithAnswers() {
        val page = open("summer_vacation_preview?bookCode=sp101&folderId=sf11&gradeId=27&originFolderId=sf11&practiceId=9101")
        settle { frame(); "1.1 正数和负数" in page.texts() }
        // a free section: its file with the answers is shown
        val pdf = page.findViewById<com.github.barteksc.pdfviewer.PDFView>(R.id.pdfView)
        settle { frame(); pdf.pageCount > 0 }
        assertTrue(pdf.pageCount > 0)
    }

    @Test
    fun vacationPreviewShowsItsExchangeOnScreenAndNoSyncPracticeViews() {
        signIn("13800000235")
        val page = open("summer_vacation_preview?practiceId=8101")
        settle { frame(); "兑换后打印" in page.texts() }
        val print = page.findViewById<View>(R.id.printBtn)
        val at = IntArray(2).also { print.getLocationInWindow(it) }
        assertTrue(print.isShown && at[1] + print.height <= page.window.decorView.height)
        for (id in listOf(R.id.buyLayout, R.id.useLayout, R.id.cacheRes)) assertFalse(page.findViewById<View>(id).isShown)
        AppHost.idleFor(1000)
        com.syvora.online53.AppHost.touch(print)
        AppHost.idle()
        // locked: the tap opens the exchange page the paper names
        assertEquals(com.evvitec.resource.ui.practice.PracticeActActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    /** Lets the screen lay out the pages its view pager added (a frame passes). */
    private fun frame() = AppHost.idleFor(20)

    @Test
    fun audioListOfAGradeWithoutAudioTakesATapOnItsEditionFilter() {
        val prefs = UserPrefs.getUserInstance()
        val before = prefs.storedGradeId
        prefs.setGradeId("28") // no book of 八年级 holds audio, so no edition comes
        try {
            val list = open("audio_resource_list") as com.evvitec.resource.ui.audio.AudioResListActivity
            settle { frame(); list.mViewModel.searchItem.value != null }
            assertTrue(list.mViewModel.searchItem.value!!.isEmpty())
            // by touch: the edition filter, with no edition to offer, leaves the page as it is
            touch(list.findViewById(R.id.filterText))
            assertFalse(list.isFinishing)
            assertTrue(list.supportFragmentManager.findFragmentByTag("selectVersionTag") == null)
        } finally {
            prefs.setGradeId(before)
        }
    }

    @Test
    fun photoSearchWhoseCameraIsRefusedShowsTheSettingsPrompt() {
        // a phone with a camera; vibration is granted at install, as on a phone
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.VIBRATE)
        val page = open("picAnswer_home")
        fun dialog() = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        settle { frame(); dialog()?.isShowing == true }
        touch(AppHost.find(dialog()!!.window!!.decorView, "确定"))
        assertTrue(page.findViewById<View>(R.id.camera).isShown)
        // the system asks for the camera and the user says no
        val asked = shadowOf(page).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        page.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(android.content.pm.PackageManager.PERMISSION_DENIED))
        frame()
        // the preview gives way to the prompt that opens the app's settings
        assertFalse(page.findViewById<View>(R.id.camera).isShown)
        assertTrue(page.findViewById<View>(R.id.txt_open_permission).isShown)
        touch(page.findViewById(R.id.txt_open_permission))
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(page).nextStartedActivity.action)
    }

    /** The photo search with the camera allowed starts CameraX for its preview (no camera here: the binding's failure is logged) and stays open. */
    @Test
    fun photoSearchWithTheCameraAllowedStaysOnItsPreview() {
        com.elvishew.xlog.XLog.init() // the app starts it in LogStartup
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.VIBRATE, android.Manifest.permission.CAMERA)
        val page = open("picAnswer_home")
        frame()
        assertFalse(page.isFinishing)
        assertTrue(page.findViewById<View>(R.id.camera).isShown)
    }
}
