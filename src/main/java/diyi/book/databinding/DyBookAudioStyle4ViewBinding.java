/*
 * Binds two ImageViews, bgView and locakIv, plus the root ConstraintLayout of
 * dy_book_audio_style_4_view. Inflate hands the new root to bind, which looks up both ids in
 * order. The first missing id produces a NullPointerException naming it; otherwise bind returns a
 * binding whose getRoot and rootView are the same cast root.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DyBookAudioStyle4ViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView locakIv;

  @NonNull
  public final ConstraintLayout rootView;

  private DyBookAudioStyle4ViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView bgView, @NonNull ImageView locakIv, @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.bgView = bgView;
    this.locakIv = locakIv;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DyBookAudioStyle4ViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyBookAudioStyle4ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root, not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dy_book_audio_style_4_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyBookAudioStyle4ViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a failed lookup can report the missing id.
    int id;
    missingId: {
      id = R.id.bg_view;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.locakIv;
      ImageView locakIv = rootView.findViewById(id);
      if (locakIv == null) {
        break missingId;
      }

      // The root is cast without an id check. A root of another class throws ClassCastException,
      // but only after both lookups have succeeded.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new DyBookAudioStyle4ViewBinding((ConstraintLayout) rootView, bgView, locakIv,
          rootView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
