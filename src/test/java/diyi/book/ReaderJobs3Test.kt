package diyi.book

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import app.support.AppPrefs
import com.brirafen.tools.data.UserInfoBean
import com.brirafen.tools.utils.UserUtils
import com.eduapp.backend.BackendServer
import com.evvitec.hustudy.HuStudyService
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.jalrorix.tools.ActivityTracker
import diyi.book.views.DyComponentClickReadActivity
import diyi.book.views.DyComponentClickReadView
import java.time.Duration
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
import router.ServiceRouter

/** The reader's reading-time report from an opened book (tb7a_eng). */
@RunWith(RobolectricTestRunner::class)
class ReaderJobs3Test {
    private lateinit var app: Application
    private val user = "reader3-" + System.nanoTime()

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
}
