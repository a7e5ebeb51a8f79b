/*
 * Binds the video_question_light_item_layout layout: two children, lightIcon and lightTxt, are
 * looked up by id, and lightRoot is the root itself. inflate builds the tree and calls bind. bind
 * throws a NullPointerException naming the first missing id, and otherwise returns an instance
 * with fixed references.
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

import com.brirafen.view.view.StrokeTextView;

import diyi.book.R;

public final class VideoQuestionLightItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lightIcon;

  /**
   * This is the same object as getRoot, because bind casts the root for it rather than searching
   * by id.
   */
  @NonNull
  public final ConstraintLayout lightRoot;

  @NonNull
  public final StrokeTextView lightTxt;

  /**
   * The constructor is private; bind reaches it only after both lookups succeed.
   */
  private VideoQuestionLightItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lightIcon, @NonNull ConstraintLayout lightRoot,
      @NonNull StrokeTextView lightTxt) {
    this.rootView = rootView;
    this.lightIcon = lightIcon;
    this.lightRoot = lightRoot;
    this.lightTxt = lightTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionLightItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionLightItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root is returned for bind; a parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.video_question_light_item_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionLightItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.lightIcon;
      ImageView lightIcon = rootView.findViewById(id);
      if (lightIcon == null) {
        break missingId;
      }

      // This cast runs before lightTxt is checked, so a root of the wrong class throws
      // ClassCastException even when lightTxt is also absent.
      ConstraintLayout lightRoot = (ConstraintLayout) rootView;

      id = R.id.lightTxt;
      StrokeTextView lightTxt = rootView.findViewById(id);
      if (lightTxt == null) {
        break missingId;
      }

      return new VideoQuestionLightItemLayoutBinding((ConstraintLayout) rootView, lightIcon,
          lightRoot, lightTxt);
    }
    // Here id is either R.id.lightIcon or R.id.lightTxt, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
