package com.evvitec.wszs.learning

import android.os.Looper
import com.eduapp.backend.BackendServer
import com.evvitec.foundation.base.BaseApplication
import com.evvitec.foundation.config.GlobalConfig
import com.evvitec.foundation.config.INetPolicy
import com.evvitec.foundation.config.NetPolicyProvider
import com.evvitec.wszs.learning.module.course.viewmodel.TaskCourseViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory

/** The daily learning-task calendar (job 28) against the back-end stand-in, through its view model. */
@RunWith(RobolectricTestRunner::class)
@Config(application = LearnCalendarJobTest.App::class, instrumentedPackages = ["com.evvitec.wszs.learning"])
class LearnCalendarJobTest {

    class App : BaseApplication() {
        override fun getGlobalConfiguration(): GlobalConfig = GlobalConfig.create {
            netPolicyProvider = object : NetPolicyProvider {
                override fun getNetPolicy(): INetPolicy = object : INetPolicy {
                    override val apiBaseUrl get() = BackendServer.rootUrl()
                    override val policyName get() = "local"
                    override val webHostUrl get() = BackendServer.rootUrl()
                }
            }
            okHttpConfigCallback = { builder ->
                builder.addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("AUTH-TOKEN", "Bearer $token").build())
                }
            }
            retrofitConfigCallback = { it.addConverterFactory(GsonConverterFactory.create()) }
        }
    }

    @Before
    fun setUp() {
        BackendServer.start(0)
        token = runBlocking {
            val model = LoginModel()
            model.sendCode("13800000028", null)
            model.loginByPhone(PhoneData(BackendServer.store().pendingCode("13800000028"), "13800000028")).data!!.token!!.token
        }
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun membersGetTheWeeksTasksAndOneCardForViewingTodays() {
        val day = SimpleDateFormat("yyyy-MM-dd")
        val today = day.format(Date())
        val weekEnd = day.format(Calendar.getInstance().apply { add(Calendar.DATE, 6) }.time)
        val vm = TaskCourseViewModel()

        vm.checkCalendar(today, weekEnd, "")
        settle { vm.taskCourseData.value != null }
        assertEquals("wszs://page/buy_member", vm.taskCourseData.value!!["member"]!![0].router)
        vm.checkTaskDetails(today, "")
        settle { vm.taskCourseTodayResponse.value != null }
        assertEquals("wszs://page/buy_member", vm.taskCourseTodayResponse.value!!.buyMemberRouter)

        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50003", 1)))) }.data!!.router
        BackendServer.store().markOrderPaid(android.net.Uri.parse(router).getQueryParameter("orderNo")!!)

        vm.checkCalendar(today, weekEnd, "")
        settle { vm.taskCourseData.value?.containsKey("member") == false }
        // A week of the plan: a task every day but Sunday.
        assertEquals(6, vm.taskCourseData.value!!.size)

        vm.checkTaskDetails(today, "")
        settle { vm.taskCourseTodayResponse.value?.buyMemberRouter == null }
        vm.checkTaskComplete("")
        settle { vm.checkTaskComplete.value != null }
        assertEquals(1, vm.checkTaskComplete.value!!.isPop)

        vm.giveReward("")
        settle { vm.giveRewardResponse.value != null }
        assertNotNull(vm.giveRewardResponse.value!!.cardName)
        assertEquals(10, vm.giveRewardResponse.value!!.taskId)
    }

    companion object {
        @Volatile
        var token: String = ""
    }
}
