/*
 * Serializable, so it can travel in a Bundle; every field may be null, fileUrl included.
 */
package com.evvitec.resource.model

import java.io.Serializable

/**
 * 同组资源（播放列表、图片列表）中的一个文件，FileDetailsRespVo.eqResList 的条目
 */
class FileSimpleInfoRespVo : Serializable {
    var fileId: String? = null
    var fileName: String? = null
    var fileUrl: String? = null
    var fileCover: String? = null
}
