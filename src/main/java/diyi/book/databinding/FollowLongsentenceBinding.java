/*
 * Gives typed access to the views of the follow_longsentence layout, whose root must be a
 * ConstraintLayout. Callers get an instance from an inflate overload, which builds the layout
 * unattached, optionally adds it to a parent, and passes it to bind. bind may also be called
 * directly on a view that is already inflated. bind resolves eleven child views in a fixed order
 * and throws on the first one that is missing, so a constructed binding never holds a null field.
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

import com.jalrorix.commonlib.view.HollowOutShadowView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class FollowLongsentenceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  @NonNull
  public final ImageView followRecordPlayIcon;

  @NonNull
  public final ImageView longRecordVoice;

  @NonNull
  public final HollowOutShadowView longShadowView;

  @NonNull
  public final TextView longTitle;

  @NonNull
  public final ClickReadTabView reciteResultIcClose;

  @NonNull
  public final RecyclerView reciteResultRv;

  @NonNull
  public final TextView recordLayout;

  @NonNull
  public final View topView;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Private; instances come only from bind, once all eleven lookups have passed.
   */
  private FollowLongsentenceBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ImageView followRecordPlayIcon, @NonNull ImageView longRecordVoice,
      @NonNull HollowOutShadowView longShadowView, @NonNull TextView longTitle,
      @NonNull ClickReadTabView reciteResultIcClose, @NonNull RecyclerView reciteResultRv,
      @NonNull TextView recordLayout, @NonNull View topView, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.followRecordPlayIcon = followRecordPlayIcon;
    this.longRecordVoice = longRecordVoice;
    this.longShadowView = longShadowView;
    this.longTitle = longTitle;
    this.reciteResultIcClose = reciteResultIcClose;
    this.reciteResultRv = reciteResultRv;
    this.recordLayout = recordLayout;
    this.topView = topView;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public final ConstraintLayout getRoot() {
    // The same view that was passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FollowLongsentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowLongsentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout's own root, which bind
    // needs; parent only contributes layout params at this point.
    View root = inflater.inflate(R.layout.follow_longsentence, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, since addView is invoked on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowLongsentenceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first absent view, so when several are missing,
    // only the earliest is reported.
    missingId: {
      id = R.id.bgView;
      View bgView = rootView.findViewById(id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.follow_record_play_icon;
      ImageView followRecordPlayIcon = rootView.findViewById(id);
      if (followRecordPlayIcon == null) {
        break missingId;
      }

      id = R.id.long_record_voice;
      ImageView longRecordVoice = rootView.findViewById(id);
      if (longRecordVoice == null) {
        break missingId;
      }

      id = R.id.longShadowView;
      HollowOutShadowView longShadowView = rootView.findViewById(id);
      if (longShadowView == null) {
        break missingId;
      }

      id = R.id.long_title;
      TextView longTitle = rootView.findViewById(id);
      if (longTitle == null) {
        break missingId;
      }

      id = R.id.recite_result_ic_close;
      ClickReadTabView reciteResultIcClose = rootView.findViewById(id);
      if (reciteResultIcClose == null) {
        break missingId;
      }

      id = R.id.recite_result_rv;
      RecyclerView reciteResultRv = rootView.findViewById(id);
      if (reciteResultRv == null) {
        break missingId;
      }

      id = R.id.record_layout;
      TextView recordLayout = rootView.findViewById(id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only here, after every lookup. A root of another type
      // with all children present therefore fails with ClassCastException, not with the
      // missing-view error.
      return new FollowLongsentenceBinding((ConstraintLayout) rootView, bgView, followRecordPlayIcon,
          longRecordVoice, longShadowView, longTitle, reciteResultIcClose, reciteResultRv,
          recordLayout, topView, view1, view2);
    }
    // id still holds the ID whose lookup returned null. For example, if only view1 is missing,
    // nine lookups pass, the tenth fails, and view1's full resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
