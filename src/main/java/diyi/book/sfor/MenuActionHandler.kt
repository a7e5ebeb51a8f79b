package diyi.book.sfor

import jalrorix.booksdk.bean.BookMagicInfo

/**
 * Handles a tap on an item of the book's "more tools" menu (ComponentMoreHelper).
 */
interface MenuActionHandler {
    fun onMenuItemClick(bean: BookMagicInfo.MenuListBean)
}
