/*
 * Holds the details of one file: its identity and media links, its book, grade and subject
 * context, user flags, and nested lists of related resources, tasks, tools and comments. It has no
 * logic of its own; every field is a mutable property that is filled in after construction.
 */
package com.evvitec.resource.model

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.resource.book.bookdesc.BookDetailInfo
import com.evvitec.resource.book.bookdesc.HotCommentPage
import com.evvitec.resource.view.matchres.MatchResInfo
import com.evvitec.resource.view.matchtool.MatchToolInfo
import com.evvitec.wshelper.router.entity.ExchangeInfo
import com.evvitec.wshelper.router.task.ToFinishTaskInfo
import java.io.Serializable

/**
 * Because the class is Serializable, Java serialization of an instance also writes every non-null
 * nested object, such as bookInfoRespVO or the list elements, so those classes must be
 * serializable too.
 */
class FileDetailsRespVo : BaseResponse(), Serializable {
    var resourceId: String? = null
    var resourceName: String? = null

    var fileId: String? = null
    var fileCover: String? = null
    var fileName: String? = null
    var fileBelongType: Int? = null
    var fileSource: Int? = null
    var fileKey: String? = null
    var fileUrl: String? = null
    var lrcUrl: String? = null
    var fileType: String? = null
    /**
     * The read count is kept as text, while the comment count below is a non-null Int starting at
     * 0, so comparing the two needs a conversion first.
     */
    var fileReadNum: String? = null
    var fileCommentNum: Int = 0
    val fileDownloadUrlTxt: String = ""

    var resourceCover: String? = null
    /**
     * Nullable Boolean flags like this one have three states, so each check must decide how null
     * is treated.
     */
    var isShowDownload: Boolean? = null

    var bookId: String? = null
    var bookName: String? = null
    var bookCover: String? = null

    var catalogueName: String? = null

    var sysProductId: String? = null
    var sysProductName: String? = null

    var resourceGrade: String? = null
    var resourceGradeId: String? = null
    var resourceSubject: String? = null
    var resourceSubjectId: String? = null

    var isCollection: Boolean? = null

    var shareRouter: String? = null

    var resListRouter: String? = null

    var fileDuration: Int? = null

    var serviceStatement: String? = null

    var lrcContent: String? = null

    var isPrint: Boolean? = null

    var isDownload: Boolean? = null

    /**
     * Stays at -1 until a type is assigned.
     */
    var objType: Int = -1

    //常用英语右上角标签
    var topicTypeName: String? = null

    var bookInfoRespVO: BookDetailInfo? = null

    //c端试题查询标志 0路由跳转，1 不显示
    var hideCommend = false

    var resList: MutableList<MatchResInfo>? = null

    //任务对象，主要用于提交关联作业
    var taskList: MutableList<ToFinishTaskInfo>? = null

    var eqResList: MutableList<FileSimpleInfoRespVo>? = null

    var hotRes: FindHotResListAllResponse? = null

    var hotResInfo: HotResInfoRespVo? = null

    var commentPage: HotCommentPage? = null

    var matchingTools: MutableList<MatchToolInfo>? = null

    //外部传入 是否展示举报
    var isShowReport: Boolean = true

    var exchangeInfo: ExchangeInfo? = null

    var productName: String? = null

    var productId: String? = null

    var popDialogDownloadInfo: PopDialogDownloadInfo? = null

    var reportRouter: String = ""
}
