/*
 * Binds the views of the dy_dialog_medal layout: a banner, a medal image and its background, a
 * Lottie gift animation, close and share images, and two texts. Either inflate overload inflates
 * the layout and hands its root to bind. bind resolves each view by id in field order and throws
 * on the first one absent, while the constructor only stores the results. The root field and
 * getRoot() refer to the same ConstraintLayout.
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


public final class DyDialogMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  /**
   * Typed as LottieAnimationView, so bind fails with ClassCastException if the layout puts a view
   * of another class under this id.
   */
  @NonNull
  public final LottieAnimationView gift;

  @NonNull
  public final ImageView medal;

  @NonNull
  public final ImageView medalBg;

  /**
   * Taken from the root view itself in bind, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private DyDialogMedalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull ImageView close, @NonNull ConstraintLayout content, @NonNull LottieAnimationView gift,
      @NonNull ImageView medal, @NonNull ImageView medalBg, @NonNull ConstraintLayout root,
      @NonNull ImageView share, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.close = close;
    this.content = content;
    this.gift = gift;
    this.medal = medal;
    this.medalBg = medalBg;
    this.root = root;
    this.share = share;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, the root's XML layout params go
   * unused, and nothing is attached.
   */
  @NonNull
  public static DyDialogMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false, so the returned binding wraps the inflated root. Attaching is
   * done separately by addView and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DyDialogMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_dialog_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyDialogMedalBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in id.
    int id;
    // The order is banner, close, content, gift, medal, medalBg, share, subTitle, title. Whichever
    // is first missing is the id kept on exit; for example, a layout without both medal and share
    // reports medal.
    missingId: {
      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gift;
      LottieAnimationView gift = rootView.findViewById(id);
      if (gift == null) {
        break missingId;
      }

      id = R.id.medal;
      ImageView medal = rootView.findViewById(id);
      if (medal == null) {
        break missingId;
      }

      id = R.id.medalBg;
      ImageView medalBg = rootView.findViewById(id);
      if (medalBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only after the six
      // lookups above have passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DyDialogMedalBinding((ConstraintLayout) rootView, banner, close, content, gift,
          medal, medalBg, root, share, subTitle, title);
    }
    // Converts the first missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
