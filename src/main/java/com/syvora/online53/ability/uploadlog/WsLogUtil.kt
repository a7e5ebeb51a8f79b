/*
 * Locates the log directory, preferring app external storage and falling back to internal files,
 * and zips one named log file for upload. zipCacheFile returns the zip's path, or null when the
 * name is empty, the file is missing or zipping fails, and the upload service treats null as
 * nothing to send.
 */
package com.syvora.online53.ability.uploadlog

import android.content.Context
import android.os.Build
import java.io.File

object WsLogUtil {
    const val logTag = "wszs"
    private const val logDir = "logs"
    /**
     * 5 × 1024 × 1024 = 5,242,880 bytes.
     */
    const val maxCacheFileSize = 1024 * 1024 * 5
    /**
     * 15 days in milliseconds is 86,400,000 × 15 = 1,296,000,000, which still fits in Int.
     */
    const val maxCacheTime = 1000 * 60 * 60 * 24 * 15
    // 获取 ws log 目录
    fun getLogFilesDir(context: Context): File {
        //获取app外部存储目录位置 storage/emulated/0/Android/data/包名/files/
        val appFilePath = context.getExternalFilesDir(logDir)
        //防止外部存储无法使用，尝试读取内部存储
        return appFilePath ?: File(context.filesDir, logDir)
    }

    //压缩缓存文件
    fun zipCacheFile(context: Context, logFileName: String): String? {
        if (logFileName.isNullOrEmpty()) {
            return null
        }
        val logDirPath = getLogFilesDir(context)

        val logFile = File(logDirPath, logFileName)
        if (logFile.exists()) {
            val zipFile = ZipUtils.zipToFile(
                logFile.absolutePath,
                logFile.absolutePath + "." + Build.MODEL + ".zip"
            )
            if (zipFile != null && zipFile.exists()) {
                return zipFile.absolutePath
            }
        }
        return null
    }
}
