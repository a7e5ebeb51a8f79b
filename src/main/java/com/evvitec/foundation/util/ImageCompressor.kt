/*
 * Shrinks JPEG image data. The ByteArray extension decodes bytes and re-encodes them at a given
 * quality. File.compressImage re-encodes files larger than 8 MiB until they fit. compressPhotos
 * runs a batch through ImageCompressor, which reports the start on the caller's thread and the
 * results later on the main thread.
 */
package com.evvitec.foundation.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File

internal fun ByteArray.compressImage(quality: Int): ByteArray {
    // 将字节数组表示的图片数据转换成 Bitmap 对象
    val bitmap = BitmapFactory.decodeByteArray(this, 0, this.size)

    // 按指定质量进行压缩
    val stream = ByteArrayOutputStream()
    // quality goes straight to Bitmap.compress, which accepts 0 to 100.
    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream)
    val compressedBytes = stream.toByteArray()

    // 回收 Bitmap 对象，释放内存
    bitmap.recycle()

    // 返回压缩后的图片数据字节数组
    return compressedBytes
}


internal fun compressPhotos(
  context: Context,
  paths: List<String>,
  onStartListener: () -> Unit,
  complete: (files: List<Pair<String, String>>) -> Unit
) {
  ImageCompressor.create()
    .task(paths, context)
    .onStart(onStartListener)
    .onComplete(complete)
    .launch()

}

fun File.compressImage(context: Context): File {
  val originalImageSize = length()
  // 8 * 1024 * 1024 is 8,388,608 bytes; a file at or below that size comes back as the same File.
  if (originalImageSize > 8 * 1024 * 1024) { // 图片大小大于8M时进行压缩
    // The output keeps the source file's name but lives in the app-private filesDir, so a later
    // image with the same name overwrites it.
    val compressedImageFile = File(context.filesDir, FileUtils.getFileName(this))
    val bitmap = BitmapFactory.decodeFile(path)
    val outputStream = ByteArrayOutputStream()

    // 先按最高质量压缩一次
    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)

    // 循环降低质量直到输出小于8M为止
    var quality = 90
    // Each pass that is still too large steps the quality down by 10, starting at 90: 90, 80, 70
    // and so on.
    while (outputStream.toByteArray().size > 8 * 1024 * 1024) {
      outputStream.reset()
      bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
      quality -= 10
    }

    // 将压缩后的图片数据写入新的文件
    compressedImageFile.writeBytes(outputStream.toByteArray())

    return compressedImageFile
  } else {
    return this
  }
}

/**
 * Compresses a batch of photos off the main thread (each through File.compressImage) and hands
 * back, on the main thread, each original path with the path of its compressed file.
 */
internal class ImageCompressor private constructor() {
  private var paths: List<String> = emptyList()
  private lateinit var context: Context
  private var onStart: () -> Unit = {}
  private var onComplete: (List<Pair<String, String>>) -> Unit = {}

  fun task(paths: List<String>, context: Context) = apply {
    this.paths = paths
    // Only the application context is kept, so the worker thread holds no reference to the context
    // that was passed in.
    this.context = context.applicationContext
  }

  fun onStart(listener: () -> Unit) = apply { onStart = listener }

  fun onComplete(listener: (List<Pair<String, String>>) -> Unit) = apply { onComplete = listener }

  fun launch() {
    onStart()
    Thread {
      // Pairs keep input order, and an image within the size limit is paired with its own path.
      val files = paths.map { it to File(it).compressImage(context).path }
      runOnMainThread { onComplete(files) }
    }.start()
  }

  companion object {
    fun create() = ImageCompressor()
  }
}
