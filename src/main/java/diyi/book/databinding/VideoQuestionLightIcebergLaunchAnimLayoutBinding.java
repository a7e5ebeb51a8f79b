/*
 * Holds typed references to the video_question_light_iceberg_launch_anim_layout root and its three
 * required children: icebergParent, lightIcon and lightTxt. Both inflate overloads end in bind.
 * bind checks those ids in that order and throws a NullPointerException naming the first one
 * missing, so an instance exists only when all three were found.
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

public final class VideoQuestionLightIcebergLaunchAnimLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout icebergParent;

  @NonNull
  public final ImageView lightIcon;

  @NonNull
  public final StrokeTextView lightTxt;

  /**
   * The constructor is private so that bind's checks always run before construction.
   */
  private VideoQuestionLightIcebergLaunchAnimLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout icebergParent, @NonNull ImageView lightIcon,
      @NonNull StrokeTextView lightTxt) {
    this.rootView = rootView;
    this.icebergParent = icebergParent;
    this.lightIcon = lightIcon;
    this.lightTxt = lightTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoQuestionLightIcebergLaunchAnimLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used and nothing is attached, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoQuestionLightIcebergLaunchAnimLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends LayoutParams; attachToRoot is false so the returned view is this
    // layout's root, which bind needs.
    View root = inflater.inflate(R.layout.video_question_light_iceberg_launch_anim_layout, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoQuestionLightIcebergLaunchAnimLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.icebergParent;
      ConstraintLayout icebergParent = rootView.findViewById(id);
      if (icebergParent == null) {
        break missingId;
      }

      id = R.id.lightIcon;
      ImageView lightIcon = rootView.findViewById(id);
      if (lightIcon == null) {
        break missingId;
      }

      id = R.id.lightTxt;
      // lightTxt must be a StrokeTextView; a view of another class with this id throws
      // ClassCastException at this assignment instead of the missing-view error.
      StrokeTextView lightTxt = rootView.findViewById(id);
      if (lightTxt == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new VideoQuestionLightIcebergLaunchAnimLayoutBinding((ConstraintLayout) rootView,
          icebergParent, lightIcon, lightTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
