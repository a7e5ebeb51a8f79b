/*
 * Keeps each signed-in user's download records as LitePal `DbResourceInfo` rows. A row is matched
 * by user id plus either `resId` or `downloadUrl`. Most reads and writes take the user id from the
 * lazily routed `UserService` and use the empty string when it is null. `saveDbInfo` inserts rows.
 * The find methods return the first match. The two `updateDbInfoBy…` methods patch only their
 * non-null arguments onto the first match inside a `GlobalScope` coroutine, so they return before
 * the write is done.
 */
package com.milavik.wshelper.user.download.arch

import com.elvishew.xlog.XLog
import com.evvitec.wshelper.router.service.DbResourceInfo
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.service.WsDownloadState
import router.ServiceRouter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.litepal.LitePal

class DbResourceRepo : DbResourceApi{

    /**
     * Resolved through `ServiceRouter` on first access only; if the router gives back no
     * `UserService`, the cast fails at that first use rather than at construction.
     */
    val userService: UserService by lazy {
        ServiceRouter.getService(UserService::class.java, "/wsUserService") as UserService
    }

    override suspend fun deleteDbInfo(info: DbResourceInfo): Int {
        // Matches on the passed record's own `userId`, not the signed-in user's, so a record taken
        // from another user's list is still found.
        val first = LitePal.where(
            "userId = ?" +
                    " and resId = ?",
            "${info.userId}",
            "${info.resId}"
        )
            .findFirst(DbResourceInfo::class.java)
        first?.delete()

        // Returns 1 in every case, including when no row matched and nothing was deleted.
        return 1
    }

    override suspend fun getDownLoadDbs(): MutableList<DbResourceInfo> {
        val loginUser = userService.loginUser

        // A null user id is queried as "", the same value `saveDbInfo` stores for it, so such rows
        // are still found.
        return LitePal.where("userId = ?", loginUser.userId ?: "")
            .find(DbResourceInfo::class.java)
    }
    override suspend fun saveDbInfo(
        resCover: String,
        resName: String,
        resId: String,
        resType: String,
        resDesc: String,
        groupId: String,
        groupName: String,
        groupCover: String,
        downloadUrl: String,
        downloadState: Int,
        folderId: String?,
        originFolderId: String?,
        practiceId: String?,
        gradeId: String?,
        plvRes: Boolean,
        isPackage: Boolean
    ) : Boolean {
        // Nothing here looks for an existing row with the same `resId` before saving, and the find
        // methods return only the first match.
        val resInfo = DbResourceInfo()
        val loginUser = userService.loginUser

        resInfo.apply {
            userId = loginUser.userId ?: ""

            this.resCover = resCover
            this.resName = resName
            this.resId = resId
            this.resType = resType
            this.resDesc = resDesc
            this.groupId = groupId
            this.groupName = groupName
            this.groupCover = groupCover
            this.downloadUrl = downloadUrl
            this.downloadState = downloadState
            // Null ids are stored as "" so that later equality queries on these columns can match
            // them.
            this.folderId = folderId ?: ""
            this.originFolderId = originFolderId ?: ""
            this.practiceId = practiceId ?: ""
            this.gradeId = gradeId ?: ""
            this.isPlvRes = plvRes
            this.isPackage = isPackage
        }

        // `save()` reports whether LitePal wrote the row.
        return resInfo.save()
    }

    /** The signed-in user's download of [targetUrl], its state converted, or null. */
    fun findDbInfoByUrl(targetUrl: String): DbResourceInfo? =
        LitePal.where("downloadUrl = ? and userId = ?", targetUrl, userService.loginUser.userId ?: "")
            .find(DbResourceInfo::class.java).firstOrNull()?.apply { transformResState() }

    /** The signed-in user's download of resource [fileId], its state converted, or null. */
    fun findDbInfoByFileId(fileId: String): DbResourceInfo? =
        LitePal.where("resId = ? and userId = ?", fileId, userService.loginUser.userId ?: "")
            .find(DbResourceInfo::class.java).firstOrNull()?.apply { transformResState() }

    /**
     * Same result as `getDownLoadDbs`: every row of the signed-in user.
     */
    suspend fun findAllDbInfo(): List<DbResourceInfo> = getDownLoadDbs()

    override suspend fun updateDbInfo(
        info: DbResourceInfo,
        state: WsDownloadState
    ): Boolean {
        // Mutates the caller's object before saving, so the caller sees the new state even if
        // `save()` returns false.
        info.downloadState = state.stateValue
        return info.save()
    }

    // 开启新的GlobalScope线程 来更新
    fun updateDbInfoByDownloadUrl(downloadUrl: String,
                                  resDesc: String? = null,
                                  state: WsDownloadState? = null,
                                  downloadFilePath: String? = null,
                                  currentProgress: Int? = null
    ) {
        // Fire-and-forget: the caller gets no result or error back. The user id is read when the
        // coroutine runs, not when the method is called. Two calls for the same URL may save in
        // either order.
        GlobalScope.launch {
            val loginUser = userService.loginUser
            val loginUserId = loginUser.userId ?: ""

            val downloadInfos = LitePal.where(" downloadUrl = ?"
                    + " and " + "userId = ?",
                downloadUrl,
                loginUserId
            ).find(DbResourceInfo::class.java)

            // With no matching row, all arguments are dropped silently. With several matches, only
            // the first is changed.
            if (!downloadInfos.isNullOrEmpty()) {
                val downloadInfo = downloadInfos[0]
                // Each non-null argument overwrites one field. For example, passing only
                // `currentProgress = 40` sets progress to 40 and keeps the stored state and path.
                // The log labels `resDesc` as the file size.
                resDesc?.also {
                    downloadInfo.resDesc = it
                    XLog.tag("RealDownloadService").d("更新后的 文件大小为: $it,用户id=$loginUserId")
                }
                state?.also {

                    downloadInfo.downloadState = it.stateValue
                    XLog.tag("RealDownloadService").d("更新后的状态为: ${it.javaClass.simpleName},用户id=$loginUserId")
                }
                downloadFilePath?.also {
                    downloadInfo.downloadFilePath = it
                    XLog.tag("RealDownloadService").d("下载地址为: $it, 用户id=$loginUserId")
                }
                currentProgress?.also {
                    downloadInfo.progress = it
                    XLog.tag("RealDownloadService").d("暂停时进度为: $it,用户id=$loginUserId")
                }
                // 保存
                downloadInfo.save()
            }
        }


    }

    // 开启新的GlobalScope线程 来更新
    fun updateDbInfoByResId(resId: String,
                                  resDesc: String? = null,
                                  state: WsDownloadState? = null,
                                  downloadFilePath: String? = null,
                                  currentProgress: Int? = null
    ) {
        // Same steps as `updateDbInfoByDownloadUrl`, but the row is selected by `resId` and the
        // signed-in user id.
        GlobalScope.launch {
            val loginUser = userService.loginUser
            val loginUserId = loginUser.userId ?: ""

            val downloadInfos = LitePal.where("resId = ?"
                    + " and " + "userId = ?",
                resId,
                loginUserId
            ).find(DbResourceInfo::class.java)

            // A missing row leaves the database unchanged. Only the first of several matches is
            // saved.
            if (!downloadInfos.isNullOrEmpty()) {
                val downloadInfo = downloadInfos[0]
                resDesc?.also {
                    downloadInfo.resDesc = it
                    XLog.tag("RealDownloadService").d("更新后的 文件大小为: $it,用户id=$loginUserId")
                }
                state?.also {

                    downloadInfo.downloadState = it.stateValue
                    XLog.tag("RealDownloadService").d("更新后的状态为: ${it.javaClass.simpleName},用户id=$loginUserId")
                }
                downloadFilePath?.also {
                    downloadInfo.downloadFilePath = it
                    XLog.tag("RealDownloadService").d("下载地址为: $it, 用户id=$loginUserId")
                }
                currentProgress?.also {
                    downloadInfo.progress = it
                    XLog.tag("RealDownloadService").d("暂停时进度为: $it,用户id=$loginUserId")
                }
                // 保存
                downloadInfo.save()
            }
        }


    }
}
