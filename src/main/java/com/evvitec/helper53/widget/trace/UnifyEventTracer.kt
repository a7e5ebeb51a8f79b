package com.evvitec.helper53.widget.trace

/**
 * UnifyEventTracer
 * 神策埋点工具类
 */
object UnifyEventTracer {


    /**
     * 模块点击事件
     * @param title 模块标题
     * @param moduleName 模块
     * @param clickPosition 点击位置
     */
    fun traceModuleClick(title: String, moduleName: String, clickPosition: String) {
        // The dollar sign is escaped so the key is the literal "$title", not a template.
        RealTraceService.traceEvent(TraceKey.UNIFY_MODULE_CLICK, mapOf<String, String>(
            "\$title" to title,
            "moduleName" to moduleName,
            "clickPosition" to clickPosition
        ))
    }

    /**
     * Banner 点击跳转事件
     * @param materialPage 素材所属页面
     * @param bannerOrder 轮播图序号
     * @param grade 当前年级
     * @param bannerLink 轮播图跳转链接
     */
    fun traceBannerClick(
        materialPage: String,
        bannerOrder: Int,
        grade: String,
        bannerLink: String
    ) {
        // bannerOrder stays an Int, so it is sent as a number rather than a string.
        RealTraceService.traceEvent(TraceKey.UNIFY_BANNER_CLICK, mapOf<String, Any?>(
            "materialPage" to materialPage,
            "bannerOrder" to bannerOrder,
            "currentGrade" to grade,
            "bannerLink" to bannerLink
        ))
    }

    /**
     * 按鈕操作
     *
     * @param type 交互类型
     * @param operateWay 操作方式
     * @param appendProperty appendProperty(不是必传项) 补充信息, 由零售定制, 值有 时时学堂(4) , 智能学习定制版(5) , 待办任务(6), slot_1 上课点名(7)
     * @param pageName pageName(不是必传项) 页面名称
     * @param clickPosition clickPosition(不是必传项) 操作位置描述
     */
    fun traceBtnClick(
        type: String,
        operateWay: String,
        appendProperty: String? = null,
        pageName: String? = null,
        clickPosition: String? = null
    ) {
        // platform is always "APP". Optional fields are skipped only when null, so an empty string
        // is still sent.
        val props =  mutableMapOf("type" to type, "platform" to "APP", "operateWay" to operateWay).apply {
            appendProperty?.let { put("appendProperty", it) }
            pageName?.let { put("pageName", pageName) }
            clickPosition?.let { put("clickPosition", clickPosition) }
        }

        RealTraceService.traceEvent(TraceKey.UNIFY_BUTTON_OPERATE, props)
    }

    /**
     * 弹窗操作
     *
     * @param type 交互类型
     * @param operateWay 操作方式
     * @param pageName pageName(不是必传项) 页面名称
     */
    fun traceDialog(
        type: String,
        operateWay: String,
        pageName: String? = null
    ) {
        // Same rule as the button event: pageName is left out only when it is null.
        val props =  mutableMapOf("type" to type, "platform" to "APP", "operateWay" to operateWay).apply {
            pageName?.let { put("pageName", pageName) }
        }

        RealTraceService.traceEvent(TraceKey.UNIFY_POPUP_OPERATE, props)
    }


}
