/*
 * Holds typed references to each view with an ID in the dialog_common layout, whose root is a
 * ConstraintLayout, so callers reach its buttons, text views, close image and spacer without
 * looking them up. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required ID in a fixed order and either builds the holder or throws, naming the
 * first ID it did not find. All fields are final and set once by the private constructor, so an
 * instance always refers to a complete set of views.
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

import com.google.android.material.button.MaterialButton;

import diyi.book.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btLeft;

  @NonNull
  public final MaterialButton btRight;

  @NonNull
  public final MaterialButton btSingle1;

  @NonNull
  public final MaterialButton btSingle2;

  @NonNull
  public final MaterialButton btSingle3;

  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private DialogCommonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btLeft,
      @NonNull MaterialButton btRight, @NonNull MaterialButton btSingle1,
      @NonNull MaterialButton btSingle2, @NonNull MaterialButton btSingle3,
      @NonNull ConstraintLayout csContent, @NonNull ImageView imgClose, @NonNull Space space,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btLeft = btLeft;
    this.btRight = btRight;
    this.btSingle1 = btSingle1;
    this.btSingle2 = btSingle2;
    this.btSingle3 = btSingle3;
    this.csContent = csContent;
    this.imgClose = imgClose;
    this.space = space;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false returns a root with no parent, which the caller then
    // places itself, for example as a dialog's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent
    // still supplies layout params for the root, and the explicit addView below does the
    // attaching. If attachToParent is true while parent is null, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // On the first required view that is missing, break out and report its ID.
    int id;
    // Each step writes id before it searches, so after a break id still holds the ID that was not
    // found. For example, if bt_single2 is absent, the first three lookups succeed and id equals
    // R.id.bt_single2 when control reaches the throw.
    missingId: {
      id = R.id.bt_left;
      MaterialButton btLeft = rootView.findViewById(id);
      if (btLeft == null) {
        break missingId;
      }

      id = R.id.bt_right;
      MaterialButton btRight = rootView.findViewById(id);
      if (btRight == null) {
        break missingId;
      }

      id = R.id.bt_single1;
      MaterialButton btSingle1 = rootView.findViewById(id);
      if (btSingle1 == null) {
        break missingId;
      }

      id = R.id.bt_single2;
      MaterialButton btSingle2 = rootView.findViewById(id);
      if (btSingle2 == null) {
        break missingId;
      }

      id = R.id.bt_single3;
      MaterialButton btSingle3 = rootView.findViewById(id);
      if (btSingle3 == null) {
        break missingId;
      }

      id = R.id.cs_content;
      ConstraintLayout csContent = rootView.findViewById(id);
      if (csContent == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every ID was found.
      return new DialogCommonBinding((ConstraintLayout) rootView, btLeft, btRight, btSingle1,
          btSingle2, btSingle3, csContent, imgClose, space, tvContent, tvTitle);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
