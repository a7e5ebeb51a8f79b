/*
 * Holds one book's descriptive fields, each a nullable string that defaults to null, plus a
 * collected flag that defaults to false.
 */
package com.evvitec.wrongbook.model

data class BookItem(
    var bookId:String?=null,
    var bookName:String? =null,
    var bookCoverImg:String?=null,
    var subject:String?=null,
    var bookVersion:String?=null,
    var yearVersion:String?=null,
    var series:String?=null,
    var router:String?=null,
    var applicableStage:String?=null,//适用版本

    var collected : Boolean =false//是否收藏了
) {
}
