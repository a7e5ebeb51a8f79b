/*
 * Looks up the logged-in user's saved download row whose download URL equals the target and passes
 * it back through the ref, or null.
 */
package com.milavik.wshelper.user.download.arch

import com.evvitec.wshelper.router.service.DbResourceInfo
import kotlin.jvm.internal.Ref
import org.litepal.LitePal

/**
 * 查询用户下载库
 */
fun DbResourceInfoVm.findDbInfoByUrl(targetUrl: String, result: Ref.ObjectRef<DbResourceInfo?>) {
    var userId = repo.userService.loginUser.userId ?: ""
    val list = LitePal.where("downloadUrl = ? and userId = ?", targetUrl, userId).find(DbResourceInfo::class.java)
    // A null or empty result clears the ref rather than leaving an earlier value in it.
    if (list.isNullOrEmpty()) {
        result.element = null
    } else {
        list[0].transformResState()
        result.element = list[0]
    }
}
