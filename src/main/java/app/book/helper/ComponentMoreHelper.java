/*
 * Drives the reader's more panel. It takes the book id, context and controller from the owning
 * component, binds the panel's views in initView, and hands each settings control to a small
 * listener class that calls back into this helper's public fields and methods. The switches are
 * seeded from saved preferences before their listeners go on, the speed bar from the controller's
 * speed, and the menu list from the book's magic info. Closing goes through hidePanel, which
 * clears the mask dim and removes the component from the controller. Menu taps arrive through
 * onMenuItemClick, which hides the panel first, then dispatches by item name and tracks the click.
 */
package app.book.helper;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.common.dialog.ClearRedoLoadingGifDialog;
import com.brirafen.common.nonView.NetJavaListener;
import com.brirafen.lib_tga.TgaHelper;
import com.brirafen.tools.preferences.AppPreferences;
import com.brirafen.tools.utils.CommonLogger;
import com.brirafen.tools.utils.LOG;
import com.google.gson.JsonObject;
import com.jaygoo.widget.RangeSeekBar;
import com.kyleduo.switchbutton.SwitchButton;
import com.brirafen.common.dialog.DialogUtil;
import com.jalrorix.commonlib.event.ActionEvent;
import com.jalrorix.tools.BookIdChecker;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.support.AppPrefs;

import diyi.book.R;
import diyi.book.adapter.DyMoreToolsAdapter;
import diyi.book.componnet.DyBaseComponent;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.sfor.MenuActionHandler;

import java.util.ArrayList;
import java.util.HashMap;

import sound.SoundEffectPlayer;

import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.view.ClickReadTabView;
import jalrorix.sdk.SDKController;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多面板助手
 * 负责面板的隐藏、专注模式状态和菜单点击
 */
public final class ComponentMoreHelper implements MenuActionHandler {

    /**
     * Tag for the debug logs in onMenuItemClick; TranslateSwitchListener and VoiceSwitchListener
     * log under the same literal text.
     */
    public final String logTag = "ComponentMoreHelper";

    // 核心组件引用
    public DyBaseComponent component;
    /**
     * Taken from the component in the constructor and used for preferences, colours and toasts by
     * this helper and by its listeners.
     */
    public Context context;
    /**
     * Receives every setting change and menu action; the listeners reach it through this field.
     */
    public DyBaseClickReadController controller;
    /**
     * Captured once in the constructor, so the book events the listeners record keep this id. The
     * study community item reads a fresh id from the controller instead.
     */
    public String bookId;

    // 视图组件引用
    public View contentView;
    /**
     * initView sets the mask, panel, close tab, the settings rows' controls and the menu list.
     * The other view fields stay unset.
     */
    public View maskView;
    public View shadowView;
    public View footerView;

    // 布局组件
    public ConstraintLayout panelLayout;
    /**
     * EntranceAnimationRunnable scales this row layout and the ones below it from 0.9 to full
     * size.
     */
    public ConstraintLayout speedLayout;
    public ConstraintLayout voiceLayout;
    public ConstraintLayout eyeShieldLayout;
    public ConstraintLayout translateLayout;
    public ConstraintLayout focusLayout;
    public ConstraintLayout clickReadLayout;
    public ConstraintLayout autoPlayLayout;

    // UI组件
    public RangeSeekBar speedSeekBar;
    /**
     * The close tab; the CloseMoreTouchListener attached to it hides the panel.
     */
    public ClickReadTabView tabView;
    public RecyclerView toolsRecycler;
    /**
     * Built in initView over the book's menu list, with this helper passed in as the
     * MenuActionHandler.
     */
    public DyMoreToolsAdapter toolsAdapter;

    // 开关组件
    public SwitchButton pageTurnSwitch;
    /**
     * Its clickability and checked state come from updateFocusMode rather than straight from a
     * preference.
     */
    public SwitchButton voiceSwitch;
    public SwitchButton eyeShieldSwitch;
    public SwitchButton translateSwitch;
    public SwitchButton focusSwitch;
    public SwitchButton clickReadAreaSwitch;
    public SwitchButton autoPlaySwitch;

    // 文本组件
    public TextView voiceTextView;
    public TextView titleText;
    public TextView subtitleText;
    public TextView descriptionText;
    public TextView hintText;


    // 动画组件
    public Animation showAnimation;
    /**
     * Set only in initView, like panelLayout and maskView, so hidePanel must not run before
     * initView.
     */
    public Animation hideAnimation;

    /**
     * Reads the book id, context and controller from the component once. component.mController
     * must already be set, because getBookId is called on it here.
     */
    public ComponentMoreHelper(DyBaseComponent component) {
        this.component = component;
        this.bookId = component.mController.getBookId();
        this.context = component.mContext;
        this.controller = component.mController;

    }

    /**
     * 面板视图：背景遮罩、面板、关闭按钮、设置项和本书的更多菜单
     */
    public void initView(View view) {
        // Every id below must exist in the inflated layout, because each view is used right after
        // with no null check.
        maskView = view.findViewById(R.id.more_bg);
        panelLayout = view.findViewById(R.id.more_panel);
        tabView = view.findViewById(R.id.more_close);
        toolsRecycler = view.findViewById(R.id.more_tools);
        speedSeekBar = view.findViewById(R.id.rangeSeekBar);
        voiceSwitch = view.findViewById(R.id.sc_voice);
        voiceTextView = view.findViewById(R.id.tv_voice);
        eyeShieldSwitch = view.findViewById(R.id.eyesSwitch);
        translateSwitch = view.findViewById(R.id.sc_translate);
        focusSwitch = view.findViewById(R.id.sc_focus_mode);
        clickReadAreaSwitch = view.findViewById(R.id.sc_click_area);
        // An alpha fade from opaque to transparent; no duration is set on it here.
        hideAnimation = new AlphaAnimation(1f, 0f);
        // The tab is a ClickReadTabView, so it takes that view's simple touch listener rather than
        // a click listener.
        tabView.setOnTouchListener(new CloseMoreTouchListener(this));
        // The switches start from the values their listeners save, set before the listeners are
        // attached. The bar's listener comes first: the bar set to the controller's speed (0.5-1.5
        // on 0-100) lights its steps.
        eyeShieldSwitch.setChecked(AppPrefs.getBooleanValue(context, "EYE_SHIELD_MODE", false));
        translateSwitch.setChecked(AppPrefs.getBooleanValue(context, "CLICK_TRANSLATE", false));
        clickReadAreaSwitch.setChecked(AppPrefs.getBooleanValue(context, "CLICK_AREA", false));
        focusSwitch.setChecked(AppPrefs.getBooleanValue(context, "FOCUS_MODE", false));
        // Runs after focusSwitch is seeded, so the voice switch's look, clickability and checked
        // state match the saved focus mode. voiceSwitch has no listener yet, so this seeding saves
        // and records nothing.
        updateFocusMode(focusSwitch.isChecked());
        speedSeekBar.setOnRangeChangedListener(new SpeedSeekBarListener(this, R.drawable.more_speed_step_on, R.drawable.more_speed_step_off));
        // Example: a speed of 1.25 gives (1.25 - 0.5) * 100 = 75, which falls in the fourth band
        // and lights four of the five steps.
        speedSeekBar.setProgress((controller.getSpeed() - 0.5f) * 100f);
        // Each listener below saves, toasts or records on any state change, so attaching them
        // before seeding would log events on every opening.
        voiceSwitch.setOnCheckedChangeListener(new VoiceSwitchListener(this));
        eyeShieldSwitch.setOnCheckedChangeListener(new EyeShieldSwitchListener(this));
        translateSwitch.setOnCheckedChangeListener(new TranslateSwitchListener(this));
        focusSwitch.setOnCheckedChangeListener(new FocusModeSwitchListener(this));
        clickReadAreaSwitch.setOnCheckedChangeListener(new ClickReadAreaSwitchListener(this));
        BookMagicInfo info = controller.getMagicBookInfo();
        // A missing book info or menu list gives the adapter an empty list instead of null, so the
        // panel opens with no menu items.
        toolsAdapter = new DyMoreToolsAdapter(info == null || info.menu_list == null ? new ArrayList<>() : info.menu_list, this);
        toolsRecycler.setAdapter(toolsAdapter);
        // Posted to the view's message queue, so the mask darkens on a later turn of the main
        // thread, after initView has returned.
        view.post(new DimBackgroundRunnable(this));
    }

    /**
     * 隐藏更多面板
     */
    public final void hidePanel() {
        // The hide animation starts, but visibility goes to GONE at once. The mask then gets back
        // the transparent colour and full alpha, undoing the black at 0.5 that
        // DimBackgroundRunnable sets. The closed panel's component leaves the reader: the next
        // opening adds a new one.
        panelLayout.startAnimation(hideAnimation);
        panelLayout.setVisibility(View.GONE);
        maskView.setBackgroundColor(Color.TRANSPARENT);
        maskView.setAlpha(1f);
        // hidePanel is also the first step of onMenuItemClick, so every menu action runs with the
        // component already removed.
        controller.removeComponent(component);
        controller.clearAnswerContent();
    }

    /**
     * 专注模式切换时更新音效开关的状态
     *
     * @param on 是否开启专注模式
     */
    public void updateFocusMode(boolean on) {
        // Only when isProProEngine() is true do the thumb and text colour change; other engines
        // change just clickability and checked state below.
        if (controller.isProProEngine()) {
            voiceSwitch.setThumbDrawableRes(on ? R.drawable.switch_custom_thumb_selector_unclick : R.drawable.switch_custom_thumb_selector);
            voiceTextView.setTextColor(ContextCompat.getColor(context, on ? R.color.voice_unclick_text : R.color.voice_click_text));
        }
        // With focus on, the switch is locked and shown off. With focus off, it shows the saved
        // CLICK_VOICE value, which defaults to true when nothing is saved.
        voiceSwitch.setClickable(!on);
        voiceSwitch.setChecked(!on && AppPrefs.getBooleanValue(context,
                "CLICK_VOICE", true));
    }

    /**
     * Null or nameless items are ignored, with no sound and no hide. Any other item plays the
     * click sound and closes the panel; its name then picks the action and the nb_app_click
     * tracking properties.
     */
    @Override
    public void onMenuItemClick(@NonNull BookMagicInfo.MenuListBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.name)){
            return;
        }

        SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
        // Hiding comes before every action, so any dialog or page the action opens appears with
        // the panel already gone.
        hidePanel();
        // One property map serves whichever case runs; each case fills button and page before it
        // tracks the click.
        HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
        // Unknown names fall through to default, which runs the item's own action when it has one.
        switch (bean.name) {
            case "study_exercise_report":
                properties.put("button", "更多－学习报告");
                properties.put("page", controller.getEnginTypeName());
                TgaHelper.trackEvent("nb_app_click", properties);
                // The report's action goes to the controller as given, and refreshView2 follows
                // it.
                controller.handleAction(bean.action);
                controller.refreshView2();
                break;
            case "share":
                // The share action is handed to the controller before tracking, the reverse of the
                // report case's order.
                controller.onShareClicked(bean.action);

                properties.put("page", controller.getEnginTypeName());
                properties.put("button", "更多－分享");
                TgaHelper.trackEvent("nb_app_click", properties);
                break;
            case "help_guide":
                LOG.d(logTag, "帮助引导");
                // registerGuide receives this panel's component, which hidePanel has already
                // removed from the controller.
                controller.registerGuide(component);
                properties.put("button", "帮助引导");
                properties.put("page", controller.getEnginTypeName());
                TgaHelper.trackEvent("nb_app_click", properties);
                break;
            case "my_note":
                properties.put("button", "更多-我的笔记");
                properties.put("page", controller.getEnginTypeName());
                TgaHelper.trackEvent("nb_app_click", properties);
                // The click is tracked even when the item has no action to run.
                if(bean.action != null){
                    controller.handleAction(bean.action);
                }
                break;
            case "my_medal":
                LOG.d(logTag, "更多－我的勋章");
                if(bean.action != null){
                    controller.handleAction(bean.action);
                }
                properties.put("button", "更多-勋章证书");
                properties.put("page", controller.getEnginTypeName());
                TgaHelper.trackEvent("nb_app_click", properties);
                break;
            case "study_community":
                LOG.d(logTag, "点击学习社区");
                // Book id and grade are read fresh from the controller here, not from the bookId
                // field.
                String currentBookId = controller.getBookId();
                String bookGrade = controller.getBookGrade();
                CommonLogger.INSTANCE.commonLogger("gotoStudyCommunityAction", currentBookId, bookGrade);
                // Unsupported book ids open nothing, but the click below is still tracked with its
                // properties.
                if (BookIdChecker.isSupported(currentBookId)) {
                    // Only a debug SDK build can switch the base address; the preview setting is
                    // checked first, so it takes priority when both preview and test are on.
                    String uriStr = "https://web.learning.example";
                    // 调试包可切换到预发或测试环境
                    if (SDKController.DEBUG) {
                        if (AppPreferences.INSTANCE.getPreviewEnv()) {
                            uriStr = "https://web-pre.learning.example";
                        } else if (AppPreferences.INSTANCE.getTestEnv()) {
                            uriStr = "https://web-test.learning.example";
                        }
                    }
                    // Utils.format fills the two %s slots with the book id and then the grade, in
                    // that order; the full-screen and no-navbar query flags stay fixed.
                    uriStr = Utils.format(uriStr + "/study_community?_app_template=fullscreen&_app_fullscreen=true&hide_navbar_shadow=true&bookid=%s&grade=%s", currentBookId, bookGrade);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("command", "openview");
                    jsonObject.addProperty("url", uriStr);
                    // The page is not opened here; an openview command with the url is posted as a
                    // JSON string inside an ActionEvent on the default EventBus.
                    EventBus.getDefault().post(new ActionEvent(jsonObject.toString()));
                }
                properties.put("button", "更多－学习社区");
                properties.put("page", controller.getEnginTypeName());
                TgaHelper.trackEvent("nb_app_click", properties);
                break;
            case "feedback":
                LOG.d(logTag, "点击反馈");
                // A null book info shows a retry toast, a missing wxcustomservice shows a
                // not-configured toast, and only a present one is handled as an action.
                if (controller.getMagicBookInfo() == null) {
                    Utils.showToast(context, "书本信息获取失败，请稍后重试");
                } else if (controller.getMagicBookInfo().wxcustomservice != null) {
                    controller.handleAction(controller.getMagicBookInfo().wxcustomservice);
                } else {
                    Utils.showToast(context, "还没有配置企微客服链接");
                }

                properties.put("button", "反馈");
                properties.put("page", controller.getEnginTypeName());
                TgaHelper.trackEvent("nb_app_click", properties);
                break;
            case "clear_redo":
                LOG.d(logTag, "全部清除重做");

                // The click is tracked as soon as the dialog is shown, before the user confirms or
                // cancels.
                properties.put("button", "全部清除重做");
                properties.put("page", controller.getEnginTypeName());
                TgaHelper.trackEvent("nb_app_click", properties);

                // Only the confirm button gets a handler; the cancel button is passed null.
                DialogUtil.showButtonDialog(
                        controller.getActivity(),
                        "清除本书全部做题记录",
                        "全部清除后可以重新做一遍所有题目，\n确认清除书本的全部做题记录吗？",
                        "全部清除",
                        v1 -> {
                            // The loading dialog is dismissed on both success and error, but only
                            // success tells the controller that the records were cleared.
                            ClearRedoLoadingGifDialog.LoadingDialog loadingDialog = ClearRedoLoadingGifDialog
                                    .showLoadingGifDialog(controller.getActivity(), true, null);
                            controller.getWisdomComponentVm().qlibClearAnswerBookVM(controller.getBookId(), new NetJavaListener() {
                                @Override
                                public void onSuccess(Object t) {
                                    loadingDialog.dismiss();
                                    controller.onAnswerRecordsCleared();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    loadingDialog.dismiss();
                                }
                            });
                            // The click is reported right after the request is sent, without
                            // waiting for its result.
                            SensorsDataAutoTrackHelper.trackViewOnClick(v1);
                        },
                        "我再想想", null, null);
                break;
            default:
                // An item with no action only writes a log line.
                if (bean.action != null) {
                    controller.handleAction(bean.action);
                } else {
                    CommonLogger.INSTANCE.commonLogger("跟多菜单 default action为null");
                }
                break;
        }
    }
}
