/*
 * Checks routing once ServiceRouter is set up with scheme "wszs" and host "page": a link starts
 * its activity with its query values as extras, a service is found by interface and key, a link
 * from outside to a page that is not exported is refused with 403, and an unknown path gives 404.
 * setUp records each request's outcome in results, 200 on success and the result code on error.
 * Each test then asserts both what was started and that exact list.
 */
package com.evvitec.wshelper.router

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.evvitec.wshelper.router.compact.UriProxyActivity
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.evvitec.wshelper.router.service.KefuService
import com.sankuai.waimai.router.core.OnCompleteListener
import com.sankuai.waimai.router.core.UriRequest
import com.milavik.wshelper.kefu.serviceimpl.KefuServiceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.ServiceRouter

/** Routing as RouterStartup sets it up: the generated tables, the handler chain, the services. */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * One code per finished request. A new test instance is made for each test, so each test sees
     * only its own outcomes.
     */
    private val results = mutableListOf<Int>()

    @Before
    fun setUp() {
        // The listener sits on a shared object, so each setUp replaces whatever an earlier test
        // left there.
        listener.SettingsPrefs.onCompleteListener = object : OnCompleteListener {
            override fun onSuccess(request: UriRequest) {
                results.add(200)
            }

            override fun onError(request: UriRequest, resultCode: Int) {
                results.add(resultCode)
            }
        }
        ServiceRouter.init(WsRouterConfig(app, "wszs", "page"))
    }

    @Test
    fun routeOpensItsActivityWithItsExtras() {
        AppRouter.open(app, "wszs://page/book_class_detail?bookCourseId=7")

        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.evvitec.wszs.bookcourse.ui.BookCourseActivity", started.component!!.className)
        assertEquals("7", started.getStringExtra("bookCourseId"))
        // The whole link is also kept under ROUTER_KEY, beside the single value parsed from its
        // query.
        assertEquals("wszs://page/book_class_detail?bookCourseId=7", started.getStringExtra(AppRouter.ROUTER_KEY))
        assertEquals(listOf(200), results)
    }

    @Test
    fun serviceIsFoundByInterfaceAndKey() {
        val service = AppRouter.getService(KefuService::class.java, "/wsKefuService")

        assertTrue(service is KefuServiceImpl)
        // The second lookup through ServiceRouter must return the very same instance, not a new
        // one.
        assertSame(service, ServiceRouter.getService(KefuService::class.java, "/wsKefuService"))
        // A key with no implementation gives null rather than throwing.
        assertNull(ServiceRouter.getService(KefuService::class.java, "/wsOtherService"))
    }

    @Test
    fun interceptorStopsALinkFromOutsideToAPageThatIsNotExported() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("wszs://page/book_class_detail"))
        // create() runs the proxy's onCreate with a VIEW intent, as a link from another app would
        // arrive.
        val proxy = Robolectric.buildActivity(UriProxyActivity::class.java, link).create().get()

        // A null next activity means nothing was started.
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf(403), results)
        assertTrue(proxy.isFinishing)
    }

    @Test
    fun unknownRouteReportsNotFound() {
        // openPath takes only the path, without scheme or host.
        AppRouter.openPath(app, "/no_such_page")

        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(listOf(404), results)
    }
}
