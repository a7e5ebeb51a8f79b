/*
 * Wraps the a_test_print layout: a LinearLayout root with two required buttons, exposed as final
 * fields. inflate produces the view tree and hands its root to bind. bind finds both buttons or
 * throws NullPointerException naming the first one missing.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class ATestPrintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button printDoc;

  @NonNull
  public final Button printImg;

  private ATestPrintBinding(@NonNull LinearLayout rootView, @NonNull Button printDoc,
      @NonNull Button printImg) {
    this.rootView = rootView;
    this.printDoc = printDoc;
    this.printImg = printImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ATestPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ATestPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, while parent still supplies
    // layout params; attaching, if asked, is done separately below.
    View root = inflater.inflate(R.layout.a_test_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ATestPrintBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found, for the error message.
    int id;
    // printDoc is checked before printImg, so if both are absent the error names printDoc.
    missingId: {
      id = R.id.printDoc;
      Button printDoc = ViewBindings.findChildViewById(rootView, id);
      if (printDoc == null) {
        break missingId;
      }

      id = R.id.printImg;
      Button printImg = ViewBindings.findChildViewById(rootView, id);
      if (printImg == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new ATestPrintBinding((LinearLayout) rootView, printDoc, printImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
