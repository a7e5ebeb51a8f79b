/*
 * A suspend contract for persisting download records: save, list, delete and update the state of
 * DbResourceInfo entries.
 */
package com.milavik.wshelper.user.download.arch

import com.evvitec.wshelper.router.service.DbResourceInfo
import com.evvitec.wshelper.router.service.WsDownloadState

interface DbResourceApi {

    /**
     * Every parameter has a default, so callers name only the fields they fill. The Boolean result
     * reports whether the save succeeded.
     */
    suspend fun saveDbInfo(
        resId: String = "",
        resName: String = "",
        resDesc: String = "",
        router: String = "",
        icon: String = "",
        url: String = "",
        savePath: String = "",
        md5: String = "",
        fileName: String = "",
        size: Int = -1,
        groupItem: String? = "",
        extra1: String? = "",
        extra2: String? = "",
        extra3: String? = "",
        isGroup: Boolean = false,
        isSelected: Boolean = false,
    ): Boolean

    /**
     * Nullable result, so callers must handle null as well as an empty list.
     */
    suspend fun getDownLoadDbs(): MutableList<DbResourceInfo>?

    suspend fun deleteDbInfo(info: DbResourceInfo): Int

    /**
     * Writes the given WsDownloadState onto an existing record and reports success as a Boolean.
     */
    suspend fun updateDbInfo(
        info: DbResourceInfo,
        state: WsDownloadState,
    ): Boolean
}
