/*
 * Request with an optional folder id; source defaults to 0.
 */
package com.milavik.wshelper.user.entity

data class CheckResultReq(val folderId: Long?, val source : Int = 0)
