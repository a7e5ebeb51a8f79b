/*
 * Holds one recommended item as a mutable data class that extends BaseResponse. It pairs raw
 * counts and marks with string fields, and carries pricing, media paths and a router string.
 */
package com.evvitec.resource.book.bookdesc

import com.evvitec.foundation.base.BaseResponse

/**
 * specialTypeId is the only non-null String field; downloadNum, exchangeMark, favorableMode and id
 * are non-null numbers.
 */
data class ItemRecommendTopic(
    var census: String?,
    var censusStr: String?,
    var desc: String?,
    var downloadNum: Int,
    var downloadNumStr: String?,
    var exchangeMark: Int,
    var exchangeMethod: String?,
    var exchangePrice: String?,
    var favorableMode: Int,
    var grade: String?,
    var gradeId: String?,
    var id: Long,
    var imgPath: String?,
    var isHot: Boolean,
    var isTopic: Boolean,
    var linePrice: String?,
    var name: String?,
    var router: String?,
    var specialTypeId: String,
    var specialTypeName: String?,
    var videoPath: String?
): BaseResponse()
