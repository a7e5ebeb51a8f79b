/*
 * Each of the eight constants carries a fixed Chinese label as code, independent of the constant's
 * name and ordinal.
 */
package com.evvitec.resource.trace

/**
 * 阅读资源的类型（埋点与请求中的 readResourceType）
 */
enum class ReadResourceType(val code: String) {
    BOOK_RES("图书资源"),
    BOOK_DESC("图书详情"),
    TYPE_HOT_RES("热门资源"),
    Hot_RES_LIST("热门资源列表"),
    RES_LIST("资源列表"),
    RES_IN_RES("资源详情"),
    RES_SPECIAL_RES("专题资源"),
    AUDIO_RES("有声资源"),
}
