package com.syvora.online53.base.config

import android.content.Context
import com.eduapp.backend.BackendServer
import com.evvitec.foundation.base.BaseApplication
import com.evvitec.foundation.base.BaseRequest
import com.evvitec.foundation.config.GlobalConfig
import com.evvitec.foundation.config.ServerRespCode
import com.evvitec.foundation.exception.ApiException
import com.evvitec.foundation.http.check
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.hustudy.api.StudyApiKt
import com.evvitec.hustudy.model.request.CourseDetailReq
import com.evvitec.wshelper.router.SessionPrefs
import com.google.gson.Gson
import com.milavik.wshelper.user.entity.LoginReq
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.entity.SendCodeReq
import com.milavik.wshelper.user.entity.UserInfoRequest
import com.milavik.wshelper.user.favorite.CheckHasFavoriteReq
import com.milavik.wshelper.user.favorite.FavoriteRepo
import com.milavik.wshelper.user.favorite.ToAddOrCancelFavoriteReq
import com.milavik.wshelper.user.order.api.OrderApi
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.OrderListRequest
import com.milavik.wshelper.user.order.entity.OrderStatus
import com.milavik.wshelper.user.order.entity.SkuEntity
import com.milavik.wshelper.user.userinfo.UserApi
import com.milavik.wshelper.user.userinfo.UserRepository
import com.syvora.online53.ability.search.SearchRepo
import com.syvora.online53.home.entity.SearchBookRequest
import com.syvora.online53.start.welcome.WelcomeRepo
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.ReflectionHelpers
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's network layer (RetrofitManager, its APIs and repositories, the environment saved
 * under ENV_KEY) against the back-end stand-in in stubs/backend, one write and one read per part.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = BackendStandInTest.App::class,
    instrumentedPackages = ["com.tencent.mmkv"],
    shadows = [BackendStandInTest.ShadowMMKV::class]
)
class BackendStandInTest {

    /** The app's Application is not in the build yet: this one hands out the app's net policy. */
    class App : BaseApplication() {
        /**
         * The framework hands the OkHttp and Retrofit builders to the two callbacks below, and the
         * net policy comes from WsNetPolicyProvider.
         */
        override fun getGlobalConfiguration(): GlobalConfig = GlobalConfig.create {
            netPolicyProvider = WsNetPolicyProvider()
            // The interceptor reads the token each time a request passes through. A token that
            // signIn saves after the client was built is therefore still sent.
            okHttpConfigCallback = { builder ->
                // the token header the app's HeaderInterceptor adds
                builder.addInterceptor { chain ->
                    chain.proceed(
                        chain.request().newBuilder()
                            .header("AUTH-TOKEN", "Bearer " + SessionPrefs.getSharedInstance().token).build()
                    )
                }
            }
            // Gson turns the JSON bodies into the request and response classes, and the RxJava2
            // adapter lets service methods return Rx types.
            retrofitConfigCallback = {
                it.addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            }
        }

        override fun onCreate() {
            super.onCreate()
            // Robolectric creates the Application before any @Before method, so AppSPUtil is ready
            // when pointTheAppAtTheStandIn writes ENV_KEY.
            AppSPUtil.init()
        }
    }

    /** MMKV's native store as maps in memory (Robolectric cannot load its library). */
    @Implements(MMKV::class)
    class ShadowMMKV {
        companion object {
            /**
             * Values are kept per handle in the companion, so every shadow instance sees the same
             * maps, and nothing here clears them between tests.
             */
            private val stores = HashMap<Long, HashMap<String, Any>>()

            @JvmStatic
            @Implementation
            fun initialize(context: Context): String {
                // No native library is loaded; only MMKV's static rootDir field is filled, as the
                // real initialize would do.
                val dir = context.filesDir.absolutePath + "/mmkv"
                ReflectionHelpers.setStaticField(MMKV::class.java, "rootDir", dir)
                return dir
            }

            /**
             * The default store always gets handle 1. A named store gets 2 plus the low 24 bits of
             * its id's hash, so its handle lies between 2 and 16777217 and never equals 1.
             */
            @JvmStatic
            @Implementation
            fun getDefaultMMKV(mode: Int, cryptKey: String?): Long = 1L

            @JvmStatic
            @Implementation
            fun getMMKVWithID(id: String, mode: Int, cryptKey: String?, rootPath: String?): Long = 2L + id.hashCode().toLong().and(0xffffff)

            /**
             * Answering true lets the process-mode check pass for every handle.
             */
            @JvmStatic
            @Implementation
            fun checkProcessMode(handle: Long): Boolean = true

            /**
             * The map for a handle is made on first use, so reading from a fresh store yields the
             * caller's default.
             */
            fun store(handle: Long) = stores.getOrPut(handle) { HashMap() }
        }

        @Implementation fun encodeString(h: Long, k: String, v: String?): Boolean = put(h, k, v)
        /**
         * Each decode casts the stored value to its own type, so a key read back as a different
         * type than it was written with fails the cast; a missing key gives the default.
         */
        @Implementation fun decodeString(h: Long, k: String, d: String?): String? = store(h)[k] as String? ?: d
        @Implementation fun encodeBool(h: Long, k: String, v: Boolean): Boolean = put(h, k, v)
        @Implementation fun decodeBool(h: Long, k: String, d: Boolean): Boolean = store(h)[k] as Boolean? ?: d
        @Implementation fun encodeInt(h: Long, k: String, v: Int): Boolean = put(h, k, v)
        @Implementation fun decodeInt(h: Long, k: String, d: Int): Int = store(h)[k] as Int? ?: d
        @Implementation fun encodeLong(h: Long, k: String, v: Long): Boolean = put(h, k, v)
        @Implementation fun decodeLong(h: Long, k: String, d: Long): Long = store(h)[k] as Long? ?: d
        @Implementation fun encodeFloat(h: Long, k: String, v: Float): Boolean = put(h, k, v)
        @Implementation fun decodeFloat(h: Long, k: String, d: Float): Float = store(h)[k] as Float? ?: d
        @Implementation fun encodeDouble(h: Long, k: String, v: Double): Boolean = put(h, k, v)
        @Implementation fun decodeDouble(h: Long, k: String, d: Double): Double = store(h)[k] as Double? ?: d
        @Implementation fun encodeBytes(h: Long, k: String, v: ByteArray?): Boolean = put(h, k, v)
        @Implementation fun decodeBytes(h: Long, k: String): ByteArray? = store(h)[k] as ByteArray?
        @Implementation fun encodeSet(h: Long, k: String, v: Array<String>?): Boolean = put(h, k, v)
        @Suppress("UNCHECKED_CAST")
        @Implementation fun decodeStringSet(h: Long, k: String): Array<String>? = store(h)[k] as Array<String>?
        @Implementation fun containsKey(h: Long, k: String): Boolean = store(h).containsKey(k)
        @Implementation fun removeValueForKey(h: Long, k: String) {
            store(h).remove(k)
        }

        /**
         * Writing null removes the key, so a later decode returns the default and containsKey is
         * false.
         */
        private fun put(h: Long, k: String, v: Any?): Boolean {
            if (v == null) store(h).remove(k) else store(h)[k] = v
            return true
        }
    }

    @Before
    fun pointTheAppAtTheStandIn() {
        // The server must be started first, because its root URL is only known afterwards. That
        // URL is saved as the environment, and the base URL is then switched to the root read back
        // from it.
        BackendServer.start(0)
        // the environment the developer back door would save, and the switch it then makes
        AppSPUtil.put(ENV_KEY, Gson().toJson(EnvInfo("local", BackendServer.rootUrl())))
        RetrofitManager.changeServer(currentEnvRootUrl().toHttpUrl())
    }

    @After
    fun stop() {
        // Each test gets a freshly started server, which is stopped here after the test.
        BackendServer.stop()
    }

    /**
     * The code that sendCode issues is read straight from the server's store, then sent back in a
     * phone-code login. The token is kept in SessionPrefs for the interceptor and also returned,
     * so a test can expire it. Each test signs in with its own phone number.
     */
    private fun signIn(phone: String): String = runBlocking {
        val api = RetrofitManager.obtainService(UserApi::class.java)
        api.sendCode(SendCodeReq(phone))
        val code = BackendServer.store().pendingCode(phone)
        val resp = api.login(LoginReq(loginType = LoginReq.LOGIN_TYPE_PHONE_CODE, phoneData = PhoneData(code, phone)))
        val token = resp.data!!.token!!.token
        SessionPrefs.getSharedInstance().setToken(token)
        token
    }

    @Test
    fun savedEnvironmentIsTheRoot() {
        // The root read back from the saved environment must equal the running server's root.
        assertEquals(BackendServer.rootUrl(), currentEnvRootUrl())
    }

    @Test
    fun profileIsWrittenAndReadBack() = runBlocking {
        signIn("13800001111")
        // The nickname is written through UserRepository and read back through WelcomeRepo, so the
        // two paths must reach the same profile.
        UserRepository().updateUser(UserInfoRequest().apply { nickname = "小明" })
        assertEquals("小明", WelcomeRepo().getUserGeneral(BaseRequest()).data!!.nickname)
    }

    @Test
    fun favouriteBookIsKept() = runBlocking {
        signIn("13800002222")
        val repo = FavoriteRepo()
        // Book b101 starts unfavourited. One add-or-cancel call must make the next check report
        // true.
        assertEquals(false, repo.checkHasFavorite(CheckHasFavoriteReq("b101", 0)).data!!.result)
        repo.toAddOrCancelFavorite(ToAddOrCancelFavoriteReq("b101", 0))
        assertEquals(true, repo.checkHasFavorite(CheckHasFavoriteReq("b101", 0)).data!!.result)
    }

    @Test
    fun bookSearchKeepsTheKeyword() = runBlocking {
        signIn("13800003333")
        val repo = SearchRepo()
        // Every returned record must have the keyword in its name, and the search history must
        // then hold exactly that one keyword.
        val found = repo.find(SearchBookRequest().apply { bookNameKey = "数学" }).data!!
        assertTrue(found.baseBookPageInfo!!.records!!.all { it.bookName!!.contains("数学") })
        assertEquals(listOf("数学"), repo.searchHistory(BaseRequest()).data!!.historyKeys)
    }

    @Test
    fun orderStaysUnpaidUntilPaid() = runBlocking {
        signIn("13800004444")
        val api = RetrofitManager.obtainService(OrderApi::class.java)
        // The order is created for SKU 50003, and the first page of the list must then hold
        // exactly that one order, still waiting for payment.
        api.createOrder(CreateOrderReq(accountRecharge = "13800004444", productReqVoList = listOf(SkuEntity("50003", 1))))
        val order = api.getOrderList(OrderListRequest(null, 1)).data!!.records.single()
        assertEquals(OrderStatus.WAIT_PAY.code, order.orderStatus)
        // only the test's own call pays it
        assertTrue(BackendServer.store().markOrderPaid(order.orderNo))
        assertEquals(OrderStatus.PAYED.code, api.getOrderList(OrderListRequest(null, 1)).data!!.records.single().orderStatus)
    }

    @Test
    fun expiredTokenIsATokenError() = runBlocking {
        // The token from signIn is expired in the server's store before any call uses it.
        BackendServer.store().expireToken(signIn("13800005555"))
        try {
            // fail throws an AssertionError, not an ApiException, so the catch below does not
            // swallow it when check() returns normally.
            WelcomeRepo().getUserGeneral(BaseRequest()).check()
            fail("an expired token must be refused")
        } catch (e: ApiException) {
            assertEquals(ServerRespCode.TOKEN_EXPIRED, e.errorCode)
            assertTrue(ServerRespCode.isNeedInterceptTokenError(e.errorCode))
        }
    }

    @Test
    fun paidStudyCampUnlocksItsFirstSection() = runBlocking {
        signIn("13800006666")
        val study = StudyApiKt.getStudyApi()
        // The camp list must be empty before any order exists. After the SKU 50004 order is paid,
        // it must list one camp carrying that order number.
        assertTrue(study.listMineStudyCamp().data!!.studyCampCycles.isEmpty())
        val orders = RetrofitManager.obtainService(OrderApi::class.java)
        orders.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50004", 1))))
        val orderNo = orders.getOrderList(OrderListRequest(null, 1)).data!!.records.single().orderNo
        BackendServer.store().markOrderPaid(orderNo)
        assertEquals(orderNo, study.listMineStudyCamp().data!!.studyCampCycles.single().orderNo)
        val tasks = study.listStudyCampDetail(CourseDetailReq(orderNo)).data!!.taskList
        // The camp's first task must be unlocked and its second locked.
        assertEquals(listOf(false, true), tasks.map { it.isLocked })
    }
}
