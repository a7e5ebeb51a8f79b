/*
 * Copies selected fields of a BookInitializeBean into a fresh BookMagicInfo, reading the current
 * init section and the engine section separately so either may be absent.
 */
package app.book.helper;

import android.content.Context;

import jalrorix.booksdk.bean.BookInitializeBean;
import jalrorix.booksdk.bean.BookMagicInfo;

public final class BookMagicInfoConverter {
    public interface BookMagicInfoCallback {
        void onMagicInfo(BookMagicInfo info);
    }
    public Context context;
    public BookMagicInfoConverter(Context context) {
        this.context = context;
    }

    /**
     * Never returns null: a null bean, or one with both sections null, yields a new BookMagicInfo
     * with these fields left at their defaults.
     */
    public static BookMagicInfo convert(BookInitializeBean bookInitializeBean) {
        BookMagicInfo magicInfo = new BookMagicInfo();
        if (bookInitializeBean != null && bookInitializeBean.current_init_info != null) {
            magicInfo.shumei_info = bookInitializeBean.current_init_info.shumei_info;
            magicInfo.menu_list = bookInitializeBean.current_init_info.menu_list;
            magicInfo.nav_list = bookInitializeBean.current_init_info.nav_list;
        }
        if (bookInitializeBean != null && bookInitializeBean.engine_info != null) {
            magicInfo.popup_content = bookInitializeBean.engine_info.popup_content;
            magicInfo.current_version = bookInitializeBean.engine_info.current_version;
        }
        // Assigned outside the guards, so engine_info is explicitly null when the bean is null.
        magicInfo.engine_info = bookInitializeBean != null ? bookInitializeBean.engine_info : null;
        return magicInfo;
    }
}
