package com.brirafen.tools.data

import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import kotlinx.parcelize.Parcelize

/**
 * webview Intent参数
 */
@Parcelize
data class WebIntentParams(
    /*** 加载页面 */
    val url: String? = null,
    private val appTemplate: String? = null,
    /** 页面名 */
    val webViewName: String? = null,
    val noExitAnim: Boolean = false
) : Parcelable {

    /**
     * Reads "_app_template" from the url (inside the fragment for hash routes),
     * falling back to [appTemplate]; empty when there is no url.
     */
    fun getAppTemplate(): String? {
        // With no url this returns "", not appTemplate.
        return if (url.isNullOrEmpty()) {
            ""
        } else {
            val urlUri = Uri.parse(url)
            val blob = if (!TextUtils.isEmpty(urlUri.fragment)) {
                val uri =
                    Uri.parse(urlUri.scheme + "://" + urlUri.host + urlUri.path + urlUri.fragment)
                uri.getQueryParameter("_app_template")
            } else {
                urlUri.getQueryParameter("_app_template")
            }
            blob ?: appTemplate
        }
    }

}
