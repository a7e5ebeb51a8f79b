/*
 * Creates empty photo and video files named by timestamp under a fixed subfolder of the public
 * Pictures directory, and deletes files by path. Each create method builds its folder if missing,
 * names the file from the current time to the second, creates the file if absent and returns it.
 * On any exception it prints the stack trace and returns null.
 */
package com.evvitec.foundation.util

import android.annotation.SuppressLint
import android.os.Environment

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

object FileUtil {
    /**
     * Computed once, when the object is first used; every create method builds its folder under
     * this path.
     */
    private val rootFolderPath: String =
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator + "53BX"

    @SuppressLint("SimpleDateFormat")
    fun createCameraFile(folderName: String = "camera1"): File? {

        try {

            val parent: String = rootFolderPath + File.separator + folderName
            val parentFile = File(parent)
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
            // Names have only second resolution. Two calls within the same second yield the same
            // name, and because an existing file is kept, both calls get that same file.
            val fileName = "IMG_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + ".jpg"
            val file = File(parentFile.absolutePath + File.separator + fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            return file

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun createImageFile(isCrop: Boolean = false): File? {
        try {

            val parent: String = rootFolderPath + File.separator + "capture"
            val parentFile = File(parent)
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
            val date = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
            // The _CROP suffix keeps a crop from sharing a name with a plain capture made in the
            // same second.
            val fileName = if (isCrop) "IMG_${date}_CROP.jpg" else "IMG_${date}.jpg"
            val file = File(parentFile.absolutePath + File.separator + fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            return file

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun createVideoFile(): File? {
        try {

            val parent: String = rootFolderPath + File.separator + "video"
            val parentFile = File(parent)
            if (!parentFile.exists()) {
                parentFile.mkdirs()
            }
            val fileName = "VIDEO_" + SimpleDateFormat("yyyyMMdd_HHmmss").format(Date()) + ".mp4"
            val file = File(parentFile.absolutePath + File.separator + fileName)
            if (!file.exists()) {
                file.createNewFile()
            }
            return file

        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * A missing path is ignored, and the result of delete is not reported.
     */
    fun delFile(path: String) {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }
}
