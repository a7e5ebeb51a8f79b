package diyi.book.bean;

/**
 * 初始化数据里的当前用户（sdk_initialize_v3 的 data.user_info）
 */
public class UserInfo {
    /** 是否会员 */
    public boolean is_vip;
}
