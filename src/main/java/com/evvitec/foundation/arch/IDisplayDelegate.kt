package com.evvitec.foundation.arch

import android.content.Context

/**
 * Description : 提供一些显示工具方法
 */
interface IDisplayDelegate: Destroyable {

    /**
     * Receives the Context the display helpers work with; getContext is declared separately, so
     * callers needing one should call init first.
     */
    fun init(context: Context)

    /**
     * 获取 context 对象
     */
    fun getContext(): Context

    /**
     * 显示提示信息
     *
     * @param message  消息文本
     */
    fun showTips(message: String?)

    /**
     * 显示 Loading
     *
     * @param message  消息文本
     */
    fun showLoadingDialog(message: String? = null)

    /**
     * 更新 Loading 消息
     *
     * @param message  消息文本
     */
    fun updateLoadingMessage(message: String)

    /**
     * 关闭 Loading
     */
    fun dismissLoadingDialog()
}
