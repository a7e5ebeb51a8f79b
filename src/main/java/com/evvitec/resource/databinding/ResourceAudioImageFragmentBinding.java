/*
 * Binds the resource_audio_image_fragment layout, a ConstraintLayout root with six child views:
 * two ImageViews, two TextViews and two LinearLayouts. An instance comes from inflate, which
 * builds the tree and delegates to bind, or from bind called directly on an existing root. bind
 * looks up all six children before constructing. A binding therefore either has every field set or
 * is never created.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;

public final class ResourceAudioImageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView audioIV;

  @NonNull
  public final ImageView largerAudioIV;

  @NonNull
  public final LinearLayout largerLayout;

  @NonNull
  public final TextView largerNameTV;

  @NonNull
  public final TextView nameTV;

  @NonNull
  public final LinearLayout smallLayout;

  private ResourceAudioImageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView audioIV, @NonNull ImageView largerAudioIV,
      @NonNull LinearLayout largerLayout, @NonNull TextView largerNameTV,
      @NonNull TextView nameTV, @NonNull LinearLayout smallLayout) {
    this.rootView = rootView;
    this.audioIV = audioIV;
    this.largerAudioIV = largerAudioIV;
    this.largerLayout = largerLayout;
    this.largerNameTV = largerNameTV;
    this.nameTV = nameTV;
    this.smallLayout = smallLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAudioImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceAudioImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent, if given, only shapes the root's layout
    // params. The separate addView attaches the root, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.resource_audio_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceAudioImageFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Six lookups run in declared order. Any null jumps past the return with id set to the view
    // that was missing, so only the first absent view is reported.
    missingId: {
      id = R.id.audioIV;
      ImageView audioIV = ViewBindings.findChildViewById(rootView, id);
      if (audioIV == null) {
        break missingId;
      }

      id = R.id.largerAudioIV;
      ImageView largerAudioIV = ViewBindings.findChildViewById(rootView, id);
      if (largerAudioIV == null) {
        break missingId;
      }

      id = R.id.largerLayout;
      LinearLayout largerLayout = ViewBindings.findChildViewById(rootView, id);
      if (largerLayout == null) {
        break missingId;
      }

      id = R.id.largerNameTV;
      TextView largerNameTV = ViewBindings.findChildViewById(rootView, id);
      if (largerNameTV == null) {
        break missingId;
      }

      id = R.id.nameTV;
      TextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.smallLayout;
      LinearLayout smallLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. Casting assumes the inflated root is a
      // ConstraintLayout, and a different root type fails with ClassCastException.
      return new ResourceAudioImageFragmentBinding((ConstraintLayout) rootView, audioIV,
          largerAudioIV, largerLayout, largerNameTV, nameTV, smallLayout);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message can be
    // matched to the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
