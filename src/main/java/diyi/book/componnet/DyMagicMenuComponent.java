/*
 * Builds and drives the bottom tab menu of the magic-textbook reader: repeat, follow, continuous
 * reading, recite, tools, more, catalog, a second more tab, and a floating directory button.
 * attach must run before initView, because initView reads the long-screen flag and the component
 * state manager that attach stores. initView finds the tabs, gives them all one shared touch
 * listener, sizes the background and bottom margin for long-screen phones, and creates the
 * ReadTabAnimator. The touch listener dispatches on the view id. For the four reading modes it
 * opens a purchase dialog on locked pages of an unpurchased book, otherwise starts the mode on the
 * controller, and shows a toast when the tab is unchecked. Page and book events refresh which tabs
 * are enabled, visibility changes animate the tabs in or out, and magic-info results restyle the
 * bottom background.
 */
package diyi.book.componnet;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.brirafen.tools.extension.DensityKt;
import com.jalrorix.tools.GlideUtil;
import com.jalrorix.tools.RichTextRenderer;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.audio.ScreenUtils;
import diyi.book.R;
import diyi.book.bean.DyBookBgStyle;
import diyi.book.bean.DyNewBook;
import diyi.book.bean.EBook;
import diyi.book.controller.DyBaseClickReadController;
import app.book.helper.ReadTabAnimator;
import diyi.book.menu.MenuComponent;

import java.util.HashMap;

import tracking.BookEventRecorder;
import sound.SoundEffectPlayer;

import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.view.ClickReadTabView;
import jalrorix.booksdk.view.DirectoryFloatActionButton;

/**
 * 魔法课本底部菜单
 */

public class DyMagicMenuComponent extends DyBaseComponent implements MenuComponent {

    protected View tabBg;

    /**
     * When true at initView time, only the catalog tab and the second more tab stay visible.
     */
    protected boolean isMathBook;

    protected DirectoryFloatActionButton tab_directory_drag;

    /**
     * Set in attach from ScreenUtils.isLongScreen; on phones it selects the 59dp background height
     * and the full-screen bottom margin.
     */
    protected boolean allScreenDevice;

    protected ClickReadTabView tabRepeat, tabFollow, tabRecite, tabEvenRead, tabTools, tabMore, tabCatalog, tabMore2;

    private ReadTabAnimator animHelper;

    /**
     * Taken from the controller in attach and used to refresh the tabs' enabled state after book
     * init and on every page change.
     */
    private MenuStateManager componentStateManager;

    public DyMagicMenuComponent(Context context) {
        super(context);
    }

    @Override
    public void attach(@NonNull DyBaseClickReadController controller) {
        super.attach(controller);
        componentStateManager = controller.getComponentStateManager();
        allScreenDevice = ScreenUtils.isLongScreen(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dy_click_new_component_menu_pro;
    }

    @Override
    public void initView(View itemView) {
        tabBg = itemView.findViewById(R.id.tab_bg);

        tabRepeat =  itemView.findViewById(R.id.tab_repeat);
        tabFollow =  itemView.findViewById(R.id.tab_follow);
        tabEvenRead = itemView.findViewById(R.id.tab_even_read);
        tabRecite = itemView.findViewById(R.id.tab_recite);
        tabTools = itemView.findViewById(R.id.tab_tools);
        tabMore =  itemView.findViewById(R.id.tab_more);
        tabCatalog = itemView.findViewById(R.id.tab_catalog);
        tabMore2 = itemView.findViewById(R.id.tab_more2);
        tab_directory_drag = itemView.findViewById(R.id.tab_directory_drag);

        if (isMathBook) {
            showMathBookMenuVisible();
        }

        if (tabRepeat != null) {
            tabRepeat.setOnTouchListener(touchListener);
        }

        if (tabFollow != null) {
            tabFollow.setOnTouchListener(touchListener);
        }

        if (tabEvenRead != null) {
            tabEvenRead.setOnTouchListener(touchListener);
        }

        if (tabRecite != null) {
            tabRecite.setOnTouchListener(touchListener);
        }

        if (tabMore != null) {
            tabMore.setOnTouchListener(touchListener);
        }

        if (tabCatalog != null) {
            tabCatalog.setOnTouchListener(touchListener);
        }

        if (tabMore2 != null) {
            tabMore2.setOnTouchListener(touchListener);
        }

        if (tabTools != null) {
            tabTools.setOnTouchListener(touchListener);
        }

        // tabBg is dereferenced without a null check, so the layout must contain tab_bg.
        ViewGroup.LayoutParams layoutParams = tabBg.getLayoutParams();
        boolean isPad = Utils.isPad(mContext);

        // The 59dp height applies only to long-screen phones; tablets and ordinary screens keep
        // the height from the layout.
        if (layoutParams != null && !isPad && allScreenDevice) {
            layoutParams.height = Utils.dp2px(mContext, 59.0F);
            tabBg.setLayoutParams(layoutParams);
        }

        int book_menu_margin_full_bottom = mContext.getResources().getDimensionPixelSize(R.dimen.book_menu_margin_full_bottom);
        int book_menu_margin_bottom = mContext.getResources().getDimensionPixelSize(R.dimen.book_menu_margin_bottom);

        // The margin goes on tabRepeat, and the chosen value is also kept in
        // bottomMenuMarginBottom for getBottomMenuImageMarginBottom; if the params are null, that
        // field stays 0.
        ViewGroup.MarginLayoutParams menuLayoutParams = (ViewGroup.MarginLayoutParams) tabRepeat.getLayoutParams();
        if (menuLayoutParams != null) {
            bottomMenuMarginBottom = allScreenDevice ? book_menu_margin_full_bottom : book_menu_margin_bottom;
            menuLayoutParams.bottomMargin = bottomMenuMarginBottom;
            tabRepeat.setLayoutParams(menuLayoutParams);
        }

        animHelper = new ReadTabAnimator((ViewGroup) itemView, this);

        // Tabs animate in at once only when the book is not in the unpurchased state;
        // showInitAnimation makes the same animator call for later use.
        if (!mController.isNotPurchased()) {
            animHelper.showTabs();
        }

        // The floating directory button opens the catalog, plays the click sound and reports the
        // click for tracking.
        tab_directory_drag.setOnClickListener( (v) -> {
            mController.showCatalog();
            SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");
            HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
            map.put("button", "目录");
            map.put("page", "魔法课本");
            ThinkingAnalyticsHelper.setup();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        initAnimation();
    }

    private int bottomMenuMarginBottom;

    /**
     * Adds the stored margin to the measured height of tabRepeat's name view; for example, a
     * margin of 20px and a name view of 30px give 50px. Before measurement, or without a name
     * view, only the margin is returned.
     */
    public int getBottomMenuImageMarginBottom() {
        View nameView = tabRepeat.getNameView();
        int nameViewHeight = nameView != null ? nameView.getMeasuredHeight() : 0;

        return bottomMenuMarginBottom + nameViewHeight;
    }

    /**
     * Uses tabRepeat's current height plus its actual bottom margin, so the result lacks the
     * height until the view has been laid out.
     */
    public int getBottomMenuHeight() {
        ViewGroup.MarginLayoutParams menuLayoutParams = (ViewGroup.MarginLayoutParams) tabRepeat.getLayoutParams();
        return tabRepeat.getHeight() + menuLayoutParams.bottomMargin;
    }

    public void initAnimation() {
        // The fade-in animation comes from the controller and may be null, in which case the
        // directory button simply appears without it.
        Animation alphaInLong = mController.alphaInLong;
        if (alphaInLong != null && tab_directory_drag != null) {
            tab_directory_drag.startAnimation(alphaInLong);
        }
    }

    //菜单标签点击事件
    protected final ClickReadTabView.OnTouchListener touchListener = new ClickReadTabView.OnTouchSimpleListener() {
        @Override
        public void onClick(int id, boolean isChecked) {
            super.onClick(id, isChecked);
            SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");

            if (id == R.id.tab_repeat) {
                // isChecked false is treated as "this page does not support the mode" and only
                // shows a toast.
                if (isChecked) {
                    // The purchase gate applies only when the book is unpurchased and the current
                    // page is locked; otherwise the mode starts and the tap is tracked.
                    if (mController.isNotPurchased() && mController.isCurrentLocked(mController.getCurrentPosition())) {
                        mController.showPurchaseDialog(3);
                    } else {
                        mController.startRepeat();
                        HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                        map.put("button", "复读");
                        map.put("page", mController.getEnginTypeName());
                        ThinkingAnalyticsHelper.setup();
                    }
                } else {
                    mController.showToast2("本页不支持复读");
                }

            } else if (id == R.id.tab_follow) {
                if (isChecked) {
                    if (mController.isNotPurchased() && mController.isCurrentLocked(mController.getCurrentPosition())) {
                        mController.showPurchaseDialog(3);
                        // Returning here skips both the tracking call and the event recorder for
                        // the locked page.
                        return;
                    }
                    mController.startFollow();
                    HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                    map.put("button", "跟读");
                    map.put("page", "魔法课本");
                    ThinkingAnalyticsHelper.setup();
                    BookEventRecorder.getInstance().record(mContext, mController.getBookId(), "跟读");
                } else {
                    mController.showToast2("本页不支持跟读");
                }

            } else if (id == R.id.tab_even_read) {
                if (isChecked) {
                    if (mController.isNotPurchased() && mController.isCurrentLocked(mController.getCurrentPosition())) {
                        mController.showPurchaseDialog(3);
                        // Unlike the other gated tabs, the continuous-reading tab is reset after
                        // the purchase dialog opens.
                        tabEvenRead.reset();
                    } else {
                        mController.startEvenRead();
                        // While continuous reading runs, the tab uses a different label for its
                        // revert state; onRevert stops the mode and restores the name 连读.
                        tabEvenRead.setRevertName("停止连读");
                        HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                        map.put("button", "连读");
                        map.put("page", mController.getEnginTypeName());
                        ThinkingAnalyticsHelper.setup();
                    }
                } else {
                    mController.showToast2("本页不支持连读");
                }

            } else if (id == R.id.tab_recite) {
                if (isChecked) {
                    if (mController.isNotPurchased() && mController.isCurrentLocked(mController.getCurrentPosition())) {
                        mController.showPurchaseDialog(3);
                    } else {
                        mController.startRecite(false);
                        HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                        map.put("button", "背诵");
                        map.put("page", "魔法课本");
                        ThinkingAnalyticsHelper.setup();
                        BookEventRecorder.getInstance().record(mContext, mController.getBookId(), "背诵");
                    }
                } else {
                    mController.showToast2("本页不支持背诵");
                }

            } else if (id == R.id.tab_more) {
                mController.showMore();
                HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                map.put("button", "更多");
                map.put("page", "魔法课本");
                ThinkingAnalyticsHelper.setup();
            } else if (id == R.id.tab_tools) {
                // The tools tab only reports the tap; it triggers no controller action.
                HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                map.put("button", "学习工具");
                map.put("page", "魔法课本");
                ThinkingAnalyticsHelper.setup();
            } else if (id == R.id.tab_more2) {
                // tab_more2 and tab_catalog are the tabs left visible in the math-book layout, and
                // they reuse the more and catalog actions.
                mController.showMore();
                HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                map.put("button", "更多");
                map.put("page", "魔法课本");
                ThinkingAnalyticsHelper.setup();
            } else if (id == R.id.tab_catalog) {
                mController.showCatalog();
                HashMap<String, Object> map = ThinkingAnalyticsHelper.createProperties();
                map.put("button", "目录");
                map.put("page", "魔法课本");
                ThinkingAnalyticsHelper.setup();
            }
        }

        @Override
        public void onRevert(int id) {
            super.onRevert(id);
            SoundEffectPlayer.getInstance().play("1_按钮点击、开关音效.mp3");

            // Continuous reading is the only tab with revert handling; reverts from other ids play
            // the sound and nothing more.
            if (id == R.id.tab_even_read) {
                mController.stopEvenRead();
                tabEvenRead.setName("连读");
            }
        }
    };

    @Override
    public void release() {
        // animHelper is created in initView, so release must come after initView.
        animHelper.dismiss();
    }

    @Override
    public void onBookInitSuccess(DyNewBook book) {
        super.onBookInitSuccess(book);
        // Guarded because componentStateManager is only set in attach.
        if (componentStateManager != null) {
            componentStateManager.updateTabsEnabled();
        }
    }

    @Override
    public void onPageChanged(int position, boolean isReverse) {
        super.onPageChanged(position, isReverse);
        // Unlike onBookInitSuccess, this call is not null-checked and relies on attach having run.
        componentStateManager.updateTabsEnabled();
    }


    @Override
    public void onVisibilityChanged(boolean isVisible, Animation animIn) {
        super.onVisibilityChanged(isVisible, animIn);

        // Each tab that exists gets its own Slide, and the directory button gets a 300ms Fade
        // unless the book state is 5.
        TransitionSet transitionSet = new TransitionSet();

        if (tabRepeat != null) {
            transitionSet.addTransition(new Slide().addTarget(tabRepeat));
        }

        if (tabFollow != null) {
            transitionSet.addTransition(new Slide().addTarget(tabFollow));
        }

        if (tabEvenRead != null) {
            transitionSet.addTransition(new Slide().addTarget(tabEvenRead));
        }

        if (tabRecite != null) {
            transitionSet.addTransition(new Slide().addTarget(tabRecite));
        }

        if (tabTools != null) {
            transitionSet.addTransition(new Slide().addTarget(tabTools));
        }

        if (tabMore != null) {
            transitionSet.addTransition(new Slide().addTarget(tabMore));
        }

        if (mController.getBookState() != 5) {
            if (tab_directory_drag != null) {
                transitionSet.addTransition(new Fade().setDuration(300).addTarget(tab_directory_drag));
                // Clearing the running view animation on the directory button, such as the initial
                // fade-in, keeps it from overlapping the transition's fade.
                tab_directory_drag.clearAnimation();
            }
        }

        // When hiding, the background is removed only after the transition ends so it stays behind
        // the sliding tabs; when showing, it appears at once.
        if (!isVisible) {
            transitionSet.addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionEnd(@NonNull Transition transition) {
                    super.onTransitionEnd(transition);
                    tabBg.setVisibility(View.GONE);
                }
            });
        } else {
            tabBg.setVisibility(View.VISIBLE);
        }

        // beginDelayedTransition must come before the visibility changes below so that
        // TransitionManager captures and animates them.
        TransitionManager.beginDelayedTransition(mController.getControlView(), transitionSet);

        if (mController.getBookState() != 5 && tab_directory_drag != null) {
            tab_directory_drag.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        if (tabRepeat != null) {
            tabRepeat.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        if (tabFollow != null) {
            tabFollow.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        if (tabEvenRead != null) {
            tabEvenRead.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        if (tabRecite != null) {
            tabRecite.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }

        if (tabTools != null) {
            // The tools tab is set GONE whether the menu is shown or hidden; the catalog tab and
            // the second more tab are left untouched here.
            tabTools.setVisibility(View.GONE);
        }

        if (tabMore != null) {
            tabMore.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void hideMenu() {
        // The hide and show animations are delegated to the ReadTabAnimator built in initView.
        animHelper.hideContainer();
    }

    public void showInitAnimation() {
        animHelper.showTabs();
    }

    @Override
    public void onRequestBookMagicSuccess(BookMagicInfo bookMagicInfo) {
        // A successful magic-info request only restyles the bottom background from the book's
        // style data.
        setBottomThemeBg();
    }

    @NonNull
    public DyBaseComponent getComponent() {
        // Gives callers that hold the MenuComponent interface access to this component.
        return this;
    }

    public void showMathBookMenuVisible() {
        // Every field is dereferenced without a null check, so a math-book layout must contain all
        // of these views.
        tab_directory_drag.setVisibility(View.GONE);
        tabEvenRead.setVisibility(View.GONE);
        tabRepeat.setVisibility(View.GONE);
        tabFollow.setVisibility(View.GONE);
        tabRecite.setVisibility(View.GONE);
        tabTools.setVisibility(View.GONE);
        tabMore.setVisibility(View.GONE);
        tabCatalog.setVisibility(View.VISIBLE);
        tabMore2.setVisibility(View.VISIBLE);
    }

    public ClickReadTabView getTabRepeat() {
        return tabRepeat;
    }

    public ClickReadTabView getTabFollow() {
        return tabFollow;
    }

    public ClickReadTabView getTabRecite() {
        return tabRecite;
    }

    public ClickReadTabView getTabEvenRead() {
        return tabEvenRead;
    }

    @Override
    public View getTabBg() {
        return tabBg;
    }

    private void setBottomThemeBg() {
        // Tablet detection here uses DensityKt.isTablet, while initView uses Utils.isPad.
        boolean isLongScreen = ScreenUtils.isLongScreen(mContext);
        boolean isPad = DensityKt.isTablet(mContext);

        // Tablets get the pad drawable and long-screen phones the full drawable; other phones keep
        // their current background.
        if (isPad) {
            tabBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.click_new_tab_bg_v2_pad));
        } else {
            if (isLongScreen) {
                tabBg.setBackground(ContextCompat.getDrawable(mContext, R.drawable.click_new_tab_bg_v2_full));
            }
        }

        // A remote bottom image, when the book's style provides one, is loaded over the drawable
        // chosen above. Tablets use the iPad field and phones the regular one, and the image is
        // loaded only when tabBg is an ImageView.
        if (tabBg != null && mController != null && mController.newBook != null && mController.newBook.data != null && mController.newBook.data.bookBgStyle != null) {
            String book_bottom_image;
            if (isPad) {
                book_bottom_image = mController.newBook.data.bookBgStyle.book_bottom_image_ipad;
            } else {
                book_bottom_image = mController.newBook.data.bookBgStyle.book_bottom_image;
            }

            if (!RichTextRenderer.isEmpty(book_bottom_image)) {
                if (tabBg instanceof ImageView) {
                    GlideUtil.loadBackground(mContext, book_bottom_image, (ImageView) tabBg);
                }
            }
        }
    }
}
