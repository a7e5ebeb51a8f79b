/*
 * Binds the permission_notify_layout view tree, which has a ConstraintLayout root, to nine typed
 * final child fields, including two tip texts and a ViewFlipper. A holder can be made only through
 * inflate or bind, and both inflate overloads end in bind. bind resolves every child by id in a
 * fixed order and builds the holder only once all nine are found. Every field is set once, so a
 * holder always reflects the single view tree it was bound to.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class PermissionNotifyLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView notifyImgOne;

  @NonNull
  public final ImageView notifyImgTwo;

  @NonNull
  public final TextView openSetting;

  @NonNull
  public final RelativeLayout permissionItemList;

  @NonNull
  public final LinearLayout settingLayout;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tip0;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so a holder exists only after bind has found every child. The arguments follow the
   * field order.
   */
  private PermissionNotifyLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull ImageView notifyImgOne, @NonNull ImageView notifyImgTwo,
      @NonNull TextView openSetting, @NonNull RelativeLayout permissionItemList,
      @NonNull LinearLayout settingLayout, @NonNull TextView tip, @NonNull TextView tip0,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.close = close;
    this.notifyImgOne = notifyImgOne;
    this.notifyImgTwo = notifyImgTwo;
    this.openSetting = openSetting;
    this.permissionItemList = permissionItemList;
    this.settingLayout = settingLayout;
    this.tip = tip;
    this.tip0 = tip0;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets default layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionNotifyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but false keeps the view
    // detached here. Attaching is left to the next step so it happens only when asked for.
    View root = inflater.inflate(R.layout.permission_notify_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionNotifyLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, and the first absent view decides the message. For example, if
      // both close and tip0 are absent, the error names close.
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.notify_img_one;
      ImageView notifyImgOne = rootView.findViewById(id);
      if (notifyImgOne == null) {
        break missingId;
      }

      id = R.id.notify_img_two;
      ImageView notifyImgTwo = rootView.findViewById(id);
      if (notifyImgTwo == null) {
        break missingId;
      }

      id = R.id.openSetting;
      TextView openSetting = rootView.findViewById(id);
      if (openSetting == null) {
        break missingId;
      }

      id = R.id.permissionItemList;
      RelativeLayout permissionItemList = rootView.findViewById(id);
      if (permissionItemList == null) {
        break missingId;
      }

      id = R.id.setting_layout;
      LinearLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip0;
      TextView tip0 = rootView.findViewById(id);
      if (tip0 == null) {
        break missingId;
      }

      id = R.id.view_flipper;
      ViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root itself is a ConstraintLayout, even when all nine
      // children were found.
      return new PermissionNotifyLayoutBinding((ConstraintLayout) rootView, close, notifyImgOne,
          notifyImgTwo, openSetting, permissionItemList, settingLayout, tip, tip0, viewFlipper);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
