/*
 * Binds the dy_dialog_pop_user_marketing_input layout: an ExpressionEditText, a RecyclerView, two
 * ImageViews, a TextView and a plain View, with a ConstraintLayout container. Both inflate
 * overloads pass the unattached root to bind. bind finds each id in turn and throws naming the
 * first one missing. rootLayout is the root view itself, so it and getRoot() are one object.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.view.text.ExpressionEditText;

import diyi.book.R;


public final class DyDialogPopUserMarketingInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final ImageView deleteEmoji;

  @NonNull
  public final RecyclerView emojiRecycle;

  @NonNull
  public final ExpressionEditText etComment;

  @NonNull
  public final ImageView ivExpression;

  /**
   * Set by casting the root view, not by an id lookup, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvSend;

  /**
   * Typed only as View, so bind accepts any widget under v_line without a class check.
   */
  @NonNull
  public final View vLine;

  private DyDialogPopUserMarketingInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInput, @NonNull ImageView deleteEmoji,
      @NonNull RecyclerView emojiRecycle, @NonNull ExpressionEditText etComment,
      @NonNull ImageView ivExpression, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvSend, @NonNull View vLine) {
    this.rootView = rootView;
    this.clInput = clInput;
    this.deleteEmoji = deleteEmoji;
    this.emojiRecycle = emojiRecycle;
    this.etComment = etComment;
    this.ivExpression = ivExpression;
    this.rootLayout = rootLayout;
    this.tvSend = tvSend;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DyDialogPopUserMarketingInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the binding wraps the layout root. addView then attaches it, which
   * needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DyDialogPopUserMarketingInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dy_dialog_pop_user_marketing_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DyDialogPopUserMarketingInputBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept in id.
    int id;
    // Resource ids mix snake_case (cl_input, et_comment, iv_expression, tv_send, v_line) with
    // camelCase (deleteEmoji, emojiRecycle), so field names do not always match the id text. The
    // order of checks decides which id a failure names.
    missingId: {
      id = R.id.cl_input;
      ConstraintLayout clInput = rootView.findViewById(id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.deleteEmoji;
      ImageView deleteEmoji = rootView.findViewById(id);
      if (deleteEmoji == null) {
        break missingId;
      }

      id = R.id.emojiRecycle;
      RecyclerView emojiRecycle = rootView.findViewById(id);
      if (emojiRecycle == null) {
        break missingId;
      }

      // A view of another class under et_comment fails this assignment with ClassCastException,
      // not with the missing-view error.
      id = R.id.et_comment;
      ExpressionEditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.iv_expression;
      ImageView ivExpression = rootView.findViewById(id);
      if (ivExpression == null) {
        break missingId;
      }

      // Runs after five lookups have passed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      return new DyDialogPopUserMarketingInputBinding((ConstraintLayout) rootView, clInput,
          deleteEmoji, emojiRecycle, etComment, ivExpression, rootLayout, tvSend, vLine);
    }
    // id holds whichever lookup returned null first; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
