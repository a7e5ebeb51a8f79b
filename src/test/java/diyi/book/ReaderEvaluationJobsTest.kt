package diyi.book

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.support.AppPrefs
import com.eduapp.backend.BackendServer
import com.evvitec.hustudy.HuStudyService
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.jalrorix.commonlib.view.StarScoreView
import com.jalrorix.tools.ActivityTracker
import com.syvora.online53.AppHost
import diyi.book.componnet.DyFollowDigitalReadComponent
import diyi.book.componnet.DyKeyBoardComponent
import diyi.book.componnet.DyReciteComponent
import diyi.book.views.DyComponentClickReadActivity
import diyi.book.views.DyComponentClickReadView
import diyi.book.views.DyComponentTongJiView
import jalrorix.booksdk.DyWisdomBookServiceImp
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import router.ServiceRouter

/**
 * The camp book's page controls that evaluate and count, by finger (dyprod_000810: page 2's 朗读评测,
 * 朗读评价 and 练习统计, page 3's 遮盖背诵 and 遮盖背诵评价); a PNG of each to target/reader-eval.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ReaderEvaluationJobsTest {
    private lateinit var app: Application
    private val user = "readereval-" + System.nanoTime()

    @Before
    fun setUp() {
        BackendServer.start(0)
        app = RuntimeEnvironment.getApplication()
        ActivityTracker.application = null
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppPrefs.setStringValue(app, "sdk_host", BackendServer.rootUrl())
        // a fresh process's event bus: the pages of readers earlier tests left open answer no page event here
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        BackendServer.store().markBookBought("YOUR_APP_ID:$user", "dyprod_000810") // as the camp's buyer
    }

    @After
    fun tearDown() {
        endRecordings()
        AppPrefs.setBookLastRead(app, "dyprod_000810", 0) // AppPrefs outlives the test: later classes open the book at its start
    }

    private fun settle(ms: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(5)
        }
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun page(reader: DyComponentClickReadActivity, position: Int) = all(reader.window.decorView)
        .filterIsInstance<DyComponentClickReadView>().firstOrNull { it.bitmap != null && it.bookPage?.pagePosition == position }

    /** The camp book as its chapter list opens it, at the page last read (by its id), once the page's study state has come in. */
    private fun openReader(pageId: Int): DyComponentClickReadActivity {
        Thread.sleep(1100) // the SDK refuses an open within a second of the last one
        AppPrefs.setBookLastRead(app, "dyprod_000810", pageId)
        HuStudyService.get().init(app, user)
        HuStudyService.get().openBook("dyprod_000810") { _, _ -> }
        var intent: Intent? = null
        settle { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertNotNull("the reader starts", intent)
        val reader = Robolectric.buildActivity(DyComponentClickReadActivity::class.java, intent).setup().get()
        settle { page(reader, pageId - 1) != null && reader.mController.pageTaskState == 0 }
        settle(1000) { false } // the page binds again as its state comes in
        return reader
    }

    /** A finger's tap on the page at fractions of its image, through the window. */
    private fun tapPage(reader: DyComponentClickReadActivity, fx: Float, fy: Float) {
        Thread.sleep(600) // taps closer than the app's fast-click window are dropped
        val page = page(reader, reader.mController.currentPosition)!!
        val r = page.displayRect
        val at = IntArray(2).also { page.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (a in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            reader.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, a, at[0] + r.left + r.width() * fx, at[1] + r.top + r.height() * fy, 0))
        AppHost.idleFor(1000)
    }

    private fun touch(v: View) {
        Thread.sleep(600) // taps closer than the app's fast-click window are dropped
        AppHost.touch(v)
        AppHost.idleFor(500)
    }

    private fun records(path: String) = BackendServer.store().user("sdk:YOUR_APP_ID:$user")?.list(path).orEmpty()

    private inline fun <reified T> component(reader: DyComponentClickReadActivity): T? =
        reader.mController.components.keys.filterIsInstance<T>().firstOrNull()

    /** A PNG of the reader's window, drawn as StartApp draws one. */
    private fun png(reader: DyComponentClickReadActivity, name: String) {
        val root = reader.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        Canvas(bmp).apply { drawColor(Color.WHITE); root.draw(this) }
        File("target/reader-eval").mkdirs()
        File("target/reader-eval/$name.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** 朗读评测 shows its sentence while it is read, scores and reports the reading; 朗读评价 then shows those scores. */
    @Test
    fun readEvaluationShowsItsSentenceThenItsScores() {
        val reader = openReader(2)
        var reading = false // the recording runs on the looper's clock: a PNG the moment the record button has come in
        reader.window.decorView.viewTreeObserver.addOnPreDrawListener {
            val record = reader.findViewById<View>(R.id.follow_read_iv_evaluation_progress)
            if (!reading && record?.isShown == true && record.alpha == 1f) png(reader, "read-evaluation").also { reading = true }
            true
        }
        speak(5) // 正数和负数
        tapPage(reader, 0.5f, 0.45f) // 朗读评测
        val score = reader.findViewById<StarScoreView>(R.id.followScore)
        settle { score?.isShown == true }
        png(reader, "read-evaluation-scores")
        assertTrue(reading)
        val sentence = reader.findViewById<TextView>(R.id.follow_read_evaluation_tv_content)
        assertEquals("正数和负数", sentence.text.toString())
        val first = score.realScore
        assertTrue("passed: $first", first >= 60)
        settle { records("cube/follow_eval/report").isNotEmpty() }
        assertEquals(first, records("cube/follow_eval/report").single().getAsJsonObject("body").getAsJsonArray("data")[0].asJsonObject["total_score"].asInt)
        touch(reader.findViewById(R.id.followClose)) // 关闭
        assertNull(component<DyFollowDigitalReadComponent>(reader))
        tapPage(reader, 0.5f, 0.75f) // 朗读评价
        val saved = reader.findViewById<StarScoreView>(R.id.followScore)
        settle { saved?.isShown == true }
        png(reader, "read-evaluation-review")
        assertEquals(first, saved.realScore)
    }

    /** 朗读评测 closed gives back the player of its recordings: no player thread it started stays. */
    @Test
    fun readEvaluationClosedReleasesItsRecordingsPlayer() {
        val reader = openReader(2)
        val earlier = Thread.getAllStackTraces().keys
        speak(5) // 正数和负数
        tapPage(reader, 0.5f, 0.45f) // 朗读评测
        settle { reader.findViewById<View>(R.id.followScore)?.isShown == true }
        touch(reader.findViewById(R.id.followClose)) // 关闭
        val players = { Thread.getAllStackTraces().keys.filter { it.name == "ExoPlayer:Playback" && it.isAlive && it !in earlier } }
        settle(3000) { players().isEmpty() }
        assertEquals(emptyList<Thread>(), players())
    }

    /** A listen-book energy that the listen service hands the reader while its page turns (two pages attached) is counted once. */
    @Test
    fun aListenBookEnergyDuringAPageTurnIsCountedOnce() {
        val reader = openReader(1)
        val card = reader.mController.getCurrentPage().control_info.first { it.control_id == 821 } // 有理数 听一听
        val energy = reader.mController.energyHelper.controlInfoEnergyMap
        val before = energy["822"] ?: 0
        reader.mController.setPageSimple(1, true) // the page turns to the next
        val pages = reader.viewPager2.getChildAt(0) as ViewGroup
        var frames = 0
        while (pages.childCount < 2 && frames++ < 100) shadowOf(android.os.Looper.getMainLooper()).runOneTask()
        assertTrue(pages.childCount >= 2) // mid-turn
        DyWisdomBookServiceImp.dyWisdomBookServiceImp.addEnergyListenBook(card, 1, 20) // as the listen service does while the card plays
        AppHost.idle()
        assertEquals(before + 1, energy["822"])
    }

    /** Once the page's covered recite is done, 遮盖背诵评价 shows its scores. */
    @Test
    fun coverReciteEvaluationShowsTheRecitesScores() {
        val reader = openReader(3)
        val earlier = Thread.getAllStackTraces().keys
        tapPage(reader, 0.5f, 0.45f) // 遮盖背诵
        speak(6) // 有理数的加法
        val countDown = reader.findViewById<View>(R.id.countDownView)
        settle(3000) { countDown.isShown }
        png(reader, "cover-recite-count-down")
        settle(4500) { !countDown.isShown } // the 3-2-1 count-down (real time), then the recital
        // the record button on the window, sized: its touch ends the recital
        val record = reader.findViewById<View>(R.id.recite_evaluation).findViewById<View>(R.id.follow_read_iv_evaluation_progress)
        val at = IntArray(2).also { record.getLocationInWindow(it) }
        assertTrue("${record.isShown} ${record.width} ${at[1]} ${record.height} ${component<DyReciteComponent>(reader)}", record.isShown && record.width > 0 && at[1] + record.height <= reader.window.decorView.height)
        png(reader, "cover-recite")
        val reciting = { Thread.getAllStackTraces().keys.any { it.name == "EvalEngine-record" && it.isAlive && it !in earlier } } // its microphone records
        assertTrue("the recital still runs before the touch", reciting())
        Thread.sleep(600) // taps closer than the app's fast-click window are dropped
        AppHost.touch(record) // done
        AppHost.idleFor(100) // the touch's click (after the next frame's drawing), not the clock's time-out
        assertFalse("the touch ended the recital", reciting())
        AppHost.idleFor(500)
        var close: View? = null
        settle { close = reader.findViewById(R.id.recite_success_closed); close?.isShown == true }
        touch(close!!)
        assertNull(component<DyReciteComponent>(reader))
        tapPage(reader, 0.5f, 0.6f) // 遮盖背诵评价
        val score = reader.findViewById<StarScoreView>(R.id.reciteScore)
        // the stars and the recital's rows once its record is read (kept when the report's answer came back, else fetched)
        settle { score?.isShown == true && reader.findViewById<ViewGroup>(R.id.reciteRecycleView).childCount > 0 }
        png(reader, "cover-recite-scores")
        assertTrue(score.realScore >= 60)
        assertEquals(score.realScore, records("cube/report_recite_eval").first().getAsJsonObject("body")["score"].asInt)
    }

    /** 练习统计 takes 3 on its keypad, refuses a second digit past its total of 5, reports 3 and shows it again on reopening. */
    @Test
    fun statisticsTakesANumberReportsItAndShowsItOnReopening() {
        fun input(r: DyComponentClickReadActivity) =
            all(r.window.decorView).filterIsInstance<DyComponentTongJiView>().single().findViewById<TextView>(R.id.inputedt)
        val reader = openReader(2)
        touch(input(reader))
        val keypad = component<DyKeyBoardComponent>(reader)!!.view
        touch(AppHost.find(keypad, "3"))
        png(reader, "statistics-keypad")
        touch(AppHost.find(keypad, "1")) // 31, past 5
        assertEquals("输入数值过大", ShadowToast.getTextOfLatestToast())
        assertEquals("3", input(reader).text.toString())
        touch(AppHost.find(keypad, "完成"))
        assertNull(component<DyKeyBoardComponent>(reader))
        settle { records("cube/user_exercise_statistic_report").isNotEmpty() }
        assertEquals(3, records("cube/user_exercise_statistic_report").single().getAsJsonObject("body")["num"].asInt)
        val again = openReader(2)
        settle { input(again).text.toString() == "3" }
        png(again, "statistics-reopened")
        assertEquals("3", input(again).text.toString())
    }

    /** 练习统计 refuses a first digit past its total of 5: 8 on the empty entry shows 输入数值过大 and leaves it empty. */
    @Test
    fun statisticsRefusesAFirstDigitPastItsTotal() {
        val reader = openReader(2)
        val input = all(reader.window.decorView).filterIsInstance<DyComponentTongJiView>().single().findViewById<TextView>(R.id.inputedt)
        touch(input)
        touch(AppHost.find(component<DyKeyBoardComponent>(reader)!!.view, "8"))
        assertEquals("输入数值过大", ShadowToast.getTextOfLatestToast())
        assertEquals("", input.text.toString())
    }
}
