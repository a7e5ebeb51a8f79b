/*
 * Holds the string keys that name app events, such as refresh requests, resource selection,
 * download and login changes, sharing and payment, as public static final String constants, each
 * with a comment on what it signals. The class keeps no state beyond these constants and one
 * INSTANCE, so callers read a key as BusTag.NAME without creating anything. Two parts of the app
 * only agree on an event if they use exactly the same string, so both sides should reference the
 * constant instead of retyping its value, particularly since values mix lowercase forms like
 * action_share with uppercase ones like APPLY_COURSE.
 */
package com.evvitec.wshelper.router.entity;

import org.jetbrains.annotations.NotNull;

/**
 * Final and with a private constructor, so it can be neither subclassed nor instantiated from
 * outside; it only groups constants.
 */
public final class BusTag {
    /**
     * Created once when the class loads; because the constructor is private this is the only
     * instance, and since the constants are static, reading them never needs it.
     */
    @NotNull
    public static final BusTag INSTANCE = new BusTag();

    // 搜索结果收藏成功刷新
    @NotNull
    public static final String ACTION_REFRESH_MY_FAVORITE = "action_refresh_my_favorite";

    // 切换首页tab
    @NotNull
    public static final String ACTION_CHANGE_HOME_TAB = "action_change_home_tab";

    // 文件夹改变
    @NotNull
    public static final String ACTION_FOLDER_SELECTED_STATE_CHANGE = "action_folder_selected_state_change";

    // 纠错提交成功
    @NotNull
    public static final String ACTION_POST_ERROR_SUCCESS = "action_post_error_success";

    // 刷新年级
    @NotNull
    public static final String ACTION_REFRESH_GRADE = "action_refresh_grade";
    // 兑换完成或登录后刷新
    @NotNull
    public static final String ACTION_REFRESH_WHEN_EXCHANGE_OVER_OR_LOGIN = "action_refresh_when_exchange_over";
    // 刷新首页
    @NotNull
    public static final String ACTION_REFRESH_HOME = "action_refresh_home";
    // 刷新我的资料
    @NotNull
    public static final String ACTION_REFRESH_MINE = "action_refresh_mine";
    // 刷新选择的城市
    @NotNull
    public static final String ACTION_REFRESH_CITY = "action_refresh_city";
	// 新用户注册
	@NotNull
	public static final String ACTION_NEW_USER_REGISTER = "action_new_user_register";

    /* 资源Item选择事件 begin */
    // 选择或取消选择图片
    @NotNull
    public static final String ACTION_RESOURCE_SELECTED_IMAGE = "action_resource_selected_image";
    // 选择或取消选择音频
    @NotNull
    public static final String ACTION_RESOURCE_SELECTED_AUDIO = "action_resource_selected_audio";
    // 选择或取消选择视频
    @NotNull
    public static final String ACTION_RESOURCE_SELECTED_VIDEO = "action_resource_selected_video";
    /* 资源Item选择事件 end */

    /* 用户身份切换 begin */
    // 用户身份切换
    @NotNull
    public static final String ACTION_USER_CHANGE_IDENTITY = "action_user_change_identity";

    // 登录状态改变
    @NotNull
    public static final String ACTION_LOGIN_STATE_CHANGE = "action_login_state_change";
    /* 用户身份切换 end */


    // 移除书籍
    @NotNull
    public static final String ACTION_REMOVE_BOOK = "action_remove_book";
    // 离开音频页面
    @NotNull
    public static final String ACTION_LEAVE_AUDIO_PAGE = "action_leave_audio_page";

    // 离开消息中心
    @NotNull
    public static final String ACTION_EXIT_MSG_CENTER = "action_exit_message_center_page";

	// 隐私政策点击同意后的通知
	@NotNull
	public static final String ACTION_MOB_POLICY_GRANTED_FINISH = "action_mob_policy_granted_finish";

	// 课程有答题完成
	@NotNull
	public static final String ACTION_ON_TOPIC_TASK_FINISH = "action_on_topic_task_finish";


	// h5,界面加载完成
	@NotNull
	public static final String ACTION_WEBVIEW_LOAD_FINISHED = "action_webview_load_finished";
	// 任务完成
	@NotNull
	public static final String ACTION_TASK_COMPLETE = "action_task_complete";
	// 音频服务
	@NotNull
	public static final String ACTION_RESOURCE_AUDIO_SERVICE = "action_resource_audio_service";
	/**
	 * Shares the prefix of ACTION_RESOURCE_AUDIO_SERVICE but is a separate string, so where keys
	 * are compared whole, a listener for one does not receive the other.
	 */
	@NotNull
	public static final String ACTION_RESOURCE_AUDIO_SERVICE_CLICK_PLAY = "action_resource_audio_service_click_play";
	// 批量下载点击
	@NotNull
	public static final String ACTION_MULTIPLE_DOWNLOAD_CLICK = "action_multiple_download_click";
	// 资源下载.
	@NotNull
	public static final String ACTION_RESOURCE_DOWNLOAD = "action_resource_download";
	// 资源缓存.
	@NotNull
	public static final String ACTION_RESOURCE_CACHE = "action_resource_cache";
	// 删除已经存在的下载对象时.
	@NotNull
	public static final String ACTION_DEL_DOWNLOAD_INFO = "action_del_downloadInfo";
	// 下载状态改变.
	@NotNull
	public static final String ACTION_DOWNLOAD_CHANGED = "action_download_changed";

	// 分享
	@NotNull
	public static final String ACTION_SHARE = "action_share";
	/**
	 * A separate key from ACTION_SHARE; the shared prefix does not make one match the other when
	 * keys are compared as whole strings.
	 */
	@NotNull
	public static final String ACTION_SHARE_NEWS = "action_share_news";

	//订单支付成功
	@NotNull
	public static final String ORDER_PAY_SUCCESS = "order_pay_success";
	//提交课程预约
	@NotNull
	public static final String APPLY_COURSE = "APPLY_COURSE";
	//刷新订单列表
	@NotNull
	public static final String REFRESH_ORDER_LIST = "REFRESH_ORDER_LIST";
	// 关闭登录
	@NotNull
	public static final String CLOSE_LOGIN = "CLOSE_LOGIN";
	// 文档页评论成功
	@NotNull
	public static final String PDF_PAGE_COMMENT_SUCCESS = "pdf_page_comment_success";

	// 资源包下载埋点
	@NotNull
	public static final String RES_PKG_DOWNLOAD_BURIED_POINT = "res_package_download_buried_point";

	// 评论操作
	@NotNull
	public static final String OPERATE_COMMENT = "operate_comment";
	// 笔记数量改变
	@NotNull
	public static final String NOTE_NUM_CHANGE = "note_num_change";

	/**
	 * Its value is the uppercase name itself rather than an action_ prefixed form, like
	 * APP_BACKGROUND below.
	 */
	@NotNull
	public static final String APP_FOREGROUND = "APP_FOREGROUND";

	/**
	 * Counterpart of APP_FOREGROUND, written in the same uppercase form.
	 */
	@NotNull
	public static final String APP_BACKGROUND = "APP_BACKGROUND";

	/**
	 * Private so that INSTANCE stays the only object of this class.
	 */
	private BusTag() {}
}
