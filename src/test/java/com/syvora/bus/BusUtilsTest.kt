/*
 * Checks the event bus that BusUtils is called through statically. A receiver registered by hand
 * gets posts for the tags on its annotated methods. A post whose argument does not fit the
 * method's parameter is not delivered, as the expected lists show. A sticky post also reaches
 * receivers registered later, until it is removed, and unregistering stops delivery. The second
 * test uses an activity that registers through BusAutoRegister in onCreate, and checks that
 * delivery ends once the activity is destroyed.
 */
package com.syvora.bus

import androidx.activity.ComponentActivity
import com.evvitec.foundation.util.BusAutoRegister
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The app's event bus: tags reach the registered receivers' @Bus methods, with their argument. */
@RunWith(RobolectricTestRunner::class)
class BusUtilsTest {

    class Receiver {
        val got = mutableListOf<Any?>()

        @BusUtils.Bus(tag = "refresh")
        fun refresh() {
            got.add("refresh")
        }

        @BusUtils.Bus(tag = "order")
        fun order(status: Int) {
            got.add(status)
        }

        @BusUtils.Bus(tag = "grade", sticky = true)
        fun grade(name: String) {
            got.add(name)
        }
    }

    class Screen : ComponentActivity() {
        var refreshed = 0

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            BusAutoRegister.initWith(this)
        }

        @BusUtils.Bus(tag = "action_login_state_change")
        fun loginStateChanged() {
            refreshed++
        }
    }

    @Test
    fun postsReachRegisteredReceiversAndStickyPostsReachLaterOnes() {
        val receiver = Receiver()
        BusUtils.register(receiver)
        BusUtils.post("refresh")
        BusUtils.postWithArg("order", 3)
        // A String for the Int-parameter order(): the expected list has no entry for it, so this
        // post must not reach the method.
        BusUtils.post("order", "not an int")
        BusUtils.postSticky("grade", "Grade 3")
        // Three entries: "refresh" from post, 3 from postWithArg, and "Grade 3" from the sticky
        // post. The size check after unregistering relies on this count.
        assertEquals(listOf<Any?>("refresh", 3, "Grade 3"), receiver.got)

        val late = Receiver()
        BusUtils.register(late)
        // Only grade is sticky, so registering after the posts delivers just "Grade 3" at once.
        assertEquals(listOf<Any?>("Grade 3"), late.got)
        // BusUtils is used statically, so its sticky store outlives this test; removing the entry
        // keeps later registrations from receiving it.
        BusUtils.removeSticky("grade")

        BusUtils.unregister(receiver)
        BusUtils.post("refresh")
        // The size stays 3, because the unregistered receiver did not get the second "refresh".
        assertEquals(3, receiver.got.size)
        BusUtils.unregister(late)
    }

    @Test
    fun aScreenHearsTheBusUntilItIsDestroyed() {
        val controller = Robolectric.buildActivity(Screen::class.java).setup()
        val screen = controller.get()
        BusUtils.post("action_login_state_change")
        assertEquals(1, screen.refreshed)

        controller.pause().stop().destroy()
        BusUtils.post("action_login_state_change")
        // The count stays 1 after destroy, so the activity's registration ended with its
        // lifecycle.
        assertEquals(1, screen.refreshed)
    }
}
