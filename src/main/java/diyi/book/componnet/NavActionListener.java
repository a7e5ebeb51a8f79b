/*
 * Tap handler for nav entries of any type without a dedicated listener: it keeps the nav item it
 * was built with and, unless the book state is 8, passes that item's action to the controller
 * unchanged.
 */
package diyi.book.componnet;

import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.view.ClickReadTabView;

public final class NavActionListener extends ClickReadTabView.OnTouchSimpleListener {
    public final ClickReadTitleComponent component;
    public final BookMagicInfo.NavListBean bean;

    public NavActionListener(ClickReadTitleComponent component, BookMagicInfo.NavListBean bean) {
        this.component = component;
        this.bean = bean;
    }

    @Override
    public final void onClick() {
        if (component.mController.getBookState() == 8){
            return;
        }

        // No sound or analytics here, unlike the dedicated tab listeners.
        component.mController.handleAction(bean.action);
    }
}
