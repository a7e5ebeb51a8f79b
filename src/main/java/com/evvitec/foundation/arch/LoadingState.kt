/*
 * Models the loading indicator as Loading, with an optional mutable message, or Hide; the
 * companion factories return the base type.
 */
package com.evvitec.foundation.arch

/**
 * Description : 数据状态，封装 loading 状态
 */
sealed class LoadingState(var message: String? = null) {

    class Loading(msg: String? = null) : LoadingState(msg)

    class Hide : LoadingState()

    companion object {
        fun loading(msg: String? = null): LoadingState = Loading(msg)
        fun hide(): LoadingState = Hide()
    }
}
