/*
 * Sends analytics events through RealTraceService.traceEvent, one TraceKey per method, each
 * building a map of fields from its arguments. Values come from the arguments or a
 * FilePreviewRespVO, plus fixed literals such as type and materialType. Subject and grade are
 * always sent as single-element lists. APP_OPERATE_RESOURCE and ReadMaterial each have two
 * senders: the variants taking a FilePreviewRespVO add series and book fields and report
 * originFolderId as materialId.
 */
package com.evvitec.resource.ui.practice

import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.resource.model.FilePreviewRespVO

/**
 * 同步练习与资源列表的埋点（RealTraceService）集中封装。
 */
object PracticeTraceHelper {

    /** APP_CREATE_ORDER：创建订单 */
    fun createOrder(filePrev: FilePreviewRespVO, materialId: String?) {
        // materialId may be null and is passed through as given. Price, subject and grade come
        // from filePrev. The commodity, purchase and source fields are constants.
        RealTraceService.traceEvent(TraceKey.APP_CREATE_ORDER, mapOf(
            "productId" to filePrev.skuId,
            "tradeName" to filePrev.orderName,
            "materialId" to materialId,
            "commodityType" to "数字出版资源",
            "purchaseType" to "学豆",
            "source" to "app",
            "commodityPrice" to filePrev.price,
            "gradeList" to mutableListOf(filePrev.gradeName),
            "subjectList" to mutableListOf(filePrev.subjectName)
        ))
    }

    /** APP_OPERATE_RESOURCE：资源操作事件（operateWay 区分操作方式） */
    fun operateResource(
        operateWay: String,
        materialId: String,
        productName: String,
        materialName: String,
        subjectName: String,
        gradeName: String,
        isFree: Int = 0
    ) {
        // Only isFree equal to 1 gives the member literal. The default 0, or any other value,
        // sends an empty string.
        val purchaseType = if (isFree == 1) "会员" else ""
        // Keys such as materiaName are sent exactly as spelled, so renaming one changes the field
        // the receiving side gets.
        RealTraceService.traceEvent(TraceKey.APP_OPERATE_RESOURCE, mutableMapOf(
            "operateWay" to operateWay,
            "type" to "数字出版资源",
            "materialId" to materialId,
            "productName" to productName,
            "materiaName" to materialName,
            "materialType" to "pdf",
            "purchaseType" to purchaseType,
            "subjectList" to mutableListOf(subjectName),
            "gradeList" to mutableListOf(gradeName)
        ))
    }

    /** readMaterial：带 source、length 的阅读事件 */
    fun readMaterial(
        materialId: String,
        productName: String,
        materialName: String,
        subjectName: String,
        gradeName: String,
        source: String,
        length: Long
    ) {
        // Unlike operateResource, purchaseType is always the member literal here, and length is
        // passed through unconverted.
        RealTraceService.traceEvent(TraceKey.ReadMaterial, mutableMapOf(
            "materialId" to materialId,
            "materiaName" to materialName,
            "productName" to productName,
            "materialType" to "pdf",
            "type" to "数字出版资源",
            "purchaseType" to "会员",
            "subjectList" to mutableListOf(subjectName),
            "gradeList" to mutableListOf(gradeName),
            "source" to source,
            "length" to length
        ))
    }

    /** 同步练习：readMaterial（带系列/书籍等字段） */
    fun readSyncPracticeMaterial(
        filePrev: FilePreviewRespVO,
        source: String,
        length: Long,
        originFolderId: String
    ) {
        // materialId carries originFolderId and materiaName the file's orderName. purchaseType is
        // always empty, whatever the membership.
        RealTraceService.traceEvent(TraceKey.ReadMaterial, mutableMapOf(
            "materialId" to originFolderId,
            "materiaName" to filePrev.orderName,
            "productName" to "同步练习",
            "materialType" to "pdf",
            "type" to "数字出版资源",
            "purchaseType" to "",
            "subjectList" to mutableListOf(filePrev.subjectName),
            "gradeList" to mutableListOf(filePrev.gradeName),
            "seriesName" to filePrev.seriesName,
            "bookTime" to filePrev.yearName,
            "bookVersion" to filePrev.versionName,
            "bookName" to filePrev.bookName,
            "bookCoding" to filePrev.bookCode,
            "bookId" to filePrev.bookId,
            "source" to source,
            "length" to length
        ))
    }

    /** viewResourceList：资源列表浏览事件（含停留时长） */
    fun viewResourceList(productName: String, subjectFilter: String, source: String, duration: Long) {
        // duration is sent as given, with no unit conversion here.
        RealTraceService.traceEvent(TraceKey.VIEW_RESOURCE_LIST, mutableMapOf(
            "productName" to productName,
            "subjectFilter" to subjectFilter,
            "source" to source,
            "duration" to duration
        ))
    }

    /** APP_OPERATE_RESOURCE：同步练习资源操作事件 */
    fun operateResource(filePrev: FilePreviewRespVO, operateWay: String, originFolderId: String) {
        // Sends the same book fields as readSyncPracticeMaterial, but purchaseType follows
        // filePrev.isMember: 1 gives the member literal, and anything else an empty string.
        RealTraceService.traceEvent(TraceKey.APP_OPERATE_RESOURCE, mutableMapOf(
            "operateWay" to operateWay,
            "type" to "数字出版资源",
            "materialId" to originFolderId,
            "productName" to "同步练习",
            "materiaName" to filePrev.orderName,
            "materialType" to "pdf",
            "purchaseType" to if (filePrev.isMember == 1) "会员" else "",
            "subjectList" to mutableListOf(filePrev.subjectName),
            "gradeList" to mutableListOf(filePrev.gradeName),
            "seriesName" to filePrev.seriesName,
            "bookTime" to filePrev.yearName,
            "bookVersion" to filePrev.versionName,
            "bookName" to filePrev.bookName,
            "bookCoding" to filePrev.bookCode,
            "bookId" to filePrev.bookId
        ))
    }
}
