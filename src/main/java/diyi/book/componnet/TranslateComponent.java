/*
 * Positions and shows a popup with translated text next to an anchor rectangle on the reading
 * pager. showTrack or showTranslate reset the popup, load the text and post layoutTranslate.
 * layoutTranslate measures the laid-out popup against the free space around the anchor. It narrows
 * the popup, caps its height or shrinks its text, then posts itself again, until nothing changes;
 * only then does it choose a background and a translation through calculateXY. The chosen
 * translation, size and background stay in fields so that toggleExpand can switch between the full
 * popup and a small collapsed label. initView must run first, since it fills the background map
 * and finds the child views the other methods use.
 */
package diyi.book.componnet;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.jalrorix.util.Utils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import diyi.book.R;
import diyi.book.bean.AbsTrack;
import diyi.book.bean.PagesDTO;
import diyi.book.controller.DyBaseClickReadController;

import java.util.List;

import jalrorix.booksdk.view.TranslateView;
import jalrorix.sdk.SDKController;

import app.support.Logger2;

public final class TranslateComponent extends DyBaseComponent {
    /**
     * Left and right screen margin that calculateXY keeps the popup inside. It is half the width
     * not taken by maxVerticalWidth; a 1080 px screen gives (1080 - 918) / 2 = 81.
     */
    public final int horizontalMargin;
    /**
     * Space reserved under the popup. It is taken from the space below the anchor in
     * layoutTranslate and from the screen height in calculateXY's lower clamp. showTranslate sets
     * it to 80 dp before each layout.
     */
    public int bottomSpace;
    public int rightInset;
    public int bottomInset;
    public int leftInset;
    public int pagerWidth;
    public View maskView;
    public TextView labelView;
    public TranslateView translateView;
    /**
     * Background of the current placement. calculateXY compares it with the entries in bgResIds to
     * pick its position formula, so it must hold one of those values.
     */
    public int currentBgRes;
    public int pagerBottomGap;
    /**
     * Maps the key constants below to drawable ids. It is filled in initView; before then every
     * lookup returns 0, the SparseIntArray default.
     */
    public SparseIntArray bgResIds;
    /**
     * Width cap that fitWidth uses for text of at most two lines, 70% of the screen width. Longer
     * text may use up to maxVerticalWidth, 85%.
     */
    public int maxHorizontalWidth;
    public ImageView packUpIcon;
    public int maxVerticalWidth;
    /**
     * Anchor rectangle of the shown text, set by showTranslate before the first layout pass.
     * calculateXY and updateLayout read it without a null check.
     */
    public RectF anchorRect;
    public int pagerHeight;
    public int pagerRightGap;
    public int bottomMargin;
    public int pagerTop;
    public String TAG = "TranslateComponent";

    /**
     * Side of the anchor the popup goes to. layoutTranslate picks it from the larger free
     * horizontal and vertical space.
     */
    public enum Direction {
        RIGHT_BOTTOM,
        RIGHT_TOP,
        LEFT_BOTTOM,
        LEFT_TOP,
        INNER
    }

    /**
     * Keys into bgResIds: four corner backgrounds, the collapsed background (keyNormal) and the
     * inner background. keyPackUp and keyPackDown map to chevron icons instead of backgrounds.
     */
    public final int keyRightTop = 1;
    public final int keyLeftTop = 2;
    public final int keyLeftBottom = 3;
    public final int keyRightBottom = 4;
    public final int keyNormal = 5;
    public final int keyPackUp = 6;
    public final int keyPackDown = 7;
    public final int keyInner = 8;

    /**
     * Divisor applied in setAnimDuration; at 1.5 a 3000 ms duration becomes 2000 ms.
     */
    public float animSpeed = 1f;
    /**
     * Translation and size that layoutTranslate stores for the expanded popup. toggleExpand
     * restores them on expand and updateLayout compares against them. resetState clears them to 0
     * and WRAP_CONTENT.
     */
    public int translateX;
    public int translateY;
    public int translateWidth;
    public int translateHeight;
    public final int basePadding;
    public final float textStepSize;
    public final float minTextSize;
    public int topMargin;
    public int horizontalOffset;
    public int anchorOffsetY;
    public final int screenWidth;
    public final int screenHeight;

    public int pagerLeft;
    /**
     * Pager height taken once, in initView or in the first layoutTranslate, and reused afterwards.
     * It sets the space below the anchor and the minimum height in fitWidth, so later pager height
     * changes do not alter these.
     */
    public int cachedPagerHeight;

    /**
     * Sizes are converted from dp once here, and the screen size is read once. The width caps and
     * margins therefore stay fixed for the life of the component.
     */
    public TranslateComponent(Context context) {
        super(context);
        basePadding = Utils.dp2px(context, 5);
        textStepSize = Utils.dp2px(context, 1);
        minTextSize = Utils.dp2px(context, 10);
        // Status bar and toolbar heights are added together. The sum is the upper bound for the
        // popup's y in calculateXY and the offset of the anchor band in updateLayout.
        bottomMargin = Utils.getStatusBarHeight(context);
        bottomInset = Utils.getToolbarHeight(context);
        int[] screenSize = Utils.getScreenSize(context);
        screenWidth = screenSize[0];
        screenHeight = screenSize[1];
        maxHorizontalWidth = (int) (screenWidth * 0.7f);
        maxVerticalWidth = (int) (screenWidth * 0.85f);
        horizontalMargin = (screenWidth - maxVerticalWidth) / 2;
        Resources resources = context.getResources();
        // Without resources the top margin falls back to a fixed 135 dp. showTranslate later
        // replaces it with the pager's top edge whenever the pager rectangle is known.
        if (resources != null) {
            topMargin = resources.getDimensionPixelSize(R.dimen.new_click_read_pager_margin_top);
        } else {
            Logger2.error(TAG, null, "resources 为空，距顶高度获取不正确");
            topMargin = Utils.dp2px(context, 135);
        }
        bgResIds = new SparseIntArray();
    }

    /**
     * Lets the popup size itself to the new text before layoutTranslate measures it. The cast
     * requires the popup's parent to use FrameLayout params.
     */
    private void resetLayoutParams() {
        if (getView() == null) {
            Logger2.error(TAG, null, "getview 为空，无法resetLayoutParam");
            return;
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getView().getLayoutParams();
        lp.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        lp.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        getView().setLayoutParams(lp);
    }

    /**
     * Runs after the layout pass when no delay is given: it shows the popup and starts the text
     * view's own setup.
     */
    private void initTranslate() {
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
        if (translateView != null) {
            translateView.init();
        }
    }

    /**
     * Mask click handler that switches between the expanded popup and a collapsed label with a
     * chevron. Collapsing shows the normal background, lets the view wrap its smaller content and
     * posts updateLayout. Expanding puts back the corner background, size and translation that
     * layoutTranslate stored. The click is then reported to the analytics helper. It assumes
     * initView has found every child view.
     */
    @SensorsDataInstrumented
    private void toggleExpand(View v) {
        if (translateView.getVisibility() == View.VISIBLE) {
            getView().setBackgroundResource(bgResIds.get(keyNormal));
            translateView.setVisibility(View.GONE);
            packUpIcon.setVisibility(View.GONE);
            labelView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams lp = getView().getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            getView().setLayoutParams(lp);
            // Posted so the collapsed size can be measured first. If updateLayout still sees the
            // stored expanded size, it substitutes a fixed collapsed size.
            getView().post(() -> updateLayout());
        } else {
            getView().setBackgroundResource(currentBgRes);
            translateView.setVisibility(View.VISIBLE);
            packUpIcon.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.GONE);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getView().getLayoutParams();
            lp.width = translateWidth;
            lp.height = translateHeight;
            getView().setLayoutParams(lp);
            getView().setTranslationX(translateX);
            getView().setTranslationY(translateY);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Each new text starts again at size 14, so shrinkText's steps count down from the same value
     * every time.
     */
    private void setTranslateText(String content) {
        translateView.setTextSize(14f);
        translateView.setText(content);
        translateView.requestLayout();
    }

    private void showView() {
        if (getView() != null) {
            getView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the popup to its expanded state with no stored placement, so a new text is not laid
     * out from the previous text's collapsed size or position.
     */
    private void resetState() {
        if (getView() != null) {
            getView().setBackgroundResource(currentBgRes);
        }
        if (translateView != null) {
            translateView.endAnim();
            translateView.setVisibility(View.VISIBLE);
            translateView.removeMask();
        }
        if (packUpIcon != null) {
            packUpIcon.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.GONE);
        }
        translateX = 0;
        translateY = 0;
        // WRAP_CONTENT means updateLayout sees no stored expanded size until layoutTranslate
        // records one.
        translateWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        translateHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Places the collapsed label. If the view still reports the stored expanded width or height, a
     * fixed 50 x 37 dp is used instead. calculateXY runs with the current corner background, and
     * the adjusted size also becomes the layout size.
     */
    private void updateLayout() {
        int w = getView().getWidth();
        int h = getView().getHeight();
        int adjW = w == translateWidth ? Utils.dp2px(getView().getContext(), 50) : w;
        int adjH = h == translateHeight ? Utils.dp2px(getView().getContext(), 37) : h;
        int[] newPos = calculateXY(currentBgRes, adjW, adjH, false);
        getView().setTranslationX(newPos[0]);
        // Keep the collapsed popup from covering the anchor text
        if (newPos[1] > anchorRect.top + bottomInset + bottomMargin
                && newPos[1] < anchorRect.bottom + bottomInset + bottomMargin) {
            // Example: anchor top 400, bottom 450 and 200 of status bar plus toolbar give a band
            // from 600 to 650. A computed y of 620 is moved to 650.
            float exceedY = anchorRect.bottom + bottomInset + bottomMargin;
            int clampH = screenHeight;
            // Caps the pushed-down y at 280 px above the screen bottom. On an 1800 px screen, a
            // band ending at 1650 gives 1520.
            if (exceedY > clampH - 280) {
                exceedY = clampH - 280;
            }
            getView().setTranslationY(exceedY);
        } else {
            getView().setTranslationY(newPos[1]);
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getView().getLayoutParams();
        lp.width = adjW;
        lp.height = adjH;
        getView().setLayoutParams(lp);
    }

    @Override
    public int getLayoutId() {
        return R.layout.translate_popup_window;
    }

    public void startTranslate() {
        if (translateView != null) {
            translateView.startTranslate();
        }
    }

    @Override
    public void initView(View rootView) {
        // The engine flag chooses between two sets of drawables. Later code reads only bgResIds,
        // so it does not depend on the flag.
        boolean isPro = mController.isProProEngine();
        bgResIds.put(keyRightTop, isPro ? R.drawable.bg_translate_right_top : R.drawable.bg_translate_right_top_base);
        bgResIds.put(keyLeftTop, isPro ? R.drawable.bg_translate_left_top : R.drawable.bg_translate_left_top_base);
        bgResIds.put(keyLeftBottom, isPro ? R.drawable.bg_translate_left_bottom : R.drawable.bg_translate_left_bottom_base);
        bgResIds.put(keyRightBottom, isPro ? R.drawable.bg_translate_right_bottom : R.drawable.bg_translate_right_bottom_base);
        bgResIds.put(keyNormal, isPro ? R.drawable.bg_translate_normal : R.drawable.bg_translate_normal_base);
        bgResIds.put(keyInner, isPro ? R.drawable.bg_translate_left_top_inner : R.drawable.bg_translate_inner_base);
        bgResIds.put(keyPackUp, isPro ? R.drawable.icon_pack_up : R.drawable.icon_pack_up_base);
        bgResIds.put(keyPackDown, isPro ? R.drawable.icon_pack_down : R.drawable.icon_pack_down_base);

        // The pager height is cached here if the pager is already known; otherwise layoutTranslate
        // fills it on its first run.
        if (mController.getPagerRectF() != null) {
            cachedPagerHeight = (int) mController.getPagerRectF().height();
        }

        translateView = rootView.findViewById(R.id.translate_view);
        packUpIcon = rootView.findViewById(R.id.iv_pack_up);
        labelView = rootView.findViewById(R.id.tv_label);
        maskView = rootView.findViewById(R.id.view_mask_click);
        // INVISIBLE rather than GONE, so the popup is still measured before layoutTranslate places
        // and shows it.
        rootView.setVisibility(View.INVISIBLE);
        maskView.setOnClickListener(v -> toggleExpand(v));

        // Default corner background until layoutTranslate chooses one.
        currentBgRes = bgResIds.get(keyRightBottom);
        Drawable chevron = ResourcesCompat.getDrawable(mContext.getResources(), bgResIds.get(keyPackDown), null);
        // setCompoundDrawables draws with the drawable's bounds, so the bounds are set to its
        // minimum size first.
        chevron.setBounds(0, 0, chevron.getMinimumWidth(), chevron.getMinimumHeight());
        labelView.setCompoundDrawables(null, null, chevron, null);
        packUpIcon.setImageResource(bgResIds.get(keyPackUp));
    }

    /**
     * Places the popup beside rectF in rounds. If fitWidth narrows the popup or caps its height,
     * or shrinkText lowers the font, the round ends with postLayout, and the next round sees the
     * new measured size. Only when neither changes anything does it fix a background and position
     * and show the popup. Exceptions are caught and logged.
     */
    public void layoutTranslate(RectF rectF, long delay) {
        try {
            if (getView() == null || rectF == null || mController.getPagerRectF() == null) {
                return;
            }
            int viewH = getView().getHeight();
            int viewW = getView().getWidth();
            RectF pagerRect = mController.getPagerRectF();
            pagerHeight = (int) pagerRect.height();
            pagerWidth = (int) pagerRect.width();
            pagerLeft = (int) pagerRect.left;
            pagerTop = (int) pagerRect.top;
            pagerBottomGap = (int) (screenHeight - pagerRect.bottom);
            pagerRightGap = (int) (pagerWidth - pagerRect.right);
            if (cachedPagerHeight == 0) {
                cachedPagerHeight = pagerHeight;
            }
            // Free space on each side of the anchor. Take a pager at x 0 that is 1000 wide and
            // 1600 high, an anchor with left 100, right 300, top 400 and bottom 450, bottomSpace
            // 240, and zero insets and offset. The spaces are bottom 910, top 400, right 900 and
            // left 300, so the direction is RIGHT_BOTTOM.
            int spaceBottom = (int) (cachedPagerHeight - rectF.bottom - bottomSpace);
            int spaceTop = (int) rectF.top;
            int spaceRight = (int) (pagerWidth - rectF.left - leftInset - pagerRightGap);
            int spaceLeft = (int) rectF.right - horizontalOffset - pagerLeft;
            // Minimum vertical space at which fitWidth caps the height; a 1600 px pager gives 1600
            // / 4.5 = 355.
            int anchorH = (int) (cachedPagerHeight / 4.5f);
            int horizMax = Math.max(spaceLeft, spaceRight);
            int vertMax = Math.max(spaceBottom, spaceTop);
            // Place the popup on the side with the most free space
            Direction anchor = null;
            // Ties go to the left and to the top, because equal values match spaceLeft and
            // spaceTop first.
            if (horizMax == spaceLeft) {
                anchor = (vertMax == spaceTop) ? Direction.LEFT_TOP : Direction.LEFT_BOTTOM;
            } else if (vertMax == spaceTop) {
                anchor = Direction.RIGHT_TOP;
            } else {
                anchor = Direction.RIGHT_BOTTOM;
            }
            if (SDKController.DEBUG) {
                Logger2.log(TAG, Log.VERBOSE, "layoutTranslate,layoutHeight:" + viewH + "--layoutWidth:" + viewW
                        + "--usableBottom:" + spaceBottom + "--usableTop:" + spaceTop
                        + "--usableRight:" + spaceRight + "--usableLeft:" + spaceLeft
                        + "--anchorHeight:" + anchorH + "--direction:" + anchor.name());
            }
            // Each corner tries fitWidth, then shrinkText while the popup is still too wide or
            // tall. It falls back to a background only when neither changes anything. The
            // selection above yields only the four corners, so INNER falls straight through.
            switch (anchor) {
                case RIGHT_TOP:
                    if (fitWidth(anchorH, viewH, viewW, spaceTop, spaceRight)) {
                        postLayout(rectF, delay);
                        return;
                    }
                    if (viewW > spaceRight || viewH >= spaceTop) {
                        if (shrinkText()) {
                            postLayout(rectF, delay);
                            return;
                        }
                    }
                    // RIGHT_TOP takes the left-bottom background, which calculateXY places from
                    // the anchor's left edge, above it. Each case pairs its direction with the
                    // opposite-named background in the same way.
                    currentBgRes = bgResIds.get(keyLeftBottom);
                    break;
                case RIGHT_BOTTOM:
                    if (fitWidth(anchorH, viewH, viewW, spaceBottom, spaceRight)) {
                        postLayout(rectF, delay);
                        return;
                    }
                    if (viewW > spaceRight || viewH >= spaceBottom) {
                        if (shrinkText()) {
                            postLayout(rectF, delay);
                            return;
                        }
                    }
                    currentBgRes = bgResIds.get(keyLeftTop);
                    break;
                case LEFT_TOP:
                    if (fitWidth(anchorH, viewH, viewW, spaceTop, spaceLeft)) {
                        postLayout(rectF, delay);
                        return;
                    }
                    if (viewW > spaceLeft || viewH >= spaceTop) {
                        if (shrinkText()) {
                            postLayout(rectF, delay);
                            return;
                        }
                    }
                    currentBgRes = bgResIds.get(keyRightBottom);
                    break;
                case LEFT_BOTTOM:
                    if (fitWidth(anchorH, viewH, viewW, spaceBottom, spaceLeft)) {
                        postLayout(rectF, delay);
                        return;
                    }
                    if (viewW > spaceLeft || viewH >= spaceBottom) {
                        if (shrinkText()) {
                            postLayout(rectF, delay);
                            return;
                        }
                    }
                    currentBgRes = bgResIds.get(keyRightTop);
                    break;
                case INNER:
                    break;
            }
            int[] pos = calculateXY(currentBgRes, viewW, viewH, false);
            getView().setTranslationX(pos[0]);
            getView().setTranslationY(pos[1]);
            getView().setBackgroundResource(currentBgRes);
            // A positive delay shows the popup only after that many milliseconds and passes the
            // delay to the text view's setup. With no delay, both run through initTranslate after
            // the next layout pass.
            if (delay > 0) {
                translateView.postDelayed(() -> showView(), delay);
                if (translateView != null) {
                    translateView.init(delay);
                }
            } else {
                translateView.post(() -> initTranslate());
            }
            // Stored for toggleExpand and updateLayout. They hold the measured size, not the
            // requested one.
            translateX = pos[0];
            translateY = pos[1];
            translateHeight = viewH;
            translateWidth = viewW;
            // When a note comment is pending, an estimate of the popup's area is merged into the
            // comment's rectangle before the comment is shown. The estimate is 50 px shorter than
            // the popup. It sits above the anchor for top directions and below it for bottom ones,
            // left-aligned to the anchor for right directions and right-aligned for left ones.
            if (mController.noteCommentOverInfo != null) {
                int adjH = viewH - 50;
                float ny = 0f;
                float nx = 0f;
                if (anchor == Direction.LEFT_TOP) {
                    ny = rectF.top - adjH;
                    nx = rectF.right - viewW;
                } else if (anchor == Direction.RIGHT_TOP) {
                    ny = rectF.top - adjH;
                    nx = rectF.left;
                } else if (anchor != Direction.LEFT_BOTTOM) {
                    if (anchor == Direction.RIGHT_BOTTOM) {
                        ny = rectF.bottom;
                        nx = rectF.left;
                    }
                } else {
                    ny = rectF.bottom;
                    nx = rectF.right - viewW;
                }
                RectF bottomRect = new RectF(nx, ny, nx + viewW, ny + adjH);
                mController.noteCommentOverInfo.getRectF().union(bottomRect);
                mController.noteCommentOverInfo.setShowTranslateHidden(true);
                mController.showNoteComment(mController.noteCommentOverInfo);
            }
        } catch (Exception e) {
            Logger2.error(TAG, null, "layoutTranslate 报错：" + e.toString());
        }
    }

    /**
     * Lowers the font by one step and returns true, or returns false once the next size would
     * reach the minimum. With a 2 px step and a 20 px minimum, 28 goes to 26, 24, then 22; from 22
     * the next value, 20, is refused.
     */
    public boolean shrinkText() {
        float currentSize = translateView.getTextSize();
        float nextSize = currentSize - textStepSize;
        if (nextSize <= minTextSize) {
            return false;
        }
        // COMPLEX_UNIT_PX matches the pixel value that getTextSize returns.
        translateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, nextSize);
        translateView.requestLayout();
        return true;
    }

    /**
     * Does nothing unless the popup is visible. Otherwise it hides the popup, restores basePadding
     * on every side of the text view and stops its animation.
     */
    public void hideTranslate() {
        if (getView() == null || getView().getVisibility() != View.VISIBLE) {
            return;
        }
        getView().setVisibility(View.INVISIBLE);
        if (translateView != null) {
            translateView.setPadding(basePadding, basePadding, basePadding, basePadding);
            translateView.requestLayout();
            translateView.endAnim();
        }
    }

    /**
     * Converts the display duration into the animation length using animSpeed. The result is
     * truncated to whole milliseconds.
     */
    public void setAnimDuration(long duration) {
        long adjusted = (long) (duration / animSpeed);
        translateView.setDuration(adjusted);
    }

    /**
     * Defers layoutTranslate until after the next layout pass, so it reads the popup's measured
     * size. A missing view is only logged.
     */
    public void postLayout(RectF rectF, long delay) {
        if (getView() == null) {
            Logger2.log(TAG, Log.VERBOSE, "translateLayout 为空");
            return;
        }
        getView().post(() -> layoutTranslate(rectF, delay));
    }

    /**
     * Hides the popup and leaves the return value to the base class.
     */
    @Override
    public boolean onBackPressed() {
        hideTranslate();
        return super.onBackPressed();
    }

    /**
     * Only an animated page change hides the popup.
     */
    @Override
    public void onPageChanged(int oldIx, boolean animate) {
        super.onPageChanged(oldIx, animate);
        if (animate) {
            hideTranslate();
        }
    }

    /**
     * Turns a track or a video into popup text; other types are ignored. A track is shown when the
     * controller reports no related video or when reset is set, and its duration is multiplied by
     * 1000, so 2.5 becomes 2500. A video joins the genres of its related tracks with a blank line
     * between each pair.
     */
    public void showTrack(AbsTrack data, boolean reset) {
        if (data instanceof PagesDTO.TrackInfoBean) {
            PagesDTO.TrackInfoBean trackInfo = (PagesDTO.TrackInfoBean) data;
            if (mController.hasNoRelatedVideo(trackInfo) || reset) {
                long delay = (long) (trackInfo.track_duration * 1000);
                showTranslate(trackInfo.track_genre, delay, ((AbsTrack) trackInfo).scaleRect);
            }
        } else if (data instanceof PagesDTO.VideoInfoBean) {
            PagesDTO.VideoInfoBean videoInfo = (PagesDTO.VideoInfoBean) data;
            List<PagesDTO.TrackInfoBean> related = videoInfo.relatedTracks;
            if (related != null && related.size() > 0) {
                PagesDTO.TrackInfoBean first = videoInfo.relatedTracks.get(0);
                long delay = (long) (videoInfo.video_duration * 1000);
                StringBuilder sb = new StringBuilder();
                PagesDTO.TrackInfoBean last = videoInfo.relatedTracks.get(videoInfo.relatedTracks.size() - 1);
                for (PagesDTO.TrackInfoBean item : videoInfo.relatedTracks) {
                    // The last element is found by identity, so no separator follows it.
                    if (item == last) {
                        sb.append(item.track_genre);
                    } else {
                        sb.append(item.track_genre).append("\n\n");
                    }
                }
                showTranslate(sb.toString(), delay, ((AbsTrack) videoInfo).trackRect);
            }
        }
    }

    /**
     * Hides the popup, then removes every child of the root view, which requires the root to be a
     * ViewGroup.
     */
    @Override
    public void release() {
        hideTranslate();
        if (getView() != null) {
            ((ViewGroup) getView()).removeAllViews();
        }
    }

    /**
     * Entry point for new text. It refreshes bottomSpace and topMargin and hides and resets the
     * popup. For non-empty text it then sets the text, size and duration, stores the anchor and
     * starts the layout rounds with no delay. Empty or null text leaves the popup hidden and
     * reset.
     */
    public void showTranslate(String text, long duration, RectF rectF) {
        Logger2.log(TAG, Log.VERBOSE, "showTranslate,rect:" + rectF + "--speed:" + animSpeed
                + "--delay:" + 0 + "--duration:" + duration);
        bottomSpace = Utils.dp2px(mContext, 80);
        if (mController.getPagerRectF() != null) {
            topMargin = (int) mController.getPagerRectF().top;
        }
        hideTranslate();
        resetState();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        setTranslateText(text);
        resetLayoutParams();
        setAnimDuration(duration);
        anchorRect = rectF;
        postLayout(rectF, 0);
    }

    // Narrows or shortens the popup to the available space; true when the layout params were changed
    public boolean fitWidth(int anchorH, int viewH, int viewW, int spaceV, int spaceH) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getView().getLayoutParams();
        boolean applied = true;
        // Text of at most two lines is held to the narrower 70% cap, and other text only to the
        // 85% cap. In both cases the width is also limited to the free space on that side.
        if (translateView != null && translateView.getLineCount() <= 2 && viewW > maxHorizontalWidth) {
            lp.width = Math.min(spaceH, maxHorizontalWidth);
        } else if (viewW > maxVerticalWidth) {
            lp.width = Math.min(spaceH, maxVerticalWidth);
        } else {
            applied = false;
        }
        // Height is capped just under the free space only when that space is at least anchorH.
        // Smaller gaps are left to shrinkText or the fallback background.
        if (viewH > spaceV && spaceV >= anchorH) {
            lp.height = spaceV - 1;
            applied = true;
        }
        if (applied) {
            getView().setLayoutParams(lp);
        }
        return applied;
    }

    // Popup translation for the given background, clamped to the screen
    public int[] calculateXY(int layoutRes, int viewW, int viewH, boolean ignoreCache) {
        int[] pos = new int[2];
        // Corner backgrounds fix the popup to one corner of the anchor. keyLeftTop and keyRightTop
        // place it below the anchor; keyLeftBottom and keyRightBottom place it above, at top minus
        // height.
        if (layoutRes == bgResIds.get(keyLeftTop)) {
            pos[0] = (int) anchorRect.left;
            pos[1] = (int) (anchorRect.bottom + pagerTop);
        } else if (layoutRes == bgResIds.get(keyLeftBottom)) {
            pos[0] = (int) (anchorRect.left - leftInset);
            pos[1] = (int) (anchorRect.top - viewH + topMargin);
        } else if (layoutRes == bgResIds.get(keyRightTop)) {
            pos[0] = (int) (anchorRect.right - viewW - leftInset);
            pos[1] = (int) (anchorRect.bottom - rightInset + topMargin);
        } else if (layoutRes == bgResIds.get(keyRightBottom)) {
            pos[0] = (int) (anchorRect.right - viewW - leftInset);
            pos[1] = (int) (anchorRect.top - viewH + topMargin);
        } else {
            // Any other background, including keyNormal and keyInner, reuses the stored
            // translation unless that value is 0 or ignoreCache is set.
            if (translateX == 0 || ignoreCache) {
                pos[0] = (int) (anchorRect.left - horizontalOffset);
            } else {
                pos[0] = translateX;
            }
            if (translateY == 0 || ignoreCache) {
                pos[1] = (int) (anchorRect.bottom - anchorOffsetY + topMargin);
            } else {
                pos[1] = translateY;
            }
        }
        // This clamp keeps horizontalMargin on both sides, except for the inner background or when
        // ignoreCache is set. With a 1080 px screen and margin 81, x 40 becomes 81, and x 700 with
        // width 600 becomes 399.
        if (pos[0] < horizontalMargin && !ignoreCache && layoutRes != bgResIds.get(keyInner)) {
            pos[0] = horizontalMargin;
        }
        if (pos[0] + viewW > screenWidth && !ignoreCache && layoutRes != bgResIds.get(keyInner)) {
            pos[0] = Math.max(screenWidth - horizontalMargin - viewW, 0);
        }
        // The screen edges then bound x regardless of background or ignoreCache.
        if (pos[0] < 0) {
            pos[0] = 0;
        } else if (pos[0] + viewW > screenWidth) {
            pos[0] = screenWidth - viewW;
        }
        // Vertically, y is raised to at least bottomMargin + bottomInset. Otherwise it is moved up
        // so that the bottom stays bottomSpace above the screen edge.
        if (pos[1] < bottomMargin + bottomInset) {
            pos[1] = bottomMargin + bottomInset;
        } else if (pos[1] + viewH > screenHeight - bottomSpace) {
            pos[1] = screenHeight - bottomSpace - viewH;
        }
        Logger2.log(TAG, Log.VERBOSE, "calculateXY,X=" + pos[0] + "--Y=" + pos[1]);
        return pos;
    }
}
