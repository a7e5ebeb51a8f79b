/*
 * Builds and shows the member-purchase panel for a book's buy button. The constructor sizes a
 * bottom padding for the navigation bar and creates a BookMemberOpenDetail wired to
 * memberOpenListener. A click on the bound button reads the order's buy_button action and does one
 * of three things: it builds member data for the panel, opens the purchase dialog, or passes the
 * action to the controller. The panel is then shown. When membership is opened, the listener shows
 * loading, reports payment success to BookSdkManager for the fragment's book and calls release,
 * which stops the panel's animation and subscription and removes placeholderView.
 */
package diyi.book.componnet;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.brirafen.tools.utils.LOG;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalrorix.commonlib.component.BookMemberOpenDetail;
import com.jalrorix.commonlib.model.Data;
import com.jalrorix.tools.ActivityTracker;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.controller.DyBaseClickReadController;
import diyi.book.views.DyComponentClickReadActivity;

import java.util.Arrays;

import jalrorix.booksdk.BookSdkManager;
import jalrorix.booksdk.bean.BookMagicInfo;
import com.jalrorix.commonlib.model.DyMemberAlertInfo;

/**
 * 会员开通链接组件
 */
public final class BookMemberComponent {
    public DyBookOrderFloatFragment floatFragment;
    public Context context;
    public View placeholderView;
    public DyBaseClickReadController controller;
    public BookMemberOpenDetail memberOpenDetail;
    public ViewGroup container;
    public BookMagicInfo.OrderInfoBean orderInfo;
    /**
     * Member panel data built from the order's alert info; its from value of 2 marks it as built,
     * so later clicks reuse it instead of parsing the action again.
     */
    public Data memberData;

    public BookMemberComponent(DyBookOrderFloatFragment floatFragment, ViewGroup container, Context context, DyBaseClickReadController controller, BookMagicInfo.OrderInfoBean orderInfo) {
        this.floatFragment = floatFragment;
        this.context = context;
        this.controller = controller;
        this.orderInfo = orderInfo;
        this.container = container;
        int paddingBottom = 0;
        Activity activity = ActivityTracker.getTopActivity();
        // Padding stays 0 unless the top activity has a navigation bar and is not the click-read
        // activity; then it takes the bar height, kept non-negative by Math.max.
        if (Utils.hasNavigationBar(activity) && !(activity instanceof DyComponentClickReadActivity)) {
            int realNavBarHeight = Utils.getNavigationBarHeight(context);
            paddingBottom = Math.max(realNavBarHeight, 0);
        }
        // memberOpenListener is already set here, because field initializers run before the
        // constructor body even though the field is declared further down.
        memberOpenDetail = new BookMemberOpenDetail(container, context, memberOpenListener, paddingBottom);
    }

    public final BookMemberOpenDetail.DetailListener memberOpenListener = new BookMemberOpenDetail.DetailListener() {
        @Override
        public void onHide(boolean isShow) {
            // The bottom bar flag is the inverse of isShow, so the bar is hidden while the panel
            // is visible and shown again when it hides.
            if (controller != null) {
                controller.showBottomBar = !isShow;
            }
        }

        @Override
        public void onMemberOpenSuccess() {
            if (floatFragment != null) {
                if (floatFragment.clickReadController != null) {
                    floatFragment.clickReadController.showLoading("数据加载中...");
                }
                BookSdkManager.getInstance().onPaySuccess(floatFragment.getActivity(), "", floatFragment.bookId, "", "");
            }
            // Release runs even when floatFragment is null, so the panel's animation and
            // subscription stop after any successful opening.
            release();
        }
    };

    @SensorsDataInstrumented
    public void onBuyClick(View view) {
        // Gives the bottom bar back first (onHide(false) sets showBottomBar to true) before any
        // branch below runs.
        memberOpenListener.onHide(false);
        Data payData = memberData;
        // White shadow is used only when a controller exists and night mode is off.
        boolean isWhiteShadow = controller != null && !Utils.isNightMode();
        // The action is parsed only when no built member data is cached; with from == 2, payData
        // stays the cached Data and this block is skipped.
        if (memberData == null || memberData.from != 2) {
            payData = null;
            if (orderInfo == null) {
                LOG.e("BookMemberComponent", "bookOrder is null");
                release();
            } else {
                JsonObject action = orderInfo.buy_button.action;
                String command = "";
                if (action.has("command")) {
                    command = action.get("command").getAsString();
                }
                // A missing or empty command does nothing here, and the panel below is still shown
                // with null data.
                if (!command.isEmpty()) {
                    if (command.equals("member_open")) {
                        DyMemberAlertInfo memberAlertInfo = null;
                        if (action.has("alertinfo")) {
                            JsonObject alertObj = action.getAsJsonObject("alertinfo");
                            Gson gson = new Gson();
                            memberAlertInfo = gson.fromJson(alertObj, DyMemberAlertInfo.class);
                        }
                        if (memberAlertInfo != null) {
                            memberData = new Data();
                            memberData.subTitle = memberAlertInfo.listtitle;
                            // Arrays.asList wraps the alert list array as a fixed-size list.
                            memberData.items = Arrays.asList(memberAlertInfo.list);
                            memberData.agreeTitle = memberAlertInfo.agreebutton.title;
                            JsonObject openAction = memberAlertInfo.openbutton.action;
                            memberData.openTitle = memberAlertInfo.openbutton.title;
                            memberData.title = memberAlertInfo.title;
                            if (action.has("tga_event")) {
                                JsonObject tga_event = action.get("tga_event").getAsJsonObject();
                                if (tga_event != null) {
                                    memberData.tgaAction = new JsonObject();
                                    memberData.tgaAction.add("tga_event", tga_event);
                                }
                            }
                            if (openAction.has("openurl")) {
                                memberData.openUrl = openAction.get("openurl").getAsString();
                            }
                            memberData.from = 2;
                            payData = memberData;
                        } else {
                            LOG.e("BookMemberComponent", "memberAlertInfo is null");
                            release();
                        }
                    } else {
                        // Any other command: get_buy_tips opens the purchase dialog with argument
                        // 2, and anything else goes to the controller's generic action handler.
                        if (TextUtils.equals(command, "get_buy_tips")) {
                            controller.showPurchaseDialog(2);
                        } else {
                            controller.handleAction(action);
                        }
                    }
                }
            }
        }
        // Reached on every path, including after release; payData is null unless member data was
        // just built or was cached from an earlier click.
        memberOpenDetail.showDetail(isWhiteShadow, payData);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Cancels the panel's running animator and disposes its live subscription, then detaches
     * placeholderView if it has a parent; each field is nulled, so a second call finds nothing
     * left to stop.
     */
    public void release() {
        if (memberOpenDetail != null) {
            if (memberOpenDetail.animatorSet != null && memberOpenDetail.animatorSet.isRunning()) {
                memberOpenDetail.animatorSet.cancel();
                memberOpenDetail.animatorSet = null;
            }
            if (memberOpenDetail.disposable != null && !memberOpenDetail.disposable.isDisposed()) {
                memberOpenDetail.disposable.dispose();
                memberOpenDetail.disposable = null;
            }
        }
        if (placeholderView != null && placeholderView.getParent() != null) {
            container.removeView(placeholderView);
            placeholderView = null;
        }
    }

    public void bindBuyButton(View view) {
        // Clicks go through onBuyClick, which also reports the click to the analytics helper.
        view.setOnClickListener(this::onBuyClick);
    }
}
