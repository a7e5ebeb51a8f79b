/*
 * Registers process-wide creators so any SmartRefreshLayout without its own header or footer gets
 * AppMaterialHeader and AppBallPulseFooter. The creators ignore the arguments passed to them and
 * build each view with the context given to create.
 */
package com.syvora.online53.start.startup

import android.content.Context
import com.rousetime.android_startup.AndroidStartup
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class RefreshLayoutStartup : AndroidStartup<Void>() {
    override fun create(context: Context): Void? {
        //刷新布局的默认属性
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { _, _ ->
            //设置为具有 Material 指导原则 Header
            AppMaterialHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { _, _ ->
            //设置全局的页脚
            AppBallPulseFooter(context)
        }
        return null
    }

    override fun waitOnMainThread(): Boolean {
        return false
    }

    override fun callCreateOnMainThread(): Boolean {
        return false
    }
}
