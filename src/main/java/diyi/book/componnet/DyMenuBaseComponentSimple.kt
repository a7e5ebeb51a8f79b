/*
 * Gives DyMenuBaseComponent subclasses default members: each tab getter returns a new
 * ClickReadTabView, and entering the answer page and hiding the menu do nothing.
 */
package diyi.book.componnet

import android.content.Context
import jalrorix.booksdk.view.ClickReadTabView

abstract class DyMenuBaseComponentSimple(val context: Context) : DyMenuBaseComponent(context) {

    override fun getTabAnswer(): ClickReadTabView {
        return ClickReadTabView(context)
    }
    override fun getTabDayin(): ClickReadTabView {
        return ClickReadTabView(context)
    }
    override fun enterAnswerPage() {

    }
    override fun hideMenu() {

    }
}
