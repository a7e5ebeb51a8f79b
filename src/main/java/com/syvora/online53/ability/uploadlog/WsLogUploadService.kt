/*
 * Runs as a foreground IntentService that uploads zipped daily log files for the signed-in user.
 * startService passes a JSON string of CustomerLogBean entries. onHandleIntent parses it, picks
 * the entry whose pid matches the user's phone and hands it to uploadUserLog. For each listed date
 * with no UserLogModel record, the cached log is zipped and sent to OSS. On success that date is
 * recorded and the zip deleted, and expired records are purged afterwards.
 */
package com.syvora.online53.ability.uploadlog

import android.app.IntentService
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import com.alibaba.fastjson.JSON
import com.syvora.online53.R
import com.syvora.online53.base.model.CustomerLogBean
import com.blankj.utilcode.util.FileUtils
import com.elvishew.xlog.XLog
import com.evvitec.helper53.oss.FileTask
import com.evvitec.helper53.oss.OssReqServerType
import com.evvitec.helper53.oss.OssUploadCallback
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.OssUploadService

/**
 * log 上传
 */
class WsLogUploadService : IntentService("WsLogUploadService") {
    companion object {
        const val TAG = "WsLogUploadService"
        /**
         * Bundle key that carries the JSON log list from startService to onHandleIntent.
         */
        private const val PARAM_CUSTOMER_LOG = "param_customer_log"

        fun startService(context: Context, customerLog: String) {
            val intent = Intent(context, WsLogUploadService::class.java)
            val bundle = Bundle()
            bundle.putString(PARAM_CUSTOMER_LOG, customerLog)
            intent.putExtras(bundle)
            // From Android O a service started this way must call startForeground soon, which
            // createNotification does from onCreate.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }

    private fun createNotification() {
        val builder = Notification.Builder(
            applicationContext
        )
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentText("is uploading......")
            .setWhen(System.currentTimeMillis())
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.O) {
            // The builder's channel id must match the channel created below; both branches guard
            // APIs that exist only from Android O.
            builder.setChannelId("notification_id")
        }
        if (sdkInt >= Build.VERSION_CODES.O) {
            val manager = getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            val channel = NotificationChannel(
                "notification_id",
                "notification_name", NotificationManager.IMPORTANCE_LOW
            )
            manager.createNotificationChannel(channel)
        }
        val notification = builder.build()
        notification.defaults = Notification.DEFAULT_SOUND
        // Both branches post under the same notification id, and onDestroy removes the
        // notification again with stopForeground(true).
        if (sdkInt >= Build.VERSION_CODES.Q) {
            startForeground(
                11,
                notification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE
            )
        } else {
            startForeground(
                11,
                notification
            )
        }
    }

    /**
     * Resolved through the router on first use, so a run with nothing to upload never looks the
     * service up.
     */
    private val ossUploadService: OssUploadService by lazy {
        AppRouter.getService(OssUploadService::class.java, "/wsOssUploadService")
    }

    private fun uploadUserLog(logInfo: CustomerLogBean) {

        kotlin.run breaking@{
            logInfo.logDate.forEach {
                //该天日志未上传
                if (!UserLogModel.isUploadLogByDateStr(it!!)) {

                    //过滤空文件
                    val zipFile = WsLogUtil.zipCacheFile(this@WsLogUploadService, it)
                    // return@forEach skips only this date and moves on to the next one in the
                    // list.
                    if (zipFile.isNullOrEmpty()) return@forEach

                    XLog.d("start upload log file $it")

                    val fileTask = FileTask()
                    fileTask.localPath = zipFile
                    // The zip's absolute path serves as both the local source and the remote
                    // object path.
                    fileTask.ossPath = zipFile
                    val ossServer = OssReqServerType.APP_LOG
                    fileTask.server = ossServer.server
                    fileTask.serverBiz = ossServer.serverBiz
                    // Each callback captures its own date string and zip path, so the record saved
                    // and the file deleted belong to this iteration.
                    ossUploadService.upData(
                        this, fileTask, object :
                            OssUploadCallback {
                            override fun onSuccess(fileTask: FileTask) {
                                //存储已上传日志标记
                                val model = UserLogModel(it)
                                model.saveSelf()
                                //删除zip文件
                                FileUtils.delete(zipFile)
                            }

                            // No record is saved here, so on a later run isUploadLogByDateStr
                            // still returns false and the date is zipped and tried again.
                            override fun onFailure(fileTask: FileTask) {
                            }

                            override fun onProgress(current: Long, total: Long) {
                                //上传进度回调
                            }
                        }, isShowProgress = false
                    )
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        createNotification()
        XLog.d("WsLogUploadService onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        XLog.d("WsLogUploadService onDestroy")
    }

    override fun onHandleIntent(intent: Intent?) {
        val logStr = intent?.getStringExtra(PARAM_CUSTOMER_LOG)
        try {
            if (!logStr.isNullOrEmpty()) {
                // The !! throws when no phone is stored; the catch below logs it, and
                // deleteExpireLog is then skipped for this intent.
                val phone = UserPrefs.getUserInstance().getPhoneDecrypted()!!
                // Skips parsing when the phone number does not occur in the string. A JSON array
                // starts with '[', so a real match always lies past index 0.
                if (logStr.indexOf(phone) > 0) {
                    var userLogList: List<CustomerLogBean> =
                        JSON.parseArray(logStr, CustomerLogBean::class.java)
                    // Only the first entry whose pid equals the phone is uploaded; other users'
                    // entries are ignored.
                    val logInfo = userLogList.find {
                        it.pid == phone
                    }
                    logInfo?.also {
                        uploadUserLog(it)
                    }
                }
            }
            // Runs even when the payload is empty or belongs to no matching user, so expired
            // records are purged on each handled intent that throws nothing.
            UserLogModel.deleteExpireLog()
        } catch (e: Exception) {
            // Parse and database errors are logged and swallowed; the IntentService stops once no
            // more intents are queued.
            XLog.e(e.message)
        }
    }
}
