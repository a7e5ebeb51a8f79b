/*
 * Gives typed access to the mute and play image buttons and the seek bar of the video bar layout,
 * which is inflated into a caller-supplied parent. inflate attaches the layout's content to the
 * parent and then binds the parent, making it the binding root. bind resolves the three views by
 * id in order and throws on the first one missing, so a returned binding always holds all three.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class AppViewVideoBarBinding implements ViewBinding {
  /**
   * After inflate this is the parent container the bar was inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView acivBtnMute;

  @NonNull
  public final AppCompatImageView acivBtnPlay;

  @NonNull
  public final AppCompatSeekBar acsbSeeKBar;

  private AppViewVideoBarBinding(@NonNull View rootView, @NonNull AppCompatImageView acivBtnMute,
      @NonNull AppCompatImageView acivBtnPlay, @NonNull AppCompatSeekBar acsbSeeKBar) {
    this.rootView = rootView;
    this.acivBtnMute = acivBtnMute;
    this.acivBtnPlay = acivBtnPlay;
    this.acsbSeeKBar = acsbSeeKBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewVideoBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the name "parent", since the method needs a container both to inflate into
    // and to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here means the returned binding does not own a new root; its views live directly
    // under parent.
    inflater.inflate(R.layout.app_view_video_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static AppViewVideoBarBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first miss; e.g. if the play button is absent, the seek bar is never
    // searched and id still holds the play button id.
    missingId: {
      id = R.id.aciv_btn_mute;
      AppCompatImageView acivBtnMute = ViewBindings.findChildViewById(rootView, id);
      if (acivBtnMute == null) {
        break missingId;
      }

      id = R.id.aciv_btn_play;
      AppCompatImageView acivBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (acivBtnPlay == null) {
        break missingId;
      }

      id = R.id.acsb_seeK_bar;
      AppCompatSeekBar acsbSeeKBar = ViewBindings.findChildViewById(rootView, id);
      if (acsbSeeKBar == null) {
        break missingId;
      }

      return new AppViewVideoBarBinding(rootView, acivBtnMute, acivBtnPlay, acsbSeeKBar);
    }
    // Reached only after a break; reports the resource name of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
