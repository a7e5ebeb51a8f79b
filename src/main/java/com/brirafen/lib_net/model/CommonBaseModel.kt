package com.brirafen.lib_net.model

/** The back end's reply: retcode "SUCC" on success, a message, and the data. */
open class CommonBaseModel<T> {
    var retcode: String? = null
    var message: String? = null
    var data: T? = null

    val isSuccess: Boolean
        get() = SUCCESS == retcode

    companion object {
        const val SUCCESS = "SUCC"
    }
}
