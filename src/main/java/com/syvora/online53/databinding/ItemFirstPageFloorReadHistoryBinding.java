/*
 * Binds the item_first_page_floor_read_history layout: a LinearLayout root containing a
 * FirstItemReadHistoryView (historyView) and a View (topDivider). The inflate methods build the
 * tree from that layout and hand its root to bind. bind finds historyView and then topDivider by
 * ID and throws a NullPointerException naming the first one missing, so a returned binding always
 * has both fields set.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.syvora.online53.home.ui.firstpage.FirstItemReadHistoryView;

public final class ItemFirstPageFloorReadHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FirstItemReadHistoryView historyView;

  @NonNull
  public final View topDivider;

  private ItemFirstPageFloorReadHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull FirstItemReadHistoryView historyView, @NonNull View topDivider) {
    this.rootView = rootView;
    this.historyView = historyView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstPageFloorReadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstPageFloorReadHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can supply layout params; it is added to parent only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_first_page_floor_read_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstPageFloorReadHistoryBinding bind(@NonNull View rootView) {
    // On the first missing child view, report its resource name.
    int id;
    missingId: {
      id = R.id.historyView;
      // The assignment casts the found view to FirstItemReadHistoryView, so a mismatched type
      // under this ID throws ClassCastException.
      com.syvora.online53.home.ui.firstpage.FirstItemReadHistoryView historyView = ViewBindings.findChildViewById(rootView, id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout.
      return new ItemFirstPageFloorReadHistoryBinding((LinearLayout) rootView, historyView,
          topDivider);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, e.g.
    // naming topDivider when only historyView was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
