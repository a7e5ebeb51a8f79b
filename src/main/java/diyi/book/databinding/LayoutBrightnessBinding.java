/*
 * Gives typed access to three named children of the layout_brightness layout, whose root is a
 * RelativeLayout. The inflate overloads build the tree and pass its root to bind. bind looks up
 * brightness, brightness_layout and brightness_title in that order and throws if any is absent, so
 * every field of a returned holder is non-null.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class LayoutBrightnessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar brightness;

  @NonNull
  public final LinearLayout brightnessLayout;

  @NonNull
  public final TextView brightnessTitle;

  private LayoutBrightnessBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar brightness,
      @NonNull LinearLayout brightnessLayout, @NonNull TextView brightnessTitle) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.brightnessLayout = brightnessLayout;
    this.brightnessTitle = brightnessTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is always this layout's root, which bind
    // expects. A null parent with attachToParent true fails on addView below.
    View root = inflater.inflate(R.layout.layout_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBrightnessBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      // The search stops at the first miss. If brightness_layout is missing, the exception names
      // that id even when brightness_title is missing too.
      id = R.id.brightness;
      ProgressBar brightness = (ProgressBar) rootView.findViewById(id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.brightness_layout;
      LinearLayout brightnessLayout = (LinearLayout) rootView.findViewById(id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = R.id.brightness_title;
      TextView brightnessTitle = (TextView) rootView.findViewById(id);
      if (brightnessTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new LayoutBrightnessBinding((RelativeLayout) rootView, brightness, brightnessLayout,
          brightnessTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
