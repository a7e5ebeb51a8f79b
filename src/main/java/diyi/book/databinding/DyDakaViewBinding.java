/*
 * Binds the daka view layout, a ConstraintLayout root with three images and three text views. The
 * root is kept twice: the private rootView_ that getRoot returns, and the public rootView field,
 * which bind fills from the same cast. bind checks the children in a fixed order and throws
 * NullPointerException naming the first id it cannot find.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DyDakaViewBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private field apart from the public rootView; both hold the
   * same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final TextView contentTvchecked;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView locakIv;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView titleTvchecked;

  /**
   * Argument order matters: the first ConstraintLayout becomes rootView_ and the fifth becomes
   * rootView, and bind passes the same object for both.
   */
  private DyDakaViewBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView bgView, @NonNull TextView contentTvchecked, @NonNull ImageView iconView,
      @NonNull ImageView locakIv, @NonNull ConstraintLayout rootView,
      @NonNull TextView titleTv, @NonNull TextView titleTvchecked) {
    this.rootView_ = rootView_;
    this.bgView = bgView;
    this.contentTvchecked = contentTvchecked;
    this.iconView = iconView;
    this.locakIv = locakIv;
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.titleTvchecked = titleTvchecked;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DyDakaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyDakaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_daka_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyDakaViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_view;
      ImageView bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.contentTvchecked;
      TextView contentTvchecked = rootView.findViewById(id);
      if (contentTvchecked == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.locakIv;
      ImageView locakIv = rootView.findViewById(id);
      if (locakIv == null) {
        break missingId;
      }

      // This cast runs between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException only after bg_view through locakIv are found, and before titleTv is
      // checked. The local is named rootView2 because rootView is already the parameter.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.titleTvchecked;
      TextView titleTvchecked = rootView.findViewById(id);
      if (titleTvchecked == null) {
        break missingId;
      }

      // The root is cast again here, and this cannot fail because rootView2 came from a cast of
      // the same object.
      return new DyDakaViewBinding((ConstraintLayout) rootView, bgView, contentTvchecked,
          iconView, locakIv, rootView2, titleTv, titleTvchecked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
