/*
 * Runs once the user service reports a logged-in user, toggling the current item's favorite or
 * bookshelf state through the view's favorite service. The outcome then shows up in toasts, in
 * event-bus posts and in the collect checkbox. `last` holds the state before the tap, so the
 * request always asks for its opposite. In the result pair, `first` picks the add or remove
 * wording and `second` tells whether the call succeeded.
 */
package com.evvitec.resource.view.hotcomment

import com.syvora.bus.BusUtils
import com.evvitec.foundation.util.showToast
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.service.UserService

class CollectCallback(
    private val view: ToCommentView,
    private val last: Boolean,
    private val operate: ((String) -> Unit)?
) : UserService.Callback {

    override fun onSuccess(user: UserEntity) {
        // A null favoriteType falls back to FavoriteType.Book.
        view.favoriteService.addOrCancelFavoriteData(
            !last,
            (view.favoriteType ?: FavoriteType.Book).type,
            view.typeId,
            view.bookId
        ) {
            // Shelf mode reports only on success and passes the label to `operate`; favorite mode
            // toasts on success and failure alike, and traces and finishes the collect task only
            // on success.
            if (view.supportAddShelf) {
                val text = if (it.first) "加入书架" else "移除书架"
                val toastText = if (it.first) "图书已加入书架" else "图书已移出书架"
                if (it.second) operate?.invoke(text)
                if (it.second) showToast(toastText)
                if (!it.first && it.second)
                    // This is posted only when the removal succeeded.
                    BusUtils.post("action_remove_book")
            } else {
                val tip = if (it.first) "收藏" else "取消收藏"
                showToast(tip + if (it.second) "成功" else "失败")
                if (it.second) {
                    ResourceTraceHelper.operateResourceTrace(
                        view.readResourceType,
                        view.bookDetail, tip, view.isFromBookMatchTool, view.specialId
                    )
                    view.taskHandler?.finishCollectTask()
                }
            }
            // Posted after every result, successful or not.
            BusUtils.post("action_refresh_my_favorite")
            // Follows the result when the call succeeded, and keeps the previous state when it
            // failed.
            view.binding.collectTv.isChecked = if (it.second) it.first else last
        }
    }

    /**
     * Cancelling login changes nothing, so the checkbox keeps its state.
     */
    override fun onCancel() {
    }
}
