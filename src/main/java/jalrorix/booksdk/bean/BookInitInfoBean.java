/*
 * Parsed init info for the current book: its study state, More menu items, nav buttons and order
 * info, reusing BookMagicInfo's nested types.
 */
package jalrorix.booksdk.bean;

import java.util.List;

/**
 * 初始化数据里当前书本的信息（sdk_initialize_v3 的 data.current_init_info）：
 * 菜单、导航、订单与数字化学习状态。
 */
public class BookInitInfoBean {
    public BookMagicInfo.ShumeiInfoBean shumei_info;
    public List<BookMagicInfo.MenuListBean> menu_list;
    public List<BookMagicInfo.NavListBean> nav_list;
    public BookMagicInfo.OrderInfoBean order_info;
}
