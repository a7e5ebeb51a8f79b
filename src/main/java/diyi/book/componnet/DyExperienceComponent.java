/*
 * Shows a dimmed overlay with a list of book features the reader can try, and runs a guided
 * try-out of the one they pick. Feature rows come from the controller's magic-book info, loaded
 * off the main thread. Rows already tried, according to the state manager's saved list, are marked
 * as done. Picking a row hides the list, jumps to the first page that has that feature, and turns
 * on experience mode. Once the jump lands, onPageChangeSuccess adds a guide component or an
 * animated pointer. experienceEnd then saves the feature as tried and animates the list back in
 * with that row stamped as done.
 */
package diyi.book.componnet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.brirafen.tools.extension.DensityKt;
import com.brirafen.tools.utils.CommonLogger;
import com.brirafen.tools.utils.Logger;
import com.google.gson.JsonParser;
import com.jalrorix.tools.RichTextRenderer;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;
import diyi.book.bean.AbsTrack;
import diyi.book.bean.DyNewBook;
import diyi.book.controller.DyBaseClickReadController;

import extra.com.chad.library.adapter.base.base.BaseMultiItemQuickAdapter;
import extra.com.chad.library.adapter.base.base.BaseViewHolder;
import extra.com.chad.library.adapter.base.base.entity.MultiItemEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.audio.ScreenUtils;

import jalrorix.booksdk.bean.BookMagicInfo;
import jalrorix.booksdk.component.ScaleItemAnimator;
import jalrorix.booksdk.view.GuideFocusView;

import org.jetbrains.annotations.NotNull;

/**
 * Extends the base component and also serves as the page-change callback that toExperience hands
 * to jumpToPage. mController and mContext come from the base class and are used by almost every
 * method, so the component must be attached before its views are built or clicked.
 */
public class DyExperienceComponent extends DyBaseComponent implements View.OnClickListener, DyBaseClickReadController.PageChangeCallback {

    private static final String TAG = "ExperienceComponent";
    /**
     * Screen rectangle that the list grows out of and shrinks back into. Its centre-x and top
     * become the container's pivot, and its size relative to the container sets the start and end
     * scale in showList and hideList.
     */
    private final RectF animStartRect;
    public View line;
    TextView tipmore;
    private ViewGroup rootView;
    private RecyclerView recyclerView;
    private ImageView ivBuy;
    private View bgCover;
    private LottieAnimationView tipLottieView;
    private TextView tvBuyTitle;
    private AnimatorSet animatorShowSet;
    private AnimatorSet animatorHideSet;
    private View experienceContainer;
    private View listContainer;
    private View miniLessonFocusLayout;
    /**
     * Backing rows for the adapter, in display order. For a magic book, index 0 holds the title
     * row, so feature positions are shifted by one.
     */
    private List<ExperienceData> list = new ArrayList<>();
    /**
     * The pro and base page counts from proguide_info, written in initData and read by the adapter
     * when it binds the title row.
     */
    private int proPageCount = 0;
    private int basePageCount;
    /**
     * Type string of the row picked last. toExperience sets it, and onPageChangeSuccess and
     * experienceEnd branch on it and save it.
     */
    private String experienceType;
    private MenuStateManager componentStateManager;
    private boolean isTablet;
    private boolean allScreenDevice;
    /**
     * Subscription of the local-list load, kept so release can dispose it if the component goes
     * away before the load finishes.
     */
    private Disposable disposable;
    private TextView tvSubtitle;
    private ImageView sub_title_icon;
    public boolean isMagicBook;
    /**
     * Static, so this position is shared by every instance of the component and outlives any one
     * of them. toExperience writes it, and updateList reads it to stamp that row as tried.
     */
    private static int experiencePosition;
    /**
     * Built in initData only after the proguide info proves present. Until then it is null, and
     * updateList and toExperience rely on it.
     */
    private ExperienceAdapter adapter;


    /**
     * Only keeps the start rectangle. Views, data and controller-dependent state are set up later
     * in attach and initView.
     */
    public DyExperienceComponent(Context context, RectF animStartRect) {
        super(context);
        this.animStartRect = animStartRect;
        CommonLogger.INSTANCE.commonLogger(" DyExperienceComponent coustruct");
    }

    @Override
    public int getLayoutId() {
        return R.layout.dy_click_new_component_experience;
    }

    /**
     * Runs once the jump made in toExperience has landed. It first makes the root visible again,
     * since toExperience hid it. Some types save themselves as tried at once and push a guide
     * component. The two lottie cases build a pointer over the page control instead. If no control
     * rect is found, those builders return null, so nothing is added and the list is shown again.
     */
    @Override
    public void onPageChangeSuccess() {
        rootView.setVisibility(View.VISIBLE);
        LottieAnimationView lottieAnimationView = null;
        if ("魔法小课堂".equals(experienceType)) {
            mController.getComponentStateManager().saveExperienceAsync("魔法小课堂");
            mController.addComponent(new GuideLessionComponent(mContext, 3));
        } else if ("课课练".equals(experienceType)) {
            lottieAnimationView = showStartLottieWhenKeKeLesson();
        } else if ("背单词".equals(experienceType)) {
            mController.addComponent(new GuideLessionComponent(mContext, 15));
        } else if ("记语文".equals(experienceType)) {
            lottieAnimationView = showStartLottieWhenRememberLesson();
        } else if ("周周练打印".equals(experienceType)) {
            mController.getComponentStateManager().saveExperienceAsync("周周练打印");
            mController.addComponent(new GuideLessionComponent(mContext, 1));
        } else if ("周周练答案解析".equals(experienceType)) {
            mController.getComponentStateManager().saveExperienceAsync("周周练答案解析");
            mController.addComponent(new GuideLessionComponent(mContext, 2));
        } else if ("口算大闯关".equals(experienceType)) {
            mController.getComponentStateManager().saveExperienceAsync("口算大闯关");
            mController.addComponent(new GuideLessionComponent(mContext, 4));
        } else if ("朗读评测".equals(experienceType)) {
            mController.addComponent(new GuideLessionComponent(mContext, 6));
        } else if ("点读".equals(experienceType)) {
            mController.addComponent(new GuideLessionComponent(mContext, 7));
        } else if ("题目解析".equals(experienceType)) {
            mController.addComponent(new GuideLessionComponent(mContext, 5));
        } else if ("听书音频".equals(experienceType)) {
            mController.addComponent(new GuideLessionComponent(mContext, 8));
        } else if ("跟读练习".equals(experienceType)) {
            mController.getComponentStateManager().saveExperienceAsync("跟读练习");
            mController.addComponent(new GuideLessionComponent(mContext, 12));
        } else if ("背诵练习".equals(experienceType)) {
            mController.getComponentStateManager().saveExperienceAsync("背诵练习");
            mController.addComponent(new GuideLessionComponent(mContext, 10));
        }
        // addAllLessonGuideViews only sets the lottie's layout params, so it is attached here.
        // Play is posted so it starts after the view has joined the hierarchy.
        if (lottieAnimationView != null) {
            rootView.addView(lottieAnimationView);
            LottieAnimationView finalLottieAnimationView = lottieAnimationView;
            lottieAnimationView.post(() -> finalLottieAnimationView.playAnimation());
        }
    }

    /**
     * Binds the views and wires the close and buy buttons. While the overlay is up it turns off
     * page scroll and zoom, and release turns them back on. The root starts fully transparent with
     * the list container invisible, so nothing shows until an animation or setListShowing reveals
     * it.
     */
    @Override
    public void initView(View view) {
        rootView = (ViewGroup) view;
        rootView.setFocusable(true);
        rootView.setClickable(true);
        mController.enableScroll(false);
        mController.setZoomEnabled(false);

        ImageView qCloseBtn = view.findViewById(R.id.iv_experience_close);
        ImageView title = view.findViewById(R.id.title);
        qCloseBtn.setOnClickListener(this);
        recyclerView = view.findViewById(R.id.rv_experience);
        tipmore = (TextView) view.findViewById(R.id.tipmore);
        experienceContainer = view.findViewById(R.id.experience_container);
        listContainer = view.findViewById(R.id.list_container);
        tvBuyTitle = view.findViewById(R.id.tv_buy_title);
        listContainer = view.findViewById(R.id.list_container);
        sub_title_icon = (ImageView) view.findViewById(R.id.sub_title_icon);
        tvSubtitle = view.findViewById(R.id.sub_title);
        line = view.findViewById(R.id.line);

        ImageView iconBase = view.findViewById(R.id.icon_base);
        ImageView iconPro = view.findViewById(R.id.icon_vip);
        ImageView iconBook = view.findViewById(R.id.icon_book_info);
        tipLottieView = view.findViewById(R.id.experience_tip);
        bgCover = view.findViewById(R.id.bg_experience_cover);
        ivBuy = view.findViewById(R.id.iv_buy);
        ivBuy.setOnClickListener(this);
        // isMagicBook must be set before setTitleImage and initLocalData. Both pick icons and row
        // view types from it.
        if (mController != null && mController.getNewBook() != null) {
            isMagicBook = DyNewBook.isMagicBook(mController.getNewBook().getBookType());
        }

        // The base icon is passed in as setTitleImage's iconPro parameter, so that method's icon
        // choice lands on the base icon.
        setTitleImage(title, iconBase);
        if (isMagicBook) {
            iconBook.setImageResource(R.drawable.click_read_icon_book);
        } else {
            iconPro.setVisibility(View.GONE);
            iconBook.setImageResource(R.drawable.click_read_icon_dybook);
        }
        initLocalData();
        rootView.setAlpha(0);
        experienceContainer.setVisibility(View.INVISIBLE);
        view.post(() -> {
        });
    }

    /**
     * Reads the saved list of tried types on the io scheduler and hands the result to initData on
     * the main thread. A null list is sent as an error, and onError still calls initData with
     * null. The rows are then built with no done marks, rather than not built at all.
     */
    private void initLocalData() {
        Observable.create((ObservableEmitter<List<String>> emitter) -> {
            List<String> localList = mController.getComponentStateManager().getExperienceList();
            if (localList == null) {
                emitter.onError(new Throwable("localList is null!"));
            } else {
                emitter.onNext(localList);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(List<String> localList) {
                        initData(localList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        initData(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Builds the row list, creates the adapter and lays out the header. The title row is added
     * before the proguide check, so even a book that gets removed for lacking proguide info has
     * run that step. A missing proguide_info or row list removes the component from the controller
     * and returns, leaving the adapter unset.
     */
    private void initData(List<String> localList) {
        BookMagicInfo magicBookInfo = mController.getMagicBookInfo();
        if (isMagicBook) {
            ExperienceData listBean = new ExperienceData();
            listBean.viewType = ExperienceData.VIEW_TYPE_TITLE;
            // The title row is marked as tried so that updateTipView, which hunts for the first
            // untried row, never points at it.
            listBean.experienced = true;
            list.add(listBean);
        }
        BookMagicInfo.ProguideInfoBean proguideInfo = magicBookInfo != null ? magicBookInfo.proguide_info : null;
        if (proguideInfo == null || proguideInfo.list == null) {
            Logger.w("TitleProComponent", "进来了6");
            mController.removeComponent(this);
            return;
        }
        proPageCount = magicBookInfo.proguide_info.pro_page_count;
        basePageCount = magicBookInfo.proguide_info.base_page_count;
        for (int i = 0; i < proguideInfo.list.size(); i++) {
            ExperienceData listBean = new ExperienceData();
            list.add(wrapExperience(proguideInfo.list.get(i),listBean));
        }
        // Matches each saved tag against the row types. A row is marked done on the first equal
        // tag, and duplicate tags do not matter. Title rows are skipped, since they carry no type.
        if (localList != null && localList.size() > 0) {
            for (ExperienceData data : list) {
                for (String experienceTag : localList) {
                    if (data.viewType == ExperienceData.VIEW_TYPE_TITLE) {
                        continue;
                    }
                    if (TextUtils.equals(experienceTag, data.type)) {
                        data.experienced = true;
                        break;
                    }
                }
            }
        }
        // Each row gets a 3dp gap below it through getItemOffsets, instead of a divider drawable.
        recyclerView.setItemAnimator(new ScaleItemAnimator());
        adapter = new ExperienceAdapter(this, list);
        int dividerHeight = Utils.dp2px(mContext, 3);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull @NotNull Rect outRect, @NonNull @NotNull View view, @NonNull @NotNull RecyclerView parent, @NonNull @NotNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = dividerHeight;
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        tvBuyTitle.setVisibility(View.VISIBLE);
        // A title that parses as a JSON object is drawn as rich text. Anything else makes the
        // parse or getAsJsonObject throw, so the raw string is shown as plain text.
        String title = proguideInfo.buybutton.title;
        try {
            JsonParser.parseString(title).getAsJsonObject();
            RichTextRenderer.setRichText(tvBuyTitle, title, 0, false, new RichTextRenderer.RichTextCallback(tvBuyTitle));
        } catch (Exception e) {
            tvBuyTitle.setText(title.toString());
        }
        ConstraintLayout.LayoutParams marginLayoutParams = (ConstraintLayout.LayoutParams) listContainer.getLayoutParams();
        int listMarginStart = (int) mContext.getResources().getDimension(R.dimen.experience_list_margin_start);
        int listMarginTop = (int) mContext.getResources().getDimension(R.dimen.experience_list_margin_top);
        int listMarginTop2 = (int) mContext.getResources().getDimension(R.dimen.tv_experience_title_margin_top);
        int listMarginTop3 = (int) mContext.getResources().getDimension(R.dimen.dy_experiencr_line_margin_top2);
        int listMarginTop4 = (int) mContext.getResources().getDimension(R.dimen.dy_experiencr_line_margin_top);

        // With no vip tip, the subtitle and its icon are hidden, the list is pulled up to the
        // title margin, and the divider line takes its second top margin. With a tip, the list
        // keeps its standard top margin under the subtitle.
        if (TextUtils.isEmpty(proguideInfo.vip_tips)) {
            tvSubtitle.setVisibility(View.GONE);
            sub_title_icon.setVisibility(View.GONE);
            marginLayoutParams.setMargins(listMarginStart, listMarginTop2, listMarginStart, 0);
            ConstraintLayout.LayoutParams lineMarginLayoutParams = (ConstraintLayout.LayoutParams) line.getLayoutParams();
            lineMarginLayoutParams.topMargin = listMarginTop3;
            line.setLayoutParams(lineMarginLayoutParams);

        } else {
            tvSubtitle.setText(proguideInfo.vip_tips);
            sub_title_icon.setVisibility(View.VISIBLE);
            marginLayoutParams.setMargins(listMarginStart, listMarginTop, listMarginStart, 0);

        }
        listContainer.setLayoutParams(marginLayoutParams);
    }

    /**
     * Copies title, type and vip text from the server row into the given ExperienceData. A magic
     * book also takes subtitle and the pro/base flags and uses the content layout. Other books use
     * the JIAOFU layout, which shows vip_content as its subtitle. Returns the same object it was
     * given.
     */
    private ExperienceData wrapExperience(BookMagicInfo.ProguideInfoBean.ListBean bean, ExperienceData data) {
        data.title = bean.title;
        data.type = bean.type;
        data.vip_content = bean.vip_content;
        if (isMagicBook) {
            data.subTitle = bean.subtitle;
            data.pro = bean.pro;
            data.base = bean.base;
            data.viewType = ExperienceData.VIEW_TYPE_CONTENT;
        } else {
            data.vip_content = bean.vip_content;
            data.viewType = ExperienceData.VIEW_TYPE_CONTENT_JIAOFU;
        }
        return data;
    }

    /**
     * Shrinks the list back into animStartRect while fading both the list and the root, over 500ms
     * with acceleration. When it ends, the component removes itself from the controller. If the
     * container has not been measured (width or height 0), it returns at once and nothing is
     * removed. Example: a 60px-wide start rect at left 100 on a 600px container gives pivot x 130
     * and final scaleX 0.1.
     */
    public void hideList() {
        Logger.d(TAG, "hideList");
        int containerWidth = experienceContainer.getWidth();
        int containerHeight = experienceContainer.getHeight();
        if (containerWidth == 0 || containerHeight == 0) return;
        experienceContainer.setPivotX(animStartRect.left + animStartRect.width() / 2);
        experienceContainer.setPivotY(animStartRect.top);
        ObjectAnimator experienceAlpha = ObjectAnimator.ofFloat(experienceContainer, "alpha", 0);
        ObjectAnimator rootAlpha = ObjectAnimator.ofFloat(rootView, "alpha", 0);
        ObjectAnimator experienceScaleX = ObjectAnimator.ofFloat(experienceContainer, "scaleX", animStartRect.width() / (containerWidth * 1.0f));
        ObjectAnimator experienceScaleY = ObjectAnimator.ofFloat(experienceContainer, "scaleY", animStartRect.height() / (containerHeight * 1.0f));
        animatorHideSet = new AnimatorSet();
        animatorHideSet.playTogether(experienceAlpha, rootAlpha, experienceScaleX, experienceScaleY);
        animatorHideSet.setDuration(500);
        animatorHideSet.setInterpolator(new AccelerateInterpolator());
        animatorHideSet.start();
        // The listener is added after start, which still works because onAnimationEnd only fires
        // after later frames. Clearing the field first means release has no running set to cancel.
        animatorHideSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animatorHideSet = null;
                mController.removeComponent(DyExperienceComponent.this);
                CommonLogger.INSTANCE.functionExecute("onAnimationEnd");
            }
        });
        // Builds the click properties and calls setup; the map is not passed to any call here.
        HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
        properties.put("button","关闭高级版导航");
        properties.put("page","魔法课本");
        ThinkingAnalyticsHelper.setup();


    }


    /**
     * Ignores fast repeat taps but still reports them to the click tracker, as every path through
     * here does.
     */
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (Utils.isFastClick()) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (v.getId() == R.id.iv_experience_close) {
            hideList();
        } else if (v.getId() == R.id.iv_buy) {
            handleBuy();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Asks the controller to show the purchase dialog with argument 1, doing nothing if the
     * component has no controller.
     */
    private void handleBuy() {

        if (mController != null) {
            mController.showPurchaseDialog(1);
        }

    }

    /**
     * Besides the base attach, this caches the tablet and long-screen flags used to size and place
     * the pointer views. It also caches the state manager used by toExperience.
     */
    @Override
    public void attach(@NonNull DyBaseClickReadController controller) {
        super.attach(controller);
        Logger.d(TAG, "attach");
        isTablet = DensityKt.isTablet(mContext);
        allScreenDevice = ScreenUtils.isLongScreen(mContext);
        componentStateManager = controller.getComponentStateManager();
    }

    /**
     * Called when a guided try-out is over. It leaves experience mode, saves the current type as
     * tried, and drops any mini-lesson overlay. It then runs the show animation with hasEnd true,
     * so the row at experiencePosition gets its done stamp. The root alpha is zeroed so the
     * fade-in starts from transparent.
     */
    public void experienceEnd() {
        Logger.d(TAG, "experienceEnd");
        mController.setExperienceMode(false);
        mController.getComponentStateManager().saveExperienceAsync(experienceType);
        removeMiniLesson();
        rootView.setAlpha(0f);
        setListShowing(true);

        showList(true);


    }

    /**
     * Only acts when the overlay is still attached. The field is cleared so a second call does
     * nothing.
     */
    private void removeMiniLesson() {
        if (miniLessonFocusLayout != null && miniLessonFocusLayout.getParent() != null) {
            rootView.removeView(miniLessonFocusLayout);
            miniLessonFocusLayout = null;
        }
    }

    /**
     * Makes the container visible, then posts the animation so it runs after a layout pass has
     * measured the container. The list fades in and grows from animStartRect to full size over
     * 500ms, slowing down. If the size is still 0, it returns without animating, so the end
     * handling (done stamp and tip) does not run.
     */
    private void showList(boolean hasEnd) {
        Logger.d(TAG, "showList");
        experienceContainer.setVisibility(View.VISIBLE);
        experienceContainer.post(new Runnable() {
            @Override
            public void run() {
                int containerWidth = experienceContainer.getWidth();
                int containerHeight = experienceContainer.getHeight();
                if (containerWidth == 0 || containerHeight == 0) return;
                experienceContainer.setPivotX(animStartRect.left + animStartRect.width() / 2);

                experienceContainer.setPivotY(animStartRect.top);
                ObjectAnimator experienceAlpha = ObjectAnimator.ofFloat(experienceContainer, "alpha", 0, 1);
                ObjectAnimator rootAlpha = ObjectAnimator.ofFloat(rootView, "alpha", 0, 1);

                ObjectAnimator experienceScaleX = ObjectAnimator.ofFloat(experienceContainer, "scaleX", animStartRect.width() / (containerWidth * 1.0f), 1);
                ObjectAnimator experienceScaleY = ObjectAnimator.ofFloat(experienceContainer, "scaleY", animStartRect.height() / (containerHeight * 1.0f), 1);

                animatorShowSet = new AnimatorSet();
                animatorShowSet.playTogether(experienceAlpha, rootAlpha, experienceScaleX, experienceScaleY);
                animatorShowSet.setDuration(500);
                animatorShowSet.setInterpolator(new DecelerateInterpolator());
                animatorShowSet.start();
                // At the end, alpha and scale are forced back to 1 so later layout starts from a
                // clean state. The row update only happens when returning from a try-out.
                animatorShowSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        resetContainerShowingState();
                        if (hasEnd) {
                            updateList();
                        }
                        updateTipView();

                        animatorShowSet = null;
                    }
                });
            }
        });
    }

    /**
     * Puts back full opacity and unit scale after a show or hide animation. setListShowing also
     * calls it to undo a hide left halfway.
     */
    private void resetContainerShowingState() {
        Logger.d(TAG, "resetContainerShowingState");
        rootView.setAlpha(1);
        experienceContainer.setAlpha(1);
        experienceContainer.setScaleX(1);
        experienceContainer.setScaleY(1);
    }

    /**
     * Does nothing without magic-book info. For a non-magic book, iconPro always gets the vip
     * icon. A magic book gets one of two icons, chosen by show_title_exp. A non-empty vip_more
     * title shows the underlined link, which hands its action to the controller. Otherwise the
     * link is hidden.
     */
    public void setTitleImage(ImageView titleImage, ImageView iconPro) {
        BookMagicInfo magicBookInfo = mController.getMagicBookInfo();
        if (magicBookInfo != null) {
            BookMagicInfo.ProguideInfoBean proguideInfo = magicBookInfo.proguide_info;
            if (!isMagicBook) {
                iconPro.setImageResource(R.drawable.click_read_iconvip);
            } else {
                if (proguideInfo != null && proguideInfo.show_title_exp) {
                    iconPro.setImageResource(R.drawable.click_read_icon_biaozhun);

                } else {
                    iconPro.setImageResource(R.drawable.click_read_icon_keben);
                }
            }
            if (proguideInfo!=null && proguideInfo.vip_more != null && !TextUtils.isEmpty(proguideInfo.vip_more.title)) {
                tipmore.setVisibility(View.VISIBLE);
                tipmore.setText(Html.fromHtml("<u>" + magicBookInfo.proguide_info.vip_more.title + "</u>"));

                tipmore.setOnClickListener(v -> {
                    mController.handleAction(magicBookInfo.proguide_info.vip_more.action);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                tipmore.setVisibility(View.GONE);

            }
        }
    }


    /**
     * Starts the hide animation only if the list is up. It then leaves experience mode and removes
     * the component straight away, without waiting for the animation. Returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (experienceContainer != null && experienceContainer.getVisibility() == View.VISIBLE) {
            hideList();
        }
        mController.setExperienceMode(false);
        mController.removeComponent(this);
        return false;
    }

    /**
     * Posted so the RecyclerView has laid out its children first. It finds the first untried row
     * and moves the pointer lottie down by that many row heights, less one. The height comes from
     * the last visible child, assuming all rows are the same height. Example: first untried index
     * 3 with 90px rows gives a translation of 180px. With every row tried, the pointer is stopped
     * and hidden instead.
     */
    private void updateTipView() {
        recyclerView.post(() -> {
            boolean hasTip = false;
            int index = 0;
            for (ExperienceData data : list) {
                if (!data.experienced) {
                    index = list.indexOf(data);
                    hasTip = true;
                    break;
                }
            }
            int childCount = recyclerView.getChildCount();
            if (hasTip) {
                int height = 0;
                View childAt = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                if (childAt != null) {
                    height = childAt.getHeight();
                }
                tipLottieView.setTranslationY((index-1) * height);
                tipLottieView.post(tipLottieView::D);
            } else {
                cancelStartTipView();
            }
        });
    }

    /**
     * Only touches the pointer while it is still attached. It stops the lottie loop as well as
     * hiding it.
     */
    private void cancelStartTipView() {
        if (tipLottieView != null && tipLottieView.getParent() != null) {
            tipLottieView.cancelAnimation();
            tipLottieView.setVisibility(View.GONE);
        }
    }

    /**
     * Disposes the pending load and gives back scroll and zoom. Running animator sets have their
     * listeners removed before cancel, because cancel also fires onAnimationEnd. Otherwise the
     * hide listener would remove the component again, and the show listener would update a
     * released list.
     */
    @Override
    public void release() {
        Logger.d(TAG, "release");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
        mController.enableScroll(true);
        mController.setZoomEnabled(true);
        if (animatorShowSet != null && animatorShowSet.isStarted()) {
            animatorShowSet.removeAllListeners();
            animatorShowSet.cancel();
            animatorShowSet = null;
        }
        if (animatorHideSet != null && animatorHideSet.isStarted()) {
            animatorHideSet.removeAllListeners();
            animatorHideSet.cancel();
            animatorHideSet = null;
        }


    }

    /**
     * Marks the row at experiencePosition as tried and rebinds it with the "mark" payload, which
     * hides both the mark and the done stamp. A 1s ValueAnimator is used only as a timer. When it
     * ends, the "end" payload shows the stamp with a pop. The pointer then moves to the next
     * untried row.
     */
    private void updateList() {
        list.get(experiencePosition).experienced = true;
        adapter.notifyItemChanged(experiencePosition, "mark");
        ValueAnimator animator = ValueAnimator.ofInt(0, 1);
        animator.setDuration(1000);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                adapter.notifyItemChanged(experiencePosition, "end");
            }
        });
        updateTipView();
    }

    /**
     * Builds a looping hand-pointer lottie, 120x100dp (168x140dp on tablets), pinned to the
     * bottom-left of the root. Its left edge sits 10dp (14dp on tablets) left of the start rect.
     * On long screens it is lifted 12dp (20dp on tablets). It plays as soon as it is attached.
     * Tapping it removes it, hides the list and forwards the tap to the given listener.
     */
    private LottieAnimationView addTipHandles(View.OnClickListener listener, RectF animStartRect) {
        LottieAnimationView lottieAnimationView = new LottieAnimationView(mContext);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(Utils.dp2px(mContext, isTablet ? 168f : 120f),
                Utils.dp2px(mContext, isTablet ? 140f : 100f));
        lp.leftMargin = ((int) animStartRect.left) - Utils.dp2px(mContext, isTablet ? 14 : 10);
        lp.bottomMargin = allScreenDevice ? Utils.dp2px(mContext, isTablet ? 20 : 12) : 0;
        lp.bottomToBottom = 0;
        lp.leftToLeft = 0;
        lottieAnimationView.setAnimation("start_handles_lottie/data.json");
        lottieAnimationView.setRenderMode(RenderMode.HARDWARE);
        lottieAnimationView.enableMergePathsForKitKatAndAbove(true);
        lottieAnimationView.setImageAssetsFolder("start_handles_lottie/images");

        lottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        lottieAnimationView.setRepeatMode(ValueAnimator.RESTART);
        rootView.addView(lottieAnimationView, lp);
        lottieAnimationView.post(lottieAnimationView::D);
        lottieAnimationView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                rootView.removeView(lottieAnimationView);
                setListShowing(false);
                listener.onClick(v);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        return lottieAnimationView;
    }

    /**
     * Adds an empty lottie, 72x29dp (100x40dp on tablets), centred over the start rect and sitting
     * offsetY above its top. Example: a 216px-wide view over a 120px rect gives halfHDiff 48, so
     * it starts 48px left of the rect.
     */
    private LottieAnimationView addTipText(RectF animStartRect, int offsetY) {
        final LottieAnimationView lottieAnimationView = new LottieAnimationView(mContext);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(Utils.dp2px(mContext, isTablet ? 100f : 72f), Utils.dp2px(mContext, isTablet ? 40f : 29f));
        //水平居中 分布在目标区域上方
        int halfHDiff = (int) ((lp.width - animStartRect.width()) / 2f);
        lp.leftMargin = ((int) animStartRect.left) - halfHDiff;
        lp.bottomMargin = (int) (animStartRect.height() + offsetY);
        lp.bottomToBottom = 0;
        lp.leftToLeft = 0;
        rootView.addView(lottieAnimationView, lp);
        return lottieAnimationView;
    }

    /**
     * Adds a focus view around the target rect and prepares a looping start lottie placed beside
     * it. The lottie is returned unattached for the caller to add. A tap on the focus view calls
     * the listener with a null view, then removes both views.
     */
    private LottieAnimationView addAllLessonGuideViews(RectF lottieGuideRect, View.OnClickListener onClickListener) {
        GuideFocusView focusView = addFocusView(lottieGuideRect);
        LottieAnimationView lottie = new LottieAnimationView(mContext);
        wrapStartLottieView(lottie);
        ConstraintLayout.LayoutParams lp = initLessonLp(lottieGuideRect);
        lottie.setLayoutParams(lp);
        focusView.setOnClickListener(v -> {
            onClickListener.onClick(null);
            rootView.removeView(focusView);
            rootView.removeView(lottie);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return lottie;
    }

    /**
     * The root's backdrop is cleared so the focus view, added at index 0 behind all other children
     * and filling the root, does the dimming. It marks the target rect with 4dp rounded corners.
     */
    private GuideFocusView addFocusView(RectF lottieGuideRect) {
        rootView.setBackgroundColor(Color.TRANSPARENT);
        final GuideFocusView focusView = new GuideFocusView(mContext);
        rootView.addView(focusView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int radius = Utils.dp2px(mContext, 4f);
        RectF rectF = new RectF(lottieGuideRect.left, lottieGuideRect.top, lottieGuideRect.right, lottieGuideRect.bottom);
        focusView.addRectF(rectF, radius, radius);
        return focusView;
    }

    /**
     * Sizes the lottie at 108x100dp (150x140dp on tablets) and pins it to the top-left with
     * margins. If the target's right edge is past the middle of the screen, the lottie starts at
     * that right edge; otherwise it starts at the target's left edge. Both cases use the target's
     * top. Example: on a 1080px screen, a rect from 500 to 700 gives 700 > 540, so leftMargin is
     * 700.
     */
    private ConstraintLayout.LayoutParams initLessonLp(RectF lottieGuideRect) {
        int ttle = Utils.dp2px(mContext, 108 + (isTablet ? 42 : 0));
        int ttle1 = Utils.dp2px(mContext, 100 + (isTablet ? 40 : 0));
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ttle, ttle1);
        lp.leftToLeft = 0;
        lp.topToTop = 0;
        int[] chicun = Utils.getScreenSize(mContext);
        //在指示框的右面
        if ((int) lottieGuideRect.right > chicun[0]/ 2) {
            lp.leftMargin = (int) (lottieGuideRect.left + lottieGuideRect.width());
        } else {
            //在指示框在左边
            lp.leftMargin = (int) (lottieGuideRect.left);
        }
        lp.topMargin = (int) lottieGuideRect.top;
        return lp;
    }

    /**
     * Loads the start-guide animation and its images and sets it to loop forever. It does not play
     * it; onPageChangeSuccess posts the play once attached.
     */
    private LottieAnimationView wrapStartLottieView(LottieAnimationView lottie) {
        lottie.setAnimation("experience_start_lottie/data.json");
        lottie.setRenderMode(RenderMode.HARDWARE);
        lottie.enableMergePathsForKitKatAndAbove(true);
        lottie.setImageAssetsFolder("experience_start_lottie/images");
        lottie.setRepeatMode(ValueAnimator.RESTART);
        lottie.setRepeatCount(ValueAnimator.INFINITE);
        return lottie;
    }

    /**
     * The note control's track rect is shifted down by its globalRect.top to get the rect used for
     * the guide. Example: track top 50 with a global top of 200 gives 250. Without valid rects,
     * the list is shown again and null is returned, so the caller adds no pointer.
     */
    private LottieAnimationView showStartLottieWhenRememberLesson() {
        MenuStateManager componentStateManager = mController.getComponentStateManager();
        RectF lottieGuideRect = new RectF();
        final AbsTrack noteControl = componentStateManager.getNoteControl();
        if (MenuStateManager.hasValidRects(noteControl)) {
            lottieGuideRect.set(noteControl.trackRect);
            lottieGuideRect.top += noteControl.globalRect.top;
            lottieGuideRect.bottom += noteControl.globalRect.top;
        } else {
            lottieGuideRect = null;
        }
        if (lottieGuideRect == null) {
            Logger.e(TAG, "Failed to showStartLottieWhenRememberLesson");
            setListShowing(true);
            return null;
        }
        return addAllLessonGuideViews(lottieGuideRect, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Guides to the daily-word rect. If the state manager has none, the list is restored and null
     * is returned.
     */
    private LottieAnimationView showStartLottieWhenReciteLesson() {
        MenuStateManager componentStateManager = mController.getComponentStateManager();
        RectF lottieGuideRect = componentStateManager.getDailyWordRect();
        if (lottieGuideRect == null) {
            Logger.e(TAG, "Failed to showStartLottieWhenKeKeLesson");
            setListShowing(true);
            return null;
        }
        return addAllLessonGuideViews(lottieGuideRect, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    private void handleLottieStartClicked(AbsTrack wordControl) {

    }

    /**
     * Guides to the oral-gate rect. A tap on the focus view passes the oral-gate control to
     * handleLottieStartClicked. Returns null and restores the list when no rect is known.
     */
    private LottieAnimationView showStartLottieWhenKouyu() {
        MenuStateManager componentStateManager = mController.getComponentStateManager();
        RectF lottieGuideRect = componentStateManager.getOralGateRect();
        if (lottieGuideRect == null) {
            Logger.e(TAG, "Failed to showStartLottieWhenKeKeLesson");
            setListShowing(true);
            return null;
        }
        return addAllLessonGuideViews(lottieGuideRect, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                AbsTrack wordControl = componentStateManager.getOralGateControl();
                handleLottieStartClicked(wordControl);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }

    /**
     * Guides to the question-bank rect. Before the focus and lottie views, it adds an extra
     * inflated layout to the root, and the focus view's tap does not remove it.
     */
    private LottieAnimationView showStartLottieWhenKeKeLesson() {
        MenuStateManager componentStateManager = mController.getComponentStateManager();
        RectF lottieGuideRect = componentStateManager.getQuestionBankRect();
        if (lottieGuideRect == null) {
            Logger.e(TAG, "Failed to showStartLottieWhenKeKeLesson");
            setListShowing(true);
            return null;
        }
        View keLlian = LayoutInflater.from(mContext).inflate(R.layout.book_experience_ke_ke_lian, rootView, false);
        rootView.addView(keLlian);
        return addAllLessonGuideViews(lottieGuideRect, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    /**
     * Starts a try-out for the tapped row. It returns at once when the controller's book state is
     * 8. The previous position is rebound before being replaced. Each type maps to a finder on the
     * state manager, and most also clear the root's backdrop so the page shows through. The "记语文"
     * type keeps its backdrop. A type with no match, or a page below 0, shows a toast and removes
     * the component.
     */
    private void toExperience(int position) {
        if (mController != null && mController.getBookState() == 8) {
            return;
        }

        Logger.d(TAG, "toExperience");
        adapter.notifyItemChanged(experiencePosition);
        experiencePosition = position;
        setListShowing(false);
        rootView.setVisibility(View.GONE);
        ExperienceData experienceTag = list.get(position);
        experienceType = experienceTag.type;
        int experiencePage = -1;
        Logger.d(TAG, experienceType);
        if ("朗读评测".equals(experienceType)) {
            getView().setBackgroundColor(Color.TRANSPARENT);
            experiencePage = componentStateManager.findFirstReadEvalPage();
        } else if ("点读".equals(experienceType)) {
            getView().setBackgroundColor(Color.TRANSPARENT);
            experiencePage = componentStateManager.findFirstClickTrackPage();
        } else if ("周周练打印".equals(experienceType)) {
            getView().setBackgroundColor(Color.TRANSPARENT);
            experiencePage = componentStateManager.findFirstPrintPage();
        } else if ("周周练答案解析".equals(experienceType)) {
            getView().setBackgroundColor(Color.TRANSPARENT);
            experiencePage = componentStateManager.findFirstAnswerOrAnalysisPage();
        } else if ("课课练".equals(experienceType)) {
            getView().setBackgroundColor(Color.TRANSPARENT);
            experiencePage = componentStateManager.findFirstPageWithControl("题库练习");
        } else if ("魔法小课堂".equals(experienceType)) {
            getView().setBackgroundColor(Color.TRANSPARENT);
            experiencePage = componentStateManager.findFirstPageWithControl("嵌入视频");
        } else if ("背单词".equals(experienceType)) {
            getView().setBackgroundColor(Color.TRANSPARENT);
            experiencePage = componentStateManager.findFirstPageWithControl("天天背单词");
        } else if ("记语文".equals(experienceType)) {
            experiencePage = componentStateManager.findFirstPageWithControl("记语文");
        } else if ("口算大闯关".equals(experienceType)) {
            getView().setBackgroundColor(Color.TRANSPARENT);
            experiencePage = componentStateManager.findFirstPageWithControl("口算大闯关");
        } else if ("题目解析".equals(experienceType)) {
            getView().setBackgroundColor(Color.TRANSPARENT);
            experiencePage = componentStateManager.findFirstAnswerPage();
        } else if ("听书音频".equals(experienceType)) {
            getView().setBackgroundColor(Color.TRANSPARENT);
            experiencePage = componentStateManager.findFirstListenIconPage();
        } else if ("跟读练习".equals(experienceType)) {
            getView().setBackgroundColor(Color.TRANSPARENT);
            experiencePage = componentStateManager.findFirstTrackPage();
        } else if ("背诵练习".equals(experienceType)) {
            getView().setBackgroundColor(Color.TRANSPARENT);
            experiencePage = componentStateManager.findFirstTrackPage();
        }


        if (experiencePage < 0) {
            Utils.showToast(mContext, "书本不支持该功能");
            mController.removeComponent(this);
            return;
        }

        // Passes itself as the page-change callback, so onPageChangeSuccess runs after the jump.
        // Experience mode is set after the jump is requested.
        mController.jumpToPage(this, experiencePage);
        mController.setExperienceMode(true);
    }

    /**
     * Showing makes the root focusable and clickable so it blocks touches to the page, puts back
     * the dim backdrop, and undoes any half-done animation. Hiding removes the container from
     * layout and lets touches pass through. It never changes the root's own visibility; setShowing
     * does that.
     */
    private void setListShowing(boolean showing) {
        Logger.d(TAG, "setListShowing : " + showing);
        rootView.setFocusable(showing);
        rootView.setClickable(showing);
        experienceContainer.setVisibility(showing ? View.VISIBLE : View.GONE);
        if (showing) {
            rootView.setBackgroundColor(Color.parseColor("#80000000"));
            resetContainerShowingState();
        }
    }

    public void setShowing(boolean showing) {
        Logger.d(TAG, "setShowing : " + showing);
        rootView.setVisibility(showing ? View.VISIBLE : View.GONE);
        setListShowing(showing);
    }

    /**
     * One list row. viewType alone decides which of the three layouts the adapter uses. Only the
     * content types carry a type string that toExperience can act on.
     */
    public static class ExperienceData implements MultiItemEntity {
        public static final int VIEW_TYPE_TITLE = 0;
        public static final int VIEW_TYPE_CONTENT = 1;

        public static final int VIEW_TYPE_CONTENT_JIAOFU = 2;
        public String type;
        public String title;
        public String subTitle;
        public String vip_content;
        public int pro;
        public int base;
        public int viewType;

        public boolean experienced;

        /**
         * Private, so rows can only be made inside this component, through initData and
         * wrapExperience.
         */
        private ExperienceData() {
        }

        @Override
        public int getItemType() {
            return viewType;
        }
    }

    /**
     * Maps each of the three view types to its own row layout. It holds the component through a
     * WeakReference, so bound click listeners never keep it alive. A listener does nothing once it
     * has been collected.
     */
    public static class ExperienceAdapter extends BaseMultiItemQuickAdapter<ExperienceData, BaseViewHolder> {

        private WeakReference<DyExperienceComponent> weakReference;

        public ExperienceAdapter(DyExperienceComponent component, List<ExperienceData> data) {
            super(data);
            addItemType(ExperienceData.VIEW_TYPE_TITLE, R.layout.click_new_experience_title);
            addItemType(ExperienceData.VIEW_TYPE_CONTENT, R.layout.click_new_experience_content);
            addItemType(ExperienceData.VIEW_TYPE_CONTENT_JIAOFU, R.layout.dy_click_new_experience_content);
            weakReference = new WeakReference<>(component);

        }

        /**
         * The title row prints the base and pro page counts only while the component is still
         * reachable. Both content layouts flip the mark and done-stamp visibility from
         * experienced. They reset the stamp's alpha and scale to 1, because a recycled holder may
         * still carry the pop animation's values.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, ExperienceData item) {
            DyExperienceComponent component = weakReference.get();
            if (item.viewType == ExperienceData.VIEW_TYPE_CONTENT) {
                TextView title = helper.getView(R.id.tv_experience_title);
                TextView subTitle = helper.getView(R.id.tv_experience_subtitle);
                title.setText(item.title);
                subTitle.setText(item.subTitle);
                ImageView mark = helper.getView(R.id.iv_experience_mark);
                ImageView end = helper.getView(R.id.iv_experience_end);
                mark.setVisibility(item.experienced ? View.INVISIBLE : View.VISIBLE);
                end.setVisibility(item.experienced ? View.VISIBLE : View.GONE);
                end.setAlpha(1.0f);
                end.setScaleX(1.0f);
                end.setScaleY(1.0f);
                ImageView base = helper.getView(R.id.iv_base_state);
                ImageView pro = helper.getView(R.id.iv_pro_state);
                base.setImageResource(item.base == 1 ? R.drawable.icon_yes : R.drawable.icon_no);
                pro.setImageResource(item.pro == 1 ? R.drawable.icon_yes : R.drawable.icon_no);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        DyExperienceComponent experienceComponent = weakReference.get();
                        if (experienceComponent != null) {
                            // The position is read when the tap happens, not at bind time, so
                            // inserts or moves since binding still give the right row.
                            experienceComponent.toExperience(helper.getAdapterPosition());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            } else if (item.viewType == ExperienceData.VIEW_TYPE_TITLE) {
                if (component != null) {

                    TextView baseCount = helper.getView(R.id.tv_base_count);
                    TextView proCount = helper.getView(R.id.tv_pro_count);
                    baseCount.setText(String.format("%s页", component.basePageCount));
                    proCount.setText(String.format("%s页", component.proPageCount));
                }
            } else if (item.viewType == ExperienceData.VIEW_TYPE_CONTENT_JIAOFU) {
                TextView title = helper.getView(R.id.tv_experience_title);
                TextView subTitle = helper.getView(R.id.tv_experience_subtitle);
                title.setText(item.title);
                subTitle.setText(item.vip_content);
                ImageView mark = helper.getView(R.id.iv_experience_mark);
                ImageView end = helper.getView(R.id.iv_experience_end);
                mark.setVisibility(item.experienced ? View.INVISIBLE : View.VISIBLE);
                end.setVisibility(item.experienced ? View.VISIBLE : View.GONE);
                end.setAlpha(1.0f);
                end.setScaleX(1.0f);
                end.setScaleY(1.0f);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {

                        DyExperienceComponent experienceComponent = weakReference.get();
                        if (experienceComponent != null) {
                            experienceComponent.toExperience(helper.getAdapterPosition());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }

        }

        /**
         * Partial rebind used by updateList. It expects at least one payload and only reads the
         * first. "mark" shows or hides the mark from experienced and always hides the stamp. "end"
         * shows the stamp for tried rows and pops it from 1.8x down to 1x over 300ms.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, ExperienceData item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            Object o = payloads.get(0);
            if (o instanceof String) {
                ImageView mark = helper.getView(R.id.iv_experience_mark);
                ImageView end = helper.getView(R.id.iv_experience_end);
                if (TextUtils.equals((String) o, "mark")) {
                    mark.setVisibility(item.experienced ? View.INVISIBLE : View.VISIBLE);
                    end.setVisibility(View.GONE);
                } else if (TextUtils.equals((String) o, "end")) {
                    end.setVisibility(item.experienced ? View.VISIBLE : View.GONE);
                    if (end.getVisibility() == View.VISIBLE) {
                        AnimatorSet set = new AnimatorSet();
                        ObjectAnimator scaleX = ObjectAnimator.ofFloat(end, "scaleX", 1.8f, 1f);
                        ObjectAnimator scaleY = ObjectAnimator.ofFloat(end, "scaleY", 1.8f, 1f);
                        set.playTogether(scaleX, scaleY);
                        set.setInterpolator(new DecelerateInterpolator());
                        set.setDuration(300);
                        set.start();
                    }

                }
            }
        }
    }
}
