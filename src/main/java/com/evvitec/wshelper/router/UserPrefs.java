/*
 * Keeps the signed-in user's profile, grade, semester, agreement addresses, feature switches and
 * one-time flags as key/value entries through AppSPUtil.INSTANCE. Each getter passes a fallback
 * that is returned when nothing is stored. UserPrefs extends SessionPrefs, so buildUserEntity can
 * carry the session token along with the profile fields. Several keys are composed at call time
 * from the stored user id, so setUserId must run before per-user writes such as setUserIdentity or
 * saveOverallDialogDate if they are meant for that user. Grade lookups put a grade the user chose
 * ahead of the home default grade written by setHomeGlobalDefaultGradeName and
 * setHomeGlobalDefaultGradeId.
 */
package com.evvitec.wshelper.router;

import com.blankj.utilcode.util.StringUtils;
import com.evvitec.foundation.util.AppSPUtil;
import com.evvitec.helper53.widget.util.DateUtil;
import com.evvitec.wshelper.router.entity.UserEntity;

/**
 * User preference in SP
 */
@Deprecated(since = "更新或者获取用户信息不推荐使用该类，应该通过UserService,如上所示")
public class UserPrefs extends SessionPrefs {

    /**
     * The key values below are the storage identifiers: reads only look up the current string, so
     * renaming any value leaves entries written under the old name unreachable.
     */
    public static final String PHONE_KEY = "KEY_PHONE";
    public static final String PHONE_DECRYPTED_KEY = "KEY_PHONE_DECRYPTED";
    public static final String AVATAR_URL_KEY = "KEY_AVATAR_URL";
    public static final String NICK_NAME_KEY = "KEY_NICK_NAME";
    public static final String GENDER_KEY = "KEY_GENDER";
    public static final String GRADE_KEY = "KEY_GRADE";
    /**
     * Only saveGrade sets this flag, when the user picks a grade. getGradeName reads it to tell a
     * chosen grade apart from one that merely equals the home default.
     */
    public static final String GRADE_ACTIVE_SELECTED_KEY = "key_grade_active_selected";
    public static final String GRADE_ID_KEY = "KEY_GRADE_ID";
    public static final String SPECIAL_SEMESTER_ID_KEY = "KEY_SPECIAL_SEMESTER_ID";
    public static final String SEARCH_DEFAULT_TEXT_KEY = "KEY_SEARCH_DEFAULT_TEXT";
    public static final String LAST_SEARCH_GRADE_KEY = "KEY_LAST_SEARCH_GRADE";
    public static final String USER_ID_KEY = "KEY_USER_ID";
    public static final String BIND_QQ_KEY = "KEY_BIND_QQ";
    public static final String BIND_VX_KEY = "KEY_BIND_VX";
    public static final String SCHOOL_NAME_KEY = "KEY_SCHOOL_NAME";
    public static final String DEBUG_WHITE_LIST_KEY = "key_debug_white_list";
    public static final String HOME_TAB_KEY = "key_home_tab";
    // 首页年级
    public static final String HOME_GLOBAL_DEFAULT_GRADE_NAME_KEY = "KEY_HOME_GLOBAL_DEFAULT_GRADE_NAME";
    /**
     * getGrade and getGradeId fall back to this name and id pair when the user has no grade of
     * their own stored.
     */
    public static final String HOME_GLOBAL_DEFAULT_GRADE_ID_KEY = "KEY_HOME_GLOBAL_DEFAULT_GRADE_ID";

    public static final String CITY_NAME_KEY = "KEY_CITY_NAME";
    public static final String EXAM_REGION_ID_KEY = "KEY_EXAM_REGION_ID";
    public static final String ABOUT53_KEY = "KEY_ABOUT53";
    public static final String USER_AGREEMENT_KEY = "KEY_USER_AGREEMENT";
    public static final String PRIVACY_POLICY_KEY = "KEY_PRIVACY_POLICY";
    public static final String USER_PRIVACY_POLICY_KEY = "KEY_USER_PRIVACY_POLICY";
    public static final String CURRENT_ANDROID_APP_VERSION_KEY = "KEY_CURRENT_ANDROID_APP_VERSION";
    //学期ID
    public static final String SEMESTER_ID_KEY = "KEY_SEMESTER_ID";
    //学期Name
    public static final String SEMESTER_NAME_KEY = "KEY_SEMESTER_NAME";
    //学期Short Name
    public static final String SEMESTER_SHORT_NAME_KEY = "KEY_SEMESTER_SHORT_NAME";
    //版本更新提示信息 VERSION_REMARKS_KEY
    public static final String VERSION_REMARKS_KEY = "KEY_VERSION_REMARKS";
    //版本更新控制
    public static final String VERSION_CHECK_KEY = "KEY_VERSION_CHECK";
    public static final String OVERALL_DIALOG_PREFIX_KEY = "KEY_OVERALL_DIALOG_PREFIX_";
    //首次展示学前启蒙图片
    public static final String FIRST_USER_RES_IMAGE_KEY = "KEY_SHOW_FIRST_USER_RES_IMAGE";
    //首次展示学前启蒙PDF
    public static final String FIRST_USE_RES_PDF_KEY = "KEY_SHOW_FIRST_USE_RES_PDF";
    //首次展示学前启蒙音频
    public static final String FIRST_USE_RES_AUDIO_KEY = "KEY_SHOW_FIRST_USE_RES_AUDIO";
    //通知权限
    public static final String NATIVE_PUSH_STATE_KEY = "KEY_NATIVE_PUSH_STATE";
    //首页显示卡券领取入口
    public static final String CARD_COLLECTION_ACTIVITY_KEY = "KEY_SHOW_CARD_COLLECTION_ACTIVITY";
    //首次进入app
    public static final String FIRST_USE_KEY = "KEY_FIRST_USE";
    //首页消息功能开关
    public static final String MSG_BUTTON_KEY = "KEY_SHOW_MSG_BUTTON";
    //首页消息路由
    public static final String HOME_MSG_ROUTER_KEY = "KEY_HOME_MSG_ROUTER";
    //黑币提现功能开关
    public static final String MEMBER_FUNCTION_KEY = "KEY_SHOW_MEMBER_FUNCTION";
    //黑币提现功能开关 协议
    public static final String MEMBER_AGREEMENT_KEY = "KEY_MEMBER_AGREEMENT";
    //学生 年级 用户身份
    public static final String USER_IDENTITY_KEY = "KEY_USER_IDENTITY";
    //开启弹窗 是否有消息版本
    public static final String ACT_REGISTER_KEY = "KEY_ACT_REGISTER";
    //开屏弹窗 消息图片地址
    public static final String ACT_REGISTER_IMAGE_KEY = "KEY_ACT_REGISTER_IMAGE";
    //用户身份转换
    public static final String SWITCH_USER_IDENTITY_KEY = "KEY_SWITCH_USER_IDENTITY";
    //用户协议地址
    public static final String USER_AGREEMENT_URL = "https://resource.edu-app.example/app-protocol/userAgreement.html";
    //用户隐私协议
    public static final String USER_PROTOCOL_URL = "https://user.edu-app.example/protocol/detail?id=1431145797011980290";
    //儿童隐私保护协议
    public static final String CHILDREN_POLICY_URL = "https://resource.edu-app.example/app-protocol/childrenPolicy.html";

    // 用户是否同意隐私协议
    public static final String USER_AGREE_AGREEMENT_KEY = "KEY_USER_AGREE_AGREEMENT";

    public static final String MOB_ID_KEY = "KEY_MOB_ID";

    /**
     * This field is separate from the inherited sharedInstance, so getUserInstance and
     * getSharedInstance return different objects; both read the same stored entries.
     */
    public static UserPrefs instance = null;

    /**
     * Creates the instance lazily on the first call and returns the same object afterward.
     */
    public static UserPrefs getUserInstance() {
        if (null == instance) {
            instance = new UserPrefs();
        }
        return instance;
    }

    public String getHomeGlobalDefaultGradeName() {
        return AppSPUtil.INSTANCE.getString(HOME_GLOBAL_DEFAULT_GRADE_NAME_KEY, "");
    }

    public void setHomeTab(String homeTab) {
        AppSPUtil.INSTANCE.put(HOME_TAB_KEY, homeTab);
    }

    /**
     * Returns the stored grade name, or the home default name when none is stored; for example, an
     * empty stored grade with the default set to G yields G. Unlike getGradeName, it never returns
     * the placeholder 未知.
     */
    public String getGrade() {
        String grade = AppSPUtil.INSTANCE.getString(GRADE_KEY, "");
        //未手动选择年级
        if (grade.isEmpty()) {
            String grade_default = getHomeGlobalDefaultGradeName();
            return grade_default;
        }
        return grade;
    }

    public void setLastSearchGrade(String grade) {
        AppSPUtil.INSTANCE.put(LAST_SEARCH_GRADE_KEY, grade);
    }

    /**
     * Uses the same fallback as getGrade, but for ids: an empty stored id yields
     * getHomeGlobalDefaultGradeId, which may itself be empty. Use getStoredGradeId to see only
     * what was stored.
     */
    public String getGradeId() {
        String gradeId = AppSPUtil.INSTANCE.getString(GRADE_ID_KEY, "");
        if (gradeId.isEmpty()) {
            return getHomeGlobalDefaultGradeId();
        }
        return gradeId;
    }

    /**
     * 设置黑币提现协议
     * @param url
     */
    public void setMemberAgreement(String url){
        AppSPUtil.INSTANCE.put(MEMBER_AGREEMENT_KEY, url);
    }

    /**
     * 获取活动是否开启弹窗
     * @return
     */
    public Boolean getActRegister() {
        // Returns false until setActRegister has stored a value.
        return AppSPUtil.INSTANCE.getBoolean(ACT_REGISTER_KEY, false);
    }

    /**
     * 设置mobID
     * @param mobId
     */
    public void setMobId(String mobId) {
        AppSPUtil.INSTANCE.put(MOB_ID_KEY, mobId);
    }

    /**
     * 获取 跳转路由
     * @return
     */
    public String getHomeMsgRouter() {
        return AppSPUtil.INSTANCE.getString(HOME_MSG_ROUTER_KEY, "");
    }

    /**
     * 设置昵称
     * @param nickName
     */
    public void setNickName(String nickName) {
        AppSPUtil.INSTANCE.put(NICK_NAME_KEY, nickName);
    }

    public String getHomeTab() {
        return AppSPUtil.INSTANCE.getString(HOME_TAB_KEY, "");
    }

    /**
     * 设置通知通知
     * @param state
     */
    public void setNativePushState(Boolean state) {
        AppSPUtil.INSTANCE.put(NATIVE_PUSH_STATE_KEY, state);
    }


    /**
     * 弹窗了
     */
    public void saveOverallDialogDate(String id) {
        // Stores today's date as text under a key built from a fixed prefix, the dialog id and the
        // current user id; for example, id 7 and user 42 give KEY_OVERALL_DIALOG_PREFIX7_42. Each
        // user therefore keeps a separate record for each dialog.
        String dateStr = DateUtil.INSTANCE.currentDateToString();
        AppSPUtil.INSTANCE.put("KEY_OVERALL_DIALOG_PREFIX" + id + "_" + getUserId(), dateStr);
    }

    public String getLastSearchGrade() {
        return AppSPUtil.INSTANCE.getString(LAST_SEARCH_GRADE_KEY, "");
    }

    /**
     * 设置电话号码
     * @param phone
     */
    public void setPhone(String phone) {
        AppSPUtil.INSTANCE.put(PHONE_KEY, phone);
    }

    /**
     * 获取黑币协议
     * @return
     */
    public String getMemberAgreement(){
        // Returns an empty string when no address has been stored, whereas the other agreement
        // getters fall back to a constant.
        return AppSPUtil.INSTANCE.getString(MEMBER_AGREEMENT_KEY, "");
    }


    public void setPhoneDecrypted(String phoneDecrypted) {
        AppSPUtil.INSTANCE.put(PHONE_DECRYPTED_KEY, phoneDecrypted);
    }

    /**
     * 获取mob id
     * @return
     */
    public String getMobId() {
        return AppSPUtil.INSTANCE.getString(MOB_ID_KEY, "");
    }

    /**
     * 隐私政策
     * @param privacyPolicy
     */
    public void setPrivacyPolicy(String privacyPolicy) {
        AppSPUtil.INSTANCE.put(PRIVACY_POLICY_KEY, privacyPolicy);
    }

    public String getNickName() {
        return AppSPUtil.INSTANCE.getString(NICK_NAME_KEY, "");
    }

    /**
     * 设置活动图片
     * @param image
     */
    public void setActRegisterImage(String image) {
        AppSPUtil.INSTANCE.put(ACT_REGISTER_IMAGE_KEY, image);
    }


    /**
     * Rebuilds the key exactly as saveOverallDialogDate does, so it only finds a date that was
     * written while the same user id was stored; otherwise it returns an empty string.
     */
    public String getOverallDialogDate(String id) {
        return AppSPUtil.INSTANCE.getString("KEY_OVERALL_DIALOG_PREFIX" + id + "_" + getUserId(), "");
    }

    /**
     * 设置用户是不是 转换
     * @param isAble
     */
    public void setSwitchUserIdentity(boolean isAble) {
        AppSPUtil.INSTANCE.put(SWITCH_USER_IDENTITY_KEY, isAble);
    }

    public String getPhone() {
        return AppSPUtil.INSTANCE.getString(PHONE_KEY, "");
    }

    public void setSchoolName(String schoolName) {
        AppSPUtil.INSTANCE.put(SCHOOL_NAME_KEY, schoolName);
    }

    public String getPhoneDecrypted() {
        return AppSPUtil.INSTANCE.getString(PHONE_DECRYPTED_KEY, "");
    }

    public void setSearchDefaultText(String searchDefaultText) {
        AppSPUtil.INSTANCE.put(SEARCH_DEFAULT_TEXT_KEY, searchDefaultText);
    }

    public String getPrivacyPolicy() {
        // Falls back to CHILDREN_POLICY_URL rather than an empty string when no policy has been
        // stored.
        return AppSPUtil.INSTANCE.getString(PRIVACY_POLICY_KEY, CHILDREN_POLICY_URL);
    }

    public void setSemesterId(String semesterId) {
        AppSPUtil.INSTANCE.put(SEMESTER_ID_KEY, semesterId);
    }

    public String getActRegisterImage() {
        return AppSPUtil.INSTANCE.getString(ACT_REGISTER_IMAGE_KEY, "");
    }

    public void setSemesterName(String semesterName) {
        AppSPUtil.INSTANCE.put(SEMESTER_NAME_KEY, semesterName);
    }

    public String getSchoolName() {
        return AppSPUtil.INSTANCE.getString(SCHOOL_NAME_KEY, "");
    }


    public void setSemesterShortName(String semesterShortName) {
        AppSPUtil.INSTANCE.put(SEMESTER_SHORT_NAME_KEY, semesterShortName);
    }


    /**
     * 获取 搜索默认词
     * @return
     */
    public String getSearchDefaultText() {
        return AppSPUtil.INSTANCE.getString(SEARCH_DEFAULT_TEXT_KEY, "");
    }

    /**
     * 设置领取卡劵首页入口
     * @param show
     */
    public void setCardCollectionActivity(boolean show) {
        AppSPUtil.INSTANCE.put(CARD_COLLECTION_ACTIVITY_KEY, show);
    }

    /**
     * 设置用户协议地址
     * @param url
     */
    public void setUserAgreement(String url) {
        AppSPUtil.INSTANCE.put(USER_AGREEMENT_KEY, url);
    }

    public String getSemesterId() {
        return AppSPUtil.INSTANCE.getString(SEMESTER_ID_KEY, "");
    }

    /**
     * 设置黑币提现功能开关
     * @param show
     */
    public void setShowMemberFunction(Boolean show) {
        AppSPUtil.INSTANCE.put(MEMBER_FUNCTION_KEY, show);
    }

    public String getSemesterName() {
        return AppSPUtil.INSTANCE.getString(SEMESTER_NAME_KEY, "");
    }

    /**
     * 首页消息功能开关
     * @param show
     */
    public void setShowMsgButton(Boolean show) {
        AppSPUtil.INSTANCE.put(MSG_BUTTON_KEY, show);
    }

    public String getSemesterShortName() {
        return AppSPUtil.INSTANCE.getString(SEMESTER_SHORT_NAME_KEY, "");
    }

    public void setSpecialSemesterId(String specialSemesterId) {
        AppSPUtil.INSTANCE.put(SPECIAL_SEMESTER_ID_KEY, specialSemesterId);
    }

    /**
     * 获取黑币提现功能开关
     * @return
     */
    public Boolean getShowMemberFunction() {
        // Returns false until setShowMemberFunction stores a value.
        return AppSPUtil.INSTANCE.getBoolean(MEMBER_FUNCTION_KEY, false);
    }


    public void setUserId(String userId) {
        AppSPUtil.INSTANCE.put(USER_ID_KEY, userId);
    }

    /**
     * 获取首页消息功能开关
     * @return
     */
    public Boolean getShowMsgButton() {
        // Defaults to true, so the home message button counts as on until a false value is stored.
        return AppSPUtil.INSTANCE.getBoolean(MSG_BUTTON_KEY, true);
    }

    public boolean isSwitchUserIdentity() {
        // Defaults to false until setSwitchUserIdentity stores a flag.
        return AppSPUtil.INSTANCE.getBoolean(SWITCH_USER_IDENTITY_KEY, false);
    }

    public void setUserIdentity(Integer userIdentity) {
        // Identity is stored per user: user id 42 gives the key KEY_USER_IDENTITY_42, and an empty
        // user id gives KEY_USER_IDENTITY_.
        String finalKey = String.format("%s_%s", USER_IDENTITY_KEY, getUserId());
        AppSPUtil.INSTANCE.put(finalKey, userIdentity);
    }

    public String getSpecialSemesterId() {
        // Defaults to the string 0 rather than an empty string, so an emptiness check never
        // detects the unset case.
        return AppSPUtil.INSTANCE.getString(SPECIAL_SEMESTER_ID_KEY, "0");
    }


    public void setUserPrivacyPolicy(String privacyPolicy) {
        AppSPUtil.INSTANCE.put(USER_PRIVACY_POLICY_KEY, privacyPolicy);
    }

    /**
     * Resolves a display name, using the placeholder 未知 for the unknown case. An empty stored
     * grade gives 未知. A stored grade equal to the home default name is returned only if the user
     * actively selected it, and otherwise gives 未知. Any other stored grade is returned as is. For
     * example, stored G with default G that was never chosen by a click yields 未知.
     */
    public String getGradeName() {
        String grade = AppSPUtil.INSTANCE.getString(GRADE_KEY, "");
        String grade_default = getHomeGlobalDefaultGradeName();
        boolean isSelected = AppSPUtil.INSTANCE.getBoolean(GRADE_ACTIVE_SELECTED_KEY, false);

        if (!grade.isEmpty()) {
            if (grade.equals(grade_default)) {
                if (isSelected) {
                    return grade;
                } else {
                    return "未知";
                }
            } else {
                return grade;
            }
        }
        return "未知";
    }

    public void markVersionChecked(String version) {
        // Appends the version directly to the prefix with no separator, so version X gives
        // KEY_VERSION_CHECKX, which isVersionChecked reads back.
        String key = VERSION_CHECK_KEY + version;
        AppSPUtil.INSTANCE.put(key, true);
    }

    public String getUserAgreement() {
        // Falls back to USER_AGREEMENT_URL when no agreement address is stored.
        return AppSPUtil.INSTANCE.getString(USER_AGREEMENT_KEY, USER_AGREEMENT_URL);
    }

    public void setVersionRemarks(String remarks) {
        AppSPUtil.INSTANCE.put(VERSION_REMARKS_KEY, remarks);
    }

    /**
     * Several keys are derived from this value, so changing the stored user id changes which
     * identity and overall dialog entries are read.
     */
    public String getUserId() {
        return AppSPUtil.INSTANCE.getString(USER_ID_KEY, "");
    }

    /**
     * The three first-use resource flags default to true and become false only through their clear
     * methods.
     */
    public Boolean getShowFirstUseResAudio() {
        return AppSPUtil.INSTANCE.getBoolean(FIRST_USE_RES_AUDIO_KEY, true);
    }

    public Integer getUserIdentity() {
        String finalKey = String.format("%s_%s", USER_IDENTITY_KEY, getUserId());
        // Reads under the same per-user key as setUserIdentity and returns 0 when that user has no
        // stored identity.
        return AppSPUtil.INSTANCE.getInt(finalKey, 0);
    }

    public Boolean getShowFirstUserResImage() {
        return AppSPUtil.INSTANCE.getBoolean(FIRST_USER_RES_IMAGE_KEY, true);
    }


    public String getUserPrivacyPolicy() {
        // Falls back to USER_PROTOCOL_URL when nothing is stored.
        return AppSPUtil.INSTANCE.getString(USER_PRIVACY_POLICY_KEY, USER_PROTOCOL_URL);
    }

    public Boolean getShowFirstUseResPdf() {
        return AppSPUtil.INSTANCE.getBoolean(FIRST_USE_RES_PDF_KEY, true);
    }

    /**
     * Returns the raw stored grade id, without the home default fallback that getGradeId applies.
     */
    public String getStoredGradeId() {
        return AppSPUtil.INSTANCE.getString(GRADE_ID_KEY, "");
    }

    public Boolean getGradeActiveSelected() {
        return AppSPUtil.INSTANCE.getBoolean(GRADE_ACTIVE_SELECTED_KEY, false);
    }

    public boolean isVersionChecked(String version) {
        // Returns true only after markVersionChecked has run with an equal version string.
        String key = VERSION_CHECK_KEY + version;
        return AppSPUtil.INSTANCE.getBoolean(key, false);
    }

    public String getVersionRemarks() {
        return AppSPUtil.INSTANCE.getString(VERSION_REMARKS_KEY, "");
    }

    /**
     * 记录用户是否同意协议
     */
    public void acceptUserAgreement() {
        // Stores true; nothing in this class writes false to this key.
        AppSPUtil.INSTANCE.put(USER_AGREE_AGREEMENT_KEY, true);
    }

    /**
     * 是否同意协议
     *
     * @return
     */
    public boolean isUserAgreeAgreed() {
        return AppSPUtil.INSTANCE.getBoolean(USER_AGREE_AGREEMENT_KEY, false);
    }

    /**
     * 转换成user Entity
     * @return
     */
    public UserEntity buildUserEntity() {
        // Each getter reads storage afresh, so the entity reflects the current entries, including
        // fallbacks: grade id and grade come from the home defaults when unset, and the grade name
        // may be 未知. The arguments are positional, so their order here decides which entity field
        // receives each value.
        return new UserEntity(getPhone(),
                getAvatarUrl(),
                getNickName(),
                getGender(),
                getGradeId(),
                getGrade(),
                getGradeName(),
                getUserId(),
                getToken(),
                getPhoneDecrypted(),
                isBindQq(),
                isBindVx(),
                getSemesterName(),
                getSemesterId(),
                getSchoolName(),
                getCityName()
        );
    }

    /**
     * 判断用户是否有用户id
     * @return
     */
    public boolean hasUserId() {
        // True when the stored user id is non-empty; after clearUserInfo it is false.
        return !StringUtils.isEmpty(getUserId());
    }

    /**
     * 第一次进入app
     * @return
     */
    public boolean consumeFirstUse() {
        // Returns true on the first call only: the stored default is true, and the write of false
        // right after makes every later call return false.
        boolean isFirst = AppSPUtil.INSTANCE.getBoolean(FIRST_USE_KEY, true);
        if (isFirst) AppSPUtil.INSTANCE.put(FIRST_USE_KEY, false);
        return isFirst;
    }

    /**
     * 读取通知
     * @return
     */
    public boolean isNativePushEnabled() {
        // Defaults to true until setNativePushState stores a value.
        return AppSPUtil.INSTANCE.getBoolean(NATIVE_PUSH_STATE_KEY, true);
    }

    /**
     * Blanks the login fields and the token, and resets both binding flags and the identity.
     * Grade, semester, school, city and the feature switches are left untouched.
     */
    public void clearUserInfo() {
        setPhone("");
        setAvatarUrl("");
        setNickName("");
        setGender("");
        setUserId("");
        setToken("");
        setPhoneDecrypted("");
        setBindQq(false);
        setBindVx(false);
        setUserIdentity(0);
    }

    public boolean isCardCollectionActivity() {
        // Defaults to false, unlike the home message button switch, which defaults to true.
        return AppSPUtil.INSTANCE.getBoolean(CARD_COLLECTION_ACTIVITY_KEY, false);
    }

    public void clearFirstUseResAudio() {
        // Marks the audio first-use flag as spent; nothing in this class sets it back to true.
        AppSPUtil.INSTANCE.put(FIRST_USE_RES_AUDIO_KEY, false);
    }

    public void setAbout53(String about53) {
        AppSPUtil.INSTANCE.put(ABOUT53_KEY, about53);
    }

    public void clearFirstUserResImage() {
        AppSPUtil.INSTANCE.put(FIRST_USER_RES_IMAGE_KEY, false);
    }

    public void setAvatarUrl(String avatarUrl) {
        AppSPUtil.INSTANCE.put(AVATAR_URL_KEY, avatarUrl);
    }

    public void clearFirstUseResPdf() {
        AppSPUtil.INSTANCE.put(FIRST_USE_RES_PDF_KEY, false);
    }

    public void setBindQq(boolean bindQq) {
        AppSPUtil.INSTANCE.put(BIND_QQ_KEY, bindQq);
    }

    public String getAbout53() {
        return AppSPUtil.INSTANCE.getString(ABOUT53_KEY, "");
    }

    public void setBindVx(boolean bindVx) {
        AppSPUtil.INSTANCE.put(BIND_VX_KEY, bindVx);
    }

    public String getAvatarUrl() {
        return AppSPUtil.INSTANCE.getString(AVATAR_URL_KEY, "");
    }

    public void setCityName(String cityName) {
        AppSPUtil.INSTANCE.put(CITY_NAME_KEY, cityName);
    }

    public boolean isBindQq() {
        return AppSPUtil.INSTANCE.getBoolean(BIND_QQ_KEY, false);
    }

    public void setCurrentAndroidAppVersion(String currentVersion) {
        AppSPUtil.INSTANCE.put(CURRENT_ANDROID_APP_VERSION_KEY, currentVersion);
    }

    public boolean isBindVx() {
        return AppSPUtil.INSTANCE.getBoolean(BIND_VX_KEY, false);
    }

    public void setDebugWhiteList(String whiteList) {
        // Null or empty input is ignored, so this setter can never clear a list that is already
        // stored.
        if (whiteList != null && !whiteList.isEmpty()) {
            AppSPUtil.INSTANCE.put(DEBUG_WHITE_LIST_KEY, whiteList);
        }
    }

    public String getCityName() {
        return AppSPUtil.INSTANCE.getString(CITY_NAME_KEY, "");
    }

    public void setExamRegionId(String examRegionId) {
        AppSPUtil.INSTANCE.put(EXAM_REGION_ID_KEY, examRegionId);
    }

    public String getCurrentGradeId() {
        // Alias of getGradeId, with the same home default fallback.
        return getGradeId();
    }

    public void setGender(String gender) {
        AppSPUtil.INSTANCE.put(GENDER_KEY, gender);
    }

    public String getCurrentGrade() {
        return getGrade();
    }

    /**
     * 首页年级id
     * @param gradeId
     */
    public void setHomeGlobalDefaultGradeId(String gradeId) {
        AppSPUtil.INSTANCE.put(HOME_GLOBAL_DEFAULT_GRADE_ID_KEY, gradeId);
    }

    public String getCurrentAndroidAppVersion() {
        return AppSPUtil.INSTANCE.getString(CURRENT_ANDROID_APP_VERSION_KEY, "");
    }

    public void setHomeGlobalDefaultGradeName(String gradeName) {
        AppSPUtil.INSTANCE.put(HOME_GLOBAL_DEFAULT_GRADE_NAME_KEY, gradeName);
    }

    public String getDebugWhiteList() {
        return AppSPUtil.INSTANCE.getString(DEBUG_WHITE_LIST_KEY, "");
    }

    /**
     * Always writes the grade name. The selected flag is set to true only when isUserClick is true
     * and is never reset here, so one click keeps it true for later automatic saves.
     */
    public void saveGrade(String gradeName, boolean isUserClick) {
        if (isUserClick) {
            //用户年级选择
            AppSPUtil.INSTANCE.put(GRADE_ACTIVE_SELECTED_KEY, true);
        }
        AppSPUtil.INSTANCE.put(GRADE_KEY, gradeName);
    }

    public String getExamRegionId() {
        return AppSPUtil.INSTANCE.getString(EXAM_REGION_ID_KEY, "");
    }

    public void setGradeId(String gradeId) {
        // Leaves the selected flag and the grade name untouched; callers must keep the id and name
        // in step themselves.
        AppSPUtil.INSTANCE.put(GRADE_ID_KEY, gradeId);
    }

    public String getGender() {
        return AppSPUtil.INSTANCE.getString(GENDER_KEY, "");
    }

    /**
     * 设置活动是否开启弹窗
     * @param flag
     */
    public void setActRegister(Boolean flag) {
        AppSPUtil.INSTANCE.put(ACT_REGISTER_KEY, flag);
    }

    /**
     * 首页年级id
     * @return
     */
    public String getHomeGlobalDefaultGradeId() {
        // Stays empty until setHomeGlobalDefaultGradeId stores a value; while it is empty,
        // getGradeId can also return empty.
        return AppSPUtil.INSTANCE.getString(HOME_GLOBAL_DEFAULT_GRADE_ID_KEY, "");
    }

    /**
     * 设置路由地址
     * @param router
     */
    public void setHomeMsgRouter(String router) {
        AppSPUtil.INSTANCE.put(HOME_MSG_ROUTER_KEY, router);
    }

}
