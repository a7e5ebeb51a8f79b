/*
 * Provides Bitmap helpers: saving a bitmap as a JPEG file, pulling a bitmap out of an ImageView,
 * and matrix-based scaling. bitMap2File picks a file name and a directory, returns an existing
 * file without writing, and otherwise downscales wide images through scaleBitmap before
 * compressing them. On failure it deletes the partial file and returns null.
 */
package com.brirafen.tools.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

/**
 * bitmap 相关工具类
 *
 *
 */
object BitmapTools {

    const val TAG = "BitmapTools"

    /**
     * With no filePath, the file goes under the selected storage in pdf/images. A non-empty
     * imagePath is turned into a name through FileNameUtil, and otherwise the current millisecond
     * time is used, both with a .jpg suffix.
     */
    fun bitMap2File(bitmap: Bitmap, imagePath: String?, filePath: String? = null): File? {
        var savePath = filePath
        val selectedStorage = PreferenceUtil.getSelectedStorage()
        LOG.e("BitmapTools bitMap2File-------->", "start ")
        val fileName = if (!imagePath.isNullOrEmpty()) {
            FileNameUtil.toFileName(imagePath) + ".jpg"
        } else {
            System.currentTimeMillis().toString() + ".jpg"
        }
        if (!StringUtil.stringIsNotEmpty(savePath)) {
            val separator = File.separator
            savePath = selectedStorage.toString() + separator + "pdf" + separator + "images"
        }
        val file = File(savePath, fileName)
        file.absolutePath
        LOG.e("BitmapTools bitMap2File-------->", "  " + file.absolutePath)
        LOG.e("BitmapTools bitMap2File-------->", "orig  width " + bitmap.width + "  high " + bitmap.height)
        // An existing file is returned as is, even if it was produced from a different bitmap.
        if (file.exists()) {
            return file
        }
        if (!File(savePath).exists()) {
            FileUtil.createFile(file)
        }
        // Starts as the source bitmap, so images no wider than 1190 are written unscaled.
        var outBitmap: Bitmap? = bitmap
        var saved = false
        try {
            FileOutputStream(file).use { stream ->
            // 宽度超过1190时按比例缩小
            if (bitmap.width > 1190f) {
                // The factor keeps the aspect ratio. For example, a 2380×1000 bitmap gives 0.5 and
                // is written as 1190×500.
                outBitmap = scaleBitmap(bitmap, 1190f / bitmap.width)
            }
            LOG.e(
                "BitmapTools bitMap2File-------->",
                "scaleBitmap  width " + outBitmap?.width + "  high " + outBitmap?.height
            )
            // The JPEG is written at quality 100, so only the scaling above reduces its size.
            outBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
            }
            // This is reached only after the use block has closed the stream without an
            // IOException.
            saved = true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            LOG.e("BitmapTools bitMap2File-------->", "end ")
            // Returning from finally hands back the file only when writing completed, and discards
            // any exception thrown in the try.
            if (!saved) file.delete()
            return if (saved) file else null
        }
    }

    /**
     * imageView 转 bitmap
     *
     * @param imageView
     * @return
     */
    fun imageViewToBitmap(imageView: ImageView): Bitmap {
        // Requires the view's drawable to be a BitmapDrawable. Any other drawable, or none, makes
        // the cast throw.
        return (imageView.drawable as BitmapDrawable).bitmap
    }

    /**
     * 改变bitmap 的大小
     * K>1 等比例放大
     * K<1 等比例缩小
     * @param srcBitmape
     * @param k
     * @return
     */
    fun scaleBitmap(srcBitmape: Bitmap, k: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postScale(k, k)
        // Filtering is on, so scaled pixels are smoothed. Because the matrix is applied over the
        // full width and height, the result measures the source size times k.
        return Bitmap.createBitmap(
            srcBitmape, 0, 0, srcBitmape.width, srcBitmape.height, matrix, true
        )
    }

    /**
     * 改变bitmap 的大小
     * @param srcBitmape
     * @param k 横向缩放比例
     * @param K2 纵向缩放比例
     * @return
     */
    fun scaleBitmap(srcBitmape: Bitmap, k: Float, K2: Float): Bitmap? {
        val matrix = Matrix()
        matrix.postScale(k, K2)
        // Unlike the uniform overload, this one returns null instead of failing on a recycled
        // source.
        if (srcBitmape.isRecycled) {
            return null
        }
        return Bitmap.createBitmap(
            srcBitmape, 0, 0, srcBitmape.width,
            srcBitmape.height, matrix, true
        )
    }
}
