/*
 * Shows a buy-button overlay on a book reading screen without a fragment view of its own. onAttach
 * inflates a layout, adds it straight to the controller's book container or the window decor view,
 * and reads its state from the argument bundle. updateBuyButtons picks which of three buttons to
 * show from the engine type and the order info. That order info can come from bundle JSON, a
 * sticky BookInitializeBean event or a book reopen. Login, payment and RJ pay events lead to a
 * controller refresh, a purchase dialog, or a delayed reopen through OpenBookConsumer and
 * OpenBookCallback, which show and dismiss the loading dialog held here.
 */
package diyi.book.componnet;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.brirafen.tools.app.ActivityUtil;
import com.brirafen.tools.extension.DensityKt;
import com.brirafen.tools.utils.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.brirafen.common.dialog.LoadingGifDialog;
import com.jalrorix.commonlib.event.FinishLoginEvent;
import com.jalrorix.commonlib.event.PaySuccessEvent;
import com.jalrorix.tools.ActivityTracker;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import core.book.DianDuBookUtils;

import diyi.book.R;
import diyi.book.controller.DyBaseClickReadController;
import diyi.book.views.DyComponentClickReadActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import jalrorix.booksdk.bean.BookInitializeBean;
import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.bean.BookOpenEngineBean;
import jalrorix.booksdk.event.RJPayEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DyBookOrderFloatFragment extends Fragment {
    public boolean attached = false;
    public ViewGroup floatView;
    public BookInitializeBean initBean;
    public ConstraintLayout renjiaoBuyButton;
    public ConstraintLayout digitalBuyButton;
    public TextView magicBuyButton;
    public TextView renjiaoBuyTitle;
    public String bookId;
    public BookMagicInfo.OrderInfoBean orderInfo;
    public BookOpenEngineBean.EngineType engineType;
    public DyBaseClickReadController clickReadController;
    public boolean isProVersion;
    public ViewGroup container;
    /**
     * Built by updateBuyButtons and released in onDetach; setFloatVisible acts on its placeholder
     * view.
     */
    public BookMemberComponent floatHelper;
    public LoadingGifDialog.LoadingDialog loadingDialog;

    public TextView digitalSubtitle;
    public TextView digitalTitle;

    /**
     * Once the container's window is attached, moves the overlay to the end of the container's
     * child order so it draws above views added after it. It removes itself, so it runs once per
     * registration.
     */
    public final ViewTreeObserver.OnWindowAttachListener windowAttachListener = new ViewTreeObserver.OnWindowAttachListener() {
        @Override
        public void onWindowAttached() {
            Logger.d("DyBookFloatFragment", "onWindowAttached");
            if (floatView != null) {
                floatView.bringToFront();
            }
            container.getViewTreeObserver().removeOnWindowAttachListener(this);
        }

        @Override
        public void onWindowDetached() {
            Logger.d("DyBookFloatFragment", "onWindowDetached");
        }
    };

    /**
     * A failed login is ignored. On success, a PR view screen with no ComponentClickReadActivity
     * in the tracker reopens the book and finishes itself (closePrevious is true). An open
     * DyComponentClickReadActivity refreshes its engine data in place instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLogin(FinishLoginEvent event) {
        Logger.d("DyBookFloatFragment", "登录成功：");
        if (event.success) {
            if (DianDuBookUtils.isPRViewActivity(getActivity())
                    && ActivityTracker.findIndexByClassName("ComponentClickReadActivity") == -1) {
                openBookDelayed(true);
            } else if (getActivity() instanceof DyComponentClickReadActivity) {
                if (clickReadController != null) {
                    clickReadController.refreshAllEngineData();
                }
            }
        }
    }

    /**
     * Sticky, so a BookInitializeBean posted before registration in onActivityCreated is still
     * delivered. Once orderInfo is set, from the bundle JSON or an earlier event, the event is
     * ignored and left sticky.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleEvent(BookInitializeBean initBean) {
        if (orderInfo != null) {
            return;
        }
        if (initBean != null) {
            this.initBean = initBean;
            // Expects current_init_info to be present in the bean.
            this.orderInfo = initBean.current_init_info.order_info;
        }
        updateBuyButtons();
        // Removing the sticky event stops it being redelivered to later subscribers, including a
        // recreated fragment.
        EventBus.getDefault().removeStickyEvent(initBean);
    }

    /**
     * Only on a PR view screen: the reopen waits for the activity's next ON_RESUME, such as
     * returning from a payment screen, rather than running while it is in the background.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaySuccessEvent(PaySuccessEvent event) {
        String bookId = event.bookId;
        Logger.d("DyBookFloatFragment", "handlePaySuccessEvent,bookid:" + event.bookId);
        if (DianDuBookUtils.isPRViewActivity(getActivity())) {
            if (getActivity() instanceof AppCompatActivity) {
                ((AppCompatActivity) getActivity()).getLifecycle()
                        .addObserver(new LifecycleEventObserver() {
                            @Override
                            public void onStateChanged(@NonNull LifecycleOwner source,
                                                       @NonNull Lifecycle.Event event) {
                                if (event == Lifecycle.Event.ON_RESUME) {
                                    // The observer removes itself first, so each payment event
                                    // triggers at most one reopen.
                                    getActivity().getLifecycle().removeObserver(this);
                                    Logger.d("DyBookFloatFragment", "PRViewActivity or SimpleNoActionBarTouchLearnActivity onResume");
                                    // Checked again at resume time; the result becomes
                                    // closePrevious, so only a PR view screen finishes itself
                                    // after the reopen succeeds.
                                    boolean isPrView = DianDuBookUtils.isPRViewActivity(getActivity());
                                    openBookOnResume(isPrView);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Reuses the stored buy_button action to show the purchase dialog; nothing happens until
     * orderInfo with an action is known.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleRJPayEvent(RJPayEvent event) {
        Logger.d("DyBookFloatFragment", "handleRJPayEvent,bookId:" + event.getBookId());
        if (orderInfo != null && orderInfo.buy_button != null) {
            if (orderInfo.buy_button.action != null) {
                Logger.d("DyBookFloatFragment", "handleRJPayEvent,action:" + orderInfo.buy_button.action);
                handleBuyAction(orderInfo.buy_button.action);
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Logger.d("DyBookFloatFragment", "onAttach");
        Activity activity = getActivity();

        // Without arguments the fragment removes itself; commitAllowingStateLoss lets the removal
        // go through even after the activity has saved its state.
        Bundle bundle = getArguments();
        if (bundle == null) {
            Logger.w("DyBookFloatFragment", "The bundle is null,we will quit");
            Logger.w("DyBookFloatFragment", "quit");
            if (getActivity() != null) {
                getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .remove(this)
                        .commitAllowingStateLoss();
            }
            // Clears the attach listener in case the container was already set before attach.
            if (container != null) {
                container.getViewTreeObserver().removeOnWindowAttachListener(windowAttachListener);
            }
            return;
        }
        if (activity != null) {
            // Inflated with no parent and then added with MATCH_PARENT in both directions, so the
            // overlay covers the whole container.
            floatView = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.dy_book_order_layout, null);
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // clickReadController must be assigned before attach for the overlay to go into the
            // book container; otherwise it covers the activity's decor view.
            container = clickReadController != null ? clickReadController.getBookContainerView() : null;
            if (container == null) {
                container = (ViewGroup) activity.getWindow().getDecorView();
            }
            container.addView(floatView, lp);
            renjiaoBuyButton = floatView.findViewById(R.id.renjiao_buy_button_pro);
            digitalBuyButton = floatView.findViewById(R.id.buy_button_digital);
            digitalSubtitle = floatView.findViewById(R.id.digital_subtitle);
            digitalTitle = floatView.findViewById(R.id.digital_title);
            magicBuyButton = floatView.findViewById(R.id.magic_buybutton);
            renjiaoBuyTitle = floatView.findViewById(R.id.renjiao_buy_button_title);
            // Pads and phones get different button backgrounds.
            magicBuyButton.setBackground(ContextCompat.getDrawable(getContext(), DensityKt.isPad(getContext()) ? R.drawable.bg_member_open_btn_pad : R.drawable.bg_member_open_btn));
            if (container != null) {
                container.getViewTreeObserver().addOnWindowAttachListener(windowAttachListener);
            }
        }
        // The bundle must carry engine_type, because updateBuyButtons calls engineType.getValue()
        // unconditionally.
        engineType = (BookOpenEngineBean.EngineType) bundle.getSerializable("engine_type");
        bookId = bundle.getString("book_id");
        String bookOrderJson = bundle.getString("book_order_json");
        isProVersion = bundle.getBoolean("isProVersion");
        // The order JSON is optional; without it orderInfo stays null and the buttons stay unset
        // until the sticky event or a reopen supplies it.
        if (!TextUtils.isEmpty(bookOrderJson)) {
            orderInfo = new Gson().fromJson(bookOrderJson, BookMagicInfo.OrderInfoBean.class);
        }
        if (engineType.getValue().equals(BookOpenEngineBean.EngineType.ENGINE_SDK_RENJIAO.getValue())) {
        }
        // onAttach runs before onActivityCreated registers for events, so bundle data is applied
        // first and a later sticky event is then ignored.
        updateBuyButtons();
    }

    /**
     * Does nothing while orderInfo is null, and can be called repeatedly as new order info
     * arrives.
     */
    public final void updateBuyButtons() {
        if (orderInfo == null) {
            return;
        }
        // The member component works inside the controller's root view when there is a controller,
        // otherwise inside the overlay itself.
        ViewGroup rootView = clickReadController != null ? clickReadController.getRootView() : floatView;
        // The RENJIAO engine with an exp_button action whose string form is non-empty shows only
        // the renjiao button. It returns before a member component is built, so that button's
        // click only records analytics.
        if (engineType.getValue().equals(BookOpenEngineBean.EngineType.ENGINE_SDK_RENJIAO.getValue())
                && orderInfo.exp_button != null && orderInfo.exp_button.action != null && !TextUtils.isEmpty(orderInfo.exp_button.action.toString())) {
            renjiaoBuyButton.setVisibility(View.VISIBLE);
            magicBuyButton.setVisibility(View.GONE);
            digitalBuyButton.setVisibility(View.GONE);
            renjiaoBuyButton.setOnClickListener(this::onExpButtonClick);
            return;
        } else if (clickReadController != null && !clickReadController.isShumeiEngine()) {
            renjiaoBuyButton.setVisibility(View.GONE);
            magicBuyButton.setVisibility(View.GONE);
            digitalBuyButton.setVisibility(View.VISIBLE);
            // Needs buy_button and its subtitle to be non-null. With an empty subtitle the title
            // gets a top margin of 50 pixels, not dp.
            if (TextUtils.isEmpty(orderInfo.buy_button.subtitle.toString())) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) digitalTitle.getLayoutParams();
                params.setMargins(0, 50, 0, 0);
                digitalTitle.setLayoutParams(params);
            }
        }
        // Rebuilt on every call that gets this far, with the current orderInfo.
        floatHelper = new BookMemberComponent(this
                , rootView,
                this.getContext(),
                clickReadController,
                orderInfo
        );
        // For ENGINE_V2_PRO_EXP with an action containing "alertinfo", the member component binds
        // the magic button's click instead of onBuyButtonClick. Other engines return here and keep
        // the visibility set above.
        if ((orderInfo.buy_button != null && (orderInfo.buy_button.action != null && orderInfo.buy_button.action.has("alertinfo")))) {
            if (engineType.getValue().equals(BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP.getValue())) {
                renjiaoBuyButton.setVisibility(View.GONE);
                magicBuyButton.setVisibility(View.VISIBLE);
                digitalBuyButton.setVisibility(View.GONE);
                magicBuyButton.setText(orderInfo.buy_button.title.toString());
                floatHelper.bindBuyButton(magicBuyButton);
            }
            return;
        }

        // Without "alertinfo", ENGINE_V2_PRO_EXP uses its own click handler, which always ends in
        // the purchase dialog.
        if (engineType.getValue().equals(BookOpenEngineBean.EngineType.ENGINE_V2_PRO_EXP.getValue())) {
            if (orderInfo.buy_button != null) {
                renjiaoBuyButton.setVisibility(View.GONE);
                magicBuyButton.setVisibility(View.VISIBLE);
                digitalBuyButton.setVisibility(View.GONE);
                magicBuyButton.setText(orderInfo.buy_button.title.toString());
                magicBuyButton.setOnClickListener(this::onBuyButtonClick);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens in onActivityCreated, which may not have run, so the check comes
        // before unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.d("DyBookFloatFragment", "onDetach");
        // Takes the overlay out of whichever parent holds it. Nulling floatView makes a late
        // windowAttachListener skip bringToFront.
        if (floatView != null && floatView.getParent() != null) {
            ((ViewGroup) (floatView.getParent())).removeView(floatView);
            floatView = null;
        }
        if (floatHelper != null) {
            floatHelper.release();
            floatHelper = null;
        }
    }

    public final void dismissLoading(AppCompatActivity activity) {
        // A finishing activity is skipped; its dialog goes away with it.
        if (activity.isFinishing()) {
            return;
        }
        if (loadingDialog != null) {
            // dismissAllowingStateLoss avoids the state-loss exception when this runs after the
            // activity has saved its state.
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    @Nullable
    @Override
    public Context getContext() {
        // Falls back to the application context once detached, so callers such as updateBuyButtons
        // still receive a context, though not a themed activity one.
        Context context = super.getContext();
        if (context == null) {
            context = ActivityUtil.application;
        }
        return context;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here delivers any pending sticky BookInitializeBean right away, after
        // onAttach has applied the bundle.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @SensorsDataInstrumented
    public final void onExpButtonClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onBuyButtonClick(View v) {
        // Takes the action at click time, so it reflects the latest orderInfo.
        JsonObject jsonObject = orderInfo.buy_button.action;
        if (jsonObject != null) {
            handleBuyAction(jsonObject);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The JSON content is only logged. The controller always asks for the purchase (type 2), so
     * clickReadController must be set.
     */
    private void handleBuyAction(JsonObject jsonObject) {
        Logger.d("handleJsonMessage: " + jsonObject);
        clickReadController.showPurchaseDialog(2);
    }

    /**
     * Runs through doOnSubscribe when a reopen starts. It dismisses any earlier dialog first so
     * the field references only the dialog currently shown.
     */
    public final void showLoading(Disposable disposable) throws Exception {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null && !activity.isFinishing()) {
            dismissLoading(activity);
            loadingDialog = LoadingGifDialog.showLoadingGifDialog(activity, "打开书本中...", false, null);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The analytics helper needs every view creation, visibility, hidden, resume and pause
        // change to track this fragment; these overrides only forward them.
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Shows the loading dialog at subscription, waits one second, then lets OpenBookConsumer open
     * the book on the main thread. OpenBookCallback dismisses the dialog in onFinally.
     */
    private void openBookDelayed(boolean closePrevious) {
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this::showLoading)
                .subscribe(new OpenBookConsumer(this, closePrevious))
                .isDisposed();
    }

    private void openBookOnResume(boolean isPrView) {
        openBookDelayed(isPrView);
    }

    /**
     * Redraws the buttons from the current orderInfo and shows the member placeholder.
     */
    public final void refresh() {
        updateBuyButtons();
        setFloatVisible(true);
    }

    /**
     * Only toggles the member component's placeholder, so it has no effect before updateBuyButtons
     * has built one.
     */
    public final void setFloatVisible(boolean visible) {
        if (floatHelper != null && floatHelper.placeholderView != null) {
            floatHelper.placeholderView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }
}
