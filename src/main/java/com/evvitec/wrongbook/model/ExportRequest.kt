package com.evvitec.wrongbook.model

/**
 * @description 生成导出试卷
 */
data class ExportRequest(
   var exportType:Int?,
    var resTqIds: List<String>?,
    var subjectId: String?,
    var subjectName: String?
)
