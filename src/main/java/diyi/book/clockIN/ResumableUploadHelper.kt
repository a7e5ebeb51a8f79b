/*
 * Uploads clock-in images and videos to OSS storage, deletes uploaded objects, and aborts
 * resumable video uploads. Each operation builds an object key from a fixed folder plus the
 * current date, then runs the upload call on the io scheduler and delivers results on the main
 * thread. ossSendVideo stores the running Disposable and the file name and object key it used.
 * stopUploadFile later reads these to cancel the local subscription and abort the same multipart
 * upload by the uploadId kept in OssResumeUploadHelper.
 */
package diyi.book.clockIN

import android.annotation.SuppressLint
import android.content.Context

import com.brirafen.tools.app.ActivityUtil
import com.brirafen.tools.extension.fileSuffix
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.Logger
import com.brirafen.tools.utils.StringUtil
import com.brirafen.tools.utils.UserUtils

import core.oss.tools.OssLubanImageUploadUtil
import core.oss.tools.OssResumeUploadHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import jalrorix.commonlib.event.OssEvent
import jalrorix.commonlib.model.OssModuleUploadBaseModel

object ResumableUploadHelper {
    private val TAG = ResumableUploadHelper::class.java.simpleName

    /**
     * Holds the single video upload in progress, so starting a new video upload or stopping one
     * can dispose it.
     */
    var updateDisposableTask: Disposable? = null

    /**
     * Set only by ossSendVideo and read by stopUploadFile, so an abort targets the name actually
     * uploaded rather than a freshly generated one.
     */
    private var uploadingFileName: String? = null

    private var uploadingObjectKey: String? = null

    val OBJ_KEY_VIDEOS = "sdk/videos/dy_clockin"

    val OBJ_KEY_IMAGES = "sdk/imgs/dy_clockin"

    /**
     * 50 * 1024 * 1024 = 52,428,800 bytes, i.e. 50 MiB.
     */
    val FILE_MAX = 50 * 1024 * 1024L

    fun cancelDisposable() {
        // The reference is cleared only when the task was still live; an already disposed task
        // stays referenced until the next upload replaces it.
        if (updateDisposableTask?.isDisposed == false) {
            updateDisposableTask?.dispose()
            updateDisposableTask = null
        }
    }

    /**
     * 删除单个文件
     * path 采集到文件路径
     * */
    fun deleteFile(path: String, isVideo: Boolean) {
        if (!StringUtil.stringIsNotEmpty(path)) {
            return
        }
        val objKey = if (isVideo) OBJ_KEY_VIDEOS else OBJ_KEY_IMAGES
        // Paths that do not contain the folder for the chosen media type are ignored, so nothing
        // outside that folder is deleted.
        if (!path.contains(objKey)) {
            return
        }
        // Splits on the first and any later occurrences; for "x/sdk/imgs/dy_clockin/a/b.jpg" with
        // isVideo false, list[1] is "/a/b.jpg", which keeps the leading slash.
        val list = path.split(objKey)
        var fileName = ""
        if (list.size > 1) {
            // 取 objKey 之后的部分作为文件名
            fileName = list[1]
        }
        if (!StringUtil.stringIsNotEmpty(fileName)) {
            return
        }

        OssResumeUploadHelper.uploadFileToDelete(ActivityUtil.getCurrentActivity(), objKey, fileName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    Logger.e("deleteFile ==upload==success=netUrl==")
                }, {
                    if (it is Throwable) {
                        Logger.e("deleteFile 断点续传上传异常：" + it.message)
                    } else {
                        Logger.e("deleteFile 断点续传上传异常：$it")
                    }
                })
    }

    /**
     * 上传图片
     * path 采集到文件路径
     * */
    @SuppressLint("CheckResult")
    fun ossSendImage(
        path: String,
        prefix: String?,
        onFailure: (() -> Unit)? = {},
        onSuccess: ((String) -> Unit)?
    ) {
        // Empty paths and missing files return without calling onFailure, so callers get no
        // callback at all in these cases.
        if (!StringUtil.stringIsNotEmpty(path)) {
            return
        }
        val file = File(path)
        if (!file.exists()) {
            return
        }
        val loginBean = UserUtils.getUserId()
        //文件名称
        val fileName = prefix + java.util.UUID.randomUUID()
            .toString() + file.fileSuffix()
        // The key has the form "sdk/imgs/dy_clockin/<yyyy>/<MM>/<dd>/Android", dated by the device
        // clock at call time.
        val objectKey =
            OBJ_KEY_IMAGES + "/" + SimpleDateFormat(
                "yyyy/MM/dd",
                Locale.CHINA
            ).format(Date()) +
                    "/Android"


        CommonLogger.commonLogger(
            "ossSendImage------->",
            path
        )
        var baseModel: OssModuleUploadBaseModel = OssModuleUploadBaseModel();

        OssLubanImageUploadUtil.uploadFileToOss(
            ActivityUtil.getCurrentActivity(),
            path,
            baseModel,
            objectKey,
            fileName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.e(" ossSendImage ==upload==success=netUrl==" + it.netUrl)
                // The local file is removed only after a successful upload; on failure it stays on
                // disk so it can be retried.
                if (file.exists()) {
                    file.delete()
                }
                onSuccess?.invoke(it.netUrl)
            }, {
                onFailure?.invoke()
                Logger.e("ossSendImage 图片上传异常：" + it.message)
            })
    }


    /**
     * 上传视频
     * path 文件路径
     *onFailure 失败回调
     *onSuccess 成功回调返回url
     * */
    @SuppressLint("CheckResult")
    fun ossSendVideo(
        path: String,
        prefix: String?,
        context: Context,
        onFailure: (() -> Unit)?,
        onProgress: ((current: Long, total: Long) -> Unit)?,
        onSuccess: ((String) -> Unit)?
    ) {
        if (!StringUtil.stringIsNotEmpty(path)) {
            return
        }
        val file = File(path)
        if (!file.exists()) {
            return
        }
        val loginBean = UserUtils.getUserId()
        CommonLogger.commonLogger(
            "ossSendVideo------->",
            path
        )

        //中止进行中的任务
        cancelDisposable()

        //文件名称
        var fileName = prefix + java.util.UUID.randomUUID()
            .toString() + file.fileSuffix()
        val objectKey =
            OBJ_KEY_VIDEOS + "/" + SimpleDateFormat(
                "yyyy/MM/dd",
                Locale.CHINA
            ).format(Date()) +
                    "/Android"

        var baseModel: OssModuleUploadBaseModel = OssModuleUploadBaseModel();

        // Stored before subscribing so a stopUploadFile call made while the upload runs can abort
        // it with the same name and key.
        uploadingFileName = fileName
        uploadingObjectKey = objectKey
        updateDisposableTask = OssResumeUploadHelper.uploadFileToResumeOss(
            ActivityUtil.getCurrentActivity(),
            path,
            baseModel,
            objectKey,
            fileName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.e("ossSendVideo ==upload==success=netUrl==" + it.netUrl)
                // The stream emits progress events repeatedly and a result event at the end; each
                // one is logged, and only RESULT reaches onSuccess.
                when (it?.type) {
                    OssEvent.OssEventType.RESULT -> {
                        onSuccess?.invoke(it.netUrl)
                    }
                    OssEvent.OssEventType.PROGRESS -> {
                        onProgress?.invoke(it.current, it.total)
                    }
                    null -> {}
                }
            }, {
                // An error whose message is "1001" skips these two log lines, but onFailure is
                // still invoked below.
                if (it.message != "1001") {
                    Logger.e("ossSendVideo zipAlreadyImage---->" + it)
                    Logger.e("ossSendVideo 错题上传异常：" + it.message)
                }

                onFailure?.invoke()
                Logger.e("ossSendVideo 断点续传上传异常：" + it.message)
            })
    }

    /**
     * 取消进行中的任务。
     */
    fun stopUploadFile(path: String, prefix: String?) {

        if (!StringUtil.stringIsNotEmpty(path)) {
            return
        }
        val file = File(path)
        if (!file.exists()) {
            return
        }

        // Disposes the local subscription before requesting the abort, so no further progress or
        // result callbacks arrive.
        cancelDisposable()

        val loginBean = UserUtils.getUserId()
        //文件名称
        var fileName = uploadingFileName ?: (prefix + java.util.UUID.randomUUID()
            .toString() + file.fileSuffix())
        val objectKey =
            OBJ_KEY_VIDEOS + "/" + SimpleDateFormat(
                "yyyy/MM/dd",
                Locale.CHINA
            ).format(Date()) +
                    "/Android"
        CommonLogger.commonLogger(
            "stopUploadFile fileName $fileName "
        )
        // Uses the uploadId held in OssResumeUploadHelper together with the last stored key, so
        // the abort targets the most recent ossSendVideo upload.
        OssResumeUploadHelper.uploadFileToResumeOssAbortMultipart(
            ActivityUtil.getCurrentActivity(),
            OssResumeUploadHelper.uploadId,
            uploadingObjectKey ?: objectKey,
            fileName
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.e("stopUploadFile ==upload==success=netUrl==")
            }, {
                if (it is Throwable) {
                    Logger.e("stopUploadFile 断点续传上传异常：" + it.message)
                } else {
                    Logger.e("stopUploadFile 断点续传上传异常：$it")
                }
            })
    }
}
