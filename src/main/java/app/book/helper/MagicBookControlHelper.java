/*
 * Routes a tap on a page control of a click-to-read book to the action its "控制类型" detail names.
 * handleControlInfo screens each tap in a fixed order: null checks, fast repeats, the version
 * limit, an empty type, then trial and purchase rules. Only a tap that passes all of these is
 * stored in currentControl and dispatched by the switch. Most branches call the shared controller,
 * record analytics properties, or wrap a protected action in controller.checkAction.
 * openWebWithEnergy adds a Base64 JSON credit payload to an exercise URL and opens it for a
 * result. playVideo halts every audio and recording path before it posts a video event on
 * EventBus.
 */
package app.book.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.brirafen.tools.utils.CommonLogger;
import com.brirafen.tools.utils.Logger;
import com.melvonix.listenbook.floatView.ListenBookFloatViewController;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.jalrorix.commonlib.event.ActionEvent;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.tools.WebNavigator;
import com.jalrorix.util.NToast;
import com.jalrorix.util.Utils;

import diyi.book.bean.DYBookBuyType;
import diyi.book.bean.PagesDTO;
import diyi.book.componnet.DyBaseTitleComponent;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.views.DyComponentClickReadActivity;

import java.util.HashMap;

import bookhelper.ActionChecker;
import tracking.BookEventRecorder;

import jalrorix.booksdk.event.NewClickRefreshEvent;
import jalrorix.sdk.SDKController;

import org.greenrobot.eventbus.EventBus;

/**
 * 魔法小课堂组件控制管理
 */

public final class MagicBookControlHelper {
    private static final String TAG = "MagicBookControlHelper";
    public final DyBaseClickReadController controller;
    public final Context context;
    /**
     * Unlike the other fields this one is not final and may be null. handleControlInfo then skips
     * all trial and purchase gating, and the null value is passed on to
     * WebNavigator.openWebForResult.
     */
    public DyComponentClickReadActivity activity;
    /**
     * Holds the last control that got past every guard in handleControlInfo, so a rejected tap
     * leaves the previous value in place. The note, evaluation and recitation branches read this
     * field rather than the parameter, and within one call the two are the same object.
     */
    public PagesDTO.ControlInfoBean currentControl;

    public MagicBookControlHelper(Context context, DyBaseClickReadController controller, DyComponentClickReadActivity activity) {
        this.context = context;
        this.controller = controller;
        this.activity = activity;
    }


    //检查版本号权限
    public final boolean checkVersionLimit(PagesDTO.ControlInfoBean control_info) {
        // The Android limit is parsed with Integer.parseInt, so app_ver_limit must be present and
        // its text must be an integer. For example, a limit of "120" on a build whose MAIN_VERSION
        // is 118 shows the tip and returns true.
        int version = SDKController.MAIN_VERSION; //版本号
        int android_ver_limit = Integer.parseInt(control_info.app_ver_limit.diyi_android_ver_limit);
        if (android_ver_limit > version) {
            // The dialog's button callback is empty, so the tip itself does nothing beyond being
            // shown.
            controller.showTipDialog("温馨提示", "该功能技术哥哥还在开发中，敬请期待！", "知道了",
                    (View v) -> {
                    }
            );

            // A true result tells callers to drop the tap. Both handleControlInfo and
            // interceptClick rely on this.
            return true;
        }

        return false;
    }

    public final void trackControlClick(PagesDTO.ControlInfoBean control) {
        // Builds the shared analytics property map (button, page, control type, chapter, book id).
        // The same pattern is repeated in most branches of handleControlInfo.
        HashMap<String, Object> mark = ThinkingAnalyticsHelper.newProperties();
        mark.put("button", "点击跳转");
        mark.put("page", controller.getEnginTypeName());
        mark.put("control_type", control.getDetail("控制类型"));
        mark.put("chapter_name", controller.getCurrentPage().unitSecond);
        mark.put("book_id", controller.getBookId());
        ThinkingAnalyticsHelper.track();

        Utils.markUserActive();
        // control_id + "" turns the numeric id into the string that the recorder takes.
        BookEventRecorder.getInstance().recordControlClick(context, controller.getBookId(), control.getDetail("控制类型"), control.control_id + "");
        switch (control.getDetail("控制类型")) {
            case "天天背单词":
            case "记语文":
            case "天天背单词PK":
            case "记语文PK":
                break;
            default:
                break;
        }
        // Page id fills a %d slot, so it must be an integral value. With page id 12, object id
        // "a7" and book id "b3", the path becomes
        // /vocab/magic_exercises?page_id=12&milesson_item_id=a7&book_id=b3 after the base URL.
        String webUrl = Utils.formatString("%s/vocab/magic_exercises?page_id=%d&milesson_item_id=%s&book_id=%s",
                Utils.getBaseUrl(context), controller.getCurrentPage().id, control.getDetail("对象ID"), controller.getBookId());

        int energy = 0;
        // containsKey is checked first because get on a missing key returns null, and unboxing
        // null into the int would throw. A missing key therefore leaves energy at 0.
        if (controller.getEnergyHelper().controlInfoEnergyMap.containsKey(control.getDetail("关联交互点id"))) {
            energy = controller.getEnergyHelper().controlInfoEnergyMap.get(control.getDetail("关联交互点id"));
        }
        String userBehavior = controller.getEnergyHelper()
                .getUserBehavior(control.control_type, control.getDetail("内容类型"));
        // Remaining credit depends on the behavior label that getUserBehavior derives from the
        // control's type and its "内容类型" detail.
        int shengyuEnergy = controller.getEnergyHelper().getShengyuEnergy(userBehavior);
    }

    //控制组件点击事件的分发器

    /** The trial tip for a control that the book's buy type keeps locked (see handleControlInfo). */
    public final void showUnlockTip(DyBaseTitleComponent titleComponent, PagesDTO.ControlInfoBean control) {
        // Code 2 is the same purchase dialog that handleControlInfo shows for trial-locked
        // controls.
        controller.showPurchaseDialog(2);
    }

    /** True when a click on the control must stop here: a repeat too fast, or a control this version hides. */
    public final boolean interceptClick(PagesDTO.ControlInfoBean control) {
        // The || short-circuits, so on a fast repeat checkVersionLimit never runs and its tip
        // dialog never opens.
        return Utils.isFastClick() || checkVersionLimit(control);
    }

    public final void handleControlInfo(DyBaseTitleComponent titleComponent, PagesDTO.ControlInfoBean control) {
        if (control == null) return;
        if (control.getDetail("控制类型") == null) return;
        Logger.d(TAG, "control_type= " + control.toString());
        // The fast-click check runs before the version check, so a quick second tap is dropped
        // without showing the version tip again.
        if (Utils.isFastClick()) return;
        if (checkVersionLimit(control))
            return;
        // 控制类型如果为空不执行下列方法
        if (TextUtils.isEmpty(control.getDetail("控制类型"))) {
            return;
        }
        // Assigned only here, after every early return above, so the switch cases can rely on
        // currentControl matching this tap.
        currentControl = control;
        // The billing value may be null; TextUtils.equals accepts null. The answer and print
        // branches call billingType.equals, however, so those controls need a "付费" detail.
        String billingType = control.getDetail("付费");
        //activity != null 试读提示
        if (activity != null && activity.mController.isNotPurchased() && !TextUtils.equals("免费", billingType)) {
            //全局试读
            if (TextUtils.equals("会员付费", billingType) && !DYBookBuyType.TYPE_DY_PRO.getValue().equals(activity.mController.getDyBuyEngieType())) {
                //判断是否弹出试读气泡
                if (titleComponent != null) {
                    CommonLogger.INSTANCE.ifExecute("titleComponent != null", "titleComponent.experienceOut", "handleControlInfo");
                    activity.mController.showPurchaseDialog(2);
                }
                // A "会员付费" control on a non-PRO buy type returns here even when titleComponent is
                // null. In that case no dialog appears, but the tap is still dropped.
                return;
            }
            // "跟随课本" controls are blocked only for the TYPE_DY_EXP buy type. Other billing values
            // such as "会员付费" on a PRO buy type fall through to dispatch.
            if (TextUtils.equals("跟随课本", billingType) && DYBookBuyType.TYPE_DY_EXP.getValue().equals(activity.mController.getDyBuyEngieType())) {
                //判断是否弹出试读气泡
                activity.mController.showPurchaseDialog(2);
                return;
            }
        }

        //进入伴读入口
        if (TextUtils.equals(control.getDetail("控制类型"), "朗读评测")
                || TextUtils.equals(control.getDetail("控制类型"), "朗读评价")) {
            // Runs for both read-evaluation types before the switch, so the binding happens
            // whichever branch later opens an evaluation.
            controller.getBookStatusHelper().bindEvaluationControlIds(control);
        }
        // Read once for the answer and print branches. Each of them parses it with
        // Integer.parseInt, so a non-empty value must be integer text.
        String style_btn = control.getDetail("样式");
        switch (control.getDetail("控制类型")) {
            case "嵌入视频":
                HashMap<String, Object> mark = ThinkingAnalyticsHelper.newProperties();
                mark.put("button", "视频播放");
                mark.put("page", controller.getEnginTypeName());
                mark.put("control_type", control.getDetail("控制类型"));
                mark.put("chapter_name", controller.getCurrentPage().unitSecond);
                mark.put("book_id", controller.getBookId());
                ThinkingAnalyticsHelper.track();
                String videoUrl = control.getDetail("视频播放地址");
                // An empty address returns before playVideo, so current audio and recording are
                // left running.
                if (TextUtils.isEmpty(videoUrl)) {
                    NToast.showShort(controller.getContext(), "视频播放地址为空不能播放");
                    return;
                }
                playVideo(control);
                //设置当前页面组件可点击
                if (!controller.isPreviewMode()) {
                    // In preview mode the experience is not saved, but the video still plays.
                    controller.getComponentStateManager().saveExperienceAsync("魔法小课堂");
                }
                break;

            case "砥翼注释点":
                // Only a control whose object is actually a NoteInfoBean opens a note. A plain
                // ControlInfoBean with this type does nothing.
                if (currentControl instanceof PagesDTO.NoteInfoBean) {
                    controller.showNote((PagesDTO.NoteInfoBean) currentControl);
                }
                break;

            case "朗读评测":
                ListenBookFloatViewController.getInstance().goneFloatView(controller.getContext());
                // false is passed as the done flag. The "朗读评价" branch passes the stored isDone
                // instead.
                controller.openReadEvaluation(currentControl, false);
                HashMap<String, Object> mark3 = ThinkingAnalyticsHelper.newProperties();
                mark3.put("button", "朗读评测");
                mark3.put("page", controller.getEnginTypeName());
                mark3.put("control_type", control.getDetail("控制类型"));
                mark3.put("chapter_name", controller.getCurrentPage().unitSecond);
                mark3.put("book_id", controller.getBookId());
                ThinkingAnalyticsHelper.track();
                break;
            case "跳转H5页面":
                // The "对象ID" detail serves as the H5 target here, not "WEB链接".
                WebNavigator.openH5(control.getDetail("对象ID"));
                HashMap<String, Object> mark4 = ThinkingAnalyticsHelper.newProperties();
                mark4.put("page", controller.getEnginTypeName());
                mark4.put("control_type", "外部调用");
                mark4.put("chapter_name", controller.getCurrentPage().unitSecond);
                mark4.put("book_id", controller.getBookId());
                ThinkingAnalyticsHelper.track();
                break;

            case "外部调用":
                HashMap<String, Object> mark5 = ThinkingAnalyticsHelper.newProperties();
                mark5.put("button", "点击跳转");
                mark5.put("page", controller.getEnginTypeName());
                mark5.put("control_type", "外部调用");
                mark5.put("chapter_name", controller.getCurrentPage().unitSecond);
                mark5.put("book_id", controller.getBookId());
                ThinkingAnalyticsHelper.track();

                BookEventRecorder.getInstance().recordControlClick(context, controller.getBookId(), control.getDetail("控制类型"), control.control_id + "");
                if (controller.getCurrentPage() != null) {
                    // Copies the page's original width and height onto the control when a page
                    // exists, before the control is handed to the web view helper.
                    control.oriWidth = controller.getCurrentPage().oriWidth;
                    control.oriHeight = controller.getCurrentPage().oriHeight;
                }
                HashMap<String, String> control_detail = control.control_detail;
                if (control_detail == null) {
                    Logger.d(TAG, "control_detail 为空");
                    // A missing detail map ends the tap after analytics and click recording have
                    // already run.
                    return;
                }
                String command = control_detail.get("对象ID");
                // Text is treated as a command only if it contains both braces and the word
                // "command". For example, {"command":"x"} is posted as an ActionEvent, while
                // page/abc goes to the web view helper.
                if (!TextUtils.isEmpty(command) && command.contains("{") && command.contains("}")
                        && command.contains("command")) {
                    try {
                        // The parse result is discarded; it only serves as a validity check.
                        // Malformed JSON throws JsonParseException, so no event is posted and the
                        // stack trace is printed.
                        JsonParser.parseString(command);
                        ActionEvent actionEvent = new ActionEvent(command);
                        EventBus.getDefault().post(actionEvent);
                    } catch (JsonParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    controller.getWebViewHelper().handleControlClick(control);
                }
                break;
            case "朗读评价":
                // Finds the control whose id equals this control's "关联交互点id". It opens that
                // control only when the current one is done, first copying the track, follow and
                // score ids onto it. When the current control is not done, the loop runs to the
                // end without opening anything.
                for (PagesDTO.ControlInfoBean c : controller.getCurrentPage().control_info) {
                    if (TextUtils.equals(c.control_id + "", currentControl.getDetail("关联交互点id"))) {
                        if (currentControl.isDone) {
                            ListenBookFloatViewController.getInstance().goneFloatView(controller.getContext());
                            c.track_ids = currentControl.track_ids;
                            c.follow_control_id = currentControl.follow_control_id;
                            c.score_control_id = currentControl.score_control_id;
                            controller.openReadEvaluation(c, currentControl.isDone);
                            break;
                        }
                    }
                }
                break;
            case "遮盖背诵":
                ListenBookFloatViewController.getInstance().goneFloatView(controller.getContext());
                controller.openCoverRecite(currentControl);
                HashMap<String, Object> mark6 = ThinkingAnalyticsHelper.newProperties();
                mark6.put("button", "背诵");
                mark6.put("page", controller.getEnginTypeName());
                mark6.put("control_type", control.getDetail("控制类型"));
                mark6.put("chapter_name", controller.getCurrentPage().unitSecond);
                mark6.put("book_id", controller.getBookId());
                ThinkingAnalyticsHelper.track();
                break;
            case "遮盖背诵评价":
                ListenBookFloatViewController.getInstance().goneFloatView(controller.getContext());
                // The float view is hidden on every tap, but the evaluation opens only once the
                // recitation is done.
                if (currentControl.isDone)
                    controller.openCoverReciteEvaluation(currentControl);
                break;
            case "口算大闯关":
                // The plain and PK variants save experience under the same "口算大闯关" label.
                controller.getComponentStateManager().saveExperienceAsync("口算大闯关");
                trackControlClick(control);
                break;
            case "口算大闯关PK":
                controller.getComponentStateManager().saveExperienceAsync("口算大闯关");
                trackControlClick(control);
                break;
            case "记语文":
                trackControlClick(control);
                break;
            case "记语文PK":
                trackControlClick(control);
                break;
            case "天天背单词":
            case "天天背单词PK":
                // Tracking and the "背单词" save happen only after checkAction allows the action. A
                // denial calls the base onDenied, then controller.onActionCancelled.
                controller.checkAction(new ActionChecker.Callback() {
                    @Override
                    public void onAllowed() {
                        trackControlClick(control);
                        if (!controller.isPreviewMode()) {
                            controller.getComponentStateManager().saveExperienceAsync("背单词");
                        }
                    }

                    @Override
                    public void onDenied() {
                        super.onDenied();
                        controller.onActionCancelled();
                    }
                });
                break;
            case "题库练习":
            case "微课练习":
                HashMap<String, Object> mark7 = ThinkingAnalyticsHelper.newProperties();
                mark7.put("button", "点击跳转");
                mark7.put("page", controller.getEnginTypeName());
                mark7.put("control_type", control.getDetail("控制类型"));
                mark7.put("chapter_name", controller.getCurrentPage().unitSecond);
                mark7.put("book_id", controller.getBookId());
                ThinkingAnalyticsHelper.track();
                controller.checkAction(new ActionChecker.Callback() {
                    @Override
                    public void onAllowed() {
                        // The click is recorded only after permission is granted, unlike the
                        // analytics properties built before checkAction.
                        BookEventRecorder.getInstance().recordControlClick(context, controller.getBookId(), control.getDetail("控制类型"), control.control_id + "");
                        openWebWithEnergy(MagicBookControlHelper.this, control);
                        if (!controller.isPreviewMode()) {
                            controller.getComponentStateManager().saveExperienceAsync("课课练");
                        }
                    }

                    @Override
                    public void onDenied() {
                        super.onDenied();
                        controller.onActionCancelled();
                    }
                });
                break;
            case "微课练习评价":
                HashMap<String, Object> mark8 = ThinkingAnalyticsHelper.newProperties();
                mark8.put("button", "点击跳转");
                mark8.put("page", controller.getEnginTypeName());
                mark8.put("control_type", control.getDetail("控制类型"));
                mark8.put("chapter_name", controller.getCurrentPage().unitSecond);
                mark8.put("book_id", controller.getBookId());
                ThinkingAnalyticsHelper.track();
                // Matches a page control whose rel_object_id equals this control's "对象ID" and
                // opens that matched exercise, not the evaluation control itself. The loop stops
                // at the first match whether or not checkAction ran, and an already-done
                // evaluation does nothing.
                for (PagesDTO.ControlInfoBean c : controller.getCurrentPage().control_info) {
                    if (TextUtils.equals(c.rel_object_id + "", currentControl.getDetail("对象ID"))) {
                        if (!currentControl.isDone)
                            controller.checkAction(new ActionChecker.Callback() {
                                @Override
                                public void onAllowed() {
                                    BookEventRecorder.getInstance().recordControlClick(context, controller.getBookId(), control.getDetail("控制类型"), control.control_id + "");
                                    openWebWithEnergy(MagicBookControlHelper.this, c);
                                }

                                @Override
                                public void onDenied() {
                                    super.onDenied();
                                    controller.onActionCancelled();
                                }
                            });
                        break;
                    }
                }
                break;
            case "答案解析":
                if (!TextUtils.isEmpty(style_btn)) {
                    // Style values above 2 end the tap: "3" returns with nothing shown, while "1"
                    // or "2" shows the analysis.
                    if (Integer.parseInt(style_btn) > 2) {
                        return;
                    }
                    // The free flag is true only when the billing value is exactly "免费".
                    controller.setAnswerFreeState("from_content", billingType.equals("免费"));
                    controller.showAnswerAnalysis(control);
                    HashMap<String, Object> mark9 = ThinkingAnalyticsHelper.newProperties();
                    mark9.put("button", "答案解析");
                    mark9.put("page", controller.getEnginTypeName());
                    mark9.put("control_type", control.getDetail("控制类型"));
                    mark9.put("chapter_name", controller.getCurrentPage().unitSecond);
                    mark9.put("book_id", controller.getBookId());
                    ThinkingAnalyticsHelper.track();
                }
                break;
            case "打印":
                if (TextUtils.isEmpty(style_btn)) return;
                if (Integer.parseInt(style_btn) > 2) {
                    return;
                }
                controller.setAnswerFreeState("from_content", billingType.equals("免费"));
                int printIndex = controller.getPrintIndex(control);
                // -2 opens purchase dialog code 3 and -1 shows nothing; any other index opens the
                // print preview. Analytics are tracked in all three cases.
                if (printIndex == -2) {
                    controller.showPurchaseDialog(3);
                } else if (printIndex != -1) {
                    controller.showPrintPreview(printIndex);
                }
                HashMap<String, Object> mark10 = ThinkingAnalyticsHelper.newProperties();
                mark10.put("button", "打印");
                mark10.put("page", controller.getEnginTypeName());
                mark10.put("control_type", control.getDetail("控制类型"));
                mark10.put("chapter_name", controller.getCurrentPage().unitSecond);
                mark10.put("book_id", controller.getBookId());
                ThinkingAnalyticsHelper.track();
                break;
            case "语音测评库":
                // This request code differs from the one used in openWebWithEnergy, so the result
                // handler can tell the two pages apart.
                WebNavigator.openWebForResult(control.getDetail("WEB链接"), DyWebViewScaleCloseHelper.REQUEST_CODE_CORRECT_SOUND, activity, true, true);
                break;

        }

    }


    /**
     * The helper is passed explicitly, so the anonymous checkAction callbacks hand in
     * MagicBookControlHelper.this.
     */
    public static void openWebWithEnergy(MagicBookControlHelper webIntentHelper, PagesDTO.ControlInfoBean control) {
        String webUrl = control.getDetail("WEB链接");
        if (TextUtils.isEmpty(webUrl)) {
            webIntentHelper.controller.showToast2("url链接配置为空");
            return;
        }
        String taskEnergy = control.getDetail("任务学分");
        String singleEnergy = control.getDetail("单次学分");
        String freeType = control.getDetail("付费");
        // is_free starts true. "免费" keeps it true, while "会员付费" or paid book content sets it
        // false. Any other value on unpaid content stays true; for example, "跟随课本" with
        // isPaidContent false sends 1. The "付费" detail must be non-null for equals to run.
        boolean is_free = true;
        if (freeType.equals("免费")) {
            is_free = true;
        } else if (freeType.equals("会员付费") || webIntentHelper.controller.isPaidContent()) {
            is_free = false;
        }
        // Integer.valueOf parses "任务学分" and "单次学分", so both details must hold integer text.
        JsonObject jsonObject = new JsonObject();
        //任务学分
        jsonObject.addProperty("total", Integer.valueOf(taskEnergy));
        //单次学分
        jsonObject.addProperty("single", Integer.valueOf(singleEnergy));
        //0：收费，1：免费
        jsonObject.addProperty("is_free", is_free ? 1 : 0);
        // The digital-media flag is always 0, and the unit is always sent as an empty string.
        jsonObject.addProperty("is_digital_media", 0);
        jsonObject.addProperty("book_id", webIntentHelper.controller.getBookId());
        jsonObject.addProperty("page_id", webIntentHelper.controller.getCurrentPage().id);
        //单元id
        jsonObject.addProperty("unit", "");
        //书名
        jsonObject.addProperty("book_name", webIntentHelper.controller.getBookItem().item_title);
        // The JSON text is encoded with the platform default charset and Base64.DEFAULT, which
        // uses the standard alphabet and adds line breaks. The result is appended to the URL
        // unchanged.
        String energy = Base64.encodeToString(jsonObject.toString().getBytes(), Base64.DEFAULT);
        StringBuilder builder = new StringBuilder();
        // The separator depends on whether a query already exists. For example, x/p?a=1 becomes
        // x/p?a=1&withEnergy=…, while x/p becomes x/p?withEnergy=….
        if (webUrl.contains("?")) {
            builder.append("&");
        } else {
            builder.append("?");
        }
        builder.append("withEnergy=");
        builder.append(energy);
        webUrl += builder.toString();
        WebNavigator.openWebForResult(webUrl, DyWebViewScaleCloseHelper.REQUEST_CODE_EXERCISE, webIntentHelper.activity, true, true);
    }

    public final void playVideo(PagesDTO.ControlInfoBean control) {
        // Even-read, audio, follow-read and recording are all stopped before the event is posted,
        // so they are halted even though the video itself starts elsewhere.
        controller.stopEvenRead();
        controller.stopAudio();
        controller.stopFollowRead();
        controller.stopRecord();
        Logger.d("播放微课视频: " + (control.getDetail("视频播放地址")));
        // The event carries the current position, the "play_wk_video" action and the control. The
        // subscriber that handles it plays the video.
        EventBus.getDefault().post(new NewClickRefreshEvent(controller.getCurrentPosition(),
                "play_wk_video", control));
    }
}
