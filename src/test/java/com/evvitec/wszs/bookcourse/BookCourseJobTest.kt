/*
 * Drives the book course against the local BackendServer. The test application points every base
 * URL at the server and adds an AUTH-TOKEN header built from the companion's token. setUp starts
 * the server and signs a phone number in to fill that token. Each test then opens
 * BookCourseActivity through AppRouter or uses BookCourseViewModel directly. It polls with settle
 * until the asynchronous answers land, then checks the catalogue, likes, favourites and a timed
 * question.
 */
package com.evvitec.wszs.bookcourse

import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eduapp.backend.BackendServer
import com.easefun.polyvsdk.video.PolyvVideoView
import com.evvitec.foundation.base.BaseApplication
import com.evvitec.foundation.config.GlobalConfig
import com.evvitec.foundation.config.INetPolicy
import com.evvitec.foundation.config.NetPolicyProvider
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.evvitec.wszs.bookcourse.ui.BookCourseActivity
import com.evvitec.wszs.bookcourse.viewmodel.BookCourseViewModel
import com.milavik.wshelper.user.entity.PhoneData
import com.syvora.online53.AppHost
import com.syvora.online53.base.config.BackendStandInTest
import com.milavik.wshelper.user.login.LoginModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import router.ServiceRouter
import retrofit2.converter.gson.GsonConverterFactory

/** A book course (job 27) against the back-end stand-in: its screen from its route, and its view model's like and favourite. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = BookCourseJobTest.App::class,
    instrumentedPackages = ["com.evvitec.wszs.bookcourse", "com.tencent.mmkv"],
    shadows = [BackendStandInTest.ShadowMMKV::class]
)
class BookCourseJobTest {

    class App : BaseApplication() {
        override fun getGlobalConfiguration(): GlobalConfig = GlobalConfig.create {
            netPolicyProvider = object : NetPolicyProvider {
                override fun getNetPolicy(): INetPolicy = object : INetPolicy {
                    // These are getters, so they read rootUrl() on every access instead of once
                    // when the config is built.
                    override val apiBaseUrl get() = BackendServer.rootUrl()
                    override val policyName get() = "local"
                    override val webHostUrl get() = BackendServer.rootUrl()
                }
            }
            // The interceptor reads token on each request. Calls made before sign-in send "Bearer
            // " with an empty token, and later calls carry setUp's token.
            okHttpConfigCallback = { builder ->
                builder.addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("AUTH-TOKEN", "Bearer $token").build())
                }
            }
            retrofitConfigCallback = { it.addConverterFactory(GsonConverterFactory.create()) }
        }

        override fun onCreate() {
            super.onCreate()
            AppSPUtil.init()
            // the log the app's start-up (LogStartup) opens
            com.elvishew.xlog.XLog.init()
        }
    }

    @Before
    fun setUp() {
        // The server is started again before every test.
        BackendServer.start(0)
        // The code the server holds for the number is read back from its store and sent to log in.
        // The `!!` calls fail setUp if the answer has no data or token.
        token = runBlocking {
            val model = LoginModel()
            model.sendCode("13800000027", null)
            model.loginByPhone(PhoneData(BackendServer.store().pendingCode("13800000027"), "13800000027")).data!!.token!!.token
        }
    }

    /**
     * Kept so tearDown can stop the page. It stays null in the view-model test, where tearDown
     * does nothing.
     */
    private var course: ActivityController<BookCourseActivity>? = null

    /** Leaves the course page, as the user does: its stop ends the voice widget's recording thread. */
    @After
    fun tearDown() {
        course?.pause()?.stop()
    }

    /**
     * Polls done, running AppHost.idle with 5 ms sleeps, for at most 10 s. It returns quietly on
     * timeout, so every call is followed by an assertion that reports the failure.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(5)
        }
    }

    /** Opens a course the way the app's links do and waits for its catalogue. */
    private fun openCourse(route: String): BookCourseActivity {
        val app = RuntimeEnvironment.getApplication()
        // The router is set up on the test application before the link is opened.
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
        AppRouter.open(app, route)
        // open() only records the intent on the shadow application. buildActivity(...).setup()
        // then creates, starts and resumes the page with it.
        course = Robolectric.buildActivity(BookCourseActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val page = course!!.get()
        val chapters = page.findViewById<RecyclerView>(R.id.recyclerView)
        settle { (chapters.adapter?.itemCount ?: 0) > 0 }
        // The course has exactly one top-level catalogue entry.
        assertEquals(1, chapters.adapter!!.itemCount)
        return page
    }

    @Test
    fun routeOpensTheCourseAtTheAskedSectionAndTheReaderLikesIt() {
        val page = openCourse("wszs://page/book_class_detail?bcId=7&bcCatalogId=712")
        // currentBcCatalogId and resourceContent are read from the activity's class, not the
        // instance. They take the section named by the route's bcCatalogId.
        assertEquals("712", BookCourseActivity.currentBcCatalogId)
        assertTrue(BookCourseActivity.resourceContent!!.videoUrl!!.endsWith("content/books/tb7a_math/t2.wav"))

        page.findViewById<View>(R.id.praiseIV).performClick()
        val likes = page.findViewById<TextView>(R.id.praiseTxt)
        settle { likes.text.toString() == "1" }
        assertEquals("1", likes.text.toString())

        // nobody is signed in on the device: favouriting asks for the sign-in page first
        page.findViewById<View>(R.id.favourIV).performClick()
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.milavik.wshelper.user.login.LoginActivity", shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun aQuestionPopsUpAtItsTimeAndPausesTheLesson() {
        // no section asked: the first one with a video (1.1, a question at 5 s that pauses)
        val page = openCourse("wszs://page/book_class_detail?bcId=7")
        // With no bcCatalogId in the route, section 711 is chosen.
        assertEquals("711", BookCourseActivity.currentBcCatalogId)
        val player = page.findViewById<PolyvVideoView>(R.id.playerView)
        val question = page.findViewById<View>(R.id.imageSelectQuestionWidget)
        assertEquals(View.GONE, question.visibility)
        // the lesson's video is ready (the host's player says so), and plays by itself
        player.setVideoURI(Uri.parse(BookCourseActivity.resourceContent!!.videoUrl))
        // The prepared callback is fired by hand through the shadow, with a bare MediaPlayer.
        shadowOf(player).onPreparedListener.onPrepared(MediaPlayer())
        assertTrue(player.isPlaying)

        // 5 100 ms lands just past the question's 5 s mark.
        player.seekTo(5_100)
        settle { question.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, question.visibility)
        // Showing the question pauses the player.
        assertFalse(player.isPlaying)
    }

    @Test
    fun courseIsShownAndTheReaderLikesAndFavouritesIt() {
        // Uses the view model without any activity.
        val vm = BookCourseViewModel()
        vm.bookCourseInfo("7")
        settle { vm.bookCourseResponse.value != null }
        val course = vm.bookCourseResponse.value!!
        assertEquals("七年级数学上册 精讲课", course.name)
        assertEquals("q1", course.bcCatalogInfo!!.bcCatalogRspVOList!![0].bcCatalogRspVOList!![0]
            .bcCatalogResourceRspVO!!.questionRspVOList!![0].id)
        assertEquals(2, course.hasGreat)

        // The second argument is the current state, and each call flips it. From 2, one call gives
        // hasGreat 1 and greatCount "1", and a call with 1 gives back 2 and "0".
        vm.bookCoursePraise("7", course.hasGreat)
        settle { vm.bookCourseResponse.value!!.hasGreat == 1 }
        assertEquals("1", vm.bookCourseResponse.value!!.greatCount)
        vm.bookCoursePraise("7", 1)
        settle { vm.bookCourseResponse.value!!.hasGreat == 2 }
        assertEquals("0", vm.bookCourseResponse.value!!.greatCount)

        vm.bookCourseFavour("7")
        settle { vm.baseResponse.value != null }
        // A fresh view model reloads from the server, so hasFavour 1 shows the favourite was
        // stored there, not only in the first model.
        val again = BookCourseViewModel()
        again.bookCourseInfo("7")
        settle { again.bookCourseResponse.value != null }
        assertEquals(1, again.bookCourseResponse.value!!.hasFavour)
    }

    companion object {
        @Volatile
        var token: String = ""
    }
}
