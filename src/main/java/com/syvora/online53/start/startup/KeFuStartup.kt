/*
 * Initializes the ChatClient customer-service SDK with the app key and tenant id from KefuConfig.
 * It runs on the main thread, and startup waits for it, so the client is set up once startup
 * completes.
 */
package com.syvora.online53.start.startup

import android.content.Context
import com.hyphenate.chat.ChatClient
import com.rousetime.android_startup.AndroidStartup
import com.milavik.wshelper.kefu.KefuConfig

class KeFuStartup : AndroidStartup<Void>() {
    override fun create(context: Context): Void? {
        val options = ChatClient.Options()
        options.setAppkey(KefuConfig.appKey)
        options.setTenantId(KefuConfig.tenantId)
        ChatClient.getInstance().init(context, options)
        return null
    }

    override fun waitOnMainThread(): Boolean {
        return true
    }

    override fun callCreateOnMainThread(): Boolean {
        return true
    }
}
