/*
 * Binds the digital_component_dianzan layout, exposing its four required views as public final
 * fields. inflate passes the root to bind, which looks up each id in order and throws naming the
 * first one not found. Otherwise bind builds the binding through the private constructor, so every
 * field is non-null.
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

public final class DigitalComponentDianzanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dianzanBg;

  @NonNull
  public final ImageView dianzanHand;

  @NonNull
  public final TextView dianzanText;

  /**
   * bind casts the found view to LottieAnimationView, so the layout entry with this id must be
   * that class or a subclass.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  private DigitalComponentDianzanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dianzanBg, @NonNull ImageView dianzanHand, @NonNull TextView dianzanText,
      @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.dianzanBg = dianzanBg;
    this.dianzanHand = dianzanHand;
    this.dianzanText = dianzanText;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DigitalComponentDianzanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DigitalComponentDianzanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent. Adding
    // to the parent happens only below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.digital_component_dianzan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DigitalComponentDianzanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // The return inside the block means the code after it runs only after a break. Example: with
    // dianzanBg and dianzanHand present but dianzanText missing, lottieView is never checked and
    // dianzanText's name is reported.
    missingId: {
      id = R.id.dianzanBg;
      ImageView dianzanBg = (ImageView) rootView.findViewById(id);
      if (dianzanBg == null) {
        break missingId;
      }

      id = R.id.dianzanHand;
      ImageView dianzanHand = (ImageView) rootView.findViewById(id);
      if (dianzanHand == null) {
        break missingId;
      }

      id = R.id.dianzanText;
      TextView dianzanText = (TextView) rootView.findViewById(id);
      if (dianzanText == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      return new DigitalComponentDianzanBinding((ConstraintLayout) rootView, dianzanBg, dianzanHand,
          dianzanText, lottieView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
