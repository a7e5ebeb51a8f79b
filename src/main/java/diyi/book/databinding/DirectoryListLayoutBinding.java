/*
 * Binds the views of directory_list_layout after merging them into a caller-supplied parent.
 * inflate adds the layout's views to parent directly and then binds parent, so getRoot returns
 * that parent and all five views are looked up inside it. bind needs no particular root type and
 * throws a NullPointerException naming the first absent ID.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DirectoryListLayoutBinding implements ViewBinding {
  /**
   * A plain View because the root is whatever parent the layout was merged into, not a view from
   * the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clDir;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvDirectory;

  @NonNull
  public final TextView tvDir;

  @NonNull
  public final View viewShadow;

  private DirectoryListLayoutBinding(@NonNull View rootView, @NonNull ConstraintLayout clDir,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvDirectory, @NonNull TextView tvDir,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.clDir = clDir;
    this.ivClose = ivClose;
    this.rvDirectory = rvDirectory;
    this.tvDir = tvDir;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DirectoryListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because @NonNull is not enforced at runtime; inflating into a null parent
    // would leave nothing to bind.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's views become children
    // of parent and there is no separate layout root to keep.
    inflater.inflate(R.layout.directory_list_layout, parent);
    // Binding parent means the lookups search all of parent's descendants, including any views
    // that were there before this inflate.
    return bind(parent);
  }

  @NonNull
  public static DirectoryListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_dir;
      ConstraintLayout clDir = rootView.findViewById(id);
      if (clDir == null) {
        break missingId;
      }
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.rv_directory;
      RecyclerView rvDirectory = rootView.findViewById(id);
      if (rvDirectory == null) {
        break missingId;
      }
      id = R.id.tv_dir;
      TextView tvDir = rootView.findViewById(id);
      if (tvDir == null) {
        break missingId;
      }
      id = R.id.view_shadow;
      View viewShadow = rootView.findViewById(id);
      if (viewShadow == null) {
        break missingId;
      }
      return new DirectoryListLayoutBinding(rootView, clDir, ivClose, rvDirectory, tvDir,
          viewShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
