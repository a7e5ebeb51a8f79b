package com.evvitec.helper53.widget.trace

/**
 * SensorsTraceService
 * 神策统计埋点请求接口
 */
interface SensorsTraceService {

    /**
     * 统计事件的通用接口
     * @param eventKey 事件名称的key:TraceKey
     * @param params 参数列表
     */
    fun traceEvent(eventKey: TraceKey, params: Map<String, Any?>)

    /**
     * 通过服务器数据埋点; 开启协程异步请求服务器数据
     * @param key 事件名称的key
     * @param localParams 本地事件参数
     * @param currentUserParams 当前用户的属性数据
     * @param transfer 转换
     * @param reqSuccess 请求数据成功的回调
     * @param traceUrl 请求地址 TraceUrl
     */
    fun traceWithRequestServer(
        traceUrl: TraceUrl,
        key: TraceKey?,
        localParams: Map<String, Any?>,
        currentUserParams: Map<String, String>? = null,
        transfer: ((Map<String, Any?>) -> Map<String, Any?>)? = null,
        reqSuccess: ((Map<String, Any?>) -> Unit)? = null,
        vararg removeKeys: String)
}
