/*
 * Binds translate_popup_window: a nested ConstraintLayout, an ImageView, a TranslateView, a
 * TextView label and a plain View, all beneath a ConstraintLayout root. inflate creates the view
 * tree and hands its root to bind. bind resolves the five children by ID in a fixed order before
 * calling the private constructor, so every field of a returned binding is non-null.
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

import jalrorix.booksdk.view.TranslateView;

/**
 * Holds the views of translate_popup_window, including a TranslateView from jalrorix.booksdk.view.
 */
public final class TranslatePopupWindowBinding implements ViewBinding {
  /**
   * The outer layout root; clTranslateRoot is a separate child found by ID, not this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTranslateRoot;

  @NonNull
  public final ImageView ivPackUp;

  @NonNull
  public final TranslateView translateView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final View viewMaskClick;

  private TranslatePopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTranslateRoot, @NonNull ImageView ivPackUp,
      @NonNull TranslateView translateView, @NonNull TextView tvLabel,
      @NonNull View viewMaskClick) {
    this.rootView = rootView;
    this.clTranslateRoot = clTranslateRoot;
    this.ivPackUp = ivPackUp;
    this.translateView = translateView;
    this.tvLabel = tvLabel;
    this.viewMaskClick = viewMaskClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslatePopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslatePopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attaching happens through
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.translate_popup_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslatePopupWindowBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Order is cl_translate_root, iv_pack_up, translate_view, tv_label, view_mask_click; only
      // the first missing ID in this order is reported.
      id = R.id.cl_translate_root;
      ConstraintLayout clTranslateRoot = rootView.findViewById(id);
      if (clTranslateRoot == null) {
        break missingId;
      }

      id = R.id.iv_pack_up;
      ImageView ivPackUp = rootView.findViewById(id);
      if (ivPackUp == null) {
        break missingId;
      }

      id = R.id.translate_view;
      // A view with this ID that is not a TranslateView fails with ClassCastException at this
      // assignment rather than yielding null.
      TranslateView translateView = rootView.findViewById(id);
      if (translateView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.view_mask_click;
      // Typed as plain View, so any widget with this ID passes the lookup.
      View viewMaskClick = rootView.findViewById(id);
      if (viewMaskClick == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after all five lookups succeed.
      return new TranslatePopupWindowBinding((ConstraintLayout) rootView, clTranslateRoot, ivPackUp,
          translateView, tvLabel, viewMaskClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
