/*
 * Turns one inflated page item layout into a binding whose fields point at its views. Either
 * inflate overload inflates the layout without attaching it, adds it to the parent only when
 * asked, and hands the root to bind. bind looks up each required id in a fixed order inside a
 * labeled block. The first lookup that returns null breaks out, and the id still held in the local
 * id becomes a NullPointerException naming that resource. bind calls the private constructor,
 * which stores the references, only when every lookup succeeds.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;
import diyi.book.views.DyComponentClickReadView;
import jalrorix.booksdk.view.PageCurl;
import diyi.book.views.DyRepeatShadowView;
import diyi.book.views.GuaKaParentFrameLayoutView;

/**
 * Holds the views of the page item layout, whose root is a PageCurl. Every field is set once in
 * the constructor and never reassigned, so the references stay tied to this one inflated tree.
 */
public final class DyClickNewLayoutBookPageItemComponentBinding implements ViewBinding {
  @NonNull
  private final PageCurl rootView;

  @NonNull
  public final FrameLayout audioLayout;

  @NonNull
  public final ProgressBar clickResLoadingProgress;

  @NonNull
  public final TextView clickResLoadingText;

  @NonNull
  public final LinearLayout clickResProgress;

  @NonNull
  public final FrameLayout dakaLayout;

  @NonNull
  public final FrameLayout dianzanLayout;

  @NonNull
  public final View emptyClickView;

  @NonNull
  public final FrameLayout energyProgressLayout;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final TextView errorLayoutBtn;

  @NonNull
  public final ImageView errorLayoutImg;

  @NonNull
  public final TextView errorLayoutTxt;

  @NonNull
  public final GuaKaParentFrameLayoutView guaguakaLayout;

  @NonNull
  public final DyComponentClickReadView item;

  @NonNull
  public final FrameLayout jishiLayout;

  @NonNull
  public final LottieAnimationView lottieMemberTag;

  @NonNull
  public final PageCurl pageItem;

  @NonNull
  public final TextView pageNumView;

  @NonNull
  public final DyRepeatShadowView repeatShadow;

  @NonNull
  public final FrameLayout scoreLayout;

  @NonNull
  public final FrameLayout tongjiLayout;

  private DyClickNewLayoutBookPageItemComponentBinding(@NonNull PageCurl rootView,
      @NonNull FrameLayout audioLayout, @NonNull ProgressBar clickResLoadingProgress,
      @NonNull TextView clickResLoadingText, @NonNull LinearLayout clickResProgress,
      @NonNull FrameLayout dakaLayout, @NonNull FrameLayout dianzanLayout,
      @NonNull View emptyClickView, @NonNull FrameLayout energyProgressLayout,
      @NonNull LinearLayout errorLayout, @NonNull TextView errorLayoutBtn,
      @NonNull ImageView errorLayoutImg, @NonNull TextView errorLayoutTxt,
      @NonNull GuaKaParentFrameLayoutView guaguakaLayout, @NonNull DyComponentClickReadView item,
      @NonNull FrameLayout jishiLayout, @NonNull LottieAnimationView lottieMemberTag,
      @NonNull PageCurl pageItem, @NonNull TextView pageNumView,
      @NonNull DyRepeatShadowView repeatShadow, @NonNull FrameLayout scoreLayout,
      @NonNull FrameLayout tongjiLayout) {
    this.rootView = rootView;
    this.audioLayout = audioLayout;
    this.clickResLoadingProgress = clickResLoadingProgress;
    this.clickResLoadingText = clickResLoadingText;
    this.clickResProgress = clickResProgress;
    this.dakaLayout = dakaLayout;
    this.dianzanLayout = dianzanLayout;
    this.emptyClickView = emptyClickView;
    this.energyProgressLayout = energyProgressLayout;
    this.errorLayout = errorLayout;
    this.errorLayoutBtn = errorLayoutBtn;
    this.errorLayoutImg = errorLayoutImg;
    this.errorLayoutTxt = errorLayoutTxt;
    this.guaguakaLayout = guaguakaLayout;
    this.item = item;
    this.jishiLayout = jishiLayout;
    this.lottieMemberTag = lottieMemberTag;
    this.pageItem = pageItem;
    this.pageNumView = pageNumView;
    this.repeatShadow = repeatShadow;
    this.scoreLayout = scoreLayout;
    this.tongjiLayout = tongjiLayout;
  }

  /**
   * The covariant return type narrows ViewBinding's View to PageCurl, so callers get the PageCurl
   * type without casting.
   */
  @Override
  @NonNull
  public PageCurl getRoot() {
    return rootView;
  }

  @NonNull
  public static DyClickNewLayoutBookPageItemComponentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build LayoutParams from, so the root's
    // layout_ attributes are not applied. A view that will go into a container needs the
    // three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyClickNewLayoutBookPageItemComponentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. With true the inflater
    // would return the parent instead of the layout root, and bind needs the root. Passing parent
    // still lets the inflater generate LayoutParams for the root.
    View root = inflater.inflate(R.layout.dy_click_new_layout_book_page_item_component, parent, false);
    // When attachToParent is true, parent must be non-null. With a null parent, addView throws
    // NullPointerException before any lookup happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyClickNewLayoutBookPageItemComponentBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed,
    // which the code after the block turns into a name.
    int id;
    // Every failed check leaves this block with break, and the return inside it is reached only
    // when all lookups succeed. Example: every view up to errorLayout exists but error_layout does
    // not. Then id is R.id.error_layout at the break, the message names that id, and later ids are
    // never checked.
    missingId: {
      id = R.id.audioLayout;
      // findViewById searches rootView and its descendants. If a view exists under this id but is
      // not a FrameLayout, the implicit cast on assignment throws ClassCastException instead of
      // reaching the missing-id path. The same holds for each typed lookup below.
      FrameLayout audioLayout = rootView.findViewById(id);
      if (audioLayout == null) {
        break missingId;
      }

      id = R.id.click_res_loading_progress;
      ProgressBar clickResLoadingProgress = rootView.findViewById(id);
      if (clickResLoadingProgress == null) {
        break missingId;
      }

      id = R.id.click_res_loading_text;
      TextView clickResLoadingText = rootView.findViewById(id);
      if (clickResLoadingText == null) {
        break missingId;
      }

      id = R.id.click_res_progress;
      LinearLayout clickResProgress = rootView.findViewById(id);
      if (clickResProgress == null) {
        break missingId;
      }

      id = R.id.daka_layout;
      FrameLayout dakaLayout = rootView.findViewById(id);
      if (dakaLayout == null) {
        break missingId;
      }

      id = R.id.dianzan_layout;
      FrameLayout dianzanLayout = rootView.findViewById(id);
      if (dianzanLayout == null) {
        break missingId;
      }

      id = R.id.emptyClickView;
      View emptyClickView = rootView.findViewById(id);
      if (emptyClickView == null) {
        break missingId;
      }

      id = R.id.energy_progress_layout;
      FrameLayout energyProgressLayout = rootView.findViewById(id);
      if (energyProgressLayout == null) {
        break missingId;
      }

      id = R.id.error_layout;
      LinearLayout errorLayout = rootView.findViewById(id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.error_layout_btn;
      TextView errorLayoutBtn = rootView.findViewById(id);
      if (errorLayoutBtn == null) {
        break missingId;
      }

      id = R.id.error_layout_img;
      ImageView errorLayoutImg = rootView.findViewById(id);
      if (errorLayoutImg == null) {
        break missingId;
      }

      id = R.id.error_layout_txt;
      TextView errorLayoutTxt = rootView.findViewById(id);
      if (errorLayoutTxt == null) {
        break missingId;
      }

      id = R.id.guaguakaLayout;
      GuaKaParentFrameLayoutView guaguakaLayout = rootView.findViewById(id);
      if (guaguakaLayout == null) {
        break missingId;
      }

      id = R.id.item;
      DyComponentClickReadView item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      id = R.id.jishi_layout;
      FrameLayout jishiLayout = rootView.findViewById(id);
      if (jishiLayout == null) {
        break missingId;
      }

      id = R.id.lottie_member_tag;
      LottieAnimationView lottieMemberTag = rootView.findViewById(id);
      if (lottieMemberTag == null) {
        break missingId;
      }

      // pageItem is the root itself rather than a child lookup, so it is the same object that
      // getRoot returns. A root that is not a PageCurl fails here with ClassCastException,
      // before pageNumView and the later ids are checked.
      PageCurl pageItem = (PageCurl) rootView;

      id = R.id.pageNumView;
      TextView pageNumView = rootView.findViewById(id);
      if (pageNumView == null) {
        break missingId;
      }

      id = R.id.repeatShadow;
      DyRepeatShadowView repeatShadow = rootView.findViewById(id);
      if (repeatShadow == null) {
        break missingId;
      }

      id = R.id.score_layout;
      FrameLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.tongji_layout;
      FrameLayout tongjiLayout = rootView.findViewById(id);
      if (tongjiLayout == null) {
        break missingId;
      }

      // This second cast of the root cannot fail, since the earlier cast of the same object to
      // pageItem already succeeded.
      return new DyClickNewLayoutBookPageItemComponentBinding((PageCurl) rootView, audioLayout,
          clickResLoadingProgress, clickResLoadingText, clickResProgress, dakaLayout, dianzanLayout,
          emptyClickView, energyProgressLayout, errorLayout, errorLayoutBtn, errorLayoutImg,
          errorLayoutTxt, guaguakaLayout, item, jishiLayout, lottieMemberTag, pageItem, pageNumView,
          repeatShadow, scoreLayout, tongjiLayout);
    }
    // getResourceName returns the full package:type/entry name, so the message tells which layout
    // id was absent. The failure surfaces as a NullPointerException, not as an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
