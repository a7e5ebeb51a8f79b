package com.evvitec.helper53.oss

/**
 * The kinds of upload the app asks the OSS credential service for: [server] names the server side,
 * [serverBiz] the business the file is for (user avatars and refund photos, log archives, AI
 * photo search).
 */
enum class OssReqServerType(val server: String, val serverBiz: String) {
    APP_HEADER("app", "header"),
    APP_LOG("app", "log"),
    ANDROID_AI("android", "ai")
}
