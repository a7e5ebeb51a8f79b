/*
 * Helpers for page photos: uploading a local image to object storage through an Rx chain, writing
 * a Bitmap as a JPEG file, rotating a Bitmap in quarter turns, and compressing with Luban, either
 * asynchronously for a list or synchronously for one named photo. The upload names the object with
 * a random UUID, an optional suffix and a type read from the file header, and reports to an
 * OssUploadCallback on the main thread. Compressed files go to the PhotoConfig zip directory, and
 * both renamers keep the source file name so the copies can be found by their original names.
 */
package app.book.helper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.TextUtils

import com.brirafen.tools.utils.Logger

import core.oss.tools.OssLubanImageUploadUtil

import diyi.book.clockIN.PhotoConfig
import diyi.book.callback.OssUploadCallback

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import jalrorix.commonlib.model.OssModuleUploadBaseModel

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import top.zibin.luban.OnRenameListener

object LuBanHelper {
    /**
     * Filled by putValue; as a field of an object it is one HashMap shared by every caller.
     */
    val mMap = HashMap<String, String>()
    /**
     * OBJ_KEY is the object path for regular uploads, OBJ_KEY_IMAGE_CLOCK the prefix for clock-in
     * uploads.
     */
    val OBJ_KEY = "wrong_exercise/eraser"
    val OBJ_KEY_IMAGE_CLOCK = "sdk/imgs/dy_clockin"


    /**
     * Name patterns: UUID.type, or UUID_addition.type when an addition is given.
     */
    val FILE_NAME_FORMART = "%s.%s"
    val FILE_NAME_FORMART2 = "%s_%s.%s"

    /**
     * inJustDecodeBounds reads only the header and allocates no pixels. PNG and JPEG are turned
     * into file extensions. Other types come back as the MIME subtype, and undecodable files as
     * null.
     */
    private fun guessMimeType(path: String): String? {
        var imageType: String? = null
        try {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, options)
            imageType = options.outMimeType
            if (imageType == "image/png") {
                imageType = "png"
            } else if (imageType == "image/jpeg") {
                imageType = "jpeg"
            } else if (imageType != null) {
                imageType = imageType.substringAfter('/')
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return imageType
    }


    /**
     * CheckResult is suppressed because the Disposable returned by subscribe is dropped, so the
     * upload cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    fun ossSendImage(
        path: String,
        context: Context,
        listener: OssUploadCallback,
        addition: String? = null,
        isClockIn: Boolean = false,
    ) {
        // An unreadable header or empty type falls back to jpeg, so every object name gets an
        // extension.
        var imgType = guessMimeType(path)
        if (TextUtils.isEmpty(imgType)) {
            imgType = "jpeg"
        }
        val fileName = if (addition == null) {
            String.format(FILE_NAME_FORMART, UUID.randomUUID(), imgType)
        } else {
            String.format(FILE_NAME_FORMART2, UUID.randomUUID(), addition, imgType)
        }
        val date = SimpleDateFormat("yyyy/MM/dd", Locale.CHINA).format(
            Date()
        )
        // Clock-in objects get a yyyy/MM/dd folder between the prefix and Android, built from the
        // current local date; regular uploads ignore it and use OBJ_KEY.
        val objkey = "${OBJ_KEY_IMAGE_CLOCK}/${date}/Android"
        OssLubanImageUploadUtil.uploadFileToOss(
            context,
            path,
            OssModuleUploadBaseModel(),
            if(!isClockIn){
                OBJ_KEY
            }else{
                objkey
            },
            fileName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ossImageModul ->
                listener.ossSendSuccess(ossImageModul)
                Logger.e("==upload==success=netUrl==" + ossImageModul.netUrl)
            }) { throwable: Throwable ->
                if (throwable.message != "1001") {
                    listener.ossSendError()
                    Logger.e("zipAlreadyImage---->$throwable")
                    Logger.e("错题上传异常：" + throwable.message)
                }
            }
    }

    fun putValue(key: String, value: String) {
        mMap.put(key, value)
    }

    //保存图片信息到手机指定位置
    fun saveBitmapIntoLocation(srcBitmap: Bitmap, mPath: String) {
        // The stream is declared outside try so finally can still close it when compress or flush
        // throws; on a normal run close is reached twice. The output is always JPEG at quality
        // 100, whatever the source format.
        var os: FileOutputStream? = null
        try {
            val file = File(mPath)
            os = FileOutputStream(file)
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os)
            os.flush()
            os.close()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                if (os != null) {
                    os.close()//必须关闭
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     *  旋转图片
     */
    fun rotateImage(bitmap: Bitmap?, rotation: Int): Bitmap? {
        // rotation counts clockwise quarter turns: 1 rotates 90 degrees, 2 rotates 180. With 0 or
        // a null bitmap the input comes back as is; otherwise a new Bitmap is returned and the
        // original is not recycled.
        var bitmap = bitmap
        if (rotation != 0 && bitmap != null) {
            val m = Matrix()
            m.postRotate(90f * rotation)
            bitmap =
                Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, false)
        }
        return bitmap
    }


    /**
     *  压缩已有图片
     */
    fun zipAlreadyImage(
        context: Context, url: List<String>,
        listener: () -> Unit
    ) {
        // An empty list calls the listener at once, since Luban would deliver no callback to count
        // down.
        if (url.isEmpty()) {
            listener()
            return
        }
        // count drops once per success or error and the listener runs when it reaches zero, so
        // with 3 paths it runs after the third callback whatever the outcomes were.
        var count = url.size
        val mZipList = ArrayList<String>()
        // ignoreBy(1) sets Luban's skip threshold to 1 KB, so nearly every file is compressed.
        Luban.with(context).load(url)
            .ignoreBy(1)
            .setTargetDir(PhotoConfig.getPhotoZipPath(context)!!.absolutePath)
            .setRenameListener(FileNameRenamer())
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {

                }

                override fun onSuccess(index: Int, file: File?) {
                    count--
                    mZipList.add(file!!.absolutePath)
                    if (count == 0) {
                        //压缩完成
                        listener()
                    }
                }

                override fun onError(index: Int, e: Throwable?) {
                    count--
                    if (count == 0) {
                        "压缩失败" + e
                        listener()
                    }
                }
            }).launch()
    }

    class FileNameRenamer : OnRenameListener {
        /**
         * Returns the last path segment, so the compressed copy keeps the source file name; a path
         * without '/' is returned whole.
         */
        override fun rename(filePath: String?): String {
            val split: List<String> = filePath!!.split("/")
            return split.get(split.size - 1).toString()
        }
    }


    /**
     * 使用LuBan压缩照片
     */
    @Throws(IOException::class)
    fun zipImg(context: Context, fileName: String): String {
        // get() compresses on the calling thread and blocks it. The source is <photo
        // dir>/<fileName>.jpeg, and the copy is written under the same name in the zip directory.
        val list: List<File> = Luban.with(context)
            .load(
                PhotoConfig.getPhotoPath(context)!!.absolutePath
                    .toString() + "/" + fileName + ".jpeg"
            )
            .setTargetDir(PhotoConfig.getPhotoZipPath(context)!!.absolutePath)
            .setRenameListener { filePath -> fileName + ".jpeg" }
            .get() //同步方式压缩图片
        // Only one file is loaded, so list[0] is its compressed result.
        return list[0].absolutePath
    }
}
