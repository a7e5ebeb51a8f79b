package com.syvora.online53.utils

import com.evvitec.wshelper.router.service.OssPathService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class FileTypeUtil private constructor() {

    companion object {
        private val instance by lazy { FileTypeUtil() }

        @JvmStatic
        fun getFileTypeUtil() = instance
    }

    /**
     * The object key a local file is uploaded under: the type's folder, the day, and a new name
     * that keeps the file's extension, e.g. "image/20261215/3f2a….jpg".
     */
    fun buildOssPath(type: OssPathService.OssFileType, fileLocalPath: String): String {
        val name = fileLocalPath.substringAfterLast('/')
        val ext = if (name.contains('.')) "." + name.substringAfterLast('.') else ""
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        return type.value + day + "/" + UUID.randomUUID().toString().replace("-", "") + ext
    }
}
