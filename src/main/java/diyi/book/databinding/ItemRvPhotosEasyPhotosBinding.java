/*
 * Binds the photo grid item layout: a ConstraintLayout root with a PressedImageView for the photo,
 * a play ImageView, a selector TextView, a type TextView and a plain selector view. Both inflate
 * overloads end in bind. bind resolves the five children in the order of its fields and stops at
 * the first gap, so either every field is set or no binding is returned.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import core.easyPhotos.ui.widget.PressedImageView;

import diyi.book.R;

public final class ItemRvPhotosEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressedImageView ivPhoto;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvSelector;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vSelector;

  private ItemRvPhotosEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressedImageView ivPhoto, @NonNull ImageView ivPlay, @NonNull TextView tvSelector,
      @NonNull TextView tvType, @NonNull View vSelector) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivPlay = ivPlay;
    this.tvSelector = tvSelector;
    this.tvType = tvType;
    this.vSelector = vSelector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvPhotosEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvPhotosEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching with addView instead of through the inflater keeps the result as the item root. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_rv_photos_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvPhotosEasyPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_photo;
      // The cast needs the layout to declare iv_photo as a PressedImageView. Any other type throws
      // ClassCastException, which does not become the missing-view message.
      PressedImageView ivPhoto = (PressedImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }
      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }
      id = R.id.tv_selector;
      TextView tvSelector = (TextView) rootView.findViewById(id);
      if (tvSelector == null) {
        break missingId;
      }
      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }
      id = R.id.v_selector;
      // vSelector is only checked for presence, so any view type under v_selector is accepted.
      View vSelector = rootView.findViewById(id);
      if (vSelector == null) {
        break missingId;
      }
      return new ItemRvPhotosEasyPhotosBinding((ConstraintLayout) rootView, ivPhoto, ivPlay,
          tvSelector, tvType, vSelector);
    }
    // For instance, if iv_photo, iv_play and tv_selector resolve but tv_type does not, id still
    // holds R.id.tv_type and v_selector is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
