package com.brirafen.lib_net.model

/**
 * The back end's reply: retcode "SUCC" on success, a message, and the data. The book SDK's host
 * answers with err_code instead (0 on success, the SDK's codes such as 40001 otherwise).
 */
open class CommonBaseModel<T> {
    var retcode: String? = null
    var err_code: Int = 0
    var message: String? = null
    var data: T? = null

    val isSuccess: Boolean
        get() = SUCCESS == retcode

    companion object {
        const val SUCCESS = "SUCC"
    }
}
