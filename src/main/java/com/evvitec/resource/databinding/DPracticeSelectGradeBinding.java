/*
 * Gives typed access to the views of the d_practice_select_grade layout, so callers skip repeated
 * id lookups. Both inflate overloads end in bind. bind checks that each required child exists
 * under the LinearLayout root and builds the holder, or throws naming the first missing id.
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

public final class DPracticeSelectGradeBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. getRoot returns it, and bgLayout points at this same
   * object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgLayout;

  @NonNull
  public final ImageView closeIV;

  @NonNull
  public final WsAppButton commitBtn;

  @NonNull
  public final RecyclerView gradeRv;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private DPracticeSelectGradeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgLayout, @NonNull ImageView closeIV, @NonNull WsAppButton commitBtn,
      @NonNull RecyclerView gradeRv, @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bgLayout = bgLayout;
    this.closeIV = closeIV;
    this.commitBtn = commitBtn;
    this.gradeRv = gradeRv;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DPracticeSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are dropped until the caller adds it with params of its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DPracticeSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new view instead of the parent, while parent
    // still supplies matching LayoutParams; attaching is then done by hand.
    View root = inflater.inflate(R.layout.d_practice_select_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DPracticeSelectGradeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    missingId: {
      // Casting before any lookup means a root of another type fails with ClassCastException
      // rather than a missing-view error.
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

      id = R.id.gradeRv;
      RecyclerView gradeRv = ViewBindings.findChildViewById(rootView, id);
      if (gradeRv == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      return new DPracticeSelectGradeBinding((LinearLayout) rootView, root, closeIV, commitBtn,
          gradeRv, titleTV);
    }
    // getResourceName turns the int id saved just before the break into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
