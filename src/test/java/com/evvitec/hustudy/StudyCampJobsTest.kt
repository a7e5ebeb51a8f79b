/*
 * Signs a user in through LoginModel against BackendServer, orders a camp product and optionally
 * marks the order paid, then opens camp routes in an AppHost. The tests check lists, navigation,
 * toasts, dialogs and screen pixels. App points the net policy at the server's root and adds an
 * AUTH-TOKEN header carrying the companion's token, which campBuyer sets. It also initialises
 * preferences, logging, toasts and the router in onCreate. rows waits for a RecyclerView to reach
 * a child count, and nextStarted waits for the next started intent without launching it.
 */
package com.evvitec.hustudy

import com.eduapp.backend.BackendServer
import com.evvitec.foundation.base.BaseApplication
import com.evvitec.foundation.config.GlobalConfig
import com.evvitec.foundation.config.INetPolicy
import com.evvitec.foundation.config.NetPolicyProvider
import android.content.Intent
import app.support.AppPrefs
import com.jalrorix.tools.ActivityTracker
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.hustudy.ui.courselist.CourseListActivity
import com.evvitec.hustudy.ui.mine.MineCourseActivity
import com.milavik.wshelper.user.login.LoginManager
import com.syvora.online53.AppHost
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.syvora.online53.base.config.BackendStandInTest
import router.ServiceRouter
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.login.LoginModel
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.SkuEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory

/** Study camps from their routes against the back-end stand-in: the camps on sale (job 30), my camps (job 32), a camp's daily tasks (job 31). */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StudyCampJobsTest.App::class,
    instrumentedPackages = ["com.evvitec.hustudy", "com.tencent.mmkv"],
    shadows = [BackendStandInTest.ShadowMMKV::class]
)
class StudyCampJobsTest {

    class App : BaseApplication() {
        override fun getGlobalConfiguration(): GlobalConfig = GlobalConfig.create {
            netPolicyProvider = object : NetPolicyProvider {
                override fun getNetPolicy(): INetPolicy = object : INetPolicy {
                    // The root is read on each call, so it follows the port BackendServer.start
                    // picks in setUp.
                    override val apiBaseUrl get() = BackendServer.rootUrl()
                    override val policyName get() = "local"
                    override val webHostUrl get() = BackendServer.rootUrl()
                }
            }
            // The header is built per request from the current token, so a token set after login
            // applies to every later request.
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
            com.elvishew.xlog.XLog.init() // the log the app's start-up (LogStartup) opens
            com.hjq.toast.ToastUtils.init(this)
            ServiceRouter.init(WsRouterConfig(this, "wszs", "page"))
        }
    }

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port; rootUrl reports it.
        BackendServer.start(0)
    }

    /** The app with a user signed in on the device (by SMS code) who has ordered a camp, paid or not. */
    private fun campBuyer(phone: String, paid: Boolean): Pair<AppHost, String> {
        val host = AppHost()
        ActivityTracker.application = null
        // Stored without its trailing slash.
        AppPrefs.setStringValue(host.app(), "sdk_host", BackendServer.rootUrl().trimEnd('/'))
        // sendCode makes the server hold a pending code for the phone, which login then presents;
        // data!! fails the test if login returns no data.
        val resp = runBlocking {
            val model = LoginModel()
            model.sendCode(phone, null)
            model.loginByPhone(PhoneData(BackendServer.store().pendingCode(phone), phone)).data!!
        }
        // Set before createOrder so the order request carries the signed-in user's token.
        token = resp.token!!.token
        LoginManager.handleLoginResp(Robolectric.buildActivity(AppCompatActivity::class.java).setup().get(), resp, "1")
        // Orders one unit of SKU "50004"; the response's router URL carries the new order's
        // orderNo as a query parameter.
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50004", 1)))) }.data!!.router
        val orderNo = android.net.Uri.parse(router).getQueryParameter("orderNo")!!
        // An unpaid order still exists on the server; only paid ones are marked.
        if (paid) BackendServer.store().markOrderPaid(orderNo)
        return host to orderNo
    }

    /**
     * Settles in 50 ms steps for up to 10 s until at least count children are laid out, then
     * requires exactly count.
     */
    private fun AppHost.rows(list: Int, count: Int): RecyclerView {
        val rv = current().findViewById<RecyclerView>(list)
        val end = System.currentTimeMillis() + 10_000
        while (rv.childCount < count && System.currentTimeMillis() < end) settle(50)
        assertEquals(count, rv.childCount)
        return rv
    }

    /** The page the app starts next, not launched. */
    private fun nextStarted(): Intent {
        val end = System.currentTimeMillis() + 10_000
        // peekNextStartedActivity does not consume the intent, so the loop can wait on it;
        // nextStartedActivity then takes it off the queue.
        while (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(20)
        }
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun theCampsOnSaleLeadThroughMyCampsToAPaidCampsTasks() {
        val (host, orderNo) = campBuyer("13800000030", paid = true)
        // The camps on sale list a single row.
        val camps = host.open("/study_camp_list").let { host.rows(R.id.rv_list, 1) }
        assertEquals("七年级数学点读学习营", camps.getChildAt(0).findViewById<TextView>(R.id.actv_study_title).text.toString())
        // my camps: the camp under its status; a camp opens its daily tasks
        host.current().findViewById<View>(R.id.wstv_mine_btn).performClick()
        host.settle(1000)
        assertTrue(host.current() is MineCourseActivity)
        // My camps shows two rows; the second one is tapped.
        host.rows(R.id.rv_list, 2).getChildAt(1).performClick()
        host.settle(1000)
        // The task page opened must be for the order campBuyer created.
        assertEquals(orderNo, (host.current() as CourseListActivity).intent.getStringExtra("orderNo"))
        // today's task is open, tomorrow's locked: a tap on it opens nothing
        host.rows(R.id.rv_list, 2).getChildAt(1).findViewById<View>(R.id.ctv_info).performClick()
        host.settle(3000)
        // The locked task's tap starts no page, so the current activity is unchanged.
        assertTrue(host.current() is CourseListActivity)
    }

    @Test
    fun aTaskAddedToTheCampMovesTheEndToTheNewLastTask() {
        val (host, orderNo) = campBuyer("13900000285", paid = true)
        val page = host.open("/study_camp_task_list?orderNo=$orderNo")
        host.rows(R.id.rv_list, 2)
        // the camp gets a third day's task
        val order = BackendServer.store().let { s -> s.javaClass.getDeclaredMethod("order", String::class.java).apply { isAccessible = true }.invoke(s, orderNo) }
        (order as com.google.gson.JsonObject).getAsJsonArray("items")[0].asJsonObject.getAsJsonObject("camp").getAsJsonArray("tasks")
            .add(com.google.gson.JsonParser.parseString("""{"sectionId": "3", "sectionTitle": "第三章 一元一次方程"}"""))
        // back from the clock-in record the tasks are asked again: the second day's task is a middle one now
        AppHost.idleFor(1000)
        // Opening the calendar page and coming back below makes the task page request its tasks
        // again.
        AppHost.touch(page.findViewById(R.id.aciv_calendar))
        host.settle(2000)
        host.current().onBackPressed()
        host.settle(2000)
        val rows = host.current().findViewById<RecyclerView>(R.id.rv_list)
        // Waits for the new task to arrive as a third item.
        host.until { rows.adapter?.itemCount == 3 }
        host.settle(500) // each row lays itself out a frame after its bind
        // The row at index 1 is now a middle task, so its end marker is hidden.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ctv_end).visibility)
    }

    @Test
    fun anUnpaidCampIsForSaleButGivesNoMedalsAndIsNotAmongMyCamps() {
        val (host, _) = campBuyer("13800000031", paid = false)
        val camps = host.open("/study_camp_list")
        host.rows(R.id.rv_list, 1).getChildAt(0).performClick()
        // a camp on sale opens its goods page, to be bought
        assertEquals("5004", nextStarted().getStringExtra("id"))
        camps.findViewById<View>(R.id.wstv_medal).performClick()
        // An unpaid camp gives a toast instead of opening medals.
        assertEquals("您暂未购买学习营，立即参与获得专属证书吧～", ShadowToast.getTextOfLatestToast())
        camps.findViewById<View>(R.id.wstv_mine_btn).performClick()
        host.settle(2000)
        assertTrue(host.current() is MineCourseActivity)
        val end = System.currentTimeMillis() + 10_000 // the empty state shows once my camps have come
        while (!host.texts().contains("暂无学习营") && System.currentTimeMillis() < end) host.settle(50)
        assertTrue(host.texts().contains("暂无学习营"))
    }

    @Test
    fun theMedalTouchedWithoutTheCampsDetailLeavesNoLoadingUp() {
        val (host, orderNo) = campBuyer("13900000233", paid = false)
        // the stand-in has no detail for an unpaid camp: the tasks page stays without it
        val page = host.open("/study_camp_task_list?orderNo=$orderNo")
        host.settle(1000)
        AppHost.touch(page.findViewById(R.id.aciv_medal))
        host.settle(1000)
        // No dialog may remain once the medal touch has settled.
        assertEquals(null, host.dialog())
    }

    /**
     * A fixed screen size and density keep the pixel positions the same between runs.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its pixels
    fun theCampRowsShowClearOfTheHeaderAndMyCampsOnItsGreen() {
        val (host, _) = campBuyer("13800000964", paid = false)
        val page = host.open("/study_camp_list")
        val row = host.rows(R.id.rv_list, 1).getChildAt(0)
        // Waits for the header picture to load before the screenshot is taken.
        host.until { page.findViewById<android.widget.ImageView>(R.id.aciv_header_bg).drawable != null }
        val png = host.screenshot(java.io.File("target/start/study-list.png")).readBytes()
        val shot = android.graphics.BitmapFactory.decodeByteArray(png, 0, png.size)
        fun pixels(v: View): List<Int> {
            // Reads each pixel of the view's rectangle from the screenshot at the view's window
            // location.
            val at = IntArray(2).also { v.getLocationInWindow(it) }
            return (0 until v.height).flatMap { y -> (0 until v.width).map { x -> shot.getPixel(at[0] + x, at[1] + y) } }
        }
        // the header picture (the stand-in's, all #3A7BD5) lies under the camp sheet, clear of the first camp's words
        for (id in listOf(R.id.actv_price, R.id.actv_study_title)) assertTrue(pixels(row.findViewById(id)).none { it == 0xFF3A7BD5.toInt() })
        val mine = page.findViewById<View>(R.id.wstv_mine_btn)
        // The button's top-left pixel must be the green 0xFF33CC66.
        assertEquals(0xFF33CC66.toInt(), pixels(mine).first())
        AppHost.touch(mine)
        host.settle(1000)
        assertTrue(host.current() is MineCourseActivity)
    }

    companion object {
        /**
         * Written on the test thread and read by the header interceptor on OkHttp's threads.
         */
        @Volatile
        var token: String = ""
    }
}
