/*
 * Gives typed handles to twelve views of a_test_drawable under a LinearLayout root: ringTv,
 * htmlTv, the TextViews test1 to test7 and test9, and the CheckBoxes test8 and test10. inflate()
 * builds the tree from the layout and sends its root to bind(), which looks up each view by id in
 * a fixed order and either returns a filled binding or throws. Because the constructor is private,
 * every instance comes from bind().
 */
package com.milavik.wshelper.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.milavik.wshelper.pay.R;

/**
 * Binds R.layout.a_test_drawable.
 */
public final class ATestDrawableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ringTv;

  @NonNull
  public final TextView test1;

  @NonNull
  public final TextView test2;

  @NonNull
  public final TextView test3;

  @NonNull
  public final TextView test4;

  @NonNull
  public final TextView test5;

  @NonNull
  public final TextView test6;

  @NonNull
  public final TextView test7;

  /**
   * Declared as CheckBox, unlike most of the neighbouring test fields, so its checked-state
   * methods can be called without a cast.
   */
  @NonNull
  public final CheckBox test8;

  @NonNull
  public final TextView test9;

  @NonNull
  public final CheckBox test10;

  @NonNull
  public final TextView htmlTv;

  private ATestDrawableBinding(@NonNull LinearLayout rootView, @NonNull TextView ringTv, @NonNull TextView test1, @NonNull TextView test2, @NonNull TextView test3, @NonNull TextView test4, @NonNull TextView test5, @NonNull TextView test6, @NonNull TextView test7, @NonNull CheckBox test8, @NonNull TextView test9, @NonNull CheckBox test10, @NonNull TextView htmlTv) {
    this.rootView = rootView;
    this.ringTv = ringTv;
    this.test1 = test1;
    this.test2 = test2;
    this.test3 = test3;
    this.test4 = test4;
    this.test5 = test5;
    this.test6 = test6;
    this.test7 = test7;
    this.test8 = test8;
    this.test9 = test9;
    this.test10 = test10;
    this.htmlTv = htmlTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATestDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATestDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params on the root.
    // addView then attaches it, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.a_test_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATestDrawableBinding bind(@NonNull View rootView) {
    // Lookups run ringTv, then test1 through test10, then htmlTv. The first null breaks out with
    // id still holding that view's id, so if test3 and htmlTv were both absent, only test3 would
    // be reported.
    int id;
    missingId: {
      id = R.id.ringTv;
      TextView ringTv = ViewBindings.findChildViewById(rootView, id);
      if (ringTv == null) {
        break missingId;
      }

      id = R.id.test1;
      TextView test1 = ViewBindings.findChildViewById(rootView, id);
      if (test1 == null) {
        break missingId;
      }

      id = R.id.test2;
      TextView test2 = ViewBindings.findChildViewById(rootView, id);
      if (test2 == null) {
        break missingId;
      }

      id = R.id.test3;
      TextView test3 = ViewBindings.findChildViewById(rootView, id);
      if (test3 == null) {
        break missingId;
      }

      id = R.id.test4;
      TextView test4 = ViewBindings.findChildViewById(rootView, id);
      if (test4 == null) {
        break missingId;
      }

      id = R.id.test5;
      TextView test5 = ViewBindings.findChildViewById(rootView, id);
      if (test5 == null) {
        break missingId;
      }

      id = R.id.test6;
      TextView test6 = ViewBindings.findChildViewById(rootView, id);
      if (test6 == null) {
        break missingId;
      }

      id = R.id.test7;
      TextView test7 = ViewBindings.findChildViewById(rootView, id);
      if (test7 == null) {
        break missingId;
      }

      id = R.id.test8;
      CheckBox test8 = ViewBindings.findChildViewById(rootView, id);
      if (test8 == null) {
        break missingId;
      }

      id = R.id.test9;
      TextView test9 = ViewBindings.findChildViewById(rootView, id);
      if (test9 == null) {
        break missingId;
      }

      id = R.id.test10;
      CheckBox test10 = ViewBindings.findChildViewById(rootView, id);
      if (test10 == null) {
        break missingId;
      }

      id = R.id.htmlTv;
      TextView htmlTv = ViewBindings.findChildViewById(rootView, id);
      if (htmlTv == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded. The cast requires the layout root to
      // be a LinearLayout.
      return new ATestDrawableBinding((LinearLayout) rootView, ringTv, test1, test2, test3, test4, test5, test6, test7, test8, test9, test10, htmlTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
