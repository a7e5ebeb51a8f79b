/*
 * Binds the Android layout activity_easy_photos to a holder object with one final field per
 * required view. Callers either inflate the layout through one of the two inflate methods or pass
 * an already inflated root to bind. Both paths end in bind, which looks up each child by resource
 * id, stops at the first id that yields null, and throws with that id's resource name. When every
 * lookup succeeds, the private constructor stores the views, and getRoot returns the layout's root
 * so it can be used as a content view.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import core.easyPhotos.ui.widget.PressedImageView;
import core.easyPhotos.ui.widget.PressedTextView;

import diyi.book.R;

/**
 * Instances come only from bind, so every public field is set once to a view found in the same
 * hierarchy and is never reassigned.
 */
public final class ActivityEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final PressedImageView ivAlbumItems;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSecondMenu;

  @NonNull
  public final View mBackLine;

  @NonNull
  public final View mBottomBar;

  @NonNull
  public final LinearLayout mSecondLevelMenu;

  @NonNull
  public final View mToolBar;

  @NonNull
  public final View mToolBarBottomLine;

  @NonNull
  public final RelativeLayout rlPermissionsView;

  @NonNull
  public final RelativeLayout rootViewAlbumItems;

  @NonNull
  public final RecyclerView rvAlbumItems;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final View topbg;

  @NonNull
  public final PressedTextView tvAlbumItems;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final PressedTextView tvDone;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final PressedTextView tvPreview;

  @NonNull
  public final TextView tvPuzzle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns each argument to the field of the same name; bind passes them in declaration order, so
   * the call in bind and this parameter list must change together when a view is added or removed.
   */
  private ActivityEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinator, @NonNull FloatingActionButton fabCamera,
      @NonNull PressedImageView ivAlbumItems, @NonNull ImageView ivBack,
      @NonNull ImageView ivSecondMenu, @NonNull View mBackLine, @NonNull View mBottomBar,
      @NonNull LinearLayout mSecondLevelMenu, @NonNull View mToolBar,
      @NonNull View mToolBarBottomLine, @NonNull RelativeLayout rlPermissionsView,
      @NonNull RelativeLayout rootViewAlbumItems, @NonNull RecyclerView rvAlbumItems,
      @NonNull RecyclerView rvPhotos, @NonNull View topbg, @NonNull PressedTextView tvAlbumItems,
      @NonNull TextView tvClear, @NonNull PressedTextView tvDone, @NonNull TextView tvOriginal,
      @NonNull TextView tvPermission, @NonNull PressedTextView tvPreview,
      @NonNull TextView tvPuzzle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fabCamera = fabCamera;
    this.ivAlbumItems = ivAlbumItems;
    this.ivBack = ivBack;
    this.ivSecondMenu = ivSecondMenu;
    this.mBackLine = mBackLine;
    this.mBottomBar = mBottomBar;
    this.mSecondLevelMenu = mSecondLevelMenu;
    this.mToolBar = mToolBar;
    this.mToolBarBottomLine = mToolBarBottomLine;
    this.rlPermissionsView = rlPermissionsView;
    this.rootViewAlbumItems = rootViewAlbumItems;
    this.rvAlbumItems = rvAlbumItems;
    this.rvPhotos = rvPhotos;
    this.topbg = topbg;
    this.tvAlbumItems = tvAlbumItems;
    this.tvClear = tvClear;
    this.tvDone = tvDone;
    this.tvOriginal = tvOriginal;
    this.tvPermission = tvPermission;
    this.tvPreview = tvPreview;
    this.tvPuzzle = tvPuzzle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent without adding the view yet.
    View root = inflater.inflate(R.layout.activity_easy_photos, parent, false);
    // Attaching is done by hand after inflation; a true flag needs a non-null parent, or addView
    // is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyPhotosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The layout's root doubles as the coordinator view, so no lookup is done for it.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      // Each step sets id before its lookup so that, on a null result, the break leaves id naming
      // the view that failed; for example, if iv_back is absent, fab_camera and iv_album_items are
      // found, id holds R.id.iv_back, and the later checks never run.
      id = R.id.fab_camera;
      FloatingActionButton fabCamera = rootView.findViewById(id);
      if (fabCamera == null) {
        break missingId;
      }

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

      id = R.id.iv_second_menu;
      ImageView ivSecondMenu = rootView.findViewById(id);
      if (ivSecondMenu == null) {
        break missingId;
      }

      id = R.id.m_back_line;
      View mBackLine = rootView.findViewById(id);
      if (mBackLine == null) {
        break missingId;
      }

      id = R.id.m_bottom_bar;
      View mBottomBar = rootView.findViewById(id);
      if (mBottomBar == null) {
        break missingId;
      }

      id = R.id.m_second_level_menu;
      LinearLayout mSecondLevelMenu = rootView.findViewById(id);
      if (mSecondLevelMenu == null) {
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

      id = R.id.rl_permissions_view;
      RelativeLayout rlPermissionsView = rootView.findViewById(id);
      if (rlPermissionsView == null) {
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

      id = R.id.topbg;
      View topbg = rootView.findViewById(id);
      if (topbg == null) {
        break missingId;
      }

      id = R.id.tv_album_items;
      PressedTextView tvAlbumItems = rootView.findViewById(id);
      if (tvAlbumItems == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_done;
      PressedTextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = rootView.findViewById(id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      PressedTextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_puzzle;
      TextView tvPuzzle = rootView.findViewById(id);
      if (tvPuzzle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 22 findViewById lookups returned non-null views; the root is cast
      // again for the rootView argument.
      return new ActivityEasyPhotosBinding((ConstraintLayout) rootView, coordinator, fabCamera,
          ivAlbumItems, ivBack, ivSecondMenu, mBackLine, mBottomBar, mSecondLevelMenu, mToolBar,
          mToolBarBottomLine, rlPermissionsView, rootViewAlbumItems, rvAlbumItems, rvPhotos, topbg,
          tvAlbumItems, tvClear, tvDone, tvOriginal, tvPermission, tvPreview, tvPuzzle, tvTitle);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means no caller ever receives a binding with an
    // absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
