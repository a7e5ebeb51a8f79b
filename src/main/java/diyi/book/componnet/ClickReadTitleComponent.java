/*
 * Builds the click-read title bar: a back button, up to five menu tabs filled from the nav_list of
 * a BookMagicInfo response, a VIP guide driven by VipAnimationHelper, and a check-in and shadow
 * background. initView must run first, because it looks up every view and creates guideHelper from
 * the five tabs, and all other methods dereference those fields. onRequestBookMagicSuccess then
 * does a one-time setup: it anchors the menu row, either schedules the guide or skips it, and
 * assigns nav items to tabs in order. Tab taps go to the listener classes in this package, which
 * call back into mController. isReleased and hideGroupTask are shared with release so that delayed
 * work stops once the component is torn down.
 */
package diyi.book.componnet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.brirafen.tools.app.AppUtil;
import com.brirafen.tools.image.ImageLoader;
import com.brirafen.tools.utils.CommonLogger;
import com.brirafen.tools.utils.StringChecks;
import com.jalrorix.util.Utils;

import diyi.book.R;
import app.book.helper.DyTitleOutShadowView;
import app.book.helper.VipAnimationHelper;
import app.book.helper.LayoutCaptureTask;
import app.book.helper.CallbackAdapter;
import app.book.helper.CallbackRunner;

import java.util.ArrayList;
import java.util.List;

import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.view.ClickReadTabView;

import app.support.AppPrefs;

public abstract class ClickReadTitleComponent extends DyBaseTitleComponent {

    public ClickReadTabView firstMenuTab; //这几个作用在于，当配置的入口低于5个的时候怎么展示位置的问题
    public ClickReadTabView secondMenuTab;
    public ClickReadTabView thirdMenuTab;
    public ClickReadTabView fourthMenuTab;
    public ClickReadTabView fifthMenuTab;
    public ClickReadTabView backButton;
    public View anchorView;
    public LinearLayout menuLayout;
    public ImageView topScrollImage;
    public ConstraintLayout rootLayout;
    public DyTitleOutShadowView shadowBgView;
    public Group experienceGroup;
    public ImageView experienceBookImage;
    public ImageView experienceLineImage;
    /**
     * Set only through setShowAnswer; nothing in this class reads it back.
     */
    public boolean showAnswer;
    /**
     * Starts true and is cleared by the first onRequestBookMagicSuccess, so the layout, guide and
     * menu setup runs once; later responses only reach the base class.
     */
    public boolean pendingMagicInfo = true;

    public ClickReadTitleComponent(@NonNull Context context) {
        super(context);
    }

    /**
     * Layout inflated for this component; it has to contain every id that initView looks up,
     * otherwise findViewById yields null and later calls on those fields fail.
     */
    @Override
    public int getLayoutId() {
        return R.layout.click_new_component_title_base;
    }



    /**
     * Makes the whole bar opaque and, with isLessonVideo true, runs a LayoutCaptureTask on
     * guideHelper after two delays: 500 ms posted on the first tab, then 200 ms on the helper's
     * root view, about 700 ms in total.
     */
    @Override
    public void initAnimation(boolean isLessonVideo) {
        rootLayout.setAlpha(1f);
        if (isLessonVideo) {
            firstMenuTab.postDelayed(new Runnable() {
                @Override
                public void run() {
                    VipAnimationHelper helper = guideHelper;
                    // The helper is read into a local, and isReleased is checked at both hops
                    // because release may run during either delay; a null helper means initView
                    // has not built it yet.
                    if (helper != null && !isReleased) {
                        helper.rootView.postDelayed(() -> {
                            if (!isReleased) {
                                new LayoutCaptureTask(helper).run();
                            }
                        }, 200);
                    }
                }
            },500);
        }

        // The 300 ms fade of the back button from alpha 0 to 1 runs on every call, whether or not
        // isLessonVideo is set.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                backButton.setAlpha(value);
            }
        });
        animator.start();

    }

    /**
     * Read from preferences in initView; within this class they only appear in the log line
     * written when the guide is shown.
     */
    public boolean isTabletLayout;
    public boolean isLargeScreen;

    /**
     * The only place the view fields and guideHelper are assigned, so it has to run before any
     * other method of this class.
     */
    @Override
    public void initView(View paramView) {
        shadowBgView = paramView.findViewById(R.id.ball_group_bg_view);
        topScrollImage = paramView.findViewById(R.id.top_scroll);
        isTabletLayout = AppPrefs.isBookGuideDy(this.mContext);
        isLargeScreen = AppPrefs.isVipAutoShowDy(this.mContext);
        rootLayout = paramView.findViewById(R.id.cl_root);
        backButton = paramView.findViewById(R.id.back);
        experienceBookImage = paramView.findViewById(R.id.iv_experience_book);
        anchorView = paramView.findViewById(R.id.view);
        experienceLineImage = paramView.findViewById(R.id.iv_experience_line);
        experienceGroup = paramView.findViewById(R.id.experience_group);
        firstMenuTab = paramView.findViewById(R.id.menu1);
        secondMenuTab = paramView.findViewById(R.id.menu2);
        thirdMenuTab = paramView.findViewById(R.id.menu3);
        fourthMenuTab = paramView.findViewById(R.id.menu4);
        fifthMenuTab = paramView.findViewById(R.id.menu5);
        menuLayout = paramView.findViewById(R.id.llMenu);
        vipRootView = paramView.findViewById(R.id.viprootview);
        vipImage = paramView.findViewById(R.id.vipImag);
        vipTipText = paramView.findViewById(R.id.viptv);
        // Back tap: in book state 8 it cancels the current mode instead of navigating back.
        backButton.setOnTouchListener(new ClickReadTabView.OnTouchSimpleListener() {
            @Override
            public void onClick() {
                if (mController.getBookState() == 8) {
                    mController.cancelCurrentMode();
                } else {
                    mController.goBack();
                }
            }
        });
        // The list keeps tab order one to five, and guideHelper receives it together with the VIP
        // views and checkrootview, so all of these must be looked up before this point.
        menuViews = new ArrayList<>();
        menuViews.add(firstMenuTab);
        menuViews.add(secondMenuTab);
        menuViews.add(thirdMenuTab);
        menuViews.add(fourthMenuTab);
        menuViews.add(fifthMenuTab);

        guideHelper = new VipAnimationHelper(rootLayout, menuViews, vipRootView, vipImage, vipTipText,
                checkrootview);

    }

    /**
     * Built in initView; playGuide, skipGuide, the layout capture in initAnimation and the fade in
     * release all act through it.
     */
    public VipAnimationHelper guideHelper;
    public ConstraintLayout vipRootView;
    public ImageView vipImage;
    public TextView vipTipText;
    /**
     * The five tabs in slot order, as handed to guideHelper.
     */
    public List<View> menuViews;
    /**
     * Copied from proguide_info.guide_is_show on the first response; startBookAnimation does
     * nothing while it is false.
     */
    public boolean guideIsShow;

    @Override
    public void onRequestBookMagicSuccess(BookMagicInfo bookMagicInfo) {
        super.onRequestBookMagicSuccess(bookMagicInfo);
        // Only the first call gets past this check; the base class above still sees every
        // response.
        if (!pendingMagicInfo) {
            return;
        }

        pendingMagicInfo = false;
        experienceGroup.setVisibility(View.GONE);
        // Registers this component with the controller's energy helper, once, on the first
        // response.
        mController.getEnergyHelper().setComponent(this);

        if (bookMagicInfo != null) {
            BookMagicInfo.ProguideInfoBean proguide_info = bookMagicInfo.proguide_info;
            if (proguide_info != null) {
                // Keeps its previous value when there is no proguide_info.
                guideAnimationShown = proguide_info.guide_animation_is_show;
            }
        }

        boolean guideFlag = false;
        if (bookMagicInfo != null) {
            BookMagicInfo.ProguideInfoBean proguide_info = bookMagicInfo.proguide_info;
            if (proguide_info != null) {
                String vip_tips_part = proguide_info.vip_tips_part;
                if (vip_tips_part != null) {
                    // A null vip_tips_part leaves the VIP text as it was.
                    vipTipText.setText(vip_tips_part);
                }
            }
        }

        if (bookMagicInfo != null) {
            BookMagicInfo.ProguideInfoBean proguide_info = bookMagicInfo.proguide_info;
            if (proguide_info != null) {
                guideIsShow = proguide_info.guide_is_show;
            }

        }

        // True exactly when this response sets guide_is_show; guideFlag then lowers the tab cap by
        // one further down.
        if (bookMagicInfo != null
                && bookMagicInfo.proguide_info != null
                && bookMagicInfo.proguide_info.guide_is_show) {
            guideFlag = true;
            // With the guide, the menu row ends at the left edge of anchorView with no margin;
            // without it, the row ends at the left of experienceBookImage with a 10 dp margin.
            ConstraintLayout.LayoutParams menuLayoutParams = (ConstraintLayout.LayoutParams) menuLayout.getLayoutParams();
            menuLayoutParams.rightToLeft = anchorView.getId();
            menuLayoutParams.rightMargin = 0;
            menuLayout.setLayoutParams(menuLayoutParams);

            // Schedules the guide's layout capture; hideGroupTask then starts the guide animation
            // 2000 ms later unless release removes it first.
            initAnimation(true);
            CommonLogger.INSTANCE.commonLogger("onRequestBookMagicSuccess", "tryShowGuideRead--->true" + ":::" + isTabletLayout + ":::" + isLargeScreen);
            experienceGroup.postDelayed(hideGroupTask, 2000);
        } else {
            ConstraintLayout.LayoutParams menuLayoutParams = (ConstraintLayout.LayoutParams) menuLayout.getLayoutParams();
            menuLayoutParams.rightToLeft = experienceBookImage.getId();
            menuLayoutParams.rightMargin = Utils.dp2px(mContext, 10.0F);
            menuLayout.setLayoutParams(menuLayoutParams);
            CommonLogger.INSTANCE.commonLogger("onRequestBookMagicSuccess", "tryShowGuideRead--->false" );
            experienceGroup.setVisibility(View.GONE);
            // This response has no guide, so the helper is told to skip it.
            guideHelper.skipGuide();
        }

        // 先隐藏所有按钮
        firstMenuTab.setVisibility(View.GONE);
        secondMenuTab.setVisibility(View.GONE);
        thirdMenuTab.setVisibility(View.GONE);
        fourthMenuTab.setVisibility(View.GONE);
        fifthMenuTab.setVisibility(View.GONE);

        // A null response or nav_list leaves all five tabs hidden.
        List<BookMagicInfo.NavListBean> dataList = bookMagicInfo != null ? bookMagicInfo.nav_list : null;
        int validCount = 0; // 有效数据计数，用于控制显示的按钮数量
        if (dataList != null) {
            int size = dataList.size();
            for (int i = 0; i < size; i++) {
                BookMagicInfo.NavListBean dataItem = dataList.get(i);
                // Each item goes on only when its appver_limit is at most the parsed version name
                // of the running app; other items take no slot and do not count toward the cap.
                Application app = AppUtil.INSTANCE.getApp();
                String updateVersion = AppPrefs.getStringValue(app, "pref_app_update_version", Utils.getVersionName(app));
                String currentVersion = Utils.getVersionName(app);
                Utils.parseVersion(updateVersion);
                // 判断是否符合版本要求
                if (dataItem.appver_limit <= Utils.parseVersion(currentVersion)) {

                    // 确定目标按钮
                    ClickReadTabView targetButton = null;
                    // validCount picks the slot, 0 for the first tab up to 4 for the fifth. With
                    // nav_list [lesson with an empty quick list, word, show_more], lesson is tried
                    // on the first tab but stays hidden, word then takes the first tab and
                    // show_more the second.
                    switch (validCount) {
                        case 0:
                            targetButton = firstMenuTab;
                            break;
                        case 1:
                            targetButton = secondMenuTab;
                            break;
                        case 2:
                            targetButton = thirdMenuTab;
                            break;
                        case 3:
                            targetButton = fourthMenuTab;
                            break;
                        case 4:
                            targetButton = fifthMenuTab;
                            break;
                        default:
                            targetButton = firstMenuTab;
                            break;
                    }

                    // Stays false when type is empty, so such an item neither shows nor uses up a
                    // slot.
                    boolean hasContent = false;

                    // 显示按钮并设置数据
                    if (targetButton != null && StringChecks.isNotEmpty(dataItem.type)) {

                        // The named types show only if the matching quick list of the current book
                        // is non-empty; any other type, show_more included, counts as having
                        // content.
                        switch (dataItem.type) {
                            case "lesson":
                                hasContent = !mController.getNewBook().zhouzhoulianQuickList.isEmpty();

                                break;
                            case "word":
                                hasContent = mController.getNewBook().cihuibiaoQuickList.size() > 0;

                                break;
                            case "xsss":
                                hasContent = mController.getNewBook().xiaoshishenshoulianQuickList.size() > 0;

                                break;
                            case "magicclass":
                                hasContent = !mController.getNewBook().xiaoketangQuickList.isEmpty();

                                break;
                            case "reading_think":
                                hasContent = mController.getNewBook().yuedusikaoQuickList.size() > 0;

                                break;
                            case "kousuan":
                                hasContent = !mController.getNewBook().kousuanQuickList.isEmpty();

                                break;
                            default:
                                hasContent = true;
                        }


                        if (hasContent) {
                            targetButton.setVisibility(View.VISIBLE);
                            // 设置按钮数据
                            targetButton.getNameView().setTextColor(Utils.isNightMode() ? Color.WHITE : 0xFF1F2B42);
                            targetButton.setName(dataItem.title);
                            // A server icon switches the tab to network images; the pressed image
                            // falls back to the normal icon when highlighticon is empty, and the
                            // image view's background is cleared so only the loaded icon shows.
                            if (StringChecks.isNotEmpty(dataItem.icon)) {
                                targetButton.setImageNetUrl(true);
                                targetButton.setDefaultBgUrl(dataItem.icon);
                                if (StringChecks.isNotEmpty(dataItem.highlighticon)) {
                                    targetButton.setPressBgUrl(dataItem.highlighticon);
                                } else {
                                    targetButton.setPressBgUrl(dataItem.icon);
                                }
                                if (targetButton.getRealImageView() != null) {
                                    targetButton.getRealImageView().setBackgroundResource(0);
                                    ImageLoader.loadImage(targetButton.getRealImageView(), dataItem.icon);
                                }


                            } else {
                                // Without an icon, each known type uses bundled normal and pressed
                                // drawables; xsss depends on the engine and kousuan on the lesson
                                // subject, the same checks their listeners use to pick the tga
                                // label.
                                switch (dataItem.type) {
                                    case "lesson":
                                        targetButton.setDefaultBg(R.drawable.quick_enter_zhouzhoulian);
                                        targetButton.setPressBg(R.drawable.quick_enter_zhouzhoulian_press);
                                        if (targetButton.getRealImageView() != null) {
                                            targetButton.getRealImageView().setBackgroundResource(R.drawable.quick_enter_zhouzhoulian);
                                        }
                                        break;
                                    case "word":
                                        targetButton.setDefaultBg(R.drawable.click_menu_word_pro);
                                        targetButton.setPressBg(R.drawable.click_menu_word_pro_press);
                                        if (targetButton.getRealImageView() != null) {
                                            targetButton.getRealImageView().setBackgroundResource(R.drawable.click_menu_word_pro);
                                        }
                                        break;
                                    case "xsss":
                                        if (mController.isCubeMagicEngine()) {
                                            targetButton.setDefaultBg(R.drawable.click_menu_lesson_pro);
                                            targetButton.setPressBg(R.drawable.click_menu_lesson_pro_press);
                                            if (targetButton.getRealImageView() != null) {
                                                targetButton.getRealImageView().setBackgroundResource(R.drawable.click_menu_lesson_pro);
                                            }
                                        } else {
                                            targetButton.setDefaultBg(R.drawable.quick_enter_xiaoshi);
                                            targetButton.setPressBg(R.drawable.quick_enter_xiaoshi_press);
                                            if (targetButton.getRealImageView() != null) {
                                                targetButton.getRealImageView().setBackgroundResource(R.drawable.quick_enter_xiaoshi);
                                            }
                                        }
                                        break;

                                    case "magicclass":
                                        targetButton.setDefaultBg(R.drawable.quick_enter_ketang);
                                        targetButton.setPressBg(R.drawable.quick_enter_ketang_press);
                                        if (targetButton.getRealImageView() != null) {
                                            targetButton.getRealImageView().setBackgroundResource(R.drawable.quick_enter_ketang);
                                        }
                                        break;

                                    case "reading_think":
                                        targetButton.setDefaultBg(R.drawable.quick_enter_sikao);
                                        targetButton.setPressBg(R.drawable.quick_enter_sikao_press);
                                        if (targetButton.getRealImageView() != null) {
                                            targetButton.getRealImageView().setBackgroundResource(R.drawable.quick_enter_sikao);
                                        }
                                        break;

                                    case "kousuan":
                                        if (mController.isEnglishLesson()) {
                                            targetButton.setDefaultBg(R.drawable.click_menu_recite_pro);
                                            targetButton.setPressBg(R.drawable.click_menu_recite_pro_press);
                                            if (targetButton.getRealImageView() != null) {
                                                targetButton.getRealImageView().setBackgroundResource(R.drawable.click_menu_recite_pro);
                                            }
                                        } else if (mController.isChineseLesson()) {
                                            targetButton.setDefaultBg(R.drawable.click_menu_remember_cn_pro);
                                            targetButton.setPressBg(R.drawable.click_menu_remember_cn_pro_press);
                                            if (targetButton.getRealImageView() != null) {
                                                targetButton.getRealImageView().setBackgroundResource(R.drawable.click_menu_remember_cn_pro);
                                            }
                                        } else {
                                            targetButton.setDefaultBg(R.drawable.quick_enter_chuangguan);
                                            targetButton.setPressBg(R.drawable.quick_enter_chuangguan_press);
                                            if (targetButton.getRealImageView() != null) {
                                                targetButton.getRealImageView().setBackgroundResource(R.drawable.quick_enter_chuangguan);
                                            }
                                        }
                                        break;

                                    case "show_more":
                                        targetButton.setDefaultBg(R.drawable.quick_enter_more);
                                        targetButton.setPressBg(R.drawable.quick_enter_more_press);
                                        if (targetButton.getRealImageView() != null) {
                                            targetButton.getRealImageView().setBackgroundResource(R.drawable.quick_enter_more);
                                        }
                                        break;

                                    // Unknown type with no icon: network mode is set and the
                                    // background cleared, but no image is loaded here.
                                    default:
                                        targetButton.setImageNetUrl(true);
                                        if (targetButton.getRealImageView() != null) {
                                            targetButton.getRealImageView().setBackgroundResource(0);
                                        }
                                }
                            }

                            // Known types get a dedicated listener; any other type gets
                            // NavActionListener, which forwards this item's own action unchanged.
                            switch (dataItem.type) {
                                case "lesson":
                                    targetButton.setOnTouchListener(new LessonMenuListener(this));

                                    break;
                                case "word":
                                    targetButton.setOnTouchListener(new WordListMenuListener(this));

                                    break;
                                case "xsss":
                                    targetButton.setOnTouchListener(new XsssMenuListener(this));

                                    break;
                                case "magicclass":
                                    targetButton.setOnTouchListener(new MagicClassMenuListener(this));

                                    break;
                                case "reading_think":
                                    targetButton.setOnTouchListener(new ReadingThinkMenuListener(this));

                                    break;
                                case "kousuan":
                                    targetButton.setOnTouchListener(new KousuanMenuListener(this));

                                    break;
                                case "show_more":
                                    targetButton.setOnTouchListener(new ShowMoreMenuListener(this));

                                    break;
                                default:
                                    targetButton.setOnTouchListener(new NavActionListener(this, dataItem));
                            }

                        }


                    }

                    // Only visible tabs count, so the next item reuses the slot of one that was
                    // skipped.
                    if(hasContent) {
                        validCount++; // 增加有效按钮计数
                    }

                    // Caps by device and guide: tablet 4 with the guide and 5 without, phone 2
                    // with the guide and 3 without. On a phone with the guide, once two items are
                    // visible validCount is 2 and the loop stops, so a third item is never
                    // examined.
                    if (AppUtil.isTablet()) {
                        if (guideFlag) {
                            if (validCount == 4) {
                                break;
                            }
                        } else {
                            if (validCount == 5) {
                                break;
                            }
                        }
                    } else {
                        if (guideFlag) {
                            if (validCount == 2) {
                                break;
                            }
                        } else {
                            if (validCount == 3) {
                                break;
                            }
                        }
                    }
                    // 控制显示按钮数量为指定值（根据guideFlag条件判断）
                }
            }

        }

    }

    /**
     * Book state changes are not tracked here; the back button and the menu listeners read the
     * state on demand at tap time.
     */
    @Override
    public void onBookStateChanged(int state) {

    }

    @Override
    public void onPageChanged(int paramInt, boolean paramBoolean) {

    }

    /**
     * Acts only when the visibility really changes, so repeated calls do not replay the animation.
     * When showing, the animation starts after the new visibility is set; when hiding, it starts
     * just before.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation animation) {
        if (isVisible) {

            if (getView().getVisibility() == View.GONE) {
                getView().setVisibility(View.VISIBLE);
                if (null != animation) {
                    getView().startAnimation(animation);
                }
            }
        } else {

            if (getView().getVisibility() == View.VISIBLE) {
                if (null != animation) {
                    getView().startAnimation(animation);
                }
                getView().setVisibility(View.GONE);
            }
        }
    }


    /**
     * Assumes initView has run, since it dereferences experienceGroup and guideHelper directly.
     */
    @Override
    public void release() {
        // Set first so the delayed runnables in initAnimation stop at their isReleased checks.
        isReleased = true;
        // Keeps playGuide from running after release.
        experienceGroup.removeCallbacks(hideGroupTask);
        VipAnimationHelper helper = guideHelper;
        VipAnimationHelper.Callback2 onHidden = () -> {
        };
        CallbackAdapter hideCallback = new CallbackAdapter(helper, onHidden);
        // The helper's root view fades to alpha 0 over 330 ms; at the end CallbackRunner runs with
        // a CallbackAdapter wrapping the empty onHidden callback.
        helper.rootView.animate().alpha(0f).setDuration(330).withEndAction(new CallbackRunner(helper, hideCallback)).start();

        // 透明度动画
        ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
        });
        animator.start();

    }

    /**
     * Hands checkrootview to the state manager when present, shows or hides the shadow view and
     * refreshes the check-in state before restyling it.
     */
    @Override
    public void setBgShadowShowing(boolean isShowing) {
        if (checkrootview != null) {
            mController.getComponentStateManager().checkRootView = checkrootview;
        }
        shadowBgView.setVisibility(isShowing ? View.VISIBLE : View.GONE);
        int defaultContentY = Utils.dp2px(mContext, 31f);
        mController.getComponentStateManager().refreshCheckIn();
        if (this.checkrootview != null) {
            // While the shadow shows, the uncheck drawable is used; otherwise the night or day
            // drawable, chosen by the current night mode.
            this.checkrootview.setBackgroundResource(isShowing ? R.drawable.bg_magic_title_bg_uncheck : Utils.isNightMode() ? R.drawable.bg_magic_title_bg_night : R.drawable.bg_magic_title_bg);
        }
        // Both colours carry alpha 0x80, about half opacity; which one applies follows isShowing.
        int mCheckInNormalCircleColor = isShowing ? 0x80007E0F : 0x804F6382;
        mCheckInView.setNormalCircleColor(mCheckInNormalCircleColor);

    }

    @Override
    public void setShowAnswer(boolean isShowAnswer) {
        showAnswer = isShowAnswer;
    }



    /**
     * Runs only when the first response enabled the guide.
     */
    @Override
    public void startBookAnimation() {
        if (!guideIsShow) return;
        experienceBookImage.setEnabled(true);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // onBookAnimationEnd is called only if the controller still has its pending flag
                // set, and the flag is cleared in every case, so one pending request gets one
                // callback.
                if (mController.bookAnimationPending) {
                    mController.onBookAnimationEnd();
                }
                mController.bookAnimationPending = false;// 重置标识

            }
        });
        animator.start();
    }



    /**
     * Copied from proguide_info.guide_animation_is_show on the first response that carries it.
     */
    public boolean guideAnimationShown;
    public boolean hintShown;

    public String hintText = "";


    /**
     * Written only by release; read by the delayed tasks scheduled in initAnimation.
     */
    public boolean isReleased = false;
    public boolean canRefresh = true;
    /**
     * Posted on experienceGroup with a 2000 ms delay when the guide is shown and removed again in
     * release; when it runs it starts the guide animation through guideHelper.
     */
    public Runnable hideGroupTask = new Runnable() {
        @Override
        public void run() {
            guideHelper.playGuide();
        }
    };

}
