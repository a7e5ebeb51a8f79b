/*
 * Holds one video entry's cover, id and videoOss strings, each nullable.
 */
package com.evvitec.wrongbook.view.bean

data class ExplainVideoItem(
    var cover: String?,
    var id: String?,
    var videoOss: String?
)
