/*
 * Binds the views of the dy_quick_enter_component layout, whose root must be a FrameLayout, so
 * callers reach its background view, top image, content layout, word list and title without their
 * own lookups. The inflate overloads inflate without attaching, attach by hand on request and
 * finish in bind. bind checks five child ids in order and throws for the first one absent.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import com.brirafen.view.view.StrokeTextView;

public final class DyQuickEnterComponentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * Typed AppCompatImageView, so a view of an unrelated class under top_img throws
   * ClassCastException in bind.
   */
  @NonNull
  public final AppCompatImageView topImg;

  @NonNull
  public final ConstraintLayout wordContentLayout;

  @NonNull
  public final RecyclerView wordRecyclerview;

  /**
   * Holds the root itself. bind casts rootView rather than looking it up, so wordRootLayout and
   * getRoot() return the same FrameLayout.
   */
  @NonNull
  public final FrameLayout wordRootLayout;

  @NonNull
  public final StrokeTextView wordTitleTv;

  private DyQuickEnterComponentBinding(@NonNull FrameLayout rootView, @NonNull View bgView,
      @NonNull AppCompatImageView topImg, @NonNull ConstraintLayout wordContentLayout,
      @NonNull RecyclerView wordRecyclerview, @NonNull FrameLayout wordRootLayout,
      @NonNull StrokeTextView wordTitleTv) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.topImg = topImg;
    this.wordContentLayout = wordContentLayout;
    this.wordRecyclerview = wordRecyclerview;
    this.wordRootLayout = wordRootLayout;
    this.wordTitleTv = wordTitleTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyQuickEnterComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyQuickEnterComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout root. parent only supplies layout params.
    View root = inflater.inflate(R.layout.dy_quick_enter_component, parent, false);
    // Requires a non-null parent when true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyQuickEnterComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_view;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.top_img;
      AppCompatImageView topImg = rootView.findViewById(id);
      if (topImg == null) {
        break missingId;
      }

      id = R.id.word_content_layout;
      ConstraintLayout wordContentLayout = rootView.findViewById(id);
      if (wordContentLayout == null) {
        break missingId;
      }

      id = R.id.word_recyclerview;
      RecyclerView wordRecyclerview = rootView.findViewById(id);
      if (wordRecyclerview == null) {
        break missingId;
      }

      // This cast comes after four lookups. A non-FrameLayout root throws ClassCastException here
      // only if bg_view, top_img, word_content_layout and word_recyclerview were all found.
      FrameLayout wordRootLayout = (FrameLayout) rootView;

      id = R.id.word_title_tv;
      StrokeTextView wordTitleTv = rootView.findViewById(id);
      if (wordTitleTv == null) {
        break missingId;
      }

      return new DyQuickEnterComponentBinding((FrameLayout) rootView, bgView, topImg,
          wordContentLayout, wordRecyclerview, wordRootLayout, wordTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
