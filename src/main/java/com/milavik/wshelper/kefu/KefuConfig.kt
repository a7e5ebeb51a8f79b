/*
 * Exposes the app key, tenant id and target user name as constants that Java code can read
 * statically.
 */
package com.milavik.wshelper.kefu

class KefuConfig {
    companion object {
        @JvmStatic
        val appKey: String = "YOUR_APP_KEY"

        @JvmStatic
        val tenantId: String = "YOUR_TENANT_ID"

        @JvmStatic
        val toUserName: String = "YOUR_SERVICE_IM_ID"
    }
}
