/*
 * Holds the typed view fields for R.layout.clock_activity_punch_video_preview_layout: three
 * ConstraintLayouts including the root, two ImageViews, a SeekBar, two TextViews and a VideoView.
 * It sits on the data binding ViewDataBinding base. The class is abstract, and the data binding
 * library maps the layout id to a concrete subclass inside inflateInternal and
 * ViewDataBinding.bind. The results are cast back to this type. The non-deprecated overloads
 * supply DataBindingUtil.getDefaultComponent(), while the deprecated ones let a caller pass its
 * own binding component.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import diyi.book.R;

public abstract class ClockActivityPunchVideoPreviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomControlView;

  @NonNull
  public final ImageView playAndPauseIcon;

  @NonNull
  public final ImageView previewCloseIcon;

  @NonNull
  public final SeekBar punchSeekBar;

  @NonNull
  public final ConstraintLayout rootParentView;

  @NonNull
  public final ConstraintLayout topControlView;

  @NonNull
  public final TextView videoCurrentPosition;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final VideoView videoView;

  /**
   * The views arrive already resolved by the subclass; _root is the layout root and
   * _localFieldCount is handed to ViewDataBinding for its observable-field tracking.
   */
  public ClockActivityPunchVideoPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomControlView, ImageView playAndPauseIcon,
      ImageView previewCloseIcon, SeekBar punchSeekBar, ConstraintLayout rootParentView,
      ConstraintLayout topControlView, TextView videoCurrentPosition, TextView videoDuration,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomControlView = bottomControlView;
    this.playAndPauseIcon = playAndPauseIcon;
    this.previewCloseIcon = previewCloseIcon;
    this.punchSeekBar = punchSeekBar;
    this.rootParentView = rootParentView;
    this.topControlView = topControlView;
    this.videoCurrentPosition = videoCurrentPosition;
    this.videoDuration = videoDuration;
    this.videoView = videoView;
  }

  @NonNull
  public static ClockActivityPunchVideoPreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument deprecated overload, which inflates with a null parent and no
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ClockActivityPunchVideoPreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form but with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ClockActivityPunchVideoPreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding the library maps to it.
    return ViewDataBinding.<ClockActivityPunchVideoPreviewLayoutBinding>inflateInternal(inflater, R.layout.clock_activity_punch_video_preview_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ClockActivityPunchVideoPreviewLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attach false, so the result's root is detached.
    return ViewDataBinding.<ClockActivityPunchVideoPreviewLayoutBinding>inflateInternal(inflater, R.layout.clock_activity_punch_video_preview_layout, null, false, component);
  }

  public static ClockActivityPunchVideoPreviewLayoutBinding bind(@NonNull View view) {
    // Uses the default binding component for an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ClockActivityPunchVideoPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this layout id; the cast depends on
    // that mapping yielding this layout's subclass.
    return (ClockActivityPunchVideoPreviewLayoutBinding)bind(component, view, R.layout.clock_activity_punch_video_preview_layout);
  }
}
