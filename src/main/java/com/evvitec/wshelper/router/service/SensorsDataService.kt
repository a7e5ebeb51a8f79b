/*
 * Declares analytics tracking: events sent as given or with server-supplied information, a suspend
 * server lookup, and refreshes of VIP, source, grade and login properties.
 */
package com.evvitec.wshelper.router.service

/**
 * 主题：神策服务
 */
interface SensorsDataService {
    /**
     * Because the vararg follows a defaulted Map parameter, callers pass keys by name or must
     * supply the map or null first.
     */
    fun traceWithRequestServer(
        eventName: String,
        params: Map<String, Any>,
        infoParamsFromServerParams: Map<String, String>? = null,
        vararg infoParamsFromServerKeys: String
    )

    suspend fun getParamsFormServer(infoParamsFromServerParams: Map<String, String>?) : Map<String,Any>?

    fun trace2(
        eventName: String,
        params: Map<String, Any>
    )

    fun refreshVipStatus(isVip: Boolean)
    fun refreshUserSource(source: String?)
    fun refreshUserGradeSection(
        grade: String?,
        section: String?
    )

    fun login(userId: String)
}
