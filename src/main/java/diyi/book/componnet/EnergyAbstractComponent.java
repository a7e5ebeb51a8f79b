/*
 * Abstract base for the energy display on the click-read book screen: total and today counters, a
 * target image, a progress bar and an alert icon, plus a details dialog listing today's energy
 * from each source against its daily maximum. initView binds the main views and sets up the
 * rolling today counter. When book-magic data arrives, onRequestBookMagicSuccess sets the top
 * image and registers EnergyBgLayoutListener to report its height. It then either hides everything
 * when isEnergyHint is true or plays the enter fade and shows the per-source groups. Both paths
 * register the component with the controller's energy helper. The dialog view, its fields, the
 * dividers and the groups are not bound in initView, so they must be assigned before
 * showEnergyDialog or onRequestBookMagicSuccess uses them.
 */
package diyi.book.componnet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.brirafen.lib_tga.TgaHelper;
import com.brirafen.tools.extension.DensityKt;
import com.jalrorix.commonlib.model.EnergyInfo;
import com.jalrorix.tools.GlideUtil;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.yy.mobile.rollingtextview.RollingTextView;
import com.yy.mobile.rollingtextview.strategy.Direction;
import com.yy.mobile.rollingtextview.strategy.Strategy;

import app.audio.ScreenUtils;

import diyi.book.R;
import diyi.book.bean.DyBookBgStyle;
import diyi.book.bean.DyNewBook;

import java.util.HashMap;

import com.jalrorix.tools.RichTextRenderer;

import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.view.BezierView;

/**
 * 体力值模块
 */
public abstract class EnergyAbstractComponent extends DyBaseComponent implements View.OnClickListener {
    public ProgressBar progressBar;
    /**
     * Rolling counters; initView starts totalText at 0g and sets todayText to roll upward.
     */
    public RollingTextView totalText, todayText;
    public ImageView topScrollImage, targetImage;
    public View todayBg;
    public TextView tipsText;
    public TextView totalLabel, todayLabel;
    public TextView classEnergyText, pkEnergyText, lessonEnergyText;


    public BezierView bezierView;
    public Group energyGroup;

    /**
     * Alert icons for the pad and phone layouts; only the one matching the device is shown and
     * faded.
     */
    public ImageView alertIcon, alertIconPhone;

    /** 能量细则Dialog */
    public View energyDialogView;

    public ViewGroup rootLayout;

    /**
     * Per-source bars in the details dialog; each one's max is set to that source's daily cap
     * before its progress.
     */
    public ProgressBar clickProgress, durationProgress, repeatProgress, reciteProgress;
    public TextView repeatEnergyText, todayClickMaxText, durationMaxText, repeatMaxText, reciteMaxText, reciteEnergyText, todayTotalEnergyText;
    public TextView todayClickEnergyText, todayDurationEnergyText;
    public TextView titleText;//能量细则标题
    public View ruleButton;
    public View dividerFirst, dividerSecond;

    public Group magicClassGroup, pkGroup, syncWeekGroup;//魔法班级  pk  同步周练

    protected EnergyAbstractComponent() {
        super(null);
    }

    @Override
    public void initView(View view) {
        rootLayout = view.findViewById(R.id.cl_root);
        progressBar = view.findViewById(R.id.progressBar);
        totalText = view.findViewById(R.id.totalText);
        totalText.setText("0g");
        todayText = view.findViewById(R.id.todayText);
        topScrollImage = view.findViewById(R.id.top_scroll);
        targetImage = view.findViewById(R.id.target);
        bezierView = view.findViewById(R.id.bezier_view);

        todayBg = view.findViewById(R.id.todayBg);
        tipsText = view.findViewById(R.id.tips);
        totalLabel = view.findViewById(R.id.totalTxt);
        todayLabel = view.findViewById(R.id.today1);
        alertIcon = view.findViewById(R.id.tanhaoiv);
        alertIconPhone = view.findViewById(R.id.tanhaoivphone);
        totalLabel = view.findViewById(R.id.totalTxt);
        energyGroup = view.findViewById(R.id.view_group);
        // The energy group and both alert icons start GONE; onRequestBookMagicSuccess and
        // startEnterAnimations decide whether they appear.
        energyGroup.setVisibility(View.GONE);
        alertIcon.setVisibility(View.GONE);
        alertIconPhone.setVisibility(View.GONE);
        if (DensityKt.isPad(mContext)) {
            todayLabel.setText("今日能量");
        }
        // Night mode and pad together select one of four today-background drawables.
        if (Utils.isNightMode()) {
            this.todayBg.setBackgroundResource(DensityKt.isPad(mContext)?R.drawable.click_energy_today_bg_night_pad:R.drawable.click_energy_today_bg_night);
        } else {
            this.todayBg.setBackgroundResource(DensityKt.isPad(mContext)?R.drawable.click_energy_today_bg_day_pad:R.drawable.click_energy_today_bg_day);
        }
        bezierView.setCallback(new BezierView.Callback() {
            @Override
            public void onAnimStart() {

            }

            @Override
            public void onAnimEnd() {
            }
        });
        // Each change to todayText rolls upward over 800 ms with accelerate-decelerate easing.
        todayText.setAnimationDuration(800L);
        Strategy strategy = Strategy.SameDirectionAnimation(Direction.SCROLL_UP);
        todayText.setCharStrategy(strategy);
        // Digits and letters in these orders roll; characters outside any added order change
        // without rolling.
        todayText.addCharOrder("0123456789");
        todayText.addCharOrder("abcdefghijklmnopqrstuvwxyz");
        todayText.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
        todayText.addAnimatorListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
            }

        });

        // Tapping today's background or the target opens the details dialog, subject to the checks
        // in showEnergyDialog.
        todayBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击事件，显示详细信息
                showEnergyDialog(true);
            }
        });
        targetImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showEnergyDialog(true);
            }
        });
    }

    /**
     * Reads the book's hint flag; with no controller or no book it answers true, so the energy UI
     * stays hidden and the dialog stays closed until a book is loaded.
     */
    public final boolean isEnergyHint() {
        return this.mController != null && this.mController.getNewBook() != null ? this.mController.getNewBook().isEnergyComponentHint() : true;
    }

    @Override
    public void onRequestBookMagicSuccess(BookMagicInfo bookMagicInfo) {
        super.onRequestBookMagicSuccess(bookMagicInfo);
        // With no energy info nothing changes, and the component is not registered with the energy
        // helper.
        if (bookMagicInfo == null || bookMagicInfo.energy_info == null) return;
        // Local top image is chosen for long screen or normal screen; pads then override either
        // choice.
        if (ScreenUtils.isLongScreen(mContext)) {
            topScrollImage.setImageResource(R.drawable.click_new_top_day_new_all);
        } else {
            topScrollImage.setImageResource(R.drawable.click_new_top_day_new);
        }
        if (DensityKt.isPad(mContext)){
            topScrollImage.setImageResource(R.drawable.click_new_top_day_new_pad);
        }
        // Added on every successful request; each listener removes itself once it sees a non-zero
        // height.
        topScrollImage.getViewTreeObserver().addOnGlobalLayoutListener(new EnergyBgLayoutListener(this));
        // A non-empty remote top image from the book's background style for this device kind
        // replaces the local one.
        if (topScrollImage != null && mController != null && mController.newBook != null && mController.newBook.data != null) {
            DyBookBgStyle bookBgStyle = mController.newBook.data.bookBgStyle;
            if (bookBgStyle != null) {
                String topBg = null;

                if (DensityKt.isPad(mContext)) { // 顶部背景图
                    topBg = bookBgStyle.book_top_image_ipad;
                } else {
                    topBg = bookBgStyle.book_top_image;
                }

                if (!RichTextRenderer.isEmpty(topBg)) {
                    if (topScrollImage != null) {
                        GlideUtil.loadSimple(mContext, topBg, topScrollImage);
                    }
                }
            }
        }

        // With the hint set, the group and icons are hidden, release plays the fade-out, and the
        // component is still registered with the energy helper before returning.
        if (isEnergyHint()) {
            energyGroup.setVisibility(View.GONE);
            alertIcon.setVisibility(View.GONE);
            alertIconPhone.setVisibility(View.GONE);
            release();
            mController.getEnergyHelper().setComponent(this);
            return;
        } else {
            energyGroup.setVisibility(View.VISIBLE);
        }
        //开场的时候能量入场动画
        startEnterAnimations();
        mController.getEnergyHelper().setComponent(EnergyAbstractComponent.this);

        // All three source groups and both dividers reset to GONE before the book's flags turn
        // them back on.
        dividerFirst.setVisibility(View.GONE);
        dividerSecond.setVisibility(View.GONE);
        magicClassGroup.setVisibility(View.GONE);
        pkGroup.setVisibility(View.GONE);
        syncWeekGroup.setVisibility(View.GONE);

        DyNewBook newBook = mController.getNewBook();
        // showGroupNum counts the groups shown so far and decides which dividers appear between
        // them. Example: with magic class and sync week only, the count is 1 when sync week is
        // reached, so only dividerSecond shows. With all three, pk shows dividerFirst at count 1,
        // and sync week sees count 2 and shows both dividers.
        int showGroupNum = 0;//显示几个Group
        if (newBook.hasEnergyMagicClass) {//是否有魔法班级
            showGroupNum++;
            magicClassGroup.setVisibility(View.VISIBLE);
        }
        if (newBook.hasEnergyPKEnergy) {//是否有pk
            pkGroup.setVisibility(View.VISIBLE);
            if (showGroupNum == 1) {
                dividerFirst.setVisibility(View.VISIBLE);
            }
            showGroupNum++;
        }
        if (newBook.hasEnergySyncWeekExecise) {//是否有同步周练
            syncWeekGroup.setVisibility(View.VISIBLE);
            if (showGroupNum == 1) {
                dividerSecond.setVisibility(View.VISIBLE);
            }
            if (showGroupNum == 2) {
                dividerFirst.setVisibility(View.VISIBLE);
                dividerSecond.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Fills and toggles the details dialog inside the controller's control view. Opening is
     * refused while the book state is 2, 3, 4 or 5, and every call is ignored while isEnergyHint
     * is true. Otherwise it records the visibility on the controller and fills each source's text
     * and bar from the energy helper's current EnergyInfo. It then removes the dialog view and
     * adds it back only when visible.
     */
    public final void showEnergyDialog(boolean visible) {
        if (visible && (mController.getBookState() == 2 ||
                mController.getBookState() == 5 ||
                mController.getBookState() == 3 ||
                mController.getBookState() == 4)) return;
        if (isEnergyHint()) {
            return;//隐藏的话不显示能量细则dialog
        }
        Utils.onDialogShow();
        mController.setEnergyDialogVisible(visible);
        EnergyInfo info = mController.getEnergyHelper().energyInfo;

        // The rule button removes the dialog directly instead of calling this method, so none of
        // the state checks run on close.
        ruleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mController.getControlView().removeView(energyDialogView);
                mController.setEnergyDialogVisible(false);
            }
        });


        // Each bar's max is set before its progress because ProgressBar clamps progress to the
        // current max. For example, with an old max of 20, setting progress 25 before a new max of
        // 30 would leave 20.
        titleText.setText("今日获得总能量：" + info.todayEnergy + "g");
        todayClickEnergyText.setText(info.todayClickEnergy + "g");
        todayClickMaxText.setText("/" + info.todayClickEnergyMax + "g");
        clickProgress.setMax(info.todayClickEnergyMax);
        clickProgress.setProgress(info.todayClickEnergy);

        todayDurationEnergyText.setText(info.todayDurationEnergy + "g");
        durationMaxText.setText("/" + info.todayDurationEnergyMax + "g");
        durationProgress.setMax(info.todayDurationEnergyMax);
        durationProgress.setProgress(info.todayDurationEnergy);

        repeatEnergyText.setText(info.todayRepeatEnergy + "g");
        repeatMaxText.setText("/" + info.todayRepeatEnergyMax + "g");
        repeatProgress.setMax(info.todayRepeatEnergyMax);
        repeatProgress.setProgress(info.todayRepeatEnergy);

        reciteEnergyText.setText(info.todayReciteEnergy + "g");
        reciteMaxText.setText("/" + info.todayReciteEnergyMax + "g");
        reciteProgress.setMax(info.todayReciteEnergyMax);
        reciteProgress.setProgress(info.todayReciteEnergy);

        //魔法班级   pk  同步周练
        classEnergyText= energyDialogView.findViewById(R.id.energy1);
        pkEnergyText = energyDialogView.findViewById(R.id.energy2);
        lessonEnergyText = energyDialogView.findViewById(R.id.energy3);


        classEnergyText.setText(info.todayClassEnergy+"g" );
        pkEnergyText.setText(info.todayPkEnergy+"g" );
        lessonEnergyText.setText(info.todayLessonEnergy+"g" );


        // Removing first means a visible call never adds the dialog to the control view twice;
        // removing a view that is not attached has no effect.
        mController.getControlView().removeView(energyDialogView);

        if (visible) {
            mController.getControlView().addView(energyDialogView);
            // The analytics click event is sent only when the dialog opens, with fixed button and
            // page properties.
            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
            properties.put("button", "点击能量规则");
            properties.put("page", "魔法课本");
            TgaHelper.trackEvent("nb_app_click", properties);
        } else {
            mController.getControlView().removeView(energyDialogView);
        }
    }

    @Override
    public void onClick(View v) {
        // Only clicks from views whose id is totalText or todayBg open the dialog.
        if (v.getId() == R.id.totalText || v.getId() == R.id.todayBg) {
            showEnergyDialog(true);
        }
    }


    /**
     * Toggles the root view between VISIBLE and GONE and plays the animation only when the state
     * actually changes. A show on a view that is not GONE, such as an INVISIBLE one, or a hide on
     * a view that is not VISIBLE returns without animating.
     */
    @Override
    public void onVisibilityChanged(boolean isShow, Animation animation) {
        if (isShow) {
            if (getView().getVisibility() == View.GONE) {
                getView().setVisibility(View.VISIBLE);
            } else {
                return;
            }
            if (animation != null) {
                getView().startAnimation(animation);
            }
        } else {
            if (getView().getVisibility() == View.VISIBLE) {
                getView().setVisibility(View.GONE);
            } else {
                return;
            }
            if (animation != null) {
                getView().startAnimation(animation);
            }
        }
    }

    //界面关闭的时候 调用
    @Override
    public void release() {
        super.release();
        // Fades each bound energy view with the controller's alphaOutShort and skips null views;
        // with no such animation nothing is faded. Only the alert icon for the current device kind
        // is faded. Visibility itself is not changed here.
        Animation exitAnimation = mController.alphaOutShort;
        if (exitAnimation == null) return;
        if (totalText != null) {
            totalText.startAnimation(exitAnimation);
        }
        if (todayText != null) {
            todayText.startAnimation(mController.alphaOutShort);
        }
        if (targetImage != null) {
            targetImage.startAnimation(mController.alphaOutShort);
        }
        if (todayBg != null) {
            todayBg.startAnimation(mController.alphaOutShort);
        }
        if (totalLabel != null) {
            totalLabel.startAnimation(mController.alphaOutShort);
        }
        if (progressBar != null) {
            progressBar.startAnimation(mController.alphaOutShort);
        }
        if (todayLabel != null) {
            todayLabel.startAnimation(mController.alphaOutShort);
        }
        if (DensityKt.isPad(mContext)){
            if (alertIcon != null) {
                alertIcon.startAnimation(mController.alphaOutShort);
            }
        }else {
            if (alertIconPhone != null) {
                alertIconPhone.startAnimation(mController.alphaOutShort);
            }
        }
    }

    //界面开启 入场动画
    public final void startEnterAnimations() {
        // Mirrors release with alphaInShort, but also makes the device's alert icon visible and
        // fades it in, and only when isEnergyHint is false.
        Animation enterAnimation = mController.alphaInShort;
        if (enterAnimation == null) return;
        if (totalText != null) {
            totalText.startAnimation(enterAnimation);
        }
        if (todayText != null) {
            todayText.startAnimation(mController.alphaInShort);
        }
        if (targetImage != null) {
            targetImage.startAnimation(mController.alphaInShort);
        }
        if (todayBg != null) {
            todayBg.startAnimation(mController.alphaInShort);
        }
        if (totalLabel != null) {
            totalLabel.startAnimation(mController.alphaInShort);
        }
        if (progressBar != null) {
            progressBar.startAnimation(mController.alphaInShort);
        }
        if (todayLabel != null) {
            todayLabel.startAnimation(mController.alphaInShort);
        }
        boolean energyHint = isEnergyHint();
        if (!energyHint) {
            if (DensityKt.isPad(mContext)){
                if (alertIcon != null) {
                    alertIcon.setVisibility(View.VISIBLE);
                    alertIcon.startAnimation(mController.alphaInShort);
                }
            }else {
                if (alertIconPhone != null) {
                    alertIconPhone.setVisibility(View.VISIBLE);
                    alertIconPhone.startAnimation(mController.alphaInShort);
                }
            }
        }
    }

    /**
     * Builds the target image's on-screen bounds from its measured size and screen location, or
     * returns null before the image is bound. Example: at screen position (100, 40) with a
     * measured size of 60×60, the rect is (100, 40, 160, 100).
     */
    @Override
    public RectF getEnergyRect() {
        if (targetImage == null) return null;
        int measuredWidth = targetImage.getMeasuredWidth();
        int measuredHeight = targetImage.getMeasuredHeight();
        int[] location = new int[2];
        targetImage.getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + measuredWidth, location[1] + measuredHeight);
    }
}
