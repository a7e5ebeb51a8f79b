/*
 * Handles a successful login before printing a topic resource. When the activity's exchange info
 * has exchangeMark 0 or 1, the exchange handler runs for its product with the chosen grade and
 * subject, and the activity refreshes once the handler calls back. Otherwise the print is traced,
 * a loading dialog is shown and the file is downloaded and printed.
 */
package com.syvora.online53.home.ui.topicsearch

import com.syvora.online53.home.entity.TopicDetailRecord
import com.evvitec.helper53.widget.print.PrintFileUtil
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.resource.ui.dialog.ExchangeResHandler
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class PrintLoginCallback(
    private val activity: TopicDetailActivity,
    private val item: TopicDetailRecord
) : UserService.Callback {
    override fun onCancel() {}

    override fun onSuccess(user: UserEntity) {
        // A null exInfo matches neither value, so it falls through to printing.
        if (activity.exInfo?.exchangeMark == 0 || activity.exInfo?.exchangeMark == 1) {
            ExchangeResHandler.handle(
                activity,
                activity.exInfo,
                materialId = activity.exInfo?.popupInfo?.productId ?: "",
                grades = mutableListOf(activity.gradeName ?: ""),
                subjects = mutableListOf(activity.subjectName ?: "")
            ) {
                activity.refresh()
            }
            // Returning here skips both tracing and printing on the exchange path.
            return
        }
        RealTraceService.traceEvent(
            TraceKey.APP_OPERATE_RESOURCE,
            mapOf(
                "operateWay" to "打印",//操作方式
                "type" to "小专题资源",//资源类型
                "productName" to activity.specialTypeName,//系列名
                "systemProduct" to "",//模块名
                "materiaName" to item.resName,//资源名
                "materialId" to item.resId,//资源id
                "materialType" to item.fileType,//资源类别
                "subjectList" to activity.subjectJSONArray,//所选学科
                "gradeList" to activity.gradeJSONArray,//所选年级
            )
        )
        activity.mDisplayDelegate.showLoadingDialog("加载中...")
        // Both callbacks given to the download dismiss the loading dialog, whichever one is
        // called.
        PrintFileUtil.downloadAndPrintFile(item.fileUrl, {
            activity.mDisplayDelegate.dismissLoadingDialog()
        }, {
            activity.mDisplayDelegate.dismissLoadingDialog()
        })
    }
}
