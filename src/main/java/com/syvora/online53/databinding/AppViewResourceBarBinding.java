/*
 * Gives typed access to the scan-button image and the grade text of the resource bar layout,
 * inflated directly into a parent container. inflate attaches the content to that parent and binds
 * against the parent, which then serves as the root. bind checks the two ids in order and throws
 * on the first one missing.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class AppViewResourceBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView acivScanBtn;

  @NonNull
  public final AppCompatTextView actvGrade;

  private AppViewResourceBarBinding(@NonNull View rootView,
      @NonNull AppCompatImageView acivScanBtn, @NonNull AppCompatTextView actvGrade) {
    this.rootView = rootView;
    this.acivScanBtn = acivScanBtn;
    this.actvGrade = actvGrade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewResourceBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit null check so a missing parent is reported by name before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, so bind must search parent, not a separate inflated root.
    inflater.inflate(R.layout.app_view_resource_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static AppViewResourceBarBinding bind(@NonNull View rootView) {
    int id;
    // If aciv_scan_btn is absent, the grade view is never looked up and the error names the scan
    // button id.
    missingId: {
      id = R.id.aciv_scan_btn;
      AppCompatImageView acivScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (acivScanBtn == null) {
        break missingId;
      }

      id = R.id.actv_grade;
      AppCompatTextView actvGrade = ViewBindings.findChildViewById(rootView, id);
      if (actvGrade == null) {
        break missingId;
      }

      return new AppViewResourceBarBinding(rootView, acivScanBtn, actvGrade);
    }
    // Only reached by a break; turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
