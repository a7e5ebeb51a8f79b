/*
 * Exposes the views of resource_audio_lrc_fragment: a ConstraintLayout root with an LrcGbkView and
 * two plain View children. inflate creates the tree and defers to bind. bind resolves the three
 * children by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;
import com.evvitec.resource.view.LrcGbkView;

public final class ResourceAudioLrcFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LrcGbkView lrcView;

  @NonNull
  public final View topLine;

  private ResourceAudioLrcFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull LrcGbkView lrcView, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.lrcView = lrcView;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceAudioLrcFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceAudioLrcFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params, since attachToRoot is false. With
    // attachToParent true the addView below attaches the root and needs parent to be non-null.
    View root = inflater.inflate(R.layout.resource_audio_lrc_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceAudioLrcFragmentBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The ids here use underscores (bottom_line, top_line) while the fields are camelCase, so
      // renaming an id in the layout means changing these references, not the field names.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.lrcView;
      LrcGbkView lrcView = ViewBindings.findChildViewById(rootView, id);
      if (lrcView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root cast requires the layout root to be
      // a ConstraintLayout.
      return new ResourceAudioLrcFragmentBinding((ConstraintLayout) rootView, bottomLine, lrcView,
          topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
