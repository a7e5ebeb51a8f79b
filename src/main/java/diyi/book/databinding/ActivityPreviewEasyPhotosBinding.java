/*
 * Gives typed access to the views of the activity_preview_easy_photos layout without repeated
 * lookups. The static inflate methods build the view tree from the layout and hand its root to
 * bind. bind resolves fifteen child views by ID and passes them, with the root, to the private
 * constructor. Because the fields are final, a binding always refers to one fixed view tree, and
 * getRoot returns its top view.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import core.easyPhotos.ui.widget.PressedTextView;
import core.easyPhotos.ui.widget.PreviewRecyclerView;

import diyi.book.R;

/**
 * Holds one reference per view of the layout; instances come only from bind, since the constructor
 * is private.
 */
public final class ActivityPreviewEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final FrameLayout mBarRootView;

  @NonNull
  public final RelativeLayout mBottomBar;

  /**
   * Same object as rootView: bind casts the root instead of searching for it by ID.
   */
  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final RelativeLayout mTopBar;

  @NonNull
  public final FrameLayout mTopBarLayout;

  @NonNull
  public final PreviewRecyclerView rvPhotos;

  @NonNull
  public final View topbg;

  @NonNull
  public final PressedTextView tvDone;

  @NonNull
  public final PressedTextView tvEdit;

  @NonNull
  public final PressedTextView tvNumber;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvSelector;

  @NonNull
  public final TextView tvSelector2;

  /**
   * Only stores the arguments; bind has already checked that each one is non-null.
   */
  private ActivityPreviewEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragment, @NonNull ImageView ivBack, @NonNull ImageView ivSelector,
      @NonNull FrameLayout mBarRootView, @NonNull RelativeLayout mBottomBar,
      @NonNull ConstraintLayout mRootView, @NonNull RelativeLayout mTopBar,
      @NonNull FrameLayout mTopBarLayout, @NonNull PreviewRecyclerView rvPhotos,
      @NonNull View topbg, @NonNull PressedTextView tvDone, @NonNull PressedTextView tvEdit,
      @NonNull PressedTextView tvNumber, @NonNull TextView tvOriginal,
      @NonNull TextView tvSelector, @NonNull TextView tvSelector2) {
    this.rootView = rootView;
    this.flFragment = flFragment;
    this.ivBack = ivBack;
    this.ivSelector = ivSelector;
    this.mBarRootView = mBarRootView;
    this.mBottomBar = mBottomBar;
    this.mRootView = mRootView;
    this.mTopBar = mTopBar;
    this.mTopBarLayout = mTopBarLayout;
    this.rvPhotos = rvPhotos;
    this.topbg = topbg;
    this.tvDone = tvDone;
    this.tvEdit = tvEdit;
    this.tvNumber = tvNumber;
    this.tvOriginal = tvOriginal;
    this.tvSelector = tvSelector;
    this.tvSelector2 = tvSelector2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ActivityPreviewEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityPreviewEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so the inflater only uses parent to build layout params;
    // attaching, if asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_preview_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view is reported even though the root was
    // already added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first ID whose view is absent; any IDs after it are not
   * checked.
   */
  @NonNull
  public static ActivityPreviewEasyPhotosBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one aborts with its ID.
    int id;
    // Each break leaves the block with id still holding the ID that failed, and the code after the
    // block turns that ID into the message.
    missingId: {
      id = R.id.fl_fragment;
      FrameLayout flFragment = rootView.findViewById(id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_selector;
      ImageView ivSelector = rootView.findViewById(id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.m_bar_root_view;
      FrameLayout mBarRootView = rootView.findViewById(id);
      if (mBarRootView == null) {
        break missingId;
      }

      id = R.id.m_bottom_bar;
      RelativeLayout mBottomBar = rootView.findViewById(id);
      if (mBottomBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mRootView = (ConstraintLayout) rootView;

      id = R.id.m_top_bar;
      RelativeLayout mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }

      id = R.id.m_top_bar_layout;
      FrameLayout mTopBarLayout = rootView.findViewById(id);
      if (mTopBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      PreviewRecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.topbg;
      View topbg = rootView.findViewById(id);
      if (topbg == null) {
        break missingId;
      }

      id = R.id.tv_done;
      PressedTextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      PressedTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_number;
      PressedTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_selector;
      TextView tvSelector = rootView.findViewById(id);
      if (tvSelector == null) {
        break missingId;
      }

      id = R.id.tv_selector2;
      TextView tvSelector2 = rootView.findViewById(id);
      if (tvSelector2 == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so all constructor arguments are
      // non-null.
      return new ActivityPreviewEasyPhotosBinding((ConstraintLayout) rootView, flFragment, ivBack,
          ivSelector, mBarRootView, mBottomBar, mRootView, mTopBar, mTopBarLayout, rvPhotos, topbg,
          tvDone, tvEdit, tvNumber, tvOriginal, tvSelector, tvSelector2);
    }
    // getResourceName turns the integer ID into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
