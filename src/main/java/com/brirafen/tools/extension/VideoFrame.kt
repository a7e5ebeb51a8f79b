/*
 * Extracts a video file's frame at time zero, saves it as a JPEG in the app cache, and reports the
 * image path and aspect ratio as JSON. It also gives two ways to read a file name's extension.
 * getFirstFrame returns an empty JsonObject when the file is missing, when no frame is decoded,
 * when external storage is not mounted or when writing fails. Callers must therefore check for
 * "img_url" before using the result.
 */
package com.brirafen.tools.extension

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Environment
import com.brirafen.tools.app.ActivityUtil
import com.brirafen.tools.utils.Logger
import com.brirafen.tools.utils.StringUtil
import com.google.gson.JsonObject
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

/**
 * 获取视频文件截图，第一帧
 */
fun File.getFirstFrame(): JsonObject {
    val joVideo = JsonObject()
    val media = MediaMetadataRetriever()//创建MediaMetadataRetriever对象
    val context: Context = ActivityUtil.getContext()
    if (!exists()) {
        context.showShotToast("文件不存在")
        Logger.d("$absolutePath getFirstFrame 文件不存在！")
        media.release()
        return joVideo
    }
    var bitmap: Bitmap? = null
    try {
        media.setDataSource(path)//设置视频路径
        //获取第一帧图像的bitmap对象
        bitmap = media.getFrameAtTime(0L)
        media.release()//释放资源
        if (bitmap != null) {
            // The image is written to cacheDir, but only when external storage reports mounted;
            // otherwise the result stays empty.
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                val c = GregorianCalendar()
                val simpleDateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
                // The file name is the local time, formatted down to the second.
                val imgName = simpleDateFormat.format(c.time)
                val path = context.cacheDir.absolutePath + "/framePicture/"
                //设置保存视频缩略图的路径
                val f = File(path)
                if (!f.exists()) {
                    f.mkdirs()
                }
                //缓存该帧图片
                val imgFile = File(path, "$imgName.jpg")
                val fos = FileOutputStream(imgFile)
                //100表示不压缩，压缩跟清晰度 0~100
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                // Integer division keeps three decimals and truncates rather than rounds: a
                // 1920x1080 frame gives 1920000 / 1080 = 1777, then 1.777.
                val value = (bitmap.width * 1000 / bitmap.height) / 1000.0f
                //刷新输出流
                fos.flush()
                //关闭输出流
                fos.close()
                joVideo.addProperty("img_url", imgFile.absolutePath)
                joVideo.addProperty("wh_ratio", value)
            }
        } else {
            Logger.d("$absolutePath getFirstFrame 获取视频缩略图失败")
        }
    } catch (e: Exception) {
        Logger.d("$absolutePath getFirstFrame 保存图片失败！${e.message}")
        e.printStackTrace()
    } finally {
        // 回收内存
        bitmap?.recycle()
        media.release()
    }
    return joVideo
}

/**
 * 获取文件后缀名
 */
fun File.getFileExtension(): String {
    return if (StringUtil.stringIsNotEmpty(name)) {
        val dotIndex = name.lastIndexOf(".")
        // Only the last dot counts, and the dot is kept in the result, so "a.tar.gz" gives ".gz".
        if (dotIndex >= 0) name.substring(dotIndex) else ""
    } else {
        ""
    }
}

/** The name's extension with its dot ("a.mp4" gives ".mp4"), or "" when it has none. */
fun File.fileSuffix(): String {
    val dot = name.lastIndexOf('.')
    return if (dot < 0) "" else name.substring(dot)
}
