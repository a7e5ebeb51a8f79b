/*
 * Maps route strings to display names for page tracking by substring match against a fixed table.
 * needTraceViewScreen decides whether a route is tracked at all, and transformUrlToName picks its
 * name.
 */
package com.evvitec.helper53.widget.base

object PageUrlToNameUtil {

    private val pageUrlAndNameMap = mapOf(
        "/live_order_list" to "我的订单",
        "/book53_my_collection" to "我的收藏",
        "/book53_my_download" to "我的缓存",
        "/book53_my_bookrack" to "我的书架",
        "/interact_index" to "我的账户",
        "/service_center" to "服务中心",
        "/setting" to "设置",
        "/account_security" to "账户与安全",
        "/book53_reportError_resource" to "资源问题反馈",
        "/service_feedback" to "APP功能意见反馈",
        "/cs_service" to "在线客服",
        "/flutter/topic_list" to "小专题页面",
        "/server_protocol" to "服务协议",
        "/my_res_feedback" to "资源问题反馈",
        "wszs://page/home_tab_mine" to "我的",
        "wszs://page/home_tab_home" to "真题",
        "wszs://page/home_tab_53book" to "53图书",
        "wszs://page/home_tab_resource" to "资源",
        "wszs://page/home_tab_photo" to "拍照",
    )

     fun needTraceViewScreen(url: String): Boolean {
         return pageUrlAndNameMap.keys.any { url.contains(it) }
     }
    fun transformUrlToName(url: String): String {
        val keys = pageUrlAndNameMap.keys.filter { url.contains(it) }.toSet()
        if (keys.isEmpty()) {
            return url
        }
        // the name of the last matching page wins
        val values = pageUrlAndNameMap.filterKeys {
            keys.contains(it)
        }.values
        return values.last()
    }
}
