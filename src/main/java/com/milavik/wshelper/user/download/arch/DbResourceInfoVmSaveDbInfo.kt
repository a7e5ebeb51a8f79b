/*
 * Passes one resource's details, group, folders, download URL and state to the repository's save
 * and reports its boolean outcome through the ref.
 */
package com.milavik.wshelper.user.download.arch

import kotlin.jvm.internal.Ref

/**
 * 存入下载库
 */
suspend fun DbResourceInfoVm.saveDbInfo(
    result: Ref.BooleanRef,
    resCover: String,
    resName: String,
    resId: String,
    resType: String,
    resDesc: String,
    groupId: String,
    groupName: String,
    groupCover: String,
    downLoadUrl: String,
    downloadState: Int,
    folderId: String,
    originFolderId: String,
    practiceId: String,
    gradeId: String,
    isPlvRes: Boolean,
    isPackage: Boolean
) {
    // Arguments go by position in declaration order, so reordering either parameter list would
    // silently swap same-typed strings.
    result.element = repo.saveDbInfo(
        resCover,
        resName,
        resId,
        resType,
        resDesc,
        groupId,
        groupName,
        groupCover,
        downLoadUrl,
        downloadState,
        folderId,
        originFolderId,
        practiceId,
        gradeId,
        isPlvRes,
        isPackage
    )
}
