/*
 * Response model carrying two nullable lists, one of router entries and one of model entries, each
 * entry a serializable data class of nullable strings.
 */
package com.syvora.online53.my.router.model

import com.evvitec.foundation.base.BaseResponse

import java.io.Serializable

class RouterListResponse: BaseResponse() {
    /**
     * Starts as an empty list, but the type still allows null, so readers must null-check.
     */
    var modelList:List<ModelItem>? = ArrayList()
    var routerList:List<RouterItem>? = ArrayList()

    data class RouterItem constructor(
            var fullExample:String?,
            var moduleName:String?,
            var name:String?,
            var routerType:String?
    ) : Serializable

    data class ModelItem constructor(
        var id:String?,
        var name:String?
    ) : Serializable

}
