/*
 * Holds typed references to the views of the layout_booktape_item layout. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds each required child by id, casts it
 * to its field's type and builds the holder through the private constructor. A missing child makes
 * bind throw rather than return a partly filled holder.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalrorix.commonlib.view.NBSoundView;

import diyi.book.R;

public final class LayoutBooktapeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout audioGroup;

  @NonNull
  public final AppCompatTextView audioName;

  @NonNull
  public final AppCompatTextView audioPage;

  @NonNull
  public final NBSoundView audioPlayAnimate;

  @NonNull
  public final ImageView ivLock;

  private LayoutBooktapeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout audioGroup, @NonNull AppCompatTextView audioName,
      @NonNull AppCompatTextView audioPage, @NonNull NBSoundView audioPlayAnimate,
      @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.audioGroup = audioGroup;
    this.audioName = audioName;
    this.audioPage = audioPage;
    this.audioPlayAnimate = audioPlayAnimate;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBooktapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBooktapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that bind gets the layout's own root, not the parent. Passing
    // parent here still gives the root layout parameters for that container.
    View root = inflater.inflate(R.layout.layout_booktape_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBooktapeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id still held in "id".
    int id;
    missingId: {
      // Lookups run in field order. For example, if audio_name is missing, audio_group has already
      // passed, so id holds R.id.audio_name when the break leaves the block.
      id = R.id.audio_group;
      ConstraintLayout audioGroup = (ConstraintLayout) rootView.findViewById(id);
      if (audioGroup == null) {
        break missingId;
      }

      id = R.id.audio_name;
      AppCompatTextView audioName = (AppCompatTextView) rootView.findViewById(id);
      if (audioName == null) {
        break missingId;
      }

      id = R.id.audio_page;
      AppCompatTextView audioPage = (AppCompatTextView) rootView.findViewById(id);
      if (audioPage == null) {
        break missingId;
      }

      id = R.id.audio_play_animate;
      NBSoundView audioPlayAnimate = (NBSoundView) rootView.findViewById(id);
      if (audioPlayAnimate == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      ImageView ivLock = (ImageView) rootView.findViewById(id);
      if (ivLock == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutBooktapeItemBinding((ConstraintLayout) rootView, audioGroup, audioName,
          audioPage, audioPlayAnimate, ivLock);
    }
    // Reached only through a break; the id is turned into its package-qualified resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
