/*
 * Binds the layout_click_read_catalog_item layout: a RelativeLayout root with two TextViews,
 * audio_name and audio_page, and a plain View under view_line. The inflate overloads create the
 * tree and hand its root to bind. bind looks the three views up in that order and either builds
 * the holder or throws naming the first missing id.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class LayoutClickReadCatalogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView audioName;

  @NonNull
  public final TextView audioPage;

  /**
   * Kept as a plain View, so whatever widget sits under view_line satisfies bind.
   */
  @NonNull
  public final View viewLine;

  private LayoutClickReadCatalogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView audioName, @NonNull TextView audioPage, @NonNull View viewLine) {
    this.rootView = rootView;
    this.audioName = audioName;
    this.audioPage = audioPage;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClickReadCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClickReadCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_click_read_catalog_item, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClickReadCatalogItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      // If audio_name is missing, the break leaves that id, so the message reports audio_name even
      // when later views are absent too.
      id = R.id.audio_name;
      TextView audioName = (TextView) rootView.findViewById(id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audio_page;
      TextView audioPage = (TextView) rootView.findViewById(id);
      if (audioPage == null) {
        break missingId;
      }

      id = R.id.view_line;
      // No cast is applied, so this lookup can fail only by returning null.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new LayoutClickReadCatalogItemBinding((RelativeLayout) rootView, audioName, audioPage,
          viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
