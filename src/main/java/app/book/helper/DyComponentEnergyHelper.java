/*
 * Tracks a learner's daily energy on the click-read book screen. It keeps an EnergyInfo snapshot,
 * caps earned energy at the daily limit unless the behaviour is whitelisted, refreshes the
 * component's progress view and reports energy nodes to the server. Actions arrive through
 * addEnergy, postEnergy, showEnergyAnimation and the animation helpers. postEnergy builds a
 * PostEnergyBean with prepareRequestData and hands it to sendEnergyData; nodes the server rejects
 * are kept in faile_node_energies and sent with the next request. mCurrentUserBehavior is shared
 * state: whichever caller or prepareRequestData sets it last decides whether updateEnergy applies
 * the daily cap.
 */
package app.book.helper;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.brirafen.common.bean.UserClickReadCountInfo;
import com.brirafen.common.nonView.NetJavaListener;
import com.brirafen.tools.app.ActivityUtil;
import com.brirafen.tools.extension.ViewExtensionKt;
import com.brirafen.tools.extension.DensityKt;
import com.brirafen.tools.preferences.AppPreferences;
import com.brirafen.tools.utils.CommonLogger;
import com.brirafen.tools.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jalrorix.commonlib.model.EnergyInfo;
import com.jalrorix.commonlib.model.StudyTimeBea;
import com.jalrorix.greendao.entity.BehaviorRecordEntity;
import com.jalrorix.tools.BookIdChecker;
import com.jalrorix.tools.DateUtils;

import core.book.bean.PostEnergyBean;
import core.book.bean.PostEnergyRespones;
import core.book.vm.BookCoreComponentVm;

import diyi.book.R;
import diyi.book.bean.AbsTrack;
import diyi.book.bean.PagesDTO;
import diyi.book.componnet.DyBaseComponent;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.views.DyComponentClickReadActivity;
import diyi.book.vm.WisdomComponentVm;

import callback.SuccessListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import sound.SoundEffectPlayer;

import app.listener.EnergyInfoCallback;

import app.audio.ScreenUtils;

import jalrorix.booksdk.bean.NewBook;
import jalrorix.booksdk.view.BezierView;

import app.support.AppPrefs;

public class DyComponentEnergyHelper {

    /**
     * The int constants are energy amounts per grant. The String constants are user_behavior
     * codes: they are written into reported nodes and matched against the server whitelist,
     * energy_show_list and the study-camp task lists.
     */
    public static final int CLICK_GET_ENERGY = 1;
    //连续 点读 步骤点读获取能量的值
    public final static int CLICK_GET_ENERGY_COUNT = 5;
    //学习时长20分钟获取的能量
    public static final int CLICK_TIME_20_ENERGY = 10;
    //学习时长3分钟获取的能量
    public static final int CLICK_TIME_3_ENERGY = 5;
    //抽查习题 获取能量的值
    public final static int SELECT_QUESTION_ENERGY_NUM = 1;
    //点读 点击一次 获取能量
    public static final String CLICK_READ_TYPE = "click_read";
    //录音
    public static final String PRONOUNCE_EXERCISE_TYPE = "pronounce_exercise";
    //重复
    public static final String REPEAT_TYPE = "repeat";
    //连续打卡
    public static final String DAKA_TYPE = "punch_exercise";
    //跟读
    public static final String FOLLOW_PUNCH = "follow_punch";
    //背诵
    public static final String RECITE_PUNCH = "recite_punch";
    //播放音频
    public static final String AUDIO_PLAY_TYPE = "audio_play";
    //看视频
    public static final String STUDY_VIDEO_TYPE = "magic_class";
    //看视频儿童版
    public static final String STUDY_VIDEO_TYPE_CHILD = "magic_class_interact";
    //微课练习
    public static final String STUDY_WEIKE_PRICTICE = "magic_class_prictice";
    //英语课课练
    public static final String TONGBUKEKELIAN = "sync_prictice";
    /**
     * Returned by getUserBehavior for a 微课练习 control only when its content-type detail contains
     * one specific marker; any other 微课练习 control gets STUDY_WEIKE_PRICTICE.
     */
    public static final String TIKU_LIANXI = "shumei_pk";
    //题库练习
    public static final String KEGUANTI = "practice";
    //学习轨迹点读
    public static final String TRACK_RECITE = "track_recite";
    //开启解析点击
    public static final String STUDY_ANALYSIS_TYPE = "question_analysis";
    //查看答案
    public static final String STUDY_ANSWERT_TYPE = "look_answer";

    //错题本
    public static final String STUDY_CUOTIBEN_TYPE = "error_collect";
    //学习时长
    public static final String STUDY_TIME_TYPE = "study_duration";
    //学习计划
    public static final String STUDY_PLAN_TYPE = "create_plan";
    //背诵
    public static final String STUDY_RECITE_TYPE = "recite";
    //跟读
    public static final String STUDY_FOLLOW_TYPE = "follow";
    /**
     * addEnergy matches this value as a literal and reports it under STUDY_RECITE_TYPE with 1
     * energy, without a local updateEnergy.
     */
    public static final String RECITE_CLICK_TYPE = "recite_click";
    //每分钟累加学习时长
    public static final String EVERY_MIN_TYPE = "duration_add_1";
    //学习时长3分钟
    public static final String STUDY_TIME_3 = "study_time_3";
    //学习时长20分钟
    public static final String STUDY_TIME_20 = "study_time_20";
    public static final String DURATION_3_TYPE = "duration_3";
    public static final String DURATION_20_TYPE = "duration_20";
    //笔记
    public static final String WQ_NOTE_TYPE = "note";
    //打印
    public static final String STUDY_PRINT_TYPE = "print_qlity";
    public static final String STUDY_PRINT_POST_TYPE = "print_qlity_post";

    /**
     * addEnergy uses this type to apply the activity animation helper's pendingAddEnergy locally;
     * nothing is reported to the server for it.
     */
    public static final String WQ_STUDY_TYPE = "WQ_STUDY_TYPE";
    public static final String RECITE_WORD = "recite_word";//天天背单词
    public static final String HAPPY_REMEBER_CHINESE = "remeber_chinese";//记语文
    public static final String KOUSUAN = "oral_travel";//口算大闯关

    /**
     * The three PK codes come only from getUserBehavior, which maps the matching control types to
     * them.
     */
    public static final String HAPPY_REMEBER_CHINESE_PK = "remeber_chinese_pk";//记语文pk
    public static final String RECITE_WORD_PK = "recite_word_pk";//背单词pk
    public static final String KOUSUAN_PK = "oral_travel_pk";//口算pk

    // 做题获取能量类型
    public static final String SELECT_QUESTION = "SELECT_QUESTION";

    /**
     * Set by setComponent. While it is null, updateEnergy skips the view refresh, and initEnergy,
     * showEnergyAnimation and noteTypeUpdateEnergy return early.
     */
    private DyBaseComponent component;

    public HashMap<String, Integer> controlInfoEnergyMap = new HashMap<>();
    public HashMap<String, Integer> controlInfoChildEnergyMap = new HashMap<>();

    /**
     * The two-argument constructor creates an empty EnergyInfo. EnergyInfoObserver later replaces
     * it with the server snapshot, and postOtherPageEnergy and postOtherPageEnergyHasControllInfo
     * replace it with the caller's instance.
     */
    public EnergyInfo energyInfo;
    public HashMap<String, Long> playRecords = new HashMap<>();

    //点读
    public int clickCount;

    //抽查解析
    public int analysisClickCount;
    /**
     * Alternates between 1 and 0: on every second answer opening addEnergy sends a combined grant
     * and sets it back to 0.
     */
    public int answerClickCount;
    private String bookid;

    public boolean isLoginChanged = false;
    /**
     * Nodes whose interaction ids came back in the server's fail_list. prepareRequestData and
     * postOtherPageEnergyHasControllInfo move them into the next outgoing bean and clear this
     * list.
     */
    public List<PostEnergyBean.NodeEnergy> faile_node_energies = new ArrayList<>();//请求失败的时候保存
    private Context mContext;

    /**
     * Behaviour of the grant in progress. When it is non-null and not whitelisted, updateEnergy
     * caps the amount. addEnergy cases overwrite it, and so does the end of prepareRequestData.
     */
    private String mCurrentUserBehavior;
    private static final String TAG = "NewClickReadEnergyHelper";
    /**
     * Supplies section_id and page_id in prepareRequestData only when there is no controller. Set
     * by the postOtherPage methods.
     */
    PagesDTO otherPagesDTO;

    //已经上报点读的url和视频id
    private List<String> mClickReadCountList = new ArrayList<>();


    /**
     * Null when the no-argument constructor is used. Many methods dereference it without a check.
     */
    DyBaseClickReadController mController;
    /**
     * 初始的今日能量
     */
    public int currentOriginalTotalEnergy = 0;

    /**
     * Leaves the controller, activity, context, book id and energyInfo null. The postOtherPage
     * methods set context, book id and energyInfo themselves before posting.
     */
    public DyComponentEnergyHelper() {
    }

    /**
     * Book id and context are taken from the controller. clickStudyTimeStart records construction
     * time in milliseconds.
     */
    public DyComponentEnergyHelper(DyBaseClickReadController mController, DyComponentClickReadActivity activity) {
        this.activity = activity;
        this.mController = mController;
        this.bookid = mController.getBookId();
        this.mContext = mController.getContext();
        clickStudyTimeStart = System.currentTimeMillis();
        // energyInfo has no field initializer, so this branch runs on every construction. Fields
        // can then be read before the server fetch completes.
        if (energyInfo == null) {
            energyInfo = new EnergyInfo();
            currentOriginalTotalEnergy = 0;
        }
    }


    /**
     * Whitelisted behaviours bypass the daily cap. A null whitelist counts as not whitelisted.
     */
    private boolean isWhiteList() {
        if (energyInfo.behavior_white_list != null) {
            return energyInfo.behavior_white_list.contains(mCurrentUserBehavior);
        }
        return false;
    }


    /**
     * 刷新界面
     *
     * @param energy
     */
    public void updateEnergy(int energy) {
        CommonLogger.INSTANCE.functionEnter("updateEnergy");
        // todayEnergy and totalEnergy take the full amount before any cap. Only
        // today_get_on_limit_energy and today_get_energy, which drive the view, are capped below.
        energyInfo.todayEnergy += energy;
        energyInfo.totalEnergy += energy;
        // Example of the capped path: today_energies_max 100, today_get_on_limit_energy 97 and
        // energy 5 give shengyu 3, so on-limit becomes 100 and today_get_energy grows by 3. With
        // no current behaviour, or a whitelisted one, the full amount is added.
        if (mCurrentUserBehavior != null && !isWhiteList()) {
            int shengyu = energyInfo.today_energies_max - energyInfo.today_get_on_limit_energy;
            CommonLogger.INSTANCE.ifExecute("updateEnergy", "shengyu:" + shengyu);
            // Already at the limit: today_get_energy is left unchanged and the view refresh is
            // skipped.
            if (shengyu == 0){
                return;
            }
            if (energy > shengyu) {
                energy = shengyu;
            }
            energyInfo.today_get_on_limit_energy += energy;
            // Keeps the capped counter at or below the daily max, even if it was already above it
            // when this call started.
            if (energyInfo.today_get_on_limit_energy > energyInfo.today_energies_max) {
                energyInfo.today_get_on_limit_energy = energyInfo.today_energies_max;
            }
        }
        energyInfo.today_get_energy += energy;
        // The progress ring and both labels read today_get_energy and today's study time, shown as
        // grams and minutes.
        if (component != null) {
            CommonLogger.INSTANCE.ifExecute("updateEnergy", "更新能量和时间进度");
            component.mCheckInView.updateProgress(energyInfo.today_get_energy, energyInfo.getTodayStudyTime(), false);
            component.today_energy.setText(this.energyInfo.today_get_energy + "g");
            component.today_time.setText(this.energyInfo.getTodayStudyTime() + "分钟");
        }
    }

    public void setComponent(DyBaseComponent component) {
        this.component = component;
        // With a null callback, EnergyInfoObserver stores the fetched snapshot and calls
        // initEnergy, which draws the view.
        getEnergyData(bookid,null);
    }

    /**
     * With a null callback, EnergyInfoObserver applies the result to this helper. A non-null
     * callback receives the data instead, and this helper is left unchanged.
     */
    public void getEnergyData(String bookid, EnergyInfoCallback callback) {
        CommonLogger.INSTANCE.functionEnter("getEnergyData", "bookid:" + bookid);
        new WisdomComponentVm().getEnergyInfoVM(bookid, new EnergyInfoObserver(this, callback));
    }

    /**
     * 初始化能量
     */
    public void initEnergy() {
        CommonLogger.INSTANCE.functionEnter("initEnergy");
        if (component == null){
            CommonLogger.INSTANCE.functionExecute("initEnergy","component == null");
            return;
        }
        // Sets the ring's scale from the daily max, together with today's and total study time.
        component.mCheckInView.initProgress(energyInfo.today_get_energy, energyInfo.today_energies_max, energyInfo.getTodayStudyTime(), energyInfo.getTotalStudyTime(), true);
        component.today_energy.setText(this.energyInfo.today_get_energy + "g");
        component.today_time.setText(this.energyInfo.getTodayStudyTime() + "分钟");
        // Latches the first energy shown. While this stays 0, later server fetches may still
        // replace energyInfo.
        if (currentOriginalTotalEnergy == 0) {
            currentOriginalTotalEnergy = energyInfo.today_get_energy;
        }
        // Adds nothing but reruns the cap bookkeeping for the current behaviour and refreshes the
        // views.
        updateEnergy(0);
    }

    /**
     * Returns true when a grant for this behaviour must be skipped. A whitelisted behaviour
     * returns false; any other returns whether the capped counter has reached today_energies_max.
     * A null behaviour or null whitelist returns true, so callers skip the grant. Also clamps an
     * overshooting counter back to the max.
     */
    public boolean isgetMaxEnergy(String behavior) {
        CommonLogger.INSTANCE.functionEnter("isgetMaxEnergy","behavior:" + behavior);
        if (energyInfo.behavior_white_list != null && behavior != null) {
            if (energyInfo.behavior_white_list.contains(behavior)) {
                CommonLogger.INSTANCE.functionExecute("isgetMaxEnergy", "retrun false");
                return false;
            }
            if (energyInfo.today_energies_max < energyInfo.today_get_on_limit_energy) {
                energyInfo.today_get_on_limit_energy = energyInfo.today_energies_max;
            }
            int shengyu = energyInfo.today_energies_max - energyInfo.today_get_on_limit_energy;
            CommonLogger.INSTANCE.functionExecute("isgetMaxEnergy", "shengyu:" + shengyu);
            return shengyu == 0;
        }

        CommonLogger.INSTANCE.functionExecute("isgetMaxEnergy", "retrun true");
        return true;
    }

    /**
     * Remaining capped energy for the behaviour, or -1 when it is whitelisted and has no cap.
     * Example: max 50 and on-limit 42 give 8. With a null whitelist or null behaviour it still
     * returns the raw difference, but without clamping first.
     */
    public int getShengyuEnergy(String behavior) {
        CommonLogger.INSTANCE.functionEnter("isgetMaxEnergy","behavior:" + behavior);
        if (energyInfo.behavior_white_list != null && behavior != null) {
            if (energyInfo.behavior_white_list.contains(behavior)) {
                CommonLogger.INSTANCE.elseExecute("isgetMaxEnergy", "retrun -1");
                return -1;
            }
            if (energyInfo.today_energies_max < energyInfo.today_get_on_limit_energy){
                energyInfo.today_get_on_limit_energy = energyInfo.today_energies_max;
            }
            CommonLogger.INSTANCE.ifExecute("isgetMaxEnergy", "today_energies_max:" + energyInfo.today_energies_max, "today_get_on_limit_energy:"+energyInfo.today_get_on_limit_energy);

            return energyInfo.today_energies_max - energyInfo.today_get_on_limit_energy;
        }
        CommonLogger.INSTANCE.functionExecute("isgetMaxEnergy", "retrun last");
        return energyInfo.today_energies_max - energyInfo.today_get_on_limit_energy;
    }


    /**
     * Grants energy locally with a flying-ball animation, or immediately in focus mode or when the
     * controller hides the ball. Nothing is reported to the server here. With the ball, the total
     * changes only in onAnimEnd.
     */
    public void startAnimation(int energy, boolean isPrint, String behavior) {
        CommonLogger.INSTANCE.functionEnter("startAnimation", "energy:" + energy, "isprint:" + isPrint, "behavior:" + behavior);
        // Returns without any update when the behaviour is capped out or null.
        if (isgetMaxEnergy(behavior)) {
            return;
        }
        if (!isFocusModel() && mController.showEnergyBall) {
            BezierView b = new BezierView(mContext);
            // The ball's target sits above the bottom menu at half the menu width plus a bottom
            // margin. Full-screen devices use the full-screen margin; otherwise long screens use
            // it and other screens use the normal one.
            int book_menu_margin_full_bottom = mContext.getResources().getDimensionPixelSize(R.dimen.book_menu_margin_full_bottom);
            int book_menu_margin_bottom = mContext.getResources().getDimensionPixelSize(R.dimen.book_menu_margin_bottom);
            int book_menu_width = mContext.getResources().getDimensionPixelSize(R.dimen.book_menu_width) / 2;
            int book_menu_margin = ScreenUtils.isLongScreen(mContext) ? book_menu_margin_full_bottom : book_menu_margin_bottom;
            if (DensityKt.isFullScreen(ActivityUtil.application)) {
                b.setmarginBottom(book_menu_margin_full_bottom + book_menu_width);
            } else {
                b.setmarginBottom(book_menu_margin + book_menu_width);
            }
            // The temporary BezierView fills the whole root view (-1 means MATCH_PARENT) and
            // removes itself in onAnimEnd.
            activity.rootView.addView(b, new ViewGroup.LayoutParams(-1, -1));
            int finalEnergy = energy;
            b.setCallback(new BezierView.Callback() {
                @Override
                public void onAnimStart() {
                }

                @Override
                public void onAnimEnd() {
                    updateEnergy(finalEnergy);
                    activity.rootView.removeView(b);
                }
            });
            SoundEffectPlayer.getInstance().play("5_5颗星星出现音效.mp3");
            mController.prepareEnergyAnimation();
            // Starts 500 ms after the sound effect and prepareEnergyAnimation. The start point is
            // the tapped control's track centre offset by its global rect. When the action came
            // from the menu, it is the centre of the print or answer rect instead. With no current
            // control info it stays at (0, 0).
            b.postDelayed(() -> {
                int downX = 0, downY = 0;
                if (isPrint) {
                    if (!TextUtils.equals(mController.getAnswerAndPrintFromType(), "from_menu")) {
                        AbsTrack controlInfo = mController.getCurrentClickControlInfo();
                        if (controlInfo != null) {
                            downX = (int) controlInfo.trackRect.centerX() + controlInfo.globalRect.left;
                            downY = (int) controlInfo.trackRect.centerY() + controlInfo.globalRect.top;
                        }
                    } else {
                        downX = (int) mController.getComponentStateManager().getPrintRect().centerX();
                        downY = (int) mController.getComponentStateManager().getPrintRect().centerY();
                    }
                } else {
                    if (!TextUtils.equals(mController.getAnswerAndPrintFromType(), "from_menu")) {
                        AbsTrack controlInfo = mController.getCurrentClickControlInfo();
                        if (controlInfo != null) {
                            downX = (int) controlInfo.trackRect.centerX() + controlInfo.globalRect.left;
                            downY = (int) controlInfo.trackRect.centerY() + controlInfo.globalRect.top;
                        }
                    } else {
                        downX = (int) mController.getComponentStateManager().getAnswerRect().centerX();
                        downY = (int) mController.getComponentStateManager().getAnswerRect().centerY();
                    }
                }
                b.showAnim(downX, downY, mController.getEnergyRectF());
            }, 500);
        } else {
            updateEnergy(energy);
        }
    }

    /**
     * 是否为专注模式
     *
     * @return
     */
    public boolean isFocusModel() {
        // Reads the FOCUS_MODE preference, defaulting to false. In focus mode, every animation
        // path in this class applies energy at once.
        return AppPrefs.getBooleanValue(mContext, "FOCUS_MODE", false);
    }

    /**
     * Returns true when the controller runs the materials engine, when the controller's energy
     * helper reports the behaviour capped out, or when focus mode is on.
     */
    public boolean isshowAllAnimation(String behavior) {
        return mController.isCubeMaterialsEngine() ||
                mController.getEnergyHelper().isgetMaxEnergy(behavior) ||
                AppPrefs.getBooleanValue(mContext, "FOCUS_MODE", false);
    }

    public void postEnergy(AbsTrack controlInfo, int energyNum, boolean isControlBean, String userBehavior) {
        postEnergy(controlInfo, energyNum, isControlBean, userBehavior, null);
    }

    /**
     * 加能量情况
     *
     * @param controlInfo
     * @param energyNum
     * @param isControlDotBean
     * @param userBehavior 能量所属类型
     * @param click
     */
    public void postEnergy(AbsTrack controlInfo, int energyNum, boolean isControlDotBean, String userBehavior, PagesDTO.ControlInfoBean click) {
        CommonLogger.INSTANCE.functionEnter("postEnergy", "energyNumL" + energyNum, "isControllDotBean:" + isControlDotBean, "userBehavior:" + userBehavior);
        // Under the materials engine, only study_duration is reported; every other behaviour is
        // dropped before any work.
        if (mController != null && mController.isCubeMaterialsEngine() && !studyTimeOrNullType(userBehavior)) {
            CommonLogger.INSTANCE.ifExecute("postEnergy", "学习资料下载", "userBehavior:"+userBehavior);
            return;
        }
        // A zero grant sends nothing. Failed nodes waiting in faile_node_energies stay queued
        // until a later non-zero post.
        if (energyNum == 0) {
            return;
        }
        CommonLogger.INSTANCE.functionExecute("postEnergy", "组装参数");
        PostEnergyBean postEnergyBean = new PostEnergyBean();
        prepareRequestData(postEnergyBean, controlInfo, energyNum, isControlDotBean, userBehavior, click);
        sendEnergyData(postEnergyBean);
    }

    /**
     * True only for exactly study_duration; a null behaviour gives false.
     */
    private boolean studyTimeOrNullType(String userBehavior) {
        return userBehavior != null && TextUtils.equals(userBehavior, STUDY_TIME_TYPE);
    }


    public void prepareRequestData(PostEnergyBean postEnergyBean, AbsTrack controlInfo, int energyNum, boolean isControllDotBean, String userBehavior) {
        prepareRequestData(postEnergyBean, controlInfo, energyNum, isControllDotBean, userBehavior, null);
    }

    /**
     * 组装数据ControlInfoBean
     *
     * @param postEnergyBean
     * @param controlInfo
     * @param energyNum
     * @param isControllDotBean
     * @param user_behavior
     */
    public void prepareRequestData(PostEnergyBean postEnergyBean, AbsTrack controlInfo, int energyNum, boolean isControllDotBean, String user_behavior, PagesDTO.ControlInfoBean click) {
        CommonLogger.INSTANCE.functionEnter("prepareRequestData");
        // Previously failed nodes go first, so they travel with this request. The list is cleared
        // now, and sendEnergyData queues again any node the server rejects again.
        if (faile_node_energies != null && faile_node_energies.size() != 0) {
            postEnergyBean.node_energies.addAll(faile_node_energies);
            faile_node_energies.clear();
        }
        CommonLogger.INSTANCE.functionExecute("prepareRequestData", "组装bookid");
        postEnergyBean.bookid = bookid;
        PostEnergyBean.NodeEnergy nodeEnergy = new PostEnergyBean.NodeEnergy();
        nodeEnergy.generate_time = DateUtils.formatDateTime(System.currentTimeMillis());
        // Without a controller the page comes from otherPagesDTO; with one, it comes from the
        // current page. When neither exists, section_id and page_id are left unset, and
        // sendEnergyData then handles the empty page id.
        if (mController == null) {
            if (otherPagesDTO != null) {
                nodeEnergy.section_id = otherPagesDTO.sectionId;
                nodeEnergy.page_id = otherPagesDTO.id + "";
                CommonLogger.INSTANCE.functionExecute("prepareRequestData", otherPagesDTO.toString());
            }
        } else {
            if (mController.getCurrentPage() != null) {
                CommonLogger.INSTANCE.functionExecute("prepareRequestData", "组装sectionid", mController.getCurrentPage().toString());
                nodeEnergy.section_id = mController.getCurrentPage().sectionId;
                nodeEnergy.page_id = mController.getCurrentPage().id + "";
            } else {
                CommonLogger.INSTANCE.functionExecute("prepareRequestData", "组装sectionid");
            }
        }

        //区分是都是controlInfo 是的化，分别赋值
        if (controlInfo instanceof PagesDTO.ControlInfoBean) {
            PagesDTO.ControlInfoBean clickInfo = (PagesDTO.ControlInfoBean) controlInfo;
            CommonLogger.INSTANCE.functionExecute("prepareRequestData", "controlInfo != null");
            nodeEnergy.energy_kind = clickInfo.getDetail("能量上报类型");
            //如果是学分控制点
            if (isControllDotBean) {
                CommonLogger.INSTANCE.functionExecute("prepareRequestData", "学分控制点");
                nodeEnergy.interaction_id = clickInfo.getDetail("交互点id");
                nodeEnergy.obj_kind = clickInfo.getDetail("控制类型");
                if (mController.getCurrentPage() != null && mController.getCurrentPage().control_info != null) {
                    for (PagesDTO.ControlInfoBean infoBean : mController.getCurrentPage().control_info) {
                        if (!TextUtils.isEmpty(infoBean.getDetail("关联交互点id")) && infoBean.getDetail("关联交互点id").equals(clickInfo.getDetail("交互点id"))) {
                            nodeEnergy.user_behavior = getUserBehavior(infoBean.control_type, infoBean.getDetail("内容类型"));
                            CommonLogger.INSTANCE.functionExecute("prepareRequestData", "for 循环命中");
                            break;
                        }
                    }
                    CommonLogger.INSTANCE.functionExecute("prepareRequestData", "nodeEnergy.user_behavior：" + nodeEnergy.user_behavior);
                    CommonLogger.INSTANCE.functionExecute("prepareRequestData", "userBehavior:" + user_behavior);
                    // getUserBehavior returns an empty string for unknown control types, so an
                    // empty result falls back to the caller's behaviour.
                    if (TextUtils.isEmpty(nodeEnergy.user_behavior) && !TextUtils.isEmpty(user_behavior)) {
                        nodeEnergy.user_behavior = user_behavior;
                    }

                    CommonLogger.INSTANCE.functionExecute("prepareRequestData", "page_id:" + nodeEnergy.page_id, "section_id:" + nodeEnergy.section_id);
                    // The control's own section and page ids override the page-level ones, unless
                    // they hold -1.
                    if (clickInfo.sectionid != -1) {
                        nodeEnergy.section_id = clickInfo.sectionid + "";
                    }
                    if (clickInfo.pageid != -1) {
                        nodeEnergy.page_id = clickInfo.pageid + "";
                        CommonLogger.INSTANCE.functionExecute("prepareRequestData", "page_id:" + nodeEnergy.page_id, "section_id:" + nodeEnergy.section_id);
                    }
                }
            } else {
                // Reverse lookup: the behaviour comes from this control itself, and obj_kind from
                // the credit point whose 交互点id equals this control's 关联交互点id.
                CommonLogger.INSTANCE.functionExecute("prepareRequestData", "普通控制点");
                nodeEnergy.user_behavior = getUserBehavior(clickInfo.control_type, clickInfo.getDetail("内容类型"));
                nodeEnergy.interaction_id = clickInfo.getDetail("关联交互点id");
                if (mController.getCurrentPage() != null && mController.getCurrentPage().control_info != null) {
                    for (PagesDTO.ControlInfoBean infoBean : mController.getCurrentPage().control_info) {
                        if (!TextUtils.isEmpty(infoBean.getDetail("交互点id")) && infoBean.getDetail("交互点id").equals(clickInfo.getDetail("关联交互点id"))) {
                            nodeEnergy.obj_kind = infoBean.getDetail("控制类型");
                            break;
                        }
                    }
                }
            }
            //视频交互特殊处理
            if (Objects.equals(user_behavior, "magic_class_interact")) {
                nodeEnergy.child_behavior = "magic_class_interact";
                nodeEnergy.obj_kind = "视频交互学分";
            } else {
                nodeEnergy.once_credit = StringUtil.controlBeanInt(clickInfo.getDetail("单次学分"));
                nodeEnergy.accumulated_credit = StringUtil.controlBeanInt(clickInfo.getDetail("任务学分"));
            }
        } //Answer选择题能量单独处理
        else if (controlInfo instanceof PagesDTO.AnswerInfoBean) {
            PagesDTO.AnswerInfoBean answerInfoBean = (PagesDTO.AnswerInfoBean) controlInfo;
            if (SELECT_QUESTION.equals(user_behavior)) {
                mCurrentUserBehavior = KEGUANTI;
            }
            // Choice answers are reported as practice with zero credits and the answer id as
            // interaction_id, whatever behaviour the caller passed.
            nodeEnergy.user_behavior = KEGUANTI;
            nodeEnergy.interaction_id = String.valueOf(answerInfoBean.answer_id);
            nodeEnergy.accumulated_credit = 0;
            nodeEnergy.once_credit = 0;
            nodeEnergy.energy_kind = "闯关练习";
            nodeEnergy.obj_kind = "闯关练习";
            nodeEnergy.obj_type = "AnswerNode";

        } else {
            CommonLogger.INSTANCE.functionExecute("prepareRequestData", "组装userBehavior");
            // Without a control object, an optional click control supplies interaction_id. For an
            // evaluation-type click (控制类型 contains 评价) the id comes from the linked credit point.
            // If no page control matches, the id is not set.
            if (click != null) {
                String controlType = click.getDetail("控制类型");

                if (StringUtil.stringIsNotEmpty(controlType) && controlType.contains("评价")) {
                    for (PagesDTO.ControlInfoBean infoBean : mController.getCurrentPage().control_info) {
                        //与之关联的学分点
                        if (!TextUtils.isEmpty(click.getDetail("关联交互点id")) && click.getDetail("关联交互点id").equals(infoBean.getDetail("交互点id"))) {
                            nodeEnergySettingProp(infoBean, nodeEnergy);
                            break;
                        }
                    }
                } else {
                    nodeEnergySettingProp(click, nodeEnergy);
                }
            }
            // The caller's behaviour is used as given, null included.
            nodeEnergy.user_behavior = user_behavior;
        }


        // The node's behaviour becomes the current one for the cap below and for the updateEnergy
        // call that usually follows. Example: max 20, on-limit 18 and energyNum 5 give a node with
        // energy 2. At the cap the method returns without adding this node, but failed nodes
        // already moved into the bean stay in it.
        mCurrentUserBehavior = nodeEnergy.user_behavior;
        if (mCurrentUserBehavior != null) {
            if (isWhiteList() == false) {
                int shengyu = energyInfo.today_energies_max - energyInfo.today_get_on_limit_energy;
                CommonLogger.INSTANCE.functionExecute("prepareRequestData", "shengyu:" + shengyu);
                if (shengyu == 0) {
                    return;
                }
                if (energyNum > shengyu) {
                    energyNum = shengyu;
                }
            }
        } else {
            CommonLogger.INSTANCE.functionExecute("prepareRequestData", "mCurrentUserBehavior==null");
        }

        nodeEnergy.energy = energyNum;
        postEnergyBean.node_energies.add(nodeEnergy);

        // The display list gets the capped amount, not the requested one.
        upDataEnergyInfoShowList(nodeEnergy.energy, nodeEnergy.user_behavior);
    }

    private void nodeEnergySettingProp(PagesDTO.ControlInfoBean click, PostEnergyBean.NodeEnergy nodeEnergy) {
        nodeEnergy.interaction_id = click.getDetail("交互点id");
    }

    /**
     * 真正和服务器发送数据
     *
     * @param bean
     */
    public void sendEnergyData(PostEnergyBean bean) {
        CommonLogger.INSTANCE.functionEnter("sendEnergyData");
        if (bean != null) {
            CommonLogger.INSTANCE.functionEnter("sendEnergyData", bean.toString());
        }
        // The bean must be non-null, because node_energies is read here without a guard.
        if (bean.node_energies == null || bean.node_energies.size() == 0) {
            CommonLogger.INSTANCE.functionExecute("sendEnergyData return");
            return;
        }
        if (bean.node_energies != null && bean.node_energies.size() > 0) {
            // Collects every node with no page id. The rule for keeping or dropping them follows
            // below.
            List<PostEnergyBean.NodeEnergy> removeNodes = new ArrayList<>();
            for (int i = 0, j = bean.node_energies.size(); i < j; i++) {
                if (bean.node_energies.get(i) != null) {
                    PostEnergyBean.NodeEnergy energy = bean.node_energies.get(i);
                    // Nodes with no page id (empty or "0") are re-stamped with the current page
                    // id; they are dropped only when there is no current page either and the
                    // behaviour is not a study-camp task behaviour.
                    if (BookIdChecker.isEmpty(energy.page_id) || "0".equals(energy.page_id)) {
                        removeNodes.add(energy);
                    }
                }
            }

            // Example: with current page 37, every collected node gets page_id "37". With no
            // current page, pageId stays "0", and only nodes with a study-camp task behaviour
            // survive, stamped "0".
            if (removeNodes.size() > 0) {
                String pageId = "0";
                if (mController != null && mController.getCurrentPage() != null) {
                    pageId = String.valueOf(mController.getCurrentPage().id);
                }
                boolean isValidPageId = BookIdChecker.isEmpty(pageId) || "0".equals(pageId);
                for (PostEnergyBean.NodeEnergy removeNode : removeNodes) {
                    if (isValidPageId && !DyStudyCampTaskHelper.getTaskBehaviorNameList().contains(removeNode.user_behavior)){
                        bean.node_energies.remove(removeNode);
                    }else {
                        removeNode.page_id = pageId;
                    }
                }
            }
        }

        // When every node was dropped there is nothing to send.
        if (bean.node_energies == null || bean.node_energies.size() == 0) {
            CommonLogger.INSTANCE.functionExecute("page_id 0 sendEnergyData return");
            return;
        }
        // With the showEnergyBall preference off, nothing is reported. Failed nodes already moved
        // into this bean are not put back on the queue.
        if (!AppPreferences.INSTANCE.getShowEnergyBall()) {
            return;
        }

        new BookCoreComponentVm().reportEnergyMassVm(bean, new NetJavaListener() {
            @Override
            public void onSuccess(Object o) {
                JsonElement data = (JsonElement) o;
                CommonLogger.INSTANCE.functionExecute("上报能量执行：" + data.toString());
                // The behaviour record is saved from the first node before the response is
                // checked, so it is saved even when retcode is FAIL.
                saveEnergyBehavior(bean);
                PostEnergyRespones postEnergyRespones = new Gson().fromJson(data, PostEnergyRespones.class);
                // Continues only for a successful reply that lists failed ids; any other reply
                // ends here.
                if (postEnergyRespones == null || postEnergyRespones.retcode.equals("FAIL") || postEnergyRespones.data == null || postEnergyRespones.data.fail_list == null || postEnergyRespones.data.fail_list.size() == 0) {
                    if (postEnergyRespones != null && postEnergyRespones.retcode.equals("FAIL")) {
                        CommonLogger.INSTANCE.elseExecute("fail");
                    }
                    return;
                }
                CommonLogger.INSTANCE.ifExecute("success");
                // Each node whose interaction_id equals a failed id, compared as a string, is
                // queued for the next post. A node matching two ids is queued twice.
                for (int id : postEnergyRespones.data.fail_list) {
                    for (PostEnergyBean.NodeEnergy energy : bean.node_energies) {
                        if (energy.interaction_id.equals(String.valueOf(id))) {
                            faile_node_energies.add(energy);
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable throwableMsg) {
                // Transport errors are only logged. The nodes of this bean are not queued again.
                CommonLogger.INSTANCE.functionExecute("上报能量执行：上报能量错误" + (throwableMsg.getMessage() == null ? "" : throwableMsg.getMessage()));
            }
        });
    }

    private void saveEnergyBehavior(PostEnergyBean postEnergyBean) {
        // Only the first node is examined, and it is recorded only when its behaviour is a
        // study-camp task behaviour.
        PostEnergyBean.NodeEnergy nodeEnergy = postEnergyBean.node_energies.get(0);
        if (!DyStudyCampTaskHelper.taskBehaviorList.contains(nodeEnergy.user_behavior)) {
            return;
        }
        String section_id = nodeEnergy.section_id;
        String page_id = nodeEnergy.page_id;
        String interaction_id = nodeEnergy.interaction_id;
        int originSectionId;
        int originPageId;
        int originInteractionId;
        // An id that fails to parse, null included, is recorded as 0 instead of aborting.
        try {
            originSectionId = Integer.parseInt(section_id);
        } catch (Exception e) {
            e.printStackTrace();
            originSectionId = 0;
            CommonLogger.INSTANCE.exceptionCatch("section_id parseInt");
        }
        try {
            originPageId = Integer.parseInt(page_id);
        } catch (Exception e) {
            e.printStackTrace();
            originPageId = 0;
            CommonLogger.INSTANCE.exceptionCatch("page_id parseInt");
        }
        try {
            originInteractionId = Integer.parseInt(interaction_id);
        } catch (Exception e) {
            e.printStackTrace();
            originInteractionId = 0;
            CommonLogger.INSTANCE.exceptionCatch("interaction_id parseInt");
        }

        int handleEnergy = nodeEnergy.energy;
        //打卡任务例外
        if (Objects.equals(nodeEnergy.user_behavior, DAKA_TYPE)) {
            handleEnergy = 1;
        }
        handlePostEnergyBehind(originSectionId, originPageId, nodeEnergy.user_behavior, originInteractionId, handleEnergy);
    }

    public void handlePostEnergyBehind(int originSectionId, int originPageId, String user_behavior, int originInteractionId, int handleEnergy) {
        // Records the behaviour locally only under the camp engine. Without a controller, or under
        // any other engine, it does nothing.
        if (mController == null || !mController.isCubeCampEngine()) {
            return;
        }
        CommonLogger.INSTANCE.functionEnter("handlePostEnergyBehind", "book_id:" + mController.getBookId(), "section_id:" + originSectionId, "page_id:" + originPageId,
                "behavior:" + user_behavior, "behaviorId:" + originInteractionId, "energyNum:" + handleEnergy);
        BehaviorRecordEntity behaviorRecordEntity = BehaviorRecordEntity.createInstance(mController.getBookId(), originSectionId, originPageId,
                user_behavior, originInteractionId, handleEnergy);
        mController.saveBehaviorRecord2(behaviorRecordEntity);
    }

    /**
     * Maps a control type and its content-type detail to a behaviour code; unknown types give "".
     * control_type must be non-null, because a switch on a null String throws
     * NullPointerException. detail must be non-null for the two types that inspect it.
     */
    public String getUserBehavior(String control_type, String detail) {
        CommonLogger.INSTANCE.functionEnter("getUserBehavior", "control_type:" + control_type, "content_type:" + detail);
        String user_behavior = "";
        switch (control_type) {
            case "口算大闯关PK":
                user_behavior = KOUSUAN_PK;
                break;
            case "口算大闯关":
                user_behavior = KOUSUAN;
                break;
            case "天天背单词PK":
                user_behavior = RECITE_WORD_PK;
                break;
            case "记语文PK":
                user_behavior = HAPPY_REMEBER_CHINESE_PK;
                break;
            case "语音测评库":
                user_behavior = PRONOUNCE_EXERCISE_TYPE;
                break;
            case "记语文":
                user_behavior = HAPPY_REMEBER_CHINESE;
                break;
            case "天天背单词":
                user_behavior = RECITE_WORD;
                break;
            case "嵌入视频": {
                user_behavior = STUDY_VIDEO_TYPE;
                break;
            }
            case "微课练习": {
                if (detail.contains("小鱼数媒")) {
                    user_behavior = TIKU_LIANXI;
                } else {
                    user_behavior = STUDY_WEIKE_PRICTICE;
                }
                break;
            }
            // Reading evaluation and masked recitation share the recite code.
            case "朗读评测":
            case "遮罩背诵": {
                user_behavior = STUDY_RECITE_TYPE;
                break;
            }
            case "题库练习": {
                if (detail.contains("英语课课练")) {
                    user_behavior = TONGBUKEKELIAN;
                } else {
                    user_behavior = KEGUANTI;
                }
                break;
            }
            case "音频播放": {
                user_behavior = AUDIO_PLAY_TYPE;
                break;
            }
            default:
                break;

        }
        CommonLogger.INSTANCE.functionExecute("getUserBehavior", "user_behavior:" + user_behavior);
        return user_behavior;
    }

    /**
     * The energy argument is sent as the study duration: the per-minute amount from addEnergy, or
     * 60 for the 3- and 20-minute milestones.
     */
    public void postStudyTime(String bookid, int energy) {
        CommonLogger.INSTANCE.functionEnter("postStudyTime", "bookid：" + bookid, "duration：" + energy);
        new WisdomComponentVm().postStudyTimeVm(new StudyTimeBea(bookid, System.currentTimeMillis(), energy));
    }

    public List<String> getClickReadCountList() {
        return mClickReadCountList;
    }

    public DyBaseClickReadController getController() {
        return mController;
    }

    /**
     * 其他页面上报能量
     *
     * @param energyNumL
     * @param pagesDTO
     * @param bookid
     * @param mContext
     * @param userBehavior
     * @param energyInfo
     */
    public void postOtherPageEnergy(int energyNumL, PagesDTO pagesDTO, String bookid, Context mContext, String userBehavior, EnergyInfo energyInfo) {
        // Rebinds context, book id and energy snapshot to the caller's, so later calls on this
        // helper use them too. The post then goes out with no control object; pagesDTO supplies
        // the page ids only when the helper has no controller.
        this.mContext = mContext;
        this.bookid = bookid;
        this.energyInfo = energyInfo;
        this.otherPagesDTO = pagesDTO;
        postEnergy(null, energyNumL, false, userBehavior);
    }

    public void postOtherPageEnergyHasControllInfo(int energyNumL, PagesDTO pagesDTO, String bookid, Context mContext, NewBook.BookpageBean.ControlInfoBean infoBean, EnergyInfo energyInfo, String str) {
        // Builds one node directly instead of going through prepareRequestData, so no daily cap
        // applies and mCurrentUserBehavior is untouched. str becomes the interaction id, and
        // queued failed nodes are appended after the new node.
        CommonLogger.INSTANCE.functionEnter("postOtherPageEnergyHasControllInfo", "energyNum:" + energyNumL);
        if (energyNumL == 0) {
            return;
        }
        this.energyInfo = energyInfo;
        this.mContext = mContext;
        this.bookid = bookid;
        this.otherPagesDTO = pagesDTO;
        PostEnergyBean postEnergyBean = new PostEnergyBean();
        postEnergyBean.bookid = bookid;
        PostEnergyBean.NodeEnergy nodeEnergy = new PostEnergyBean.NodeEnergy();
        nodeEnergy.energy = energyNumL;
        nodeEnergy.user_behavior = getUserBehavior(infoBean.control_type, infoBean.getDetail("内容类型"));
        nodeEnergy.generate_time = DateUtils.formatDateTime(System.currentTimeMillis());
        nodeEnergy.section_id = pagesDTO.sectionId;
        nodeEnergy.page_id = pagesDTO.id + "";
        nodeEnergy.interaction_id = str;
        postEnergyBean.node_energies.add(nodeEnergy);
        upDataEnergyInfoShowList(nodeEnergy.energy, nodeEnergy.user_behavior);

        if (faile_node_energies != null && faile_node_energies.size() != 0) {
            postEnergyBean.node_energies.addAll(faile_node_energies);
            faile_node_energies.clear();
        }
        sendEnergyData(postEnergyBean);
    }

    /**
     * 更新能量展示列表中对应行为的数字
     *
     * @param energy
     * @param user_behavior
     */
    public void upDataEnergyInfoShowList(int energy, String user_behavior) {
        // Adds the energy to every show item that lists this behaviour. A behaviour listed twice
        // in one item is counted twice.
        if (user_behavior != null && energyInfo != null && energyInfo.energy_show_list != null) {
            for (EnergyInfo.EnergyShowItem item : energyInfo.energy_show_list) {
                for (String behavior : item.user_behavior) {
                    if (user_behavior.equals(behavior)) {
                        item.energy += energy;
                    }
                }
            }
        }

    }


    /**
     * Reports a punch grant with the linked control as a credit point. With the ball, both the
     * report and the local update wait until the animation ends; in focus mode, or without the
     * ball, they happen at once.
     */
    public void DakaEnergySendData(PagesDTO.ControlInfoBean infoBean, int total) {
        CommonLogger.INSTANCE.functionEnter("DakaEnergySendData", "onceScore:" + total);
        if (isgetMaxEnergy(DAKA_TYPE)) {
            return;
        }

        CommonLogger.INSTANCE.functionExecute("DakaEnergySendData", "没达到最大值");
        if (!isFocusModel() && mController.showEnergyBall) {
          final BezierView b = new BezierView(mContext);
            // A missing control or trackRect returns before anything is reported or shown.
            if (infoBean == null || infoBean.trackRect == null) {
                return;
            }
            b.setCallback(new BezierView.Callback() {
                @Override
                public void onAnimStart() {
                }

                @Override
                public void onAnimEnd() {
                    CommonLogger.INSTANCE.functionExecute("DakaEnergySendData", "能量动画结束开始上报");
                    postEnergy(infoBean, total, true, DAKA_TYPE);
                    updateEnergy(total);
                    activity.rootView.removeView(b);
                }
            });
            activity.rootView.addView(b, new ViewGroup.LayoutParams(-1, -1));
            SoundEffectPlayer.getInstance().play("5_5颗星星出现音效.mp3");
            mController.prepareEnergyAnimation();
            // Flies from the control's track centre, offset by its global rect, to the component's
            // energy rect. component must be set on this path.
            b.postDelayed(() -> b.showAnim((int) infoBean.trackRect.centerX() + infoBean.globalRect.left, (int) infoBean.trackRect.centerY() + infoBean.globalRect.top, component.getEnergyRect()), 500);
        } else {
            CommonLogger.INSTANCE.functionExecute("DakaEnergySendData", "专注模式");
            postEnergy(infoBean, total, true, DAKA_TYPE);
            updateEnergy(total);
        }
    }

    /**
     * 累加连续点读次数并上报点读记录
     *
     * @param view
     */
    public void addClickCount(AbsTrack view) {
        // A video counts one tap for each linked track node (3 node ids add 3) and 1 when it has
        // none. Other track types add nothing but are still passed on for reporting.
        if (view instanceof PagesDTO.VideoInfoBean) {
            PagesDTO.VideoInfoBean ifnBean = (PagesDTO.VideoInfoBean) view;
            if (ifnBean.track_node_ids != null && !ifnBean.track_node_ids.isEmpty()) {
                clickCount += ifnBean.track_node_ids.size();
            } else {
                clickCount++;
            }
        } else if (view instanceof PagesDTO.TrackInfoBean) {
            clickCount++;
        }
        postClickReadCount(view);
        CommonLogger.INSTANCE.functionExecute("addClickCount", "连续点读次数：" + clickCount);

    }


    private void postClickReadCount(AbsTrack infoClick) {
        //如果是点读
        if (infoClick instanceof PagesDTO.TrackInfoBean) {
            PagesDTO.TrackInfoBean infontracks = (PagesDTO.TrackInfoBean) infoClick;
            CommonLogger.INSTANCE.functionEnter("postClickReadCount");
            // The materials engine reports no click-read counts.
            if (mController.isCubeMaterialsEngine()) {
                return;
            }
            if (!mClickReadCountList.contains(infontracks.track_url)) {
                mClickReadCountList.add(infontracks.track_url);
                CommonLogger.INSTANCE.commonLogger("add url：" + infontracks.track_url);
                // Reports the book, the current page's chapter id and page id, and the track id.
                // The current page must be non-null here.
                UserClickReadCountInfo info = new UserClickReadCountInfo(mController.getBookId(), mController.getCurrentPage().chaperId, mController.getCurrentPage().id, infontracks.track_id);
                mController.getWisdomComponentVm().postUserClickReadCount(info, new SuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        UserClickReadCountInfo o = (UserClickReadCountInfo) result;
                        // The server's echo becomes a local click_read record worth
                        // CLICK_GET_ENERGY, which is kept only under the camp engine.
                        handlePostEnergyBehind(o.getSection_id(), o.getPage_id(), CLICK_READ_TYPE, o.getTrack_node_id(), CLICK_GET_ENERGY);
                    }
                });
            }
        } else if (infoClick instanceof PagesDTO.VideoInfoBean) {
            PagesDTO.VideoInfoBean infontracks = (PagesDTO.VideoInfoBean) infoClick;
            CommonLogger.INSTANCE.functionEnter("postClickReadCount");
            if (mController.isCubeMaterialsEngine()) {
                return;
            }

            if (!mClickReadCountList.contains(infontracks.video_id + "")) {
                mClickReadCountList.add(infontracks.video_id + "");
                CommonLogger.INSTANCE.commonLogger("add video id：" + infontracks.video_id);
                List<String> nodeIds = new ArrayList<>();
                // A video with no track nodes is reported with its own id as the single node.
                if (infontracks.track_node_ids != null && !infontracks.track_node_ids.isEmpty()) {
                    nodeIds.addAll(infontracks.track_node_ids);
                } else {
                    nodeIds.add(infontracks.video_id + "");
                }
                UserClickReadCountInfo info = new UserClickReadCountInfo(mController.getBookId(), mController.getCurrentPage().chaperId, mController.getCurrentPage().id, nodeIds, infontracks.video_id + "");
                mController.getWisdomComponentVm().postUserClickReadCount(info, new SuccessListener() {
                    @Override
                    public void onSuccess(Object result) {
                        UserClickReadCountInfo o = (UserClickReadCountInfo) result;
                        //视频学习行为组件一块上报
                        if (mController.isCubeCampEngine() && o.getTrack_node_ids() != null) {
                            List<String> track_node_ids = new ArrayList<>();
                            for (String str : o.getTrack_node_ids()) {
                                if (!str.equals(o.getScene_node_id())) {
                                    track_node_ids.add(str);
                                }
                            }
                            for (int i = 0; i < track_node_ids.size(); i++) {
                                BehaviorRecordEntity behaviorRecordEntity = BehaviorRecordEntity.createInstance(mController.getBookId(), o.getSection_id(), o.getPage_id(),
                                        CLICK_READ_TYPE, ViewExtensionKt.toSafeInt(track_node_ids.get(i)), CLICK_GET_ENERGY);
                                mController.getStudyCampTaskHelper().saveBehaviorRecord(behaviorRecordEntity);
                                mController.getStudyCampTaskHelper().updateChapterProgress(behaviorRecordEntity);
                                if (i == track_node_ids.size()-1) {
                                    mController.getStudyCampTaskHelper().updateChapterGuide(behaviorRecordEntity);
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Handles only click_read. Once clickCount reaches 5 and the shared ball is not already
     * flying, the ball flies from the tapped track, and this path does not call addEnergy. In
     * focus mode the energy is granted directly through addEnergy instead.
     */
    public void showEnergyAnimation(AbsTrack infoClick, String type) {
        CommonLogger.INSTANCE.functionEnter("showEnergyAnimation", "type：" + type);
        switch (type) {
            case CLICK_READ_TYPE: {
                if (component == null) {
                    return;
                }
                if (component.bezierView == null || this.component.mCheckInView == null || infoClick == null || infoClick.trackRect == null) {
                    return;
                }
                if (clickCount >= CLICK_GET_ENERGY_COUNT && !component.bezierView.isShowing()) {
                    if (isgetMaxEnergy(CLICK_READ_TYPE)) {
                        return;
                    }
                    if (!isFocusModel() && mController.showEnergyBall) {
                        SoundEffectPlayer.getInstance().play("5_5颗星星出现音效.mp3");
                        mController.prepareEnergyAnimation();
                        component.bezierView.postDelayed(() -> component.bezierView.showAnim((int) infoClick.trackRect.centerX() + infoClick.globalRect.left, (int) infoClick.trackRect.centerY() + infoClick.globalRect.top, component.getEnergyRect()), 500);


                    } else {
                        addEnergy(CLICK_READ_TYPE);
                    }
                }
            }
            break;
        }
    }

    /**
     * 笔记加能量并播放动画
     */
    public void noteTypeUpdateEnergy() {
        // Grants 1 note energy. In focus mode or without the ball it goes through addEnergy.
        // Otherwise component.isNote is flagged and the shared component ball flies, and this
        // method does not call addEnergy on that path.
        AbsTrack energyClick = mController.getCurrentClickControlInfo();
        if (component == null || component.bezierView == null || this.component.mCheckInView == null || energyClick == null || energyClick.trackRect == null || component.bezierView.isShowing() || isgetMaxEnergy(WQ_NOTE_TYPE)
        ) {
            return;
        }
        if (isFocusModel() || !mController.showEnergyBall) {
            addEnergy(WQ_NOTE_TYPE, 1);
            return;
        }
        SoundEffectPlayer.getInstance().play("5_5颗星星出现音效.mp3");
        component.isNote = true;
        mController.prepareEnergyAnimation();
        component.bezierView.postDelayed(() -> component.bezierView.showAnim((int) energyClick.trackRect.centerX() + energyClick.globalRect.left, (int) energyClick.trackRect.centerY() + energyClick.globalRect.top, component.getEnergyRect()), 500);


    }

    /**
     * Provides the root view that the temporary BezierViews are added to. It is null with the
     * no-argument constructor.
     */
    DyComponentClickReadActivity activity;


    /**
     * 显示动画
     * updateEnergy
     *
     * @param infoClick
     * @param onceScore
     */
    public void updateEnergyOnlyUI(AbsTrack infoClick, int onceScore) {
        // Shows a grant, gated by the practice behaviour's cap, without reporting it. The local
        // total changes when the animation ends, or at once in focus mode. A missing control or
        // trackRect returns with no update.
        CommonLogger.INSTANCE.functionEnter("updateEnergyOnlyUI", "onceScore:" + onceScore);
        if (isgetMaxEnergy(KEGUANTI)) {
            return;
        }
        CommonLogger.INSTANCE.functionExecute("updateEnergyOnlyUI", "没达到最大值");
        AbsTrack infobean = infoClick;
        if (!isFocusModel() && mController.showEnergyBall) {
            BezierView b = new BezierView(mContext);
            if (infobean == null || infobean.trackRect == null) {
                return;
            }
            int finalTotal = onceScore;
            b.setCallback(new BezierView.Callback() {
                @Override
                public void onAnimStart() {
                }

                @Override
                public void onAnimEnd() {
                    CommonLogger.INSTANCE.functionExecute("updateEnergyOnlyUI", "能量动画结束开始上报");
                    updateEnergy(finalTotal);
                    activity.rootView.removeView(b);
                }
            });
            activity.rootView.addView(b, new ViewGroup.LayoutParams(-1, -1));
            SoundEffectPlayer.getInstance().play("5_5颗星星出现音效.mp3");
            mController.prepareEnergyAnimation();
            b.postDelayed(() -> b.showAnim((int) infobean.trackRect.centerX() + infobean.globalRect.left, (int) infobean.trackRect.centerY() + infobean.globalRect.top, component.getEnergyRect()), 500);
        } else {
            CommonLogger.INSTANCE.functionExecute("updateEnergyOnlyUI", "专注模式");
            updateEnergy(onceScore);
        }
    }

    /**
     * 按类型加能量
     *
     * @param type
     */
    public void addEnergy(String type) {
        CommonLogger.INSTANCE.functionEnter("addEnergy", "type:" + type);
        // Passes -1 as the amount, which suits the cases that ignore the amount argument.
        addEnergy(type, -1);
    }

    /**
     * 加能量到动画
     *
     * @param type
     * @param energy
     */
    public void addEnergy(String type, int energy) {
        CommonLogger.INSTANCE.functionEnter("addEnergy", "type:" + type, "energyNum:" + energy);
        switch (type) {
            // Example: clickCount 12 reports and adds 2, leaving 2. With clickCount 4 the grant is
            // 0, so postEnergy sends nothing and the count stays 4.
            case CLICK_READ_TYPE: {
                mCurrentUserBehavior = CLICK_READ_TYPE;
                postEnergy(null, clickCount / CLICK_GET_ENERGY_COUNT, false, CLICK_READ_TYPE);
                updateEnergy(clickCount / CLICK_GET_ENERGY_COUNT);
                clickCount %= CLICK_GET_ENERGY_COUNT;
                break;
            }
            case "recite_click": {
                mCurrentUserBehavior = STUDY_RECITE_TYPE;
                postEnergy(null, 1, false, STUDY_RECITE_TYPE);
                break;
            }
            // Adds the minutes to today's study time, refreshes the labels through
            // updateEnergy(0), and sends the same amount as the duration.
            case EVERY_MIN_TYPE: {
                energyInfo.today_study_time += energy;
                updateEnergy(0);
                CommonLogger.INSTANCE.functionEnter("postStudyTime", "bookid：" + bookid, "energyNum：" + energy);
                postStudyTime(bookid, energy);
                break;
            }
            case "question_analysis": {//开启解析点击
                analysisClickCount++;
                break;
            }
            case STUDY_ANSWERT_TYPE: {
                if (mController.isCubeMaterialsEngine()) {
                    return;
                }
                answerClickCount++;
                // Example with 3 pending analysis openings: one bean carries an analysis node of 3
                // and an answer node of 1, and the ball shows 4. analysisClickCount is reset only
                // after startAnimation, so the shown amount includes it.
                if (answerClickCount % 2 == 0) {//连续两次打开答案,加一次能量
                    PostEnergyBean postEnergyBeanObj = new PostEnergyBean();
                    answerClickCount = 0;
                    if (analysisClickCount != 0) {
                        mCurrentUserBehavior = STUDY_ANALYSIS_TYPE;
                        prepareRequestData(postEnergyBeanObj, null, analysisClickCount, false, STUDY_ANALYSIS_TYPE);
                    }
                    mCurrentUserBehavior = STUDY_ANSWERT_TYPE;
                    prepareRequestData(postEnergyBeanObj, null, 1, false, STUDY_ANSWERT_TYPE);
                    sendEnergyData(postEnergyBeanObj);
                    startAnimation(analysisClickCount + 1, false, STUDY_ANSWERT_TYPE);
                    if (analysisClickCount != 0) {
                        analysisClickCount = 0;
                    }
                } else {
                    // On odd openings only the pending analysis energy is reported and animated.
                    if (analysisClickCount != 0) {
                        mCurrentUserBehavior = STUDY_ANALYSIS_TYPE;
                        postEnergy(null, analysisClickCount, false, STUDY_ANALYSIS_TYPE);
                        startAnimation(analysisClickCount, false, STUDY_ANALYSIS_TYPE);
                        analysisClickCount = 0;
                    }
                }
            }
            break;
            case TRACK_RECITE: {
                mCurrentUserBehavior = TRACK_RECITE;
                postEnergy(null, energy, false, TRACK_RECITE, mController.getCurrentClickControlInfo());
                updateEnergy(energy);
                break;
            }
            case STUDY_PLAN_TYPE: {//创建计划
                mCurrentUserBehavior = STUDY_PLAN_TYPE;
                // Reports 5 energy for creating a plan, without a local updateEnergy.
                postEnergy(null, 5, false, STUDY_PLAN_TYPE);
                break;
            }
            case STUDY_TIME_20: {//学习时长用户行为
                mCurrentUserBehavior = STUDY_TIME_TYPE;
                // Sets today's study time to exactly 20 minutes in seconds, grants 10 energy, and
                // posts 60 as the duration.
                energyInfo.today_study_time = 20 * 60;
                postEnergy(null, CLICK_TIME_20_ENERGY, false, STUDY_TIME_TYPE);
                updateEnergy(CLICK_TIME_20_ENERGY);
                postStudyTime(bookid, 60);
                break;
            }
            case STUDY_TIME_3: {//学习时长用户行为
                mCurrentUserBehavior = STUDY_TIME_TYPE;
                // Same as the 20-minute case, with 3 minutes and 5 energy.
                energyInfo.today_study_time = 3 * 60;
                postEnergy(null, CLICK_TIME_3_ENERGY, false, STUDY_TIME_TYPE);
                updateEnergy(CLICK_TIME_3_ENERGY);
                postStudyTime(bookid, 60);
                break;
            }
            case WQ_NOTE_TYPE: { //笔记
                mCurrentUserBehavior = WQ_NOTE_TYPE;
                postEnergy(null, 1, false, WQ_NOTE_TYPE);
                updateEnergy(1);
                break;
            }
            case WQ_STUDY_TYPE: {
                if (activity != null && activity.getBookEnergyAnimHelper() != null) {
                    updateEnergy(activity.getBookEnergyAnimHelper().pendingAddEnergy);
                    // Clears the pending amount after applying it, so a second call does not add
                    // it again.
                    activity.getBookEnergyAnimHelper().pendingAddEnergy = 0;
                }
                break;
            }
            case FOLLOW_PUNCH: {
                mCurrentUserBehavior = FOLLOW_PUNCH;
                postEnergy(null, energy, false, FOLLOW_PUNCH, null);
                updateEnergy(energy);
                break;
            }
            case RECITE_PUNCH: {
                mCurrentUserBehavior = RECITE_PUNCH;
                postEnergy(null, energy, false, RECITE_PUNCH, null);
                updateEnergy(energy);
                break;
            }
            case STUDY_FOLLOW_TYPE: {
                mCurrentUserBehavior = STUDY_FOLLOW_TYPE;
                postEnergy(null, energy, false, STUDY_FOLLOW_TYPE, mController.getCurrentClickControlInfo());
                updateEnergy(energy);
                break;
            }
            case STUDY_RECITE_TYPE: {
                mCurrentUserBehavior = STUDY_RECITE_TYPE;
                postEnergy(null, 1, false, STUDY_RECITE_TYPE);
                updateEnergy(1);
                break;
            }
            case STUDY_PRINT_TYPE: {
                mCurrentUserBehavior = STUDY_PRINT_TYPE;
                // shengyu ends as the smaller of the requested energy and the remaining room. For
                // example, room 4 and energy 6 give 4, which is what the show list receives.
                // startAnimation gets the full amount and is capped later by updateEnergy. Nothing
                // is reported to the server here.
                int shengyu = energy;
                if (!isWhiteList()) {
                    shengyu = energyInfo.today_energies_max - energyInfo.today_get_on_limit_energy;
                    CommonLogger.INSTANCE.functionExecute(STUDY_PRINT_TYPE, "shengyu:" + shengyu);
                    if (shengyu == 0) {
                        return;
                    }
                    if (energy <= shengyu) {
                        shengyu = energy;
                    }
                }

                startAnimation(energy, true, STUDY_PRINT_TYPE);
                upDataEnergyInfoShowList(shengyu, STUDY_PRINT_TYPE);
                break;
            }


        }
    }

    /**
     * Wall-clock milliseconds when the two-argument constructor ran; it stays 0 with the
     * no-argument constructor.
     */
    public long clickStudyTimeStart;
}
