/*
 * Wraps the inflated dialog_with_recite_tip layout in an object whose public final fields hold its
 * 23 required views, so callers read fields instead of repeating lookups. Either inflate overload
 * inflates the layout and passes the root to bind. bind finds each view by id under that root,
 * stops at the first id it cannot find and throws with that id's resource name. Otherwise it calls
 * the private constructor. Since only bind creates instances, every field of a returned binding
 * points into the same view tree.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class DialogWithReciteTipBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts its argument to ConstraintLayout only after every
   * lookup has succeeded, so a layout with a different top element fails with ClassCastException
   * at that last step.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnHorizontal2;

  @NonNull
  public final ConstraintLayout csContent;

  @NonNull
  public final ImageView dialogClose;

  /**
   * Typed as plain View, so bind applies no cast and any kind of view carrying this id is
   * accepted.
   */
  @NonNull
  public final View extraView;

  @NonNull
  public final View extraView1;

  @NonNull
  public final View extraView2;

  @NonNull
  public final View extraView3;

  @NonNull
  public final ConstraintLayout groupContent;

  @NonNull
  public final LinearLayout horizontalBtnLayout;

  @NonNull
  public final ImageView ivDesc;

  /**
   * The score fields run score1, score11 to score13, score2 and so on, in the same order in the
   * constructor and in bind. In bind that order decides which missing id is reported first.
   */
  @NonNull
  public final TextView score1;

  @NonNull
  public final TextView score11;

  @NonNull
  public final TextView score12;

  @NonNull
  public final TextView score13;

  @NonNull
  public final TextView score2;

  @NonNull
  public final TextView score21;

  @NonNull
  public final TextView score22;

  @NonNull
  public final TextView score23;

  @NonNull
  public final TextView score3;

  @NonNull
  public final TextView score31;

  @NonNull
  public final TextView score32;

  @NonNull
  public final TextView score33;

  @NonNull
  public final TextView title;

  /**
   * Private, so each argument has already passed bind's null check; nothing is checked again here.
   * Many parameters share the TextView type, so argument order must match the bind call exactly or
   * fields are silently swapped.
   */
  private DialogWithReciteTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnHorizontal2, @NonNull ConstraintLayout csContent,
      @NonNull ImageView dialogClose, @NonNull View extraView, @NonNull View extraView1,
      @NonNull View extraView2, @NonNull View extraView3, @NonNull ConstraintLayout groupContent,
      @NonNull LinearLayout horizontalBtnLayout, @NonNull ImageView ivDesc,
      @NonNull TextView score1, @NonNull TextView score11, @NonNull TextView score12,
      @NonNull TextView score13, @NonNull TextView score2, @NonNull TextView score21,
      @NonNull TextView score22, @NonNull TextView score23, @NonNull TextView score3,
      @NonNull TextView score31, @NonNull TextView score32, @NonNull TextView score33,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnHorizontal2 = btnHorizontal2;
    this.csContent = csContent;
    this.dialogClose = dialogClose;
    this.extraView = extraView;
    this.extraView1 = extraView1;
    this.extraView2 = extraView2;
    this.extraView3 = extraView3;
    this.groupContent = groupContent;
    this.horizontalBtnLayout = horizontalBtnLayout;
    this.ivDesc = ivDesc;
    this.score1 = score1;
    this.score11 = score11;
    this.score12 = score12;
    this.score13 = score13;
    this.score2 = score2;
    this.score21 = score21;
    this.score22 = score22;
    this.score23 = score23;
    this.score3 = score3;
    this.score31 = score31;
    this.score32 = score32;
    this.score33 = score33;
    this.title = title;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated detached, and LayoutInflater builds no layout params
   * for the root element. The caller must place getRoot() in a container or dialog itself.
   */
  @NonNull
  public static DialogWithReciteTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithReciteTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params suited to it.
    // attachToRoot stays false because with true LayoutInflater would return the parent rather
    // than the layout root that bind needs.
    View root = inflater.inflate(R.layout.dialog_with_recite_tip, parent, false);
    // Passing true requires a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only one from inflate.
   * findViewById also matches the view itself. A view found with the right id but an incompatible
   * type makes its cast throw ClassCastException.
   */
  @NonNull
  public static DialogWithReciteTipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves its id for the error.
    int id;
    // A full pass returns from inside this block, so the code after it runs only after a break,
    // with id still holding the failed lookup. Example: if every view up to score21 exists but
    // score22 does not, the break happens there, score23 through title are never searched, and the
    // message names score22.
    missingId: {
      id = R.id.btnHorizontal2;
      Button btnHorizontal2 = (Button) rootView.findViewById(id);
      if (btnHorizontal2 == null) {
        break missingId;
      }

      id = R.id.cs_content;
      ConstraintLayout csContent = (ConstraintLayout) rootView.findViewById(id);
      if (csContent == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = (ImageView) rootView.findViewById(id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.extra_view;
      View extraView = rootView.findViewById(id);
      if (extraView == null) {
        break missingId;
      }

      id = R.id.extra_view1;
      View extraView1 = rootView.findViewById(id);
      if (extraView1 == null) {
        break missingId;
      }

      id = R.id.extra_view2;
      View extraView2 = rootView.findViewById(id);
      if (extraView2 == null) {
        break missingId;
      }

      id = R.id.extra_view3;
      View extraView3 = rootView.findViewById(id);
      if (extraView3 == null) {
        break missingId;
      }

      id = R.id.group_content;
      ConstraintLayout groupContent = (ConstraintLayout) rootView.findViewById(id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.horizontalBtnLayout;
      LinearLayout horizontalBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (horizontalBtnLayout == null) {
        break missingId;
      }

      id = R.id.iv_desc;
      ImageView ivDesc = (ImageView) rootView.findViewById(id);
      if (ivDesc == null) {
        break missingId;
      }

      id = R.id.score1;
      TextView score1 = (TextView) rootView.findViewById(id);
      if (score1 == null) {
        break missingId;
      }

      id = R.id.score11;
      TextView score11 = (TextView) rootView.findViewById(id);
      if (score11 == null) {
        break missingId;
      }

      id = R.id.score12;
      TextView score12 = (TextView) rootView.findViewById(id);
      if (score12 == null) {
        break missingId;
      }

      id = R.id.score13;
      TextView score13 = (TextView) rootView.findViewById(id);
      if (score13 == null) {
        break missingId;
      }

      id = R.id.score2;
      TextView score2 = (TextView) rootView.findViewById(id);
      if (score2 == null) {
        break missingId;
      }

      id = R.id.score21;
      TextView score21 = (TextView) rootView.findViewById(id);
      if (score21 == null) {
        break missingId;
      }

      id = R.id.score22;
      TextView score22 = (TextView) rootView.findViewById(id);
      if (score22 == null) {
        break missingId;
      }

      id = R.id.score23;
      TextView score23 = (TextView) rootView.findViewById(id);
      if (score23 == null) {
        break missingId;
      }

      id = R.id.score3;
      TextView score3 = (TextView) rootView.findViewById(id);
      if (score3 == null) {
        break missingId;
      }

      id = R.id.score31;
      TextView score31 = (TextView) rootView.findViewById(id);
      if (score31 == null) {
        break missingId;
      }

      id = R.id.score32;
      TextView score32 = (TextView) rootView.findViewById(id);
      if (score32 == null) {
        break missingId;
      }

      id = R.id.score33;
      TextView score33 = (TextView) rootView.findViewById(id);
      if (score33 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogWithReciteTipBinding((ConstraintLayout) rootView, btnHorizontal2, csContent,
          dialogClose, extraView, extraView1, extraView2, extraView3, groupContent,
          horizontalBtnLayout, ivDesc, score1, score11, score12, score13, score2, score21, score22,
          score23, score3, score31, score32, score33, title);
    }
    // getResourceName yields the full package:type/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
