/*
 * Runs the download-record database operations through DbResourceRepo on Dispatchers.IO and
 * publishes their results through LiveData fields for the UI to observe. Each public method starts
 * a coroutine in viewModelScope and awaits the repository call. The result is then assigned on the
 * scope's own dispatcher. A failure of any kind is caught and printed, and the matching LiveData
 * is left unchanged. getDownLoadDbs also reshapes the stored records into a display list that
 * merges records sharing a groupId.
 */
package com.milavik.wshelper.user.download.arch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.util.SingleLiveEvent
import com.evvitec.wshelper.router.service.DbResourceInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DbResourceInfoVm : BaseViewModel() {
    /**
     * Created on first use, and one instance serves every call on this view model.
     */
    internal val repo: DbResourceRepo by lazy {
        DbResourceRepo()
    }

    val findAllResult = MutableLiveData<List<DbResourceInfo>>()
    /**
     * Delivers the Boolean returned by repo.saveDbInfo only after the save has finished.
     */
    val saveResult = SingleLiveEvent<Boolean>()
    val deleteResult = MutableLiveData<DbResourceInfo>()
    val findDbInfoByUrlResult = MutableLiveData<DbResourceInfo>()
    val findDbInfoByFileIdResult = MutableLiveData<DbResourceInfo>()

    fun saveDbInfo(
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
        folderId: String?,
        originFolderId: String?,
        practiceId: String?,
        gradeId: String?,
        isPlvRes: Boolean = false,
        isPackage: Boolean = false,
    ) {
        viewModelScope.launch {
            try {
                // The repository work runs off the calling dispatcher, and the coroutine suspends
                // until it returns.
                val result = withContext(Dispatchers.IO) {
                    repo.saveDbInfo(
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
                        isPackage,
                    )
                }
                saveResult.value = result
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun deleteDbInfo(info: DbResourceInfo) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    repo.deleteDbInfo(info)
                }
                // Publishes the argument passed in, not a value read back from the repository, and
                // only if deletion did not throw.
                deleteResult.value = info
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun findDbInfoByUrl(targetUrl: String) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    repo.findDbInfoByUrl(targetUrl)
                }
                // May publish whatever the repository returns for a URL with no matching record,
                // because no check happens here.
                findDbInfoByUrlResult.value = result
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun findDbInfoByFileId(fileId: String) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    repo.findDbInfoByFileId(fileId)
                }
                findDbInfoByFileIdResult.value = result
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    fun getDownLoadDbs() {
        viewModelScope.launch {
            try {
                val findResult = withContext(Dispatchers.IO) {
                    repo.findAllDbInfo()
                }
                // Mutates the loaded records in place before they are grouped, so both the single
                // entries and the group children carry the transformed fields.
                findResult.forEach {
                    it.transformResState()
                    it.transformResType()
                }
                val transformList = mutableListOf<DbResourceInfo>()
                // groupBy keeps the order in which each groupId first appears, so the display list
                // follows the repository's order of first occurrences.
                val groupMap = findResult.groupBy {
                    it.groupId
                }
                // Single items are shown as-is; groups are merged into one entry holding their items
                groupMap.forEach { (_, group) ->
                    if (group.size == 1) {
                        // A lone record in its group is shown directly, keeping its own cover and
                        // name.
                        group[0].fillRouter()
                        transformList.add(group[0])
                    } else {
                        // For example, three records with groupId "g" become one new entry whose
                        // cover and name come from the first record's group fields and whose
                        // description is "3" followed by the suffix. The original three records
                        // are held in groupItem.
                        val mapInfo = DbResourceInfo()
                        mapInfo.resCover = group[0].groupCover
                        mapInfo.resName = group[0].groupName
                        mapInfo.resDesc = "${group.size}个文件"
                        mapInfo.groupItem = group.toMutableList()
                        mapInfo.groupItem?.forEach {
                            it.fillRouter()
                        }
                        mapInfo.fillRouter()
                        transformList.add(mapInfo)
                    }
                }
                // The whole list replaces the previous value at once, and an exception thrown
                // earlier leaves the old list in place.
                findAllResult.value = transformList
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }
}
