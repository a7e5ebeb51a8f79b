package com.evvitec.hustudy

import android.os.Looper
import com.eduapp.backend.BackendServer
import com.evvitec.foundation.base.BaseApplication
import com.evvitec.foundation.config.GlobalConfig
import com.evvitec.foundation.config.INetPolicy
import com.evvitec.foundation.config.NetPolicyProvider
import com.evvitec.hustudy.model.StudyBean
import com.evvitec.hustudy.model.TitleBean
import com.evvitec.hustudy.ui.courselist.CourseListVM
import com.evvitec.hustudy.ui.list.StudyListVM
import com.evvitec.hustudy.ui.mine.MineCourseVM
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory

/** Study camps against the back-end stand-in: my camps (job 32) and a camp's daily tasks (job 31). */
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

        override fun onCreate() {
            super.onCreate()
            AppSPUtil.init()
            ServiceRouter.init(WsRouterConfig(this, "wszs", "page"))
        }
    }

    @Before
    fun setUp() {
        BackendServer.start(0)
        token = runBlocking {
            val model = LoginModel()
            model.sendCode("13800000031", null)
            model.loginByPhone(PhoneData(BackendServer.store().pendingCode("13800000031"), "13800000031")).data!!.token!!.token
        }
    }

    private fun settle(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    private fun mineCamps() = MineCourseVM().let { vm ->
        settle { vm.courseListLiveData.value != null }
        vm.courseListLiveData.value!!
    }

    /** Whether the camp list counts the reader as a camp buyer (the medal page is for buyers only). */
    private fun listSaysBuyer() = StudyListVM().let { vm ->
        settle { vm.studyListResponse.value != null }
        vm.isStudyUser()
    }

    @Test
    fun boughtCampIsListedUnderItsStatusAndOpensItsTasks() {
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50004", 1)))) }.data!!.router
        val orderNo = android.net.Uri.parse(router).getQueryParameter("orderNo")!!
        assertTrue("an unpaid order holds no camp", mineCamps().isEmpty())
        assertFalse("no medals before the camp is paid", listSaysBuyer())

        BackendServer.store().markOrderPaid(orderNo)
        assertTrue(listSaysBuyer())
        val rows = mineCamps()
        assertEquals(listOf("进行中"), rows.filterIsInstance<TitleBean>().map { it.title })
        assertEquals(orderNo, (rows[1] as StudyBean).orderNo)

        val tasks = CourseListVM(orderNo)
        tasks.loadData()
        settle { tasks.courseListLiveData.value != null }
        assertEquals("dyprod_000810", tasks.courseDetailRespLiveData.value!!.bookId)
        assertEquals(listOf(false, true), tasks.courseListLiveData.value!!.map { it.isLocked })
    }

    companion object {
        @Volatile
        var token: String = ""
    }
}
