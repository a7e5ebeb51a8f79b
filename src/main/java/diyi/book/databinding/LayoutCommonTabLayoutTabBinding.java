/*
 * Holds typed references to the views of the layout_common_tab_layout_tab layout. Either inflate
 * overload builds the tree and passes its root to bind. bind takes the root itself as clTab, then
 * looks up cl_tag, iv_tab_icon, iv_tag, tv_tab_name and tv_tag in that order, casting each to its
 * field's type. The first missing id stops the search and is reported in a NullPointerException,
 * so a returned holder has every field set.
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

import com.brirafen.view.textview.FlatTextView;

import diyi.book.R;

public final class LayoutCommonTabLayoutTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ConstraintLayout clTag;

  @NonNull
  public final ImageView ivTabIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final FlatTextView tvTag;

  private LayoutCommonTabLayoutTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTab, @NonNull ConstraintLayout clTag,
      @NonNull ImageView ivTabIcon, @NonNull ImageView ivTag, @NonNull TextView tvTabName,
      @NonNull FlatTextView tvTag) {
    this.rootView = rootView;
    this.clTab = clTab;
    this.clTag = clTag;
    this.ivTabIcon = ivTabIcon;
    this.ivTag = ivTag;
    this.tvTabName = tvTabName;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTabLayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTabLayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so bind receives the layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.layout_common_tab_layout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTabLayoutTabBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any missing child can be reported.
    ConstraintLayout clTab = (ConstraintLayout) rootView;

    // A missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      // Worked case: if iv_tag is absent, cl_tag and iv_tab_icon pass, id is set to R.id.iv_tag,
      // and the lookup returns null. The break then carries that id out to the exception.
      id = R.id.cl_tag;
      ConstraintLayout clTag = (ConstraintLayout) rootView.findViewById(id);
      if (clTag == null) {
        break missingId;
      }

      id = R.id.iv_tab_icon;
      ImageView ivTabIcon = (ImageView) rootView.findViewById(id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.iv_tag;
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = (TextView) rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      // The cast throws ClassCastException if the view found under tv_tag is not a FlatTextView.
      FlatTextView tvTag = (FlatTextView) rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // rootView and clTab are the same object, so getRoot and clTab return one view.
      return new LayoutCommonTabLayoutTabBinding((ConstraintLayout) rootView, clTab, clTag,
          ivTabIcon, ivTag, tvTabName, tvTag);
    }
    // Reached only through a break; the id is turned into its package-qualified resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
