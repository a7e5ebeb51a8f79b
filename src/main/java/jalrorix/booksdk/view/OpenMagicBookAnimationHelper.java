/*
 * Runs the open-book and close-book animations by laying an OpenBookView over an Activity's
 * content root, and keeps the image of the current page cached in memory and on disk for those
 * animations. openMagicBook gathers a cover bitmap and a page bitmap, adds the overlay, records it
 * with BookOpenController and starts the opening animation; showCloseBookAnim, showCloseBookAnim2
 * and newShowCloseAnim later reverse or drop the overlay, and each ends by calling
 * clearActionItem. Static fields carry state between these calls, so an open must come before a
 * close for the weak references to hold anything. Page images flow from saveBitmap into
 * animateBitmap, out to a PNG in the cache directory through savePicture, and back through
 * getPictureBitmap. A sound player and the notch height are also kept here as process-wide state.
 */
package jalrorix.booksdk.view;

import a8.DeviceScreenInfo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import b8.RomChecker;

import com.brirafen.tools.app.ActivityUtil;
import com.jalrorix.util.Utils;

import notch.CutoutNotchProvider;
import notch.DefaultNotchProvider;
import notch.FtNotchProvider;
import notch.HuaweiNotchProvider;
import notch.MiuiNotchProvider;
import notch.NoNotchProvider;
import notch.OppoNotchProvider;
import notch.PieNotchProvider;

import diyi.book.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import sound.SoundEffectPlayer;

import jalrorix.booksdk.bean.OwnBook;
import jalrorix.booksdk.sdk.BookOpenController;

import app.support.AppPrefs;
import app.support.BitmapUtils2;
import app.support.CacheFileUtil;
import app.support.Logger2;

public class OpenMagicBookAnimationHelper {

    private static final String TAG = "OpenMagicBookAnimationHelper";

    /**
     * Set by openMagicBook and read by the close methods; because they are weak, the overlay and
     * bitmaps can be collected, and the close methods then skip the animation.
     */
    private static WeakReference<OpenBookView> weakBookView;
    private static WeakReference<Bitmap> weakCoverBM;
    private static WeakReference<Bitmap> weakContentBM;

    public static int OpenBookAnimRequestCode = 0x1011;
    public static int OpenBookAnimRequestCode2 = 0x1012;
    /**
     * When false, both showCloseBookAnim variants remove the overlay without animating;
     * clearActionItem sets it back to true, so a false value lasts for one close only.
     */
    public static boolean isExecuteCloseAnim = true;

    /**
     * Holds the most recent cover copy added by addCoverViewToActivity so the next call or
     * removeIv can detach it; at most one copy is tracked.
     */
    private static WeakReference<View> addedView;

    /**
     * Guarded by the class lock in getPictureBitmap, savePicture and saveBitmap; it holds the
     * RGB_565 copy made by saveBitmap and is cleared once that copy is written to disk.
     */
    private static Bitmap animateBitmap; // 用于保存当前页面位图
    /**
     * Id from the last openMagicBook call; the close methods that take no id use it to look up the
     * saved page image.
     */
    private static String bookId;

    /**
     * Created by initSound and nulled by releaseSound; playSound does nothing while it is null.
     */
    private static SoundEffectPlayer soundUtil;

    /**
     * Invoked when an animation ends, and also on the early exits of openMagicBook, so callers are
     * notified even when no animation runs.
     */
    public interface AnimationCallback {
        void onFinish();
    }

    /**
     * Adds a full-size OpenBookView as the last child of the content root, so it draws above the
     * page, and passes it the root's current size; if the root has not been laid out yet, that
     * size is 0x0. Being clickable and focusable, the overlay takes the touches that would
     * otherwise reach the views beneath it.
     */
    public static OpenBookView addOpenBookViewToActivity(Activity activity) {
        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);//获得根视图
        OpenBookView openBookView = new OpenBookView(activity);
        openBookView.setId(View.generateViewId());
        contentView.addView(openBookView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        openBookView.setWidth(contentView.getWidth());
        openBookView.setHeight(contentView.getHeight());
        Logger2.log(TAG, Log.VERBOSE, "openBookView=" + contentView.getWidth() + "x" + contentView.getHeight());
        openBookView.setClickable(true);
        openBookView.setFocusable(true);
        return openBookView;
    }

    /**
     * Places an ImageView showing coverBM at coverView's on-screen position, sized from a copy of
     * coverView's layout params, and returns it.
     */
    public static View addCoverViewToActivity(Activity activity, View coverView, Bitmap coverBM) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageBitmap(coverBM);
        ViewGroup.LayoutParams layoutParams = coverView.getLayoutParams();
        ViewGroup.MarginLayoutParams mlp = new ViewGroup.MarginLayoutParams(layoutParams);

        ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);//获得根视图
        int[] viewLocation = new int[2];
        coverView.getLocationOnScreen(viewLocation);
        imageView.setLayoutParams(mlp);
        imageView.setX(viewLocation[0]);
        imageView.setY(viewLocation[1]);
        contentView.addView(imageView);
        // The previous copy is removed only after the new one is in place, and only while it still
        // has a parent.
        if (null != addedView && null != addedView.get() && addedView.get().getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) addedView.get().getParent();
            parent.removeView(addedView.get());
        }
        addedView = new WeakReference<>(imageView);
        return imageView;
    }

    /**
     * 打开魔法课本动画
     *
     * @param activity 调用打开动画的activity
     * @param view     封面图的View
     */
    public static void openMagicBook(Activity activity, String bookId, View view, Bitmap coverView, AnimationCallback callback) {
        Logger2.log("open_magic", Log.VERBOSE, "openMagicBook");
        // Drops the in-memory page so later close lookups fall back to the saved file instead of a
        // page kept from an earlier book.
        animateBitmap = null;
        Bitmap contentBitmap = OpenMagicBookAnimationHelper.getPictureBitmap(activity, bookId, true);
        OpenMagicBookAnimationHelper.bookId = bookId;
        Bitmap coverBitmap = coverView;
        // With no cover bitmap passed in, it is taken from the ImageView's BitmapDrawable or from
        // the view's drawing cache; any other drawable type leaves it null, and the check below
        // then ends the method.
        if (coverBitmap == null) {
            if (view instanceof ImageView) {
                //获取ImageView上的图片
                Drawable drawable = ((ImageView) view).getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    coverBitmap = ((BitmapDrawable) drawable).getBitmap();
                }
            } else {
                //将View转换为Bitmap
                view.buildDrawingCache();
                coverBitmap = view.getDrawingCache();
            }
        }
        // With no saved page, the book opens onto a blank white page the size of the screen.
        if (contentBitmap == null) {
            contentBitmap = createBlankContentBitmap(activity);
        }

        // Recycled bitmaps cannot be drawn, so the callback fires at once and no overlay is added.
        if (contentBitmap == null || contentBitmap.isRecycled() || coverBitmap == null || coverBitmap.isRecycled()) {
            if (null != callback) {
                callback.onFinish();
            }
            Logger2.error(TAG, null, "contentBitmap 为空，或者其他bitmap为空");
            return;
        }

        // The overlay is added hidden and shown only once the cover position is accepted; on the
        // zero-position exit below, it stays attached but GONE.
        OpenBookView openBookView = addOpenBookViewToActivity(activity);
        weakBookView = new WeakReference<>(openBookView);
        openBookView.setVisibility(View.GONE);

        weakCoverBM = new WeakReference<>(coverBitmap);
        weakContentBM = new WeakReference<>(contentBitmap);
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        // A location of (0,0) is treated as an unusable start point, and the animation is skipped.
        if (viewLocation[0] == 0 && viewLocation[1] == 0) {
            if (null != callback) {
                callback.onFinish();
            }
            Logger2.log(TAG, Log.VERBOSE, "获取封面坐标为0，不执行动画:" + view);
            return;
        }

        int viewWidth = view.getWidth();
        int viewHeight = view.getHeight();

        openBookView.setVisibility(View.VISIBLE);
        Logger2.log(TAG, Log.VERBOSE, "X:" + viewLocation[0] + "--Y:" + viewLocation[1] + "--width:" + viewWidth + "--height:" + viewHeight);
        // Records the overlay, both bitmaps, the start point and the book id in BookOpenController
        // before the animation starts.
        BookOpenController.getInstance().setOpenAnimInfo(true, weakBookView.get(), weakCoverBM.get(), weakContentBM.get(), viewLocation[0], viewLocation[1], bookId);
        openBookView.openAnimation(coverBitmap, contentBitmap, viewLocation[0], viewLocation[1], viewWidth, viewHeight, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Logger2.log("open_magic", Log.VERBOSE, "动画执行完毕，开始执行回调，callback == null：" + (null == callback));
                if (null != callback) {
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * Closes an overlay supplied by the caller rather than the one held in the static references.
     * It uses the cached or saved page image and falls back to contentBitmap. coverBitmap must be
     * non-null because its pixel size sets the closed size at (startX, startY). clearActionItem
     * runs right after the animation starts, not when it ends.
     */
    public static void newShowCloseAnim(OpenBookView openBookView, Bitmap coverBitmap, Bitmap contentBitmap, float startX, float startY, String bookId) {
        // With isDefault false, this returns animateBitmap when one is cached, otherwise the page
        // file on disk.
        Bitmap bitmap = getPictureBitmap(ActivityUtil.application, bookId, false);
        if (null == bitmap) {
            bitmap = contentBitmap;
        }
        openBookView.closeAnimationNew(coverBitmap, bitmap, coverBitmap.getWidth(), coverBitmap.getHeight(), startX, startY, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                openBookView.setVisibility(View.GONE);
                // Detaching is wrapped so an exception thrown while removing the view is only
                // printed.
                try {
                    if (openBookView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) openBookView.getParent()).removeView(openBookView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        clearActionItem();
    }

    /**
     * Reverses the last openMagicBook using the static references. There are three outcomes: with
     * isExecuteCloseAnim false, the overlay is removed at once; if any weak reference was cleared,
     * nothing is animated; otherwise the overlay plays its close animation and detaches itself
     * when it ends.
     */
    public static void showCloseBookAnim(final Activity activity, List<OwnBook.Item> bookPages) {
        if (!isExecuteCloseAnim) {
            if (weakBookView != null && weakBookView.get() != null) {
                weakBookView.get().setVisibility(View.GONE);
                if (weakBookView.get().getParent() instanceof ViewGroup) {
                    ((ViewGroup) weakBookView.get().getParent()).removeView(weakBookView.get());
                }
            }
            clearActionItem();
            return;
        }

        // All three references must still be alive; a collected bitmap or overlay means the open
        // state is gone, so only the shared item state is reset.
        if (weakCoverBM == null || weakCoverBM.get() == null
                || weakContentBM == null || weakContentBM.get() == null
                || weakBookView == null || weakBookView.get() == null) {
            Logger2.error(TAG, null, "showCloseBookAnim bitmap数据异常");
            clearActionItem();
            return;
        }
        // Prefers the latest saved page, in memory or on disk, over the content bitmap used when
        // opening, so the book closes on the most recently saved page.
        Bitmap bitmap = getPictureBitmap(activity, bookId, false);
        if (null == bitmap) {
            bitmap = weakContentBM.get();
        }

        weakBookView.get().closeAnimation(weakCoverBM.get(), bitmap, weakCoverBM.get().getWidth(), weakCoverBM.get().getHeight(), new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    // Checked again because the reference may have been cleared while the
                    // animation ran.
                    if (null == weakBookView || null == weakBookView.get()) {
                        return;
                    }
                    OpenBookView openBookView = weakBookView.get();
                    openBookView.setVisibility(View.GONE);
                    if (openBookView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) openBookView.getParent()).removeView(openBookView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Runs as soon as the animation starts, and it also sets isExecuteCloseAnim back to true.
        clearActionItem();
    }

    /**
     * Uses the same guards as showCloseBookAnim, but when the references are alive it removes the
     * overlay at once, with no close animation.
     */
    public static void showCloseBookAnim2(final Activity activity) {
        if (!isExecuteCloseAnim) {
            if (weakBookView != null && weakBookView.get() != null) {
                weakBookView.get().setVisibility(View.GONE);
                if (weakBookView.get().getParent() instanceof ViewGroup) {
                    ((ViewGroup) weakBookView.get().getParent()).removeView(weakBookView.get());
                }
            }
            clearActionItem();
            return;
        }

        if (weakCoverBM == null || weakCoverBM.get() == null
                || weakContentBM == null || weakContentBM.get() == null
                || weakBookView == null || weakBookView.get() == null) {
            Logger2.error(TAG, null, "showCloseBookAnim bitmap数据异常");
            clearActionItem();
            return;
        }
        Bitmap bitmap = getPictureBitmap(activity, bookId, false);
        if (null == bitmap) {
            bitmap = weakContentBM.get();
        }

        if (weakBookView.get() != null) {
            weakBookView.get().setVisibility(View.GONE);
            if (weakBookView.get().getParent() instanceof ViewGroup) {
                ((ViewGroup) weakBookView.get().getParent()).removeView(weakBookView.get());
            }
        }
        clearActionItem();
    }

    /**
     * Moves and scales targetView to 1.5x over 500 ms with acceleration; the set's duration
     * overrides each child's own duration. Translations are offsets from the laid-out position, so
     * X ends at left + itemCenterX. For example, on a 1080 px screen a 300 px view gets
     * itemCenterX 540 - 150 = 390. Y starts at bottom + height and ends 200 px above the view's
     * window Y. The callback is attached to scaleY alone, but since all four animators share one
     * duration, it fires as the whole move ends.
     */
    private static void doAnimation(View targetView, AnimationCallback callback) {
        int[] screenSize = Utils.getScreenSize(targetView.getContext());
        int itemCenterX = screenSize[0] / 2 - targetView.getWidth() / 2;
        int[] viewXY = new int[2];
        targetView.getLocationInWindow(viewXY);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translationX = ObjectAnimator.ofPropertyValuesHolder(targetView,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, viewXY[0], itemCenterX));
        ObjectAnimator translationY = ObjectAnimator.ofPropertyValuesHolder(targetView,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, targetView.getBottom() + targetView.getHeight(), viewXY[1] - 200));
        ObjectAnimator scaleX = ObjectAnimator.ofPropertyValuesHolder(targetView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1, 1.5f));
        ObjectAnimator scaleY = ObjectAnimator.ofPropertyValuesHolder(targetView,
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1, 1.5f));
        scaleY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
        animatorSet.playTogether(translationX, translationY, scaleX, scaleY);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    /**
     * 创建与屏幕同尺寸的白色位图
     */
    private static Bitmap createBlankContentBitmap(Context context) {
        int[] screenSize = Utils.getScreenSize(context);
        Bitmap contentBitmap = Bitmap.createBitmap(screenSize[0], screenSize[1], Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(contentBitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(contentBitmap, 0f, 0f, null);
        return contentBitmap;
    }

    /**
     * 根据原始图片构建用于在手机上显示的图片
     */
    public static Bitmap createContentBitmap(Context context, Bitmap contentBitmap) {
        if (contentBitmap == null || contentBitmap.isRecycled()) {
            return null;
        }
        int[] size1= Utils.getScreenSize(context);
        int[] size2 = Utils.getRealScreenSize(context);
        Logger2.log(null, Log.VERBOSE, "size1=" + size1[0] + "x" + size1[1]);
        Logger2.log(null, Log.VERBOSE, "size2=" + size2[0] + "x" + size2[1]);

        int screenWidth = size1[0];
        int screenHeight = size1[1];


        int naviH = Utils.getNavigationBarHeight(context);
        // A navigation bar that is not shown takes no space, so it does not shrink the bottom
        // margin.
        if (context instanceof Activity && !Utils.isNavigationBarShown((Activity) context)) {
            naviH = 0;
        }

        Logger2.log(null, Log.VERBOSE, "naviH=" + naviH);

        int oHeight = contentBitmap.getHeight();
        int oWidth = contentBitmap.getWidth();

        int pagerTop = context.getResources().
                getDimensionPixelSize(R.dimen.new_click_read_pager_margin_top);
        int pagerBottom = context.getResources().
                getDimensionPixelOffset(R.dimen.new_click_pager_margin_bottom);

        //异形屏适配
        int notchV = AppPrefs.getNotchHeight(context);
        if(notchV>0){
            Logger2.log(TAG, Log.VERBOSE, "notch:"+notchV+"--"
                    +"pagerBottom:"+pagerBottom);
        }

        // Clamped at 0: a margin of 100 with a navigation bar of 130 gives 0 rather than -30.
        pagerBottom = Math.max(pagerBottom - naviH, 0);

        int realH = screenHeight - pagerTop - pagerBottom;

        // Example: a 1000x1500 page (ratio1 0.667) on a 1080-wide screen with realH 1800 (ratio2
        // 0.6) has ratio1 >= ratio2, so it fills the width and gets a height of 1080*1500/1000 =
        // 1620 below the top margin.
        float ratio1 = oWidth * 1f / oHeight;
        float ratio2 = screenWidth * 1f / realH;
        Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight + notchV, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        RectF dstf = new RectF();
        // A page narrower than the area fills realH and is centred by padding: a 900-wide result
        // (1800 * 0.5) on a 1080-wide screen gives padding (1080 - 900) / 2 = 90.
        if (ratio1 < ratio2) {
            //左右留白
            float padding = (screenWidth - realH * ratio1)/2 ;
            Logger2.log(TAG, Log.VERBOSE, "wzp-pic:top="+pagerTop+"--"
                    +"notchH:"+notchV+"--"
                    +"padding="+padding+"--"
                    +"h="+screenHeight+"--"
                    +"bottom="+pagerBottom+"--"
                    +"realH="+realH+"--"
                    +"ratio1="+ratio1+"--"
                    +"ratio2="+ratio2);

            dstf.set(padding, pagerTop+notchV,
                    screenWidth - padding,pagerTop + realH+notchV);
        } else {
            //上下留白
            dstf.set(0, pagerTop+notchV, screenWidth,screenWidth * 1f * oHeight / oWidth + pagerTop+notchV);
        }

        // A null source rect draws the whole image, scaled into dstf.
        canvas.drawBitmap(contentBitmap, null, dstf, null);

        return bitmap;
    }

    /**
     * Records one item id, view and icon, holding the view and icon weakly; only the latest call
     * is kept, and clearActionItem wipes it.
     */
    public static void addActionItem(String itemId, View item, Bitmap icon) {
        shareId = itemId;
        shareBitmap = new WeakReference<>(icon);
        shareView = new WeakReference<>(item);
    }

    /**
     * Also resets isExecuteCloseAnim, so every close path leaves that flag at true.
     */
    public static void clearActionItem() {
        shareId = "";
        shareBitmap = null;
        shareView = null;
        isExecuteCloseAnim = true;
    }

    /**
     * Null before the first addActionItem or clearActionItem, and an empty string after any clear.
     */
    public static String shareId;

    public static WeakReference<View> shareView;

    public static WeakReference<Bitmap> shareBitmap;

    /**
     * Builds the cache path bookId + "_default_pic_0.png" when isDefault is set, otherwise bookId
     * + "_default_pic.png"; the file may not exist.
     */
    public static File getPicture(Context context, String bookId, boolean isDefault) {
        String fileName = isDefault ? "_default_pic_0.png" : "_default_pic.png";
        return new File(CacheFileUtil.getCacheDir(context), bookId + fileName);
    }

    /**
     * isDefault only decides whether a cached animateBitmap may be returned; the file read is
     * always the one with the non-default name. It returns null when that file is missing or its
     * bounds decode to zero.
     */
    public static Bitmap getPictureBitmap(Context context, String bookId, boolean isDefault) {
        Bitmap bitmap1 = null;
        synchronized (OpenMagicBookAnimationHelper.class) {
            if (!isDefault && animateBitmap != null)
                return animateBitmap;

            File file = getPicture(context, bookId, false);
            if (file.exists()) {
                String imgPath = file.getAbsolutePath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions, so the sample size can be chosen
                // before any pixels are allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgPath, options);
                int outHeight = options.outHeight;
                int outWidth = options.outWidth;
                if (outHeight != 0 && outWidth != 0) {
                    int maxWidth = 2048;
                    int maxHeight = 2048;
                    // Fits a 2048x2048 box to the image's aspect. For 3000x1500, 1500*2048 <
                    // 3000*2048, so maxHeight = 1500*2048/3000 = 1024 and the limit becomes
                    // 2048x1024.
                    if (outWidth > 0 && outHeight > 0) {
                        if (outHeight * maxWidth > outWidth * maxHeight) {
                            maxWidth = outWidth * maxHeight / outHeight;
                        } else {
                            maxHeight = outHeight * maxWidth / outWidth;
                        }
                    }
                    options.inSampleSize = 1;
                    // The sample size comes from the shorter side, rounded. For 3000x1500 against
                    // 2048x1024, 1500/1024 ≈ 1.46 rounds to 1, so the image decodes at full size.
                    // The decoder rounds larger values down to a power of two.
                    if (outHeight > maxHeight || outWidth > maxWidth) {
                        if (outWidth > outHeight) {
                            options.inSampleSize = Math.round(((float) outHeight)
                                    / maxHeight);
                        } else {
                            options.inSampleSize = Math.round(((float) outWidth)
                                    / maxWidth);
                        }
                    }
                    options.inJustDecodeBounds = false;
                    options.inMutable = true;
                    bitmap1 = BitmapFactory.decodeFile(imgPath, options);
                }
            }
        }
        return bitmap1;
    }

    /**
     * 保存当前页图片
     */
    public static void savePicture(final Context context, String bookId, byte[] data, boolean isDefault) {
        File pictureFile = getPicture(context, bookId, isDefault);
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            Bitmap bmPage = OpenMagicBookAnimationHelper.createContentBitmap(context, bitmap);
            BitmapUtils2.saveAsPng(bmPage, 90, pictureFile);
            Logger2.log(null, Log.VERBOSE, "savePicture,保存当前页图片成功：" + pictureFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log("savePicture", Log.VERBOSE, "保存魔法课本图片失败");
        }
    }

    /**
     * 在子线程中保存当前页位图副本
     */
    public static void savePicture(final Context context, String bookId, boolean isDefault) {
        // Writes animateBitmap to disk on an io thread, then clears it only if saveBitmap has not
        // replaced it in the meantime. The value emitted is always true, and the subscription does
        // not read it.
        final File file = getPicture(context, bookId, isDefault);
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    // Read outside the lock; the identity check under the lock afterwards keeps a
                    // newer bitmap from being cleared.
                    Bitmap bitmap = OpenMagicBookAnimationHelper.animateBitmap;
                    if (bitmap != null) {
                        BitmapUtils2.saveAsPng(bitmap, 90, file);
                        Logger2.log(null, Log.VERBOSE, "savePicture,保存当前页图片成功：" + file.getAbsolutePath());
                        synchronized (OpenMagicBookAnimationHelper.class) {
                            if (OpenMagicBookAnimationHelper.animateBitmap == bitmap) {
                                OpenMagicBookAnimationHelper.animateBitmap = null;
                            }
                        }
                    } else {
                        Logger2.log("savePicture", Log.VERBOSE, "保存魔法课本图片失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.log("savePicture", Log.VERBOSE, "保存魔法课本图片失败");
                }
                emitter.onNext(true);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    /**
     * Stores an RGB_565 copy, at 2 bytes per pixel with no alpha, so the caller's bitmap may
     * change or be recycled afterwards; passing null clears the cache.
     */
    public static void saveBitmap(Bitmap bitmap) {
        synchronized (OpenMagicBookAnimationHelper.class) {
            if (bitmap != null) {
                animateBitmap = bitmap.copy(Bitmap.Config.RGB_565, false);
            } else {
                animateBitmap = null;
            }
        }
    }

    /**
     * Creates and initialises the shared player that playSound uses until releaseSound.
     */
    public static void initSound(Context context) {
        soundUtil = new SoundEffectPlayer();
        soundUtil.init(context);
    }

    public static void playSound(String key) {
        if (soundUtil != null) {
            soundUtil.play(key);
        }
    }

    public static void releaseSound() {
        if (soundUtil != null) {
            soundUtil.release();
            soundUtil = null;
        }
    }

    /**
     * Detaches the tracked cover copy but keeps the weak reference to it.
     */
    public static void removeIv() {
        if (null != addedView && null != addedView.get() && addedView.get().getParent() instanceof ViewGroup) {
            ((ViewGroup) addedView.get().getParent()).removeView(addedView.get());
        }
    }

    /**
     * Frees the sound player and resets the action item and the close flag; the overlay and bitmap
     * references are left as they are.
     */
    public static void release() {
        releaseSound();
        clearActionItem();
    }

    /**
     * Picks a notch provider once per DeviceScreenInfo instance and stores its height for this
     * window in AppPrefs, where createContentBitmap reads it. Below API 26 no notch is assumed. On
     * API 26 and 27, RomChecker probes pick one of the device-specific providers in a fixed order,
     * with display-cutout and no-notch fallbacks. API 28 and up use the Pie or the default
     * provider. Exceptions are printed and leave the stored height unchanged.
     */
    public static void setNotchHeight(Activity activity) {
        try {
            DeviceScreenInfo instance = DeviceScreenInfo.getInstance();
            Window window = activity.getWindow();
            if (instance.notchProvider == null) {
                if (DeviceScreenInfo.sdkInt < Build.VERSION_CODES.O) {
                    instance.notchProvider = new NoNotchProvider();
                } else {
                    RomChecker.prepare();
                    if (DeviceScreenInfo.sdkInt < Build.VERSION_CODES.P) {
                        if (RomChecker.hasNotch()) {
                            instance.notchProvider = new HuaweiNotchProvider();
                        } else if (!TextUtils.isEmpty(RomChecker.getSystemProperty("ro.miui.ui.version.name"))) {
                            instance.notchProvider = new MiuiNotchProvider();
                        } else if (!TextUtils.isEmpty(RomChecker.getSystemProperty("ro.vivo.os.name"))) {
                            instance.notchProvider = new FtNotchProvider();
                        } else if (RomChecker.isOppoDevice()) {
                            instance.notchProvider = new OppoNotchProvider();
                        } else if (RomChecker.hasDisplayCutout()) {
                            instance.notchProvider = new CutoutNotchProvider();
                        } else {
                            instance.notchProvider = new NoNotchProvider();
                        }
                    } else {
                        if (RomChecker.hasNotch()) {
                            instance.notchProvider = new PieNotchProvider();
                        } else {
                            instance.notchProvider = new DefaultNotchProvider();
                        }
                    }
                }
            }
            // An existing provider is reused, but its height is read again from the current window
            // on each call.
            AppPrefs.setNotchHeight(activity, instance.notchProvider == null ? 0 : instance.notchProvider.getNotchHeight(window));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
