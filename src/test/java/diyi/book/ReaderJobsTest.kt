package diyi.book

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.support.AppPrefs
import com.eduapp.backend.BackendServer
import com.evvitec.hustudy.HuStudyService
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.jalrorix.tools.ActivityTracker
import diyi.book.views.DyComponentClickReadActivity
import diyi.book.views.DyComponentClickReadView
import diyi.book.views.DyComponentjiShiView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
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
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun all(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
    private inline fun <reified T : View> views(v: View): List<T> = all(v).filterIsInstance<T>()

    /** The study records the SDK host keeps for this reader under a path. */
    private fun records(path: String) = BackendServer.store().user("sdk:YOUR_APP_ID:$user")?.list(path).orEmpty()

    /** Opens tb7a_eng as a camp's chapter list does and waits for page 1 and its study state. */
    private fun openReader(): DyComponentClickReadActivity {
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

    /** The screen the reader started for a result. */
    private fun started(reader: Activity) = shadowOf(reader).nextStartedActivityForResult.also { assertNotNull(it) }

    @Test
    fun theTimerControlTimesTheStudyReportsItAndHandsTheTimeBack() {
        val reader = openReader()
        views<DyComponentjiShiView>(reader.window.decorView).single().performClick()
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
}
