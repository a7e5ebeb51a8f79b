/*
 * Lists favorite books; when the type's isCanOperate flag is set, a click toggles the item's check
 * and reports whether any is checked, otherwise it opens the item's router.
 */
package com.milavik.wshelper.user.favorite

import android.content.Context
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.BookInfoAdapter
import com.evvitec.wshelper.router.service.IBookInfo

class FavoriteBookAdapter(
    context: Context,
    type: TypeShowFavoriteBook,
    private val hasDataChecked: (Boolean) -> Unit
) : BookInfoAdapter(context, type) {
    override fun customItemClickListener(position: Int, item: IBookInfo) {
        val typeInfo = type as TypeShowFavoriteBook;
        if (typeInfo.isCanOperate) {
            val favoriteItem = item as FavoriteBookItem;
            favoriteItem.isChecked = !favoriteItem.isChecked;
            notifyItemChanged(position);

            // Rescans the whole dataSet after each toggle, so unchecking the last item reports
            // false; any non-FavoriteBookItem throws on the cast.
            val checkList = dataSet.filter { bookItem ->
                (bookItem as FavoriteBookItem).isChecked
            };
            hasDataChecked(checkList.isNotEmpty())
        } else {
            AppRouter.open(context, (item as FavoriteBookItem).router);
        }
    }


    fun getCheckItem(): List<IBookInfo> {
        return dataSet.filter { itemInfo ->
            (itemInfo as FavoriteBookItem).isChecked;
        }
    }
}
