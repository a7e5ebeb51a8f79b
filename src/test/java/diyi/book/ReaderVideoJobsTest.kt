package diyi.book

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.AppPrefs
import com.airbnb.lottie.LottieAnimationView
import com.eduapp.backend.BackendServer
import com.evvitec.hustudy.HuStudyService
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.example.exoaudioplayer.video.base.NetWorkManager
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalrorix.tools.ActivityTracker
import com.syvora.online53.AppHost
import diyi.book.videoQuestion.adapter.LightChoiceAdapter
import diyi.book.videoQuestion.adapter.LightResultAdapter
import diyi.book.videoQuestion.adapter.VideoChoiceAdapter
import diyi.book.videoQuestion.view.ChoiceQuestionView
import diyi.book.videoQuestion.view.EvaluationQuestionView
import diyi.book.videoQuestion.view.LightQuestionView
import diyi.book.views.DyComponentClickReadActivity
import diyi.book.views.DyComponentClickReadView
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedSystemClock
import router.ServiceRouter

/** The reader's micro-lesson video with its pop-up questions, and a study camp's task plan in the book. */
@RunWith(RobolectricTestRunner::class)
class ReaderVideoJobsTest {
    private lateinit var app: Application
    private val user = "readervideo" + System.nanoTime()

    @Before
    fun setUp() {
        BackendServer.start(0)
        app = RuntimeEnvironment.getApplication()
        ActivityTracker.application = null
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppPrefs.setStringValue(app, "sdk_host", BackendServer.rootUrl())
        NetWorkManager.instance().setPlayOnMobileNetwork(false) // each test as a new start: the mobile-network warning not yet accepted
    }

    private var pace: Any? = null // the clock's listener keepPace adds

    @After
    fun tearDown() {
        // the clock's static listeners outlive the test: the next ones run without this one
        pace?.let { clockMethod("removeListener").invoke(null, it) }
        // AppPrefs outlives the test too: a reader closed saved its page as the last read, and later tests open the book at its start
        AppPrefs.setBookLastRead(app, "tb7a_eng", 0)
    }

    private val clockListener = Class.forName(ShadowPausedSystemClock::class.java.name + "\$Listener")
    private fun clockMethod(name: String) = ShadowPausedSystemClock::class.java.getDeclaredMethod(name, clockListener).apply { isAccessible = true }

    /**
     * Keeps the lesson's ExoPlayer in step with the app's clock. Its playback thread works the
     * video's position out of that clock in real time, while the tests move the clock on as fast as
     * the main looper runs: on a busy machine the thread fell behind, so the position the app polls
     * leapt on (past a question's end), and a pause took effect only once the clock had run on past
     * the end tick that called it. Here each move of the clock waits (up to 1 s of real time) until
     * the playback thread has done the work then due, as a device's would at that moment.
     */
    private fun keepPace(reader: DyComponentClickReadActivity) {
        val video = reader.mController.wkHelper.mVideoFragment.videoView
        settle { video.player != null }
        val looper = video.player.exo.playbackLooper
        // a listener that runs after the playback thread's queue has been woken by the clock's move
        pace = Proxy.newProxyInstance(clockListener.classLoader, arrayOf(clockListener)) { proxy, method, args ->
            when (method.name) {
                "equals" -> proxy === args[0]
                "hashCode" -> System.identityHashCode(proxy)
                "onClockAdvanced" -> {
                    val end = System.currentTimeMillis() + 1000
                    while (Thread.currentThread() != looper.thread && looper.thread.isAlive && !shadowOf(looper).isIdle && System.currentTimeMillis() < end) Thread.yield()
                    null
                }
                else -> null
            }
        }
        clockMethod("addStaticListener").invoke(null, pace)
    }

    /** Waits in real time for the background work; each round lets the app's clock run on by step ms. */
    private fun settle(step: Long = 0, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.idleFor(step)
            Thread.sleep(5)
        }
    }

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
    private inline fun <reified T : View> views(v: View): List<T> = all(v).filterIsInstance<T>()

    private fun records(path: String) = BackendServer.store().user("sdk:YOUR_APP_ID:$user")?.list(path).orEmpty()

    /** Opens the book as a camp's chapter list does and turns to the page at this position. */
    private fun openReader(position: Int, book: String = "tb7a_eng"): DyComponentClickReadActivity {
        Thread.sleep(1100) // the SDK refuses an open within a second of the last one
        HuStudyService.get().init(app, user)
        HuStudyService.get().openBook(book) { _, _ -> }
        var intent: Intent? = null
        settle { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertNotNull("the reader starts", intent)
        val reader = Robolectric.buildActivity(DyComponentClickReadActivity::class.java, intent).setup().get()
        settle { views<DyComponentClickReadView>(reader.window.decorView).any { it.bitmap != null } }
        reader.mController.setPageSimple(position, true)
        settle { reader.mController.currentPosition == position && views<DyComponentClickReadView>(reader.window.decorView).any { it.bitmap != null && it.bookPage?.pagePosition == position } }
        return reader
    }

    /** Page 3's micro-lesson plays full screen; its question pops up at 0.5-1.2 s, and the answer is checked and reported. */
    @Test
    fun aMicroLessonsQuestionPopsUpAtItsPointAndTheAnswerIsReported() {
        val reader = openReader(2)
        var tip: View? = null // the full-screen tip a video with questions gets over its control
        settle { tip = reader.window.decorView.findViewById<View>(301)?.findViewById(R.id.fullIcon); tip != null }
        assertNotNull("the lesson's tip", tip)
        AppHost.touch(tip!!)
        var goOn: View? = null // the warning a mobile network brings up before a video plays
        settle { goOn = all(reader.window.decorView).firstOrNull { it.id == R.id.status_btn && it.isShown }; goOn != null }
        AppHost.touch(goOn!!)
        keepPace(reader)
        settle(20) { views<ChoiceQuestionView>(reader.window.decorView).isNotEmpty() }
        val video = reader.mController.wkHelper.mVideoFragment.videoView
        assertTrue(video.isFullScreen)
        assertTrue("asked at ${video.currentPosition} ms", video.currentPosition in 500..1300)
        val question = views<ChoiceQuestionView>(reader.window.decorView).single()
        val options = views<RecyclerView>(question).first()
        settle { options.findViewHolderForAdapterPosition(1) != null }
        // the options side by side on screen; the second touched
        val second = (options.findViewHolderForAdapterPosition(1) as VideoChoiceAdapter.VH).binding.choiceRoot
        assertTrue(onScreen(options.getChildAt(0)) && onScreen(second))
        AppHost.touch(second)
        // the wrong answer's words in the result's card, on screen
        val words = question.findViewById<TextView>(R.id.wrongTxt)
        settle(20) { words.isShown }
        assertEquals("再想一想，听听她怎么介绍自己", words.text.toString())
        assertTrue(onScreen(words))
        settle(20) { records("cube/video_interact/report_interact").isNotEmpty() }
        val report = records("cube/video_interact/report_interact").single().getAsJsonObject("body")
        assertEquals(301, report["video_id"].asInt)
        assertEquals(3011, report["interact_id"].asInt)
        assertEquals(0, report["is_correct"].asInt)
        settle(20) { video.isPlaying }
        assertTrue("the lesson goes on", video.isPlaying)
    }

    private fun onScreen(v: View): Boolean {
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val window = v.rootView
        return v.isShown && v.width > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + v.width <= window.width && at[1] + v.height <= window.height
    }

    /** Page 5's micro-lesson by finger: its tip over the control, then the mobile-network warning's button. */
    private fun playLesson(reader: DyComponentClickReadActivity) {
        var tip: View? = null
        settle { tip = reader.window.decorView.findViewById<View>(501)?.findViewById(R.id.fullIcon); tip?.isShown == true }
        AppHost.touch(tip!!)
        var goOn: View? = null
        settle { goOn = all(reader.window.decorView).firstOrNull { it.id == R.id.status_btn && it.isShown }; goOn != null }
        AppHost.touch(goOn!!)
        keepPace(reader)
    }

    /**
     * The read-aloud question that pops up next, within [at] ms of the lesson: its guide plays by the
     * record button; a tap on it records [syllables] spoken, a second tap ends the recording; its
     * stars and the row under them show on screen, then its report is sent.
     */
    private fun readAloud(reader: DyComponentClickReadActivity, at: IntRange, syllables: Int): EvaluationQuestionView {
        settle(20) { views<EvaluationQuestionView>(reader.window.decorView).isNotEmpty() }
        val video = reader.mController.wkHelper.mVideoFragment.videoView
        assertTrue("asked at ${video.currentPosition} ms", video.currentPosition in at)
        val question = views<EvaluationQuestionView>(reader.window.decorView).single()
        val guide = question.findViewById<LottieAnimationView>(R.id.guideLottie)
        settle(20) { guide.composition != null && !guide.isShown } // its guide plays by the record button, twice, then hides
        assertNotNull("its guide played", guide.composition)
        val record = question.findViewById<View>(R.id.voiceRecordView)
        assertTrue("the record button on screen", onScreen(record))
        speak(syllables)
        AppHost.touch(record)
        settle(20) { question.findViewById<View>(R.id.leftWaveLottie).isShown } // recording, a wave either side
        Thread.sleep(300)
        AppHost.touch(record)
        val row = question.findViewById<View>(R.id.energyParentParent)
        settle(20) { row.isShown } // the stars, then the row under them
        assertTrue("the stars on screen", onScreen(question.findViewById(R.id.scoreView)))
        val sent = records("cube/video_interact/report_interact").size
        settle(20) { records("cube/video_interact/report_interact").size > sent }
        return question
    }

    private fun fullStars(question: View) = listOf(R.id.leftStar, R.id.centerStar, R.id.rightStar)
        .count { shadowOf(question.findViewById<ImageView>(it).drawable).createdFromResId == R.drawable.img_score_full }

    private fun lastReport() = records("cube/video_interact/report_interact").last().getAsJsonObject("body")

    /** Page 5's micro-lesson asks at 1-2 s for "This is my family." read aloud: the English engine scores it, its stars show and its score is reported. */
    @Test
    fun anEnglishReadAloudQuestionIsScoredAndReported() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO) // the microphone was allowed before
        val reader = openReader(4)
        playLesson(reader)
        val question = readAloud(reader, 1000..2100, 6)
        val report = lastReport()
        assertEquals(5011, report["interact_id"].asInt)
        assertTrue(report["total_score"].asInt >= 85)
        assertTrue("the recording sent", java.io.File(report["user_content"].asString).length() > 44)
        assertEquals(3, fullStars(question)) // 85 and up
    }

    /**
     * Read in silence, the English question scores 0: no star, the lesson's raise word, 0 reported, and
     * the lesson goes on; at 3-4 s the Chinese question "这是我的家人。" is scored by the Chinese engine
     * (by its characters), shown and reported.
     */
    @Test
    fun aSilentReadingScoresNothingAndTheChineseQuestionIsScored() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val reader = openReader(4)
        playLesson(reader)
        val silent = readAloud(reader, 1000..2100, 0)
        assertEquals(0, fullStars(silent))
        assertEquals("再读一遍，声音大一点", silent.findViewById<TextView>(R.id.energyCount).text.toString())
        assertEquals(5011, lastReport()["interact_id"].asInt)
        assertEquals(0, lastReport()["total_score"].asInt)
        val question = readAloud(reader, 3000..4100, 6)
        val report = lastReport()
        assertEquals(5012, report["interact_id"].asInt)
        val words = JsonParser.parseString(report["eval_info"].asString).asJsonObject.getAsJsonArray("detail")
        assertEquals("这是我的家人", words.joinToString("") { it.asJsonObject["word"].asString })
        assertTrue(report["total_score"].asInt >= 85)
        assertEquals(3, fullStars(question))
    }

    /** A finger's drag along the bar from its thumb to the point of this progress, dispatched through its window. */
    private fun drag(bar: SeekBar, progress: Int) {
        val at = IntArray(2).also { bar.getLocationInWindow(it) }
        val x = { p: Int -> at[0] + bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * p / bar.max.toFloat() }
        val t = SystemClock.uptimeMillis()
        for ((action, p) in listOf(MotionEvent.ACTION_DOWN to bar.progress, MotionEvent.ACTION_MOVE to progress, MotionEvent.ACTION_UP to progress)) {
            MotionEvent.obtain(t, t, action, x(p), at[1] + bar.height / 2f, 0).also { bar.rootView.dispatchTouchEvent(it) }.recycle()
        }
    }

    /**
     * Page 5's micro-lesson dragged on past its read-aloud questions: the light question's options
     * pop up at its point, where the lesson holds; the tapped option flies to the result, which
     * shows each option's count, then it is reported with its index and the lesson goes on.
     */
    @Test
    fun aMicroLessonsLightQuestionReportsTheTappedOption() {
        // the reader's window is visible, as on a device: the result's list leaves (and the answer
        // is reported) at the end of its layout animation, which runs as the window is drawn
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
        val reader = try { openReader(4) } finally { System.clearProperty("robolectric.areWindowsMarkedVisible") }
        try { answerTheLightQuestion(reader) } finally { AppHost.hideWindows() }
    }

    private fun answerTheLightQuestion(reader: DyComponentClickReadActivity) {
        playLesson(reader)
        val lesson = reader.mController.wkHelper.mVideoFragment
        val video = lesson.videoView
        settle(20) { video.isPlaying }
        AppHost.touch(video.playerContainer) // a tap on the video shows its control bar
        val bar = lesson.controlView.seekBar
        settle(50) { bar.isShown && bar.width > 0 }
        drag(bar, 6020) // on to the light question's end (5-6 s)
        var question: LightQuestionView? = null
        settle(20) { question = views<LightQuestionView>(reader.window.decorView).singleOrNull(); question != null }
        assertTrue("asked at ${video.currentPosition} ms", video.currentPosition in 6000..6100)
        settle(20) { !video.isPlaying }
        val options = question!!.findViewById<RecyclerView>(R.id.lightRecycleView)
        settle { options.childCount == 2 }
        AppHost.touch((options.findViewHolderForAdapterPosition(1) as LightChoiceAdapter.VH).binding.lightRoot)
        val result = question!!.findViewById<RecyclerView>(R.id.lightResultRecycleView)
        settle(20) { result.isShown && result.childCount == 2 }
        val rows = (0..1).map { (result.findViewHolderForAdapterPosition(it) as LightResultAdapter.VH).binding }
        assertEquals(listOf("my sister X0", "my family X0"), rows.map { "${it.resultName.text} ${it.resultCount.text}" })
        settle(20) { records("cube/video_interact/report_interact").isNotEmpty() }
        val report = records("cube/video_interact/report_interact").single().getAsJsonObject("body")
        assertEquals(5013, report["interact_id"].asInt)
        assertEquals("my family", report["user_content"].asString)
        assertEquals(1, report["user_content_index"].asInt)
        settle(20) { video.isPlaying }
        assertTrue("the lesson goes on", video.isPlaying)
    }

    /** The camp's book shows the character of the page's first task; a tap on it opens the camp's task plan. */
    @Test
    fun theCampsBookShowsItsTaskPlan() {
        val reader = openReader(0, "dyprod_000810")
        val character = reader.window.decorView.findViewById<View>(R.id.taskLottie)
        settle { character.isShown }
        character.performClick()
        var plan: RecyclerView? = null
        settle { plan = reader.window.decorView.findViewById(R.id.taskRecycleView); plan?.isShown == true && plan!!.childCount == 2 }
        assertEquals("七年级数学上册（学习营）", reader.window.decorView.findViewById<TextView>(R.id.campTitle).text.toString())
        val task = plan!!.getChildAt(1)
        assertEquals("点读课文", task.findViewById<TextView>(R.id.cardTitle).text.toString())
        assertTrue(task.findViewById<TextView>(R.id.cardSubTitle).text.toString().contains("0次"))
    }

    /** The camp's book takes the task character away on a page that has no task (page 2 of dyprod_000810). */
    @Test
    fun theCampsBookHidesItsTaskCharacterOnAPageWithoutTasks() {
        val reader = openReader(0, "dyprod_000810")
        val character = reader.window.decorView.findViewById<View>(R.id.taskLottie)
        settle { character.isShown }
        reader.mController.setPageSimple(1, true)
        settle { reader.mController.currentPosition == 1 && !character.isShown }
        assertEquals(1, reader.mController.currentPosition)
        assertFalse("no task on the page: no character", character.isShown)
    }

    /** The camp's book shows the page's task progress: none of its one click-read done yet. */
    @Test
    fun theCampsBookShowsItsTaskProgress() {
        val reader = openReader(0, "dyprod_000810")
        var progress: TextView? = null
        settle { progress = reader.window.decorView.findViewById(R.id.progressInfoView); progress?.isShown == true }
        assertEquals("0/1次", progress!!.text.toString())
    }

    /** In full screen the mobile-network warning shows 退出播放; a finger on it leaves the reader. */
    @Test
    fun theWarningsExitButtonLeavesTheReader() {
        val reader = openReader(4)
        var tip: View? = null
        settle { tip = reader.window.decorView.findViewById<View>(501)?.findViewById(R.id.fullIcon); tip?.isShown == true }
        AppHost.touch(tip!!)
        var exit: TextView? = null
        settle { exit = all(reader.window.decorView).firstOrNull { it.id == R.id.tv_exit_play && it.isShown } as TextView?; exit != null }
        assertTrue(reader.mController.wkHelper.mVideoFragment.videoView.isFullScreen)
        assertEquals("退出播放", exit!!.text.toString())
        AppHost.touch(exit!!)
        settle { reader.isFinishing }
        assertTrue("the reader closes", reader.isFinishing)
    }
}
