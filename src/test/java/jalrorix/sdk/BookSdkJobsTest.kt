package jalrorix.sdk

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.net.Uri
import com.evvitec.hustudy.StudyCampJobsTest
import com.evvitec.hustudy.ui.courselist.CourseListActivity
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.login.LoginModel
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.SkuEntity
import com.syvora.online53.AppHost
import com.syvora.online53.base.config.BackendStandInTest
import kotlinx.coroutines.runBlocking
import org.robolectric.annotation.Config
import android.webkit.WebView
import app.support.AppPrefs
import com.eduapp.backend.BackendServer
import com.eduapp.backend.BookSdkRoutes
import com.jalrorix.tools.ActivityTracker
import com.evvitec.hustudy.HuStudyService
import com.evvitec.hustudy.HuStudyServiceImpl
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.valletix.jalrorix.web.BaseWebViewActivity
import jalrorix.booksdk.BookSdkManager
import jalrorix.booksdk.bean.BookOpenEngineBean
import diyi.book.views.DyComponentClickReadActivity
import diyi.book.views.DyComponentClickReadView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.google.gson.JsonParser
import jalrorix.booksdk.sdk.token.TokenSignStringUtil
import okhttp3.OkHttpClient
import okhttp3.Request
import router.ServiceRouter

/** The book SDK as the study camps reach it: HuStudyService -> DySdkManager -> the reader. */
@RunWith(RobolectricTestRunner::class)
class BookSdkJobsTest {
    private lateinit var app: Application
    // A reader of its own for each test: the SDK then starts again on this test's application.
    private val user = "reader" + System.nanoTime()

    @Before
    fun setUp() {
        BackendServer.start(0)
        app = RuntimeEnvironment.getApplication()
        // The SDK keeps the first application of the process; each test runs in an application of its own.
        ActivityTracker.application = null
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        // The SDK's host setting points it at the back-end stand-in on this machine.
        AppPrefs.setStringValue(app, "sdk_host", BackendServer.rootUrl())
    }

    private fun settle(ms: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(5)
        }
    }

    /** Opens the book as a camp's chapter list does; the reader's intent, or the failure message. */
    private fun open(bookId: String, user: String = this.user): Pair<Intent?, String?> {
        Thread.sleep(1100) // the SDK refuses an open within a second of the last one (code 50000)
        HuStudyService.get().init(app, user)
        var failure: String? = null
        HuStudyService.get().openBook(bookId) { ok, msg -> if (!ok) failure = msg }
        var started: Intent? = null
        settle {
            started = shadowOf(app).nextStartedActivity
            started != null || failure != null
        }
        return started to failure
    }

    private fun pageViews(v: View): List<DyComponentClickReadView> = when (v) {
        is DyComponentClickReadView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { pageViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The reader opened on the book, with its first page drawn. */
    private fun openReader(bookId: String): Pair<DyComponentClickReadActivity, DyComponentClickReadView> {
        val (intent, failure) = open(bookId)
        assertNotNull("the reader starts ($failure)", intent)
        assertEquals(DyComponentClickReadActivity::class.java.name, intent!!.component!!.className)
        val reader = Robolectric.buildActivity(DyComponentClickReadActivity::class.java, intent).setup().get()
        settle { pageViews(reader.window.decorView).any { it.bitmap != null } }
        return reader to pageViews(reader.window.decorView).first { it.bitmap != null }
    }

    /** The first page fills the reader's screen, and its loading text goes once its image and audio are fetched. */
    @Test
    fun aBookOpensAndItsFirstPageShows() {
        val (reader, page) = openReader("tb7a_eng")
        assertEquals(0, reader.mController.currentPosition)
        assertEquals(1, reader.mController.getPage2(0).id)
        assertNotNull(page.bitmap)
        val shown = android.graphics.Rect()
        assertTrue(page.getGlobalVisibleRect(shown))
        assertTrue(shown.height() > reader.window.decorView.height / 2)
        val loading = (page.parent.parent as View).findViewById<View>(diyi.book.R.id.click_res_progress)
        settle { loading.visibility == View.GONE }
        assertEquals(View.GONE, loading.visibility)
    }

    @Test
    fun tappingAnAreaPlaysItsAudio() {
        val (reader, page) = openReader("tb7a_eng")
        // the page's first area spans 10-90 % across and 20-35 % down the page
        // a finger's tap there, through the window
        val r = page.displayRect
        val at = IntArray(2).also { page.getLocationInWindow(it) }
        val x = at[0] + r.left + r.width() * 0.5f
        val y = at[1] + r.top + r.height() * 0.27f
        val t = SystemClock.uptimeMillis()
        page.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        page.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppHost.idleFor(500)
        settle { reader.mController.currentPlayTrack != null }
        assertEquals("Unit 1 My name is Gina.", reader.mController.currentPlayTrack.track_text)
        assertTrue(reader.mController.mediaPlayer.playingUrl.endsWith("/t1.wav"))
    }

    /** The click-read player's client (MagicMediaPlayHelper's, with CacheInterceptor) keeps in memory only the latest book file it decrypted. */
    @Test
    fun thePlayersMemoryHoldsOnlyTheLatestFile() {
        val base = BackendServer.rootUrl() + "content/books/tb7a_eng/"
        fun play(name: String) = OkHttpClient.Builder().addInterceptor(jalrorix.booksdk.CacheInterceptor().apply { key = name }).build()
            .newCall(Request.Builder().url("$base$name.enc").build()).execute().body!!.bytes()
        for (name in listOf("t1.wav", "t2.wav", "t3.wav")) {
            assertTrue(play(name).contentEquals(java.io.File("stubs/backend/data/content/books/tb7a_eng/$name").readBytes()))
        }
        assertEquals(setOf(base + "t3.wav.enc"), jalrorix.booksdk.CacheInterceptor.cacheBytes.keys)
        assertEquals(setOf(base + "t3.wav.enc"), jalrorix.booksdk.CacheInterceptor.cacheTypes.keys)
    }

    @Test
    fun anExpiredTokenIsRenewedAndTheBookStillOpens() {
        assertNotNull(open("tb7a_eng").first)
        val first = AppPrefs.getStringValue(app, "sdk_token", "")
        BackendServer.store().expireSdkToken(first)
        val (intent, failure) = open("tb7a_eng")
        assertNotNull("40001 fetches a new token and opens again ($failure)", intent)
        assertNotEquals(first, AppPrefs.getStringValue(app, "sdk_token", ""))
    }

    @Test
    fun theHostHearsTheRefusals() {
        // 40004: a book the SDK host doesn't hold
        assertEquals("书本打开失败：书本打开失败", open("no_such_book").second)
        // 40003: the user already reads on three other devices
        val ts = (System.currentTimeMillis() / 1000).toString()
        val params = mutableMapOf<String, Any>("appid" to "YOUR_APP_ID", "userid" to "$user-b", "ts" to ts, "app_bundle_id" to app.packageName)
        val sign = TokenSignStringUtil.getSign(mutableListOf("appid", "app_bundle_id", "ts", "userid"), params, "YOUR_APP_SECRET")
        val query = params.entries.joinToString("&") { "${it.key}=${it.value}" } + "&sign=$sign"
        val client = OkHttpClient()
        val token = client.newCall(Request.Builder().url(BackendServer.rootUrl() + "sdk/token?$query").build()).execute()
            .body!!.string().let { JsonParser.parseString(it).asJsonObject["data"].asJsonObject["token"].asString }
        for (device in listOf("tablet-a", "tablet-b", "tablet-c")) {
            client.newCall(Request.Builder().url(BackendServer.rootUrl() + "sdk/sdk_initialize_v3?bookid=tb7a_eng")
                .header("X-SUT", token).header("deviceid", device).build()).execute().close()
        }
        val (intent, failure) = open("tb7a_eng", "$user-b")
        assertNull(intent)
        assertEquals("书本打开失败：设备超限", failure)
        // 40002: a token asked for with another app's secret is refused, once, and the host hears it
        DySdkManager.getInstance().init(app, "YOUR_APP_ID", "not the app's secret", "$user-c")
        var refused: String? = null
        Thread.sleep(1100)
        HuStudyService.get().openBook("tb7a_eng") { ok, msg -> if (!ok) refused = msg }
        settle { refused != null }
        assertEquals("书本打开失败：签名错误", refused)
        // the same refusal when a camp's chapter opens the book at its section
        refused = null
        Thread.sleep(1100)
        HuStudyService.get().openBook("tb7a_eng", "", "1") { ok, msg -> if (!ok) refused = msg }
        settle { refused != null }
        assertEquals("书本打开失败：签名错误", refused)
    }

    @Test
    fun aCampWhoseSdkHasNotStartedOpensNoBook() {
        assertNotNull(open("tb7a_eng").first)
        // the camp's service before its course named the user: told of the failure, and no more
        val heard = mutableListOf<String>()
        Thread.sleep(1100)
        HuStudyServiceImpl().openBook("tb7a_eng", "", "1") { ok, msg -> heard += "$ok $msg" }
        settle(3_000) { heard.size > 1 || shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(listOf("false 初始化失败!"), heard)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aBookCertificateOrUserTheHostNoLongerHoldsIsRefusedWithoutATokenRefresh() {
        assertNotNull(open("tb7a_eng").first)
        val token = AppPrefs.getStringValue(app, "sdk_token", "")
        // 40005: the book's certificate has run out on the host
        BookSdkRoutes.EXPIRED_CERTIFICATES.add("tb7a_eng")
        try {
            assertEquals("书本打开失败：书籍证书过期，联网更新证书", open("tb7a_eng").second)
        } finally {
            BookSdkRoutes.EXPIRED_CERTIFICATES.remove("tb7a_eng")
        }
        // 40006: the host has removed the user
        BookSdkRoutes.REMOVED_USERS.add("YOUR_APP_ID:$user")
        assertEquals("书本打开失败：该用户不存在", open("tb7a_eng").second)
        assertEquals(token, AppPrefs.getStringValue(app, "sdk_token", ""))
    }

    @Test
    fun anUpdatedBookRefreshesTheOpenReader() {
        // a book not bought opens in the trial engine; bought since, its update opens it whole
        val (reader, _) = openReader("tb7a_math")
        assertFalse(reader.isBuy)
        BackendServer.store().markBookBought("YOUR_APP_ID:$user", "tb7a_math")
        var result: String? = null
        val listener = object : UpdateBookListener {
            override fun onUpdateSuccess() { result = "ok" }
            override fun onUpdateFailure(code: Int, message: String?) { result = "$code $message" }
        }
        fun update(bookId: String): String? {
            Thread.sleep(1100)
            result = null
            DySdkManager.getInstance().updateBook(bookId, listener)
            settle { result != null }
            return result
        }
        assertEquals("ok", update("tb7a_math"))
        assertTrue(reader.isBuy)
        assertEquals(BookOpenEngineBean.EngineType.ENGINE_V2_PRO, reader.mController.currentEngineType)
        // a book the SDK host doesn't hold: its refusal reaches the listener
        assertEquals("40004 书本打开失败", update("no_such_book"))
    }

    @Test
    fun aBookBoughtInTheReaderReloadsItsOwnData() {
        // the reader's own refresh: a purchase's result reaches it, and it asks for the book's engine data again
        val (reader, _) = openReader("tb7a_math")
        BackendServer.store().markBookBought("YOUR_APP_ID:$user", "tb7a_math")
        BookSdkManager.getInstance().onPaySuccess(reader, "", "tb7a_math", "", "")
        settle(30_000) { reader.isBuy } // 2 s after the purchase the SDK fetches the book's data again
        assertTrue(reader.isBuy)
        assertEquals(BookOpenEngineBean.EngineType.ENGINE_V2_PRO, reader.mController.currentEngineType)
    }

    @Test
    fun anEndedCampsBookShowsItsTipAndGoesBackWhenItsDataComesAgain() {
        // the host says the camp has ended (ban on): the reader's own refresh shows the camp's tip and leaves
        val (reader, _) = openReader("dyprod_000809")
        BookSdkManager.getInstance().onPaySuccess(reader, "", "dyprod_000809", "", "")
        settle(30_000) { reader.isFinishing }
        assertTrue(reader.isFinishing)
        assertEquals("本期学习营已结束，感谢参与", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** The address the web page the SDK opened has loaded, or null when none opened before [done]. */
    private fun webPage(done: () -> Boolean = { false }): String? {
        var intent: Intent? = null
        settle { intent = shadowOf(app).nextStartedActivity; intent != null || done() }
        val page = Robolectric.buildActivity(BaseWebViewActivity::class.java, intent ?: return null).setup().get()
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        settle { web(page.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        return shadowOf(web(page.window.decorView)).lastLoadedUrl
    }

    /** A camp bought, its task list (CourseListActivity) open: its bar's 勋章 and 学情 open the SDK's pages. */
    @Test
    @Config(application = StudyCampJobsTest.App::class, instrumentedPackages = ["com.evvitec.hustudy", "com.tencent.mmkv"],
        shadows = [BackendStandInTest.ShadowMMKV::class])
    fun theCampsMedalAndReportButtonsOpenThePagesTheHostGives() {
        StudyCampJobsTest.token = runBlocking {
            LoginModel().run {
                sendCode("13800000061", null)
                loginByPhone(PhoneData(BackendServer.store().pendingCode("13800000061"), "13800000061")).data!!.token!!.token
            }
        }
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50004", 1)))) }.data!!.router
        val orderNo = Uri.parse(router).getQueryParameter("orderNo")!!
        BackendServer.store().markOrderPaid(orderNo)
        val camp = Robolectric.buildActivity(CourseListActivity::class.java,
            Intent(app, CourseListActivity::class.java).putExtra("orderNo", orderNo)).setup().get()
        settle { camp.mViewModel.courseDetailRespLiveData.value != null }
        Thread.sleep(1100)
        camp.binding.iBarContainer.acivMedal.performClick()
        assertEquals(BackendServer.rootUrl() + "content/books/dyprod_000810/medals.html", webPage())
        Thread.sleep(1100)
        camp.binding.iBarContainer.acivReport.performClick()
        assertEquals(BackendServer.rootUrl() + "content/books/dyprod_000810/report.html", webPage())
        // a book the SDK host doesn't hold: no page, and the host hears it failed
        Thread.sleep(1100)
        var opened: Boolean? = null
        HuStudyService.get().openMedalPage("no_such_book") { opened = it }
        assertNull(webPage { opened != null })
        assertEquals(false, opened)
    }

    @Test
    fun thePreClassGuideOpensForAnOrderOfTheUser() {
        HuStudyService.get().init(app, user)
        var result: String? = null
        val listener = object : StudyGuideListener {
            override fun onStudyGuideSuccess() { result = "ok" }
            override fun onStudyGuideFailure(code: Int, message: String?) { result = "$code $message" }
        }
        Thread.sleep(1100)
        DySdkManager.getInstance().enterStudyGuide("tb7a_eng", listener)
        assertEquals(BackendServer.rootUrl() + "content/books/tb7a_eng/guide.html", webPage { result != null })
        assertEquals("ok", result)
        // an order the user doesn't hold: the server's refusal reaches the listener, no page opens
        Thread.sleep(1100)
        result = null
        DySdkManager.getInstance().enterStudyGuide("tb7a_math", listener)
        assertNull(webPage { result != null })
        assertEquals("40004 订单不存在", result)
    }
}
