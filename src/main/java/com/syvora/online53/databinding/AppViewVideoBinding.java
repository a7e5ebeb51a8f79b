/*
 * Gives typed access to an SVGAImageView and a TextureView from the video layout, which is
 * inflated straight into a parent container. inflate attaches the content to the parent and binds
 * the parent, so the parent is the binding root. bind requires both views and throws, naming the
 * first id it cannot find.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class AppViewVideoBinding implements ViewBinding {
  /**
   * Holds the parent container after inflate, not a root created by the inflater.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SVGAImageView svgaIvView;

  @NonNull
  public final TextureView tvTextureView;

  private AppViewVideoBinding(@NonNull View rootView, @NonNull SVGAImageView svgaIvView,
      @NonNull TextureView tvTextureView) {
    this.rootView = rootView;
    this.svgaIvView = svgaIvView;
    this.tvTextureView = tvTextureView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating so a null parent is reported by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content joins parent, so bind has to search parent's subtree for both ids.
    inflater.inflate(R.layout.app_view_video, parent);
    return bind(parent);
  }

  @NonNull
  public static AppViewVideoBinding bind(@NonNull View rootView) {
    int id;
    // If svga_iv_view is missing, the texture view is never looked up and the error reports the
    // SVGA view's id.
    missingId: {
      id = R.id.svga_iv_view;
      SVGAImageView svgaIvView = ViewBindings.findChildViewById(rootView, id);
      if (svgaIvView == null) {
        break missingId;
      }

      id = R.id.tv_texture_view;
      TextureView tvTextureView = ViewBindings.findChildViewById(rootView, id);
      if (tvTextureView == null) {
        break missingId;
      }

      return new AppViewVideoBinding(rootView, svgaIvView, tvTextureView);
    }
    // Only a break reaches here; the failing id's resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
