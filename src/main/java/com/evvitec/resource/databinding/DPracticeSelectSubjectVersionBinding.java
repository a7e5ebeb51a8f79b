/*
 * Binds the d_practice_select_subject_version layout to a holder with a LinearLayout root and five
 * required children, one of them versionLabel. The inflate overloads create the view tree and hand
 * it to bind. bind resolves each id beneath the root in turn and builds the instance only if all
 * are present. Otherwise it throws with the resource name of the first id that came back null.
 */
package com.evvitec.resource.databinding;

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

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.resource.R;

public final class DPracticeSelectSubjectVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final WsAppButton commitBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTV;

  @NonNull
  public final TextView versionLabel;

  /**
   * Stores already-verified references; the fields are final, so a binding always points at one
   * view tree.
   */
  private DPracticeSelectSubjectVersionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull ImageView closeIV, @NonNull WsAppButton commitBtn,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTV,
      @NonNull TextView versionLabel) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeIV = closeIV;
    this.commitBtn = commitBtn;
    this.recyclerView = recyclerView;
    this.titleTV = titleTV;
    this.versionLabel = versionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DPracticeSelectSubjectVersionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false; the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DPracticeSelectSubjectVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the returned view equal to the layout
    // root; with true the inflater would hand back the parent.
    View root = inflater.inflate(R.layout.d_practice_select_subject_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DPracticeSelectSubjectVersionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails on this cast before any child is searched.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.closeIV;
      ImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      WsAppButton commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // versionLabel is checked last, so it is reported only when all earlier ids resolved.
      id = R.id.versionLabel;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      // The second argument is the same LinearLayout as the first, making bgLayout an alias of the
      // root.
      return new DPracticeSelectSubjectVersionBinding((LinearLayout) rootView, root, closeIV,
          commitBtn, recyclerView, titleTV, versionLabel);
    }
    // Builds the message from the failing id's resource name, for example one ending in
    // id/versionLabel when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
