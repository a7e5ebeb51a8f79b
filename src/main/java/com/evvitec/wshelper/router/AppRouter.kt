/*
 * Builds and launches navigation to app routes. open parses the URI, copies its query parameters
 * into the bundle, optionally marks it as needing login, applies flags, request code and
 * transition to a Navigator, stores the raw URI under ROUTER_KEY, and navigates. The other entry
 * points only add a page or action scheme prefix, or fill in defaults for Java callers, before
 * calling open. getRouterFormIntent reads the ROUTER_KEY extra back in the launched activity.
 */
package com.evvitec.wshelper.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import navigation.Navigator
import router.ServiceRouter

object AppRouter {

    const val ROUTER_KEY: String = "ROUTER_KEY"

    @JvmStatic
    fun getRouterFormIntent(activity: Activity): String? {
        return activity.intent.getStringExtra(ROUTER_KEY)
    }

    @JvmStatic
    fun open(
        context: Context,
        uri: String,
        bundle: Bundle = Bundle(),
        flag: Int? = null,
        animId: Int? = null,
        withEnterAnimId: Int = -1,
        withExitAnimId: Int = -1,
        needLogin: Boolean = false
    ) {
        val parsedUri = Uri.parse(uri)
        // Uri.getQueryParameterNames throws for non-hierarchical URIs; the catch then leaves the
        // bundle without query values and navigation still goes ahead.
        try {
            parsedUri.queryParameterNames.forEach {
                bundle.putString(it, parsedUri.getQueryParameter(it))
            }
        } catch (e: Exception) {
        }
        // The login marker is added to the navigation target only; the string saved under
        // ROUTER_KEY stays the caller's raw uri.
        val targetUri = if (needLogin) buildNeedLoginUrl(uri) else parsedUri
        val navigation =
            Navigator(context, targetUri)

        //设置flag
        if (context is Activity) {
            // With an Activity context the caller's flag is used as given, or none is set when it
            // is null.
            flag?.let {
                navigation.withFlags(it)
            }
        } else {
            //不是activity要加启动标志
            navigation.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or (flag ?: 0))
        }
        //请求码
        animId?.let { navigation.withRequestCode(it) }
        //进入和退出动画
        if (withEnterAnimId != -1 && withExitAnimId != -1)
            // Applied only when both ids differ from -1; one id alone is ignored.
            navigation.withTransition(withEnterAnimId, withExitAnimId)

        // Written after the query copy, so a query parameter named ROUTER_KEY is replaced by the
        // raw uri.
        bundle.putString(ROUTER_KEY, uri)

        navigation.withBundle(bundle).navigate()
    }

    @JvmStatic
    fun openWeb(
        context: Context,
        title: String,
        url: String,
        bundle: Bundle = Bundle(),
        flag: Int? = null,
        animId: Int? = null,
        withEnterAnimId: Int = -1,
        withExitAnimId: Int = -1, needLogin: Boolean = false
    ) {
        val route = "/webview".insertPagePrefix()
        bundle.putString("title", title)
        bundle.putString("url", url)
        open(context, route, bundle, flag, animId, withEnterAnimId, withExitAnimId, needLogin)
    }

    /**
     * Java 免忘调用 open, 不能传默认参数
     */
    @JvmStatic
    fun open4Java(context: Context, uri: String, flag: Int? = null) {
        open(context, uri, flag = flag)
    }

    @JvmStatic
    fun openPath(
        context: Context,
        path: String,
        bundle: Bundle = Bundle(),
        flag: Int? = null,
        animId: Int? = null,
        withEnterAnimId: Int = -1,
        withExitAnimId: Int = -1,
        needLogin: Boolean = false
    ) {
        open(
            context,
            path.insertPagePrefix(),
            bundle,
            flag,
            animId,
            withEnterAnimId,
            withExitAnimId, needLogin
        )
    }

    /**
     * 开界面
     * Java 免忘调用 openPath, 不能传默认参数
     */
    @JvmStatic
    fun openPath4Java(context: Context, path: String) {
        // Forwards a null flag to the three-argument overload.
        openPath4Java(context, path, null)
    }

    @JvmStatic
    fun openPath4Java(context: Context, path: String, flag: Int? = null) {
        openPath(context, path, flag = flag)
    }

    /**
     * 协议打开action
     *
     * @param context 上下文
     * @param path    协议除了scheme的部分
     */
    @JvmStatic
    fun openAction(
        context: Context,
        path: String,
        bundle: Bundle = Bundle(),
        needLogin: Boolean = false
    ) {
        // Action routes pass no flags, request code or transition.
        open(context, path.insertActionPrefix(), bundle, needLogin = needLogin)
    }

    /**
     * 服务统一入口
     */
    @JvmStatic
    fun <T> getService(c: Class<T>, router: String): T {
        return ServiceRouter.getService(c, router)
    }

    private fun buildNeedLoginUrl(url: String): Uri {
        val uri = Uri.parse(url)
        val value = uri.getQueryParameter("needLogin")
        return if (!TextUtils.isEmpty(value)) {
            uri
        } else {
            uri.buildUpon().appendQueryParameter("needLogin", "1").build()
        }
    }


}
