/*
 * Forwards each favorites operation to a FavoriteApi service that RetrofitManager supplies. These
 * operations are checking, adding or cancelling a favorite, listing favorites, and creating,
 * renaming, deleting or moving within favorite directories. The service is obtained once per
 * repository instance, on first use, through a Kotlin lazy delegate. Every public method then
 * passes its arguments and coroutine continuation through unchanged. Each follows Kotlin's suspend
 * convention: the returned Object is either the result or a suspension marker, and the Resp is
 * delivered through the continuation. No other state is kept, so the methods may be called in any
 * order.
 */
package com.milavik.wshelper.user.favorite;

import com.evvitec.foundation.http.Resp;
import com.evvitec.foundation.http.RetrofitManager;
import com.evvitec.helper53.widget.base.OperateResult;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FavoriteRepo {
    /**
     * Holds the FavoriteApi until it is first needed. Kotlin's lazy runs createApi on the first
     * getValue call and caches the result, and its default mode synchronizes that first creation
     * across threads.
     */
    @NotNull
    private final Lazy api$delegate = LazyKt.lazy(() -> createApi());

    private static final FavoriteApi createApi() {
        return RetrofitManager.INSTANCE.obtainService(FavoriteApi.class);
    }

    /**
     * Every public method goes through here, so the first call of any of them triggers service
     * creation; later calls reuse the cached instance.
     */
    private final FavoriteApi getApi() {
        return (FavoriteApi)this.api$delegate.getValue();
    }

    public final Object checkHasFavorite(@NotNull CheckHasFavoriteReq param, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation) {
        return this.getApi().checkHasFavorite(param, continuation);
    }

    public final Object chooseFavoriteDir(@NotNull Continuation<? super Resp<ChooseFavoriteDirResp>> continuation) {
        return this.getApi().chooseFavoriteDir(continuation);
    }

    public final Object createFavoriteDir(@NotNull CreateFavoriteDirReq param, @NotNull Continuation<? super Resp<OperateResult<String>>> continuation) {
        return this.getApi().createFavoriteDir(param, continuation);
    }

    public final Object deleteFavoriteDir(@NotNull DelFavoriteDirReq param, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation) {
        return this.getApi().deleteFavoriteDir(param, continuation);
    }

    public final Object deleteFavoriteResFileInDir(@NotNull DelFavoriteResFileInDirReq param, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation) {
        return this.getApi().deleteFavoriteResFileInDir(param, continuation);
    }

    public final Object deleteFavoritesBook(@NotNull DelFavoriteBookReq param, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation) {
        return this.getApi().deleteFavoritesBook(param, continuation);
    }

    public final Object getMyFavorite(@NotNull GetMyFavoriteReq param, @NotNull Continuation<? super Resp<MyFavoriteResp>> continuation) {
        return this.getApi().getMyFavorite(param, continuation);
    }

    public final Object moveFavoritesFile(@NotNull MoveFavoritesFileReq param, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation) {
        return this.getApi().moveFavoritesFile(param, continuation);
    }

    public final Object renameFavoriteDirName(@NotNull RenameFavoriteDirNameReq param, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation) {
        return this.getApi().renameFavoriteDirName(param, continuation);
    }

    public final Object toAddOrCancelFavorite(@NotNull ToAddOrCancelFavoriteReq param, @NotNull Continuation<? super Resp<OperateResult<Boolean>>> continuation) {
        return this.getApi().toAddOrCancelFavorite(param, continuation);
    }
}
