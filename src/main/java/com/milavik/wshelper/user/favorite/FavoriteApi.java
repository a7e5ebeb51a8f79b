/*
 * Retrofit endpoints for a user's favorites: listing them, checking and toggling whether an item
 * is favorited, choosing and creating favorite groups, moving files between groups, renaming
 * groups, and deleting groups, files or books. Every method takes a Continuation as its last
 * parameter, so Retrofit treats it as a Kotlin suspend function. The Object it returns is either
 * the decoded Resp or the coroutine suspension marker. Every call is a POST, and only
 * chooseFavoriteDir sends no @Body. The paths have no leading slash, so they resolve against the
 * base URL's path.
 */
package com.milavik.wshelper.user.favorite;

import com.evvitec.foundation.http.Resp;
import com.evvitec.helper53.widget.base.OperateResult;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Call these methods from Kotlin coroutines. Most of them wrap their answer in
 * OperateResult<Boolean>, but createFavoriteDir returns OperateResult<String>. The request classes
 * are used without imports, so they must stay in this package unless imports are added.
 */
public interface FavoriteApi {

    // 获取收藏列表
    @POST("resource-bs-api/res/other/myFavorites")
    Object getMyFavorite(@Body @NotNull GetMyFavoriteReq getMyFavoriteReq,
                         @NotNull Continuation<? super Resp<MyFavoriteResp>> continuation);


    // 检查是否已经收藏该文件（或单元）
    @POST("resource-bs-api/res/bs/favoritesDataExist")
    Object checkHasFavorite(@Body @NotNull CheckHasFavoriteReq checkHasFavoriteReq,
                            @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

    // 收藏或取消收藏文件（或单元）
    @POST("resource-bs-api/res/bs/favoritesData")
    Object toAddOrCancelFavorite(@Body @NotNull ToAddOrCancelFavoriteReq checkHasFavoriteReq,
                                 @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

    // ---------- 移动到收藏多选对话框 --------


    // 获取收藏分组
    @POST("resource-bs-api/res/bs/chooseFavorites")
    Object chooseFavoriteDir(@NotNull Continuation<? super Resp<ChooseFavoriteDirResp>> continuation);

    // 添加新收藏分组
    @POST("resource-bs-api/res/bs/addFavorites")
    Object createFavoriteDir(@Body @NotNull CreateFavoriteDirReq createFavoriteDirReq,
                             @NotNull Continuation<? super Resp<OperateResult<String>>> continuation);

    // 移动文件、分组
    @POST("resource-bs-api/res/other/moveFavoritesFile")
    Object moveFavoritesFile(@Body @NotNull MoveFavoritesFileReq moveFavoritesFileReq,
                             @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

    // ----------- 收藏列表管理 ----------

    // 重命名分组
    @POST("resource-bs-api/res/other/updateFavoritesName")
    Object renameFavoriteDirName(@Body @NotNull RenameFavoriteDirNameReq operateFavoritesDirReq,
                                 @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

    // 删除分组
    @POST("resource-bs-api/res/other/deleteFavorites")
    Object deleteFavoriteDir(@Body @NotNull DelFavoriteDirReq operateFavoritesDirReq,
                             @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

    // 删除文件
    @POST("resource-bs-api/res/other/deleteFavoritesFile")
    Object deleteFavoriteResFileInDir(@Body @NotNull DelFavoriteResFileInDirReq operateFavoritesDirReq,
                                      @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);

    // 删除书
    @POST("resource-bs-api/res/other/deleteFavoritesBook")
    Object deleteFavoritesBook(@Body @NotNull DelFavoriteBookReq operateFavoritesDirReq,
                               @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation);
}
