/*
 * Binds a ViewPager2 and an indicator row from a layout inflated directly into a caller-supplied
 * container. inflate attaches the views to parent and hands parent to bind. bind looks up
 * contentVp first and indicatorContainer second, and throws as soon as one is missing. The
 * resulting binding's root is that parent.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.syvora.online53.R;


public final class VFunctionEntranceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewPager2 contentVp;

  @NonNull
  public final LinearLayout indicatorContainer;

  private VFunctionEntranceBinding(@NonNull View rootView, @NonNull ViewPager2 contentVp,
      @NonNull LinearLayout indicatorContainer) {
    this.rootView = rootView;
    this.contentVp = contentVp;
    this.indicatorContainer = indicatorContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VFunctionEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without this check the attaching inflate below could not add the layout anywhere, and bind
    // would have no tree to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_function_entrance, parent);
    return bind(parent);
  }

  @NonNull
  public static VFunctionEntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.contentVp;
      // findChildViewById searches only the descendants of rootView, so passing a view that is not
      // a ViewGroup fails here with contentVp reported missing.
      ViewPager2 contentVp = ViewBindings.findChildViewById(rootView, id);
      if (contentVp == null) {
        break missingId;
      }

      id = R.id.indicatorContainer;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      return new VFunctionEntranceBinding(rootView, contentVp, indicatorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
