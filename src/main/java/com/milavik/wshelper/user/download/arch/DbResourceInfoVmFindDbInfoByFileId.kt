/*
 * Looks up the logged-in user's saved download row for a resource id and passes it back through
 * the given ref, or null when none matches.
 */
package com.milavik.wshelper.user.download.arch

import com.evvitec.wshelper.router.service.DbResourceInfo
import kotlin.jvm.internal.Ref
import org.litepal.LitePal

/**
 * 查询用户下载库
 */
fun DbResourceInfoVm.findDbInfoByFileId(fileId: String, result: Ref.ObjectRef<DbResourceInfo?>) {
    var userId = repo.userService.loginUser.userId ?: ""
    val list = LitePal.where("resId = ? and userId = ?", fileId, userId).find(DbResourceInfo::class.java)
    if (list.isNullOrEmpty()) {
        result.element = null
    } else {
        // Only the first matching row is converted and returned.
        list[0].transformResState()
        result.element = list[0]
    }
}
