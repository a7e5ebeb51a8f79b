/*
 * Shows a book as a RecyclerView of pages. Each PageViewHolder draws the page image in a
 * click-read view and stacks overlay layers on it, built from the page's control_info: energy
 * balls, likes, scores, check-ins, timers, statistics, audio, scratch cards, micro-lesson tips,
 * videos and web views. A bind without payloads rebinds the whole page: it queues the page's
 * resources, loads the image from the cache or asynchronously, then updatePageNumber rebuilds
 * every overlay. A payload bind (an "energy…", "daka", "jishi" or "tongji" string, or a
 * ControlInfoBean) touches only the matching views. Holders are on the EventBus only while
 * attached, and run NewClickRefreshEvent commands aimed at their adapter position or at -1.
 * update(Matrix) places every overlay again from its control's trackRect, and the static
 * holdersByView and answerViews are shared by all holders.
 */
package diyi.book.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.brirafen.common.nonView.NetJavaListener;
import com.brirafen.tools.extension.DensityKt;
import com.brirafen.tools.utils.LOG;
import com.brirafen.tools.utils.Logger;
import com.brirafen.tools.utils.MainThreadHandler;
import com.brirafen.view.view.scratch.ScratchCardView;
import com.example.exoaudioplayer.video.component.PlayerControlView;
import com.example.exoaudioplayer.video.fragment.VideoFragment;
import com.jalrorix.commonlib.model.BindPracticeFeedbackInfo;
import com.jalrorix.commonlib.model.BookgetDakaResponeDataModel;
import com.jalrorix.commonlib.view.EnergyProgressView;
import com.jalrorix.tools.ThinkingAnalyticsHelper;
import com.jalrorix.util.CommonLogger;
import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import core.book.event.DyFollowReadEvent;
import core.book.view.DyComponentScoreView;

import diyi.book.R;
import diyi.book.bean.AbsTrack;
import diyi.book.bean.LikeInfo;
import diyi.book.bean.PagesDTO;
import diyi.book.bean.VideoInteractRes;
import diyi.book.componnet.ClickReadBaseComponent;
import diyi.book.controller.DyMagicClickReadController;
import diyi.book.energy.EnergyCalculator;
import diyi.book.event.DyListenBookEvent;
import diyi.book.event.DyReciteReadEvent;
import diyi.book.event.DyStudyEvent;
import app.book.helper.DyComponentClickReadWkHelper;
import app.book.helper.PageImageLoader;
import app.book.helper.ResourceLoader;
import diyi.book.listenBook.DyComponentListenBookView;
import diyi.book.views.DyComponentClickReadActivity;
import diyi.book.views.DyComponentClickReadView;
import diyi.book.views.DyComponentDaKaView;
import diyi.book.views.DyComponentTongJiView;
import diyi.book.views.DyComponentjiShiView;
import jalrorix.booksdk.view.PageCurl;
import diyi.book.views.DyRepeatShadowView;
import diyi.book.views.GuaKaParentFrameLayoutView;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import tracking.BookEventRecorder;

import kotlin.Unit;

import jalrorix.booksdk.event.NewClickRefreshEvent;
import jalrorix.booksdk.sdk.BookCacheManager;
import diyi.book.views.DyScoreGroup;
import jalrorix.booksdk.view.VideoView;
import jalrorix.sdk.SDKController;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

import app.support.AppPrefs;
import app.support.NetworkUtil2;

public class DyComponentClickReadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "ComponentClickReadAdapter";
    /**
     * Log tag used by the holder's static layout helpers, so their output can be filtered apart
     * from the adapter's.
     */
    private static final String TAG_VH = "NewClickReadAdapter-VH";

    /**
     * Maps each repeat icon ImageView to the holder whose item view shows it. addRepeatIcon fills
     * it, clearRepeatIcons empties it for every holder at once, and attachRepeatIcon searches it
     * to move an icon onto another page. Whether it is empty decides if the next icon is a begin
     * or an end icon. Each adapter constructor replaces it with a new empty map.
     */
    public static HashMap<View, PageViewHolder> holdersByView;
    /**
     * Click views whose answer animation was started by a "start_answer_anim" event. A view is
     * added once per such event, so the same view can appear more than once. stopAllAnswerAnim
     * stops each one and empties the list.
     */
    public static List<DyComponentClickReadView> answerViews = new ArrayList<>();

    /**
     * setPages stores the same list object here and in pages, so the rows it removes for hidden
     * micro-lesson videos are gone from both.
     */
    public List<PagesDTO> allPages;
    public String bookId;
    public List<PagesDTO> pages;
    /**
     * Only ever set to true here, by onViewAttachedToWindow, the first time any page holder
     * attaches.
     */
    public boolean windowAttached;
    public PageReadyListener readyListener;
    /**
     * Page whose asynchronously loaded image may still be applied. refreshPageIfCurrent drops any
     * result for another position. This class only reads it; it starts at 0.
     */
    public int currentPosition = 0;
    public DyComponentClickReadActivity activity;
    public DyMagicClickReadController controller;

    /**
     * Told the adapter position of a page once its bitmap and decoder are set on the click view.
     */
    public interface PageReadyListener {
        void onPageReady(int adapterPosition);
    }

    /**
     * Creating an adapter drops the tracking of every repeat icon registered through an earlier
     * instance, because the shared static map is replaced.
     */
    public DyComponentClickReadAdapter(DyComponentClickReadActivity activity, DyMagicClickReadController controller) {
        super();
        this.activity = activity;
        this.controller = controller;
        holdersByView = new HashMap<>();
    }

    /**
     * Calls startAnswerAnswer(false) on each recorded view, skipping null entries, and then
     * empties the list so the next answer round starts fresh. Any exception is printed and not
     * rethrown.
     */
    public static void stopAllAnswerAnim() {
        try {
            for (int index = 0; index < answerViews.size(); index++) {
                DyComponentClickReadView clickReadView = answerViews.get(index);
                if (clickReadView != null) {
                    clickReadView.startAnswerAnswer(false);
                }
            }
            answerViews.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null listener is allowed; the notification is then dropped.
     */
    private void notifyPageReady(int position) {
        if (readyListener != null) {
            readyListener.onPageReady(position);
        }
    }

    @Override
    public int getItemCount() {
        // Reports no pages until setPages has supplied a list.
        return pages == null ? 0 : pages.size();
    }

    @Override
    public long getItemId(int position) {
        // Same as the RecyclerView default, which gives NO_ID because stable ids are not set up
        // here.
        return super.getItemId(position);
    }

    /**
     * Runs on the UI thread, posted by postPageImage when an async image load ends. The position
     * check stops a late image for a page the reader has already left from overwriting the current
     * page. When it passes, the holder gets the same treatment as a cached image in the full bind:
     * page data, tip state, bitmap, then every overlay. Finally the loading indicator is hidden.
     */
    public final void refreshPageIfCurrent(int position, PageViewHolder holder, PagesDTO mPage, byte[] data, Bitmap bmp) {
        if (currentPosition == position) {
            holder.clickView.setBookPage(controller, mPage);
            holder.clickView.setShowTips(activity.mController.clickAreaShowing);

            setupPageImage(position, holder, mPage, data, bmp);
            updatePageNumber(position, holder, mPage);

            holder.progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Callback from initWkLoadData with one control's interaction data. A tip is added only when
     * the video has at least one interaction. The null return satisfies the Kotlin Unit-returning
     * lambda.
     */
    public final Unit addFullTipView(final PagesDTO.ControlInfoBean track, final PageViewHolder pHolder, VideoInteractRes videoInteract) {
        if (videoInteract.getInteract_list() != null && videoInteract.getInteract_list().size() > 0) {
            // Before the page's areas are placed the control has no rect; update(Matrix) binds again once they are.
            pHolder.tipsWaiting |= track.trackRect == null;
            // Only landscape-shaped areas get the full-screen tip. A 300x200 rect gets one and a
            // 200x300 rect does not. The tip covers the rect exactly, at its left and top
            // truncated to whole pixels.
            if (track.trackRect != null && track.trackRect.width() > track.trackRect.height()) {
                View videoFullView = LayoutInflater.from(pHolder.overlayLayout.getContext()).inflate(R.layout.player_layout_full_tip_view, pHolder.overlayLayout, false);
                // The id equal to control_id is how syncWkVideoVisibility and the wk video events
                // find this tip in overlayLayout.
                videoFullView.setId(track.control_id);
                // A tap on the icon posts "play_wk_video_full" for this control.
                videoFullView.findViewById(R.id.fullIcon).setOnClickListener(v -> onPlayVideoClick(track, v));
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) track.trackRect.width(), (int) track.trackRect.height());
                layoutParams.topMargin = (int) track.trackRect.top;
                layoutParams.leftMargin = (int) track.trackRect.left;
                pHolder.overlayLayout.addView(videoFullView, layoutParams);
                // The shared listener is removed before it is added, so adding several tips never
                // registers it twice.
                pHolder.videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(PageViewHolder.getLayoutListener(pHolder));
                pHolder.videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(PageViewHolder.getLayoutListener(pHolder));
            }
        }
        return null;
    }

    /**
     * Besides the page number, this rebuilds every overlay layer for the page. The full bind and
     * refreshPageIfCurrent both call it last, after the image is set. The shumei engine numbers
     * pages by adapter position and hides the number on position 0. The pro engine shows
     * mPage.pageNo, hidden when 0, styled with a bottom drawable. Other engines hide the number.
     */
    public final void updatePageNumber(int position, PageViewHolder holder, PagesDTO mPage) {
        int margin;
        // Only INVISIBLE is turned back to VISIBLE; a GONE page curl stays GONE.
        if (holder.pageCurl.getVisibility() == View.INVISIBLE) {
            holder.pageCurl.setVisibility(View.VISIBLE);
        }
        PageViewHolder.refreshRepeatShadow(holder);
        holder.bindEnergyViews(mPage);
        holder.showDianzanLayout(mPage);
        holder.bindScoreViews(mPage);
        holder.bindDakaViews(mPage, bookId);
        PageViewHolder.bindJishiViews(holder, mPage, bookId);
        PageViewHolder.bindAudioViews(holder, mPage, bookId);
        PageViewHolder.bindTongjiViews(holder, mPage, bookId);

        // Read-view configuration is applied again on every bind, so it follows the engine type of
        // the controller.
        holder.clickView.setConfigs(controller.isV2BaseEngine());
        if (controller.isShumeiEngine()) {
            if (position != 0) {
                holder.pageNumView.setVisibility(View.VISIBLE);
                holder.pageNumView.setText(String.valueOf(position));
                // Example: screen height 2000 px on a phone at density 3 gives (int)(2000 * 0.045)
                // = 90 minus dp2px(17) / 2 = 51 / 2 = 25, a bottom margin of 65 px.
                margin = (int) (Utils.getScreenSize(holder.pageNumView.getContext())[1] * 0.045) - Utils.dp2px(holder.pageNumView.getContext(), DensityKt.isPad(holder.pageNumView.getContext()) ? 25.0F : 17.0F) / 2;
                ((FrameLayout.LayoutParams) holder.pageNumView.getLayoutParams()).bottomMargin = margin;
            } else {
                holder.pageNumView.setVisibility(View.GONE);
            }
        } else if (controller.isProEngine()) {
            if (mPage.pageNo != 0) {
                holder.pageNumView.setTextColor(holder.pageNumView.getResources().getColor(R.color.black));
                holder.pageNumView.setVisibility(View.VISIBLE);
                holder.pageNumView.setText(String.valueOf(mPage.pageNo));
                holder.pageNumView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                ViewGroup.MarginLayoutParams vigMLP = (FrameLayout.LayoutParams) holder.pageNumView.getLayoutParams();

                // Example: screen height 2000 px on a phone at density 3 gives (int)(2000 * 0.13)
                // = 260 minus 51 / 2 = 25, a bottom margin of 235 px. A pad uses 0.11 and 25 dp.
                margin = (int) (Utils.getScreenSize(holder.pageNumView.getContext())[1] * (DensityKt.isPad(holder.pageNumView.getContext()) ? 0.11f : 0.13f)) - Utils.dp2px(holder.pageNumView.getContext(), DensityKt.isPad(holder.pageNumView.getContext()) ? 25.0F : 17.0F) / 2;
                vigMLP.bottomMargin = margin;
                vigMLP.rightMargin = Utils.dp2px(holder.pageNumView.getContext(), DensityKt.isPad(holder.pageNumView.getContext()) ? 21.0F : 15.0F);
                // setCompoundDrawables uses the drawable's current bounds, so the bounds are set
                // to its intrinsic size first or the drawable would not show.
                Drawable bottomImg = holder.pageNumView.getContext().getResources().getDrawable(R.drawable.page_bottom_img);
                bottomImg.setBounds(0, 0, bottomImg.getIntrinsicWidth(), bottomImg.getIntrinsicHeight());
                holder.pageNumView.setCompoundDrawables(null, null, null, bottomImg);
                // Drops the page-number background that the holder constructor set, leaving only
                // the bottom drawable.
                holder.pageNumView.setBackground(null);
            } else {
                holder.pageNumView.setVisibility(View.GONE);
            }
        } else {
            holder.pageNumView.setVisibility(View.GONE);
        }
    }

    /**
     * Fits the page's original size to the display width, keeping the aspect ratio, and never
     * scales up. Example: 1500x2000 on a 1080-wide display gives height 2000 * 1080 / 1500 = 1440
     * and width 1080. A page already narrower than the display keeps its size. The controller gets
     * height first, then width.
     */
    public final void setupPageImage(int position, PageViewHolder holder, PagesDTO mPage, byte[] data, Bitmap bitmap) {
        int imgWidth = mPage.oriWidth;
        int imgHeight = mPage.oriHeight;
        Context ctx = holder.clickView.getContext();
        if (imgWidth > Utils.getDisplaySize(ctx)[0]) {
            imgHeight = (int) (imgHeight * Utils.getDisplaySize(ctx)[0] / imgWidth);
            imgWidth = (int) Utils.getDisplaySize(ctx)[0];
        }
        controller.setDisplaySize(imgHeight, imgWidth);
        // Only cube-camp and read engines lay their margins out from the new display size.
        if (controller.isCubeCampOrReadEngine()) {
            controller.updateLayoutMargin();
        }

        holder.clickView.setImageBitmap(bitmap);
        holder.clickView.setDecoder(data);
        // Posted, so the ready listener runs after the bitmap has been set and the layout it
        // causes has been queued.
        holder.clickView.post(() -> notifyPageReady(position));
    }

    /**
     * View.post moves the refresh onto the UI thread, whatever thread delivered the image, and
     * refreshPageIfCurrent then checks that the page is still current.
     */
    public final void postPageImage(PageViewHolder holder, int position, PagesDTO mPage, Bitmap bitmap, byte[] data) {
        holder.clickView.post(() -> refreshPageIfCurrent(position, holder, mPage, data, bitmap));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        LOG.d(TAG, "onBindViewHolder: " + position);
        if (holder instanceof PageViewHolder) {
            PageViewHolder pHolder = (PageViewHolder) holder;
            // The repeat shadow is refreshed on every bind while it is visible, before the payload
            // is looked at, using the page tracks and the click view's bitmap scale.
            if (pHolder.repeatShadowView.getVisibility() == View.VISIBLE) {
                pHolder.repeatShadowView.update(pages.get(position).track_info, pHolder.clickView.bmpScale);
            }
            if (payloads != null && payloads.size() > 0) {
                Object obj = payloads.get(0);
                if (obj instanceof String) {
                    String payload = (String) obj;
                    if (payload.contains("energy")) {
                        PagesDTO mPage = pages.get(position);
                        if (pHolder.pageController.showEnergyBall) {
                            // Energy lists are stored under the adapter position, the same key
                            // bindEnergyViews uses when it creates them.
                            List<PagesDTO.TrackEnergy> list = mPage.energyMap.get(pHolder.getAdapterPosition());
                            boolean focusModel = AppPrefs.getBooleanValue(pHolder.pageActivity, "FOCUS_MODE", false);//专注模式 系统控件 不显示
                            if (list != null && list.size() != 0) {
                                for (PagesDTO.TrackEnergy trackEnergy : list) {
                                    int controlId = trackEnergy.controlId;
                                    EnergyProgressView energy = pHolder.energyViews.get(controlId);
                                    PagesDTO.ControlInfoBean controlInfo = pHolder.energyControls.get(controlId);
                                    // Only tracks flagged for update that have a live energy view
                                    // on this page are redrawn.
                                    if (energy != null && trackEnergy.update) {
                                        // Type 2 animates with the second style unless focus mode
                                        // is on; type 4 always sets the value plainly.
                                        if ("energy_type_2".equals(payload)) {
                                            if (focusModel) {
                                                energy.setProgressSimple(trackEnergy.current);
                                            } else {
                                                energy.setProgressEnergy2(trackEnergy.current);
                                            }

                                        } else if ("energy_type_4".equals(payload)) {
                                            energy.setProgressSimple(trackEnergy.current);
                                        } else if ("energy_type_3".equals(payload)) {
                                            // Type 3 sets total and current again. Book state 2 or
                                            // 5 (listen or repeat reading) starts the ball without
                                            // animation.
                                            boolean stopAnim = pHolder.pageController.getBookState() == 2
                                                    || pHolder.pageController.getBookState() == 5;
                                            energy.initEnergy(trackEnergy.total, trackEnergy.current, stopAnim);
                                        } else if ("energy_type_show".equals(payload)) {
                                            energy.setVisibility(View.VISIBLE);
                                        } else if ("energy_type_hide".equals(payload)) {
                                            energy.setVisibility(View.GONE);

                                        } else if ("energy_type_1".equals(payload)) {
                                            // Type 1 also plays a one-off "correct" Lottie centred
                                            // on the control's top-left corner. Focus mode gets
                                            // the plain value and no animation.
                                            if (focusModel) {
                                                energy.setProgressSimple(trackEnergy.current);
                                            } else {
                                                energy.setProgressEnergy(trackEnergy.current);
                                            }
                                            if (controlInfo != null && !focusModel) {
                                                LottieAnimationView correctView = new LottieAnimationView(pHolder.energyLayout.getContext());
                                                correctView.setAnimation("correct_lottie/correct_energy.json");
                                                correctView.setRenderMode(RenderMode.HARDWARE);
                                                correctView.enableMergePathsForKitKatAndAbove(true);
                                                correctView.setImageAssetsFolder("correct_lottie/images");
                                                pHolder.energyLayout.addView(correctView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                                ViewGroup.MarginLayoutParams lp = (FrameLayout.LayoutParams) correctView.getLayoutParams();
                                                lp.width = pHolder.energyIconSize;
                                                lp.height = pHolder.energyIconSize;
                                                // Example: icon size 375 px (125 dp at density 3)
                                                // and rect left 100 give 100 - 187.5 = -87.5, which
                                                // the int cast turns into -87. Top 200 gives 12.5,
                                                // turned into 12.
                                                lp.leftMargin = (int) (controlInfo.trackRect.left - pHolder.energyIconSize / 2.0F);
                                                lp.topMargin = (int) (controlInfo.trackRect.top - pHolder.energyIconSize / 2.0F);
                                                correctView.requestLayout();

                                                // Play is posted so it starts after the new layout
                                                // params take effect. The listener shows the view on
                                                // start and hides it on end; it stays in
                                                // energyLayout until bindEnergyViews clears the
                                                // layer.
                                                correctView.post(new LottiePlayRunnable(pHolder, correctView));
                                                correctView.addAnimatorListener(new LottieAnimatorListener(pHolder, correctView));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (payload.contains("daka")) {
                        PagesDTO page = pages.get(position);
                        // Statuses are applied only when the payload is exactly "update_daka"; any
                        // other string containing "daka" changes nothing.
                        pHolder.updateDakaStatus(page, payload, bookId);
                    }
                    if (payload.contains("jishi")) {
                        PagesDTO page = pages.get(position);
                        pHolder.updateJishiValues(page, payload);
                    }
                    if (payload.contains("tongji")) {
                        PagesDTO page = pages.get(position);
                        pHolder.updateTongjiValues(page, payload);
                    }

                } else if (obj instanceof PagesDTO.ControlInfoBean) {
                    // Sent by refreshDigitalScore or refreshStudyScore after a score is copied
                    // into the page's control. The view is found by the "交互点id" detail, which must
                    // parse as an integer.
                    PagesDTO.ControlInfoBean trackInfo = (PagesDTO.ControlInfoBean) obj;
                    DyComponentScoreView scoreView = pHolder.scoreViews.get(Integer.valueOf(trackInfo.getDetail("交互点id")));
                    if (scoreView != null) {
                        if (Objects.equals(trackInfo.getDetail("控制类型"), "练习评价")) {
                            // In focus mode a practice score only adds energy: there is no star
                            // animation and the rest of the bind is skipped.
                            if (pHolder.pageController.getEnergyHelper().isFocusModel()) {
                                pHolder.pageController.getEnergyHelper().addEnergy("WQ_STUDY_TYPE");
                                return;
                            }
                            // The stars fly toward the centre of the energy rect. Example: left
                            // 100 and width 200 give x = 200.
                            RectF rectF = pHolder.pageController.getEnergyRectF();
                            // A full-size DyScoreGroup overlay hosts the star animation toward the
                            // centre of the energy rect. ScoreFinishCallback removes it when the
                            // animation finishes.
                            DyScoreGroup scoreGroup = new DyScoreGroup(pHolder.scoreLayout.getContext());
                            pHolder.scoreLayout.addView(scoreGroup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            // Tells the score view whether energy is still waiting to be added by
                            // the activity's energy animation helper.
                            scoreView.updateStarAnimation(trackInfo, scoreGroup,
                                    pHolder.pageActivity.getBookEnergyAnimHelper().pendingAddEnergy > 0,
                                    rectF.left + rectF.width() / 2, rectF.top + rectF.height() / 2,
                                    new ScoreFinishCallback(pHolder, scoreGroup));
                        } else {
                            // Other score types ("朗读评价", "遮盖背诵评价", "微课练习评价") just show the new
                            // score with no star animation.
                            scoreView.update(trackInfo);
                        }
                    }
                } else {
                    super.onBindViewHolder(holder, position, payloads);
                }
            } else {
                super.onBindViewHolder(holder, position, payloads);
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets the activity and controller, which it uses for events, book state and
        // web views.
        LOG.d(TAG, "onCreateViewHolder");
        View item = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dy_click_new_layout_book_page_item_component, parent, false);
        return new PageViewHolder(item, activity, controller);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // greenrobot EventBus hands the newest sticky NewClickRefreshEvent to a subscriber as soon
        // as it registers, so a page that scrolls in runs the last command at once if it targets
        // its position or -1. Registering the same holder twice throws, so this must stay paired
        // with the unregister on detach.
        LOG.d(TAG, "onViewAttachedToWindow: " + holder.getAdapterPosition());
        if (holder instanceof PageViewHolder) {
            PageViewHolder pHolder = (PageViewHolder) holder;
            EventBus.getDefault().register(pHolder);
            windowAttached = true;
            if (pages != null) {
                // Embedded web views are attached again for the controls of the page this holder
                // shows.
                pHolder.attachWebViewControls(pages.get(holder.getAdapterPosition()).control_info);
            }

            PageViewHolder.refreshRepeatShadow(pHolder);
        }

        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        LOG.d(TAG, "onViewDetachedFromWindow: " + holder.getAdapterPosition());
        if (holder instanceof PageViewHolder) {
            PageViewHolder pHolder = (PageViewHolder) holder;
            // Unregistered first, so no event reaches a holder while its web views are being
            // detached.
            EventBus.getDefault().unregister(pHolder);
            controller.getWebViewHelper().detachWebViews(pHolder);
        }
        super.onViewDetachedFromWindow(holder);
    }

    @SensorsDataInstrumented
    public final void onPlayVideoClick(PagesDTO.ControlInfoBean track, View it) {
        // Posts the full-screen command for the controller's current position, so only the holder
        // of that page (or every holder if the position is -1) opens the micro-lesson video.
        Logger.d("播放微课视频: " + track.getDetail("视频播放地址"));
        EventBus.getDefault().post(new NewClickRefreshEvent(controller.getCurrentPosition(), "play_wk_video_full", track));
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }

    /**
     * Both page fields get the given list itself. When the engine sets hide_milesson_video to 1,
     * every page that has a control of type "嵌入视频" is removed from that list. Example: [A,
     * B(video), C] removes B at j = 1, j drops back to 0, and the loop's increment moves to C, now
     * at index 1. Then the whole list is redrawn.
     */
    public final void setPages(List<PagesDTO> pages, String bookId) {
        this.bookId = bookId;
        this.allPages = pages;
        this.pages = pages;
        if (controller.getBookInitializeBean() != null && controller.getBookInitializeBean().engine_info != null && controller.getBookInitializeBean().engine_info.getHide_milesson_video() == 1) {
            for (int j = 0; j < this.pages.size(); j++) {
                if (this.pages.get(j).control_info != null) {
                    for (PagesDTO.ControlInfoBean control_info : this.pages.get(j).control_info) {
                        if (control_info.getDetail("控制类型") != null && control_info.getDetail("控制类型").equals("嵌入视频")) {
                            this.pages.remove(j);
                            j--;
                            // One matching control is enough; the page is already gone, so its
                            // other controls are not checked.
                            break;
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PageViewHolder) {
            PageViewHolder pHolder = (PageViewHolder) holder;

            PagesDTO mPage = pages.get(position);
            ResourceLoader.LoadTask task = controller.getResourceLoader().getOrCreateTask(mPage, bookId);
            // The page is queued, so the loader caches its image and audio and the task reaches
            // state 2, which hides the loading text below.
            controller.getResourceLoader().addPage(mPage, bookId);

            // The image is loaded again when the holder last showed another page or the original
            // size is not known yet (0). Otherwise the existing bitmap is reused, unless it is
            // missing or recycled.
            boolean needRefresh = !mPage.equals(pHolder.clickView.getBookPage()) || mPage.oriWidth == 0 || mPage.oriHeight == 0;

            LOG.d(TAG, "onBindViewHolder: " + position + " needRefresh=" + needRefresh);

            pHolder.attachWebViewControls(mPage.control_info);

            pHolder.clickView.setController(controller);
            pHolder.bindScratchCards(mPage);
            //换页时先初始化正在播放的视频ID，后添加子视图
            PageViewHolder.resetPlayingControlId(pHolder);
            pHolder.videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(PageViewHolder.getLayoutListener(pHolder));
            pHolder.overlayLayout.removeAllViews();
            // Which of the page's videos have questions; once known, the page binds again to add their tips.
            controller.getVideoInteractHelper().validControlInfoToInteractBoolean(mPage.control_info, () -> {
                // Notifies without payload, so the page goes through this full bind again and the
                // initWkLoadData callbacks can add tips for the videos now known to have
                // questions.
                notifyItemChanged(position);
                return Unit.INSTANCE;
            });
            if (mPage.control_info != null) for (PagesDTO.ControlInfoBean track : mPage.control_info) {
                // Each control gets its own request; addFullTipView ignores controls whose
                // interaction list is empty.
                controller.getVideoInteractHelper().initWkLoadData(track, res -> addFullTipView(track, pHolder, res));
            }

            LinearLayout.LayoutParams item_lp = (LinearLayout.LayoutParams) pHolder.clickView.getLayoutParams();
            // Landscape and every engine except cube-camp/read fill the item and letterbox the
            // page; in portrait those engines also keep 50 dp free at the bottom. Cube-camp/read
            // uses wrap-content height with adjusted bounds, so the view is as tall as the scaled
            // image. Branches other than the second leave bottomMargin as it was.
            if (controller.isLandscape) {
                item_lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                item_lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                pHolder.clickView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else if (!controller.isCubeCampOrReadEngine()) {
                item_lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                item_lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                pHolder.clickView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                item_lp.bottomMargin = Utils.dp2px(pHolder.clickView.getContext(), 50F);
            } else {
                item_lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                item_lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                pHolder.clickView.setAdjustViewBounds(true);
            }
            // State 2 means the page's resources are ready, so both indicators are hidden. With a
            // network the percentage is shown: progress 42 gives "加载中...42%", with %% giving a
            // literal percent sign. Offline with state 0 shows the error layout. Offline in any
            // other state leaves the indicators as they were.
            if (task.state == 2) {
                pHolder.progressLayout.setVisibility(View.GONE);
                pHolder.errorLayout.setVisibility(View.GONE);
            } else if (NetworkUtil2.isNetworkAvailable(pHolder.loadingText.getContext())) {
                pHolder.errorLayout.setVisibility(View.GONE);
                pHolder.progressLayout.setVisibility(View.VISIBLE);
                pHolder.loadingProgress.setVisibility(View.VISIBLE);
                pHolder.loadingText.setText(Utils.format("加载中...%d%%", task.progress));
            } else if (task.state == 0) {
                pHolder.errorLayout.setVisibility(View.VISIBLE);
                pHolder.progressLayout.setVisibility(View.GONE);
            }
            if (needRefresh || pHolder.clickView.getBitmap() == null || pHolder.clickView.getBitmap().isRecycled()) {
                // The newer cache location is tried first and the older one second. Finding the
                // file only in the older location also builds an analytics property set and logs
                // the path.
                File file = BookCacheManager.getInstance().getDetailFile(bookId, mPage.imageUrl);//新的文件夹路径
                if (!file.exists()) {
                    file = BookCacheManager.getInstance().getBookShowFile(bookId, mPage.imageName);//旧的文件夹路径
                    if (file.exists()) {
                        HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
                        properties.put("status_name", "书本白屏问题");
                        properties.put("page_url", mPage.imageUrl);
                        ThinkingAnalyticsHelper.setup();
                        LOG.d(TAG, "getNewPageFile:" + file);
                    }
                }
                // A cached file means the image is decoded now, on this thread, and installed
                // through setupPageImage.
                if (file.exists()) {
                    pHolder.clickView.setBookPage(controller, mPage);
                    pHolder.clickView.setShowTips(activity.mController.clickAreaShowing);

                    byte[] data = PageImageLoader.findImageBytes(mPage, bookId);

                    String realbookId = bookId;
                    PageViewHolder.getScreenWidth(pHolder);
                    PageViewHolder.getScreenHeight(pHolder);

                    setupPageImage(position, pHolder, mPage, data, PageImageLoader.loadBitmap(data, mPage, realbookId));
                } else {
                    // Without a cached file, the overlay layers are hidden and the stale bitmap is
                    // cleared until loadImageAsync delivers. postPageImage then installs the image
                    // only if this position is still current.
                    pHolder.energyLayout.setVisibility(View.GONE);
                    pHolder.dianzanLayout.setVisibility(View.GONE);
                    pHolder.scoreLayout.setVisibility(View.GONE);
                    pHolder.dakaLayout.setVisibility(View.GONE);
                    pHolder.jishiLayout.setVisibility(View.GONE);
                    pHolder.tongjiLayout.setVisibility(View.GONE);
                    LOG.d(TAG, "文件未找到2" + file);
                    pHolder.clickView.setImageBitmap(null);
                    PageImageLoader.loadImageAsync(mPage, (bitmap, data) -> postPageImage(pHolder, position, mPage, bitmap, data));
                }
            }

            //设置底部页码
            updatePageNumber(position, pHolder, mPage);
        }
    }

    /**
     * Holder for one page. For each overlay type it keeps a pair of maps from the same id, one to
     * the view and one to the control or answer it was built from. update(Matrix) walks these
     * pairs to place every view again when the page zooms or moves. As the click view's callback,
     * it passes track and empty-area events to the controller.
     */
    public static final class PageViewHolder extends DyBaseMagicClickReadVH implements DyComponentClickReadView.Callback {

        /**
         * Page last bound by bindScratchCards. An identical reference means the existing cards are
         * kept and only placed again.
         */
        public PagesDTO lastPage;

        /**
         * Video views by video url. "reset" moves them to idleVideoViews for reuse, and videoInfos
         * keeps the track each url was last played for, so update(Matrix) can place it again.
         */
        public HashMap<String, VideoView> videoViews = new HashMap<>();
        public HashMap<String, PagesDTO.VideoInfoBean> videoInfos = new HashMap<>();
        public ArrayDeque<VideoView> idleVideoViews = new ArrayDeque<>();

        /**
         * Energy balls and their controls, keyed by control_id.
         */
        public HashMap<Integer, EnergyProgressView> energyViews = new HashMap<>();
        public HashMap<Integer, PagesDTO.ControlInfoBean> energyControls = new HashMap<>();

        /**
         * Score views and controls keyed by the "交互点id" detail parsed as an integer; the payload
         * bind and the track animations look them up by that key.
         */
        public HashMap<Integer, DyComponentScoreView> scoreViews = new HashMap<>();
        public HashMap<Integer, PagesDTO.ControlInfoBean> scoreControls = new HashMap<>();

        public HashMap<Integer, DyComponentDaKaView> dakaViews = new HashMap<>();
        public HashMap<Integer, DyComponentListenBookView> listenBookViews = new HashMap<>();

        /**
         * Scratch cards and their answers, keyed by answer_id.
         */
        public HashMap<Long, ScratchCardView> scratchCards = new HashMap<>();

        public HashMap<Integer, PagesDTO.ControlInfoBean> dakaControls = new HashMap<>();
        public HashMap<Integer, PagesDTO.ControlInfoBean> listenBookControls = new HashMap<>();
        public HashMap<Long, PagesDTO.AnswerInfoBean> scratchAnswers = new HashMap<>();

        public HashMap<Integer, DyComponentTongJiView> tongjiViews = new HashMap<>();
        public HashMap<Integer, PagesDTO.ControlInfoBean> tongjiControls = new HashMap<>();

        public HashMap<Integer, DyComponentjiShiView> jishiViews = new HashMap<>();
        public HashMap<Integer, PagesDTO.ControlInfoBean> jishiControls = new HashMap<>();

        /**
         * Speed given to new or pooled video views and to all live views through setVideoSpeed;
         * "play_video_track" then sets the controller's speed on the view it plays.
         */
        public float playSpeed = 1.0f;
        /**
         * Repeat icons and their tracks by track_index. addRepeatIcon fills them; clearRepeatIcons
         * empties them for every holder.
         */
        public HashMap<Integer, ImageView> repeatIcons = new HashMap<>();
        public HashMap<Integer, PagesDTO.TrackInfoBean> repeatTracks = new HashMap<>();
        /**
         * Control id of the micro-lesson tip whose video is playing; -1 means none.
         */
        public int playingControlId = -1;
        /**
         * Set when a tip arrives before its control has a rect; update(Matrix) clears it and binds
         * the page again.
         */
        public boolean tipsWaiting;
        /**
         * One instance, so every remove and add of the listener on videoLayout refers to the same
         * object. On each global layout it hides or shows the playing tip to match the player
         * controls.
         */
        public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                syncWkVideoVisibilityOf(PageViewHolder.this, videoLayout);
            }
        };

        public DyComponentClickReadActivity pageActivity;
        public DyMagicClickReadController pageController;
        public PageCurl pageCurl;
        public DyComponentClickReadView clickView;
        public DyRepeatShadowView repeatShadowView;
        public View errorLayout;
        public View progressLayout;
        public TextView loadingText;
        public View loadingProgress;
        public FrameLayout videoLayout;
        public ViewGroup energyLayout;
        public ViewGroup dianzanLayout;
        public ViewGroup audioLayout;
        public ViewGroup scoreLayout;
        public ViewGroup dakaLayout;
        public TextView pageNumView;
        public GuaKaParentFrameLayoutView guaguakaLayout;
        public ViewGroup jishiLayout;
        public ViewGroup tongjiLayout;
        public View emptyClickView;
        public FrameLayout overlayLayout;
        /**
         * Screen size and energy-ball size are fixed when the holder is created and are not
         * updated on rotation.
         */
        public final int screenWidth;
        public final int screenHeight;
        public final int energyWidth;
        public final int energyHeight;
        public final int energyIconSize;

        /**
         * Looks up the layout's views and routes the click view's callbacks here. The view found
         * for video_layout is then replaced by a new FrameLayout; that new layout and
         * overlayLayout are inserted into pageCurl and are what the rest of the holder uses.
         */
        public PageViewHolder(@NonNull View itemView, DyComponentClickReadActivity activity, DyMagicClickReadController pageController) {
            super(itemView);
            this.pageActivity = activity;
            this.pageController = pageController;

            pageCurl = itemView.findViewById(R.id.pageItem);
            clickView = itemView.findViewById(R.id.item);
            repeatShadowView = itemView.findViewById(R.id.repeatShadow);
            clickView.setCallback(this);
            errorLayout = itemView.findViewById(R.id.error_layout);
            progressLayout = itemView.findViewById(R.id.click_res_progress);
            loadingText = itemView.findViewById(R.id.click_res_loading_text);
            loadingProgress = itemView.findViewById(R.id.click_res_loading_progress);
            videoLayout = itemView.findViewById(R.id.video_layout);
            energyLayout = itemView.findViewById(R.id.energy_progress_layout);
            dianzanLayout = itemView.findViewById(R.id.dianzan_layout);
            audioLayout = itemView.findViewById(R.id.audioLayout);
            scoreLayout = itemView.findViewById(R.id.score_layout);
            dakaLayout = itemView.findViewById(R.id.daka_layout);
            pageNumView = itemView.findViewById(R.id.pageNumView);
            guaguakaLayout = itemView.findViewById(R.id.guaguakaLayout);
            jishiLayout = itemView.findViewById(R.id.jishi_layout);
            tongjiLayout = itemView.findViewById(R.id.tongji_layout);
            emptyClickView = itemView.findViewById(R.id.emptyClickView);
            // A tap on the empty-area view goes through the click view's callback with coordinates
            // (0, 0), the same path a tap on an empty spot of the page takes.
            emptyClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (clickView != null) {
                        DyComponentClickReadView.Callback callback = clickView.callback;
                        if (callback != null) {
                            callback.onEmptyClicked(0, 0);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            pageNumView.setBackgroundResource(DensityKt.isPad(activity) ? R.drawable.digital_page_bg_pad : R.drawable.digital_page_bg);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            videoLayout = new FrameLayout(itemView.getContext());
            videoLayout.setLayoutParams(layoutParams);
            videoLayout.setId(View.generateViewId());
            // Child order sets drawing order. The video layer is put one slot below energyLayout:
            // with energyLayout at index 3 it goes in at 2. If energyLayout is missing (-1),
            // max(-2, 0) puts it at 0, drawn first.
            pageCurl.addView(videoLayout, Math.max(pageCurl.indexOfChild(energyLayout) - 1, 0));
            overlayLayout = new FrameLayout(itemView.getContext());
            overlayLayout.setLayoutParams(layoutParams);
            // Right after the video layer, so micro-lesson tips are drawn over the videos.
            pageCurl.addView(overlayLayout, pageCurl.indexOfChild(videoLayout) + 1);

            int[] screenSize = Utils.getScreenSize(activity);
            screenWidth = screenSize[0];
            screenHeight = screenSize[1];
            // Example: screen width 750 gives (int)(750 * 0.15466666) = 115 px wide and (int)(115
            // * 0.3448276) = 39 px high.
            energyWidth = (int) (screenWidth * 0.15466666f);
            energyHeight = (int) (energyWidth * 0.3448276f);
            energyIconSize = Utils.dp2px(activity, 125.0F);
        }

        /**
         * Stops and releases every video but leaves it in videoViews, unlike "reset", which also
         * moves views to the idle pool.
         */
        private void stopAllVideos() {
            for (String url : videoViews.keySet()) {
                VideoView videoView = videoViews.get(url);
                if (videoView != null) {
                    videoView.stop();
                    videoView.releaseTexture();
                }
            }
        }

        /**
         * Used on "pageChanged" during repeat reading or listening. The item view's tag holds the
         * latest icon, and the icon's tag holds its track_index. If the new page has no track with
         * that index, the icon is taken off this item view.
         */
        private void removeStaleRepeatIcon(int newPosition) {
            if (!isRepeatReading() && !isListenState()) {
                return;
            }

            View view = (ImageView) itemView.getTag();
            if (view == null || !(view.getTag() instanceof Integer)) {
                return;
            }

            int indexInPage = (int) view.getTag();
            PagesDTO.TrackInfoBean tag = null;
            if (pageController != null && pageController.getPage2(newPosition) != null && pageController.getPage2(newPosition).track_info != null) {
                for (PagesDTO.TrackInfoBean trackBean : pageController.getPage2(newPosition).track_info) {
                    if (trackBean.track_index == indexInPage) {
                        tag = trackBean;
                        break;
                    }
                }
            }
            if (tag == null) {
                ((ViewGroup) itemView).removeView(view);
            }
        }

        public static void showDianzanView(final View dianzanView) {
            dianzanView.setVisibility(View.VISIBLE);
        }

        /**
         * Rects that are missing or have no area are ignored. Example: (10.7, 20.2, 310.9, 220.5)
         * gives margins 10 and 20 and a size of (int)300.2 = 300 by (int)200.3 = 200.
         */
        public static void updateVideoLayout(View videoView, AbsTrack trackInfo) {
            if (trackInfo.trackRect == null) return;
            if (trackInfo.trackRect.width() <= 0 || trackInfo.trackRect.height() <= 0)
                return;

            ViewGroup.MarginLayoutParams ll = (FrameLayout.LayoutParams) videoView.getLayoutParams();
            ll.leftMargin = (int) trackInfo.trackRect.left;
            ll.topMargin = (int) trackInfo.trackRect.top;
            ll.width = (int) trackInfo.trackRect.width();
            ll.height = (int) trackInfo.trackRect.height();
            LOG.d(TAG_VH, trackInfo + " updateVideoLayout " + ll.leftMargin + "," + ll.topMargin + "->" + ll.width + "," + ll.height);
            videoView.requestLayout();
        }

        /**
         * A missing or empty rect hides the card and logs it. Otherwise the card is placed, and
         * showing it is posted until after layout, because showScratchCard sizes the card from the
         * rect's area.
         */
        public static void updateScratchLayout(final ScratchCardView scratchView, PagesDTO.AnswerInfoBean trackInfo) {
            if (trackInfo.trackRect == null) {
                scratchView.setVisibility(View.INVISIBLE);
                CommonLogger.INSTANCE.commonLogger("updateGuaGuaKaLayout", "trackInfo.trackRect == null");
                return;
            }
            if (trackInfo.trackRect.width() <= 0 || trackInfo.trackRect.height() <= 0) {
                scratchView.setVisibility(View.INVISIBLE);
                CommonLogger.INSTANCE.commonLogger("updateGuaGuaKaLayout", "trackInfo.trackRect width|| height < 0 ");
                return;
            }
            ViewGroup.MarginLayoutParams dakaViewLp = (FrameLayout.LayoutParams) scratchView.getLayoutParams();
            dakaViewLp.leftMargin = (int) trackInfo.trackRect.left;
            dakaViewLp.topMargin = (int) trackInfo.trackRect.top;
            dakaViewLp.width = (int) trackInfo.trackRect.width();
            dakaViewLp.height = (int) trackInfo.trackRect.height();
            LOG.d(TAG_VH, trackInfo + " updateGuaGuaKaLayout " + dakaViewLp.leftMargin + "," + dakaViewLp.topMargin + "->" + dakaViewLp.width + "," + dakaViewLp.height);
            scratchView.requestLayout();
            scratchView.post(() -> showScratchCard(scratchView, trackInfo));
        }

        public static void showScoreView(final DyComponentScoreView scoreView) {
            scoreView.setVisibility(View.VISIBLE);
        }

        public static void refreshRepeatShadow(PageViewHolder holder) {
            holder.updateRepeatShadow();
        }

        public static void refreshDianzan(PageViewHolder holder, View dianzanView, View handImageView, View lottieView, TextView dianzanText, PagesDTO.ControlInfoBean controlInfo) {
            holder.updateDianzanLayout(dianzanView, handImageView, lottieView, dianzanText, controlInfo);
        }

        public static void syncWkVideoVisibilityOf(final PageViewHolder holder, ViewGroup parent) {
            holder.syncWkVideoVisibility(parent);
        }

        /**
         * Rebuilds the timer layer. Nothing happens when the engine's hide_controls contains
         * "计时器". In book state 8 the layer is left empty and hidden. A timer is made for each
         * control of type "计时器" whose "样式" is 2 or less, and it gets the time saved in
         * page.jishiMap under its id.
         */
        public static void bindJishiViews(PageViewHolder holder, PagesDTO page, String shopId) {
            if (holder.pageController.getBookInitializeBean().engine_info.hide_controls != null && holder.pageController.getBookInitializeBean().engine_info.hide_controls.size() != 0 && holder.pageController.getBookInitializeBean().engine_info.hide_controls.contains("计时器")) {
                return;
            }
            List<PagesDTO.ControlInfoBean> controlInfoList = page.control_info;
            holder.jishiLayout.setVisibility(View.GONE);
            holder.jishiLayout.removeAllViews();
            holder.jishiViews.clear();
            holder.jishiControls.clear();
            if (holder.pageController.getBookState() == 8) {
                return;
            }
            if (controlInfoList != null && controlInfoList.size() > 0) {
                for (int i = 0; i < controlInfoList.size(); i++) {
                    PagesDTO.ControlInfoBean controlInfo = controlInfoList.get(i);
                    if (controlInfo == null) {
                        continue;
                    }
                    String controlType = controlInfo.getDetail("控制类型");
                    String controlstyle = controlInfo.getDetail("样式");
                    // Example: "样式" of "1" or "2" is kept and "3" is skipped. A value that is not
                    // an integer throws NumberFormatException.
                    if (TextUtils.isEmpty(controlType) || !TextUtils.equals("计时器", controlType) || TextUtils.isEmpty(controlstyle) || Integer.parseInt(controlstyle) > 2) {
                        continue;
                    }
                    final DyComponentjiShiView timerView = new DyComponentjiShiView(holder.jishiLayout.getContext(), Integer.parseInt(controlInfo.getDetail("交互点id")), shopId, page, controlInfo.getDetail("控制类型"), holder.pageController.getEnginTypeName(), holder.pageController, controlstyle, controlInfo.getDetail("付费"), controlInfo);
                    // Added at 0x0 and then sized and placed from the rect; on a bad rect it stays
                    // INVISIBLE.
                    holder.jishiLayout.addView(timerView, new FrameLayout.LayoutParams(0, 0));
                    updateJishiLayout(timerView, controlInfo);
                    holder.jishiViews.put(Integer.valueOf(controlInfo.getDetail("交互点id")), timerView);
                    holder.jishiControls.put(Integer.valueOf(controlInfo.getDetail("交互点id")), controlInfo);
                    if (page.jishiMap != null && page.jishiMap.size() != 0) {
                        for (Integer controlId : page.jishiMap.keySet()) {
                            if (TextUtils.equals(controlInfo.getDetail("交互点id"), String.valueOf(controlId))) {
                                timerView.setTime(page.jishiMap.get(controlId));
                                break;
                            }
                        }
                    }
                }
                // The layer is shown whenever the page has controls, even when none of them made a
                // timer.
                holder.jishiLayout.setVisibility(View.VISIBLE);
            }
        }

        public static void showListenBookView(final DyComponentListenBookView audioView) {
            audioView.setVisibility(View.VISIBLE);
        }

        /**
         * Same steps as updateDakaLayout, for the listen-book audio view.
         */
        public static void updateListenBookLayout(final DyComponentListenBookView audioView, AbsTrack trackInfo) {
            if (trackInfo.trackRect == null) {
                audioView.setVisibility(View.INVISIBLE);
                CommonLogger.INSTANCE.commonLogger("updateDakaLayout", "trackInfo.trackRect == null");
                return;
            }
            if (trackInfo.trackRect.width() <= 0 || trackInfo.trackRect.height() <= 0) {
                audioView.setVisibility(View.INVISIBLE);
                CommonLogger.INSTANCE.commonLogger("updateDakaLayout", "trackInfo.trackRect width|| height < 0 ");
                return;
            }
            ViewGroup.MarginLayoutParams dakaViewLp = (FrameLayout.LayoutParams) audioView.getLayoutParams();
            dakaViewLp.leftMargin = (int) trackInfo.trackRect.left;
            dakaViewLp.topMargin = (int) trackInfo.trackRect.top;
            dakaViewLp.width = (int) trackInfo.trackRect.width();
            dakaViewLp.height = (int) trackInfo.trackRect.height();
            LOG.d(TAG_VH, trackInfo + " updateDakaLayout " + dakaViewLp.leftMargin + "," + dakaViewLp.topMargin + "->" + dakaViewLp.width + "," + dakaViewLp.height);

            audioView.requestLayout();

            audioView.post(() -> showListenBookView(audioView));
        }

        public static void showDakaView(final DyComponentDaKaView dakaView) {
            dakaView.setVisibility(View.VISIBLE);
        }

        /**
         * Copies the rect into the view's margins and size, truncated to int. On a missing or
         * empty rect it hides the view and logs. Showing it is posted so it happens after the new
         * layout.
         */
        public static void updateDakaLayout(final DyComponentDaKaView dakaView, AbsTrack trackInfo) {
            if (trackInfo.trackRect == null) {
                dakaView.setVisibility(View.INVISIBLE);
                CommonLogger.INSTANCE.commonLogger("updateDakaLayout", "trackInfo.trackRect == null");
                return;
            }
            if (trackInfo.trackRect.width() <= 0 || trackInfo.trackRect.height() <= 0) {
                dakaView.setVisibility(View.INVISIBLE);
                CommonLogger.INSTANCE.commonLogger("updateDakaLayout", "trackInfo.trackRect width|| height < 0 ");
                return;
            }
            ViewGroup.MarginLayoutParams dakaViewLp = (FrameLayout.LayoutParams) dakaView.getLayoutParams();
            dakaViewLp.leftMargin = (int) trackInfo.trackRect.left;
            dakaViewLp.topMargin = (int) trackInfo.trackRect.top;
            dakaViewLp.width = (int) trackInfo.trackRect.width();
            dakaViewLp.height = (int) trackInfo.trackRect.height();
            LOG.d(TAG_VH, trackInfo + " updateDakaLayout " + dakaViewLp.leftMargin + "," + dakaViewLp.topMargin + "->" + dakaViewLp.width + "," + dakaViewLp.height);

            dakaView.requestLayout();

            dakaView.post(() -> showDakaView(dakaView));
        }

        public static void showTongjiView(final DyComponentTongJiView tongjiView) {
            tongjiView.setVisibility(View.VISIBLE);
        }

        /**
         * Only the position comes from the rect here; the statistics view sets its own width and
         * height through updateLayout.
         */
        public static void updateTongjiLayout(final DyComponentTongJiView tongjiView, AbsTrack trackInfo) {
            if (trackInfo.trackRect == null) {
                tongjiView.setVisibility(View.INVISIBLE);
                return;
            }
            if (trackInfo.trackRect.width() <= 0 || trackInfo.trackRect.height() <= 0) {
                tongjiView.setVisibility(View.INVISIBLE);
                return;
            }
            ViewGroup.MarginLayoutParams tongjiLayoutLp = (FrameLayout.LayoutParams) tongjiView.getLayoutParams();
            tongjiLayoutLp.leftMargin = (int) trackInfo.trackRect.left;
            tongjiLayoutLp.topMargin = (int) trackInfo.trackRect.top;
            tongjiView.updateLayout((PagesDTO.ControlInfoBean) trackInfo, tongjiLayoutLp);

            LOG.d(TAG_VH, trackInfo + " updateTongjiLayout " + tongjiLayoutLp.leftMargin + "," + tongjiLayoutLp.topMargin + "->" + tongjiLayoutLp.width + "," + tongjiLayoutLp.height);

            tongjiView.requestLayout();

            tongjiView.post(() -> showTongjiView(tongjiView));
        }

        public static void showJishiView(final DyComponentjiShiView jishiView) {
            jishiView.setVisibility(View.VISIBLE);
        }

        /**
         * Same steps as updateDakaLayout for a timer view, without the log on a bad rect.
         */
        public static void updateJishiLayout(final DyComponentjiShiView jishiView, AbsTrack trackInfo) {
            if (trackInfo.trackRect == null) {
                jishiView.setVisibility(View.INVISIBLE);
                return;
            }
            if (trackInfo.trackRect.width() <= 0 || trackInfo.trackRect.height() <= 0) {
                jishiView.setVisibility(View.INVISIBLE);
                return;
            }
            ViewGroup.MarginLayoutParams dakaViewLp = (FrameLayout.LayoutParams) jishiView.getLayoutParams();
            dakaViewLp.leftMargin = (int) trackInfo.trackRect.left;
            dakaViewLp.topMargin = (int) trackInfo.trackRect.top;
            dakaViewLp.width = (int) trackInfo.trackRect.width();
            dakaViewLp.height = (int) trackInfo.trackRect.height();
            LOG.d(TAG_VH, trackInfo + " updatejishiLayout " + dakaViewLp.leftMargin + "," + dakaViewLp.topMargin + "->" + dakaViewLp.width + "," + dakaViewLp.height);

            jishiView.requestLayout();

            jishiView.post(() -> showJishiView(jishiView));
        }

        /**
         * Lets static callers reach the holder's one listener instance, so the add and remove
         * calls match.
         */
        public static ViewTreeObserver.OnGlobalLayoutListener getLayoutListener(PageViewHolder holder) {
            return holder.layoutListener;
        }

        /**
         * The icon sits 10 px right of the rect's left edge and 22 dp above its top, at 22.5 x 22
         * dp. Example at density 2: top 200 gives a top margin of 156 and a size of 45 x 44 px. A
         * null track or rect leaves the icon as it was.
         */
        public static void updateRepeatIconLayout(View readIcon, AbsTrack track) {
            if (track == null || track.trackRect == null) return;

            ViewGroup.MarginLayoutParams lp = (FrameLayout.LayoutParams) readIcon.getLayoutParams();
            lp.leftMargin = (int) track.trackRect.left + 10;
            lp.topMargin = (int) track.trackRect.top - Utils.dp2px(readIcon.getContext(), 22.0F);
            lp.width = Utils.dp2px(readIcon.getContext(), 22.5F);
            lp.height = Utils.dp2px(readIcon.getContext(), 22.0F);
            readIcon.requestLayout();
        }

        /**
         * Rebuilds the statistics layer in the same way as the timers, without the hide_controls
         * check. It keeps controls of type "练习统计" whose "样式" is exactly "1" and fills in the text
         * saved in page.tongjiMap under the control id.
         */
        public static void bindTongjiViews(PageViewHolder holder, PagesDTO page, String shopId) {
            List<PagesDTO.ControlInfoBean> controlInfoList = page.control_info;
            holder.tongjiLayout.setVisibility(View.GONE);
            holder.tongjiLayout.removeAllViews();
            holder.tongjiViews.clear();
            holder.tongjiControls.clear();
            if (holder.pageController.getBookState() == 8) {
                return;
            }
            if (controlInfoList != null && controlInfoList.size() > 0) {
                for (int i = 0; i < controlInfoList.size(); i++) {
                    PagesDTO.ControlInfoBean controlInfo = controlInfoList.get(i);
                    if (controlInfo == null) {
                        continue;
                    }
                    String controlType = controlInfo.getDetail("控制类型");
                    String controlstyle = controlInfo.getDetail("样式");
                    if (TextUtils.isEmpty(controlType) || !TextUtils.equals("练习统计", controlType) || TextUtils.isEmpty(controlstyle) || !TextUtils.equals("1", String.valueOf(controlstyle))) {
                        continue;
                    }
                    final DyComponentTongJiView timerView = new DyComponentTongJiView(holder.tongjiLayout.getContext(), controlInfo, page, shopId, holder.pageController.getEnginTypeName(), holder.pageController);
                    holder.tongjiLayout.addView(timerView, new FrameLayout.LayoutParams(0, 0));
                    updateTongjiLayout(timerView, controlInfo);
                    holder.tongjiViews.put(Integer.valueOf(controlInfo.getDetail("交互点id")), timerView);
                    holder.tongjiControls.put(Integer.valueOf(controlInfo.getDetail("交互点id")), controlInfo);
                    if (page.tongjiMap != null && page.tongjiMap.size() != 0) {
                        for (Integer controlId : page.tongjiMap.keySet()) {
                            if (TextUtils.equals(controlInfo.getDetail("交互点id"), String.valueOf(controlId))) {
                                timerView.setEditText(page.tongjiMap.get(controlId));
                                break;
                            }
                        }
                    }
                }
                holder.tongjiLayout.setVisibility(View.VISIBLE);
            }
        }

        public static int getScreenWidth(PageViewHolder holder) {
            return holder.screenWidth;
        }

        private boolean isListenState() {
            return pageController != null && pageController.getBookState() == 2;
        }

        /**
         * Returns the reset value, -1, which means no tip's video is playing.
         */
        public static int resetPlayingControlId(PageViewHolder holder) {
            holder.playingControlId = -1;
            return -1;
        }

        /**
         * Affects every holder. Each icon is taken from its parent, its tag and the owning
         * holder's tag are cleared, that holder's icon maps are emptied, and then the shared map
         * is emptied.
         */
        private static void clearRepeatIcons() {
            if (holdersByView != null && holdersByView.size() != 0) {
                for (View repeatIconView : holdersByView.keySet()) {
                    if (repeatIconView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) repeatIconView.getParent()).removeView(repeatIconView);
                    }
                    repeatIconView.setTag(null);
                    PageViewHolder holder = holdersByView.get(repeatIconView);
                    if (holder != null) {
                        holder.itemView.setTag(null);
                        holder.repeatIcons.clear();
                        holder.repeatTracks.clear();
                    }
                }
                holdersByView.clear();
            }
        }

        /**
         * During repeat reading or listening, moves a tracked icon onto this item view when this
         * page has a track whose index is among any holder's repeat tracks. The first such track
         * in page order decides, and the icon is added only if it currently has no parent.
         */
        private void attachRepeatIcon(int position) {
            if (!isRepeatReading() && !isListenState()) {
                return;
            }
            // only the first page track that already has a repeat icon is restored
            HashMap<PagesDTO.TrackInfoBean, View> restoredTracks = null;

            if (pageController != null && pageController.getPage2(position) != null && pageController.getPage2(position).track_info != null) {
                if (holdersByView != null && holdersByView.size() != 0) {
                    outer:
                    for (PagesDTO.TrackInfoBean newTrack : pageController.getPage2(position).track_info) {
                        for (View repeatIconView : holdersByView.keySet()) {
                            if (holdersByView.get(repeatIconView) != null && holdersByView.get(repeatIconView).repeatTracks != null && holdersByView.get(repeatIconView).repeatTracks.get(newTrack.track_index) != null) {
                                restoredTracks = new HashMap<>();
                                restoredTracks.put(newTrack, repeatIconView);
                                break outer;
                            }
                        }
                    }
                }
            }

            if (restoredTracks != null) {
                for (PagesDTO.TrackInfoBean track : restoredTracks.keySet()) {
                    View readIcon = restoredTracks.get(track);
                    if (readIcon != null && readIcon.getParent() == null) {
                        ((ViewGroup) itemView).addView(readIcon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        // Placed from the page's own track, so the icon sits over that track on
                        // this page.
                        updateRepeatIconLayout(readIcon, track);
                        break;
                    }
                }
            }
        }

        public static void showEnergyView(final View energyView) {
            energyView.setVisibility(View.VISIBLE);
        }

        /**
         * The card gets the rect's area: 200 x 100 gives 20000. An answer already finished is
         * fully revealed at once.
         */
        public static void showScratchCard(final ScratchCardView scratchView, PagesDTO.AnswerInfoBean answerInfo) {
            scratchView.setup(answerInfo.trackRect.width() * answerInfo.trackRect.height());
            scratchView.postInvalidate();
            scratchView.setVisibility(View.VISIBLE);//刮开之前显示
            if (answerInfo.isFinish) {
                scratchView.revealAll();
            }
        }

        /**
         * Rebuilds the audio layer. Each control of type "音频播放" gets a listen-book view placed
         * from its rect and given this page's status. In book state 8 the layer is left empty and
         * hidden.
         */
        public static void bindAudioViews(PageViewHolder holder, PagesDTO page, String shopId) {
            List<PagesDTO.ControlInfoBean> controlInfoList = page.control_info;
            holder.audioLayout.setVisibility(View.GONE);
            holder.audioLayout.removeAllViews();
            holder.listenBookViews.clear();
            holder.listenBookControls.clear();
            if (holder.pageController.getBookState() == 8) {
                return;
            }
            if (controlInfoList != null && controlInfoList.size() > 0) {
                for (int i = 0; i < controlInfoList.size(); i++) {
                    PagesDTO.ControlInfoBean controlInfo = controlInfoList.get(i);
                    if (controlInfo == null) {
                        continue;
                    }
                    String controlType = controlInfo.getDetail("控制类型");
                    CommonLogger.INSTANCE.commonLogger("showAudioView", "====controlType===" + controlType);
                    if (TextUtils.isEmpty(controlType) || !TextUtils.equals("音频播放", controlType)) {
                        continue;
                    }
                    final DyComponentListenBookView audioView = new DyComponentListenBookView(holder.audioLayout.getContext(), holder.pageController, controlInfo);
                    holder.audioLayout.addView(audioView, new FrameLayout.LayoutParams(0, 0));
                    updateListenBookLayout(audioView, controlInfo);
                    holder.listenBookViews.put(Integer.valueOf(controlInfo.getDetail("交互点id")), audioView);
                    holder.listenBookControls.put(Integer.valueOf(controlInfo.getDetail("交互点id")), controlInfo);
                    audioView.showDakaStatus(page, shopId);
                }
                holder.audioLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Finds the "练习评价" control on the controller's current page whose "交互点id" equals the
         * scored control's id. It copies the score, marks it done, and sends it as a payload, so
         * the payload bind plays the star animation. Only the first match is updated.
         */
        private void refreshStudyScore(PagesDTO.ControlInfoBean controlInfoBean) {
            for (PagesDTO.ControlInfoBean controlInfo : pageController.getCurrentPage().control_info) {
                if (!"练习评价".equals(controlInfo.getDetail("控制类型"))) {
                    continue;
                }
                if (TextUtils.equals(controlInfoBean.control_id + "", controlInfo.getDetail("交互点id"))) {
                    controlInfo.digitalScore = controlInfoBean.digitalScore;
                    controlInfo.isDone = true;
                    pageActivity.adapter.notifyItemChanged(pageController.getCurrentPosition(), controlInfo);
                    break;
                }
            }
        }

        public static int getScreenHeight(PageViewHolder holder) {
            return holder.screenHeight;
        }

        private boolean isRepeatReading() {
            return pageController != null && pageController.getBookState() == 5;
        }

        /**
         * Stores the speed for views created later and applies it to every live video view.
         */
        public final void setVideoSpeed(float playSpeed) {
            this.playSpeed = playSpeed;
            for (String url : videoViews.keySet()) {
                VideoView videoView = videoViews.get(url);
                if (videoView != null) videoView.setSpeed(playSpeed);
            }
        }

        /**
         * The like widget is 7/11 of the rect's width tall and centred on the rect vertically.
         * Example: width 220 and height 100 give height 140, offset (140 - 100) / 2 = 20, so top
         * is the rect top minus 20. The hand is 220 * 24 / 111 = 47 px square. The Lottie is 220 *
         * 70 / 111 = 138 px tall, or 186 px when liked. The text size scales 14 by width over 111
         * dp.
         */
        public final void updateDianzanLayout(final View dianzanView, final View handImageView, View lottieView, TextView dianzanText, PagesDTO.ControlInfoBean trackInfo) {
            if (trackInfo == null || trackInfo.trackRect == null) {
                LOG.w(TAG_VH, "updateDianzanLayout return");
                dianzanView.setVisibility(View.INVISIBLE);
                return;
            }

            if (SDKController.DEBUG)
                LOG.d(TAG_VH, "updateDianzanLayout left: " + trackInfo.trackRect.left + ",top : " + trackInfo.trackRect.top);

            ViewGroup.MarginLayoutParams dianzanViewVoteLayoutLp = (FrameLayout.LayoutParams) dianzanView.getLayoutParams();
            int dianzanViewHegit = (int) trackInfo.trackRect.width() * 7 / 11;

            int trackHeight = (int) trackInfo.trackRect.height();
            int dekaly = (dianzanViewHegit - trackHeight) / 2;

            dianzanViewVoteLayoutLp.leftMargin = (int) trackInfo.trackRect.left;
            dianzanViewVoteLayoutLp.topMargin = (int) trackInfo.trackRect.top - dekaly;
            dianzanViewVoteLayoutLp.width = (int) trackInfo.trackRect.width();
            dianzanViewVoteLayoutLp.height = dianzanViewHegit;
            dianzanView.requestLayout();

            int dianzanDefaultViewHegit = (int) (trackInfo.trackRect.width()) * 24 / 111;
            ConstraintLayout.LayoutParams dianzanHandViewLp = (ConstraintLayout.LayoutParams) handImageView.getLayoutParams();
            dianzanHandViewLp.width = dianzanDefaultViewHegit;
            dianzanHandViewLp.height = dianzanDefaultViewHegit;
            handImageView.requestLayout();

            int dianzanHandDefaultViewHegit = (int) (trackInfo.trackRect.width()) * 70 / 111;
            if (trackInfo.isLike) {
                dianzanHandDefaultViewHegit = (int) (trackInfo.trackRect.width()) * 94 / 111;
            }
            ConstraintLayout.LayoutParams lottieViewLp = (ConstraintLayout.LayoutParams) lottieView.getLayoutParams();
            lottieViewLp.height = dianzanHandDefaultViewHegit;
            lottieView.requestLayout();

            dianzanText.setTextSize(trackInfo.trackRect.width() * 14.0F / Utils.dp2px(itemView.getContext(), 111.0F));

            dianzanView.post(() -> showDianzanView(dianzanView));
        }

        /**
         * Walks the view tree under parent. For every PlayerControlView found, the playing tip is
         * hidden while the player's controller is visible and shown otherwise, so the last player
         * visited decides. With no playing tip (id -1 or not found) nothing changes.
         */
        public final void syncWkVideoVisibility(ViewGroup parent) {
            if (overlayLayout.findViewById(playingControlId) == null) {
                return;
            }
            for (int i = 0; i < parent.getChildCount(); i++) {
                View childAt = parent.getChildAt(i);
                if (childAt instanceof PlayerControlView) {
                    if (((PlayerControlView) childAt).controllerLayout.getVisibility() == View.VISIBLE) {
                        overlayLayout.findViewById(playingControlId).setVisibility(View.GONE);
                    } else {
                        overlayLayout.findViewById(playingControlId).setVisibility(View.VISIBLE);
                    }
                } else if (childAt instanceof ViewGroup) {
                    syncWkVideoVisibility((ViewGroup) childAt);
                }
            }
        }

        /**
         * Animates the icon when the resource decodes as a GIF; on any exception the same resource
         * is set as a plain image.
         */
        public final void showGifIcon(ImageView iconView, int iconRes) {
            GifDrawable gifDrawable;
            try {
                gifDrawable = new GifDrawable(itemView.getResources(), iconRes);
                gifDrawable.start();
                iconView.setImageDrawable(gifDrawable);
            } catch (Exception e) {
                e.printStackTrace();
                iconView.setImageResource(iconRes);
            }
        }

        /**
         * The score badge has a fixed size and is centred on the rect's centre: 75 x 28 dp on a
         * pad, 45 x 20 dp on a phone. Example: phone at density 2 with centre (300, 400) gives 90
         * x 40 px at left 255 and top 380.
         */
        public final void updateScoreLayout(DyComponentScoreView scoreView, AbsTrack trackInfo) {
            if (trackInfo == null || trackInfo.trackRect == null) {
                LOG.w(TAG_VH, "updateScoreLayout return");
                scoreView.setVisibility(View.INVISIBLE);
                return;
            }
            if (SDKController.DEBUG)
                LOG.d(TAG_VH, "updateScoreLayout left: " + trackInfo.trackRect.left + ",top : " + trackInfo.trackRect.top);

            ViewGroup.MarginLayoutParams lp = (FrameLayout.LayoutParams) scoreView.getLayoutParams();
            if (DensityKt.isPad(scoreLayout.getContext())) {
                lp.width = Utils.dp2px(scoreLayout.getContext(), 75.0F);
                lp.height = Utils.dp2px(scoreLayout.getContext(), 28.0F);
                lp.leftMargin = (int) (trackInfo.trackRect.centerX() - Utils.dp2px(scoreLayout.getContext(), 37.5f));
                lp.topMargin = (int) (trackInfo.trackRect.centerY() - Utils.dp2px(scoreLayout.getContext(), 14.0F));
            } else {
                lp.width = Utils.dp2px(scoreLayout.getContext(), 45.0F);
                lp.height = Utils.dp2px(scoreLayout.getContext(), 20.0F);
                lp.leftMargin = (int) (trackInfo.trackRect.centerX() - Utils.dp2px(scoreLayout.getContext(), 22.5f));
                lp.topMargin = (int) (trackInfo.trackRect.centerY() - Utils.dp2px(scoreLayout.getContext(), 10.0F));
            }
            scoreView.requestLayout();

            scoreView.post(() -> showScoreView(scoreView));
        }

        /**
         * Copies a digital score to the matching control on the current page. "朗读评价" and "遮盖背诵评价"
         * match when "关联交互点id" equals the scored control_id. "微课练习评价" matches when "对象ID" equals
         * rel_object_id. Only the first match is updated and sent to the adapter as a payload.
         */
        public final void refreshDigitalScore(PagesDTO.ControlInfoBean controlInfoBean) {
            String controlInfoBeanId = String.valueOf(controlInfoBean.control_id);
            for (PagesDTO.ControlInfoBean controlInfo : pageController.getCurrentPage().control_info) {
                String controlType = Objects.toString(controlInfo.getDetail("控制类型"), "");
                if (controlType.equals("朗读评价") && TextUtils.equals(controlInfoBeanId, controlInfo.getDetail("关联交互点id"))
                        || controlType.equals("微课练习评价") && TextUtils.equals(controlInfoBean.rel_object_id, controlInfo.getDetail("对象ID"))
                        || controlType.equals("遮盖背诵评价") && TextUtils.equals(controlInfoBeanId, controlInfo.getDetail("关联交互点id"))) {
                    controlInfo.digitalScore = controlInfoBean.digitalScore;
                    controlInfo.isDone = true;
                    pageActivity.adapter.notifyItemChanged(pageController.getCurrentPosition(), controlInfo);
                    break;
                }
            }
        }

        /**
         * Puts the repeat-range icon over a track. Tapping a track that already has an icon, or a
         * track whose related video's first track has one, clears every icon instead. Otherwise
         * the first icon placed is a begin icon. Later icons are compared with the holder of the
         * first key in holdersByView's iteration order: if it has an icon on a higher track_index,
         * the new icon becomes the begin and that icon turns into an end. Example: existing icon
         * on track 5, new on 3 gives begin on 3 and end on 5; new on 7 gives end.
         */
        public final void addRepeatIcon(final PagesDTO.TrackInfoBean track) {
            //先判断一下如果当前点读的track在任意一个视频关联中 则不设置红旗 直接返回
            if (repeatTracks != null && !repeatTracks.isEmpty()) {
                if (repeatTracks.get(track.track_index) != null) {
                    LOG.d(TAG_VH, "单句复读，不设置红旗");
                    clearRepeatIcons();
                    return;
                }
                PagesDTO.VideoInfoBean videoInfoBean = track.relatedVideoInfo;
                if (null != videoInfoBean) {
                    List<PagesDTO.TrackInfoBean> videoRelatedTracks = videoInfoBean.relatedTracks;
                    if (videoRelatedTracks != null && !videoRelatedTracks.isEmpty()) {
                        int trackIndex = videoRelatedTracks.get(0).track_index;
                        if (repeatTracks.get(trackIndex) != null) {
                            LOG.d(TAG_VH, "单个视频复读，不设置红旗");
                            clearRepeatIcons();
                            return;
                        }
                    }
                }
            }

            int tempRes = 0;
            if (holdersByView != null && holdersByView.isEmpty()) {
                //如果放的是第一个，设置 begin Icon
                tempRes = R.drawable.icon_repeat_begin;
            } else {
                //如果放得是最后一个，设置end Icon,同时改上一个begin ICon为END
                if (holdersByView != null && holdersByView.keySet().toArray() != null) {
                    Object[] keyArray = holdersByView.keySet().toArray();
                    if (keyArray != null && keyArray.length > 0) {
                        Object firstKey = keyArray[0];
                        if (firstKey instanceof ImageView) {
                            ImageView lastView = (ImageView) firstKey;
                            PageViewHolder tempHolder = holdersByView.get(lastView);
                            if (tempHolder != null) {
                                for (Map.Entry<Integer, ImageView> entry : tempHolder.repeatIcons.entrySet()) {
                                    if (entry.getKey() > track.track_index) {
                                        tempRes = R.drawable.icon_repeat_begin;
                                        showGifIcon(lastView, R.drawable.icon_repeat_end);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // No higher-indexed icon was found, or the first key was not an ImageView, so the
                // new track closes the range.
                if (tempRes == 0) {
                    tempRes = R.drawable.icon_repeat_end;
                }
            }

            ImageView iconView = new ImageView(itemView.getContext());
            showGifIcon(iconView, tempRes);

            ((ViewGroup) itemView).addView(iconView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The item view's tag keeps the newest icon and the icon's tag its track_index;
            // removeStaleRepeatIcon reads both.
            itemView.setTag(iconView);
            iconView.setTag(track.track_index);
            repeatIcons.put(track.track_index, iconView);
            repeatTracks.put(track.track_index, track);
            updateRepeatIconLayout(iconView, track);
            holdersByView.put(iconView, this);
        }

        /**
         * Rebuilds the like layer. Each "点赞" control takes its like state and count from the entry
         * in page.likeInfoList whose node id equals the control id, when one exists. The count
         * text is hidden at 0. A tap flips the state locally, animates, resizes, reports to the
         * server and records analytics.
         */
        public final void showDianzanLayout(PagesDTO page) {
            List<PagesDTO.ControlInfoBean> controlInfoList = page.control_info;

            dianzanLayout.setVisibility(View.GONE);
            dianzanLayout.removeAllViews();
            if (controlInfoList != null && controlInfoList.size() > 0) {
                for (int i = 0; i < controlInfoList.size(); i++) {
                    PagesDTO.ControlInfoBean controlInfo = controlInfoList.get(i);
                    if (controlInfo == null) {
                        continue;
                    }

                    String controlType = controlInfo.getDetail("控制类型");
                    if (TextUtils.isEmpty(controlType) || !"点赞".equals(controlType)) {
                        continue;
                    }

                    // Inflated without a parent and added at 0x0; updateDianzanLayout gives it its
                    // real size.
                    final View dianzanView = LayoutInflater.from(dianzanLayout.getContext()).inflate(R.layout.digital_component_dianzan, null);
                    dianzanLayout.addView(dianzanView, new FrameLayout.LayoutParams(0, 0));

                    ImageView dianzanBgView = dianzanView.findViewById(R.id.dianzanBg);
                    ImageView dianzanHandImageView = dianzanView.findViewById(R.id.dianzanHand);
                    TextView dianzanText = dianzanView.findViewById(R.id.dianzanText);
                    LikeInfo likeInfo = null;
                    for (LikeInfo l : page.likeInfoList) {
                        if (Objects.equals(l.getNode_id(), controlInfo.getControlId())) {
                            likeInfo = l;
                            break;
                        }
                    }
                    if (likeInfo != null) {
                        controlInfo.isLike = likeInfo.is_liked();
                        controlInfo.likeNum = likeInfo.getCount();
                    }
                    dianzanBgView.setImageResource(controlInfo.isLike ? R.drawable.digital_dianzan_done : R.drawable.digital_dianzan);
                    dianzanHandImageView.setImageResource(controlInfo.isLike ? R.drawable.digital_dianzan_hand_done : R.drawable.digital_dianzan_hand);
                    if (controlInfo.likeNum == 0) {
                        dianzanText.setVisibility(View.GONE);
                    } else {
                        dianzanText.setVisibility(View.VISIBLE);
                        dianzanText.setText(String.valueOf(controlInfo.likeNum));
                    }

                    LottieAnimationView dianzanLottieView = (LottieAnimationView) dianzanView.findViewById(R.id.lottieView);

                    // A repeat count of 0 plays the like animation once per tap.
                    dianzanLottieView.setRepeatCount(0);

                    dianzanView.setOnClickListener(new View.OnClickListener() {
                        // Runs on each frame of the 1 → 0.8 shrink. When the frame equals 0.8
                        // exactly (the end value), the images and count switch to the new state,
                        // the Lottie plays if now liked, and a 250 ms bounce through 1.08 and 0.92
                        // back to 1 starts.
                        private void applyScaleFrame(View dianzanView, ImageView dianzanBgView, PagesDTO.ControlInfoBean controlInfo, ImageView dianzanHandImageView, TextView dianzanText, LottieAnimationView dianzanLottieView, ValueAnimator animation) {
                            float scaleFrame = (float) animation.getAnimatedValue();
                            dianzanView.setScaleX(scaleFrame);
                            dianzanView.setScaleY(scaleFrame);
                            if (scaleFrame == 0.8f) {
                                dianzanBgView.setImageResource(controlInfo.isLike ? R.drawable.digital_dianzan_done : R.drawable.digital_dianzan);
                                dianzanHandImageView.setImageResource(controlInfo.isLike ? R.drawable.digital_dianzan_hand_done : R.drawable.digital_dianzan_hand);
                                if (controlInfo.likeNum == 0) {
                                    dianzanText.setVisibility(View.GONE);
                                } else {
                                    dianzanText.setVisibility(View.VISIBLE);
                                    dianzanText.setText(String.valueOf(controlInfo.likeNum));
                                }

                                if (controlInfo.isLike) {
                                    // Old listeners are removed first, so repeated likes do not
                                    // stack show/hide listeners on the same Lottie view.
                                    dianzanLottieView.removeAllAnimatorListeners();
                                    dianzanLottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationStart(Animator animation) {
                                            super.onAnimationStart(animation);
                                            dianzanLottieView.setVisibility(View.VISIBLE);
                                        }

                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            dianzanLottieView.setVisibility(View.GONE);
                                        }
                                    });
                                    dianzanLottieView.setAnimation("done_dianzan/data.json");
                                    dianzanLottieView.setImageAssetsFolder("done_dianzan/images");
                                    dianzanLottieView.playAnimation();
                                }
                                ValueAnimator animator1 = ValueAnimator.ofFloat(0.8f, 1.08f, 0.92f, 1f).setDuration(250);
                                animator1.setInterpolator(new LinearInterpolator());
                                animator1.start();
                                animator1.addUpdateListener(animation1 -> {
                                    float nextScale = (float) animation1.getAnimatedValue();
                                    dianzanView.setScaleX(nextScale);
                                    dianzanView.setScaleY(nextScale);
                                });
                            }
                        }

                        @SensorsDataInstrumented
                        @Override
                        public void onClick(View view) {
                            // The state flips before the request is sent. The server callbacks
                            // only log, so a failed request leaves the local state and count as
                            // changed.
                            if (controlInfo.isLike) {
                                controlInfo.isLike = false;
                                controlInfo.likeNum = controlInfo.likeNum - 1;
                            } else {
                                controlInfo.isLike = true;
                                controlInfo.likeNum = controlInfo.likeNum + 1;
                            }

                            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.8f).setDuration(250);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.start();
                            animator.addUpdateListener(animation -> {
                                applyScaleFrame(dianzanView, dianzanBgView, controlInfo, dianzanHandImageView, dianzanText, dianzanLottieView, animation);
                            });
                            // Run again after the flip because the Lottie height depends on isLike
                            // (70 or 94 /111 of the width).
                            refreshDianzan(PageViewHolder.this, dianzanView, dianzanHandImageView, dianzanLottieView, dianzanText, controlInfo);

                            pageController.getWisdomComponentVm().interactionLike(controlInfo.getControlId(), new NetJavaListener() {
                                @Override
                                public void onSuccess(Object msg) {
                                    CommonLogger.INSTANCE.commonLogger("interactionLike onSuccess");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    CommonLogger.INSTANCE.commonLogger("interactionLike onError");
                                }
                            });
                            HashMap<String, Object> properties = ThinkingAnalyticsHelper.createProperties();
                            properties.put("page", "点赞页");
                            properties.put("list_name", pageController.getCurrentUnit());
                            properties.put("button", controlInfo.isLike ? "点赞" : "取消点赞");
                            ThinkingAnalyticsHelper.setup();
                            BookEventRecorder.getInstance().recordLike(dianzanLayout.getContext(), pageController.getBookId(), controlInfo.isLike ? "点赞" : "取消点赞", controlInfo.getControlId());

                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }
                    });

                    updateDianzanLayout(dianzanView, dianzanHandImageView, dianzanLottieView, dianzanText, controlInfo);
                }
                dianzanLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Rebuilds the check-in layer for controls of type "主观打卡". Statuses come from
         * page.dakaStatusMap under page.pagePosition and are matched to a view by
         * interaction_node_id. In book state 8 the layer is left empty and hidden.
         */
        public final void bindDakaViews(PagesDTO page, String shopId) {
            List<PagesDTO.ControlInfoBean> controlInfoList = page.control_info;
            HashMap<Integer, List<BookgetDakaResponeDataModel>> dakaMap = page.dakaStatusMap;
            dakaLayout.setVisibility(View.GONE);
            dakaLayout.removeAllViews();
            dakaViews.clear();
            dakaControls.clear();
            if (pageController.getBookState() == 8) {
                return;
            }
            if (controlInfoList != null && controlInfoList.size() > 0) {
                for (int i = 0; i < controlInfoList.size(); i++) {
                    PagesDTO.ControlInfoBean controlInfo = controlInfoList.get(i);
                    if (controlInfo == null) {
                        continue;
                    }
                    String controlType = controlInfo.getDetail("控制类型");
                    CommonLogger.INSTANCE.commonLogger("showDaKaView", "====controlType===" + controlType);
                    if (TextUtils.isEmpty(controlType) || !TextUtils.equals("主观打卡", controlType)) {
                        continue;
                    }
                    final DyComponentDaKaView dakaView = new DyComponentDaKaView(dakaLayout.getContext(), pageController, controlInfo);
                    dakaLayout.addView(dakaView, new FrameLayout.LayoutParams(0, 0));
                    updateDakaLayout(dakaView, controlInfo);
                    dakaViews.put(Integer.valueOf(controlInfo.getDetail("交互点id")), dakaView);
                    dakaControls.put(Integer.valueOf(controlInfo.getDetail("交互点id")), controlInfo);
                    List<BookgetDakaResponeDataModel> dakaDataList = dakaMap.get(page.pagePosition);
                    if (dakaDataList != null) {
                        for (BookgetDakaResponeDataModel dakaData : dakaDataList) {
                            if (TextUtils.equals(controlInfo.getDetail("交互点id"), dakaData.interaction_node_id + "")) {
                                dakaView.showDakaStatus(dakaData, page, shopId);
                                break;
                            }
                        }
                    }
                }
                dakaLayout.setVisibility(View.VISIBLE);
            }
        }

        @SuppressLint("LongLogTag")
        public final void updateDakaStatus(PagesDTO page, String action, String shopId) {
            if (pageController.getBookState() == 8) {
                return;
            }
            HashMap<Integer, List<BookgetDakaResponeDataModel>> dakaMap = page.dakaStatusMap;
            page.dakaStatusMap.size();
            getAdapterPosition();
            List<BookgetDakaResponeDataModel> dakaDataList = dakaMap.get(page.pagePosition);
            if (dakaDataList == null || dakaDataList.size() == 0) {
                return;
            }
            for (BookgetDakaResponeDataModel value : dakaDataList) {
                int controlId = value.interaction_node_id;
                dakaControls.get(controlId);
                DyComponentDaKaView dakaView = dakaViews.get(controlId);
                if (dakaView != null && action.equals("update_daka")) {
                    dakaView.showDakaStatus(value, page, shopId);
                }
            }
        }

        /**
         * Passes this page's controls to the controller's web-view helper, which decides which
         * embedded web views this holder shows.
         */
        public final void attachWebViewControls(List<PagesDTO.ControlInfoBean> controlInfoList) {
            if (pageController != null && pageController.getWebViewHelper() != null) {
                pageController.getWebViewHelper().updateEmbedWebViews(controlInfoList, PageViewHolder.this);
            }
        }

        /**
         * First tries to restore a repeat icon for this page. Then, only while listening with a
         * video track and a video play component, it takes the first of the component's repeat
         * tracks that is also one of the video's related tracks (same track_id): its icon is
         * hidden while the video starts and shown again when it stops.
         */
        public final void updateRelatedVideoVisibility(boolean startAnim, Object obj) {
            if (repeatIcons == null) {
                return;
            }
            attachRepeatIcon(getAdapterPosition());
            if (!isListenState()) {
                return;
            }
            if (!(obj instanceof PagesDTO.VideoInfoBean)) {
                return;
            }
            ClickReadBaseComponent component = pageController.videoPlayComponent;
            if (component == null) {
                return;
            }
            outterRepeat:
            for (PagesDTO.TrackInfoBean t1 : component.repeatTracks) {
                for (PagesDTO.TrackInfoBean t2 : ((PagesDTO.VideoInfoBean) obj).relatedTracks) {
                    if (t1.track_id == t2.track_id) {
                        ImageView readIcon = repeatIcons.get(t1.track_index);
                        if (readIcon != null) {
                            readIcon.setVisibility(startAnim ? View.GONE : View.VISIBLE);
                        }
                        break outterRepeat;
                    }
                }
            }
        }

        /**
         * The repeat shadow is visible only in book state 5, and never while the holder has no
         * activity.
         */
        public final void updateRepeatShadow() {
            if (pageActivity == null) {
                repeatShadowView.setVisibility(View.GONE);
                return;
            }
            if (pageController.getBookState() == 5) {
                repeatShadowView.setVisibility(View.VISIBLE);
            } else {
                repeatShadowView.setVisibility(View.GONE);
            }
        }

        /**
         * Runs on the main thread for events aimed at this adapter position or at -1 (every page),
         * and does nothing without a controller. Because it is sticky, an attaching holder replays
         * the last posted command.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public final void handleEvent(NewClickRefreshEvent event) {
            int position = getAdapterPosition();
            if (event.position == -1 || position == event.position) {
                if (pageController == null) {
                    return;
                }
                // Videos are stopped, released and moved to idleVideoViews for reuse, and taken
                // out of videoViews. Embedded and floating web views are reset, and any click
                // animation is cancelled.
                if ("reset".equals(event.event)) {
                    LOG.d(TAG_VH, "recycleVideoPlay: " + position);
                    // 释放视频
                    Iterator<Map.Entry<String, VideoView>> it = videoViews.entrySet().iterator();
                    while (it.hasNext()) {
                        VideoView view = it.next().getValue();
                        view.stop();
                        view.releaseTexture();
                        idleVideoViews.add(view);
                        it.remove();
                    }
                    if (pageController.getWebViewHelper() != null) {
                        pageController.getWebViewHelper().resetEmbedWebViews(this);
                        pageController.getWebViewHelper().recycleFloatWebViews(this);
                    }
                    clickView.stopClickAnim(true);
                } else if ("refresh_view_layout".equals(event.event)) {
                    // Only cube-camp/read engines react; obj is the new landscape flag. -1 is
                    // MATCH_PARENT.
                    if (pageController.isCubeCampOrReadEngine()) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) clickView.getLayoutParams();
                        boolean isLand = (Boolean) event.obj;
                        if (isLand) {
                            lp.width = -1;
                            lp.height = -1;
                            clickView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            lp.width = -1;
                            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                            clickView.setAdjustViewBounds(true);
                        }
                        clickView.invalidate();
                        clickView.requestLayout();
                    }
                } else if ("pageChanged".equals(event.event)) {
                    // Uses the event's position as the new page: first drop an icon whose track is
                    // not on it, then bring in a tracked icon that is.
                    removeStaleRepeatIcon(event.position);
                    attachRepeatIcon(event.position);
                } else if ("start_track_anim".equals(event.event)) {
                    PagesDTO.TrackInfoBean trackInfo = (PagesDTO.TrackInfoBean) event.obj;
                    clickView.startClickAnim(trackInfo);
                    if (clickView.getBookPage() != null && clickView.getBookPage().hasControllInfo()) {
                        for (int i = 0; i < clickView.getBookPage().control_info.size(); i++) {
                            PagesDTO.ControlInfoBean controlInfoBean = clickView.getBookPage().control_info.get(i);
                            if (scoreViews.get(Integer.valueOf(controlInfoBean.getDetail("交互点id"))) != null) {
                                RectF controlRect = controlInfoBean.getRelativaRectf(scoreLayout.getContext());
                                // RectF.intersect also shrinks controlRect to the overlap; only
                                // the true/false result matters here, since the rect is not used
                                // again.
                                if (controlRect.intersect(trackInfo.scaleRect)) {
                                    //正在点读的点读和打边灯点交集  隐藏打边灯
                                    scoreViews.get(Integer.valueOf(controlInfoBean.getDetail("交互点id"))).setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                    updateRelatedVideoVisibility(true, event.obj);
                } else if ("start_answer_anim".equals(event.event)) {
                    clickView.startAnswerAnswer(true);
                    // Recorded so stopAllAnswerAnim can stop it later.
                    answerViews.add(clickView);
                } else if ("stop_answer_anim".equals(event.event)) {
                    clickView.startAnswerAnswer(false);
                } else if ("cancel_track_anim".equals(event.event)) {
                    clickView.stopClickAnim(true);
                } else if ("stop_track_anim".equals(event.event)) {
                    clickView.stopClickAnim(false);
                    // Score views hidden when the track animation started are shown again once it
                    // stops, for the track the click view still remembers.
                    if (clickView.getBookPage() != null && clickView.getBookPage().hasControllInfo() && clickView.currentClickTrack != null) {
                        for (int i = 0; i < clickView.getBookPage().control_info.size(); i++) {
                            PagesDTO.ControlInfoBean controlInfoBean = clickView.getBookPage().control_info.get(i);
                            if (scoreViews.get(Integer.valueOf(controlInfoBean.getDetail("交互点id"))) != null) {
                                RectF controlRect = controlInfoBean.getRelativaRectf(scoreLayout.getContext());
                                if (controlRect.intersect(clickView.currentClickTrack.scaleRect)) {
                                    //正在点读的打边灯和点读的点读交集  显示打边灯
                                    scoreViews.get(Integer.valueOf(controlInfoBean.getDetail("交互点id"))).setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                } else if ("show_collected_annima".equals(event.event)) {
                    clickView.collectionedStep1((Long) event.obj);
                } else if ("show_track_finish".equals(event.event)) {
                    clickView.showTrackFinish();
                } else if ("show_repeat_shadow".equals(event.event)) {
                    updateRepeatShadow();
                    clickView.invalidate();
                } else if ("hide_repeat_shadow".equals(event.event)) {
                    updateRepeatShadow();
                    clickView.invalidate();
                } else if ("exit_repeat".equals(event.event)) {
                    updateRepeatShadow();
                    // Leaving repeat mode removes the icons of every holder, not only this page's.
                    clearRepeatIcons();
                    clickView.invalidate();
                } else if ("repeat_begin_track".equals(event.event)) {
                    if (event.obj instanceof PagesDTO.TrackInfoBean) {
                        addRepeatIcon((PagesDTO.TrackInfoBean) event.obj);
                    }
                } else if ("repeat_end_track".equals(event.event)) {
                    if (event.obj instanceof PagesDTO.TrackInfoBean) {
                        addRepeatIcon((PagesDTO.TrackInfoBean) event.obj);
                    }
                } else if ("show_click_area".equals(event.event)) {
                    clickView.setShowTips(true);
                } else if ("hide_click_area".equals(event.event)) {
                    clickView.setShowTips(false);
                } else if ("anim_click_area".equals(event.event)) {
                    clickView.startRectTipsAnim();
                } else if ("cancel_anim_click_area".equals(event.event)) {
                    clickView.hideRectTipsAnim();
                } else if ("enable_zoom".equals(event.event)) {
                    clickView.setEnableZoom(true);
                } else if ("disable_zoom".equals(event.event)) {
                    clickView.setEnableZoom(false);
                } else if ("reset_scale".equals(event.event)) {
                    // Turning zoom off and on again resets the current scale.
                    clickView.setZoomable(false);
                    clickView.setZoomable(true);
                } else if ("track_tap".equals(event.event)) {
                    clickView.onTrackTap((AbsTrack) event.obj);
                } else if ("play_video_track".equals(event.event)) {
                    // Outside book states 1 and 2 a tap on a playing video stops it; in those
                    // states the tap always plays it.
                    boolean togglePlay = pageController.getBookState() != 1
                            && pageController.getBookState() != 2;
                    clickView.stopClickAnim(true);
                    PagesDTO.VideoInfoBean track = (PagesDTO.VideoInfoBean) event.obj;
                    videoInfos.put(track.video_url, track);

                    VideoView videoView;
                    String videoUrl = track.video_url;
                    // A view already playing this url is reused first, then one from the idle
                    // pool, and only then a new view added to the item view. Only a newly created
                    // view gets a state listener attached here.
                    if (videoViews.containsKey(videoUrl)) {
                        videoView = videoViews.get(videoUrl);
                    } else if (!idleVideoViews.isEmpty()) {
                        videoView = idleVideoViews.poll();
                        videoView.setSpeed(playSpeed);
                        videoViews.put(videoUrl, videoView);
                    } else {
                        videoView = new VideoView(itemView.getContext());
                        videoView.setSpeed(playSpeed);
                        videoView.setOnStateChangeListener(new VideoStateListener(PageViewHolder.this, videoView));
                        ((ViewGroup) itemView).addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        videoViews.put(videoUrl, videoView);
                    }
                    if (videoView != null) {
                        // The controller's speed is set last, so it replaces playSpeed on the view
                        // about to play.
                        videoView.setSpeed(pageController.getSpeed());
                        if (videoView.isPlaying() && togglePlay) {//视频暂停
                            videoView.stop();
                            videoView.releaseTexture();
                            if (pageController != null) {
                                pageController.onClickVideoStopped();
                            }
                        } else {//视频播放
                            updateVideoLayout(videoView, track);
                            videoView.playFromDyBook(track.video_url);
                            // The crop in ClickTrackRunnable runs 500 ms after playback starts.
                            MainThreadHandler.postDelayedTask(new ClickTrackRunnable(PageViewHolder.this, track), 500L);
                        }
                    }

                    updateRelatedVideoVisibility(true, event.obj);
                } else if ("stop_video_track".equals(event.event)) {
                    stopAllVideos();
                } else if ("set_speed".equals(event.event)) {
                    setVideoSpeed(((Float) event.obj));
                } else if ("show_follow".equals(event.event)) {
                    DyFollowReadEvent.FollowEventStatus followEventStatus = (DyFollowReadEvent.FollowEventStatus) event.obj;
                    clickView.setShowFollowRead(followEventStatus.showing, followEventStatus.updateTrack, event.position, followEventStatus.updateTrackList);
                } else if ("show_digital_follow".equals(event.event)) {
                    DyFollowReadEvent.DigitalEventStatus digitalEventStatus = (DyFollowReadEvent.DigitalEventStatus) event.obj;
                    clickView.setShowFollowRead(digitalEventStatus.controlInfoBean);
                } else if ("refresh_digital_score".equals(event.event)) {
                    refreshDigitalScore(((DyFollowReadEvent.DigitalEventStatus) event.obj).controlInfoBean);
                } else if ("show_recite".equals(event.event)) {
                    DyReciteReadEvent.ReciteEventStatus reciteEventStatus = (DyReciteReadEvent.ReciteEventStatus) event.obj;
                    clickView.setShowRecite(reciteEventStatus.showing, reciteEventStatus.updateTrack, event.position, reciteEventStatus.updateTrackList);
                } else if ("show_recite_shadow".equals(event.event)) {
                    clickView.showReciteShadow(true, (ArrayList) event.obj);
                } else if ("hide_recite_shadow".equals(event.event)) {
                    clickView.showReciteShadow(false, (ArrayList) event.obj);
                } else if ("invalidate".equals(event.event)) {
                    clickView.forceInvalidate();
                } else if ("play_wk_video".equals(event.event)) {
                    // The shared listener is registered again without duplication. Other tips are
                    // shown, and the playing tip is left to syncWkVideoVisibility. The fragment
                    // opens inline in videoLayout.
                    videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    PagesDTO.ControlInfoBean wkVideoInfo = (PagesDTO.ControlInfoBean) event.obj;
                    this.playingControlId = wkVideoInfo.control_id;
                    for (int i = 0; i < overlayLayout.getChildCount(); i++) {
                        if (overlayLayout.getChildAt(i).getId() != playingControlId) {
                            overlayLayout.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                    }
                    pageController.getWkHelper().initVideoFragment(wkVideoInfo, videoLayout, false, pageController.showEnergyBall);
                } else if ("play_wk_video_full".equals(event.event)) {
                    videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    videoLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
                    // Example: tapping control 12's tip twice opens its video full screen, then
                    // toggles full screen. A different control opens a new fragment.
                    boolean isSameVideo = playingControlId == ((PagesDTO.ControlInfoBean) event.obj).control_id;
                    this.playingControlId = ((PagesDTO.ControlInfoBean) event.obj).control_id;

                    for (int i = 0; i < overlayLayout.getChildCount(); i++) {
                        if (overlayLayout.getChildAt(i).getId() != playingControlId) {
                            overlayLayout.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                    }

                    DyComponentClickReadWkHelper wkHelper = pageController.getWkHelper();
                    if (!isSameVideo) {
                        wkHelper.initVideoFragment((PagesDTO.ControlInfoBean) event.obj, videoLayout, true, pageController.showEnergyBall);
                    } else {
                        wkHelper.toggleFullScreen();
                    }
                } else if ("pause_wk_video".equals(event.event)) {
                    VideoFragment videoFragment = pageController.getWkHelper().mVideoFragment;
                    if (videoFragment != null) {
                        videoFragment.setPlayWhenReady(false);
                    }
                } else if ("stop_wk_video".equals(event.event)) {
                    pageController.getWkHelper().releaseVideoFragment();
                } else if ("completed_wk_video".equals(event.event)) {
                    // Nothing is playing any more: the layout listener is dropped and the finished
                    // video's tip is shown again.
                    playingControlId = -1;
                    videoLayout.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                    for (int i = 0; i < overlayLayout.getChildCount(); i++) {
                        if (overlayLayout.getChildAt(i).getId() == ((PagesDTO.ControlInfoBean) event.obj).control_id) {
                            overlayLayout.getChildAt(i).setVisibility(View.VISIBLE);
                        }
                    }
                } else if ("click_center_float_layer_web".equals(event.event)) {
                    if (pageController == null || pageController.getWebViewHelper() == null) {
                        return;
                    }
                    pageController.getWebViewHelper().handleControlInfo((PagesDTO.ControlInfoBean) event.obj, PageViewHolder.this);
                } else if ("refresh_study_score".equals(event.event)) {
                    refreshStudyScore(((DyStudyEvent.DyStudyEventStatus) event.obj).controlInfoBean);
                } else if ("practice_feedback_dialog_close".equals(event.event)) {
                    if (event.obj != null && event.obj instanceof BindPracticeFeedbackInfo) {
                        BindPracticeFeedbackInfo feedBackInfo = (BindPracticeFeedbackInfo) event.obj;
                        long analysisId = feedBackInfo.getAnalysis_id();
                        boolean correct = feedBackInfo.is_correct();
                        clickView.handlePracticeState(analysisId, correct);
                    }

                } else if ("refresh_update_guaguaka".equals(event.event)) {
                    // An AnswerInfoBean places only that answer's card again. Any other obj places
                    // every card again and then, after the posted frame, turns off the click
                    // view's hidden-show mode.
                    if (event.obj instanceof PagesDTO.AnswerInfoBean) {
                        PagesDTO.AnswerInfoBean answerInfo = ((PagesDTO.AnswerInfoBean) event.obj);
                        if (scratchCards.containsKey(answerInfo.answer_id)) {
                            updateScratchLayout(scratchCards.get(answerInfo.answer_id), answerInfo);
                        }
                    } else {
                        for (Long answerId : scratchCards.keySet()) {
                            ScratchCardView tempView = scratchCards.get(answerId);
                            if (scratchAnswers.containsKey(answerId)) {
                                PagesDTO.AnswerInfoBean trackInfo = scratchAnswers.get(answerId);
                                if (tempView != null) {
                                    updateScratchLayout(tempView, trackInfo);
                                }
                            }
                        }
                        clickView.post(() -> disableGuaguakaHiddenMode());
                    }
                } else if ("setReadViewConfigs".equals(event.event)) {
                    clickView.setConfigs(pageController.isV2BaseEngine());
                }
            }
        }

        /**
         * In book state 8 the scratch layer is hidden and lastPage is left unchanged. A new page
         * object rebuilds the cards for answers with style 1 and kind 0. The same page object only
         * places the existing cards again and reapplies revealed status from
         * page.guaguakaStatusMap. In both cases an answer listed there is revealed and marked
         * finished.
         */
        public final void bindScratchCards(PagesDTO page) {
            List<PagesDTO.AnswerInfoBean> answerInfoList = page.answer_info;
            if (pageController.getBookState() == 8) {
                guaguakaLayout.setVisibility(View.GONE);
                return;
            }
            if (lastPage != page) {
                HashMap<Integer, List<Long>> guaguakaMap = page.guaguakaStatusMap;
                guaguakaLayout.setVisibility(View.GONE);
                guaguakaLayout.removeAllViews();
                scratchCards.clear();
                scratchAnswers.clear();
                if (pageController.getBookState() == 8) {
                    return;
                }
                guaguakaLayout.setAnswerInfo(answerInfoList);
                guaguakaLayout.setMController(pageController);
                if (answerInfoList != null && answerInfoList.size() > 0) {
                    for (PagesDTO.AnswerInfoBean answerInfo : answerInfoList) {
                        if (answerInfo == null) {
                            continue;
                        }
                        int style = answerInfo.style;
                        CommonLogger.INSTANCE.commonLogger("showGuaGuaKaView", page.id + "====style===" + style);
                        if (style != 1 || answerInfo.kind != 0) {
                            continue;
                        }
                        final ScratchCardView scratchCardView = new ScratchCardView(guaguakaLayout.getContext());
                        scratchCardView.setCardContent(R.drawable.dy_logo_water_bitmap);
                        guaguakaLayout.addView(scratchCardView, new FrameLayout.LayoutParams(0, 0));
                        updateScratchLayout(scratchCardView, answerInfo);
                        //设置刮刮卡监听事件
                        scratchCardView.setScratchCardListener(new ScratchCardView.ScratchCardViewListener() {
                            @Override
                            public void onComplete() {
                                String answerId = String.valueOf(answerInfo.answer_id);
                                pageController.getWisdomComponentVm().qlibGuaguaKaReportVM(answerId, new NetJavaListener() {
                                    @Override
                                    public void onSuccess(Object msg) {
                                        LOG.d("scratchCardView onSuccess");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        LOG.d("scratchCardView onError");
                                    }
                                });
                                answerInfo.isFinish = true;
                            }
                        });
                        scratchCards.put(answerInfo.answer_id, scratchCardView);
                        scratchAnswers.put(answerInfo.answer_id, answerInfo);
                        List<Long> guaguakaList = guaguakaMap.get(page.pagePosition);
                        if (guaguakaList != null) {
                            for (Long guagua : guaguakaList) {
                                if (TextUtils.equals(answerInfo.answer_id + "", String.valueOf(guagua))) {
                                    scratchCardView.revealAll();
                                    answerInfo.isFinish = true;
                                    break;
                                }
                            }
                        }
                    }
                    guaguakaLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Reuse branch: the cards already exist, so only their placement and revealed
                // state are refreshed.
                guaguakaLayout.setVisibility(View.VISIBLE);
                List<Long> guaguakaList;
                if (answerInfoList != null && answerInfoList.size() > 0) {
                    for (PagesDTO.AnswerInfoBean answerInfo : answerInfoList) {
                        if (answerInfo == null || !scratchCards.containsKey(answerInfo.answer_id) || scratchCards.get(answerInfo.answer_id) == null) {
                            continue;
                        }
                        ScratchCardView tempView = scratchCards.get(answerInfo.answer_id);
                        updateScratchLayout(tempView, answerInfo);
                        guaguakaList = page.guaguakaStatusMap.get(page.pagePosition);
                        if (guaguakaList != null) {
                            for (Long guagua : guaguakaList) {
                                if (TextUtils.equals(answerInfo.answer_id + "", String.valueOf(guagua))) {
                                    tempView.revealAll();
                                    answerInfo.isFinish = true;
                                    break;
                                }
                            }
                        }
                    }
                    clickView.setGuaguakaHiddenShowMode(false);
                }
            }

            lastPage = page;
        }

        /**
         * Refreshes the text and page info of existing statistics views, only for the action
         * "update_tongji". The layer is shown whenever tongjiMap has entries.
         */
        public final void updateTongjiValues(PagesDTO page, String action) {
            if (pageController.getBookState() == 8) {
                return;
            }
            if (page.tongjiMap != null && page.tongjiMap.size() != 0) {
                for (Integer controlId : page.tongjiMap.keySet()) {
                    int type = controlId;
                    PagesDTO.ControlInfoBean controlInfoBean = tongjiControls.get(type);
                    DyComponentTongJiView tongjiView = tongjiViews.get(type);
                    if (tongjiView != null && action.equals("update_tongji")) {
                        if (page.tongjiMap.get(controlId) != null) {
                            tongjiView.setEditText(page.tongjiMap.get(controlId));
                        }
                        tongjiView.setBookPageInfo(controlInfoBean, page);
                    }
                }
                tongjiLayout.setVisibility(View.VISIBLE);
            }
        }

        public final void disableGuaguakaHiddenMode() {
            clickView.setGuaguakaHiddenShowMode(false);
        }

        /**
         * Rebuilds score badges for controls of type "朗读评价", "遮盖背诵评价", "微课练习评价" or "练习评价". &&
         * binds tighter than ||, so every other type, and a missing type, is skipped. Each badge
         * is placed before init fills it from its control.
         */
        public final void bindScoreViews(PagesDTO page) {
            List<PagesDTO.ControlInfoBean> controlInfoList = page.control_info;
            scoreLayout.setVisibility(View.GONE);
            scoreLayout.removeAllViews();
            scoreViews.clear();
            scoreControls.clear();
            if (controlInfoList != null && controlInfoList.size() > 0) {
                for (int i = 0; i < controlInfoList.size(); i++) {
                    PagesDTO.ControlInfoBean controlInfo = controlInfoList.get(i);
                    if (controlInfo == null) {
                        continue;
                    }
                    String controlType = controlInfo.getDetail("控制类型");
                    if (TextUtils.isEmpty(controlType)
                            || (!TextUtils.equals("朗读评价", controlType)
                            && !TextUtils.equals("遮盖背诵评价", controlType))
                            && !TextUtils.equals("微课练习评价", controlInfo.getDetail("控制类型"))
                            && !TextUtils.equals("练习评价", controlType)) {
                        continue;
                    }

                    final DyComponentScoreView scoreView = new DyComponentScoreView(scoreLayout.getContext());
                    scoreLayout.addView(scoreView, new FrameLayout.LayoutParams(0, 0));
                    updateScoreLayout(scoreView, controlInfo);
                    scoreViews.put(Integer.valueOf(controlInfo.getDetail("交互点id")), scoreView);
                    scoreControls.put(Integer.valueOf(controlInfo.getDetail("交互点id")), controlInfo);
                    scoreView.init(controlInfo);
                }
                scoreLayout.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public final void onEmptyClicked(float x, float y) {
            if (pageController == null) {
                return;
            }
            pageController.onEmptyClicked(x, y);
            if (pageController.getWebViewHelper() != null) {
                pageController.getWebViewHelper().recycleFloatWebViews(PageViewHolder.this);
            }
        }

        @Override
        public final void onTrackClicked(final AbsTrack trackInfo) {
            if (pageController == null) {
                return;
            }
            if (pageController.getWebViewHelper() != null) {
                pageController.getWebViewHelper().recycleFloatWebViews(PageViewHolder.this);
            }
            pageController.onTrackClicked(trackInfo);
        }

        @Override
        public final void onTrackClose(AbsTrack trackInfo, boolean isClose) {
            pageController.onTrackClose(trackInfo, isClose);
            updateRelatedVideoVisibility(false, trackInfo);
        }

        @Override
        public final void onTrackClosed(AbsTrack trackInfo) {
            pageController.onTrackClosed(trackInfo);
        }

        @Override
        public final void onTrackOpenCanceled(AbsTrack trackInfo) {
            pageController.onTrackOpenCanceled(trackInfo);
        }

        @Override
        public final void onTrackOpened(AbsTrack trackInfo) {
            pageController.onTrackOpened(trackInfo);
        }

        @Override
        public final void onVideoEnded(AbsTrack trackInfo) {
            pageController.onVideoEnded(trackInfo);
            updateRelatedVideoVisibility(false, trackInfo);
        }

        /**
         * The energy ball starts at the rect's top-left and is cut off at the right screen edge.
         * Example: screen 1080, energyWidth 167, left 1000 gives width 80. During repeat reading
         * or listening it is laid out but kept INVISIBLE.
         */
        public final void updateEnergyLayout(View energyView, AbsTrack trackInfo) {
            if (trackInfo == null || trackInfo.trackRect == null) {
                LOG.w(TAG_VH, "updateEnergyLayout return");
                energyView.setVisibility(View.INVISIBLE);
                return;
            }
            ViewGroup.MarginLayoutParams lp = (FrameLayout.LayoutParams) energyView.getLayoutParams();
            lp.leftMargin = (int) trackInfo.trackRect.left;
            lp.topMargin = (int) trackInfo.trackRect.top;
            lp.width = energyWidth + lp.leftMargin > screenWidth ? screenWidth - lp.leftMargin : energyWidth;
            lp.height = energyHeight;
            energyView.requestLayout();
            if (isRepeatReading() || isListenState())
                energyView.setVisibility(View.INVISIBLE);
            else
                energyView.post(() -> showEnergyView(energyView));
        }

        @Override
        public final void update(Matrix matrix) {
            if (pageController == null) {
                return;
            }
            EventBus.getDefault().postSticky(new NewClickRefreshEvent(0, "anim_click_area"));
            pageController.update(matrix);
            // A tip that came before the areas were placed (no rect then): the page binds again to add it.
            int position = getAdapterPosition();
            if (tipsWaiting && position != RecyclerView.NO_POSITION) {
                tipsWaiting = false;
                // Posted, so the notify does not run while RecyclerView may be computing a layout,
                // which it rejects.
                itemView.post(() -> pageActivity.adapter.notifyItemChanged(position));
            }
            for (String url : videoViews.keySet()) {
                VideoView videoView = videoViews.get(url);
                if (videoInfos.containsKey(url)) {
                    updateVideoLayout(videoView, videoInfos.get(url));
                }
            }
            for (String key : embedLayouts.keySet()) {
                FrameLayout layout = embedLayouts.get(key);
                if (embedControls.containsKey(key)) {
                    PagesDTO.ControlInfoBean controlInfo = embedControls.get(key);
                    if (pageController != null && pageController.getWebViewHelper() != null) {
                        pageController.getWebViewHelper().applyLayoutStrategy(layout, controlInfo, "嵌入页面展示", 0.0F, 0.0F);
                    }
                }
            }
            for (String key : floatLayouts.keySet()) {
                FrameLayout layout = floatLayouts.get(key);
                if (floatControls.containsKey(key)) {
                    PagesDTO.ControlInfoBean controlInfo = floatControls.get(key);
                    if (pageController != null && pageController.getWebViewHelper() != null) {
                        pageController.getWebViewHelper().applyLayoutStrategy(layout, controlInfo, "屏幕居中弹出", 0.0F, 0.0F);
                    }
                }
            }
            for (Integer controlId : scoreViews.keySet()) {
                DyComponentScoreView scoreView = scoreViews.get(controlId);
                if (scoreControls.containsKey(controlId)) {
                    PagesDTO.ControlInfoBean controlInfo = scoreControls.get(controlId);
                    if (scoreView != null) {
                        updateScoreLayout(scoreView, controlInfo);
                    }
                }
            }
            for (Integer controlId : dakaViews.keySet()) {
                DyComponentDaKaView dakaView = dakaViews.get(controlId);
                if (dakaControls.containsKey(controlId)) {
                    PagesDTO.ControlInfoBean controlInfo = dakaControls.get(controlId);
                    if (dakaView != null && controlInfo != null) {
                        updateDakaLayout(dakaView, controlInfo);
                    }
                }
            }
            for (Integer controlId : jishiViews.keySet()) {
                DyComponentjiShiView jishiView = jishiViews.get(controlId);
                if (jishiControls.containsKey(controlId)) {
                    PagesDTO.ControlInfoBean controlInfo = jishiControls.get(controlId);
                    if (jishiView != null && controlInfo != null) {
                        updateJishiLayout(jishiView, controlInfo);
                    }
                }
            }
            for (Integer controlId : tongjiViews.keySet()) {
                DyComponentTongJiView tongjiView = tongjiViews.get(controlId);
                if (tongjiControls.containsKey(controlId)) {
                    PagesDTO.ControlInfoBean controlInfo = tongjiControls.get(controlId);
                    if (tongjiView != null && controlInfo != null) {
                        updateTongjiLayout(tongjiView, controlInfo);
                    }
                }
            }
            for (Integer trackIndex : repeatIcons.keySet()) {
                ImageView iconView = repeatIcons.get(trackIndex);
                if (repeatTracks.containsKey(trackIndex)) {
                    PagesDTO.TrackInfoBean track = repeatTracks.get(trackIndex);
                    if (iconView != null) {
                        updateRepeatIconLayout(iconView, track);
                    }
                }
            }
            for (Long answerId : scratchCards.keySet()) {
                ScratchCardView scratchView = scratchCards.get(answerId);
                if (scratchAnswers.containsKey(answerId)) {
                    PagesDTO.AnswerInfoBean answerInfo = scratchAnswers.get(answerId);
                    if (scratchView != null) {
                        updateScratchLayout(scratchView, answerInfo);
                    }
                }
            }
            for (Integer controlId : listenBookViews.keySet()) {
                DyComponentListenBookView audioView = listenBookViews.get(controlId);
                if (listenBookControls.containsKey(controlId)) {
                    PagesDTO.ControlInfoBean controlInfo = listenBookControls.get(controlId);
                    if (audioView != null) {
                        updateListenBookLayout(audioView, controlInfo);
                    }
                }
            }
        }

        /**
         * Does nothing, not even clear the layer, when energy balls are turned off. Each control
         * whose type contains "学分" gets a ball. Its saved state comes from page.energyMap under
         * the adapter position; a control not found there is added with its full total and 0
         * current, flagged for update. In book state 2 or 5 the ball starts without animation.
         */
        public final void bindEnergyViews(PagesDTO page) {
            if (!pageController.showEnergyBall) return;
            List<PagesDTO.ControlInfoBean> controlInfoList = page.control_info;
            HashMap<Integer, List<PagesDTO.TrackEnergy>> energyMap = page.energyMap;
            energyLayout.setVisibility(View.GONE);
            energyLayout.removeAllViews();
            energyViews.clear();
            energyControls.clear();
            if (controlInfoList != null && controlInfoList.size() > 0) {
                for (PagesDTO.ControlInfoBean controlInfo : controlInfoList) {
                    if (controlInfo == null) {
                        continue;
                    }
                    int controlId = controlInfo.control_id;
                    String controlType = controlInfo.getDetail("控制类型");
                    if (TextUtils.isEmpty(controlType) || !controlType.contains("学分")) {
                        continue;
                    }
                    EnergyProgressView energyView = new EnergyProgressView(energyLayout.getContext());
                    energyLayout.addView(energyView, new FrameLayout.LayoutParams(0, 0));
                    updateEnergyLayout(energyView, controlInfo);
                    energyViews.put(controlInfo.control_id, energyView);
                    energyControls.put(controlInfo.control_id, controlInfo);
                    List<PagesDTO.TrackEnergy> list = energyMap.get(getAdapterPosition());
                    // A page with no list yet gets an empty one stored, and this control and
                    // later controls on the page add to the new list.
                    if (list == null) {
                        list = new ArrayList<>();
                        energyMap.put(getAdapterPosition(), list);
                    }
                    boolean isInitEnergy = false;
                    for (PagesDTO.TrackEnergy trackEnergy : list) {
                        if (trackEnergy.controlId == controlId) {
                            isInitEnergy = true;
                            boolean stopAnim = pageController.getBookState() == 2
                                    || pageController.getBookState() == 5;

                            energyView.initEnergy(trackEnergy.total, trackEnergy.current, stopAnim);
                            break;
                        }
                    }
                    if (!isInitEnergy) {//未初始化能量球
                        int total = EnergyCalculator.getTotalEnergy(controlInfo);
                        list.add(new PagesDTO.TrackEnergy(controlId, total, 0, true));
                        boolean stopAnim = pageController.getBookState() == 2
                                || pageController.getBookState() == 5;
                        energyView.initEnergy(total, 0, stopAnim);
                    }
                }
                energyLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Sets the saved time on existing timer views, only for the action "update_jishi" and only
         * for entries with a value. The layer is shown whenever jishiMap has entries.
         */
        public final void updateJishiValues(PagesDTO page, String action) {
            if (pageController.getBookState() == 8) {
                return;
            }
            if (page.jishiMap != null && page.jishiMap.size() != 0) {
                for (Integer controlId : page.jishiMap.keySet()) {
                    int type = controlId;
                    jishiControls.get(type);
                    DyComponentjiShiView jishiView = jishiViews.get(type);
                    if (jishiView != null && action.equals("update_jishi") && page.jishiMap.get(controlId) != null) {
                        jishiView.setTime(page.jishiMap.get(controlId));
                    }
                }
                jishiLayout.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Delivered to every registered holder; only the holder of the controller's current page
         * calls addEnergy, once per post. The event is posted, not posted sticky, so a holder that
         * registers later replays none.
         */
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
        public final void handleEvent(DyListenBookEvent event) {
            if (getAdapterPosition() == pageController.getCurrentPosition()) {
                pageController.getListenBookHelper().addEnergy(event.getMControlInfo(), event.getEnergy(), event.getScoreTotal());
            }
        }
    }

    /**
     * Built when a video starts and run 500 ms later. It remembers the view that was playing the
     * url when it was built. If the url still has a view and the root view gives a drawing cache,
     * the area under the video is cut from it into a bitmap set on a new ImageView.
     */
    private static class ClickTrackRunnable implements Runnable {
        private final VideoView videoView;
        private final PageViewHolder pageViewHolder;
        private final PagesDTO.VideoInfoBean track;

        public ClickTrackRunnable(PageViewHolder holder, PagesDTO.VideoInfoBean videoInfo) {
            videoView = holder.videoViews.get(videoInfo.video_url);
            pageViewHolder = holder;
            track = videoInfo;
        }

        @Override
        public void run() {
            try {
                // 解决视频刚开始播放时出现拖影的黑边的问题
                if (pageViewHolder.videoViews.containsKey(track.video_url)) {
                    if (videoView == null)
                        return;
                    if (pageViewHolder.itemView.getRootView() == null)
                        return;
                    // The drawing cache is turned on only when the root has none, so the crop can
                    // read the window's current pixels.
                    if (pageViewHolder.itemView.getRootView().getDrawingCache() == null)
                        pageViewHolder.itemView.getRootView().setDrawingCacheEnabled(true);
                    Bitmap bitmap = pageViewHolder.itemView.getRootView().getDrawingCache();
                    if (bitmap == null) {
                        return;
                    }
                    // Skipped only when x and top are both negative, and also when the video's
                    // right or bottom edge passes the cached bitmap. Example: bitmap 1080 wide
                    // with x 100 and width 1000 ends at 1100, so nothing is cropped.
                    if (videoView.getX() < 0 && videoView.getTop() < 0)
                        return;

                    if (bitmap.getWidth() < videoView.getX() + videoView.getWidth())
                        return;

                    if (bitmap.getHeight() < videoView.getTop() + videoView.getHeight())
                        return;

                    Bitmap bmp = Bitmap.createBitmap(bitmap, (int) videoView.getX(),
                            videoView.getTop(), videoView.getWidth(), videoView.getHeight());
                    ImageView v = new ImageView(pageViewHolder.pageActivity);
                    v.setImageBitmap(bmp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the "correct" Lottie when it starts and hides it when it ends, so a finished animation
     * leaves no visible view in the energy layer.
     */
    private static class LottieAnimatorListener extends AnimatorListenerAdapter {
        private LottieAnimationView correctView;
        private PageViewHolder holder;

        public LottieAnimatorListener(final PageViewHolder holder, final LottieAnimationView correctView) {
            this.holder = holder;
            this.correctView = correctView;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            super.onAnimationStart(animation);
            if (holder != null) {
                correctView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            if (holder != null && correctView != null) {
                correctView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts the Lottie from a post, after the view has its size and margins.
     */
    private static class LottiePlayRunnable implements Runnable {
        private PageViewHolder holder;
        private LottieAnimationView correctView;

        public LottiePlayRunnable(final PageViewHolder holder, final LottieAnimationView correctView) {
            this.holder = holder;
            this.correctView = correctView;
        }

        @Override
        public void run() {
            if (holder != null)
                correctView.playAnimation();
        }
    }

    /**
     * Removes the temporary DyScoreGroup from scoreLayout when the star animation ends.
     */
    private static class ScoreFinishCallback implements DyComponentScoreView.ResultCallback {
        private PageViewHolder holder;
        private ViewGroup scoreGroup;

        public ScoreFinishCallback(final PageViewHolder holder, final ViewGroup scoreGroup) {
            this.holder = holder;
            this.scoreGroup = scoreGroup;
        }

        @Override
        public void onFinish() {
            // Nothing is removed when either reference is null.
            if (holder != null && scoreGroup != null)
                holder.scoreLayout.removeView(scoreGroup);
        }
    }
}
