/*
 * Binds the views of the floating listen-book layout into one object with a typed field for each
 * child; the layout's root is a ListenBookDragView. Callers either use inflate, which creates the
 * layout and hands its root to bind, or call bind directly on a root already inflated from that
 * layout. bind looks up each required child by id and builds the binding only when all six are
 * found. Otherwise it throws an exception that names the first id it could not find.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.viewpager.CircularProgressView;
import com.melvonix.listenbook.floatView.ListenBookDragView;

import diyi.book.R;

public final class ListenBookFloatViewLayoutComponetBinding implements ViewBinding {
  @NonNull
  private final ListenBookDragView rootView;

  /**
   * floatDragView is the same object as the root, because bind passes the cast root both for the
   * private rootView and for this field.
   */
  @NonNull
  public final ListenBookDragView floatDragView;

  @NonNull
  public final ConstraintLayout ivFloatBg;

  @NonNull
  public final ImageView playCover;

  @NonNull
  public final ImageView playCoverCd;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final CircularProgressView playProgress;

  @NonNull
  public final ConstraintLayout playStyle;

  private ListenBookFloatViewLayoutComponetBinding(@NonNull ListenBookDragView rootView,
      @NonNull ListenBookDragView floatDragView, @NonNull ConstraintLayout ivFloatBg,
      @NonNull ImageView playCover, @NonNull ImageView playCoverCd, @NonNull ImageView playIcon,
      @NonNull CircularProgressView playProgress, @NonNull ConstraintLayout playStyle) {
    this.rootView = rootView;
    this.floatDragView = floatDragView;
    this.ivFloatBg = ivFloatBg;
    this.playCover = playCover;
    this.playCoverCd = playCoverCd;
    this.playIcon = playIcon;
    this.playProgress = playProgress;
    this.playStyle = playStyle;
  }

  @Override
  @NonNull
  public ListenBookDragView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ListenBookFloatViewLayoutComponetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListenBookFloatViewLayoutComponetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed, the inflater can build the root's layout params from it even though
    // attaching is always false here. Attaching is done separately below, so one path serves both
    // choices.
    View root = inflater.inflate(R.layout.listen_book_float_view_layout_componet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListenBookFloatViewLayoutComponetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself must be a ListenBookDragView; any other root type fails here with a
      // ClassCastException before any child is looked up.
      ListenBookDragView floatDragView = (ListenBookDragView) rootView;
      // id is reassigned before each lookup so that, after a break, it still holds the id that was
      // not found, and the message below reports that id.
      id = R.id.ivFloatBg;
      ConstraintLayout ivFloatBg = rootView.findViewById(id);
      if (ivFloatBg == null) {
        break missingId;
      }

      id = R.id.playCover;
      ImageView playCover = rootView.findViewById(id);
      if (playCover == null) {
        break missingId;
      }

      id = R.id.playCoverCd;
      ImageView playCoverCd = rootView.findViewById(id);
      if (playCoverCd == null) {
        break missingId;
      }

      id = R.id.playIcon;
      ImageView playIcon = rootView.findViewById(id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.playProgress;
      CircularProgressView playProgress = rootView.findViewById(id);
      if (playProgress == null) {
        break missingId;
      }

      id = R.id.playStyle;
      ConstraintLayout playStyle = rootView.findViewById(id);
      if (playStyle == null) {
        break missingId;
      }

      return new ListenBookFloatViewLayoutComponetBinding((ListenBookDragView) rootView,
          floatDragView, ivFloatBg, playCover, playCoverCd, playIcon, playProgress, playStyle);
    }
    // Reached only through a break. The numeric id is turned into its full resource name, in the
    // form package:type/entry, so the exception names the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
