package com.syvora.online53

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eduapp.backend.BackendServer
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.wshelper.router.SessionPrefs
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.milavik.wshelper.user.entity.LoginReq
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.entity.SendCodeReq
import com.milavik.wshelper.user.userinfo.UserApi
import com.syvora.online53.ability.achieverule.AgreeRuleRecorder
import com.syvora.online53.ability.achieverule.RuleRecord
import com.syvora.online53.api.realQuestionApi
import com.syvora.online53.base.config.BackendStandInTest
import com.syvora.online53.base.config.currentEnvRootUrl
import com.syvora.online53.home.RecommendBookListActivity
import com.syvora.online53.home.dialog.BookVersionDialog
import com.syvora.online53.home.ui.topicsearch.SmallTopicSecondActivity
import com.syvora.online53.home.ui.topicsearch.TopicDetailActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.job
import com.syvora.online53.base.config.savedEnvInfo
import com.evvitec.foundation.widget.prefs.PrefsMenuItem
import com.evvitec.resource.ui.dialog.ExchangeNotEnoughDialog
import com.evvitec.resource.ui.dialog.ExchangeResourceDialog
import com.evvitec.wshelper.router.task.CompleteTaskReq
import com.evvitec.wshelper.router.task.TaskApi
import android.widget.EditText
import org.litepal.LitePal
import com.elvishew.xlog.XLog
import org.robolectric.shadows.ShadowDialog
import com.syvora.online53.model.DownloadCheckRequest
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.ServiceRouter

/**
 * The main app's pages opened by their routes, their data from the back-end stand-in: messages, the real-exam folder list, a subject's recommended books and
 * the points history. The stand-in keeps running for the whole class: the app's API objects
 * hold the root they were made with.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (instrumentedPackages sets it apart), so the network singletons pointed at the stand-in stay here.
@Config(application = BackendStandInTest.App::class, qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = ["com.syvora.online53"])
class MainAppJobsTest {

    private lateinit var host: AppHost

    @Before
    fun setUp() {
        host = AppHost()
        RetrofitManager.changeServer(currentEnvRootUrl().toHttpUrl())
        ServiceRouter.init(WsRouterConfig(host.app(), "wszs", "page"))
        UserPrefs.getUserInstance().setGradeId("27")
        UserPrefs.getUserInstance().setUserId("") // a guest, unless the test signs in: the store outlives a test
        XLog.init() // as the start-up tasks do: the pages and the home dialogs log
        // pages of earlier tests, never destroyed, would still hear the bus's events
        (com.syvora.bus.BusUtils::class.java.getDeclaredField("buses").apply { isAccessible = true }.get(null) as MutableList<*>).clear()
    }

    /** Opens a route as the app's links do and starts the page it resolves to. */
    private fun open(path: String): Activity {
        com.evvitec.wshelper.router.AppRouter.open(host.app(), "wszs://page/$path")
        return start(shadowOf(host.app()).nextStartedActivity)
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** Runs the main looper until the list shows [count] rows (the answer comes from another thread). */
    private fun Activity.listShows(id: Int, count: Int): RecyclerView {
        val list = findViewById<RecyclerView>(id)
        val end = System.currentTimeMillis() + 15000
        while ((list.adapter?.itemCount ?: 0) != count && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(20)
        }
        assertEquals(count, list.adapter!!.itemCount)
        return list
    }

    @Test
    fun messagesAreListedAndMarkedRead() {
        val page = open("message/messageCenter")
        page.listShows(R.id.recyclerView, 3)
        assertTrue(AppSPUtil.getBoolean("ACTION_REDm1", false))
    }

    @Test
    fun realExamFolderOpensAndFolds() {
        val page = open("real_tq_folder_list?subjectId=2&subjectName=数学")
        // 期末 comes open with its paper, 期中 folded
        val list = page.listShows(R.id.rv_list, 3)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.shrinkIV).performClick()
        page.listShows(R.id.rv_list, 4)
    }

    @Test
    fun recommendedBooksOfASubject() {
        val page = start(RecommendBookListActivity.getStartActivityIntent(host.app(), "2", "数学", "1"))
        page.listShows(R.id.recyclerView, 2)
    }

    @Test
    fun clockInShowsInPointsHistory() {
        runBlocking { signInAndClockIn() }
        val page = open("interation_score_list")
        // the sign-up reward and, newest first, the clock-in
        val list = page.listShows(R.id.recordsRv, 2)
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 720, 1280)
        assertEquals("每日打卡", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.eventNameTv).text.toString())
    }

    private suspend fun signInAndClockIn() {
        signIn()
        assertEquals(true, realQuestionApi.clockInWithDownload(DownloadCheckRequest("13800007777")).data)
    }

    private suspend fun signIn(phone: String = "13800007777"): String {
        val api = RetrofitManager.obtainService(UserApi::class.java)
        api.sendCode(SendCodeReq(phone))
        val code = BackendServer.store().pendingCode(phone)
        val login = api.login(LoginReq(loginType = LoginReq.LOGIN_TYPE_PHONE_CODE, phoneData = PhoneData(code, phone)))
        SessionPrefs.getSharedInstance().setToken(login.data!!.token!!.token)
        return login.data!!.bsInfo!!.uuid!!
    }

    /** Runs the main looper until [done] holds (the answers come from another thread). */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    /** A tap past the app's double-tap guard (its throttled listeners read the clock). */
    private fun View.tap() {
        AppHost.idleFor(1000)
        performClick()
    }

    /** A tap as a finger gives it: down and up at the view's centre, through its window. */
    private fun View.touch() {
        AppHost.idleFor(1000)
        AppHost.touch(this)
        AppHost.idle()
    }

    private fun RecyclerView.laidOut(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1280)
        return this
    }

    @Test
    fun gradePickedOnTheGradePageIsKept() {
        val page = open("select_grade?startMain=0&needBack=1")
        // 小学, 初中, 高中; 初中's second grade is 八年级
        val periods = page.listShows(R.id.recyclerView, 3).laidOut()
        val grades = periods.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView).laidOut()
        grades.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.gradeNameTV).performClick()
        until { UserPrefs.getUserInstance().gradeId == "28" && page.isFinishing }
    }

    @Test
    fun subjectBooksAndTheirEditions() {
        val page = open("book_list?id=2")
        page.listShows(R.id.recyclerView, 2)
        page.findViewById<View>(R.id.versionTV).tap()
        until { ShadowDialog.getShownDialogs().any { it is BookVersionDialog && it.isShowing } }
        val versions = ShadowDialog.getShownDialogs().last { it is BookVersionDialog }.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(1, versions.adapter!!.itemCount)
    }

    @Test
    fun bookSearchByName() {
        // what the app's start-up tasks set up for this page: the local store
        LitePal.initialize(host.app())
        val page = open("search_result")
        page.findViewById<EditText>(R.id.searchET).setText("英语")
        page.findViewById<View>(R.id.searchTV).tap()
        page.listShows(R.id.recyclerView, 1)
    }

    @Test
    fun paperPreviewShowsThePaper() {
        val page = open("real_tq_paper_preview?paperId=7001")
        until { page.findViewById<TextView>(R.id.toolbarTitle).text.toString() == "七年级上学期期末数学试卷" }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the words' real widths
    fun aLongPaperSearchHistoryShowsTwoLinesAndOpensTheRest() {
        // ten words searched before, kept on the device
        val history = com.syvora.online53.utils.SearchHistoryUtil("real_paper_search")
        history.removeAll()
        (1..10).forEach { history.add("七年级数学期末试卷$it") }
        val page = start(Intent(host.app(), com.syvora.online53.ui.papersearch.PaperSearchActivity::class.java).putExtra("regionId", ""))
        // the search box touched, a word typed and taken away by the clear button: the words show
        page.findViewById<View>(R.id.acet_search_input).touch()
        page.findViewById<EditText>(R.id.acet_search_input).setText("数学")
        page.findViewById<View>(R.id.aciv_clear_btn).touch()
        until { (page.findViewById<View>(R.id.tfc_container)?.height ?: 0) > 0 }
        val words = page.findViewById<ViewGroup>(R.id.tfc_container)
        // two lines of words, and at their end the button that opens the rest
        val more = words.getChildAt(words.childCount - 1)
        assertTrue(more is android.widget.ImageView && more.isShown)
        val folded = words.height
        more.touch()
        assertTrue(words.height > folded && !more.isShown)
    }

    @Test
    fun physicalMallOpensWithItsTopicRow() {
        val page = open("physical_mall")
        val list = page.listShows(R.id.pointsStoreRv, 3).laidOut()
        // the first row takes the topic layout, the others the goods layout: each good with its name and price
        assertTrue(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.coverImg) != null)
        val goods = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("七年级数学同步练习册" to "29.80元", goods.findViewById<TextView>(R.id.goodsNameTv).text.toString() to
            goods.findViewById<TextView>(R.id.pointsCostTv).text.toString() + goods.findViewById<TextView>(R.id.unitTv).text)
        // the topic card opens its category's topics: 专题's two, both 数学
        list.findViewHolderForAdapterPosition(0)!!.itemView.touch()
        start(shadowOf(host.app()).nextStartedActivity).listShows(R.id.resultRv, 2)
    }

    @Test
    fun storeGradePickedByTouch() {
        UserPrefs.getUserInstance().setUserId(runBlocking { signIn("13800000422") })
        val page = open("interact_index")
        page.listShows(R.id.pointsStoreRv, 5)
        page.findViewById<View>(R.id.gradeLayout).touch()
        // the picker shows the three periods' twelve grades; 八年级 (the eighth) is touched and drawn picked
        val picker = ShadowDialog.getShownDialogs().last()
        val grades = picker.findViewById<RecyclerView>(R.id.gradeRv)
        until { grades.adapter?.itemCount == 12 }
        grades.findViewHolderForAdapterPosition(7)!!.itemView.touch()
        val eighth = grades.findViewHolderForAdapterPosition(7)!!.itemView as TextView
        assertEquals("八年级" to 0xFFFF6839.toInt(), eighth.text.toString() to eighth.currentTextColor)
        // confirmed, the store shows the grade and reloads its goods for it
        picker.findViewById<View>(R.id.sureBtn).touch()
        until { page.findViewById<TextView>(R.id.gradeTV).text.toString() == "八年级" }
        page.listShows(R.id.pointsStoreRv, 5)
    }

    @Test
    fun smallTopicsOfTheGradeAndFirstSubject() {
        // 七年级: 数学 (the first subject tab) has two topics, 英语 one
        val page = open("flutter/topic_list")
        page.listShows(R.id.resultRv, 2)
    }

    @Test
    fun topicListLinkedToAPayWayListsItsTopics() {
        // the link's 免费 (1): of 数学's two topics only the free one
        val page = open("flutter/topic_list?payWayId=1")
        page.listShows(R.id.resultRv, 1)
    }

    @Test
    fun topicDetailListsItsFilesAndOffersThePaidOne() {
        // 1001 is exchanged for points: its bar offers the exchange; 1002 is free
        val paid = open("flutter/topic_details?id=1001")
        paid.listShows(R.id.resultRv, 2)
        until { paid.findViewById<TextView>(R.id.exchangeButton).text.contains("20积分") }
        val free = open("flutter/topic_details?id=1002")
        free.listShows(R.id.resultRv, 1)
    }

    @Test
    fun paidTopicIsRedeemedWithPoints() {
        // a new account's 100 points cover 1001's 20
        UserPrefs.getUserInstance().setUserId(runBlocking { signIn("13800000471") })
        val page = open("flutter/topic_details?id=1001")
        val bar = page.findViewById<TextView>(R.id.exchangeButton)
        until { bar.text.contains("20积分") }
        bar.touch()
        val dialog = ShadowDialog.getShownDialogs().last { it is ExchangeResourceDialog }
        dialog.findViewById<View>(com.evvitec.resource.R.id.btn_positive).touch()
        // redeemed: the page no longer offers it, and no pay centre opens for an order the points settled
        until { !bar.isShown }
        assertTrue(generateSequence { shadowOf(host.app()).nextStartedActivity }.none { it.component!!.className.endsWith("PayCenterActivity") })
        // its files open, once all the page's reloads for the redeem (the bus event's, the exchange's own) are answered: the bar hides
        // on the first, and a later one landing between the finger and its posted click rebinds the rows, so the click finds no row
        until { (page as TopicDetailActivity).mViewModel.viewModelScope.coroutineContext.job.children.none() }
        page.listShows(R.id.resultRv, 2).laidOut().findViewHolderForAdapterPosition(0)!!.itemView.touch()
        assertEquals("t1001a", start(shadowOf(host.app()).nextStartedActivity).intent.getStringExtra("fileId"))
        // the points history lists the exchange newest first, its -20 (a spending row, selected) drawn in a colour
        val spent = open("interation_score_list").listShows(R.id.recordsRv, 2).laidOut()
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.valueTv)
        assertEquals("-20", spent.text.toString())
        assertTrue(spent.isSelected && android.graphics.Color.alpha(spent.currentTextColor) != 0)
    }

    @Test
    fun topicWithTooFewPointsShowsTheNotEnoughDialog() {
        val user = runBlocking { signIn("13800007791") }
        UserPrefs.getUserInstance().setUserId(user)
        BackendServer.store().user(user).points = 10 // fewer than 1001's 20
        val page = open("flutter/topic_details?id=1001")
        val bar = page.findViewById<TextView>(R.id.exchangeButton)
        until { bar.text.contains("20积分") }
        bar.touch()
        until { ShadowDialog.getShownDialogs().any { it is ExchangeNotEnoughDialog && it.isShowing } }
        assertTrue(BackendServer.store().user(user).list("orders").isEmpty())
    }

    @Test
    fun productWithTooFewPointsOffersTheExchangeInstead() {
        // 英语单词卡片 costs 300 points, more than a new account holds
        runBlocking { signIn() }
        val page = open("goodsDetail?id=5002")
        val pay = page.findViewById<TextView>(R.id.payBtn)
        until { pay.text.isNotEmpty() }
        pay.tap()
        until { ShadowDialog.getShownDialogs().any { it is ExchangeResourceDialog && it.isShowing } }
    }

    @Test
    fun campsSmallVideoLeavesNoPlayerBehindWhenThePhoneIsTurned() {
        com.evvitec.wshelper.router.AppRouter.open(host.app(), "wszs://page/goodsDetail?id=5004")
        val screen = Robolectric.buildActivity(com.syvora.online53.home.ui.goods.GoodsDetailActivity::class.java, shadowOf(host.app()).nextStartedActivity).setup()
        fun players() = Thread.getAllStackTraces().keys.count { it.isAlive && it.name == "ExoPlayer:Playback" }
        // the camp's small video plays: its loading animation gone
        host.on(screen.get()).until { screen.get().findViewById<View>(R.id.gsv_video).isShown && !screen.get().findViewById<View>(R.id.svga_iv_view).isShown }
        val playing = players()
        // the phone turned: the page is built again with its own player, the old one released and none built after it
        screen.recreate()
        host.on(screen.get()).until { screen.get().findViewById<View>(R.id.gsv_video).isShown && !screen.get().findViewById<View>(R.id.svga_iv_view).isShown }
        host.settle(2000)
        // (an earlier test's released player may end meanwhile, so not more rather than the same)
        assertTrue(players() <= playing)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNGs
    fun campsBuyButtonTakesItsTermToTheOrderConfirmationWhichOrdersOnceAnAddressIsAdded() {
        com.hjq.toast.ToastUtils.init(host.app()) // as WsApplication does: the page answers in toasts
        val user = runBlocking { signIn("13800007783") }
        UserPrefs.getUserInstance().setUserId(user)
        val pay = host.open("/goodsDetail?id=5004").findViewById<TextView>(R.id.payBtn)
        host.until { pay.text.toString() == "立即购买" }
        host.tap("立即购买")
        // the camp's term picker, then its confirmation with the term's price to pay
        host.tap("wab_confirm_btn")
        val confirm = host.current()
        val amount = confirm.findViewById<TextView>(com.milavik.wshelper.user.R.id.actv_amount)
        host.until { amount.text.toString() == "¥99.00元" }
        host.tap("sureOrderBtn")
        assertEquals("请添加收货地址", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        host.screenshot(java.io.File("target/start/camp-no-address.png"))
        // an address added by finger: the address manager's add button, the form, its area picked, 保存并使用
        host.tap("添加收货地址")
        host.tap("addBtn")
        host.type("receiverNameTv", "张三")
        host.type("receiverPhoneTv", "13800007783")
        host.type("addressSuffixTv", "1号")
        host.tap("addressPrefixTv")
        listOf("江苏省", "南京市", "玄武区", "保存并使用").forEach { host.tap(it) }
        assertEquals(confirm, host.current())
        host.until { confirm.findViewById<TextView>(com.milavik.wshelper.user.R.id.actv_name_phone)?.text?.startsWith("张三") == true }
        // the order button stays on the window under the address
        val sure = confirm.findViewById<View>(com.milavik.wshelper.user.R.id.sureOrderBtn)
        val at = IntArray(2).also { sure.getLocationInWindow(it) }
        assertTrue(at[1] + sure.height <= confirm.window.decorView.height)
        host.screenshot(java.io.File("target/start/camp-address.png"))
        host.tap("sureOrderBtn")
        // the order is made unpaid and handed to the chosen pay method, WeChat, which isn't installed
        assertEquals("未安装微信，请安装后再试", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(1, BackendServer.store().user(user).list("orders").size)
    }

    @Test
    fun webPageOpensWithItsTitle() {
        val page = open("webview?url=content/agreements/tasks.html&title=任务规则")
        assertEquals("任务规则", page.findViewById<TextView>(R.id.titleTXT).text.toString())
    }

    @Test
    fun posterGivenAsPlainImageDataIsOfferedForSharing() {
        val page = open("webview?url=content/agreements/tasks.html&title=邀请有礼")
        val bridge = shadowOf(page.findViewById<com.evvitec.wshelper.router.WSWebView>(R.id.webView).view as android.webkit.WebView)
            .getJavascriptInterface("wszs") as com.evvitec.wshelper.router.WSWebView.JavascriptInterface
        // the page's script hands the poster as base64 PNG data with no data-URI prefix
        val png = java.io.ByteArrayOutputStream().also {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it)
        }
        bridge.shareInvitePoster("""{"url":"${android.util.Base64.encodeToString(png.toByteArray(), android.util.Base64.NO_WRAP)}"}""")
        AppHost.idle()
        assertTrue(ShadowDialog.getLatestDialog() is com.evvitec.foundation.widget.ShareDialogWithAlbum && ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNG
    fun taskCentreShowsItsChangedRulesOnACardWhoseButtonOpensThem() {
        runBlocking { signIn("13800000604") }
        // the user agreed to an older version of the task rules
        AgreeRuleRecorder.record(RuleRecord("", "", "a3", "任务规则", "task_rules", "", 1, ""))
        host.open("/interation_task_center")
        until { host.dialog() is com.syvora.online53.home.ui.interact.NotifyRoleChangeDialog }
        host.screenshot(java.io.File("target/start/task-rules.png"))
        host.dialog()!!.findViewById<View>(R.id.toSeeChange).touch()
        host.settle(3000)
        assertEquals(null, host.dialog())
        assertEquals("WebViewActivity", host.current().javaClass.simpleName)
    }

    @Test
    fun backDoorShowsTheServerInUse() {
        val page = open("back_door")
        // the environment the test host saved, pointing at the back-end stand-in
        assertEquals(savedEnvInfo?.envName ?: "release", page.findViewById<PrefsMenuItem>(R.id.pmi_env).subTitle.toString())
        assertTrue(savedEnvInfo != null)
    }

    @Test
    fun taskCentreClaimsADoneTask() {
        runBlocking {
            signIn()
            RetrofitManager.obtainService(TaskApi::class.java).completeTask(CompleteTaskReq("t_read"))
        }
        val page = open("interation_task_center")
        // the first group, 每日任务, starts with t_read
        val types = page.findViewById<RecyclerView>(R.id.taskRv)
        until { (types.adapter?.itemCount ?: 0) > 0 }
        types.laidOut()
        val points = page.findViewById<TextView>(R.id.currentPointsTv)
        val before = points.text.toString().toInt()
        val tasks = types.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.childRv).laidOut()
        tasks.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.doBtn).tap()
        until { points.text.toString() == (before + 5).toString() }
    }

    @Test
    fun topicTypeOpensItsSecondLevelPage() {
        // the search page's 试卷 category; the second-level page tabs its topics' one subject, 英语, with one
        val search = open("flutter/topic_list")
        search.listShows(R.id.categoryRV, 2).laidOut().findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val page = start(shadowOf(host.app()).nextStartedActivity)
        assertEquals(SmallTopicSecondActivity::class.java, page.javaClass)
        assertTrue(page.findViewById<android.widget.ImageButton>(R.id.defaultBack).drawable != null)
        page.listShows(R.id.resultRv, 1)
    }

    @Test
    fun keywordPickedOnThePromptIsSearchedOnTheTopicListAndTheSecondLevelPage() {
        // the rolling hot keyword opens the prompt; 数学 suggests two topics, one is picked
        host.open("/flutter/topic_list")
        host.tap("viewFlipper")
        host.type("et_search", "数学")
        host.tap("七年级数学计算专项练习")
        assertEquals("七年级数学计算专项练习", host.current().findViewById<TextView>(R.id.title).text.toString())
        host.current().listShows(R.id.resultRv, 1)
        // the same from the 试卷 type's page: 英语's one topic
        host.open("/smallTopicSecondPage?resTypeId=2")
        host.tap("viewFlipper")
        host.type("et_search", "英语")
        host.tap("七年级英语单词默写")
        assertEquals("七年级英语单词默写", host.current().findViewById<TextView>(R.id.title).text.toString())
        host.current().listShows(R.id.resultRv, 1)
    }

    @Test
    fun backDoorListsRoutesByModule() {
        val door = open("back_door")
        door.findViewById<View>(R.id.router_list).tap()
        val page = start(shadowOf(host.app()).nextStartedActivity)
        page.listShows(R.id.recyclerView, 8)
        // the second module's tab, 用户中心, then the search: its three routes
        (page.findViewById<ViewGroup>(R.id.tl_indicator).getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        page.findViewById<View>(R.id.searchTV).tap()
        page.listShows(R.id.recyclerView, 3)
    }

    @Test
    fun schoolNewsOfTheGrade() {
        // 七年级's two items and the one for every grade
        open("xiaoQuNews").listShows(R.id.recordsRv, 3)
    }

    @Test
    fun topicGradePickerOffersTheFilterGrades() {
        val page = open("smallTopicSecondPage?resTypeId=2")
        page.findViewById<View>(R.id.gradeText).tap()
        val fragments = (page as FragmentActivity).supportFragmentManager
        until { fragments.findFragmentByTag("TopicConditionGrade")?.view != null }
        val grades = fragments.findFragmentByTag("TopicConditionGrade")!!.requireView().findViewById<RecyclerView>(R.id.rv_grade_list)
        // the grade title, three periods with their twelve grades, the term title and the two terms
        until { (grades.adapter?.itemCount ?: 0) == 19 }
    }

    /** The view under this one showing [text], or the row around it that takes the tap. */
    private fun View.withText(text: String): View? =
        if (this is TextView && this.text.toString() == text) generateSequence(this as View) { it.parent as? View }.firstOrNull { it.hasOnClickListeners() }
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).withText(text) } }

    /** The dialog fragment of [tag] once its view is there. */
    private fun FragmentActivity.dialogView(tag: String): View {
        until { supportFragmentManager.findFragmentByTag(tag)?.view != null }
        return supportFragmentManager.findFragmentByTag(tag)!!.requireView()
    }

    @Test
    fun termPickedOnTheBookHomeIsKept() {
        com.blankj.utilcode.util.Utils.init(host.app()) // as WsApplication does: the pickers open on the top activity
        val page = open("book53_home") as FragmentActivity
        until { page.findViewById<TextView>(R.id.ceTV).text.isNotEmpty() }
        // the term label opens the grade and term picker; 下学期, then 确认
        page.findViewById<View>(R.id.ceTV).tap()
        val picker = page.dialogView("GradeSelectorDialog")
        val grid = picker.findViewById<RecyclerView>(R.id.rv_grade_list)
        until { (grid.adapter?.itemCount ?: 0) > 0 }
        grid.laidOut().withText("下学期")!!.tap()
        picker.findViewById<View>(R.id.actv_next_btn).tap()
        until { UserPrefs.getUserInstance().semesterId == "2" }
    }

    @Test
    fun cityPickedFromTheRealExamBarIsKept() {
        com.blankj.utilcode.util.Utils.init(host.app())
        // a grade picked before: the entry's own grade picker (its city line opens nothing) stays away
        AppSPUtil.put(UserPrefs.GRADE_ACTIVE_SELECTED_KEY, true)
        try {
            val home = open("home") as FragmentActivity
            // the bar's grade chip opens the picker with the city line, which opens the city list
            home.findViewById<View>(R.id.actv_grade).tap()
            home.dialogView("GradeSelectorDialog").findViewById<View>(R.id.actv_city).tap()
            val cities = home.dialogView("CitySelectorDialog")
            val list = cities.findViewById<RecyclerView>(R.id.rv_city_list)
            until { (list.adapter?.itemCount ?: 0) == 8 }
            list.laidOut().withText("上海市")!!.tap()
            cities.findViewById<View>(R.id.actv_query_btn).tap()
            until { UserPrefs.getUserInstance().cityName == "上海市" }
        } finally {
            AppSPUtil.remove(UserPrefs.GRADE_ACTIVE_SELECTED_KEY)
        }
    }

    @Test
    fun homeEntrysCityPickerIsLeftByItsConfirmButton() {
        // the guide seen and the grade picked: the entry's chain asks for the city, which no one can skip
        val guideSeen = AppSPUtil.getBoolean("guide_real_question_key")
        AppSPUtil.put("guide_real_question_key", true)
        AppSPUtil.put(UserPrefs.GRADE_ACTIVE_SELECTED_KEY, true)
        try {
            val home = open("home") as FragmentActivity
            val cities = home.dialogView("CitySelectorDialog")
            val list = cities.findViewById<RecyclerView>(R.id.rv_city_list)
            until { (list.adapter?.itemCount ?: 0) == 8 }
            AppHost.idle()
            list.withText("上海市")!!.touch()
            cities.findViewById<View>(R.id.actv_query_btn).touch()
            until { home.supportFragmentManager.findFragmentByTag("CitySelectorDialog") == null }
            assertEquals("上海市", UserPrefs.getUserInstance().cityName)
            // the home's tabs take a finger again: the last one
            val tabs = home.findViewById<ViewGroup>(R.id.navigation).getChildAt(0) as ViewGroup
            tabs.getChildAt(tabs.childCount - 1).touch()
            assertEquals(tabs.childCount - 1, home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_content).currentItem)
        } finally { // the store outlives the test
            AppSPUtil.put("guide_real_question_key", guideSeen)
            AppSPUtil.remove(UserPrefs.GRADE_ACTIVE_SELECTED_KEY)
            UserPrefs.getUserInstance().setCityName("")
        }
    }

    @Test
    fun rechargeAccountIsSavedOnlyWhenComplete() {
        com.hjq.toast.ToastUtils.init(host.app()) // as WsApplication does: the page answers in toasts
        val page = open("recharge_account")
        val account = page.findViewById<EditText>(R.id.accountEt)
        val save = page.findViewById<com.evvitec.helper53.widget.WsTopToolBar>(R.id.toolbar).getToolbarRightBtn()
        val disabled = save.currentTextColor
        // a short number stays on the page; eleven digits go back to the goods page
        account.setText("1380000")
        assertTrue(disabled != save.currentTextColor) // 保存 looks enabled once there is an account
        save.performClick()
        assertTrue(!page.isFinishing)
        account.setText("13800001234")
        save.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("13800001234", shadowOf(page).resultIntent.getStringExtra("account"))
    }

    @Test
    fun accountTypedOnTheRechargePageShowsOnTheGoodsPage() {
        com.hjq.toast.ToastUtils.init(host.app())
        val goods = host.open("/goodsDetail?id=5003")
        host.tap("rechargeLy")
        assertEquals(10, shadowOf(goods).nextStartedActivityForResult.requestCode) // started for its result, as on a phone
        host.type("accountEt", "13800000901")
        host.tap("保存")
        assertEquals(goods, host.current())
        assertEquals("138 0000 0901", goods.findViewById<TextView>(R.id.accountTv).text.toString())
    }

    @Test
    fun paperSearchListsTheGradesPapersAndKeepsTheWords() {
        // as PaperSearchActivity.start does from the real-exam tab's "more"
        val page = start(Intent(host.app(), com.syvora.online53.ui.papersearch.PaperSearchActivity::class.java).putExtra("regionId", "1")) as FragmentActivity
        val input = page.findViewById<EditText>(R.id.acet_search_input)
        input.onFocusChangeListener.onFocusChange(input, true)
        AppHost.idle()
        val results = page.supportFragmentManager.findFragmentByTag("SearchPaperResultFragment")!!.requireView().findViewById<RecyclerView>(R.id.rv_list)
        input.setText("数学")
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        // 七年级's two 数学 papers
        until { results.adapter?.itemCount == 2 }
        // the input cleared, the words searched are offered again
        page.findViewById<View>(R.id.aciv_clear_btn).tap()
        until { results.adapter?.itemCount == 1 }
    }

    @Test
    fun changedAgreementOnceAgreedIsNotAskedAgain() {
        val rule = { RuleRecord("", "", "user_agreement", "", "", "", 5, "") }
        AppSPUtil.put("agree_Rule_Key", """[{"id":"RECORD_AGREE_FIRST_LAUNCH_ID","router":"","updateTime":1,"isAgree":true}]""")
        // the agreement changed after the first install's consent: it is asked for
        assertEquals("user_agreement", AgreeRuleRecorder.compare(listOf(rule()))?.id)
        AgreeRuleRecorder.record(rule())
        // agreed once, it is not asked again; a newer change is
        assertEquals(null, AgreeRuleRecorder.compare(listOf(rule())))
        assertEquals("user_agreement", AgreeRuleRecorder.compare(listOf(rule().apply { updateTime = 9 }))?.id)
    }

    private fun clipboard() = host.app().getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager

    @Test
    fun pastedWrongBookTextOpensTheWrongBookTab() {
        // the server's tab setting as the start keeps it: the real-exam home, then the wrong book
        UserPrefs.getUserInstance().setHomeTab("""{"selectedTabIndex":"0","tabs":[{"type":"home","text":"首页"},{"type":"wrongBook","text":"错题本"}]}""")
        clipboard().setPrimaryClip(android.content.ClipData.newPlainText("", "我的错题本"))
        val home = open("home")
        AppHost.idleFor(1000)
        assertEquals(1, home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_content).currentItem)
        assertEquals("", clipboard().primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun homeLinkWithAnEmptyTabIndexOpensTheFirstTab() {
        val home = open("home?tabIndex=")
        assertEquals(0, home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_content).currentItem)
    }

    @Test
    fun pastedCodeLinkOpensItsPage() {
        clipboard().setPrimaryClip(android.content.ClipData.newPlainText("", "https://qrcode.scanner.example/book/b101"))
        open("home")
        // half a second after home shows, the pasted link is sent for its page: a book's code opens that book's page
        AppHost.idleFor(1000)
        val started = mutableListOf<Intent>()
        until {
            generateSequence { shadowOf(host.app()).nextStartedActivity }.toCollection(started)
            started.any { it.component?.className == com.evvitec.resource.book.bookdesc.BookDescriptionActivity::class.java.name && it.getStringExtra("bookId") == "b101" }
        }
        assertEquals("", clipboard().primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun realExamTabShowsTheGradesFloorsUnderTheFirstVisitGuide() {
        AppSPUtil.remove("guide_real_question_key")
        val home = open("home") as FragmentActivity
        val tab = home.supportFragmentManager.fragments.first { it is com.syvora.online53.home.ui.realquestion.RealQuestionFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // 七年级's banner, real-exam and paper floors
        until { list.adapter?.itemCount == 3 }
        // the guide lies over the tab until its button is tapped, and is not shown again
        home.findViewById<View>(R.id.wstv_try_btn).touch()
        assertTrue(home.findViewById<View>(R.id.wstv_try_btn) == null)
        assertTrue(AppSPUtil.getBoolean("guide_real_question_key"))
    }

    @Test
    fun realExamCardOpensTheFolderListOfTheChosenSubject() {
        val home = open("home") as FragmentActivity
        val tab = home.supportFragmentManager.fragments.first { it is com.syvora.online53.home.ui.realquestion.RealQuestionFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // the tab loads twice (the model's first load, the tab's resume), each answer binding the card: the subject is chosen once
        // both are in, as a later one would bind the first subject's card over 英语's
        val model = androidx.lifecycle.ViewModelProvider(home)[com.syvora.online53.home.ui.realquestion.RealQuestionVM::class.java]
        until { model.viewModelScope.coroutineContext.job.children.none() && list.laidOut().withText("英语") != null }
        assertTrue(list.withText("去练习") != null)
        // the count, drawn in white, stands on its coloured ground
        assertTrue((list.findViewById<View>(R.id.actv_practice_count).background as android.graphics.drawable.ColorDrawable).color != android.graphics.Color.WHITE)
        list.withText("英语")!!.tap()
        // the card comes again for the subject chosen before its title takes the tap (no load left to answer after it)
        until { model.viewModelScope.coroutineContext.job.children.none() &&
            model.layoutHomeLiveData.value.orEmpty().any { it.realTqInfo?.folderListRouter?.contains("subjectId=3") == true } }
        list.laidOut().withText("中考真题")!!.tap()
        // 英语's folder list: its one folder, open with its paper
        val page = start(shadowOf(host.app()).nextStartedActivity)
        assertEquals(listOf("3", "英语"), listOf(page.intent.getStringExtra("subjectId"), page.intent.getStringExtra("subjectName")))
        page.listShows(R.id.rv_list, 2)
    }

    @Test
    fun realExamCardOfATurnedHomeLeavesTheBus() {
        com.evvitec.wshelper.router.AppRouter.open(host.app(), "wszs://page/home")
        val screen = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(host.app()).nextStartedActivity).setup()
        fun cards() = (com.syvora.bus.BusUtils::class.java.getDeclaredField("buses").apply { isAccessible = true }.get(null) as List<*>)
            .filterIsInstance<com.syvora.online53.home.ui.realquestion.adapter.RealTqAdapter>()
        until { cards().isNotEmpty() }
        val card = cards().single()
        // the phone turned: the home is built again with its own card, and the bus lets the old page's card go
        screen.recreate()
        until { cards().any { it !== card } }
        assertTrue(card !in cards())
        // the store outlives the test: a city picker the turn closed may have kept its default city
        UserPrefs.getUserInstance().setCityName("")
    }

    @Test
    fun memberDownloadsAHomePaperWithItsAnswers() {
        // a member of its own: the first download clocks the day in
        BackendServer.store().user(runBlocking { signIn("13800007778") }).isMember = 1
        val home = open("home") as FragmentActivity
        val tab = home.supportFragmentManager.fragments.first { it is com.syvora.online53.home.ui.realquestion.RealQuestionFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_content)
        until { list.laidOut().withText("七年级上学期期末数学试卷") != null }
        // the card gives each paper its one status (free: no exchange comes before the preview)
        assertTrue(list.withText("免费") != null && list.withText("去兑换") == null)
        list.withText("七年级上学期期末数学试卷")!!.tap()
        val page = start(shadowOf(host.app()).nextStartedActivity)
        // the paper comes with its answers to a member: the choice shows
        val withAnswer = page.findViewById<android.widget.CheckBox>(R.id.cb_with_answer)
        until { withAnswer.isShown }
        withAnswer.isChecked = true
        page.findViewById<View>(R.id.wb_download_btn).tap()
        // the app asks where to keep it, then writes the answer file there
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        until {
            asked = asked ?: generateSequence { shadowOf(page).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_CREATE_DOCUMENT }
            asked != null
        }
        val kept = java.io.ByteArrayOutputStream()
        val place = android.net.Uri.parse("content://documents/paper.pdf")
        shadowOf(host.app().contentResolver).registerOutputStream(place, kept)
        shadowOf(page).receiveResult(asked!!.intent, Activity.RESULT_OK, Intent().setData(place))
        until { kept.size() > 0 }
        assertTrue(java.io.File("stubs/backend/data/content/papers/7001-answer.pdf").readBytes().contentEquals(kept.toByteArray()))
    }

    @Test
    fun resourcesTabListsItsCards() {
        UserPrefs.getUserInstance().setHomeTab("""{"selectedTabIndex":"1","tabs":[{"type":"home","text":"首页"},{"type":"res","text":"资源"}]}""")
        val home = open("home") as FragmentActivity
        val tab = home.supportFragmentManager.fragments.first { it is com.syvora.online53.home.ui.resource.ResourceFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.rv_content)
        // the resource position's cards, 同步课练 and 小专题
        until { list.adapter?.itemCount == 2 }
        AppHost.idleFor(1000)
        // the first visit's guide (shown once: an earlier test may have seen it) lies over the tab until its button is touched
        home.findViewById<View>(R.id.wstv_try_btn)?.touch()
        // 小专题's 英语 tab, touched, turns its pager to 英语's topics, on the window
        val card = list.findViewHolderForAdapterPosition(1)!!.itemView
        AppHost.find(card, "英语").touch()
        val pager = card.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_content)
        until { pager.currentItem == 1 && AppHost.find(pager, "七年级英语单词默写") != null }
        val at = IntArray(2).also { AppHost.find(pager, "七年级英语单词默写").getLocationInWindow(it) }
        assertTrue(at[1] in 0 until home.window.decorView.height)
    }

    @Test
    fun helperTabShowsIconsBannerAndBooksAndAnIconOpensItsPage() {
        UserPrefs.getUserInstance().setHomeTab("""{"selectedTabIndex":"1","tabs":[{"type":"home","text":"首页"},{"type":"53helper","text":"助手"}]}""")
        val home = open("home") as FragmentActivity
        val tab = home.supportFragmentManager.fragments.first { it is com.syvora.online53.home.WsHelperFragment }.requireView()
        // the icons with their names under them, the banner, the grade's books on the window
        until { AppHost.find(tab, "搜索图书")?.height ?: 0 > 0 && AppHost.find(tab, "53天天练 七年级数学上册 人教版") != null }
        assertTrue(tab.findViewById<View>(R.id.banner).height > 0)
        val at = IntArray(2).also { AppHost.find(tab, "53天天练 七年级数学上册 人教版").getLocationInWindow(it) }
        assertTrue(at[1] in 0 until home.window.decorView.height)
        // past the home's first-visit guide (an earlier test may have seen it), 扫一扫's icon, touched, opens the scanner
        home.findViewById<View>(R.id.wstv_try_btn)?.touch()
        (AppHost.find(tab, "扫一扫").parent as View).findViewById<View>(R.id.bookIV).touch()
        until { shadowOf(host.app()).peekNextStartedActivity() != null }
        assertEquals(com.syvora.online53.ability.qrcode.ScannerActivity::class.java.name, shadowOf(host.app()).nextStartedActivity.component!!.className)
    }

    @Test
    fun pushMessageOpensItsPage() {
        // a tapped notification's fields, as MobPush hands them to the app's push activity
        val push = Intent(host.app(), com.syvora.online53.my.push.PushOpenActivity::class.java)
            .putExtra(com.mob.pushsdk.MobPushUtils.EXTRA_PLUGIN, """[{"title":"校区资讯"},{"router":"wszs%3A%2F%2Fpage%2FxiaoQuNews"}]""")
        assertTrue(start(push).isFinishing)
        assertEquals(com.syvora.online53.home.ui.firstpage.NewsActivity::class.java, start(shadowOf(host.app()).nextStartedActivity).javaClass)
    }

    @Test
    fun pushSwitchedOffInSettingsStaysOff() {
        val on = open("setting").findViewById<android.widget.CompoundButton>(R.id.pushSwitch)
        assertTrue(on.isChecked)
        on.isChecked = false
        assertTrue(com.mob.pushsdk.MobPush.isPushStopped())
        assertTrue(!open("setting").findViewById<android.widget.CompoundButton>(R.id.pushSwitch).isChecked)
    }

    @Test
    fun pushSwitchedOnTheNotificationPageIsWhatTheSettingsShow() {
        UserPrefs.getUserInstance().setNativePushState(true)
        com.mob.pushsdk.MobPush.restartPush()
        val switch = open("notify_setting").findViewById<android.widget.CompoundButton>(R.id.system_push_switch)
        switch.touch()
        assertTrue(com.mob.pushsdk.MobPush.isPushStopped())
        assertTrue(!open("setting").findViewById<android.widget.CompoundButton>(R.id.pushSwitch).isChecked)
        switch.touch()
        assertTrue(open("setting").findViewById<android.widget.CompoundButton>(R.id.pushSwitch).isChecked)
    }

    @Test
    fun reportPageOpensFromTheServiceCentre() {
        open("service_center").findViewById<View>(R.id.reportContainer).tap()
        assertEquals(com.syvora.online53.home.ReportViolationsActivity::class.java, start(shadowOf(host.app()).nextStartedActivity).javaClass)
    }

    @Test
    fun helpListOpensOnTheTypeTouchedWithItsArticles() {
        val centre = open("service_center")
        var type: View? = null
        until { type = AppHost.find(centre.window.decorView, "订单与售后"); type != null }
        type!!.touch()
        val help = start(shadowOf(host.app()).nextStartedActivity)
        val articles = help.findViewById<RecyclerView>(R.id.content_recycler)
        until { articles.childCount == 2 }
        assertEquals(listOf("如何申请退款？", "多久能收到货？"), (0 until 2).map { articles.getChildAt(it).findViewById<TextView>(R.id.name_tv).text.toString() })
        // both types side by side on screen, the touched one picked
        val tabs = help.findViewById<RecyclerView>(R.id.title_recycler)
        val (account, orders) = listOf("账号与登录", "订单与售后").map { AppHost.find(tabs, it)!! }
        fun onScreen(v: View) = IntArray(2).also { v.getLocationInWindow(it) }.let { it[0] >= 0 && v.width > 0 && it[0] + v.width <= v.rootView.width }
        assertTrue(onScreen(account) && onScreen(orders) && orders.isSelected && !account.isSelected)
    }

    @Test
    fun qrCodeFromTheAlbumOpensItsPaper() {
        // a photo of a paper's code in the album, which the app may already read
        val code = com.google.zxing.qrcode.QRCodeWriter().encode("https://qrcode.scanner.example/paper/7001", com.google.zxing.BarcodeFormat.QR_CODE, 300, 300)
        val bitmap = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) bitmap.setPixel(x, y, if (code[x, y]) android.graphics.Color.BLACK else android.graphics.Color.WHITE)
        val photo = java.io.File(host.app().cacheDir, "code.png")
        photo.outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(host.app()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        open("scan").findViewById<View>(R.id.sel_photo).tap()
        // the album hands back the photo picked
        com.luck.picture.lib.config.SelectorProviders.getInstance().selectorConfig.onResultCallListener
            .onResult(arrayListOf(com.luck.picture.lib.entity.LocalMedia().apply { realPath = photo.path }))
        // the code's paper opens, its source the scanner
        val started = mutableListOf<Intent>()
        until {
            generateSequence { shadowOf(host.app()).nextStartedActivity }.toCollection(started)
            started.any { it.component?.className == com.syvora.online53.ui.paperpreview.PaperPreviewActivity::class.java.name }
        }
        // read from the paper's own intent, not the list's last: Robolectric hands started intents back newest
        // first, so a page another task started in the same turn of the looper, before the paper, comes after it here
        val paper = started.single { it.component?.className == com.syvora.online53.ui.paperpreview.PaperPreviewActivity::class.java.name }
        assertEquals(listOf("7001", "/scan"), listOf(paper.getStringExtra("paperId"), paper.getStringExtra("source")))
    }

    @Test
    fun weChatPayResultReachesTheWaitingPayment() {
        val results = mutableListOf<Any>()
        com.evvitec.foundation.manager.WxResultReceiver.register { results.add(it) }
        // WeChat's answer to a payment, sent through the open SDK's message channel
        val reply = com.tencent.mm.opensdk.channel.MMessageActV2.Args().apply {
            targetPkgName = host.app().packageName
            targetClassName = com.syvora.online53.wxapi.WXPayEntryActivity::class.java.name
            content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER"
            bundle = android.os.Bundle().also { com.tencent.mm.opensdk.modelpay.PayResp().apply { errCode = -2 }.toBundle(it) }
        }
        com.tencent.mm.opensdk.channel.MMessageActV2.send(host.app(), reply)
        // with the mark WeChat's own messages carry
        assertTrue(start(shadowOf(host.app()).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")).isFinishing)
        AppHost.idle()
        // the user cancelled in WeChat
        assertEquals(listOf<Any>(-2), results)
    }
}
