/*
 * Defines the analytics event keys and maps a string back to one of them. Each constant carries
 * the eventName string that RealTraceService.traceEvent passes to the SDK as the tracked event's
 * name. toTraceKey scans every constant, compares eventName exactly, and returns the first match,
 * or ErrorKey when nothing matches.
 */
package com.evvitec.helper53.widget.trace

/**
 * 字符串转换成TraceKey的扩展函数
 */
fun String.toTraceKey(): TraceKey {
    val filterValues = TraceKey.values().filter {
        // The match is case-sensitive and uses the event name, not the constant name: "Home" gives
        // HOME, while "home" or "HOME" gives ErrorKey.
        it.eventName == this
    }
    return if (filterValues.isEmpty()) {
        // An unknown name falls back to ErrorKey instead of throwing. The string "ErrorKey" also
        // returns ErrorKey, so a caller cannot tell the two cases apart.
        TraceKey.ErrorKey
    }else {
        filterValues[0]
    }
}

/**
 * The analytics events the app tracks; eventName is the name sent to the analytics service.
 */
enum class TraceKey(val eventName: String) {
    /**
     * Editing an eventName changes both the event name recorded by the SDK and the strings
     * toTraceKey accepts. Constant names mix styles such as AddBook and ADD_WRONG_BOOK, but only
     * eventName is ever compared.
     */
    ADD_WRONG_BOOK("AddWrongBook"),
    APP_ADD_ADDRESS("AppAddAddress"),
    APP_ARTICLE_DETAILS("AppArticleDetails"),
    APP_ARTICLE_SHARING("AppArticleSharing"),
    APP_CLICK_REDEEM_NOW("AppClickRedeemNow"),
    APP_CONFIRM_ORDER("AppConfirmOrder"),
    APP_CONFIRM_PURCHASE("AppConfirmPurchase"),
    APP_CREATE_ORDER("AppCreateOrder"),
    APP_DELETE_ADDRESS("AppDeleteAddress"),
    APP_EXPLAIN("AppExplain"),
    APP_LOGIN_SUCCESSFUL("AppLoginSuccessful"),
    APP_OPERATE_RESOURCE("AppOperateResource"),
    APP_POINTS_MALL_ADVERTISING("AppPointsMallAdvertising"),
    APP_PRODUCT_DETAILS("AppProductDetails"),
    APP_RECEIVE_REWARD("AppReceiveReward"),
    APP_RULE("AppRule"),
    APP_SCAN_AND_CLICK("AppScanAndClick"),
    APP_SET_DEFAULT("AppSetDefault"),
    APP_TASK_LIST("AppTaskList"),
    APP_TOOLBAR_CLICK("AppToolbarClick"),
    APP_TO_FINISH("AppToFinish"),
    APP_VERSION_UPDATE("AppVersionUpdate"),
    ARRIVE_SEARCH_BOOK("ArriveSearchBook"),
    AddBook("AddBook"),
    BOOK_COURSE_CLICK("BookCourseClick"),
    BOOK_COURSE_PLAY("BookCoursePlay"),
    BOOK_COURSE_READ("BookCourseRead"),
    ExitReadMaterial("ExitReadMaterial"),
    HOME("Home"),
    LikeMaterial("LikeMaterial"),
    MSG_INFO_CENTER("MsgInfoCenter"),
    MSG_SCAN_DETAIL("MsgScanDetail"),
    RESOURCE_PLAY_ERROR("ResourcePlayError"),
    RES_MULTIPLE_DOWNLOAD("ResMultipleDownload"),
    RES_PACKAGE_DOWNLOAD("ResPackageDownload"),
    RES_RECOMMEND_TOOL("ResRecommendTool"),
    ReadEbook("ReadEbook"),
    ReadMaterial("ReadMaterial"),
    SEARCH_TOPIC("SearchTopic"),
    UNIFY_BANNER_CLICK("UnifyBannerClick"),
    UNIFY_BUTTON_OPERATE("UnifyButtonOperate"),
    UNIFY_MODULE_CLICK("UnifyModuleClick"),
    UNIFY_POPUP_OPERATE("UnifyPopupOperate"),
    USER_INFO_BIND_THIRD_ACCOUNT("UserInfoBindThirdAccount"),
    USER_INFO_CHANGE_AVATAR("UserInfoChangeAvatar"),
    USE_BOOK("UseBook"),
    VIEW_BOOK("ViewBook"),
    VIEW_RESOURCE_LIST("ViewResourceList"),
    ViewMenu("ViewMenu"),
    WRONG_BOOK_EDIT_COVER("WrongBookEditCover"),
    /**
     * Passing ErrorKey to traceEvent tracks a real event named "ErrorKey".
     */
    ErrorKey("ErrorKey")
}
