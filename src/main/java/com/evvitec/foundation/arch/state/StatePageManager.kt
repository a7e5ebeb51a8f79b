/*
 * Wraps a content view in a StatePage that holds one config; the companion stores a shared default
 * config, which initDefault must set before getDefault or with runs.
 */
package com.evvitec.foundation.arch.state

import android.view.View
import android.view.ViewGroup

/**
 * Description : StatePage 管理器
 */
class StatePageManager(private val config: StatePageConfig) {

    companion object {
        private var defaultConfig: StatePageConfig? = null
        /**
         * Built on the first getDefault only; initDefault calls after that don't change it, and a
         * null default throws.
         */
        private val defaultInstance: StatePageManager by lazy {
            val dc = defaultConfig ?: throw IllegalArgumentException("u must call 'initDefault' before use")
            return@lazy StatePageManager(dc)
        }

        /**
         * 获取默认的 StatePageManager 实例
         */
        fun getDefault(): StatePageManager {
            return defaultInstance
        }

        /**
         * 初始化默认配置
         */
        fun initDefault(config: StatePageConfig) {
            defaultConfig = config
        }

        /**
         * 快速创建 StatePageManager
         * @param action 覆盖默认配置
         */
        fun with(action: StatePageConfig.() -> Unit): StatePageManager {
            val dc = defaultConfig ?: throw IllegalArgumentException("u must call 'initDefault' before use")
            // Copies the default, lets action mutate the copy, and leaves the shared default
            // untouched.
            val sc = dc.newConfig {
                action(this)
                this
            }
            return StatePageManager(sc)
        }
    }

    /**
     * 用当前页面布局来包装 StatePage，实现页面的状态管理
     */
    fun wrap(view: View): StatePage {
        return StatePage(view.context).also { sp ->
            sp.config = config
            // Skipped for a detached view; otherwise the StatePage takes the view's slot and
            // layout params.
            view.parent?.also {
                (it as ViewGroup).let { parent ->
                    val index = parent.indexOfChild(view)
                    parent.removeView(view)
                    parent.addView(sp, index, view.layoutParams)
                }
            }
            // The content goes in as child 0.
            sp.addView(view, 0)
        }
    }
}
