/*
 * Single-method callback that hands a QuickEnterBean to the implementer.
 */
package app.listener;

import diyi.book.bean.QuickEnterBean;

public interface QuickEnterListener {

    void onQuickEnter(QuickEnterBean bean);
}
