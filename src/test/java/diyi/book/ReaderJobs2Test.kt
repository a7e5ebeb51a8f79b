package diyi.book

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.AppPrefs
import com.brirafen.tools.preferences.NotLoginSaveDataPreferences
import com.eduapp.backend.BackendServer
import com.evvitec.hustudy.HuStudyService
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalrorix.commonlib.fragment.AbsWebViewFragment
import com.jalrorix.tools.ActivityTracker
import com.syvora.online53.AppHost
import com.valletix.jalrorix.web.BaseWebViewActivity
import core.book.view.DyFollowReadViewBg
import diyi.book.bean.MarkNoteBean
import diyi.book.componnet.DyFollowReadComponent
import diyi.book.componnet.DyReciteComponent
import diyi.book.componnet.MoreComponent
import diyi.book.preferences.WisdomBookPreferences
import diyi.book.views.DyComponentClickReadActivity
import diyi.book.views.DyComponentClickReadView
import jalrorix.booksdk.view.ClickReadTabView
import jalrorix.sdk.DySdkManager
import jalrorix.sdk.OpenBookListener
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
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import player.ExoAudioPlayer2
import router.ServiceRouter

/** The reader's scored and menu jobs, in a book a host opens through the SDK (started by the study camps' HuStudyService). */
@RunWith(RobolectricTestRunner::class)
class ReaderJobs2Test {
    private lateinit var app: Application
    private val user = "reader2-" + System.nanoTime()

    @Before
    fun setUp() {
        BackendServer.start(0)
        app = RuntimeEnvironment.getApplication()
        ActivityTracker.application = null
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppPrefs.setStringValue(app, "sdk_host", BackendServer.rootUrl())
        // a fresh process's event bus: the pages of readers earlier tests left open answer no page event here
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun tearDown() = endRecordings()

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

    /** The reader on the book as a host opens it, turned to the given page once it is drawn. */
    private fun openReader(bookId: String, position: Int = 0, opening: () -> Unit = {}, purchase: (String) -> Unit = {}): DyComponentClickReadActivity {
        Thread.sleep(1100) // the SDK refuses an open within a second of the last one
        HuStudyService.get().init(app, user)
        var failure: String? = null
        DySdkManager.getInstance().openBook(bookId, object : OpenBookListener {
            override fun onOpenBookSuccess() {}
            override fun onOpenBookFailure(code: Int, message: String) { failure = message }
            override fun onPurchase(bookId: String) = purchase(bookId)
            override fun onBookExit(pageId: Int) {}
        })
        opening()
        var started: Intent? = null
        settle { started = shadowOf(app).nextStartedActivity; started != null || failure != null }
        assertNotNull("the reader starts ($failure)", started)
        val reader = Robolectric.buildActivity(DyComponentClickReadActivity::class.java, started).setup().get()
        settle { page(reader, 0) != null }
        if (position != 0) {
            reader.mController.setPageSimple(position, true)
            settle { // turned, as a user waits for it (a touch mid-turn stops the pager): only that page where the window shows it
                page(reader, position) != null && reader.mController.currentPosition == position &&
                    views(reader.window.decorView, DyComponentClickReadView::class.java).all { (it.bookPage?.pagePosition == position) == (at(it)[0] == 0) }
            }
        }
        return reader
    }

    private fun at(v: View) = IntArray(2).also { v.getLocationInWindow(it) }

    private fun page(reader: DyComponentClickReadActivity, position: Int) =
        views(reader.window.decorView, DyComponentClickReadView::class.java)
            .firstOrNull { it.bitmap != null && it.bookPage?.pagePosition == position }

    private fun touch(v: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(1000)
    }

    /** A user's tap on a control where it shows on screen, through the window's view tree, once the menu's entrance has brought it in. */
    private fun tap(reader: DyComponentClickReadActivity, id: Int) = tap(reader, reader.findViewById<View>(id))

    private fun tap(reader: DyComponentClickReadActivity, v: View, x: Float = v.width / 2f, y: Float = v.height / 2f) {
        var waited = 0
        while ((!v.isShown || v.translationY != 0f) && waited++ < 60) idle(50)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        touch(reader.window.decorView, at[0] + x, at[1] + y)
    }

    /** The view lies wholly inside the reader's window. */
    private fun onScreen(reader: android.app.Activity, v: View): Boolean {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val window = reader.window.decorView
        return v.isShown && v.width > 0 && v.height > 0 && at[0] >= 0 && at[1] >= 0 &&
            at[0] + v.width <= window.width && at[1] + v.height <= window.height
    }

    /** A finger's tap on the page at fractions of its image, through the window. */
    private fun tapPage(page: DyComponentClickReadView, fx: Float, fy: Float) {
        val r = page.displayRect
        val at = IntArray(2).also { page.getLocationInWindow(it) }
        touch(page.rootView, at[0] + r.left + r.width() * fx, at[1] + r.top + r.height() * fy)
    }


    private fun records(kind: String): List<JsonObject> =
        BackendServer.store().user("sdk:YOUR_APP_ID:$user")?.list(kind) ?: emptyList()

    private inline fun <reified T> component(reader: DyComponentClickReadActivity): T? =
        reader.mController.components.keys.filterIsInstance<T>().firstOrNull()

    /** Follow-read from the menu on the reader's page: a tap on its first sentence, a recording of [syllables], stopped; the report sent. */
    private fun followRead(reader: DyComponentClickReadActivity, syllables: Int): JsonObject {
        tap(reader, R.id.tab_follow)
        val follow = component<DyFollowReadComponent>(reader)!!
        val track = reader.mController.getCurrentPage().track_info[0]
        tap(reader, views(follow.view, DyFollowReadViewBg::class.java).first(), track.trackRect.centerX(), track.trackRect.centerY())
        speak(syllables)
        tap(reader, follow.evaluationView!!.ivProgress!!) // record
        Thread.sleep(300)
        tap(reader, follow.evaluationView!!.ivProgress!!) // stop
        settle { records("cube/follow_eval/report").isNotEmpty() }
        val result = follow.view.findViewById<View>(R.id.follow_read_evaluation_result)
        settle { result.isShown && result.translationY == 0f }
        assertTrue("the score shows on screen", onScreen(reader, result.findViewById(R.id.long_score)))
        return records("cube/follow_eval/report").first().getAsJsonObject("body").getAsJsonArray("data")[0].asJsonObject
    }

    /** Follow-read from the menu: the sentence is read, the recording scored, shown and reported. */
    @Test
    fun followReadScoresASentenceAndReportsIt() {
        AppPrefs.setDyGuidFollowRead(app) // the follow-read guide was seen before
        val reader = openReader("tb7a_eng")
        val eval = followRead(reader, 7) // "Unit 1 My name is Gina."
        assertEquals("1", eval["track_id"].asString)
        assertEquals("Unit 1 My name is Gina.", eval.getAsJsonArray("eval_info")[0].asJsonObject["track_text"].asString)
        assertTrue(eval["total_score"].asInt >= 60)
        assertEquals(1, reader.mController.energyHelper.energyInfo.today_get_energy) // 60 and up earns a gram
        tap(reader, R.id.evaluationScoreAllLayout) // the score card's 成绩单: the sentences' rows over the card
        val row = resultRow(reader)
        assertEquals("${eval.getAsJsonArray("eval_info")[0].asJsonObject["pron"].asInt}%", row.findViewById<TextView>(R.id.tvAccurate).text.toString())
    }

    /** A host that registers its action handler as it opens the book hears each follow-read score. */
    @Test
    fun theHostsActionHandlerHearsAFollowReadScore() {
        AppPrefs.setDyGuidFollowRead(app)
        val heard = mutableListOf<String>()
        val reader = openReader("tb7a_eng", opening = {
            DySdkManager.getInstance().registerActionHandlerListener { method, params -> heard += "$method ${params["bookid"]} ${params["content"]}" }
        })
        try {
            followRead(reader, 7)
            assertEquals(listOf("followReadResult tb7a_eng Unit 1 My name is Gina."), heard)
        } finally {
            DySdkManager.getInstance().registerActionHandlerListener(null)
        }
    }

    /**
     * A new user's follow-read guide: the hand on the sentence, which is read to them, their reading
     * scored; the score card's 关闭 brings the guide's last step, whose 完成 ends it and marks it seen.
     */
    @Test
    fun aNewUsersFollowReadGuideEndsByItsEndButton() {
        AppPrefs.setBooleanValue(app, "dy_guid_follow_read", false) // not seen (AppPrefs keeps the first test's preferences)
        val reader = openReader("tb7a_eng")
        tap(reader, R.id.tab_follow)
        val follow = component<DyFollowReadComponent>(reader)!!
        settle { follow.guideFollowComponent?.guideStep() == 1 } // the hand on the page's sentence
        val guide = follow.guideFollowComponent!!
        speak(7)
        val track = reader.mController.getCurrentPage().track_info[0]
        tap(reader, views(follow.view, DyFollowReadViewBg::class.java).first(), track.trackRect.centerX(), track.trackRect.centerY())
        // the sentence is read to the user (step 2), then the guide's voice, which is not in the assets:
        // the player gives it up after its retries, on the looper's clock; then the recording starts
        settle { idle(1000); follow.evaluationView!!.isShown }
        assertEquals(2, guide.guideStep())
        tap(reader, follow.evaluationView!!.ivProgress!!) // record
        Thread.sleep(300)
        tap(reader, follow.evaluationView!!.ivProgress!!) // stop
        val result = follow.view.findViewById<View>(R.id.follow_read_evaluation_result)
        settle { result.isShown && result.translationY == 0f }
        Thread.sleep(600) // taps closer than the app's fast-click window are dropped
        tap(reader, R.id.follow_read_result_ic_close)
        val end = reader.findViewById<View>(R.id.iv_end) // 完成
        settle { end.isShown && end.translationX == 0f }
        assertTrue("完成 shows on screen", onScreen(reader, end))
        assertFalse(AppPrefs.isDyGuidFollowRead(app))
        AppHost.touch(end)
        idle(500)
        assertTrue(AppPrefs.isDyGuidFollowRead(app))
        assertFalse(follow.guideMode)
    }

    /** The follow-read guide's first voice is heard before its second, which waits its turn. */
    @Test
    fun theFollowReadGuidesSecondVoiceWaitsForItsFirst() {
        AppPrefs.setBooleanValue(app, "dy_guid_follow_read", false) // not seen
        val reader = openReader("tb7a_eng")
        val voices = mutableListOf<String>() // the guide's voice playing at each frame
        reader.window.decorView.viewTreeObserver.addOnPreDrawListener {
            val url = reader.mController.getMediaPlayer().playingUrl.orEmpty().substringAfterLast('/')
            if (url.startsWith("guid_follow_read_voice") && voices.lastOrNull() != url) voices += url
            true
        }
        tap(reader, R.id.tab_follow)
        settle(60_000) { idle(1000); "guid_follow_read_voice2.mp3" in voices } // its frames drawn as the clock runs on
        assertEquals(listOf("guid_follow_read_voice1.mp3", "guid_follow_read_voice2.mp3"), voices)
    }

    /** Follow-read's layer shows the page's own sentence in the sentence's box (cut from the page's picture), not a white box. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun followReadShowsThePagesWordsInTheSentencesBox() {
        AppPrefs.setDyGuidFollowRead(app)
        val reader = openReader("tb7a_eng")
        tap(reader, R.id.tab_follow)
        idle(1000)
        val layer = views(component<DyFollowReadComponent>(reader)!!.view, DyFollowReadViewBg::class.java).first()
        val shot = Bitmap.createBitmap(layer.width, layer.height, Bitmap.Config.ARGB_8888)
        layer.draw(Canvas(shot))
        val box = reader.mController.getCurrentPage().track_info[0].trackRect // "Unit 1 My name is Gina." in dark grey on the page
        val dark = (box.left.toInt() + 8 until box.right.toInt() - 8).sumOf { x ->
            (box.top.toInt() + 8 until box.bottom.toInt() - 8).count { y -> shot.getPixel(x, y).let { (it shr 8 and 0xFF) < 0x80 } }
        }
        assertTrue("the sentence's words drawn in its box: $dark dark pixels", dark > 100)
    }

    /** The first row of follow-read's 成绩单, once the list shows on screen. */
    private fun resultRow(reader: DyComponentClickReadActivity): View {
        val list = reader.findViewById<View>(R.id.follow_read_evaluation_result_list)
        settle { list.isShown && list.translationY == 0f }
        val row = list.findViewById<RecyclerView>(R.id.recite_result_rv).getChildAt(0)
        assertTrue("the row shows on screen", onScreen(reader, row))
        return row
    }

    /** Follow-read's scores stay with the page: reopened, its 成绩单 and 打卡 are enabled and 成绩单 lists the earlier score. */
    @Test
    fun followReadScoresComeBackWhenTheReaderReopens() {
        AppPrefs.setDyGuidFollowRead(app)
        val eval = followRead(openReader("tb7a_eng"), 7)
        val reader = openReader("tb7a_eng")
        tap(reader, R.id.tab_follow)
        assertNotNull(component<DyFollowReadComponent>(reader))
        val tabs = listOf(R.id.tab_score, R.id.tab_punch).map { reader.findViewById<ClickReadTabView>(it) }
        settle { tabs.all { it.canEnabled() } }
        assertTrue("成绩单 and 打卡 are enabled", tabs.all { it.canEnabled() })
        Thread.sleep(600) // taps closer than the app's fast-click window are dropped
        tap(reader, tabs[0])
        val row = resultRow(reader)
        assertEquals("${eval.getAsJsonArray("eval_info")[0].asJsonObject["pron"].asInt}%", row.findViewById<TextView>(R.id.tvAccurate).text.toString())
    }

    /** Follow-read in the camp's (Chinese-scored) book: the page's sentence is scored by its characters. */
    @Test
    fun campBookFollowReadScoresASentence() {
        AppPrefs.setDyGuidFollowRead(app)
        BackendServer.store().markBookBought("YOUR_APP_ID:$user", "dyprod_000810") // as the camp's buyer
        val reader = openReader("dyprod_000810")
        val eval = followRead(reader, 6) // 第一章 有理数
        assertEquals("1", eval["track_id"].asString)
        val words = eval.getAsJsonArray("eval_info")[0].asJsonObject.getAsJsonArray("detail")
        assertEquals("第一章有理数", words.joinToString("") { it.asJsonObject["word"].asString })
        assertTrue(eval["total_score"].asInt >= 60)
        Thread.sleep(600) // taps closer than the app's fast-click window are dropped
        tap(reader, R.id.follow_read_result_ic_close) // the score card's 关闭 closes it
        assertFalse(reader.findViewById<View>(R.id.follow_read_evaluation_result).isShown)
    }

    /** Follow-read's 成绩单: a sentence's recording, played by its row's button, pauses at a second touch on it. */
    @Test
    fun followReadRecordingPausesFromTheScoreList() {
        AppPrefs.setDyGuidFollowRead(app)
        val reader = openReader("tb7a_eng")
        followRead(reader, 7)
        tap(reader, R.id.evaluationScoreAllLayout) // 成绩单
        val player = DyFollowReadComponent::class.java.getDeclaredField("exoAudioPlayer").apply { isAccessible = true }
            .get(component<DyFollowReadComponent>(reader)) as ExoAudioPlayer2
        // Robolectric's audio track takes a whole recording at once: held at its first write, the
        // recording plays on past the second touch, as on a phone
        val playing = CountDownLatch(1)
        val held = ShadowAudioTrack.OnAudioDataWrittenListener { _, _, _ -> playing.await(20, TimeUnit.SECONDS) }
        ShadowAudioTrack.addAudioDataListener(held)
        try {
            tap(reader, resultRow(reader).findViewById(R.id.ivRecord)) // play
            assertTrue("the recording plays", player.playWhenReady)
            Thread.sleep(600) // taps closer than the app's fast-click window are dropped
            tap(reader, resultRow(reader).findViewById(R.id.ivRecord)) // pause
            assertFalse("the recording stays paused", player.playWhenReady)
        } finally {
            playing.countDown()
            ShadowAudioTrack.removeAudioDataListener(held)
        }
    }

    /** One recital: after the 3-2-1 count-down (real time) it records until the reader stops it. */
    private fun recite(reader: DyComponentClickReadActivity, syllables: Int, wait: Long = 4000) {
        speak(syllables)
        idle(1000) // the blocks come in
        settle(wait) { false }
        tap(reader, reader.findViewById<View>(R.id.recite_evaluation).findViewById(R.id.follow_read_iv_evaluation_progress))
        idle(1000)
    }

    /** A covered recite on the page: a block hides the sentence, a recital that passes shows the success panel and is reported. */
    @Test
    fun reciteWithBlocksShowsTheSuccessPanel() {
        val reader = openReader("tb7a_eng", 1)
        tapPage(page(reader, 1)!!, 0.5f, 0.45f) // the page's 遮盖背诵 control
        val recite = component<DyReciteComponent>(reader)!!
        idle(1000)
        assertEquals(1, views(recite.view, diyi.book.views.DyBlockDigitalView::class.java).size)
        recite(reader, 4)
        idle(3000) // the flowers, then the panel
        settle { reader.findViewById<View>(R.id.recite_success_text)?.visibility == View.VISIBLE }
        assertEquals("恭喜您，背诵成功", reader.findViewById<TextView>(R.id.recite_success_text).text.toString())
        settle { records("cube/report_recite_eval").isNotEmpty() }
        assertTrue(records("cube/report_recite_eval").first().getAsJsonObject("body")["score"].asInt >= 60)
    }

    /** A sentence gets three tries: after the third failed recital the failure panel shows, then the recite closes. */
    @Test
    fun reciteGivesThreeTriesThenTheFailurePanel() {
        val reader = openReader("tb7a_eng", 1)
        tapPage(page(reader, 1)!!, 0.5f, 0.45f)
        recite(reader, 0)
        recite(reader, 0)
        assertNull(reader.findViewById<View>(R.id.recite_fail_anim))
        recite(reader, 0, 6500) // a hint shows for 2 s before the third try
        assertNotNull(reader.findViewById<View>(R.id.recite_fail_anim))
        settle(4000) { component<DyReciteComponent>(reader) == null }
        assertNull(component<DyReciteComponent>(reader))
        assertTrue(records("cube/report_recite_eval").isEmpty())
    }

    /** The More panel lists the book's menu; an item runs its action, here the study report's web page. */
    @Test
    fun moreMenuItemOpensItsPage() {
        val reader = openReader("tb7a_eng")
        tap(reader, R.id.tab_more)
        val more = component<MoreComponent>(reader)
        assertNotNull(more)
        val list = more!!.view.findViewById<RecyclerView>(R.id.more_tools)
        settle(3000) { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.moreIcon).performClick()
        idle(500)
        val web = shadowOf(reader).nextStartedActivity
        assertEquals(BackendServer.rootUrl() + "content/books/tb7a_eng/report.html", web.getStringExtra("url"))
        assertEquals(View.GONE, more.view.findViewById<View>(R.id.more_panel).visibility)
    }

    /** A second press on a menu tab already on (复读), which it refuses, leaves the other tabs working: 更多 then opens its panel. */
    @Test
    fun aPressOnATabAlreadyOnLeavesTheOtherTabsWorking() {
        val reader = openReader("tb7a_eng")
        tap(reader, R.id.tab_repeat)
        Thread.sleep(600) // taps closer than the app's fast-click window are dropped
        tap(reader, R.id.tab_repeat)
        Thread.sleep(600)
        tap(reader, R.id.tab_more)
        assertNotNull("更多 opens its panel", component<MoreComponent>(reader))
    }

    /**
     * The More panel's settings rows by finger: the speed bar sets the speed a track then plays at,
     * 点读区域 shows the page's click areas, 护眼模式 veils the reader, 护眼模式, 翻译 and 专注模式 stay
     * on when the reader is opened again, 专注模式 holds the sound row off; the close tab closes the panel.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its PNGs
    fun moreSettingsRowsSetTheReader() {
        var reader = openReader("tb7a_eng")
        fun open(): View {
            Thread.sleep(600) // taps closer than the app's fast-click window are dropped
            tap(reader, R.id.tab_more)
            // one panel: a closed one has left the reader
            return reader.mController.components.keys.filterIsInstance<MoreComponent>().single().view
                .also { v -> assertTrue(v.findViewById<View>(R.id.more_panel).isShown); settle(3000) { v.findViewById<RecyclerView>(R.id.more_tools).childCount > 0 } }
        }
        fun flip(v: View) = AppHost.touch(v).also { idle(500) }
        fun png(name: String) = AppHost().on(reader).screenshot(java.io.File("target/start/i76-$name.png"))
        try {
            var more = open()
            assertTrue(listOf("倍速", "音效", "护眼模式", "翻译", "专注模式", "点读区域").all { AppHost.find(more, it) != null })
            png("more-panel")
            // a tool's icon at an icon's size (32dp), not its cell's width
            val tool = more.findViewById<RecyclerView>(R.id.more_tools).getChildAt(0).findViewById<View>(R.id.moreIcon)
            assertTrue(tool.width <= 64 && tool.height <= 64)
            // the bar dragged by finger from its thumb to four fifths: 1.3 while held, 1.25 once let go
            val bar = more.findViewById<com.jaygoo.widget.RangeSeekBar>(R.id.rangeSeekBar)
            val at = IntArray(2).also { bar.getLocationInWindow(it) }
            val track = bar.width - bar.paddingLeft - bar.paddingRight
            val t = SystemClock.uptimeMillis()
            for (i in 0..10) reader.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16L,
                if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, at[0] + bar.paddingLeft + track * (0.5f + 0.03f * i), at[1] + bar.height / 2f, 0))
            assertEquals(1.3f, reader.mController.speed, 0.02f)
            png("more-speed-held")
            reader.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, at[0] + bar.paddingLeft + track * 0.8f, at[1] + bar.height / 2f, 0))
            idle(500)
            assertEquals(1.25f, reader.mController.speed)
            flip(more.findViewById(R.id.sc_click_area))
            Thread.sleep(600) // the close tab, as the More tab, drops a press within the fast-click window of the last
            flip(more.findViewById(R.id.more_close))
            assertEquals(View.GONE, more.findViewById<View>(R.id.more_panel).visibility)
            val shown = DyComponentClickReadView::class.java.getDeclaredField("showTips").apply { isAccessible = true }
            assertTrue(shown.getBoolean(page(reader, 0)))
            png("click-areas")
            // a track of the page reads at the speed set
            Thread.sleep(600)
            val line = reader.mController.getCurrentPage().track_info[0]
            tapPage(page(reader, 0)!!, (line.track_left + line.track_right) / 2, (line.track_top + line.track_bottom) / 2)
            assertEquals(line.track_url, reader.mController.mediaPlayer.playingUrl)
            assertEquals(1.25f, reader.mController.mediaPlayer.player.speed)
            more = open()
            flip(more.findViewById(R.id.sc_click_area))
            assertFalse(shown.getBoolean(page(reader, 0)))
            flip(more.findViewById(R.id.eyesSwitch))
            assertEquals("已切换护眼模式", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
            assertEquals(View.VISIBLE, reader.findViewById<View>(R.id.viewEyeShield)?.visibility) // the eye shield's veil over the reader
            flip(more.findViewById(R.id.sc_translate))
            flip(more.findViewById(R.id.sc_focus_mode))
            val voice = more.findViewById<com.kyleduo.switchbutton.SwitchButton>(R.id.sc_voice)
            assertFalse(voice.isChecked || voice.isClickable)
            assertEquals(app.getColor(R.color.voice_unclick_text), more.findViewById<TextView>(R.id.tv_voice).currentTextColor)
            png("more-focus")
            flip(more.findViewById(R.id.sc_click_area))
            reader.finish()
            reader = openReader("tb7a_eng")
            assertTrue(shown.getBoolean(page(reader, 0))) // 点读区域 saved on: the reopened page shows its click areas
            more = open()
            assertTrue(listOf(R.id.eyesSwitch, R.id.sc_translate, R.id.sc_focus_mode, R.id.sc_click_area).all { more.findViewById<android.widget.CompoundButton>(it).isChecked })
            assertEquals(1.25f, reader.mController.speed)
            png("more-reopened")
        } finally { // AppPrefs outlives the test: later tests read at speed 1 with no setting on
            AppPrefs.setFloatValue(app, "DY_SET_SPEED", 1f)
            for (key in listOf("CLICK_AREA", "EYE_SHIELD_MODE", "CLICK_TRANSLATE", "FOCUS_MODE")) AppPrefs.setBooleanValue(app, key, false)
        }
    }

    /** A page of a book not bought stays locked: a tap reads nothing and asks the host to sell the book, until it is bought. */
    @Test
    fun aLockedPageAsksTheHostForThePurchaseUntilTheBookIsBought() {
        var asked: String? = null
        val locked = openReader("tb7a_math") { asked = it }
        tapPage(page(locked, 0)!!, 0.5f, 0.27f)
        assertEquals("tb7a_math", asked)
        assertEquals(null, locked.mController.currentPlayTrack)
        BackendServer.store().markBookBought("YOUR_APP_ID:$user", "tb7a_math")
        asked = null
        val bought = openReader("tb7a_math") { asked = it }
        tapPage(page(bought, 0)!!, 0.5f, 0.27f)
        settle { bought.mController.currentPlayTrack != null }
        assertEquals("第一章 有理数", bought.mController.currentPlayTrack.track_text)
        assertEquals(null, asked)
    }

    /** A book's web page scores a reading through its script bridge and hands the result back to the page. */
    @Test
    fun aBookWebPageScoresAReadingThroughItsBridge() {
        val url = BackendServer.rootUrl() + "content/books/tb7a_eng/report.html"
        val web = Robolectric.buildActivity(BaseWebViewActivity::class.java,
            Intent(app, BaseWebViewActivity::class.java).putExtra("url", url)).setup().get()
        idle(500)
        val view = web.fragment.webView
        assertEquals(url, shadowOf(view).lastLoadedUrl)
        val bridge = shadowOf(view).getJavascriptInterface(AbsWebViewFragment.JS_OBJECT)
        val post = bridge.javaClass.getMethod("postMessage", String::class.java).apply { isAccessible = true }
        speak(4)
        post.invoke(bridge, """{"command":"audio_score","content":"What is your name?","type":"phrases"}""")
        idle(300)
        Thread.sleep(300)
        post.invoke(bridge, """{"command":"stop_audio_score"}""")
        settle { shadowOf(view).lastEvaluatedJavascript?.contains("score") == true }
        post.invoke(bridge, """{"command":"closeview"}""")
        idle(100)
        assertTrue(web.isFinishing)
    }

    /** Energy earned in the book is reported and counts for the day, the capped kinds only up to the day's limit; the energy ball opens the day's rules. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its PNG
    fun energyEarnedCountsForTheDayUpToItsLimit() {
        val reader = openReader("tb7a_eng", 1)
        val energy = reader.mController.energyHelper
        settle { energy.energyInfo.today_energies_max == 20 } // the day's energy, fetched as the book opens
        energy.addEnergy("follow", 25)
        energy.addEnergy("study_time_3") // study time is not capped: 5
        assertEquals(25, energy.energyInfo.today_get_energy)
        settle { records("energy").size == 2 } // both reports have reached the back end
        energy.getEnergyData("tb7a_eng", null) // the day's energy as the back end keeps it
        settle { energy.energyInfo.energy_show_list?.any { it.energy > 0 } == true }
        assertEquals(25, energy.energyInfo.today_get_energy)
        assertEquals(20, energy.energyInfo.today_get_on_limit_energy)
        assertEquals(mapOf("点读" to 0, "跟读" to 20, "背诵" to 0, "学习时长" to 5),
            energy.energyInfo.energy_show_list.associate { it.title to it.energy })
        // by touch, the ball on the reader's title opens the day's energy rules
        AppHost().on(reader).screenshot(java.io.File("target/start/energy-ball.png"))
        tap(reader, R.id.checkrootview)
        val rules = shadowOf(reader).nextStartedActivity
        assertEquals(EnergyRuleActivity::class.java.name, rules.component!!.className)
        Robolectric.buildActivity(EnergyRuleActivity::class.java, rules).setup().use {
            AppHost().on(it.get()).screenshot(java.io.File("target/start/energy-rules.png"))
            assertEquals("确定", it.get().findViewById<TextView>(R.id.suretv).text.toString())
        }
    }

    /** A page's 砥翼注释点 control opens its published note in the notes screen: its page and video on the window, played and closed by finger. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its PNG
    fun aNoteControlShowsItsNote() {
        val notes = noteOnPage3()
        val note = BackendServer.rootUrl() + "content/books/tb7a_eng/note41.html?note_id=41"
        assertEquals(note, notes.getStringExtra("url"))
        Robolectric.buildActivity(ControlNotesActivity::class.java, notes).setup().use {
            val page = it.get()
            assertTrue(shadowOf(page.webView).lastLoadedUrl.startsWith(note))
            // the address the page asks for: the stand-in answers with the note's words
            val asked = java.net.URL(shadowOf(page.webView).lastLoadedUrl).openConnection() as java.net.HttpURLConnection
            assertEquals(200, asked.responseCode)
            assertTrue(asked.inputStream.reader().readText().contains("sister：姐姐或妹妹。"))
            shadowOf(page.webView).webViewClient.onPageFinished(page.webView, note) // the note's page has loaded
            settle { page.playerControlView != null }
            AppHost().on(page).screenshot(java.io.File("target/start/control-note.png"))
            // the page's room (Robolectric's WebView measures itself 0x0) and the video's play button on the window
            assertTrue(onScreen(page, page.scrollView) && onScreen(page, page.playButton))
            AppHost.touch(page.playButton)
            idle(500)
            // the warning a mobile network brings up before a video plays
            views(page.window.decorView, View::class.java).firstOrNull { v -> v.id == R.id.status_btn && v.isShown }?.let { b -> AppHost.touch(b) }
            settle { page.videoFragment.videoView.isPlaying }
            assertTrue("the note's video plays", page.videoFragment.videoView.isPlaying)
            AppHost().on(page).screenshot(java.io.File("target/start/control-note-playing.png"))
            AppHost.touch(page.findViewById(R.id.ib_close))
            idle(500)
            assertTrue(page.isFinishing)
        }
    }

    /** tb7a_eng's page 3 opened, its 砥翼注释点 control tapped: the notes screen's intent. */
    private fun noteOnPage3(): Intent {
        val reader = openReader("tb7a_eng", 3)
        var notes: Intent? = null
        repeat(10) { // a tap within a second of the reader's opening is ignored
            if (notes == null) {
                tapPage(page(reader, 3)!!, 0.5f, 0.45f)
                settle(1500) { shadowOf(reader).nextStartedActivity?.also { notes = it } != null }
            }
        }
        return notes!!
    }

    /** The notes screen left for the home screen just after its page has loaded: back on it, its video shows. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aNoteLeftJustAfterItsPageLoadsShowsItsVideoOnReturn() {
        val notes = noteOnPage3()
        Robolectric.buildActivity(ControlNotesActivity::class.java, notes).setup().use {
            val page = it.get()
            shadowOf(page.webView).webViewClient.onPageFinished(page.webView, notes.getStringExtra("url")) // the note's page has loaded
            it.pause().stop() // the home button, within the second the page waits before it sets up its video
            idle(1500)
            it.start().resume()
            settle { page.playerControlView != null }
            assertTrue("the note's video and its play button on the window", onScreen(page, page.playButton))
        }
    }

    /** The notes screen with its video, built again when the phone is turned: it shows its note's video again once its page has loaded. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun aNoteTurnedWithItsVideoShowsItsVideoAgain() {
        val notes = noteOnPage3()
        Robolectric.buildActivity(ControlNotesActivity::class.java, notes).setup().use {
            shadowOf(it.get().webView).webViewClient.onPageFinished(it.get().webView, notes.getStringExtra("url")) // the note's page has loaded
            idle(1500) // the second the page waits before it sets up its video
            settle { it.get().playerControlView != null }
            it.recreate() // the phone turned
            val page = it.get()
            shadowOf(page.webView).webViewClient.onPageFinished(page.webView, notes.getStringExtra("url"))
            idle(1500)
            settle { page.playerControlView != null }
            assertEquals(listOf(page.videoFragment), page.supportFragmentManager.fragments.filterIsInstance<com.example.exoaudioplayer.video.fragment.VideoFragment>())
            assertTrue("the note's video and its play button on the window", onScreen(page, page.playButton))
        }
    }

    /**
     * Page 2's micro-lesson, played on the page by finger, pauses when the reader goes to the
     * background; played again, it pauses when the note of page 4 (Unit 2, by the table of contents) opens.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // its PNGs
    fun aPlayingLessonPausesInTheBackgroundAndForANote() {
        val reader = openReader("tb7a_eng", 1)
        tapPage(page(reader, 1)!!, 0.5f, 0.65f) // the lesson's control
        val lesson = reader.mController.wkHelper.mVideoFragment
        var goOn: View? = null // the warning a mobile network brings up before a video plays, unless accepted before
        settle { lesson.videoView.isPlaying || views(reader.window.decorView, TextView::class.java).firstOrNull { it.id == R.id.status_btn && it.isShown }.also { goOn = it } != null }
        goOn?.let { AppHost.touch(it) }
        settle { lesson.videoView.isPlaying }
        assertTrue(lesson.videoView.isPlaying)
        AppHost().on(reader).screenshot(java.io.File("target/start/lesson-playing.png"))
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnPause(reader)
        settle { !lesson.videoView.isPlaying }
        assertFalse("paused in the background", lesson.videoView.isPlaying)
        AppHost().on(reader).screenshot(java.io.File("target/start/lesson-background.png"))
        org.robolectric.shadows.ShadowInstrumentation.getInstrumentation().callActivityOnResume(reader)
        // played again by its control bar's button (a tap on the video shows the bar)
        AppHost.touch(lesson.videoView.playerContainer)
        settle { lesson.controlView.binding.ivPlay.isShown }
        AppHost.touch(lesson.controlView.binding.ivPlay)
        settle { lesson.videoView.isPlaying }
        assertTrue(lesson.videoView.isPlaying)
        tap(reader, R.id.tab_directory_drag)
        val list = reader.findViewById<RecyclerView>(R.id.rv_directory)
        settle(3000) { list.childCount > 1 }
        AppHost.touch(list.getChildAt(1))
        settle { page(reader, 3) != null && reader.mController.currentPosition == 3 }
        assertTrue("the lesson plays on under page 4", lesson.videoView.isPlaying)
        var notes: Intent? = null
        repeat(10) { // a tap within a second of the last is ignored
            if (notes == null) {
                tapPage(page(reader, 3)!!, 0.5f, 0.45f)
                settle(1500) { shadowOf(reader).nextStartedActivity?.also { notes = it } != null }
            }
        }
        assertNotNull(notes)
        settle { !lesson.videoView.isPlaying }
        assertFalse("paused for the note", lesson.videoView.isPlaying)
        AppHost().on(reader).screenshot(java.io.File("target/start/lesson-note.png"))
    }

    /** The table of contents jumps to the first page of the unit chosen. */
    @Test
    fun catalogJumpsToAUnit() {
        val reader = openReader("tb7a_eng")
        tap(reader, R.id.tab_directory_drag)
        val list = reader.findViewById<RecyclerView>(R.id.rv_directory)
        settle(3000) { list.childCount > 1 }
        list.getChildAt(1).performClick()
        settle(3000) { reader.mController.currentPosition == 3 }
        assertEquals(3, reader.mController.currentPosition)
    }

    /** The catalogue's floating tab dragged down its edge, held still a moment, then let go stays where it was put and opens no catalogue. */
    @Test
    fun theCatalogTabDraggedAndHeldOpensNoCatalog() {
        val reader = openReader("tb7a_eng")
        val drag = reader.findViewById<View>(R.id.tab_directory_drag)
        var waited = 0
        while (!drag.isShown && waited++ < 60) idle(50)
        val from = at(drag)
        val x = from[0] + drag.width / 2f
        val y = from[1] + drag.height / 2f
        val t = SystemClock.uptimeMillis()
        val window = reader.window.decorView
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + 100, 0))
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y + 100, 0)) // held still
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y + 100, 0))
        idle(1000)
        assertEquals(from[1] + 100, at(drag)[1])
        assertFalse("no catalogue after the drag", reader.findViewById<View>(R.id.rv_directory)?.isShown == true)
    }

    /** The camp book's table of contents shows each chapter under its unit and jumps to the chapter chosen. */
    @Test
    fun campBookCatalogJumpsToAChapter() {
        BackendServer.store().markBookBought("YOUR_APP_ID:$user", "dyprod_000810") // as the camp's buyer
        val reader = openReader("dyprod_000810")
        tap(reader, R.id.tab_directory_drag)
        val list = reader.findViewById<RecyclerView>(R.id.rv_directory)
        settle(3000) { list.childCount > 1 }
        assertEquals("第二章", list.getChildAt(1).findViewById<TextView>(R.id.tv_unit).text.toString())
        list.getChildAt(1).performClick()
        settle(3000) { reader.mController.currentPosition == 3 }
        assertEquals(3, reader.mController.currentPosition)
    }

    /** The math book's table of contents opens with each chapter under its unit. */
    @Test
    fun mathBookCatalogOpens() {
        val reader = openReader("tb7a_math")
        tap(reader, R.id.tab_directory_drag)
        val list = reader.findViewById<RecyclerView>(R.id.rv_directory)
        settle(3000) { list.childCount > 1 }
        assertEquals("第二章", list.getChildAt(1).findViewById<TextView>(R.id.tv_unit).text.toString())
    }

    /** Leaving a unit records the time read in it; a guest's reading time is kept to be sent after sign-in. */
    @Test
    fun leavingAUnitRecordsItsReadingTime() {
        val reader = openReader("tb7a_eng", 1)
        val kept = NotLoginSaveDataPreferences.getReadDurationReportList().size
        reader.mController.setPageSimple(3, true)
        settle { reader.mController.currentPosition == 3 && NotLoginSaveDataPreferences.getReadDurationReportList().size > kept }
        val saved = NotLoginSaveDataPreferences.getReadDurationReportList()
        assertEquals(kept + 1, saved.size)
        val request = saved.last().getAsJsonObject("request")
        assertEquals("tb7a_eng", request["bookid"].asString)
        assertEquals(1, request["chapter_id"].asInt)
    }

    /** A thought kept on the device (closed unsent) is on its page once, however often the page is turned back to. */
    @Test
    fun aThoughtKeptOnTheDeviceIsOnItsPageOnceAfterTurningBack() {
        val reader = openReader("tb7a_eng")
        val page = reader.mController.getCurrentPage()
        WisdomBookPreferences.saveNoteList = Gson().toJson(listOf(MarkNoteBean().apply {
            id = -1; bookid = reader.mController.bookId; page_id = page.id; section_id = page.sectionIdDefault0; kind = 1; user_note = "我的想法"
        }))
        for (position in listOf(1, 0, 1, 0)) { // turned on and back, twice: each page turned to loads its state
            reader.mController.pageTaskState = -1
            reader.mController.setPageSimple(position, true)
            settle { reader.mController.currentPosition == position && reader.mController.pageTaskState >= 0 }
        }
        assertEquals(listOf("我的想法"), page.note_list.map { it.user_note })
    }
}

/** The microphone hears one voiced stretch (150 ms of tone, 100 ms pause) per syllable, then silence. */
internal fun speak(syllables: Int) {
    val rate = 16000
    val samples = ShortArray(rate / 5 + syllables * rate / 4)
    for (s in 0 until syllables) {
        val from = rate / 5 + s * rate / 4
        for (i in 0 until rate * 15 / 100) samples[from + i] = (8000 * Math.sin(i * 2 * Math.PI * 220 / rate)).toInt().toShort()
    }
    var at = 0
    ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
            var n = 0
            while (n + 1 < size && at < samples.size) {
                data[offset + n] = samples[at].toInt().toByte()
                data[offset + n + 1] = (samples[at].toInt() shr 8).toByte()
                n += 2
                at++
            }
            return n
        }
    })
}

/**
 * Ends the recordings a test's page left running, as the process's end would: the microphone gives
 * no more samples, so the stand-in engine's record thread waits, and the interrupt ends its wait.
 * (Robolectric's default microphone, put back after each test, answers every read at once: a
 * recording left running would flood the main looper and fill the heap for the tests after.)
 */
internal fun endRecordings() {
    ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
        override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean) = 0
    })
    Thread.getAllStackTraces().keys.filter { it.name == "EvalEngine-record" }.forEach { it.interrupt(); it.join(1000) }
}
