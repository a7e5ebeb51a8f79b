package com.evvitec.foundation.arch

import androidx.annotation.MainThread

/**
 * Description : 提供显示 Loading 相关功能
 */
interface ILoadable {

    /**
     * 显示 Loading
     *
     * @param message  消息文本
     */
    @MainThread
    fun showLoading(message: String? = null)

    /**
     * 关闭 Loading
     */
    @MainThread
    fun hideLoading()
}
