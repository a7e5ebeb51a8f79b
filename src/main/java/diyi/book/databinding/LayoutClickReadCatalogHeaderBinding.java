/*
 * Gives typed access to the section_name TextView inside the layout_click_read_catalog_header
 * layout, whose root is a LinearLayout. The inflate overloads create that tree and pass its root
 * to bind. bind performs the single lookup and builds the holder, or throws if the view is absent.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class LayoutClickReadCatalogHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sectionName;

  private LayoutClickReadCatalogHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClickReadCatalogHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container-specific layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClickReadCatalogHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_click_read_catalog_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClickReadCatalogHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      // Only one view is required, so any failure names R.id.section_name.
      id = R.id.section_name;
      TextView sectionName = (TextView) rootView.findViewById(id);
      if (sectionName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException.
      return new LayoutClickReadCatalogHeaderBinding((LinearLayout) rootView, sectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
