package com.syvora.online53.serviceimpl.oss

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A temporary (STS) upload credential for one bucket; expiration is in epoch milliseconds.
 * server is stamped on by the app, so a token is only reused for the same kind of upload.
 */
@Parcelize
class OssResponse(
    var accessKeyId: String = "",
    var accessKeySecret: String = "",
    var securityToken: String = "",
    var bucket: String = "",
    var endpoint: String = "",
    var expiration: Long = 0,
    var server: String? = null
) : Parcelable
