/*
 * Handles a tapped push notification. It pulls the scheme-plugin payload from the launching
 * intent, finds the first JSON object with a "router" key, URL-decodes that value and opens it
 * through AppRouter, and then closes itself.
 */
package com.syvora.online53.my.push

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mob.pushsdk.MobPushUtils
import com.evvitec.wshelper.router.AppRouter
import org.json.JSONArray
import org.json.JSONObject

class PushOpenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkMessage()
    }

    private fun checkMessage() {
        try {
            if (intent.extras != null) {
                MobPushUtils.parseSchemePluginPushIntent(intent)?.let {
                    it.toString()
                    openRouter(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Because finish runs in finally, the activity closes even when parsing or routing
            // throws.
            finish()
        }
    }

    private fun openRouter(result: JSONArray) {
        var route = ""
        // Only the first object with a router key counts; if none has one, route stays empty and
        // nothing is opened.
        for (i in 0 until result.length()) {
            val obj = result[i]
            if (obj is JSONObject) {
                if (obj.has("router")) {
                    route = obj.get("router") as String
                    break
                }
            }
        }
        if (route.isNotEmpty()) {
            val decode = Uri.decode(route)
            AppRouter.open(this, decode)
        }
    }
}
