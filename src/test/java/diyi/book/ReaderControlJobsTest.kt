package diyi.book

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.util.Base64
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import app.support.AppPrefs
import com.eduapp.backend.BackendServer
import com.evvitec.hustudy.HuStudyService
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalrorix.commonlib.fragment.AbsWebViewFragment
import com.jalrorix.tools.ActivityTracker
import com.syvora.online53.AppHost
import com.valletix.jalrorix.web.BaseWebViewActivity
import diyi.book.views.DyComponentClickReadActivity
import diyi.book.views.DyComponentClickReadView
import jalrorix.sdk.DySdkManager
import jalrorix.sdk.OpenBookListener
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import router.ServiceRouter

/** The page controls that open web pages or act outside the page, in tb7a_math (pages 2-4), by a finger on the page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReaderControlJobsTest {
    private lateinit var app: Application
    private val user = "controls-" + System.nanoTime()
    private val book by lazy { BackendServer.rootUrl() + "content/books/tb7a_math/" }

    @Before
    fun setUp() {
        BackendServer.start(0)
        app = RuntimeEnvironment.getApplication()
        ActivityTracker.application = null
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppPrefs.setStringValue(app, "sdk_host", BackendServer.rootUrl())
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        BackendServer.store().markBookBought("YOUR_APP_ID:$user", "tb7a_math")
    }

    private fun settle(ms: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(5)
        }
    }

    private fun idle(ms: Long) = AppHost.idleFor(ms)

    private fun <T : View> views(v: View, cls: Class<T>): List<T> = when {
        cls.isInstance(v) -> listOf(cls.cast(v)!!)
        v is ViewGroup -> (0 until v.childCount).flatMap { views(v.getChildAt(it), cls) }
        else -> emptyList()
    }

    private fun page(reader: DyComponentClickReadActivity, position: Int) =
        views(reader.window.decorView, DyComponentClickReadView::class.java)
            .firstOrNull { it.bitmap != null && it.bookPage?.pagePosition == position }

    /** tb7a_math, bought, as a host opens it, turned to the page at this position once it is drawn. */
    private fun openReader(position: Int): DyComponentClickReadActivity {
        Thread.sleep(1100) // the SDK refuses an open within a second of the last one
        HuStudyService.get().init(app, user)
        DySdkManager.getInstance().openBook("tb7a_math", object : OpenBookListener {
            override fun onOpenBookSuccess() {}
            override fun onOpenBookFailure(code: Int, message: String) {}
            override fun onPurchase(bookId: String) {}
            override fun onBookExit(pageId: Int) {}
        })
        var started: Intent? = null
        settle { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val reader = Robolectric.buildActivity(DyComponentClickReadActivity::class.java, started).setup().get()
        settle { page(reader, 0) != null }
        reader.mController.setPageSimple(position, true)
        settle { // turned: only that page where the window shows it
            page(reader, position) != null && views(reader.window.decorView, DyComponentClickReadView::class.java)
                .all { (it.bookPage?.pagePosition == position) == (at(it)[0] == 0) }
        }
        idle(1500)
        return reader
    }

    private fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }

    /** A finger's tap on the page at fractions of its image, through the window. */
    private fun tapPage(reader: DyComponentClickReadActivity, fx: Float, fy: Float) {
        Thread.sleep(600) // taps closer than the app's fast-click window are dropped
        val page = page(reader, reader.mController.currentPosition)!!
        val r = page.displayRect
        val x = at(page)[0] + r.left + r.width() * fx
        val y = at(page)[1] + r.top + r.height() * fy
        val t = SystemClock.uptimeMillis()
        page.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        page.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(1000)
    }

    /** The web page the intent opens, as the system starts it, once it has loaded. */
    private fun web(intent: Intent): BaseWebViewActivity {
        val web = Robolectric.buildActivity(BaseWebViewActivity::class.java, intent).setup().get()
        idle(500)
        return web
    }

    private fun loaded(view: WebView?): String = shadowOf(view).lastLoadedUrl

    /** A PNG of the window, as AppHost's screenshot draws it: target/reader-controls/<name>.png. */
    private fun png(a: Activity, name: String) {
        val root = a.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        idle(500)
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        val file = File("target/reader-controls/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The page's script sends a command through its bridge (window.dyapp.postMessage). */
    private fun post(web: BaseWebViewActivity, json: String) {
        val bridge = shadowOf(web.fragment.webView).getJavascriptInterface(AbsWebViewFragment.JS_OBJECT)
        bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }.invoke(bridge, json)
        idle(300)
    }

    private fun records(kind: String): List<JsonObject> =
        BackendServer.store().user("sdk:YOUR_APP_ID:$user")?.list(kind) ?: emptyList()

    /** 跳转H5页面 opens its page; 外部调用 runs its command (openview) or shows its page over the book (屏幕居中弹出). */
    @Test
    fun webPageAndOutsideCallControlsOpenTheirPages() {
        val reader = openReader(1)
        tapPage(reader, 0.27f, 0.45f) // 跳转H5页面
        val h5 = shadowOf(app).nextStartedActivity
        assertEquals(book + "h5.html", h5.getStringExtra("url"))
        val page = web(h5)
        assertEquals(book + "h5.html", loaded(page.fragment.webView))
        png(page, "1-h5") // Robolectric's WebView draws no page: a blank screen
        tapPage(reader, 0.72f, 0.45f) // 外部调用, a command
        val command = shadowOf(app).nextStartedActivity
        assertEquals(book + "h5.html?from=command", command.getStringExtra("url"))
        tapPage(reader, 0.27f, 0.6f) // 外部调用, a page over the book
        val card = views(reader.window.decorView, WebView::class.java).single { it.isShown }
        assertEquals(book + "h5.html?from=card&use_font=true", loaded(card))
        png(reader, "2-outside-call-card")
    }

    /** A web page shows once it has loaded: its white loading cover leaves. */
    @Test
    fun aWebPageShowsOnceLoaded() {
        val url = book + "h5.html"
        val web = web(Intent(app, BaseWebViewActivity::class.java).putExtra("url", url))
        val view = web.fragment.webView
        shadowOf(view).webViewClient.onPageFinished(view, url) // the page has loaded
        assertEquals(View.GONE, web.fragment.coverView.visibility)
    }

    /**
     * 题库练习 opens its WEB链接 with the withEnergy parameter for request 1112; an empty WEB链接
     * says so; 微课练习评价 opens its 微课练习's page. Back from the page, the reader closes it, plays
     * the quit animation and reloads the page's state.
     */
    @Test
    fun aPracticeOpensWithItsEnergyAndItsReturnRefreshesThePage() {
        val reader = openReader(2)
        tapPage(reader, 0.72f, 0.45f) // 微课练习 with no WEB链接
        assertEquals("url链接配置为空", ShadowToast.getTextOfLatestToast())
        png(reader, "3-practice-empty-link")
        tapPage(reader, 0.27f, 0.45f) // 题库练习
        val asked = shadowOf(reader).nextStartedActivityForResult
        assertEquals(1112, asked.requestCode)
        val url = asked.intent.getStringExtra("url")!!
        assertTrue(url, url.startsWith(book + "practice.html?withEnergy="))
        val energy = JsonParser.parseString(String(Base64.decode(url.substringAfter("withEnergy="), Base64.DEFAULT))).asJsonObject
        assertEquals(3, energy["total"].asInt)
        assertEquals(1, energy["single"].asInt)
        assertEquals(1, energy["is_free"].asInt)
        assertEquals("tb7a_math", energy["book_id"].asString)
        assertEquals(3, energy["page_id"].asInt)
        val page = web(asked.intent)
        assertEquals(url, loaded(page.fragment.webView))
        post(page, """{"command":"closeview"}""")
        assertTrue(page.isFinishing)
        // while the page was open, the back end came to keep a time on this page (node 301): the page's state to reload
        (records("cube/user_timer_report") as MutableList).add(JsonParser.parseString(
            """{"body":{"bookid":"tb7a_math","page_id":3,"node_id":301,"duration":5}}""").asJsonObject)
        shadowOf(reader).receiveResult(asked.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        val content = reader.findViewById<ViewGroup>(android.R.id.content)
        assertTrue(content.getChildAt(content.childCount - 1) is ImageView) // the page's picture, shrinking into the control
        idle(800) // the quit animation starts after 700 ms
        assertTrue(File(reader.cacheDir, "_game_magic_quit.png").isFile)
        png(reader, "4-practice-back")
        settle { reader.currentPage.jishiMap[301] == "5" }
        assertEquals("5", reader.currentPage.jishiMap[301])
        tapPage(reader, 0.72f, 0.6f) // 微课练习评价
        val lesson = shadowOf(reader).nextStartedActivityForResult
        assertEquals(1112, lesson.requestCode)
        assertTrue(lesson.intent.getStringExtra("url")!!.startsWith(book + "practice.html?kind=lesson&withEnergy="))
    }

    /** 语音测评库 opens its WEB链接 for request 1111; back from it, the reader adds the energy its page gave. */
    @Test
    fun theVoiceLibraryAddsTheEnergyItsPageGave() {
        val reader = openReader(3)
        val energy = reader.mController.energyHelper
        settle { energy.energyInfo.today_energies_max == 20 }
        tapPage(reader, 0.5f, 0.45f)
        val asked = shadowOf(reader).nextStartedActivityForResult
        assertEquals(1111, asked.requestCode)
        assertEquals(book + "voice.html", asked.intent.getStringExtra("url"))
        val page = web(asked.intent)
        assertEquals(book + "voice.html", loaded(page.fragment.webView))
        val before = energy.energyInfo.today_get_energy
        post(page, """{"command":"message","message":"broadcast_exercise_energy","data":{"need_add_energy":true,"control_id":"401"}}""")
        idle(500)
        assertEquals(before, energy.energyInfo.today_get_energy) // shown once the reader is back
        post(page, """{"command":"closeview"}""")
        shadowOf(reader).receiveResult(asked.intent, shadowOf(page).resultCode, shadowOf(page).resultIntent)
        settle(5000) { energy.energyInfo.today_get_energy == before + 2 }
        assertEquals(before + 2, energy.energyInfo.today_get_energy)
        png(reader, "5-voice-back")
    }
}
