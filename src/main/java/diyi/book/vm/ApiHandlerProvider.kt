package diyi.book.vm

import com.brirafen.common.api.ApiHandler

import diyi.book.api.BookApi

/**
 * 提供 WisdomComponentVm 使用的图书接口实例
 */
internal val ApiHandlerProvider: () -> BookApi = {
    ApiHandler.getBaseApi(BookApi::class.java)
}
