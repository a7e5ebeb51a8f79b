/*
 * Key names and a signing routine for token requests.
 */
package jalrorix.booksdk.sdk.token

import com.brirafen.tools.utils.sha256

object TokenSignStringUtil {

    const val APPID = "appid"
    const val APP_KEY = "appkey"
    const val USER_ID = "userid"
    const val TS = "ts"
    const val SIGN = "sign"
    const val APP_BUNDLE_ID = "app_bundle_id"

    @JvmStatic
    fun getSign(paramKeys: MutableList<String>, map: Map<String, Any>, appkey: String): String {
        // Sorts the caller's list in place; app_bundle_id comes before appid because '_' precedes
        // 'i', giving app_bundle_id, appid, ts, userid.
        paramKeys.sort()
        var signString = ""
        paramKeys.forEach {
            signString += (it + map[it])
        }
        signString += appkey
        return signString.sha256()
    }

}
