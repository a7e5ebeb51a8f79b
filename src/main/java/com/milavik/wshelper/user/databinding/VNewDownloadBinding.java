/*
 * Binds the v_new_download layout, a FrameLayout root holding a cover image, a container, a
 * failure image, a WsProgressBar and a state text view. inflate creates the tree detached, adds it
 * to the parent only when asked, and hands it to bind. bind fetches all five children by id in
 * field order, throws through missingView at the first absent one, and only then constructs the
 * binding, so every public field is non-null.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsProgressBar;
import com.milavik.wshelper.user.R;

/**
 * Holds the root and five child views as final fields set once by the private constructor.
 */
public final class VNewDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverImg;

  @NonNull
  public final LinearLayout dlContainer;

  @NonNull
  public final ImageView failedImg;

  /**
   * Typed as the app's own WsProgressBar, so the layout must declare that class for this id, or
   * the assignment in bind fails its cast.
   */
  @NonNull
  public final WsProgressBar pbView;

  @NonNull
  public final TextView stateTv;

  private VNewDownloadBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImg,
      @NonNull LinearLayout dlContainer, @NonNull ImageView failedImg, @NonNull WsProgressBar pbView,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.coverImg = coverImg;
    this.dlContainer = dlContainer;
    this.failedImg = failedImg;
    this.pbView = pbView;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VNewDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VNewDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.v_new_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VNewDownloadBinding bind(@NonNull View rootView) {
    // Each lookup returns null rather than throwing, which is why every result is checked before
    // use.
    ImageView coverImg = ViewBindings.findChildViewById(rootView, R.id.coverImg);
    if (coverImg == null) {
      throw missingView(rootView, R.id.coverImg);
    }

    LinearLayout dlContainer = ViewBindings.findChildViewById(rootView, R.id.dlContainer);
    if (dlContainer == null) {
      throw missingView(rootView, R.id.dlContainer);
    }

    ImageView failedImg = ViewBindings.findChildViewById(rootView, R.id.failedImg);
    if (failedImg == null) {
      throw missingView(rootView, R.id.failedImg);
    }

    WsProgressBar pbView = ViewBindings.findChildViewById(rootView, R.id.pbView);
    if (pbView == null) {
      throw missingView(rootView, R.id.pbView);
    }

    TextView stateTv = ViewBindings.findChildViewById(rootView, R.id.stateTv);
    if (stateTv == null) {
      throw missingView(rootView, R.id.stateTv);
    }

    // The root is cast to FrameLayout; a layout whose top view is another type fails here after
    // all child checks pass.
    return new VNewDownloadBinding((FrameLayout) rootView, coverImg, dlContainer, failedImg, pbView, stateTv);
  }

  // Reports a required child view that the layout lacks
  @NonNull
  private static NullPointerException missingView(@NonNull View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
