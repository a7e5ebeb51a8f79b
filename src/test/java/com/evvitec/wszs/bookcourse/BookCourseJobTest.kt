package com.evvitec.wszs.bookcourse

import android.os.Looper
import com.eduapp.backend.BackendServer
import com.evvitec.foundation.base.BaseApplication
import com.evvitec.foundation.config.GlobalConfig
import com.evvitec.foundation.config.INetPolicy
import com.evvitec.foundation.config.NetPolicyProvider
import com.evvitec.wszs.bookcourse.viewmodel.BookCourseViewModel
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.login.LoginModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory

/** A book course (job 27) against the back-end stand-in, through its view model: details, like, favourite. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BookCourseJobTest.App::class, instrumentedPackages = ["com.evvitec.wszs.bookcourse"])
class BookCourseJobTest {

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
            model.sendCode("13800000027", null)
            model.loginByPhone(PhoneData(BackendServer.store().pendingCode("13800000027"), "13800000027")).data!!.token!!.token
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
    fun courseIsShownAndTheReaderLikesAndFavouritesIt() {
        val vm = BookCourseViewModel()
        vm.bookCourseInfo("7")
        settle { vm.bookCourseResponse.value != null }
        val course = vm.bookCourseResponse.value!!
        assertEquals("七年级数学上册 精讲课", course.name)
        assertEquals("q1", course.bcCatalogInfo!!.bcCatalogRspVOList!![0].bcCatalogRspVOList!![0]
            .bcCatalogResourceRspVO!!.questionRspVOList!![0].id)
        assertEquals(2, course.hasGreat)

        vm.bookCoursePraise("7", course.hasGreat)
        settle { vm.bookCourseResponse.value!!.hasGreat == 1 }
        assertEquals("1", vm.bookCourseResponse.value!!.greatCount)
        vm.bookCoursePraise("7", 1)
        settle { vm.bookCourseResponse.value!!.hasGreat == 2 }
        assertEquals("0", vm.bookCourseResponse.value!!.greatCount)

        vm.bookCourseFavour("7")
        settle { vm.baseResponse.value != null }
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
