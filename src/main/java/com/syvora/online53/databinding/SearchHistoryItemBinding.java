/*
 * Binds the search_history_item layout: a RelativeLayout root and one TextView, historyTV. Both
 * inflate overloads end in bind, the only caller of the private constructor. bind fails with a
 * NullPointerException naming the id when historyTV is absent.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class SearchHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView historyTV;

  private SearchHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView historyTV) {
    this.rootView = rootView;
    this.historyTV = historyTV;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so layout_ attributes on the root
    // are not turned into layout parameters until a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.search_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.historyTV;
      // historyTV is the only required child. When it is null, the labeled block is left and the
      // code after it reports R.id.historyTV by name.
      TextView historyTV = ViewBindings.findChildViewById(rootView, id);
      if (historyTV == null) {
        break missingId;
      }

      return new SearchHistoryItemBinding((RelativeLayout) rootView, historyTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
