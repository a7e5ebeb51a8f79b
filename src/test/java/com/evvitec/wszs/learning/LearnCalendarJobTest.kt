/*
 * Exercises the daily learning-task calendar against the local BackendServer, with
 * StudyCampJobsTest's application and the token setUp fills by phone login. The view-model test
 * first sees the buy-member route instead of tasks. After becomeMember it sees a week of tasks, a
 * completion check and a reward. The page tests open TaskCourseListActivity through AppHost's
 * router and wait for its days. They then scroll to one day and inspect its cell, its task dialog
 * or the reward dialog.
 */
package com.evvitec.wszs.learning

import com.eduapp.backend.BackendServer
import com.evvitec.hustudy.StudyCampJobsTest
import com.syvora.online53.base.config.BackendStandInTest
import com.evvitec.wszs.learning.module.course.viewmodel.TaskCourseViewModel
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.evvitec.wszs.learning.module.course.ui.TaskCourseListActivity
import com.evvitec.wszs.learning.module.course.ui.dialog.TaskListDialog
import com.syvora.online53.AppHost
import router.ServiceRouter
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.login.LoginModel
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.SkuEntity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The daily learning-task calendar (job 28) against the back-end stand-in: its page from its route, and its view model's membership gate and daily reward. */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StudyCampJobsTest.App::class,
    instrumentedPackages = ["com.evvitec.wszs.learning", "com.tencent.mmkv"],
    shadows = [BackendStandInTest.ShadowMMKV::class]
)
class LearnCalendarJobTest {

    @Before
    fun setUp() {
        BackendServer.start(0)
        // Stored on StudyCampJobsTest, whose App is this test's application.
        StudyCampJobsTest.token = runBlocking {
            val model = LoginModel()
            model.sendCode("13800000028", null)
            model.loginByPhone(PhoneData(BackendServer.store().pendingCode("13800000028"), "13800000028")).data!!.token!!.token
        }
    }

    /**
     * Polls done with AppHost.idle and 5 ms sleeps for up to 10 s. It never fails itself, so an
     * assertion always follows.
     */
    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun membersGetTheWeeksTasksAndOneCardForViewingTodays() {
        // Dates use the default time zone. weekEnd is today plus 6 days, a seven-day range
        // counting both ends.
        val day = SimpleDateFormat("yyyy-MM-dd")
        val today = day.format(Date())
        val weekEnd = day.format(Calendar.getInstance().apply { add(Calendar.DATE, 6) }.time)
        val vm = TaskCourseViewModel()

        vm.checkCalendar(today, weekEnd, "")
        settle { vm.taskCourseData.value != null }
        // A non-member's map holds a "member" entry whose first item carries the buy-member link.
        assertEquals("wszs://page/buy_member", vm.taskCourseData.value!!["member"]!![0].router)
        vm.checkTaskDetails(today, "")
        settle { vm.taskCourseTodayResponse.value != null }
        assertEquals("wszs://page/buy_member", vm.taskCourseTodayResponse.value!!.buyMemberRouter)

        becomeMember()

        vm.checkCalendar(today, weekEnd, "")
        // Membership is seen once the "member" entry is gone from the reloaded map.
        settle { vm.taskCourseData.value?.containsKey("member") == false }
        // A week of the plan: a task every day but Sunday.
        assertEquals(6, vm.taskCourseData.value!!.size)

        vm.checkTaskDetails(today, "")
        // Today's details drop buyMemberRouter once the user is a member.
        settle { vm.taskCourseTodayResponse.value?.buyMemberRouter == null }
        vm.checkTaskComplete("")
        settle { vm.checkTaskComplete.value != null }
        // After today's task was viewed, the completion check answers isPop 1.
        assertEquals(1, vm.checkTaskComplete.value!!.isPop)

        vm.giveReward("")
        settle { vm.giveRewardResponse.value != null }
        assertNotNull(vm.giveRewardResponse.value!!.cardName)
        assertEquals(10, vm.giveRewardResponse.value!!.taskId)
    }

    private fun becomeMember() {
        // Orders SKU "50003" once, takes orderNo from the returned router link and marks that
        // order paid directly in the server's store. `!!` fails the test if the router or orderNo
        // is missing.
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }.data!!.router
        BackendServer.store().markOrderPaid(android.net.Uri.parse(router).getQueryParameter("orderNo")!!)
    }

    @Test
    fun theCalendarFromItsRouteShowsTheMonthsTasksAndADaysList() {
        becomeMember()
        val host = AppHost()
        // The router is set up on the host's application before the page is opened by path.
        ServiceRouter.init(WsRouterConfig(host.app(), "wszs", "page"))
        val page = host.open("/learn_task") as TaskCourseListActivity
        // Waits until at least one day in the adapter has a task.
        settle { page.adapter.data.any { !it.list.isNullOrEmpty() } }
        // a day with tasks shows its task; a tap on it: its task list
        val day = page.adapter.data.indexOfFirst { !it.list.isNullOrEmpty() }
        val days = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling lets the list bind that day's cell. host.settle(200) gives layout time, so
        // findViewHolderForAdapterPosition returns a holder.
        days.scrollToPosition(day)
        host.settle(200)
        val cell = days.findViewHolderForAdapterPosition(day)!!.itemView
        assertEquals(page.adapter.data[day].list!![0].name, cell.findViewById<TextView>(R.id.contentTV).text.toString())
        cell.findViewById<View>(R.id.dayTV).performClick()
        // A tap on the day opens TaskListDialog, whose row count must equal that day's tasks.
        settle { host.dialog() is TaskListDialog }
        val tasks = host.dialog()!!.findViewById<RecyclerView>(R.id.recyclerView)
        settle { (tasks.adapter?.itemCount ?: 0) > 0 }
        assertEquals(page.adapter.data[day].list!!.size, tasks.adapter!!.itemCount)
    }

    @Test
    fun aSecondRewardInOneVisitShowsItsOwnCard() {
        becomeMember()
        val host = AppHost()
        ServiceRouter.init(WsRouterConfig(host.app(), "wszs", "page"))
        val page = host.open("/learn_task") as TaskCourseListActivity
        // two draws' rewards, as the server answers them
        for ((id, card) in listOf(1 to "勤学卡", 2 to "坚持卡")) {
            // The reward is set on the LiveData instead of fetched, twice in one visit. Each time
            // the dialog's button must show that card's text.
            page.mViewModel.giveRewardResponse.value = com.google.gson.Gson().fromJson(
                """{"cardId":$id,"cardName":"$card","cardType":1,"cardTypeNumber":$id,"taskId":10,"taskName":"查看今日任务","taskType":1,"buttonTxt":"收下$card"}""",
                com.evvitec.wszs.learning.module.course.model.GiveRewardResponse::class.java)
            host.settle(300)
            assertEquals("收下$card", host.dialog()!!.findViewById<TextView>(R.id.button).text.toString())
            // Each dialog is dismissed before the next reward arrives.
            host.dialog()!!.dismiss()
        }
    }

    @Test
    fun aDayWithoutTasksShowsNoTaskCard() {
        becomeMember()
        val host = AppHost()
        ServiceRouter.init(WsRouterConfig(host.app(), "wszs", "page"))
        val page = host.open("/learn_task") as TaskCourseListActivity
        settle { page.adapter.data.any { !it.list.isNullOrEmpty() } }
        // This looks for a null list, not an empty one. If every day has a list the index is -1,
        // and the `!!` below fails the test.
        val day = page.adapter.data.indexOfFirst { it.list == null }
        val days = page.findViewById<RecyclerView>(R.id.recyclerView)
        days.scrollToPosition(day)
        host.settle(200)
        val cell = days.findViewHolderForAdapterPosition(day)!!.itemView
        // The cell for a day without tasks has no child views in taskLayout.
        assertEquals(0, cell.findViewById<ViewGroup>(R.id.taskLayout).childCount)
    }
}
