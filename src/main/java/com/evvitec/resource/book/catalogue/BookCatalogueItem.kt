/*
 * A node in a book's chapter tree, nesting children of its own type and counting resource types
 * per folder.
 */
package com.evvitec.resource.book.catalogue

import com.evvitec.foundation.base.BaseResponse

/**
 * Level 1 marks a top node; isExtended, allSelected and isInBatchDown are mutable view flags, and
 * moreRouter can be reassigned.
 */
data class BookCatalogueItem(
    val bookId: String,//课本id
    val name: String,//节点名称
    val id: String,//节点id
    val childNodes: List<BookCatalogueItem>?,//子节点
    val folderResTypes: List<ResFirstItem>?,//文件夹下的资源类型数量
    var isExtended: Boolean = false,
    var moreRouter: String?,//跳转路由
    val level: Int,//章节等级,最顶节点1,次节点2
    val isNeedSetGray: Boolean,//是否需要将该视图置灰,强制字段
    val parentId: String,
    val isEnableDownload: Boolean
) : BaseResponse() {
    /**
     * 是否最顶级节点
     */
    val isTopLevel: Boolean
        get() = level == 1

    /**
     * 目录全选
     */
    var allSelected: Boolean = false


    /**
     * 是否在批量下载中
     */
    var isInBatchDown: Boolean = false
}
