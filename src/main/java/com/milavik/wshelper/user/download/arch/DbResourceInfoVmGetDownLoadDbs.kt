/*
 * Suspends while the repository loads every downloaded resource, then puts that list in the
 * caller's ref.
 */
package com.milavik.wshelper.user.download.arch

import com.evvitec.wshelper.router.service.DbResourceInfo
import kotlin.jvm.internal.Ref

/**
 * 获取所有下载的资源
 */
suspend fun DbResourceInfoVm.getDownLoadDbs(result: Ref.ObjectRef<List<DbResourceInfo>?>) {
    result.element = repo.getDownLoadDbs()
}
