/*
 * Wraps the notification layout, rooted at a LinearLayout, in an object that exposes its ten
 * required children as typed final fields. inflate builds the view tree and passes its root to
 * bind, and bind can also be called on its own for a root inflated from the same layout. Every
 * child is resolved by id in a single pass, and the object is built only if all ten are found.
 * Because of that, code using the fields needs no null checks.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ListenBookNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id audio_close_btn, while the other fields use ids that match their names
   * exactly.
   */
  @NonNull
  public final ImageView audioCloseBtn;

  @NonNull
  public final ImageView bgmmMusicImageView;

  @NonNull
  public final LinearLayout closelly;

  @NonNull
  public final ImageView lastImageView;

  @NonNull
  public final LinearLayout lastlly;

  @NonNull
  public final TextView musicTitleTextView;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final LinearLayout nextlly;

  @NonNull
  public final LinearLayout startlly;

  @NonNull
  public final ImageView stopImageView;

  private ListenBookNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView audioCloseBtn, @NonNull ImageView bgmmMusicImageView,
      @NonNull LinearLayout closelly, @NonNull ImageView lastImageView,
      @NonNull LinearLayout lastlly, @NonNull TextView musicTitleTextView,
      @NonNull ImageView nextImageView, @NonNull LinearLayout nextlly,
      @NonNull LinearLayout startlly, @NonNull ImageView stopImageView) {
    this.rootView = rootView;
    this.audioCloseBtn = audioCloseBtn;
    this.bgmmMusicImageView = bgmmMusicImageView;
    this.closelly = closelly;
    this.lastImageView = lastImageView;
    this.lastlly = lastlly;
    this.musicTitleTextView = musicTitleTextView;
    this.nextImageView = nextImageView;
    this.nextlly = nextlly;
    this.startlly = startlly;
    this.stopImageView = stopImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListenBookNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenBookNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout params here. The root joins the
    // parent's children only through the explicit addView below.
    View root = inflater.inflate(R.layout.listen_book_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenBookNotificationLayoutBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labelled block so that
    // its last value survives a break.
    int id;
    missingId: {
      // audio_close_btn is the only id here whose name is not the same as its field name.
      id = R.id.audio_close_btn;
      ImageView audioCloseBtn = rootView.findViewById(id);
      if (audioCloseBtn == null) {
        break missingId;
      }

      id = R.id.bgmmMusicImageView;
      ImageView bgmmMusicImageView = rootView.findViewById(id);
      if (bgmmMusicImageView == null) {
        break missingId;
      }

      id = R.id.closelly;
      LinearLayout closelly = rootView.findViewById(id);
      if (closelly == null) {
        break missingId;
      }

      id = R.id.lastImageView;
      ImageView lastImageView = rootView.findViewById(id);
      if (lastImageView == null) {
        break missingId;
      }

      id = R.id.lastlly;
      LinearLayout lastlly = rootView.findViewById(id);
      if (lastlly == null) {
        break missingId;
      }

      id = R.id.musicTitleTextView;
      TextView musicTitleTextView = rootView.findViewById(id);
      if (musicTitleTextView == null) {
        break missingId;
      }

      id = R.id.nextImageView;
      ImageView nextImageView = rootView.findViewById(id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.nextlly;
      LinearLayout nextlly = rootView.findViewById(id);
      if (nextlly == null) {
        break missingId;
      }

      id = R.id.startlly;
      LinearLayout startlly = rootView.findViewById(id);
      if (startlly == null) {
        break missingId;
      }

      id = R.id.stopImageView;
      ImageView stopImageView = rootView.findViewById(id);
      if (stopImageView == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. The root is cast to LinearLayout at
      // this point, so a root of any other type fails with ClassCastException.
      return new ListenBookNotificationLayoutBinding((LinearLayout) rootView, audioCloseBtn,
          bgmmMusicImageView, closelly, lastImageView, lastlly, musicTitleTextView, nextImageView,
          nextlly, startlly, stopImageView);
    }
    // getResourceName gives the id's full name, so the message identifies the missing child by
    // name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
