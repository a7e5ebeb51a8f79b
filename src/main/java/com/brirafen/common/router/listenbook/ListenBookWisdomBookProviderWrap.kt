package com.brirafen.common.router.listenbook

import com.jalrorix.commonlib.activity.AbsFoundationActivity
import diyi.book.listenBook.helper.ListenBookDataHelper

/**
 * The listen-book screens' way to the book side: a book's listen sections are loaded by the
 * book's own helper, and handed on as (open result, book, section list).
 */
object ListenBookWisdomBookProviderWrap {
    fun bookIdSectionList(activity: AbsFoundationActivity, bookId: String, callback: (Any?, Any?, Any?) -> Unit) {
        ListenBookDataHelper().bookIdSectionList(activity, bookId) { result, book, list -> callback(result, book, list) }
    }
}
