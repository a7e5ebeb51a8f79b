/*
 * Binds the d_store_select_grade layout, whose root LinearLayout also serves as bgLayout. bind
 * looks up the bottom bar, close image, gradeRv, subjectRv, sureBtn and the title in that order
 * before building the instance. inflate only builds the tree and forwards its root to bind, so
 * both paths run the same checks. A missing child stops the lookups at its id and raises a
 * NullPointerException carrying its resource name. A root that is not a LinearLayout fails
 * earlier, with ClassCastException.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.helper53.widget.WsAppButton;

public final class DStoreSelectGradeBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout so getRoot returns the concrete type; bgLayout refers
   * to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final RecyclerView gradeRv;

  @NonNull
  public final RecyclerView subjectRv;

  @NonNull
  public final WsAppButton sureBtn;

  @NonNull
  public final TextView titleTV;

  private DStoreSelectGradeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bgLayout,
      @NonNull LinearLayout bottomLayout, @NonNull ImageView closeIV,
      @NonNull RecyclerView gradeRv, @NonNull RecyclerView subjectRv,
      @NonNull WsAppButton sureBtn, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.bottomLayout = bottomLayout;
    this.closeIV = closeIV;
    this.gradeRv = gradeRv;
    this.subjectRv = subjectRv;
    this.sureBtn = sureBtn;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DStoreSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DStoreSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.d_store_select_grade, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, since parent is
    // dereferenced only on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DStoreSelectGradeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      LinearLayout bgLayout = (LinearLayout) rootView;

      // Lookups run in this fixed order, so when several children are missing the error names the
      // earliest. With both gradeRv and sureBtn absent, bottomLayout and closeIV pass, the search
      // stops at gradeRv, and the message reports gradeRv.
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.gradeRv;
      RecyclerView gradeRv = ViewBindings.findChildViewById(rootView, id);
      if (gradeRv == null) {
        break missingId;
      }

      id = R.id.subjectRv;
      RecyclerView subjectRv = ViewBindings.findChildViewById(rootView, id);
      if (subjectRv == null) {
        break missingId;
      }

      id = R.id.sureBtn;
      WsAppButton sureBtn = ViewBindings.findChildViewById(rootView, id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root is cast again here; it is the same object already held as bgLayout.
      return new DStoreSelectGradeBinding((LinearLayout) rootView, bgLayout, bottomLayout, closeIV,
          gradeRv, subjectRv, sureBtn, titleTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
