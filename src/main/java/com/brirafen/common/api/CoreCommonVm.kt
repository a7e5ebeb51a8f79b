/*
 * Sends a GET or one of several POST shapes (no body, a JSON body, a field map) through
 * ApiHandler.baseApi and passes the outcome to a caller-supplied NetJavaListener. Each method
 * wraps its request in the inherited load block and routes the outcome through result, success to
 * onSuccess and failure to onError. The class keeps no state of its own, and the listener's type
 * parameter sets whether the caller receives a JsonObject or a JsonElement.
 */
package com.brirafen.common.api

import com.brirafen.common.nonView.NetJavaListener
import com.brirafen.common.vm.BaseGlobalLoadModel
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * @description 此Vm 只调用基本的Api 无其他额外操作
 */
class CoreCommonVm : BaseGlobalLoadModel() {

    fun commonJsonGetVM(url: String, netJavaListener: NetJavaListener<JsonObject>) {
        load { ApiHandler.baseApi.get(url) }.result({
            netJavaListener.onSuccess(it)
        }, {
            netJavaListener.onError(it)
        })
    }

    fun commonJsonPostVMJsonObject(url: String, netJavaListener: NetJavaListener<JsonObject>) {
        load { ApiHandler.baseApi.postEmptyJsonObject(url) }.result({ netJavaListener.onSuccess(it) }, {
            netJavaListener.onError(it)
        })
    }

    fun commonJsonPostJsonObjectVM(url: String, body: JsonElement?, netJavaListener: NetJavaListener<JsonObject>) {
        load { ApiHandler.baseApi.postJsonObject(url, body) }.result({ netJavaListener.onSuccess(it) }, {
            netJavaListener.onError(it)
        })
    }

    /**
     * Kotlin picks this overload by its Map argument; it calls postFieldsJsonObject, while
     * commonFieldPostVM, with the same parameters, calls postFields.
     */
    fun commonJsonPostVM(
        url: String,
        field: Map<String, Any>,
        netJavaListener: NetJavaListener<JsonObject>
    ) {
        load { ApiHandler.baseApi.postFieldsJsonObject(url, field) }.result({ netJavaListener.onSuccess(it) }, {
            netJavaListener.onError(it)
        })
    }

    fun commonFieldPostVM(
        url: String,
        field: Map<String, Any>,
        netJavaListener: NetJavaListener<JsonObject>
    ) {
        load { ApiHandler.baseApi.postFields(url, field) }.result({ netJavaListener.onSuccess(it) }, {
            netJavaListener.onError(it)
        })
    }

    fun commonJsonPostVM(url: String, netJavaListener: NetJavaListener<JsonElement>) {
        load { ApiHandler.baseApi.postEmpty(url) }.result({ netJavaListener.onSuccess(it) }, {
            netJavaListener.onError(it)
        })
    }

    /**
     * A null body is passed unchanged to postJsonElement.
     */
    fun commonJsonPostVM(
        url: String,
        body: JsonElement?,
        netJavaListener: NetJavaListener<JsonElement>
    ) {
        load { ApiHandler.baseApi.postJsonElement(url, body) }.result({ netJavaListener.onSuccess(it) }, {
            netJavaListener.onError(it)
        })
    }

}
