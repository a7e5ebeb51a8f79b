/*
 * Holds typed references to the views of one inflated dy_tongji_pad layout so callers can reach
 * them without repeated lookups. inflate builds the view tree and passes it to bind, which finds
 * eight children by ID, throws at the first absent one, and otherwise builds the object. getRoot
 * and outView both return the inflated root itself, while the public rootView field is a different
 * view found under R.id.rootView.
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

public final class DyTongjiPadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView bgview;

  @NonNull
  public final View clickView;

  @NonNull
  public final TextView desTv;

  @NonNull
  public final TextView inputedt;

  @NonNull
  public final ImageView locakIv;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final ConstraintLayout outView;

  /**
   * Not the top-level view: it is set from the lookup of R.id.rootView inside the tree. Use
   * getRoot or outView to reach the root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleTv;

  /**
   * Argument order matters: the first argument becomes the view getRoot returns, and the ninth
   * becomes the public rootView child.
   */
  private DyTongjiPadBinding(@NonNull ConstraintLayout rootView_, @NonNull ImageView bgview,
      @NonNull View clickView, @NonNull TextView desTv, @NonNull TextView inputedt,
      @NonNull ImageView locakIv, @NonNull LottieAnimationView lottie,
      @NonNull ConstraintLayout outView, @NonNull ConstraintLayout rootView,
      @NonNull TextView titleTv) {
    this.rootView_ = rootView_;
    this.bgview = bgview;
    this.clickView = clickView;
    this.desTv = desTv;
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
  public static DyTongjiPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DyTongjiPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that
    // container while leaving attachment to the addView call below.
    View root = inflater.inflate(R.layout.dy_tongji_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyTongjiPadBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before searching, so a break leaves id on the first absent view, and
    // the code after the block reports that ID.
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

      id = R.id.desTv;
      TextView desTv = rootView.findViewById(id);
      if (desTv == null) {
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

      // Needs no lookup because it is the root itself. The cast runs here, so a root that is not a
      // ConstraintLayout throws ClassCastException after the first six lookups pass and before
      // rootView and titleTv are checked.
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

      // The inflated root is passed twice, once cast as the getRoot value and once as outView, so
      // both refer to the same object.
      return new DyTongjiPadBinding((ConstraintLayout) rootView, bgview, clickView, desTv, inputedt,
          locakIv, lottie, outView, rootView_, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
