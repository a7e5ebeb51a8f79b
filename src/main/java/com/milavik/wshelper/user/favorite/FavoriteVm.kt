/*
 * Forwards favorites operations to a lazily created repository and publishes each outcome through
 * a LiveData field that the UI observes. Each request method passes two blocks to the base class's
 * launch: one calls the repository, and the other reads the response's data into a field. The
 * directory changes (delete, remove files, move, rename) post only when the response's result flag
 * is true. They post the caller's own arguments rather than server data, so the observer can patch
 * its list locally.
 */
package com.milavik.wshelper.user.favorite

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.evvitec.helper53.widget.base.OperateResult

class FavoriteVm : BaseViewModel() {

    /**
     * Created on first use, so a ViewModel that never issues a request never builds the
     * repository.
     */
    private val repo by lazy { FavoriteRepo() }

    /**
     * First is the manage flag and second is the directory; only toManagerResFileInDir sets it,
     * with no network call.
     */
    val actionManagerFavoriteDir = MutableLiveData<Pair<Boolean, FavoriteResDir>>()

    val chooseFavoriteDirResult = MutableLiveData<ChooseFavoriteDirResp>()
    val createFavoriteDirResult = MutableLiveData<OperateResult<String>>()
    val toAddOrCancelFavoriteResult = MutableLiveData<OperateResult<Boolean>>()
    val hasFavoritesResult = MutableLiveData<OperateResult<Boolean>>()

    val myFavoriteBooksResp = MutableLiveData<MyFavoriteResp>()
    val myFavoriteResResp = MutableLiveData<MyFavoriteResp>()

    val deleteFavoritesBookResult = MutableLiveData<OperateResult<Boolean>>()

    /**
     * Carries the list position of the deleted directory, not its id.
     */
    val deleteFavoriteDirResult = MutableLiveData<Int>()
    val deleteFavoriteResFileInDirResult =
        MutableLiveData<Pair<FavoriteResDir, List<FavoriteResFileItem>>>()
    /**
     * Pairs the list position with the new name.
     */
    val renameFavoriteDirNameResult = MutableLiveData<Pair<Int, String>>()

    /**
     * Holds the source directory, then the destination paired with the moved files.
     */
    val moveFavoriteResFilesResult =
        MutableLiveData<Pair<FavoriteResDir, Pair<FavoriteResDir, List<FavoriteResFileItem>>>>()

    fun checkHasFavorite(req: CheckHasFavoriteReq) {
        // This is the only request here that passes showLoading = false; every other one passes
        // true.
        launch(
            {
                repo.checkHasFavorite(
                    req
                )
            },
            {
                hasFavoritesResult.value = it.data
            },
            showLoading = false
        )
    }

    fun chooseFavoriteDir() {
        launch({ repo.chooseFavoriteDir() }, {
            chooseFavoriteDirResult.value = it.data
        }, showLoading = true)
    }

    fun createFavoriteDir(req: CreateFavoriteDirReq) {
        launch({ repo.createFavoriteDir(req) }, {
            createFavoriteDirResult.value = it.data
        }, showLoading = true)
    }

    fun deleteFavoriteDir(dir: FavoriteResDir, position: Int) {
        // The request takes a list of id strings; this one always holds a single id, the
        // directory's favoritesId as text.
        launch({ repo.deleteFavoriteDir(DelFavoriteDirReq(mutableListOf(dir.favoritesId.toString()))) },
            { result ->
                if (result.data?.result == true) {
                    // A null data or a false result posts nothing, so observers receive no event
                    // for a failed delete.
                    deleteFavoriteDirResult.value = position
                }
            },
            showLoading = true
        )
    }

    fun deleteFavoriteResFileInDir(dir: FavoriteResDir, targetFiles: List<FavoriteResFileItem>) {
        launch({
            // Ids come from each item's resId; an empty targetFiles sends an empty fileIdList.
            repo.deleteFavoriteResFileInDir(
                DelFavoriteResFileInDirReq(
                    id = dir.favoritesId,
                    fileIdList = targetFiles.map { it.resId })
            )
        },
            {
                if (it.data?.result == true) {
                    deleteFavoriteResFileInDirResult.value = Pair(dir, targetFiles)
                }
            },
            showLoading = true
        )
    }

    fun deleteFavoritesBook(req: DelFavoriteBookReq) {
        launch({ repo.deleteFavoritesBook(req) },
            {
                deleteFavoritesBookResult.value = it.data
            },
            showLoading = true
        )
    }

    fun getMyFavoriteBook(req: GetMyFavoriteReq) {
        // Uses the same repository call as getMyFavoriteRes; only the receiving LiveData differs,
        // so req alone decides what is fetched.
        launch({ repo.getMyFavorite(req) },
            {
                myFavoriteBooksResp.value = it.data
            },
            showLoading = true
        )
    }

    fun getMyFavoriteRes(req: GetMyFavoriteReq) {
        launch({ repo.getMyFavorite(req) },
            {
                myFavoriteResResp.value = it.data
            },
            showLoading = true
        )
    }

    fun moveFavoritesFile(
        oldDir: FavoriteResDir,
        toMoveFiles: List<FavoriteResFileItem>,
        newDir: FavoriteResDir
    ) {
        launch({
            // afterId is the destination directory and beforeId is the source.
            repo.moveFavoritesFile(
                MoveFavoritesFileReq(
                    afterId = newDir.favoritesId,
                    beforeId = oldDir.favoritesId,
                    fileIdList = toMoveFiles.map { it.resId }
                )
            )
        },
            {
                if (it.data?.result == true) {
                    moveFavoriteResFilesResult.value = Pair(oldDir, Pair(newDir, toMoveFiles))
                }
            },
            showLoading = true
        )
    }

    fun renameFavoriteDirName(dir: FavoriteResDir, position: Int, newName: String) {
        launch(
            { repo.renameFavoriteDirName(RenameFavoriteDirNameReq(dir.favoritesId, newName)) },
            {
                if (it.data?.result == true) {
                    renameFavoriteDirNameResult.value = Pair(position, newName)
                }
            },
            showLoading = true
        )
    }

    fun toAddOrCancelFavorite(req: ToAddOrCancelFavoriteReq) {
        launch({ repo.toAddOrCancelFavorite(req) },
            {
                toAddOrCancelFavoriteResult.value = it.data
            },
            showLoading = true
        )
    }

    /**
     * With manage left at its default, a call with only dir posts (false, dir).
     */
    fun toManagerResFileInDir(dir: FavoriteResDir, manage: Boolean = false) {
        actionManagerFavoriteDir.value = Pair(manage, dir)
    }
}
