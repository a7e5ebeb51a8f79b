/*
 * Contract for OSS upload path prefixes. Each OssFileType supplies a folder segment ending in a
 * slash, for example IMAGE gives "image/".
 */
package com.evvitec.wshelper.router.service

/**
 * 统一获取上传文件的oss地址前缀
 */
interface OssPathService {

    enum class OssFileType(var value: String) {

        IMAGE("image/"),
        VIDEO("video/"),
        FILE("file/"),
        ANDROID_LOGS("Android_logs/")
    }

    fun getOssPath(type: OssFileType, bucketStr: String): String
}
