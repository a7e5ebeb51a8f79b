/*
 * Sends requests to add, cancel or check a favorite through the FavoriteVm scoped to the activity
 * on top of the activity stack. Type 0 always goes straight to the view model. Type 1 opens
 * ToAddFavoriteDialog to add, or sends a cancel request that carries extraId. Results come back
 * through LiveData observers on the top BaseActivity, which pass them to onSuccess, so each
 * observer is attached before its request is sent. If the top activity is not a BaseActivity, the
 * request is still sent but onSuccess is never called.
 */
package com.milavik.wshelper.user.favorite

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.syvora.util.ActivityStackUtils
import com.elvishew.xlog.XLog
import com.sankuai.waimai.router.annotation.RouterService
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.observe
import com.evvitec.wshelper.router.service.FavoriteService

/**
 * The class has no fields, so one shared instance is enough; all request state lives in the
 * FavoriteVm of the current top activity.
 */
@RouterService(
    interfaces = [FavoriteService::class],
    key = ["/wsFavoriteService"],
    singleton = true
)
class RealFavoriteService : FavoriteService {

    override fun addOrCancelFavoriteData(
        actionFavorite: Boolean,
        type: Int,
        dataId: String,
        extraId: String?,
        onSuccess: (Pair<Boolean, Boolean>) -> Unit
    ) {
        // Any type other than 0 or 1 is only logged, and onSuccess is never called.
        when (type) {
            0 -> addOrCancelFavoriteBook(actionFavorite, type, dataId, onSuccess)
            1 -> {
                if (actionFavorite) {
                    //加入到资源书籍
                    addFavoriteResource(type, dataId, extraId, onSuccess)
                } else {
                    cancelFavoriteResource(type, dataId, extraId, onSuccess)
                }
            }
            else -> XLog.e("错误的 收藏类型")
        }
    }

    private fun addFavoriteResource(
        type: Int,
        dataId: String,
        extraId: String?,
        onSuccess: (Pair<Boolean, Boolean>) -> Unit
    ) {
        val activity: Activity = ActivityStackUtils.getTopActivity()
        if (activity is AppCompatActivity) {
            // The dialog receives onSuccess and handles the add itself; if the top activity is not
            // an AppCompatActivity, nothing is shown and no callback follows.
            ToAddFavoriteDialog.newInstance(type, dataId, extraId)
                .onSuccessCall(onSuccess).show(
                    activity.supportFragmentManager,
                    "ToAddFavoriteDialog"
                )
        }
    }

    private fun addOrCancelFavoriteBook(
        actionFavorite: Boolean,
        type: Int,
        dataId: String,
        onSuccess: (Pair<Boolean, Boolean>) -> Unit,
    ) {
        val vm = ViewModelProvider(ActivityStackUtils.getTopActivity() as AppCompatActivity)
            .get(FavoriteVm::class.java)
        subscribeLivedata(vm, actionFavorite, onSuccess)
        // The request is the same for add and cancel; actionFavorite reaches only the first value
        // of the callback pair.
        vm.toAddOrCancelFavorite(ToAddOrCancelFavoriteReq(dataId, type, null, null))
    }

    private fun cancelFavoriteResource(
        type: Int,
        dataId: String,
        extraId: String?,
        onSuccess: (Pair<Boolean, Boolean>) -> Unit
    ) {
        val vm = ViewModelProvider(ActivityStackUtils.getTopActivity() as AppCompatActivity)
            .get(FavoriteVm::class.java)
        subscribeLivedata(vm, false, onSuccess)
        // This differs from the type 0 request only in passing extraId.
        vm.toAddOrCancelFavorite(ToAddOrCancelFavoriteReq(dataId, type, extraId, null))
    }

    private fun subscribeLivedata(
        vm: FavoriteVm,
        actionFavorite: Boolean,
        onSuccess: (Pair<Boolean, Boolean>) -> Unit
    ) {
        val activity: Activity = ActivityStackUtils.getTopActivity()
        (activity as? BaseActivity<*, *>)?.let { regActivity ->
            regActivity.subscribeLoading(vm)
            // The observer is removed after its first delivery, so each request calls onSuccess at
            // most once. It is registered before the request is sent. The value already stored when
            // it is attached is skipped.
            val stored = vm.toAddOrCancelFavoriteResult.value
            observe(regActivity, vm.toAddOrCancelFavoriteResult) {
                // LiveData hands a new observer its current value at once, so that replay of an
                // earlier result is ignored by identity.
                if (it === stored) return@observe
                //成功回调
                onSuccess(Pair(actionFavorite, it.result))
                // This removes every observer this activity holds on the result, not only this
                // one.
                vm.toAddOrCancelFavoriteResult.removeObservers(regActivity)
            }
        }
    }

    override fun checkHasFavorite(
        type: Int,
        dataId: String,
        onSuccess: (Boolean) -> Unit
    ) {
        val vm = ViewModelProvider(ActivityStackUtils.getTopActivity() as AppCompatActivity)
            .get(FavoriteVm::class.java)

        val topActivity: Activity = ActivityStackUtils.getTopActivity()
        (topActivity as? BaseActivity<*, *>)?.let {
            // This observer stays registered until the next call, so later hasFavoritesResult
            // values also reach onSuccess. The value already stored when it is attached is skipped.
            vm.hasFavoritesResult.removeObservers(it)
            // Taken after the old observers are removed, so the activity keeps just one check
            // observer, which ignores the replayed value.
            val stored = vm.hasFavoritesResult.value
            observe(it, vm.hasFavoritesResult) { fav->
                if (fav !== stored) onSuccess(fav.result)
            }
        }

        vm.checkHasFavorite(CheckHasFavoriteReq(dataId, type))
    }

}
