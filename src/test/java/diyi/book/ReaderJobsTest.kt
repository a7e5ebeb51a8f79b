package diyi.book

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.support.AppPrefs
import com.eduapp.backend.BackendServer
import com.evvitec.hustudy.HuStudyService
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.google.gson.JsonObject
import com.jalrorix.tools.ActivityTracker
import com.syvora.online53.AppHost
import core.book.dialog.PwdDialogFragment
import diyi.book.clockIN.ClockINActivity
import diyi.book.componnet.AnswerTabComponent
import diyi.book.views.DyComponentClickReadActivity
import diyi.book.views.DyComponentDaKaView
import diyi.book.views.DyComponentClickReadView
import diyi.book.views.DyComponentjiShiView
import java.io.File
import java.net.URL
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import router.ServiceRouter

/** The page controls of an opened book (tb7a_eng, page 1): clock-in, answers, timer, print. */
@RunWith(RobolectricTestRunner::class)
class ReaderJobsTest {
    private lateinit var app: Application
    private val user = "reader" + System.nanoTime()

    @Before
    fun setUp() {
        BackendServer.start(0)
        app = RuntimeEnvironment.getApplication()
        ActivityTracker.application = null
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppPrefs.setStringValue(app, "sdk_host", BackendServer.rootUrl())
        // a new process's double-tap guard: an earlier test's last tap, on a clock that starts again, would swallow this test's first
        org.robolectric.util.ReflectionHelpers.setStaticField(com.jalrorix.util.Utils::class.java, "lastFastClick", 0L)
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(5)
        }
    }

    private fun idle(ms: Long) = AppHost.idleFor(ms)

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
    private inline fun <reified T : View> views(v: View): List<T> = all(v).filterIsInstance<T>()

    /** The study records the SDK host keeps for this reader under a path. */
    private fun records(path: String) = BackendServer.store().user("sdk:YOUR_APP_ID:$user")?.list(path).orEmpty()

    /** Opens tb7a_eng as a camp's chapter list does and waits for page 1 and its study state. */
    private fun openReader(): DyComponentClickReadActivity {
        Thread.sleep(1100) // the SDK refuses an open within a second of the last one
        HuStudyService.get().init(app, user)
        HuStudyService.get().openBook("tb7a_eng") { _, _ -> }
        var intent: Intent? = null
        settle { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        assertNotNull("the reader starts", intent)
        val reader = Robolectric.buildActivity(DyComponentClickReadActivity::class.java, intent).setup().get()
        settle { views<DyComponentClickReadView>(reader.window.decorView).any { it.bitmap != null } }
        idle(1500)
        return reader
    }

    /** A tap on the page at these fractions of its image, as a finger gives it: through the window. */
    private fun tap(reader: DyComponentClickReadActivity, fx: Float, fy: Float) {
        val page = views<DyComponentClickReadView>(reader.window.decorView).first { it.bitmap != null }
        val r = page.displayRect
        val at = IntArray(2).also { page.getLocationInWindow(it) }
        press(page.rootView, at[0] + r.left + r.width() * fx, at[1] + r.top + r.height() * fy)
    }

    private fun press(v: View, x: Float = 1f, y: Float = 1f) {
        Thread.sleep(600) // taps closer than the app's fast-click window are dropped
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(800)
    }

    /** A finger's tap on the view where it shows. */
    private fun touch(v: View) {
        Thread.sleep(600)
        AppHost.touch(v)
        idle(800)
    }

    /** The screen the reader started for a result. */
    private fun started(reader: Activity) = shadowOf(reader).nextStartedActivityForResult.also { assertNotNull(it) }

    @Test
    fun theTimerControlTimesTheStudyReportsItAndHandsTheTimeBack() {
        val reader = openReader()
        // the card shows its clock before any time is kept
        val card = views<DyComponentjiShiView>(reader.window.decorView).single()
        assertTrue(listOf(R.id.img_clock, R.id.img_tongji_icon).all { card.findViewById<View>(it).height > 0 })
        assertNotNull(card.findViewById<android.widget.ImageView>(R.id.locakIv).drawable) // shown when the control is locked
        touch(views<DyComponentjiShiView>(reader.window.decorView).single())
        val asked = started(reader)
        assertEquals(TimerComponentActivity::class.java.name, asked.intent.component!!.className)
        val timer = Robolectric.buildActivity(TimerComponentActivity::class.java, asked.intent).setup().get()
        timer.binding.imgStart.performClick()
        idle(3100)
        timer.binding.imgCompl.performClick()
        settle { records("cube/user_timer_report").isNotEmpty() }
        assertEquals(3, records("cube/user_timer_report").last().getAsJsonObject("body")["duration"].asInt)
        idle(2000)
        assertEquals(TimerComponentActivity.RESULT_CODE, shadowOf(timer).resultCode)
        shadowOf(reader).receiveResult(asked.intent, shadowOf(timer).resultCode, shadowOf(timer).resultIntent)
        assertEquals("3", reader.currentPage.jishiMap[103])
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNG
    fun aClockInCardOpensTheClockInAndAPhotoClockInMarksTheTaskDone() {
        val reader = openReader()
        settle { reader.currentPage.dakaStatusMap[0] != null } // the page's study state has come
        settle { pageAtRest(reader) }
        idle(500)
        AppHost().on(reader).screenshot(File("target/start/clock-in-card.png"))
        // found after the screenshot: the page may build its cards again while the screenshot lets time pass
        val card = views<DyComponentDaKaView>(reader.window.decorView).first() // the photo clock-in (101), beside the video one
        assertTrue("打卡 stands in the card", inCard(card, R.id.titleTv, "打卡"))
        touch(card)
        val asked = shadowOf(reader).nextStartedActivity
        assertEquals(ClockINActivity::class.java.name, asked.component!!.className)
        assertEquals(101, asked.getIntExtra(ClockINActivity.INTENT_CONTROLLID, 0))
        val clockIn = Robolectric.buildActivity(ClockINActivity::class.java, asked).setup().get()
        touch(clockIn.findViewById(R.id.sendTv)) // a photo clock-in needs a photo
        assertEquals("图片不能为空", ShadowToast.getTextOfLatestToast())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE)
        touch(clockIn.findViewById(R.id.addImgIcon))
        val pick = shadowOf(clockIn).nextStartedActivityForResult
        val photo = File(app.cacheDir, "homework.png")
        photo.outputStream().use { Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(clockIn).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle(1000)
        AppHost().on(clockIn).screenshot(File("target/start/clock-in-photo.png"))
        clockIn.findViewById<android.widget.EditText>(R.id.contentEdt).setText("读了三遍")
        touch(clockIn.findViewById(R.id.sendTv))
        settle { records("clock_in").isNotEmpty() }
        assertEquals(1, records("clock_in").size)
        val sent = records("clock_in").single().getAsJsonArray("img_list").single().asString
        val png = URL(sent).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) } // the photo, uploaded
        assertEquals(60 to 80, png.width to png.height)
        settle { reader.currentPage.dakaStatusMap[0]?.first()?.type == 1 }
        assertEquals("已打卡", reader.currentPage.dakaStatusMap[0]!!.first().title)
        assertTrue(clockIn.isFinishing)
        val cardNow = { views<DyComponentDaKaView>(reader.window.decorView).first() }
        settle { inCard(cardNow(), R.id.titleTvchecked, "已打卡") }
        assertTrue("已打卡 and the clock-in's text stand in the card", inCard(cardNow(), R.id.titleTvchecked, "已打卡") && inCard(cardNow(), R.id.contentTvchecked, "读了三遍"))
        AppHost().on(reader).screenshot(File("target/start/clock-in-card-done.png"))
    }

    /**
     * The reader rebinds the page every second until its resources are cached, then once more; each
     * rebind replaces the clock-in cards, and a card replaced between a tap and its click drops the
     * click (as on a phone). The page is at rest once that last rebind is asked for; an idle then runs it.
     */
    private fun pageAtRest(reader: DyComponentClickReadActivity) =
        reader.mController.resourceLoader.findTask(reader.currentPage)?.refreshed == true

    /** The card's text view shows this text, wholly inside the card. */
    private fun inCard(card: View, id: Int, text: String): Boolean {
        val v = card.findViewById<android.widget.TextView>(id)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val box = IntArray(2).also { card.getLocationInWindow(it) }
        return v.isShown && v.text.toString() == text && v.height > 0 && at[0] >= box[0] && at[1] >= box[1] &&
            at[0] + v.width <= box[0] + card.width && at[1] + v.height <= box[1] + card.height
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNG
    fun theVideoClockInCardOpensAVideoClockInThatIsSentWithItsVideo() {
        val reader = openReader()
        settle { reader.currentPage.dakaStatusMap[0] != null }
        settle { pageAtRest(reader) }
        idle(500)
        AppHost().on(reader).screenshot(File("target/start/page-clock-ins.png"))
        touch(views<DyComponentDaKaView>(reader.window.decorView).last()) // 105, of kind 2
        val asked = shadowOf(reader).nextStartedActivity
        assertEquals(105 to 2, asked.getIntExtra(ClockINActivity.INTENT_CONTROLLID, 0) to asked.getIntExtra(ClockINActivity.INTENT_KIND, 0))
        val clockIn = Robolectric.buildActivity(ClockINActivity::class.java, asked).setup().get()
        touch(clockIn.findViewById(R.id.sendTv)) // a video clock-in needs a video
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast())
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE)
        touch(clockIn.findViewById(R.id.cl_empty))
        val pick = shadowOf(clockIn).nextStartedActivityForResult
        val video = File("stubs/backend/data/content/books/tb7a_eng/v501.mp4").copyTo(File(app.cacheDir, "reading.mp4"), true)
        shadowOf(clockIn).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(video)))
        settle { clockIn.clockINVideoHelper!!.requestVideoTypeRestrictions() } // uploaded
        AppHost().on(clockIn).screenshot(File("target/start/clock-in-video.png"))
        touch(clockIn.findViewById(R.id.sendTv))
        settle { records("clock_in").isNotEmpty() }
        val sent = records("clock_in").single()
        assertEquals("2", sent["kind"].asString)
        assertEquals(video.length(), URL(sent["video_url"].asString).readBytes().size.toLong()) // the video, uploaded
    }

    @Test
    fun theAnswerControlOpensTheAnswersOnlyWithTheParentPassword() {
        val reader = openReader()
        records("answer_password").let { (it as MutableList).add(JsonObject().apply { addProperty("password", "2468") }) }
        tap(reader, 0.72f, 0.45f)
        settle { reader.supportFragmentManager.findFragmentByTag("pwdDialog") != null }
        val dialog = reader.supportFragmentManager.findFragmentByTag("pwdDialog") as PwdDialogFragment
        val answers = { reader.mController.components.keys.any { it is AnswerTabComponent } }
        dialog.binding.inputPwd.setText("1357")
        dialog.binding.btnConfirm.performClick()
        settle { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(answers())
        idle(1000)
        dialog.binding.inputPwd.setText("2468")
        dialog.binding.btnConfirm.performClick()
        settle(answers)
        assertTrue(answers())
    }

    /** The parent password shows on its own card over the page; its close icon, by touch, closes it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNG
    fun theParentPasswordShowsOnItsCardAndClosesByItsIcon() {
        val reader = openReader()
        records("answer_password").let { (it as MutableList).add(JsonObject().apply { addProperty("password", "2468") }) }
        tap(reader, 0.72f, 0.45f)
        settle { reader.supportFragmentManager.findFragmentByTag("pwdDialog") != null }
        AppHost().on(reader).screenshot(File("target/start/parent-password.png"))
        // 忘记密码 leads to the send-code step, whose only button says what it does
        val dialog = reader.supportFragmentManager.findFragmentByTag("pwdDialog") as PwdDialogFragment
        AppHost.touch(dialog.binding.btnForgetPwd)
        settle { dialog.binding.btnConfirmSendCode.isShown }
        assertEquals("发送验证码", dialog.binding.btnConfirmSendCode.text.toString())
        AppHost().on(reader).screenshot(File("target/start/parent-password-send-code.png"))
        AppHost.touch(dialog.binding.ibClose)
        settle { reader.supportFragmentManager.findFragmentByTag("pwdDialog") == null }
        assertEquals(null, reader.supportFragmentManager.findFragmentByTag("pwdDialog"))
    }

    @Test
    fun thePrintControlPreviewsThePageBuildsItsPdfAndCountsItsEnergy() {
        val reader = openReader()
        tap(reader, 0.72f, 0.6f)
        val asked = started(reader)
        assertEquals(PrintPreviewActivity::class.java.name, asked.intent.component!!.className)
        val preview = Robolectric.buildActivity(PrintPreviewActivity::class.java, asked.intent).setup().get()
        idle(2000)
        press(preview.binding.btnSendFile)
        settle { shadowOf(app).nextStartedActivity?.action == Intent.ACTION_CHOOSER }
        val pdf = File(AppPrefs.getStorageSelect(app), "pdf").listFiles { f -> f.name.endsWith(".pdf") }!!.single()
        assertTrue(pdf.readBytes().decodeToString(0, 5) == "%PDF-")
        val energy = reader.mController.energyHelper.energyInfo.today_get_energy
        preview.onBackPressed() // the printed page's energy shows when the reader comes back
        shadowOf(reader).receiveResult(asked.intent, shadowOf(preview).resultCode, shadowOf(preview).resultIntent)
        idle(2000)
        assertEquals(energy + 1, reader.mController.energyHelper.energyInfo.today_get_energy)
    }

    @Test
    fun aPageExerciseIsCheckedOnceEnoughOptionsArePickedAndReported() {
        val reader = openReader()
        val question = reader.currentPage.answer_info.first { it.kind == 0 }
        tap(reader, 0.8f, 0.75f) // the wrong option
        settle { records("cube/user_practice_record").isNotEmpty() }
        val wrong = records("cube/user_practice_record").last().getAsJsonObject("body").getAsJsonArray("practice_list")[0].asJsonObject
        assertEquals(0, wrong["is_correct"].asInt)
        assertEquals("3", wrong["choose_answer_ids"].asString)
        assertFalse(question.analysisNode.isFinish)
        tap(reader, 0.8f, 0.75f) // picked again: no longer picked
        tap(reader, 0.5f, 0.75f) // the right option
        settle { records("cube/user_practice_record").size == 2 }
        val right = records("cube/user_practice_record").last().getAsJsonObject("body").getAsJsonArray("practice_list")[0].asJsonObject
        assertEquals(1, right["is_correct"].asInt)
        assertEquals("2", right["choose_answer_ids"].asString)
        assertTrue(question.analysisNode.isFinish)
    }
}
