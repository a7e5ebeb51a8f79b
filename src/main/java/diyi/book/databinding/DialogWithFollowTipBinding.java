/*
 * Binds the dialog_with_follow_tip layout, a ConstraintLayout tree, to twenty-three public view
 * fields: buttons and containers, four plain View fields, an image and thirteen TextViews. Both
 * inflate overloads produce the tree and hand it to bind. bind searches for each required ID in a
 * fixed order and stops with a NullPointerException at the first one that is absent. Once built,
 * the object holds only final references, and getRoot returns the top view.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DialogWithFollowTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHorizontal2;

  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final ImageView dialogClose;

  /**
   * Typed only as View, so this lookup and the three after it accept a view of any class with the
   * matching ID.
   */
  @NonNull
  public final View extraView;

  @NonNull
  public final View extraView1;

  @NonNull
  public final View extraView2;

  @NonNull
  public final View extraView3;

  /**
   * Unlike the layouts bound elsewhere, which use a LinearLayout here, this group_content must be
   * a ConstraintLayout or its lookup fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout groupContent;

  @NonNull
  public final LinearLayout horizontalBtnLayout;

  @NonNull
  public final ImageView ivDesc;

  /**
   * Twelve score fields follow, score1 to score3 each with three numbered companions. Every one
   * must exist as a TextView for bind to succeed.
   */
  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score11;

  @NonNull
  public final TextView score12;

  @NonNull
  public final TextView score13;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView score21;

  @NonNull
  public final TextView score22;

  @NonNull
  public final TextView score23;

  @NonNull
  public final TextView score3;

  @NonNull
  public final TextView score31;

  @NonNull
  public final TextView score32;

  @NonNull
  public final TextView score33;

  @NonNull
  public final TextView title;

  /**
   * bind calls this only after all twenty-three lookups have returned non-null views, which is
   * what makes every field safe to read without a null check.
   */
  private DialogWithFollowTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHorizontal2, @NonNull ConstraintLayout csContent,
      @NonNull ImageView dialogClose, @NonNull View extraView, @NonNull View extraView1,
      @NonNull View extraView2, @NonNull View extraView3, @NonNull ConstraintLayout groupContent,
      @NonNull LinearLayout horizontalBtnLayout, @NonNull ImageView ivDesc, @NonNull TextView score1,
      @NonNull TextView score11, @NonNull TextView score12, @NonNull TextView score13,
      @NonNull TextView score2, @NonNull TextView score21, @NonNull TextView score22,
      @NonNull TextView score23, @NonNull TextView score3, @NonNull TextView score31,
      @NonNull TextView score32, @NonNull TextView score33, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnHorizontal2 = btnHorizontal2;
    this.csContent = csContent;
    this.dialogClose = dialogClose;
    this.extraView = extraView;
    this.extraView1 = extraView1;
    this.extraView2 = extraView2;
    this.extraView3 = extraView3;
    this.groupContent = groupContent;
    this.horizontalBtnLayout = horizontalBtnLayout;
    this.ivDesc = ivDesc;
    this.score1 = score1;
    this.score11 = score11;
    this.score12 = score12;
    this.score13 = score13;
    this.score2 = score2;
    this.score21 = score21;
    this.score22 = score22;
    this.score23 = score23;
    this.score3 = score3;
    this.score31 = score31;
    this.score32 = score32;
    this.score33 = score33;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithFollowTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent for layout params; the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithFollowTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the branch below adds the root itself. A null parent
    // together with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.dialog_with_follow_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithFollowTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported below.
    int id;
    // id is updated before each of the twenty-three lookups, so a break leaves it on the first
    // missing view. For example, if score22 is the only absent view, the sixteen lookups before it
    // succeed, id ends as R.id.score22, and score23 through title are never searched.
    missingId: {
      id = R.id.btnHorizontal2;
      Button btnHorizontal2 = rootView.findViewById(id);
      if (btnHorizontal2 == null) {
        break missingId;
      }

      id = R.id.cs_content;
      ConstraintLayout csContent = rootView.findViewById(id);
      if (csContent == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.extra_view;
      // findViewById searches the whole subtree under rootView, including rootView itself, so
      // these views may sit at any depth.
      View extraView = rootView.findViewById(id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.extra_view1;
      View extraView1 = rootView.findViewById(id);
      if (extraView1 == null) {
        break missingId;
      }

      id = R.id.extra_view2;
      View extraView2 = rootView.findViewById(id);
      if (extraView2 == null) {
        break missingId;
      }

      id = R.id.extra_view3;
      View extraView3 = rootView.findViewById(id);
      if (extraView3 == null) {
        break missingId;
      }

      id = R.id.group_content;
      ConstraintLayout groupContent = rootView.findViewById(id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.horizontalBtnLayout;
      LinearLayout horizontalBtnLayout = rootView.findViewById(id);
      if (horizontalBtnLayout == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView ivDesc = rootView.findViewById(id);
      if (ivDesc == null) {
        break missingId;
      }

      // Each score lookup casts to TextView, so a view of another class under one of these IDs
      // throws ClassCastException rather than being reported as missing.
      id = R.id.score1;
      TextView score1 = rootView.findViewById(id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score11;
      TextView score11 = rootView.findViewById(id);
      if (score11 == null) {
        break missingId;
      }

      id = R.id.score12;
      TextView score12 = rootView.findViewById(id);
      if (score12 == null) {
        break missingId;
      }

      id = R.id.score13;
      TextView score13 = rootView.findViewById(id);
      if (score13 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = rootView.findViewById(id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score21;
      TextView score21 = rootView.findViewById(id);
      if (score21 == null) {
        break missingId;
      }

      id = R.id.score22;
      TextView score22 = rootView.findViewById(id);
      if (score22 == null) {
        break missingId;
      }

      id = R.id.score23;
      TextView score23 = rootView.findViewById(id);
      if (score23 == null) {
        break missingId;
      }

      id = R.id.score3;
      TextView score3 = rootView.findViewById(id);
      if (score3 == null) {
        break missingId;
      }

      id = R.id.score31;
      TextView score31 = rootView.findViewById(id);
      if (score31 == null) {
        break missingId;
      }

      id = R.id.score32;
      TextView score32 = rootView.findViewById(id);
      if (score32 == null) {
        break missingId;
      }

      id = R.id.score33;
      TextView score33 = rootView.findViewById(id);
      if (score33 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The top of the inflated tree must be a ConstraintLayout, or this cast throws after every
      // child lookup has passed.
      return new DialogWithFollowTipBinding((ConstraintLayout) rootView, btnHorizontal2, csContent,
          dialogClose, extraView, extraView1, extraView2, extraView3, groupContent,
          horizontalBtnLayout, ivDesc, score1, score11, score12, score13, score2, score21, score22,
          score23, score3, score31, score32, score33, title);
    }
    // getResourceName maps the failing ID to its full resource name, and the exception carries it
    // so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
