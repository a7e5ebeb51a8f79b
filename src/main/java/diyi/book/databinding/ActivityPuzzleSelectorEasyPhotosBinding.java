/*
 * Binds the views of the puzzle selector layout to typed final fields, either by inflating that
 * layout or by searching an existing root for each required id. Both inflate overloads end in
 * bind. bind looks up thirteen children in a fixed order and builds the binding only after every
 * lookup succeeds. The first missing view stops it with an exception that names its id. The root
 * itself must be a ConstraintLayout, since bind casts it.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import core.easyPhotos.ui.widget.PressedImageView;
import core.easyPhotos.ui.widget.PressedTextView;

import diyi.book.R;

/**
 * Views are public final fields, so callers read them directly and never repeat the lookups.
 */
public final class ActivityPuzzleSelectorEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressedImageView ivAlbumItems;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final View mBackLine;

  @NonNull
  public final RelativeLayout mSelectorRoot;

  @NonNull
  public final View mToolBar;

  @NonNull
  public final View mToolBarBottomLine;

  @NonNull
  public final RelativeLayout rootViewAlbumItems;

  @NonNull
  public final RecyclerView rvAlbumItems;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvPreviewSelectedPhotos;

  @NonNull
  public final PressedTextView tvAlbumItems;

  @NonNull
  public final PressedTextView tvDone;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind calls this, after checking that every view is non-null, which is what keeps the
   * NonNull annotations true.
   */
  private ActivityPuzzleSelectorEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressedImageView ivAlbumItems, @NonNull ImageView ivBack,
      @NonNull View mBackLine, @NonNull RelativeLayout mSelectorRoot, @NonNull View mToolBar,
      @NonNull View mToolBarBottomLine, @NonNull RelativeLayout rootViewAlbumItems,
      @NonNull RecyclerView rvAlbumItems, @NonNull RecyclerView rvPhotos,
      @NonNull RecyclerView rvPreviewSelectedPhotos, @NonNull PressedTextView tvAlbumItems,
      @NonNull PressedTextView tvDone, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivAlbumItems = ivAlbumItems;
    this.ivBack = ivBack;
    this.mBackLine = mBackLine;
    this.mSelectorRoot = mSelectorRoot;
    this.mToolBar = mToolBar;
    this.mToolBarBottomLine = mToolBarBottomLine;
    this.rootViewAlbumItems = rootViewAlbumItems;
    this.rvAlbumItems = rvAlbumItems;
    this.rvPhotos = rvPhotos;
    this.rvPreviewSelectedPhotos = rvPreviewSelectedPhotos;
    this.tvAlbumItems = tvAlbumItems;
    this.tvDone = tvDone;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPuzzleSelectorEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleSelectorEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens by hand below. parent still
    // supplies the root's layout params. When attachToParent is true, parent must be non-null for
    // addView to work.
    View root = inflater.inflate(R.layout.activity_puzzle_selector_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPuzzleSelectorEasyPhotosBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    // Each failed lookup breaks out of this block, and reaching its end means all views were
    // found. For example, if rv_photos is absent, id equals R.id.rv_photos at the break and the
    // message names it.
    missingId: {
      id = R.id.iv_album_items;
      PressedImageView ivAlbumItems = rootView.findViewById(id);
      if (ivAlbumItems == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.m_back_line;
      View mBackLine = rootView.findViewById(id);
      if (mBackLine == null) {
        break missingId;
      }

      id = R.id.m_selector_root;
      RelativeLayout mSelectorRoot = rootView.findViewById(id);
      if (mSelectorRoot == null) {
        break missingId;
      }

      id = R.id.m_tool_bar;
      View mToolBar = rootView.findViewById(id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.m_tool_bar_bottom_line;
      View mToolBarBottomLine = rootView.findViewById(id);
      if (mToolBarBottomLine == null) {
        break missingId;
      }

      id = R.id.root_view_album_items;
      RelativeLayout rootViewAlbumItems = rootView.findViewById(id);
      if (rootViewAlbumItems == null) {
        break missingId;
      }

      id = R.id.rv_album_items;
      RecyclerView rvAlbumItems = rootView.findViewById(id);
      if (rvAlbumItems == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rv_preview_selected_photos;
      RecyclerView rvPreviewSelectedPhotos = rootView.findViewById(id);
      if (rvPreviewSelectedPhotos == null) {
        break missingId;
      }

      id = R.id.tv_album_items;
      PressedTextView tvAlbumItems = rootView.findViewById(id);
      if (tvAlbumItems == null) {
        break missingId;
      }

      id = R.id.tv_done;
      PressedTextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new ActivityPuzzleSelectorEasyPhotosBinding((ConstraintLayout) rootView, ivAlbumItems,
          ivBack, mBackLine, mSelectorRoot, mToolBar, mToolBarBottomLine, rootViewAlbumItems,
          rvAlbumItems, rvPhotos, rvPreviewSelectedPhotos, tvAlbumItems, tvDone, tvMessage);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
