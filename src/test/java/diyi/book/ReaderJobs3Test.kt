package diyi.book

import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.AppPrefs
import com.brirafen.tools.data.UserInfoBean
import com.brirafen.tools.utils.UserUtils
import com.eduapp.backend.BackendServer
import com.evvitec.hustudy.HuStudyService
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.jalrorix.commonlib.view.StarScoreView
import com.jalrorix.tools.ActivityTracker
import com.syvora.online53.AppHost
import diyi.book.recite.dialog.ReciteClearBlockGifDialog
import diyi.book.views.DyComponentClickReadActivity
import diyi.book.views.DyComponentClickReadView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import recite.guide.NewReciteComponent
import router.ServiceRouter

/** The reader's reading-time report and menu recite in an opened book (tb7a_eng). */
@RunWith(RobolectricTestRunner::class)
class ReaderJobs3Test {
    private lateinit var app: Application
    private val user = "reader3-" + System.nanoTime()

    @After
    fun tearDown() = endRecordings()

    @Before
    fun setUp() {
        BackendServer.start(0)
        app = RuntimeEnvironment.getApplication()
        ActivityTracker.application = null
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppPrefs.setStringValue(app, "sdk_host", BackendServer.rootUrl())
        AppPrefs.setBooleanValue(app, "guid_recite_90300", false) // each test's reader a new user, who meets the recite's guide (AppPrefs outlives a test)
        // a fresh process's event bus: the pages of readers earlier tests left open answer no page event here
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    private fun settle(ms: Long = 15_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(5)
        }
    }

    private fun idle(ms: Long) = AppHost.idleFor(ms)

    private fun pages(v: View): List<DyComponentClickReadView> = when (v) {
        is DyComponentClickReadView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { pages(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun records(path: String) = BackendServer.store().user("sdk:YOUR_APP_ID:$user")?.list(path).orEmpty()

    /** tb7a_eng as a camp's chapter list opens it, on page 1 with its study state loaded. */
    private fun openReader(): DyComponentClickReadActivity {
        Thread.sleep(1100) // the SDK refuses an open within a second of the last one
        HuStudyService.get().init(app, user)
        HuStudyService.get().openBook("tb7a_eng") { _, _ -> }
        var intent: Intent? = null
        settle { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertNotNull("the reader starts", intent)
        val reader = Robolectric.buildActivity(DyComponentClickReadActivity::class.java, intent).setup().get()
        settle { pages(reader.window.decorView).any { it.bitmap != null } }
        settle { reader.mController.energyHelper.energyInfo.today_energies_max > 0 }
        idle(1500)
        return reader
    }

    /** A signed-in reader's seconds in a unit go to the back end when the reader turns to the next unit. */
    @Test
    fun aSignedInReadersTimeInAUnitIsReportedOnLeavingIt() {
        HuStudyService.get().init(app, user) // the SDK's storage first
        UserUtils.loginSuccess(UserInfoBean(userid = "1", sessionid = "s-$user", status = "login"))
        try {
            val opened = System.currentTimeMillis()
            val reader = openReader()
            reader.mController.setPageSimple(1, true)
            settle { reader.mController.currentPosition == 1 }
            settle { reader.mController.studyTimeHelper.elapsedMs >= 2 }
            reader.mController.setPageSimple(3, true) // unit 2
            settle { records("reading").isNotEmpty() }
            val item = records("reading").single()
            assertEquals("tb7a_eng", item["bookid"].asString)
            assertEquals(1, item["chapter_id"].asInt)
            val seconds = item["duration"].asLong
            assertTrue("the seconds read in unit 1: $seconds", seconds >= 2 && seconds * 1000 <= System.currentTimeMillis() - opened)
        } finally {
            UserUtils.logout()
        }
    }

    /** A finger's touch at a point of the reader's window. */
    private fun touchAt(reader: DyComponentClickReadActivity, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        for (a in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            reader.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, a, x, y, 0))
        idle(1000)
    }

    /**
     * The menu recite for a new user: its guide shows its steps on the page's sentence; skipped, 背诵全部
     * counts down and recites the page's sentence, which is scored and reported; the result list shows
     * the score and the sentence's row, and 关闭 closes it.
     */
    @Test
    fun theMenuReciteGuidesANewUserThenRecitesThePage() {
        // the reader's window is visible, as a resumed activity's is on a device: the recite's layout
        // transitions wait on it (Robolectric's legacy graphics marks no window visible)
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        val reader = try { openReader() } finally { System.clearProperty("robolectric.areWindowsMarkedVisible") }
        try { reciteByMenu(reader) } finally { AppHost.hideWindows() }
    }

    private fun reciteByMenu(reader: DyComponentClickReadActivity) {
        val recite = menuRecite(reader)
        val track = reader.mController.getCurrentPage().track_info[0]
        speak(7) // "Unit 1 My name is Gina."
        Thread.sleep(600) // a tab's press within 500 ms of the last is refused (Utils.isFastClick, on the wall clock)
        AppHost.touch(reader.findViewById(R.id.tab_all))
        settle { recite.isCountingDown } // 3, 2, 1 (in real time), then the page's sentence is recited
        settle { !recite.isCountingDown }
        assertSame(track, NewReciteComponent.getCurrentTrack(recite).trackInfoBean)
        idle(1000)
        AppHost.touch(reader.findViewById<View>(R.id.recite_new_evaluation).findViewById(R.id.follow_read_iv_evaluation_progress)) // done
        val list = recite.resultListView
        settle { list.isShown }
        val report = records("cube/book_recite_record/list_report").single()
        val score = report["score"].asInt
        assertTrue("passed: $score", score >= 60)
        assertEquals(score, list.findViewById<StarScoreView>(R.id.recite_tv_score).realScore)
        val row = list.findViewById<RecyclerView>(R.id.recite_result_rv).getChildAt(0) // the sentence's row
        assertTrue(row.findViewById<View>(R.id.clResult).isShown)
        val integrity = report["eval_info"].asJsonArray[0].asJsonObject["integrity"].asInt
        assertEquals("$integrity%", row.findViewById<TextView>(R.id.tvComplete).text.toString())
        AppHost.touch(list.findViewById(R.id.recite_result_ic_close)) // 关闭
        settle { !list.isShown }
        assertEquals(View.GONE, list.visibility)
    }

    /**
     * A sentence recited wrong twice (in silence) brings the erase guide before the scratch card; its
     * 跳过, on the window, closes it, and the scratch card asks for the sentence to be rubbed open.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNG
    fun aSentenceRecitedWrongTwiceShowsTheEraseGuideLeftBySkip() {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        val reader = try { openReader() } finally { System.clearProperty("robolectric.areWindowsMarkedVisible") }
        try {
            val recite = menuRecite(reader)
            speak(0)
            Thread.sleep(600)
            AppHost.touch(reader.findViewById(R.id.tab_all))
            repeat(2) { // the try, then its retry after 背诵错误，再试一次
                settle { recite.isCountingDown }
                settle { !recite.isCountingDown }
                idle(1000)
                AppHost.touch(reader.findViewById<View>(R.id.recite_new_evaluation).findViewById(R.id.follow_read_iv_evaluation_progress))
            }
            var guide: ReciteClearBlockGifDialog.LoadingDialog? = null
            settle { guide = reader.supportFragmentManager.fragments.filterIsInstance<ReciteClearBlockGifDialog.LoadingDialog>().firstOrNull(); guide?.dialog?.isShowing == true }
            AppHost().on(reader).screenshot(java.io.File("target/start/erase-guide.png"))
            assertTrue("the erase guide shows", guide!!.dialog!!.isShowing) // it closes itself after 4.3 s
            AppHost.touch(guide!!.dialog!!.findViewById(R.id.tv_skip)) // 跳过
            idle(100) // its click (after the next frame's drawing), before the guide's own time is up
            assertFalse("跳过 closed the erase guide", guide!!.dialog?.isShowing == true)
            idle(1000)
            assertEquals("试试手指擦除遮盖查看全文吧", reader.findViewById<TextView>(R.id.recite_tip).text.toString())
        } finally { AppHost.hideWindows() }
    }

    /**
     * The menu recite's 退出背诵 tab closes the recite and gives the reader its menu back, and the
     * player of its recordings is given back: no player thread it started stays.
     */
    @Test
    fun theMenuReciteQuitTabClosesIt() {
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        val reader = try { openReader() } finally { System.clearProperty("robolectric.areWindowsMarkedVisible") }
        try {
            val earlier = Thread.getAllStackTraces().keys
            val recite = menuRecite(reader)
            Thread.sleep(600)
            AppHost.touch(reader.findViewById(R.id.tab_quit_follow)) // 退出背诵
            settle { recite !in reader.mController.components.keys }
            assertFalse("退出背诵 closed the recite", recite in reader.mController.components.keys)
            idle(1500)
            assertTrue("the reader's menu shows again", reader.findViewById<View>(R.id.tab_recite).isShown)
            val players = { Thread.getAllStackTraces().keys.filter { it.name == "ExoPlayer:Playback" && it.isAlive && it !in earlier } }
            settle(3000) { players().isEmpty() }
            assertEquals(emptyList<Thread>(), players())
        } finally { AppHost.hideWindows() }
    }

    /** The menu recite opened by a new user, its guide walked to 开始背诵 and left by 跳过. */
    private fun menuRecite(reader: DyComponentClickReadActivity): NewReciteComponent {
        AppHost.touch(reader.findViewById(R.id.tab_recite))
        idle(1500)
        val recite = reader.mController.components.keys.filterIsInstance<NewReciteComponent>().single()
        val guide = recite.guideComponent
        assertEquals(1, guide.guideStep) // the circle round 选择范围
        Thread.sleep(600) // a tab's press within 500 ms of the last is refused (Utils.isFastClick, on the wall clock)
        AppHost.touch(reader.findViewById(R.id.tab_choose))
        val track = reader.mController.getCurrentPage().track_info[0]
        assertEquals(2, guide.guideStep) // the hand on the page's sentence
        assertSame(track, guide.trackInfo)
        touchAt(reader, track.trackRect.centerX() + track.globalRect.left, track.trackRect.centerY() + track.globalRect.top)
        assertEquals(3, guide.guideStep) // the sentence chosen, the hand on 开始背诵
        AppHost.touch(reader.findViewById(R.id.tv_guide_skip)) // 跳过
        idle(500)
        assertTrue(AppPrefs.isGuidRecite90300(app))
        return recite
    }
}
