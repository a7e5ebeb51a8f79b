/*
 * Defines a fixed table of string constants: one scheme value, paths for services, pages and
 * actions, and three bare words without a slash. Almost every member is a string literal.
 * PAGE_LOGIN_ACTIVITY instead refers to another constant, and INSTANCE is the only member built at
 * run time. Each String field is a compile-time constant, so javac copies its text into every
 * class that reads it. A changed value therefore reaches a caller only after that caller is
 * compiled again against this class.
 */
package com.evvitec.wshelper.router;

/**
 * The class is final and its only constructor is private, so no subclass can exist and the one
 * object ever created is INSTANCE. All data lives in static fields, so that object carries no
 * state of its own.
 */
public final class RC {

    /**
     * Created eagerly when the class is initialised. Reading one of the String constants alone
     * does not initialise the class, because the language treats constant variables as inlined
     * values. So INSTANCE is built only once INSTANCE itself is touched or the class is otherwise
     * initialised.
     */
    public static final RC INSTANCE = new RC();

    /**
     * Kept private and empty so that INSTANCE stays the single object. Adding a public constructor
     * would allow further instances that still share the same static fields.
     */
    private RC() {

    }

    /** SCHEME */
    public static final String SCHEME = "wszs";
    /**
     * Every SERVICE_* value is a single segment starting with a slash. The values do not share one
     * naming shape: most start with "/ws" and end in "Service", but "/appSettingService",
     * "/changeGrade" and "/wsServiceResource" do not. Any code matching these values must use the
     * exact text, not a pattern.
     */
    public static final String SERVICE_ORDER = "/wsOrderService";
    public static final String SERVICE_APP_SETTING = "/appSettingService";
    public static final String SERVICE_FAVORITE = "/wsFavoriteService";
    public static final String SERVICE_DOWNLOAD = "/wsDownloadService";
    public static final String SERVICE_USER = "/wsUserService";
    public static final String SERVICE_SHARE = "/wsShareService";
    public static final String SERVICE_KEFU = "/wsKefuService";
    public static final String SERVICE_AUTOSHARE = "/wsAutoShareService";
    public static final String SERVICE_RESOURCE = "/wsServiceResource";
    public static final String SERVICE_PUSH = "/wsPushService";
    public static final String SERVICE_WEB = "/webviewService";
    public static final String SERVICE_MESSAGE= "/messageService";
    public static final String SERVICE_OSS = "/wsOssService";
    public static final String SERVICE_OSS_UPLOAD = "/wsOssUploadService";
    public static final String SERVICE_SENSORS = "/wsSensorsService";
    /**
     * Same form as the other service values but without the "Service" suffix. It must still be
     * written exactly as stored here, including the mixed case.
     */
    public static final String SERVICE_CHANGE_GRADE = "/changeGrade";
    /**
     * Distinct from ACTION_CREATE_ORDER ("/create_order"). The two names look related, but an
     * equality check on one value never matches the other.
     */
    public static final String SERVICE_CREATE_ORDER = "/wsCreateOrder";
    public static final String SERVICE_SPECIAL_RES = "/specialResService";
    /** Page 路由 */
    public static final String PAGE_LAUNCH = "/launch";
    /**
     * Page values are plain paths that start with a slash. Most have one segment, but a few hold
     * two, such as "/message/messageCenter" and "/flutter/topic_details". Values keep their case
     * exactly, for example "/book53_PDF_resource", so a comparison with String.equals must use the
     * same letters.
     */
    public static final String PAGE_HOME_ACTIVITY = "/home";
    public static final String PAGE_SELECT_GRADE_ACTIVITY = "/select_grade";
    public static final String PAGE_SETTING_ACTIVITY = "/setting";
    public static final String PAGE_BUY_VIP_DIALOG_ACTIVITY = "/buy_vip_card";
    public static final String PAGE_MEMBER_RENEW = "/buy_member";
    /**
     * The same text "/webview" is also held by PAGE_WEBVIEW and PAGE_WEB_ACTIVITY. The three are
     * separate literals: equal under equals, and, as interned literals, also under ==. Editing
     * only one of them makes it differ from the other two.
     */
    public static final String PAGE_WEB = "/webview";
    public static final String PAGE_ALL_SUBJECT = "/all_subject";
    public static final String PAGE_SUBJECT_BOOK_LIST = "/book_list";
    public static final String PAGE_BOOK_CHAPTER = "/book_resource";
    public static final String PAGE_BOOK_VIDEO = "/player_video";
    public static final String PAGE_PRODUCT_DETAIL = "/goodsDetail";
    public static final String PAGE_SCANNER = "/scan";
    /** 章节首页 */
    public static final String PAGE_BOOK_INDEX = "/book_index";

    /** 错题本首页 */
    public static final String PAGE_WRONG_BOOK_INDEX = "/wrong_book_index";
    public static final String PAGE_WRONG_BOOK_VIDEO = "/wrong_book_player_video";
    /**
     * Several page and resource values share the "/book53_" start, while related screens such as
     * PAGE_BOOK_INDEX ("/book_index") do not. The prefix therefore cannot be used to tell these
     * groups apart.
     */
    public static final String PAGE_MY_NEW_DOWNLOAD = "/book53_my_download";
    public static final String PAGE_REPORT_RES_ERROR = "/book53_reportError_resource";
    public static final String PAGE_REPORT_RES_ERROR_PROGRESS = "/my_res_feedback";




    /** 消息中心路由 */
    public static final String PAGE_NEWS_LIST = "/xiaoQuNews";
    /**
     * This value and PAGE_MESSAGE_NEW_CENTER differ: "/message/messageCenter" has two segments and
     * "/messageCenter" has one. Each name reaches only its own path.
     */
    public static final String PAGE_MESSAGE_CENTER = "/message/messageCenter";
    public static final String PAGE_MESSAGE_NEW_CENTER = "/messageCenter";
    /** 服务中心 */
    public static final String PAGE_SERVICE_CENTER = "/service_center";
    public static final String PAGE_SERVICE_CENTER_FEEDBACK = "/service_feedback";
    /** 个人中心 */
    public static final String PAGE_RECHARGE_ACCOUNT = "/recharge_account";
    public static final String PAGE_SERVER_PROTOCOL = "/server_protocol";
    public static final String PAGE_EDIT_USER_INFO = "/personal_center";
    public static final String PAGE_PLAYBACK_BJY = "/bjy_video_playback";
    public static final String PAGE_NOTIFY_SETTING = "/notify_setting";
    /** 点点租机，学习豆，服务订单 */
    public static final String PAGE_PAY_RECORDS = "/pay_records_beans";
    public static final String PAGE_FEEDBACK_ACTIVITY = "/feedback";
    public static final String PAGE_CERTIFICATION = "/personal_center_identity_authentication";
    public static final String PAGE_TASK_CENTER = "/interation_task_center";
    public static final String PAGE_TASK_COURSE = "/learn_task";
    public static final String PAGE_CHECK_RECORD = "/mine_clock_in_record";
    public static final String PAGE_CHECK_RESULT = "/mine_clock_in_result";
    public static final String PAGE_POINTS_RECORD = "/interation_score_list";
    public static final String PAGE_AI_CROP_IMAGE = "/image_crop";
    /** 答疑搜题 */
    public static final String PAGE_TAKE_PHOTO_SEARCH_TOPIC = "/picAnswer_home";
    /** 上学宝 搜索结果*/
    public static final String PAGE_TOPIC_DETAIL = "/flutter/topic_details";
    /**
     * Both values in this group start with "/flutter/". The bare FLUTTER constant further down is
     * "flutter" without any slash, so the two forms cannot stand in for each other.
     */
    public static final String PAGE_TOPIC_SEARCH = "/flutter/topic_list";
    /** 精准刷题 */
    public static final String PAGE_DATA_COLLECT_HISTORY = "/diagnosis_history";
    public static final String PAGE_SYNC_PRACTICE = "/synchronous_practice_home";
    public static final String PAGE_SMALL_TOPIC_SECOND = "/smallTopicSecondPage";
    public static final String PAGE_AI_SEARCH_RESULT = "/ai_search_result";
    public static final String PAGE_TOPIC_PROMPT_PAGE = "/smallTopicPromptPage";
    public static final String PAGE_SUMMER_VACATION_PRACTICE = "/summer_vacation_practice";
    public static final String PAGE_SUMMER_VACATION_PREVIEW = "/summer_vacation_preview";
    public static final String PAGE_SUMMER_VACATION_ACTIVITY = "/summer_vacation_activity";
    /** 错题本 */
    public static final String PAGE_AUDIO_RES_LIST  = "/audio_resource_list";
    public static final String PAGE_WRONG_TEMPLATE = "/template";
    public static final String PAGE_ADD_WRONGBOOK_DETAIL = "/browse_book_question";
    public static final String PAGE_WRONGBOOK_DETAIL = "/wrong_book_question_list";
    public static final String PAGE_WRONG_MY_WRONGBOOK = "/wrong_my_wrongbook";
    public static final String PAGE_FROM_53_ADD_WRONG_BOOK_ACTIVITY = "/from_53_add_wrong_book";
    public static final String PAGE_WRONG_SELECT_TOPIC = "/wrong_book_topic";
    public static final String PAGE_SEARCH_BOOK_ACTIVITY = "/search_result";
    //SearchWrongBookFilterActivity
    public static final String PAGE_SEARCH_WRONG_BOOK_FILTER_ACTIVITY = "/search_wrong_book_filter";
    //WrongBookBookListActivity
    public static final String PAGE_WRONG_BOOKLIST= "/wrong_booklist";

    //BookChaptersActivity
    public static final String PAGE_WRONG_BOOK_BOOK_CHAPTERS= "/book_chapter";
    //WrongBookResourceActivity
    public static final String PAGE_WRONG_BOOK_RESOURCE = "/wrong_book_resource";
    //ExportActivity
    public static final String PAGE_WRONG_EXPORT = "/export";
    //SelectBookActivity
    public static final String PAGE_SELECT_BOOK = "/wrong_filter_book";
    /** WebviewActivity */
    public static final String PAGE_WEBVIEW = "/webview";
    /**
     * Third name for "/webview", matching PAGE_WEB and PAGE_WEBVIEW. Code written against any of
     * the three names receives the same text.
     */
    public static final String PAGE_WEB_ACTIVITY = "/webview";
    //SCHOOL_NAME 选择学校
    public static final String PAGE_SCHOOL_NAME = "/set_school";
    /** 实体店 */
    public static final String PHYSICAL_MALL = "/physical_mall";
    /** LiveSearchActivity */
    public static final String PAGE_LIVE_SEARCH = "/live_search";
    public static final String PAGE_ELECTRONIC_BOOKS = "/book53_eBookList";
    /**
     * The RESOURCE_* constants, like REAL_FOLDER_LIST and PAPER_PDF_PREVIEW below, have the same
     * slash-prefixed form as the PAGE_* values despite their different names.
     */
    public static final String RESOURCE_MAIN_PAGE = "/book53_home";
    public static final String RESOURCE_SEARCH_BOOK_PAGE = "/book53_search";
    public static final String RESOURCE_AUDIO_DETAIL = "/book53_audio_resource";
    public static final String RESOURCE_VIDEO_DETAIL = "/book53_video_resource";
    public static final String RESOURCE_PDF_DETAIL = "/book53_PDF_resource";
    public static final String RESOURCE_MINE_COLLECTION_PAGE = "/book53_mine_collection_file";
    public static final String RESOURCE_HOT_LIST_PAGE = "/book53_hotresource_list";
    public static final String RESOURCE_HOT_FILE_PAGE = "/book53_hotresource_file";
    public static final String RESOURCE_IMAGE_DETAIL = "/book53_image_resource";
    public static final String RESOURCE_ZIP_DETAIL = "/book53_archive_resource";
    public static final String REAL_FOLDER_LIST = "/real_tq_folder_list";
    public static final String PAPER_PDF_PREVIEW = "/real_tq_paper_preview";

    /** live competition 竞赛*/
    public static final String PAGE_LIVE_COURSE_DETAIL = "/class_course_detail";
    public static final String PAGE_MY_COURSE_COMMON_LIST = "/my_course_common_list";
    public static final String PAGE_LIVE_COURSE_COMMENTS = "/class_evaluation";
    public static final String PAGE_ORDER_CONFIRM = "/confirm_order";
    public static final String PAGE_IMAGE_VIEW = "/image_view";
    public static final String PAGE_TEST_DRAWABLE = "/testDrawable";
    public static final String PAGE_CLOSE_ACCOUNT= "/close_account";
    public static final String PAGE_WRONG_DIALOG_WEBVIEW= "/dialog_webview";
    /** BookDownloadManageActivity*/
    public static final String PAGE_DOWNLOAD_MANAGE = "/download_manage";
    public static final String PAGE_DOWNLOAD_DETAIL = "/download_detail";
    public static final String PAGE_BOOK_COURSE = "/book_class_detail";

    /**
     * Differs from PAGE_LIVE_COURSE_DETAIL ("/class_course_detail") only by the "my_" prefix. An
     * exact match keeps the two apart, but a check on the path's ending would not.
     */
    public static final String PAGE_LIVE_MY_COURSE_DETAIL = "/my_class_course_detail";
    public static final String PAGE_TOPIC_DETAILS = "/wb_question_detail";
    //BookSolveRecordActivity
    public static final String PAGE_SOLVE_TOPIC_RECORD = "/topic_solve_record";
    public static final String PAGE_ORDER_EXTRA_INFO  = "/order_extra_info";
    /** My course */
    public static final String PAGE_MY_COURSE_COMMENTS = "/my_course_comments";
    public static final String PAGE_LIVE_MY_COURSE_LIST = "/my_class_course_list";
    // Server center
    public static final String PAGE_HELPER_CENTER_HELPER_DETAILS = "/service_helper_detail";
    public static final String PAGE_HELPER_CENTER_LIST = "/service_helper";
    // login
    public static final String PAGE_LOGIN = "/login";
    // Test页面
    public static final String PAGE_TEST = "/testRouter";
    public static final String PAGE_TEST_PRINT = "/printFile";
    public static final String PAGE_TEST_UI = "/test_ui";
    //kefu
    public static final String PAGE_KEFU = "/cs_service";
    /**
     * From here the order and live-order pages each hold their own value. For example,
     * "/goods_order_detail" and "/live_order_detail" are distinct strings, so each name reaches
     * only its own path.
     */
    public static final String PAGE_ORDER_DETAIL = "/goods_order_detail";
    public static final String PAGE_ORDER_LIST = "/live_order_list";
    public static final String PAGE_LIVE_ORDER_DETAIL = "/live_order_detail";
    public static final String PAGE_GOODS_REFUND_DETAIL = "/goods_refund_detail";
    public static final String PAGE_TO_COMMENT_COURSE = "/to_comment_course";
    public static final String PAGE_NEW_ORDER_CENTER = "/new_order_center";
    public static final String PAGE_REFUND_PROGRESS = "/refund_progress";
    public static final String PAGE_ADDRESS_CREATE = "/address_create";
    public static final String PAGE_ADDRESS_MANAGER = "/address_manager";
    public static final String PAGE_TEACHER_INFO= "/teacher_introduce";
    //回访收集首页
    public static final String PAGE_INTERACT_INDEX= "/interact_index";
    //举报违规评论
    public static final String PAGE_REPORT_VIOLATION= "/page_report_violation";
    public static final String PAGE_MINE_ABOUT_53= "/asldfjaeijf";
    public static final String PAGE_BACK_DOOR = "/back_door";


    /** 用户权限*/
    public static final String PAGE_CHANGE_IDENTITY = "/personal_center_identity_switch";
    public static final String PAGE_CHANGE_BIND_PHONE = "/account_write_code";
    public static final String PAGE_ACCOUNT_SAFE = "/account_security";

    /**
     * "/syn_list" and "/sync_practice_list" are different spellings held by different constants.
     * Each must be used as written.
     */
    public static final String PAGE_COURSE_SYNC_LIST = "/syn_list";
    public static final String PAGE_SYNC_PRACTICE_LIST = "/sync_practice_list";
    public static final String PAGE_LEARN_BEANS = "/learn_beans";

    //直播间
    public static final String PAGE_LIVE_ROOM = "/live_room";
    public static final String PAGE_CLASS_NOTES = "/class_notes";
    public static final String PAGE_CLASS_NOTES_MANAGER = "/class_notes_manager";
    public static final String PAGE_CLASS_INFORMATION = "/class_information";
    //等待进入直播间
    public static final String PAGE_WAIT_ENTER_LIVE_ROOM = "/wait_enter_live_room";
    public static final String PAGE_FILL_NICKNAME = "/fill_nickname";
    public static final String PAGE_BOOK_DOCUMENT = "/player_doc";
    public static final String PAGE_BOOK_AUDIO = "/player_audio";
    public static final String PAGE_BOOK_DESCRIPTION = "/book53_book_introduction";
    public static final String PAGE_BOOK_CATALOGUE = "/book53_catalogue";
    public static final String PAGE_BOOK_CATALOGUE_FILES = "/book53_catalogue_list";
    public static final String PAGE_NEW_CONFIRM_ORDER = "/goods_order_confirm";
    public static final String PAGE_MY_FAVORITE = "/book53_my_collection";
    public static final String PAGE_RESOURCE_COLLECTION = "/collect_resource";
    public static final String PAGE_COUPONS = "/my_coupons";
    public static final String PAGE_VIDEO_PLAYBACK = "/video_playback";
    //直播回放_没有推流 视频播放
    public static final String PAGE_BOOK_VIDEO_OFFLINE = "/player_video_offline";
    /**
     * Its value "/book_chapterpppp" is separate from PAGE_WRONG_BOOK_BOOK_CHAPTERS
     * ("/book_chapter"). Because the two differ, an exact comparison never confuses them, though
     * one is a prefix of the other.
     */
    public static final String PAGE_KNOWLEDGE_QUESTION_PRiIEW = "/book_chapterpppp";
    public static final String PAGE_H5_CALL_NATIVE_PAY = "/web_call_native_pay";
    //books 书架
    public static final String PAGE_BOOKSHELF_ACTIVITY= "/book53_my_bookrack";
    public static final String PAGE_ROUTER_LIST = "/router_list";
    public static final String PAGE_PAY_CENTER = "/order_pay";
    /**
     * An alias built from PAGE_LOGIN rather than a literal, so it stays equal to "/login". As a
     * constant expression it is still inlined, and after a change to PAGE_LOGIN every caller picks
     * up the new text once recompiled.
     */
    public static final String PAGE_LOGIN_ACTIVITY = PAGE_LOGIN;
    public static final String PAGE_PAY_SUCCESS = "/payment_success";
    public static final String PAGE_PDF_PREVIEW = "/pdf_preview";

    public static final String PAGE_HOLIDAY_CLASS="/holiday_class";

    /**
     * These three values have no leading slash, unlike every path constant in the class. An exact
     * comparison against one of them never matches a slash-prefixed path value.
     */
    public static final String ACTION = "action";
    public static final String PAGE = "page";
    public static final String FLUTTER = "flutter";


    /** Actions */
    public static final String ACTION_ENTER_ROOM = "/enter_room";
    public static final String ACTION_APPLY_COURSE = "/apply_course";
    public static final String ACTION_APPLY_FREE_COURSE = "/apply_free_course";
    public static final String ACTION_TOAST = "/toast";
    public static final String ACTION_GET_TOKEN = "/get_token";
    public static final String ACTION_DEL_TOPIC = "/delete_topic";
    public static final String ACTION_UPGRADE= "/upgrade";
    public static final String ACTION_TEST= "/testAction";
    public static final String ACTION_CLOSE_PAGE= "/close";
    /**
     * "/popSelf" and "/close" are different strings under different names. Code checking for one
     * does not react to the other.
     */
    public static final String ACTION_POP_SELF= "/popSelf";
    public static final String ACTION_CONFIRM_DIALOG= "/confirm_dialog";
    public static final String ACTION_CREATE_ORDER = "/create_order";
    public static final String ACTION_SAVE_QR_CODE_OPEN_WX= "/save_wxqrcode";
    public static final String ACTION_OPEN_WX_APP = "/open_wx_app";
    public static final String ACTION_SHARE = "/share";
    public static final String ACTION_WITHDRAW ="/withdraw_to_wx";
    public static final String ACTION_USER_GUIDE_DIALOG = "/book53_user_guide";
    public static final String ACTION_SAVE_BITMAP = "/save_bitmap";
    /**
     * The last action value, with the same single-segment form as the rest of the group. A new
     * action added after it should keep the leading slash to stay consistent with the others.
     */
    public static final String ACTION_SHOW_DOWNLOAD_DIALOG = "/show_download_dialog";

}
