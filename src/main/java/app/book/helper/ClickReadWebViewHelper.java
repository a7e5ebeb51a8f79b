/*
 * Places web-page fragments over a click-read page item, choosing how to show each control from
 * the "位置策略" entry of its control_detail map. updateEmbedWebViews pins embedded FrameLayouts to
 * each control's trackRect inside the holder's item view. handleControlInfo turns a tapped
 * control's "对象ID" into a URL and then does one of four things: builds a floating CardView, posts
 * a NewClickRefreshEvent, opens a dialog, or navigates to the URL. Layouts are cached in
 * holder.embedLayouts (keyed by object ID) and holder.floatLayouts (keyed by URL). loadWebFragment
 * tags each layout with its fragment so detachWebViews and resetEmbedWebViews can find it later.
 * Fragment transactions run only while the weakly held activity is still present and not
 * finishing.
 */
package app.book.helper;

import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.brirafen.tools.utils.LOG;
import com.brirafen.common.dialog.DialogUtil;
import com.jalrorix.commonlib.fragment.AbsBookWebVIewFragment;
import com.jalrorix.commonlib.fragment.AbsWebViewFragment;
import com.jalrorix.tools.WebNavigator;
import com.jalrorix.util.Utils;

import diyi.book.R;
import diyi.book.adapter.DyBaseMagicClickReadVH;
import diyi.book.bean.PagesDTO.ControlInfoBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jalrorix.booksdk.event.NewClickRefreshEvent;

import org.greenrobot.eventbus.EventBus;

public final class ClickReadWebViewHelper {
    /**
     * Held weakly so this helper does not keep the activity alive; each use checks get() for null
     * first.
     */
    public WeakReference<FragmentActivity> activityRef;
    public ViewGroup rootView;
    /**
     * Stays -1 until a caller assigns it; read only in log lines and in the NewClickRefreshEvent
     * posted when no holder is given.
     */
    public int refreshId = -1;

    /**
     * The activity must be non-null, because findViewById is called on it directly.
     */
    public ClickReadWebViewHelper(final FragmentActivity activity) {
        activityRef = new WeakReference<>(activity);
        this.rootView = activity.findViewById(R.id.cl_root);
    }

    /**
     * 更新常驻的web布局
     */
    public void updateEmbedWebViews(List<ControlInfoBean> disPlay, DyBaseMagicClickReadVH holder) {
        List<ControlInfoBean> displays = disPlay;
        boolean hasUnLock = false;

        if (displays != null && displays.size() > 0) {
            for (ControlInfoBean rect : displays) {
                // Entries without a detail map are skipped, since both the strategy and the key
                // come from it.
                if (rect == null || rect.control_detail == null) {
                    continue;
                }

                // Embedded layouts are sized and placed from trackRect, so a control without one
                // is skipped even when its strategy is embedding.
                if ((rect.trackRect == null)) {
                    continue;
                }

                final String position = rect.control_detail.get("位置策略");
                final String id = rect.control_detail.get("对象ID");

                // Only the embedding strategy is handled here; the pop-up and full-screen
                // strategies take effect on click through handleControlInfo.
                if (TextUtils.equals("嵌入页面展示", position)) {
                    hasUnLock = true;
                    {
                        // Keyed by object ID, so a second control with the same ID overwrites the
                        // first and shares its layout.
                        holder.embedControls.put(id, rect);

                        FrameLayout frameLayout;
                        if (holder.embedLayouts.containsKey(id)) {
                            frameLayout = holder.embedLayouts.get(id);
                            // A cached layout removed from the item view by the no-embed branch
                            // below is attached again here rather than rebuilt.
                            if (frameLayout.getParent() == null) {
                                ((ViewGroup) holder.itemView).addView(frameLayout);
                            }
                        } else {
                            frameLayout = new FrameLayout(holder.itemView.getContext());
                            // A generated view ID is needed because loadWebFragment passes the
                            // container to FragmentTransaction.replace by ID.
                            frameLayout.setId(View.generateViewId());

                            holder.embedLayouts.put(id, frameLayout);

                            ((ViewGroup) holder.itemView).addView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        }
                        // The zero sizes are unused here; the embedding case reads only trackRect.
                        applyLayoutStrategy(frameLayout, rect, "嵌入页面展示", 0, 0);

                        // Posted so the fragment transaction runs after the layout has been added
                        // and laid out. Every update loads a new fragment, which replaces the
                        // previous one in that container.
                        frameLayout.post(() -> attachEmbedWebView(frameLayout, id));
                    }
                }
            }
        }
        // When no control in this list is embedded, all cached embed layouts are detached from the
        // item view. Their map entries and fragment tags are kept, so a later update can re-attach
        // them.
        if (!hasUnLock) {
            if (holder.embedLayouts != null && holder.embedLayouts.size() > 0) {
                for (Map.Entry<String, FrameLayout> entry : holder.embedLayouts.entrySet()) {
                    FrameLayout layout = entry.getValue();
                    ((ViewGroup) holder.itemView).removeView(layout);
                }
            }
        }
    }

    /**
     * Same as attachFloatWebView; both only delegate to loadWebFragment.
     */
    public void attachEmbedWebView(FrameLayout frameLayout, String param) {
        loadWebFragment(frameLayout, param);
    }

    public void attachFloatWebView(FrameLayout frameLayout, String param) {
        loadWebFragment(frameLayout, param);
    }

    /**
     * Unlike recycleFloatWebViews, this also removes each tagged fragment through the fragment
     * manager. The iterator's remove() drops each entry during the loop, so the next update
     * creates fresh layouts.
     */
    public void detachWebViews(DyBaseMagicClickReadVH holder) {
        LOG.d("detachWebView: " + refreshId);

        Iterator<Map.Entry<String, FrameLayout>> iterator = holder.embedLayouts.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FrameLayout> entry = iterator.next();
            FrameLayout layout = entry.getValue();
            // The fragment is removed only while the activity is alive and not finishing; the view
            // is still detached and the entry still dropped either way.
            if (layout.getTag() instanceof Fragment && activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
                activityRef.get().getSupportFragmentManager().beginTransaction().remove((Fragment) layout.getTag()).commitAllowingStateLoss();
            }
            if (layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            iterator.remove();
        }
    }

    /**
     * Detaches each floating CardView and empties floatLayouts. Unlike detachWebViews, this does
     * not remove the fragments through the fragment manager.
     */
    public void recycleFloatWebViews(DyBaseMagicClickReadVH holder) {
        if (holder.floatLayouts == null || holder.floatLayouts.size() == 0) {
            return;
        }
        LOG.d("recycleFloatWebView: " + refreshId);

        Iterator<Map.Entry<String, FrameLayout>> iterator = holder.floatLayouts.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FrameLayout> entry = iterator.next();
            FrameLayout layout = entry.getValue();
            if (layout.getParent() instanceof ViewGroup) {
                ((ViewGroup) layout.getParent()).removeView(layout);
            }
            iterator.remove();
        }
    }

    /**
     * Keeps layouts, map entries and fragments in place and only calls resetWebView(true). A
     * layout with no tag is skipped, for example one whose posted load has not run yet.
     */
    public void resetEmbedWebViews(DyBaseMagicClickReadVH holder) {
        LOG.d("resetEmbedWebView: " + refreshId);

        Iterator<Map.Entry<String, FrameLayout>> iterator = holder.embedLayouts.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, FrameLayout> entry = iterator.next();
            FrameLayout layout = entry.getValue();
            AbsWebViewFragment fragment = layout.getTag() == null ? null : (AbsBookWebVIewFragment) layout.getTag();
            if (fragment != null) {
                ((AbsBookWebVIewFragment) fragment).resetWebView(true);
            }
        }
    }

    /**
     * With no holder, the two centered pop-up strategies post an event instead of building a
     * layout.
     */
    public void handleControlClick(final ControlInfoBean controlInfoBean) {
        handleControlInfo(controlInfoBean, null);
    }

    /**
     * The object ID is used as the page URL. The method returns after logging on null info,
     * missing detail, missing object ID, empty strategy, or a size that cannot be computed.
     */
    public void handleControlInfo(final ControlInfoBean controlInfo, DyBaseMagicClickReadVH holder) {
        if (controlInfo == null) {
            LOG.d("NewClickReadWebViewHelper", "controlInfo 为空");
            return;
        }

        HashMap<String, String> controlInfoMap = controlInfo.control_detail;

        if (controlInfoMap == null) {
            LOG.d("NewClickReadWebViewHelper", "control_detail 为空");
            return;
        }


        final String strategy = controlInfoMap.get("位置策略");
        final String id = controlInfoMap.get("对象ID");

        // The object ID serves as the page URL, so a control without one has nothing to open.
        if (id == null) {
            LOG.d("NewClickReadWebViewHelper", "对象ID 为空");
            return;
        }

        // The font flag is appended before the strategy is checked, so the logged URL always
        // carries it.
        final String url = appendFontParam(id);

        LOG.d("NewClickReadWebViewHelper", "url:" + url);

        if (TextUtils.isEmpty(strategy)) {
            LOG.d("NewClickReadWebViewHelper", "获取弹框策略失败");
            return;
        }

        float height = 0;
        float width = 0;
        // Only the full-screen jump skips sizing. Every other strategy, embedding included,
        // returns here if computeDialogSize fails.
        if (!TextUtils.equals("全屏弹出跳转", strategy)) {
            int[] dialogSize = computeDialogSize(controlInfo);
            if (dialogSize == null) {
                LOG.d("NewClickReadWebViewHelper", "获取真实宽高失败");
                return;
            } else {
                width = dialogSize[0];
                height = dialogSize[1];
            }
        }

        LOG.d("NewClickReadWebViewHelper", "位置策略:" + strategy);

        switch (strategy) {
            case "屏幕居中弹出":
            case "点击居中弹出":
                if (holder != null) {
                    // Floating controls are keyed by URL, unlike embedded ones, which are keyed by
                    // object ID.
                    holder.floatControls.put(url, controlInfo);

                    // getOrCreateCardView returns null only for a null holder, which this branch
                    // rules out.
                    FrameLayout frameLayout = (FrameLayout) getOrCreateCardView(url, holder);
                    applyLayoutStrategy(frameLayout, controlInfo, strategy, width, height);

                    final FrameLayout finalFrameLayout = frameLayout;
                    finalFrameLayout.post(() -> attachFloatWebView(finalFrameLayout, url));
                } else {
                    // The control goes out with refreshId and an action string, and whichever
                    // subscriber handles NewClickRefreshEvent shows it.
                    EventBus.getDefault().post(new NewClickRefreshEvent(refreshId, "click_center_float_layer_web", controlInfo));
                }

                break;

            // Embedded controls are already shown by updateEmbedWebViews, so a click on one does
            // nothing.
            case "嵌入页面展示":
                break;


            case "全屏弹出":
                if (activityRef != null && activityRef.get() != null) {
                    // The cast requires the activity to be an AppCompatActivity; the size comes
                    // from computeDialogSize above.
                    DialogUtil.showNewBookWebViewDialog((androidx.appcompat.app.AppCompatActivity) activityRef.get(), url, width, height);
                }
                break;

            case "全屏弹出跳转":
                // Reached with width and height still 0, since this strategy needs no size.
                WebNavigator.openUrl(url);
                break;
            default:
                LOG.e("NewClickReadWebViewHelper", "未知的类型：" + strategy);
                break;
        }


    }

    /**
     * The query is tested only for emptiness: "page/a" becomes "page/a?use_font=true", while
     * "page/a?x=1" becomes "page/a?x=1&use_font=true".
     */
    public static String appendFontParam(final String id) {
        final String authority = Uri.parse(id).getQuery();
        if (TextUtils.isEmpty(authority)) {
            return id + "?use_font=true";
        }

        return id + "&use_font=true";
    }

    /**
     * Scales the pop-up size from image-pixel units to screen width by screen width / oriWidth.
     * For example, 300x200 with oriWidth 1000 on a 1080-wide screen gives scale 1.08 and returns
     * {324, 216}. Returns null on any missing input.
     */
    public int[] computeDialogSize(ControlInfoBean controlInfo) {
        if (controlInfo == null) {
            LOG.d("NewClickReadWebViewHelper", "controlInfo 为空");
            return null;
        }
        HashMap<String, String> controlInfoMap = controlInfo.control_detail;

        if (controlInfoMap == null) {
            LOG.d("NewClickReadWebViewHelper", "control_detail 为空");
            return null;
        }

        float realH;
        float realW;
        String originalSize;

        int width = 0;
        originalSize = controlInfoMap.get("弹出宽度");
        int height = 0;
        String heightSize = controlInfoMap.get("弹出高度");


        if (activityRef == null || activityRef.get() == null) {
            LOG.d("NewClickReadWebViewHelper", "获取屏幕宽度失败");
            return null;
        }
        // Only the width element is used, since height is scaled by the same factor.
        int[] wy = Utils.getScreenSize(activityRef.get());
        int wx = wy[0];

        if (TextUtils.isEmpty(originalSize) || TextUtils.isEmpty(heightSize)) {
            LOG.d("NewClickReadWebViewHelper", "获取弹框宽高失败");
            return null;
        }


        // If either value fails to parse, that value stays 0 and the zero check below returns
        // null.
        try {
            width = Integer.parseInt(originalSize);
            height = Integer.parseInt(heightSize);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        if (width == 0 || height == 0) {
            LOG.d("NewClickReadWebViewHelper", "弹框宽高转换失败");
            return null;
        }

        int oriWidth = controlInfo.oriWidth;

        if (oriWidth <= 0) {
            LOG.d("NewClickReadWebViewHelper", "当前页面图片原始宽度获取失败");
            return null;
        }

        // Multiplying by 1f forces float division; integer division would truncate 1080/1000 to 1.
        float scale = wx * 1f / oriWidth;

        realW = width * scale;

        realH = height * scale;

        LOG.d("NewClickReadWebViewHelper", "原始宽度：" + originalSize + "--" + "原始高度:" + heightSize + "--" + "缩放比例:" + scale + "--" + "真实宽度：" + realW + "--" + "真实高度：" + realH);

        // The casts truncate toward zero, so 323.9 becomes 323.
        return new int[]{(int) realW, (int) realH};
    }

    /**
     * Mutates the layout's existing FrameLayout.LayoutParams in place and calls requestLayout. A
     * strategy not listed here leaves the layout unchanged.
     */
    public void applyLayoutStrategy(FrameLayout frameLayout, ControlInfoBean controlInfo, String strategy, float dialogWidth, float dialogHeight) {
        switch (strategy) {
            case "嵌入页面展示":
                if (controlInfo.trackRect == null || frameLayout == null) {
                    LOG.d("NewClickReadWebViewHelper", "frameLayout 或者controlTrack 为空");
                    return;
                } else {
                    LOG.d(controlInfo + "--" + "嵌入页面展示," + "x:" + frameLayout.getX() + "--" + "y:" + frameLayout.getY());
                    ViewGroup.MarginLayoutParams marginLayoutParams = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();

                    // trackRect values are used directly as pixel size and offsets within the item
                    // view.
                    marginLayoutParams.width = (int) controlInfo.trackRect.width();
                    marginLayoutParams.height = (int) controlInfo.trackRect.height();

                    marginLayoutParams.leftMargin = (int) (controlInfo.trackRect.left);
                    marginLayoutParams.topMargin = (int) (controlInfo.trackRect.top);

                    LOG.d(controlInfo + "--" + "嵌入页面展示： " + marginLayoutParams.leftMargin + "," + marginLayoutParams.topMargin + "->" + marginLayoutParams.width + "," + marginLayoutParams.height + "--" + "x:" + frameLayout.getX() + "--" + "y:" + frameLayout.getY());

                    frameLayout.requestLayout();
                }
                break;

            case "屏幕居中弹出":
                // A caller that passes no size gets one recomputed here, and nothing is laid out
                // if that fails.
                if (dialogWidth <= 0 || dialogHeight <= 0) {
                    int[] dialogSize = computeDialogSize(controlInfo);
                    if (dialogSize == null) {
                        LOG.d("NewClickReadWebViewHelper", "获取浮层宽高失败");
                        return;
                    }
                    dialogWidth = dialogSize[0];
                    dialogHeight = dialogSize[1];
                }

                FrameLayout.LayoutParams p1 = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                // Centered by gravity in the parent; the margins are left as they are.
                p1.gravity = Gravity.CENTER;
                p1.width = (int) dialogWidth;
                p1.height = (int) dialogHeight;
                frameLayout.requestLayout();
                // Small pop-ups replace the 16dp default radius with one proportional to width; a
                // 100 px wide card gets about 7.92 px.
                if (dialogWidth < Utils.dp2px(frameLayout.getContext(), 151) && frameLayout instanceof CardView) {
                    ((CardView) frameLayout).setRadius(dialogWidth * 0.07920792f);
                }
                break;

            case "点击居中弹出":
                // Unlike the embedding case, trackRect is read without a null check, and a zero
                // size is not recomputed here.
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) frameLayout.getLayoutParams();
                p.width = (int) dialogWidth;
                p.height = (int) dialogHeight;
                // Centers the pop-up on the tapped control. With rect left 400 and width 100 and a
                // 300-wide pop-up, the margin is 400 − 150 + 50 = 300.
                p.leftMargin = (int) (controlInfo.trackRect.left - dialogWidth / 2f + controlInfo.trackRect.width() / 2f);
                p.topMargin = (int) (controlInfo.trackRect.top - dialogHeight / 2f + controlInfo.trackRect.height() / 2f);

                // 弹框超出屏幕右侧或底部时向内收回
                if (activityRef != null && activityRef.get() != null) {
                    float[] xy = Utils.getDisplaySize(activityRef.get());
                    float x = xy[0];
                    float y = xy[1];
                    // Example: on a 1080-wide display a 300-wide pop-up at left 900 is pulled back
                    // to 780.
                    if (p.leftMargin + dialogWidth > x) {
                        p.leftMargin = (int) (x - dialogWidth);
                    }
                    if (p.topMargin + dialogHeight > y) {
                        p.topMargin = (int) (y - dialogHeight);
                    }
                }

                // The clamp runs after the overflow pull-back, so a pop-up larger than the display
                // ends at margin 0 and extends past the right or bottom edge.
                p.leftMargin = p.leftMargin >= 0 ? p.leftMargin : 0;
                p.topMargin = p.topMargin >= 0 ? p.topMargin : 0;

                LOG.d(controlInfo + " updateEmbedWebViewFrameLayout " + p.leftMargin + "," + p.topMargin + "->" + p.width + "," + p.height);
                frameLayout.requestLayout();
                if (dialogWidth < Utils.dp2px(frameLayout.getContext(), 151)) {

                    if (frameLayout instanceof CardView) {
                        ((CardView) frameLayout).setRadius(dialogWidth * 0.07920792f);
                    }
                }

                break;
        }
    }

    /**
     * Reuses the card cached under this URL if it is a CardView; otherwise a new card is created,
     * cached and added to the item view.
     */
    public static CardView getOrCreateCardView(String key, DyBaseMagicClickReadVH holder) {
        if (holder == null) {
            LOG.d("NewClickReadWebViewHelper", "holder 为空");
            return null;
        }
        CardView cardView;
        if (holder.floatLayouts.containsKey(key) && holder.floatLayouts.get(key) instanceof CardView) {
            cardView = (CardView) holder.floatLayouts.get(key);
        } else {
            cardView = new CardView(holder.itemView.getContext());
            cardView.setId(View.generateViewId());
            // Default 16dp corners and 10 px elevation; applyLayoutStrategy may shrink the radius
            // afterwards.
            cardView.setRadius(Utils.dp2px(holder.itemView.getContext(), 16));
            cardView.setCardElevation(10);
            holder.floatLayouts.put(key, cardView);

            ((ViewGroup) holder.itemView).addView(cardView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        //如果发现有布局重新进行展示
        cardView.setVisibility(View.VISIBLE);

        return cardView;
    }

    /**
     * 把加载 url 的网页 fragment 放进指定布局
     */
    public void loadWebFragment(FrameLayout frameLayout, String url) {

        if (frameLayout == null) {
            LOG.d("NewClickReadWebViewHelper", "frameLayout is null");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            LOG.d("NewClickReadWebViewHelper", "url 为空");
            return;
        }


        // Nothing happens when the activity is gone or finishing, so the layout keeps its previous
        // tag.
        if (activityRef != null && activityRef.get() != null && !activityRef.get().isFinishing()) {
            FragmentTransaction transaction = activityRef.get().getSupportFragmentManager().beginTransaction();
            // A new fragment is created on every call, and replace drops whatever fragment the
            // container held.
            AbsBookWebVIewFragment fragment = new AbsBookWebVIewFragment();
            fragment.displayMode = 2;
            fragment.setTitleBarVisible(false);
            fragment.loadUrl(url);
            transaction.replace(frameLayout.getId(), fragment);
            transaction.commitAllowingStateLoss();
            // The tag is how detachWebViews and resetEmbedWebViews reach the fragment. It is set
            // at once, although the committed transaction runs later.
            frameLayout.setTag(fragment);
        }


    }
}
