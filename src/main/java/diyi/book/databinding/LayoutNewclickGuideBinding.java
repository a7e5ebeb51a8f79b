/*
 * Binds the views of the layout_newclick_guide layout, whose root is a ConstraintLayout that bind
 * also stores as guideRootView. Inflate creates the layout and calls bind. Bind looks up fourteen
 * children of mixed types, among them Lottie animation views, AppCompat image views, a
 * GuideFocusView and a ViewStub, and passes them to the private constructor. Binding stops with a
 * NullPointerException naming the first absent id, so a returned object always holds every view.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import diyi.book.R;

import jalrorix.booksdk.view.GuideFocusView;

public final class LayoutNewclickGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answerMode;

  @NonNull
  public final LinearLayout clBtn;

  @NonNull
  public final GuideFocusView focusView;

  /**
   * Same object as the root returned by getRoot; bind assigns it from the cast root instead of
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout guideRootView;

  @NonNull
  public final LottieAnimationView iv1;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView ivNo;

  @NonNull
  public final LottieAnimationView ivTap;

  @NonNull
  public final LottieAnimationView ivYanHua;

  @NonNull
  public final AppCompatImageView ivYes;

  @NonNull
  public final LottieAnimationView markNoteLottie;

  @NonNull
  public final AppCompatImageView next;

  /**
   * Holds the stub itself; once the stub is inflated it removes itself from the hierarchy, so this
   * field does not refer to the content it produced.
   */
  @NonNull
  public final ViewStub reciteTipsDialog;

  @NonNull
  public final TextView tvGuideSkip;

  @NonNull
  public final AppCompatImageView tvNextStep;

  private LayoutNewclickGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answerMode, @NonNull LinearLayout clBtn, @NonNull GuideFocusView focusView,
      @NonNull ConstraintLayout guideRootView, @NonNull LottieAnimationView iv1,
      @NonNull AppCompatImageView ivEnd, @NonNull AppCompatImageView ivNo,
      @NonNull LottieAnimationView ivTap, @NonNull LottieAnimationView ivYanHua,
      @NonNull AppCompatImageView ivYes, @NonNull LottieAnimationView markNoteLottie,
      @NonNull AppCompatImageView next, @NonNull ViewStub reciteTipsDialog,
      @NonNull TextView tvGuideSkip, @NonNull AppCompatImageView tvNextStep) {
    this.rootView = rootView;
    this.answerMode = answerMode;
    this.clBtn = clBtn;
    this.focusView = focusView;
    this.guideRootView = guideRootView;
    this.iv1 = iv1;
    this.ivEnd = ivEnd;
    this.ivNo = ivNo;
    this.ivTap = ivTap;
    this.ivYanHua = ivYanHua;
    this.ivYes = ivYes;
    this.markNoteLottie = markNoteLottie;
    this.next = next;
    this.reciteTipsDialog = reciteTipsDialog;
    this.tvGuideSkip = tvGuideSkip;
    this.tvNextStep = tvNextStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewclickGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached binding whose root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewclickGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the returned view is always the layout root, never the
    // parent.
    View root = inflater.inflate(R.layout.layout_newclick_guide, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewclickGuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // findViewById is generic, so each result is cast to the declared local type. A view with the
    // right id but another class, such as a plain ImageView where a LottieAnimationView is
    // expected, throws ClassCastException instead of taking the break path.
    missingId: {
      id = R.id.answer_mode;
      ImageView answerMode = rootView.findViewById(id);
      if (answerMode == null) {
        break missingId;
      }

      id = R.id.cl_btn;
      LinearLayout clBtn = rootView.findViewById(id);
      if (clBtn == null) {
        break missingId;
      }

      id = R.id.focus_view;
      GuideFocusView focusView = rootView.findViewById(id);
      if (focusView == null) {
        break missingId;
      }

      // The root is reused as guideRootView rather than found by id; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout guideRootView = (ConstraintLayout) rootView;

      id = R.id.iv1;
      LottieAnimationView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_end;
      AppCompatImageView ivEnd = rootView.findViewById(id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.iv_no;
      AppCompatImageView ivNo = rootView.findViewById(id);
      if (ivNo == null) {
        break missingId;
      }

      id = R.id.ivTap;
      LottieAnimationView ivTap = rootView.findViewById(id);
      if (ivTap == null) {
        break missingId;
      }

      id = R.id.ivYanHua;
      LottieAnimationView ivYanHua = rootView.findViewById(id);
      if (ivYanHua == null) {
        break missingId;
      }

      id = R.id.iv_yes;
      AppCompatImageView ivYes = rootView.findViewById(id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.markNoteLottie;
      LottieAnimationView markNoteLottie = rootView.findViewById(id);
      if (markNoteLottie == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recite_tips_dialog;
      ViewStub reciteTipsDialog = rootView.findViewById(id);
      if (reciteTipsDialog == null) {
        break missingId;
      }

      id = R.id.tv_guide_skip;
      TextView tvGuideSkip = rootView.findViewById(id);
      if (tvGuideSkip == null) {
        break missingId;
      }

      id = R.id.tv_next_step;
      AppCompatImageView tvNextStep = rootView.findViewById(id);
      if (tvNextStep == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups succeeded.
      return new LayoutNewclickGuideBinding((ConstraintLayout) rootView, answerMode, clBtn,
          focusView, guideRootView, iv1, ivEnd, ivNo, ivTap, ivYanHua, ivYes, markNoteLottie, next,
          reciteTipsDialog, tvGuideSkip, tvNextStep);
    }
    // id still holds the lookup that failed, and its resource name is built into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
