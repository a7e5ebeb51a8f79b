/*
 * Builds attribute maps for resource-related trace events and hands each map to
 * RealTraceService.traceEvent under a TraceKey. The read-exit and resource-operate methods branch
 * on FileDetailsRespVo.fileBelongType, values 0 to 4, to choose where the type, book id, subject,
 * grade and product name come from. The download methods copy book metadata and flatten its
 * dictionary lists into JSONArrays of item names. The object holds no state, so calls need no
 * order and each event is assembled afresh.
 */
package com.evvitec.resource.trace

import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.resource.book.bookdesc.BookInfoResp
import com.evvitec.resource.book.catalogue.BookFolderTreeResp
import com.evvitec.resource.model.FileDetailsRespVo
import com.evvitec.resource.model.FindHotResDetailsByFolderResponse
import org.json.JSONArray

/**
 * Description: 资源埋点
 */
object ResourceTraceHelper {
    /**
     * 热门资源合集路由点击埋点
     */
    fun checkHotResCollectionRouter(router: String?, viewMenu: String?) {
        // A null router makes the safe call yield null, and null == true is false, so no event is
        // sent. Only a router containing the hot-resource-file path triggers the recommend-tool
        // event.
        if (router?.contains("/book53_hotresource_file") == true) {
            // A null viewMenu is sent as an empty bookName, because traceClickRecommendTool takes
            // only non-null strings.
            traceClickRecommendTool(type = "热门资源合集", source = "首页", operateWay = "点击", bookName = viewMenu ?: "")
        }

    }

    /**
     * 退出阅读资源埋点
     */
    fun exitReadResourceTrace(
        type: String?,
        readResourceSource: String,
        vo: FileDetailsRespVo?,
        length: Long?,
        flag: Boolean? = null,
        lastPage: String? = null,
        specialId: String? = null,
        relativeBookId: String
    ) {
        // LinkedHashMap keeps keys in insertion order. A key that is overwritten later, such as
        // "type", keeps its first position.
        val attributes = LinkedHashMap<String, Any?>()
        // This caller value survives only when vo is null or fileBelongType is outside 0 to 4.
        // Each branch below overwrites it.
        attributes["type"] = type
        // null 时来源为空，空串时使用 readResourceSource
        val curReadResourceSource = lastPage?.ifEmpty { readResourceSource }
        // With a null vo, only type, length and a purchaseType of "免费" are put.
        vo?.let {
            // Each branch takes the book id from a different place. Case 0 uses vo.bookId, case 1
            // uses relativeBookId, case 2 uses hotResInfo.id and case 3 uses specialId. Case 4
            // puts no bookId.
            when (it.fileBelongType) {
                //普通书籍类型
                0 -> {
                    attributes["materialId"] = it.fileId
                    attributes["materiaName"] = it.fileName
                    attributes["type"] = ReadResourceType.BOOK_RES.code
                    attributes["bookId"] = it.bookId
                    // Subject and grade names are taken from the book's dictionary lists. A null
                    // bookInfoRespVO or null list leaves the JSONArray empty rather than omitting
                    // the key.
                    val subArray = JSONArray()
                    it.bookInfoRespVO?.sysSubjectIds?.forEach { subSys ->
                        subArray.put(subSys.itemName)
                    }
                    attributes["subjectList"] = subArray
                    val gradeArray = JSONArray()
                    it.bookInfoRespVO?.sysGrades?.forEach { grade ->
                        gradeArray.put(grade.itemName)
                    }
                    attributes["gradeList"] = gradeArray
                    // For example, a lastPage of "" yields readResourceSource, while a null
                    // lastPage puts a null source.
                    attributes["source"] = curReadResourceSource
                    attributes["productName"] = it.productName ?: ""
                    attributes["materialType"] = it.fileType ?: ""
                }

                //图书配套资源
                1 -> {
                    attributes["materiaName"] = it.fileName
                    attributes["materialId"] = it.fileId
                    attributes["type"] = "图书配套工具"
                    // Case 1 is the only case that uses relativeBookId.
                    attributes["bookId"] = relativeBookId
                    val subArray = JSONArray()
                    // Case 1 puts exactly one subject entry and one grade entry, taken from the
                    // resource itself, instead of iterating a book's lists.
                    subArray.put(it.resourceSubject)
                    attributes["subjectList"] = subArray
                    val gradeArray = JSONArray()
                    gradeArray.put(it.resourceGrade)
                    attributes["gradeList"] = gradeArray
                    // Case 1 alone falls back to a fixed source. For example, lastPage = null
                    // gives curReadResourceSource = null, so source becomes "图书配套工具". Other cases
                    // would put null here.
                    if (curReadResourceSource.isNullOrEmpty()) {
                        attributes["source"] = "图书配套工具"
                    } else {
                        attributes["source"] = curReadResourceSource
                    }
                    attributes["productName"] = it.productName ?: ""
                    attributes["materialType"] = it.fileType ?: ""
                }

                //热门资源合集详情
                2 -> {
                    attributes["materialId"] = it.fileId
                    attributes["materiaName"] = it.fileName
                    attributes["type"] = ReadResourceType.TYPE_HOT_RES.code
                    // Case 2 reads its id, grades and product name from hotResInfo, but its
                    // subject from resourceSubject.
                    attributes["bookId"] = it.hotResInfo?.id
                    val subArray = JSONArray()
                    subArray.put(it.resourceSubject)
                    attributes["subjectList"] = subArray
                    val gradeArray = JSONArray()
                    it.hotResInfo?.sysGrades?.forEach { grade ->
                        gradeArray.put(grade.itemName)
                    }
                    attributes["gradeList"] = gradeArray
                    attributes["source"] = curReadResourceSource
                    attributes["productName"] = it.hotResInfo?.name ?: ""
                    attributes["materialType"] = it.fileType ?: ""
                }

                // 专题
                3 -> {
                    attributes["materialId"] = it.fileId
                    attributes["materiaName"] = it.fileName
                    attributes["type"] = ReadResourceType.RES_SPECIAL_RES.code
                    // Special-topic reads take the book id from the caller's specialId. It may be
                    // null when the default is left in place.
                    attributes["bookId"] = specialId
                    val subjectArray = JSONArray()
                    it.bookInfoRespVO?.sysSubjectIds?.forEach { subSys ->
                        subjectArray.put(subSys.itemName)
                    }
                    attributes["subjectList"] = subjectArray
                    val gradeArray = JSONArray()
                    it.bookInfoRespVO?.sysGrades?.forEach { grade ->
                        gradeArray.put(grade.itemName)
                    }
                    attributes["gradeList"] = gradeArray
                    attributes["source"] = curReadResourceSource
                    // For special topics, the topic type name stands in as productName.
                    attributes["productName"] = it.topicTypeName ?: ""
                    attributes["materialType"] = it.fileType ?: ""
                }

                // Case 4 fills the same subject and grade lists as case 0 but sets no bookId.
                4 -> {
                    attributes["materialId"] = it.fileId
                    attributes["materiaName"] = it.fileName
                    attributes["type"] = ReadResourceType.AUDIO_RES.code
                    val subArray = JSONArray()
                    it.bookInfoRespVO?.sysSubjectIds?.forEach { subSys ->
                        subArray.put(subSys.itemName)
                    }
                    attributes["subjectList"] = subArray
                    val gradeArray = JSONArray()
                    it.bookInfoRespVO?.sysGrades?.forEach { grade ->
                        gradeArray.put(grade.itemName)
                    }
                    attributes["gradeList"] = gradeArray
                    attributes["source"] = curReadResourceSource
                    attributes["productName"] = it.productName ?: ""
                    attributes["materialType"] = it.fileType ?: ""
                }
            }
        }
        // length and purchaseType are put for every call, after the branch, regardless of
        // fileBelongType.
        attributes["length"] = length
        // A null vo, a null exchangeInfo, or a null or empty unitStr all give "免费". Otherwise the
        // unit string is sent as is.
        attributes["purchaseType"] =
            (if (vo?.exchangeInfo?.unitStr.isNullOrEmpty()) "免费" else vo?.exchangeInfo?.unitStr)
        RealTraceService.traceEvent(TraceKey.ReadMaterial, attributes)
    }

    fun multipleDownload(
            bookFolder: BookFolderTreeResp
    ) {
        // Metadata comes from bookFolder.bookInfo. When it is null, the version, time and series
        // keys become "" and all three lists are empty arrays.
        val attributes = LinkedHashMap<String, Any?>()
        attributes["bookId"] = bookFolder.bookId
        attributes["bookName"] = bookFolder.bookName
        attributes["bookVersion"] = bookFolder.bookInfo?.sysVersion?.itemName ?: ""
        attributes["bookTime"] = bookFolder.bookInfo?.versionFrequency?.itemName ?: ""
        attributes["seriesName"] = bookFolder.bookInfo?.series?.itemName ?: ""
        val subjectArray = JSONArray()
        bookFolder.bookInfo?.sysSubjectIds?.forEach {
            // A null item name is replaced by "", so each array entry is a string.
            subjectArray.put(it.itemName ?: "")
        }
        attributes["subjectList"] = subjectArray
        val gradeArray = JSONArray()
        bookFolder.bookInfo?.sysGrades?.forEach {
            gradeArray.put(it.itemName ?: "")
        }
        attributes["gradeList"] = gradeArray
        val sectionArray = JSONArray()
        bookFolder.bookInfo?.sysSemesters?.forEach {
            sectionArray.put(it.itemName ?: "")
        }
        attributes["sectionList"] = sectionArray
        RealTraceService.traceEvent(TraceKey.RES_MULTIPLE_DOWNLOAD, attributes)
    }

    /**
     * 资源操作埋点
     */
    fun operateResourceTrace(
            type: String?,
            vo: FileDetailsRespVo?,
            operateWay: String,
            isFromBookMatchTool: String,
            specialId:String
    ) {
        // Common keys are put first, each defaulting to "" when vo or the field is null. The
        // fileBelongType branch then overwrites type and adds book-specific keys.
        val attributes = LinkedHashMap<String, Any?>()
        attributes["catalogueName"] =
            if (vo == null || vo.catalogueName == null) "" else vo.catalogueName
        attributes["operateWay"] = operateWay
        attributes["type"] = type ?: ""
        attributes["materiaName"] = if (vo == null || vo.fileName == null) "" else vo.fileName
        attributes["materialId"] = if (vo == null || vo.fileId == null) "" else vo.fileId
        attributes["materialType"] = if (vo == null || vo.fileType == null) "" else vo.fileType
        attributes["systemProduct"] = if (vo == null || vo.sysProductName == null) "" else vo.sysProductName
        // This uses the same free-or-unit rule as exitReadResourceTrace, so a null or empty
        // unitStr reports "免费".
        attributes["purchaseType"] = if (vo?.exchangeInfo?.unitStr.isNullOrEmpty()) "免费" else vo?.exchangeInfo?.unitStr
        vo?.let {
            // If vo is null or fileBelongType is outside 0 to 4, the event carries only the common
            // keys, with type set from the parameter or "".
            when (it.fileBelongType) {
                //普通书籍类型
                0 -> {
                    attributes["type"] = "图书配套资源"
                    attributes["productName"] = it.productName ?: ""
                    val subArray = JSONArray()
                    it.bookInfoRespVO?.sysSubjectIds?.forEach { subSys ->
                        subArray.put(subSys.itemName)
                    }
                    attributes["subjectList"] = subArray
                    val gradeArray = JSONArray()
                    it.bookInfoRespVO?.sysGrades?.forEach { grade ->
                        gradeArray.put(grade.itemName)
                    }
                    attributes["gradeList"] = gradeArray
                    attributes["bookName"] = it.bookName ?: ""
                    attributes["bookId"] = it.bookId ?: ""
                    attributes["bookCoding"] = it.bookInfoRespVO?.code ?: ""
                }
                1 -> {
                    // Any non-empty isFromBookMatchTool, whatever its content, selects "图书配套工具".
                    // An empty string selects ReadResourceType.RES_IN_RES.code.
                    attributes["type"] =
                        if (isFromBookMatchTool.isNotEmpty()) "图书配套工具" else ReadResourceType.RES_IN_RES.code
                    attributes["productName"] = it.productName ?: ""
                    val subArray = JSONArray()
                    subArray.put(it.resourceSubject)
                    attributes["subjectList"] = subArray
                    val gradeArray = JSONArray()
                    gradeArray.put(it.resourceGrade)
                    attributes["gradeList"] = gradeArray
                    // In case 1, bookName and bookId describe the resource itself, through
                    // resourceName and resourceId, not a book.
                    attributes["bookName"] = it.resourceName ?: ""
                    attributes["bookId"] = it.resourceId ?: ""
                    attributes["bookCoding"] = it.bookInfoRespVO?.code ?: ""
                }
                2 -> {
                    attributes["type"] = ReadResourceType.TYPE_HOT_RES.code
                    attributes["productName"] = it.productName ?: ""
                    val subjectArray = JSONArray()
                    subjectArray.put(it.resourceSubject)
                    attributes["subjectList"] = subjectArray
                    val gradeArray = JSONArray()
                    it.hotResInfo?.sysGrades?.forEach { grade ->
                        gradeArray.put(grade.itemName)
                    }
                    attributes["gradeList"] = gradeArray
                    // Case 2 takes the book name and id from hotResInfo and falls back to "" when
                    // it is null.
                    attributes["bookName"] = it.hotResInfo?.name ?: ""
                    attributes["bookId"] = it.hotResInfo?.id ?: ""
                    attributes["bookCoding"] = it.bookInfoRespVO?.code ?: ""
                }
                3 ->{
                    attributes["type"] = ReadResourceType.RES_SPECIAL_RES.code
                    attributes["productName"] = it.topicTypeName ?: ""
                    val subjectArray = JSONArray()
                    it.bookInfoRespVO?.sysSubjectIds?.forEach { subSys ->
                        subjectArray.put(subSys.itemName)
                    }
                    attributes["subjectList"] = subjectArray
                    val gradeArray = JSONArray()
                    it.bookInfoRespVO?.sysGrades?.forEach { grade ->
                        gradeArray.put(grade.itemName)
                    }
                    attributes["gradeList"] = gradeArray
                    attributes["bookName"] = it.bookName ?: ""
                    // Case 3 takes bookId from the specialId parameter, not from vo.
                    attributes["bookId"] = specialId
                    attributes["bookCoding"] = it.bookInfoRespVO?.code ?: ""
                }
                // Case 4 puts type, productName and the two lists but no bookName, bookId or
                // bookCoding.
                4 -> {
                    attributes["type"] = ReadResourceType.AUDIO_RES.code
                    attributes["productName"] = it.productName ?: ""
                    val subjectArray = JSONArray()
                    it.bookInfoRespVO?.sysSubjectIds?.forEach { subSys ->
                        subjectArray.put(subSys.itemName)
                    }
                    attributes["subjectList"] = subjectArray
                    val gradeArray = JSONArray()
                    it.bookInfoRespVO?.sysGrades?.forEach { grade ->
                        gradeArray.put(grade.itemName)
                    }
                    attributes["gradeList"] = gradeArray
                }
            }
        }
        RealTraceService.traceEvent(TraceKey.APP_OPERATE_RESOURCE, attributes)
    }

    /**
     * Two overloads share this name and are chosen by argument type. This one takes BookInfoResp,
     * and its type defaults to "图书".
     */
    fun packageDownloadTrace(bookInfoResp: BookInfoResp, type: String = "图书") {
        val attributes = LinkedHashMap<String, Any?>()
        attributes["type"] = type
        // bookDetail is dereferenced without a null check, so it must be present. Only its
        // dictionary fields are null-guarded.
        attributes["bookId"] = bookInfoResp.bookDetail.id
        attributes["bookName"] = bookInfoResp.bookDetail.name
        attributes["bookVersion"] = bookInfoResp.bookDetail.sysVersion?.itemName ?: ""
        attributes["bookTime"] = bookInfoResp.bookDetail.versionFrequency?.itemName ?: ""
        attributes["seriesName"] = bookInfoResp.bookDetail.series?.itemName ?: ""

        val subjectArray = JSONArray()
        // Subject, grade and semester names are flattened the same way as in multipleDownload,
        // with null names put as "".
        bookInfoResp.bookDetail.sysSubjectIds?.forEach {
            subjectArray.put(it.itemName ?: "")
        }
        attributes["subjectList"] = subjectArray
        val gradeArray = JSONArray()
        bookInfoResp.bookDetail.sysGrades?.forEach {
            gradeArray.put(it.itemName ?: "")
        }
        attributes["gradeList"] = gradeArray
        val sectionArray = JSONArray()
        bookInfoResp.bookDetail.sysSemesters?.forEach {
            sectionArray.put(it.itemName ?: "")
        }
        attributes["sectionList"] = sectionArray
        RealTraceService.traceEvent(TraceKey.RES_PACKAGE_DOWNLOAD, attributes)
    }

    fun traceClickRecommendTool(type: String, source: String, operateWay: String, bookName: String) {
        // Every value here is a non-null String, so the map is typed as String to Any.
        RealTraceService.traceEvent(TraceKey.RES_RECOMMEND_TOOL, mutableMapOf<String, Any>(
                "type" to type,
                "source" to source,
                "operateWay" to operateWay,
                "bookName" to bookName
        ))
    }

    /**
     * 目录浏览埋点
     * type: 类型
     * bookName: 图书名称
     * bookId: 图书id
     * bookCoding: 图书编码
     * catalogueNumber: 点击的目录数
     * subjectList: 学科列表
     * gradeList: 年级列表
     * source: 来源，为空时不上报
     */
    fun traceMenuView(type: String, bookName: String, bookId: String, bookCoding: String, catalogueNumber: Int, subjectList: JSONArray, gradeList: JSONArray, source: String? = null) {
        val attributes = LinkedHashMap<String, Any?>()
        attributes["type"] = type
        attributes["bookName"] = bookName
        attributes["bookId"] = bookId
        attributes["bookCoding"] = bookCoding
        attributes["catalogueNumber"] = catalogueNumber
        attributes["subjectList"] = subjectList
        attributes["gradeList"] = gradeList
        // Only a null source omits the key. An empty string is still put.
        if (source != null) {
            attributes["source"] = source
        }
        RealTraceService.traceEvent(TraceKey.ViewMenu, attributes)
    }

    /**
     * 资源播放错误埋点
     */
    fun tracePlayError(apiRequest: String?, userAgent: String?, apiResponse: String?, resourceType: String?, typee: String?) {
        // All five values may be null, so the map is typed as String to Any?. The keys are sent as
        // they stand.
        RealTraceService.traceEvent(TraceKey.RESOURCE_PLAY_ERROR, mutableMapOf<String, Any?>(
                "api_request" to apiRequest,
                "useragent" to userAgent,
                "api_response" to apiResponse,
                "resouce_type" to resourceType,
                "error_type" to typee
        ))
    }

    /**
     * This overload takes FindHotResDetailsByFolderResponse, and its type defaults to "热门资源合集". It
     * sends only type, bookId, bookName and the grade and section lists, with no version, series
     * or subjects.
     */
    fun packageDownloadTrace(bookInfoResp: FindHotResDetailsByFolderResponse, type: String = "热门资源合集") {
        val attributes = LinkedHashMap<String, Any?>()
        attributes["type"] = type
        attributes["bookId"] = bookInfoResp.bookId
        attributes["bookName"] = bookInfoResp.name
        val gradeArray = JSONArray()
        // The grade and semester entries are put directly as they appear in the response lists. A
        // null list gives an empty array.
        bookInfoResp.gradeList?.forEach {
            gradeArray.put(it)
        }
        attributes["gradeList"] = gradeArray
        val sectionArray = JSONArray()
        bookInfoResp.semesterList?.forEach {
            sectionArray.put(it)
        }
        attributes["sectionList"] = sectionArray
        RealTraceService.traceEvent(TraceKey.RES_PACKAGE_DOWNLOAD, attributes)
    }
}
