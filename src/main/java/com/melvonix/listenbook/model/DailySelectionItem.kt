/*
 * Holds one daily-listening entry: constructor values identify it, and body properties track the
 * loaded book data and selection.
 */
package com.melvonix.listenbook.model

import diyi.book.bean.ListenBookInfo
import diyi.book.bean.ListenBookInfoList

data class DailySelectionItem(
    val bookid: String,
    val cube_json_url: String,
    val name: String,
    val section_id: Int
) {
    /**
     * As a body property, this is left out of equals, hashCode and copy.
     */
    var listenBookInfoList: ListenBookInfoList? = null
    var currentListenBookInfo: ListenBookInfo? = null
    var select = false

    //当前播放选中
    var playIndex: Int? = -1
}
