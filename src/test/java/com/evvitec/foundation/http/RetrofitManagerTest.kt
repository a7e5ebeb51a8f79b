/*
 * Starts JDK HttpServers on loopback and points the test App's net policy at the first one through
 * the companion's baseUrl. Requests go through BaseViewModel.launch with a service from
 * RetrofitManager.obtainService. Each server answers with a code envelope: "404" for the id
 * "missing", otherwise the id and the server's name. request launches a call and idles the main
 * looper until a callback fills the result or 10 s pass. tearDown stops every server that server
 * started.
 */
package com.evvitec.foundation.http

import android.os.Looper
import com.evvitec.foundation.arch.LoadingState
import com.evvitec.foundation.base.BaseApplication
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.config.GlobalConfig
import com.evvitec.foundation.config.INetPolicy
import com.evvitec.foundation.config.NetPolicyProvider
import com.evvitec.foundation.exception.ApiException
import com.sun.net.httpserver.HttpServer
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * A request of a view model through RetrofitManager, as the app's Application configures it:
 * the envelope's data reaches success, a server error code reaches failure as ApiException, the
 * loading state is shown and hidden, and changeServer moves later requests to another server.
 */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox (instrumentedPackages sets it apart), so the RetrofitManager configured here is its own.
@Config(application = RetrofitManagerTest.App::class, instrumentedPackages = ["com.evvitec.foundation.http"])
class RetrofitManagerTest {

    /**
     * The getters read baseUrl on each call instead of capturing it: setUp assigns it after this
     * application has been created.
     */
    class App : BaseApplication() {
        override fun getGlobalConfiguration(): GlobalConfig = GlobalConfig.create {
            netPolicyProvider = object : NetPolicyProvider {
                override fun getNetPolicy(): INetPolicy = object : INetPolicy {
                    override val apiBaseUrl get() = baseUrl
                    override val policyName get() = "test"
                    override val webHostUrl get() = baseUrl
                }
            }
            // The Gson converter turns each body into the Resp envelope that launch checks.
            retrofitConfigCallback = { it.addConverterFactory(GsonConverterFactory.create()) }
        }
    }

    interface ItemApi {
        @GET("item/{id}")
        suspend fun item(@Path("id") id: String): Resp<Map<String, String>>
    }

    private val servers = mutableListOf<HttpServer>()

    private fun server(name: String): String {
        // Port 0 lets the system pick a free port; the bound port is read back from
        // server.address.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { ex ->
            val id = ex.requestURI.path.substringAfterLast('/')
            val body = if (id == "missing") """{"code":"404","msg":"no such item"}"""
            else """{"code":"200","msg":"ok","data":{"id":"$id","server":"$name"}}"""
            val bytes = body.toByteArray()
            // Always HTTP 200: a missing item fails only through the envelope's code, so the
            // failure path exercises the envelope check rather than the HTTP status.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        servers.add(server)
        // The trailing slash lets Retrofit resolve the relative "item/{id}" under this root.
        return "http://127.0.0.1:${server.address.port}/"
    }

    @Before
    fun setUp() {
        baseUrl = server("first")
    }

    @After
    fun tearDown() = servers.forEach { it.stop(0) }

    private fun request(vm: BaseViewModel, id: String): Any {
        // Stays null until the success or failure callback runs; it then holds the envelope's data
        // or the thrown error.
        var result: Any? = null
        vm.launch({ RetrofitManager.obtainService(ItemApi::class.java).item(id) },
            { result = it.data }, { result = it }, showLoading = true)
        val end = System.currentTimeMillis() + 10_000
        // Callbacks are delivered on the main looper, so it must be idled repeatedly; after 10 s,
        // result!! fails the test.
        while (result == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return result!!
    }

    @Test
    fun requestsGoThroughTheEnvelopeCheckToTheConfiguredServer() {
        val vm = BaseViewModel()
        val states = mutableListOf<LoadingState>()
        // observeForever records every loading value, including those emitted without a lifecycle
        // owner.
        vm.loading.observeForever { states.add(it) }

        assertEquals(mapOf("id" to "7", "server" to "first"), request(vm, "7"))
        assertTrue(states[0] is LoadingState.Loading)
        assertTrue(states.last() is LoadingState.Hide)

        // The "404" envelope reaches the failure callback as ApiException with the server's code
        // and message.
        val error = request(vm, "missing") as ApiException
        assertEquals("404", error.errorCode)
        assertEquals("no such item", error.message)
        // Loading is hidden after a failure as well as after a success.
        assertTrue(states.last() is LoadingState.Hide)

        // The second server is started first, so its URL exists before changeServer switches to
        // it; the next answer must then name "second".
        RetrofitManager.changeServer(server("second").toHttpUrl())
        assertEquals(mapOf("id" to "8", "server" to "second"), request(vm, "8"))
    }

    companion object {
        /**
         * Written on the test thread and read by the policy on whatever thread builds the request.
         */
        @Volatile
        var baseUrl: String = ""
    }
}
