/*
 * Gives typed access to the five views of the v_top_view layout. inflate places the layout into a
 * required parent and binds against that parent, so the parent becomes the binding's root. bind
 * tries gradeTv, homeMsg, searchTxt, toScanIv and toSearchContainer in that order and stops at the
 * first one that is missing.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class VTopViewBinding implements ViewBinding {
  /**
   * Holds the view bind was given; after inflate this is the parent passed in, not a view created
   * by the inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView gradeTv;

  @NonNull
  public final ImageView homeMsg;

  @NonNull
  public final TextView searchTxt;

  @NonNull
  public final ImageView toScanIv;

  @NonNull
  public final LinearLayout toSearchContainer;

  private VTopViewBinding(@NonNull View rootView, @NonNull TextView gradeTv,
      @NonNull ImageView homeMsg, @NonNull TextView searchTxt, @NonNull ImageView toScanIv,
      @NonNull LinearLayout toSearchContainer) {
    this.rootView = rootView;
    this.gradeTv = gradeTv;
    this.homeMsg = homeMsg;
    this.searchTxt = searchTxt;
    this.toScanIv = toScanIv;
    this.toSearchContainer = toSearchContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VTopViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure, so if homeMsg and toScanIv were both absent, only homeMsg
    // would be named in the exception.
    missingId: {
      id = R.id.gradeTv;
      TextView gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.homeMsg;
      ImageView homeMsg = ViewBindings.findChildViewById(rootView, id);
      if (homeMsg == null) {
        break missingId;
      }

      id = R.id.searchTxt;
      TextView searchTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchTxt == null) {
        break missingId;
      }

      id = R.id.toScanIv;
      ImageView toScanIv = ViewBindings.findChildViewById(rootView, id);
      if (toScanIv == null) {
        break missingId;
      }

      id = R.id.toSearchContainer;
      LinearLayout toSearchContainer = ViewBindings.findChildViewById(rootView, id);
      if (toSearchContainer == null) {
        break missingId;
      }

      return new VTopViewBinding(rootView, gradeTv, homeMsg, searchTxt, toScanIv,
          toSearchContainer);
    }
    // The numeric ID left in id is turned into its resource name, so the message shows a readable
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would leave nothing to inflate into and nothing for bind to search, so it is
    // rejected before inflation with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_top_view, parent);
    return bind(parent);
  }
}
