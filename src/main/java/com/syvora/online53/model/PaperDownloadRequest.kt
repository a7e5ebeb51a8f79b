/*
 * Request naming a resource by id, with a resource type defaulting to 0.
 */
package com.syvora.online53.model

data class PaperDownloadRequest(
    val fileSourceId: String, //资源id
    val sourceType: Int = 0, //资源类型
)
