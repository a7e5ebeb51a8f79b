/*
 * Binds the dy_tongji_view layout, which has the same fields as DyTongjiPadBinding except desTv.
 * inflate builds the tree and passes it to bind, which looks up seven children by ID in a fixed
 * order and throws at the first absent one. getRoot and outView both give the inflated root, while
 * the public rootView field is a separate child found under R.id.rootView.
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

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;

public final class DyTongjiViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView bgview;

  @NonNull
  public final View clickView;

  @NonNull
  public final TextView inputedt;

  @NonNull
  public final ImageView locakIv;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ConstraintLayout outView;

  /**
   * A child found by R.id.rootView, not the root of the binding; getRoot returns the private
   * rootView_ instead.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  /**
   * The first argument becomes the root behind getRoot, and the eighth becomes the public rootView
   * child. Swapping them would make getRoot return the inner view.
   */
  private DyTongjiViewBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView bgview,
      @NonNull View clickView, @NonNull TextView inputedt, @NonNull ImageView locakIv,
      @NonNull LottieAnimationView lottie, @NonNull ConstraintLayout outView,
      @NonNull ConstraintLayout rootView, @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.bgview = bgview;
    this.clickView = clickView;
    this.inputedt = inputedt;
    this.locakIv = locakIv;
    this.lottie = lottie;
    this.outView = outView;
    this.rootView = rootView;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DyTongjiViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyTongjiViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToRoot stays false so the view is added at
    // most once, by the addView call below.
    View root = inflater.inflate(R.layout.dy_tongji_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyTongjiViewBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search, so a break leaves it holding the ID of the first view not
    // found. If inputedt and titleTv were both absent, the message would name inputedt.
    missingId: {
      id = R.id.bgview;
      ImageView bgview = rootView.findViewById(id);
      if (bgview == null) {
        break missingId;
      }

      id = R.id.clickView;
      View clickView = rootView.findViewById(id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.inputedt;
      TextView inputedt = rootView.findViewById(id);
      if (inputedt == null) {
        break missingId;
      }

      id = R.id.locakIv;
      ImageView locakIv = rootView.findViewById(id);
      if (locakIv == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = rootView.findViewById(id);
      if (lottie == null) {
        break missingId;
      }

      // Taken from the root without a lookup. Its cast runs after five lookups succeed, so a root
      // of another type throws ClassCastException before rootView and titleTv are searched.
      ConstraintLayout outView = (ConstraintLayout) rootView;

      id = R.id.rootView;
      ConstraintLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // outView and the first argument are the same root object, so outView and getRoot always
      // agree.
      return new DyTongjiViewBinding((ConstraintLayout) rootView, bgview, clickView, inputedt,
          locakIv, lottie, outView, rootView_, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
