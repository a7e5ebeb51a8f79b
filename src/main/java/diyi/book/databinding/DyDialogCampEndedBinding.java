/*
 * Holds typed references to the views of the dy_dialog_camp_ended layout, so callers can reach
 * them without their own lookups. These are a banner, texts, left and right images, a QR image and
 * a Lottie animation, held in nested ConstraintLayouts. Each inflate overload creates the layout
 * and hands its root to bind, and bind can also be called alone on a view inflated elsewhere. bind
 * finds each child by id in a fixed order and passes them all to the private constructor. The
 * fields are final, and the root field and getRoot() return the same ConstraintLayout.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;


public final class DyDialogCampEndedBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind passes the same cast root view for this field and for the public
   * root field, so the two are one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView company;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView finishDate;

  @NonNull
  public final ConstraintLayout info;

  @NonNull
  public final ImageView leftBtn;

  @NonNull
  public final TextView location;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView numTip;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final ImageView rightBtn;

  /**
   * Not a child lookup: bind fills this by casting the root view itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  private DyDialogCampEndedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView banner,
      @NonNull TextView company, @NonNull ConstraintLayout content, @NonNull TextView finishDate,
      @NonNull ConstraintLayout info, @NonNull ImageView leftBtn, @NonNull TextView location,
      @NonNull LottieAnimationView lottieView, @NonNull TextView name,
      @NonNull ConstraintLayout nameLayout, @NonNull TextView num, @NonNull TextView numTip,
      @NonNull ImageView qrCode, @NonNull ImageView rightBtn, @NonNull ConstraintLayout root,
      @NonNull Space space, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView title, @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.company = company;
    this.content = content;
    this.finishDate = finishDate;
    this.info = info;
    this.leftBtn = leftBtn;
    this.location = location;
    this.lottieView = lottieView;
    this.name = name;
    this.nameLayout = nameLayout;
    this.num = num;
    this.numTip = numTip;
    this.qrCode = qrCode;
    this.rightBtn = rightBtn;
    this.root = root;
    this.space = space;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root as a
   * ConstraintLayout without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_* attributes from
   * the XML are not turned into layout params, and nothing is attached.
   */
  @NonNull
  public static DyDialogCampEndedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent lets the inflater build the root's layout params from it. Passing false keeps
   * the inflater from attaching, so the binding always wraps the layout's own root rather than the
   * parent; attaching, if asked for, is done by addView afterwards.
   */
  @NonNull
  public static DyDialogCampEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_dialog_camp_ended, parent, false);
    // attachToParent set to true needs a non-null parent, since parent is used here without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, because findViewById checks the view and its
   * descendants. Each result goes into a typed local, so a view of another class under one of
   * these ids raises ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static DyDialogCampEndedBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in id.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block. For example, if both
    // company and title are absent, id still holds R.id.company on exit, so only company is named
    // in the error.
    missingId: {
      id = R.id.banner;
      ImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.finishDate;
      TextView finishDate = rootView.findViewById(id);
      if (finishDate == null) {
        break missingId;
      }

      id = R.id.info;
      ConstraintLayout info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.leftBtn;
      ImageView leftBtn = rootView.findViewById(id);
      if (leftBtn == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      ConstraintLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.numTip;
      TextView numTip = rootView.findViewById(id);
      if (numTip == null) {
        break missingId;
      }

      id = R.id.qrCode;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.rightBtn;
      ImageView rightBtn = rootView.findViewById(id);
      if (rightBtn == null) {
        break missingId;
      }

      // This cast runs only after the fourteen lookups above have succeeded. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException once those views exist.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, which is what makes the @NonNull fields hold.
      return new DyDialogCampEndedBinding((ConstraintLayout) rootView, banner, company, content,
          finishDate, info, leftBtn, location, lottieView, name, nameLayout, num, numTip, qrCode,
          rightBtn, root, space, text1, text2, text3, title, titleLayout);
    }
    // Reached only by a break, so id holds the first missing id. getResourceName turns it into a
    // readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
