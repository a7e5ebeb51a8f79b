/*
 * Binds the layout_send_wish layout to a typed holder whose root is a RelativeLayout and whose one
 * required child is the LottieAnimationView wish_animation_view. Both inflate overloads end in
 * bind. bind does the lookup and builds the holder. The constructor is private, so a holder exists
 * only when every required view was found.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;


public final class LayoutSendWishBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView wishAnimationView;

  private LayoutSendWishBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView wishAnimationView) {
    this.rootView = rootView;
    this.wishAnimationView = wishAnimationView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendWishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can get layout params from it. Attaching is left to
    // the next step, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_send_wish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendWishBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view is reported by its id.
    int id;
    // Each lookup breaks out of this block on the first null. Falling through to the end means id
    // names the missing view.
    missingId: {
      id = R.id.wish_animation_view;
      LottieAnimationView wishAnimationView = rootView.findViewById(id);
      if (wishAnimationView == null) {
        break missingId;
      }

      // The cast requires the passed root itself to be a RelativeLayout; any other view type
      // throws ClassCastException here.
      return new LayoutSendWishBinding((RelativeLayout) rootView, wishAnimationView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
