/*
 * Binds the thirteen views of the click_new_component_menu_base layout to typed final fields: tab
 * views, a drag button, two guidelines, an update-tips group with its arrow and countdown text,
 * and a spacer. Both inflate methods inflate that layout and pass the root to bind. bind looks
 * each ID up under the root in a fixed order and builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first missing ID. The root itself must be
 * a ConstraintLayout.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.jalrorix.commonlib.view.CountdownTextView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;
import jalrorix.booksdk.view.DirectoryFloatActionButton;

public final class ClickNewComponentMenuBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested in the layout, distinct from rootView; bind finds it by ID like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout clUpdateTips;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * Typed as androidx.legacy.widget.Space rather than android.widget.Space, so the view declared
   * at space_update_tips must be that class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final Space spaceUpdateTips;

  @NonNull
  public final ImageView tabBg;

  @NonNull
  public final DirectoryFloatActionButton tabDirectoryDrag;

  @NonNull
  public final ClickReadTabView tabEvenRead;

  @NonNull
  public final ClickReadTabView tabMore;

  @NonNull
  public final ClickReadTabView tabRepeat;

  @NonNull
  public final ClickReadTabView tabTools;

  @NonNull
  public final ClickReadTabView tabUpdate;

  @NonNull
  public final ImageView tipsArrow;

  @NonNull
  public final CountdownTextView tvUpdateCountDown;

  /**
   * Private; bind is the only caller, so each argument has already been checked non-null.
   */
  private ClickNewComponentMenuBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpdateTips, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Space spaceUpdateTips, @NonNull ImageView tabBg,
      @NonNull DirectoryFloatActionButton tabDirectoryDrag,
      @NonNull ClickReadTabView tabEvenRead, @NonNull ClickReadTabView tabMore,
      @NonNull ClickReadTabView tabRepeat, @NonNull ClickReadTabView tabTools,
      @NonNull ClickReadTabView tabUpdate, @NonNull ImageView tipsArrow,
      @NonNull CountdownTextView tvUpdateCountDown) {
    this.rootView = rootView;
    this.clUpdateTips = clUpdateTips;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.spaceUpdateTips = spaceUpdateTips;
    this.tabBg = tabBg;
    this.tabDirectoryDrag = tabDirectoryDrag;
    this.tabEvenRead = tabEvenRead;
    this.tabMore = tabMore;
    this.tabRepeat = tabRepeat;
    this.tabTools = tabTools;
    this.tabUpdate = tabUpdate;
    this.tipsArrow = tipsArrow;
    this.tvUpdateCountDown = tvUpdateCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickNewComponentMenuBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout parameters. When attachToParent is true, parent must
   * be non-null, since it is then used to add the view.
   */
  @NonNull
  public static ClickNewComponentMenuBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater's return value as the layout root, which bind needs.
    View root = inflater.inflate(R.layout.click_new_component_menu_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickNewComponentMenuBaseBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it identifies the view that was missing.
    int id;
    // Thirteen lookups in order, from cl_update_tips to tv_update_count_down. For example, a
    // layout without tips_arrow exits here with id set to R.id.tips_arrow, and
    // tv_update_count_down is never looked up.
    missingId: {
      id = R.id.cl_update_tips;
      ConstraintLayout clUpdateTips = rootView.findViewById(id);
      if (clUpdateTips == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      // A Guideline is a view in the layout, so it is found by ID and checked like the rest.
      Guideline guidelineLeft = rootView.findViewById(id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = rootView.findViewById(id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.space_update_tips;
      Space spaceUpdateTips = rootView.findViewById(id);
      if (spaceUpdateTips == null) {
        break missingId;
      }

      id = R.id.tab_bg;
      ImageView tabBg = rootView.findViewById(id);
      if (tabBg == null) {
        break missingId;
      }

      id = R.id.tab_directory_drag;
      DirectoryFloatActionButton tabDirectoryDrag = rootView.findViewById(id);
      if (tabDirectoryDrag == null) {
        break missingId;
      }

      id = R.id.tab_even_read;
      ClickReadTabView tabEvenRead = rootView.findViewById(id);
      if (tabEvenRead == null) {
        break missingId;
      }

      id = R.id.tab_more;
      ClickReadTabView tabMore = rootView.findViewById(id);
      if (tabMore == null) {
        break missingId;
      }

      id = R.id.tab_repeat;
      ClickReadTabView tabRepeat = rootView.findViewById(id);
      if (tabRepeat == null) {
        break missingId;
      }

      id = R.id.tab_tools;
      ClickReadTabView tabTools = rootView.findViewById(id);
      if (tabTools == null) {
        break missingId;
      }

      id = R.id.tab_update;
      ClickReadTabView tabUpdate = rootView.findViewById(id);
      if (tabUpdate == null) {
        break missingId;
      }

      id = R.id.tips_arrow;
      ImageView tipsArrow = rootView.findViewById(id);
      if (tipsArrow == null) {
        break missingId;
      }

      id = R.id.tv_update_count_down;
      // CountdownTextView comes from a separate library; the view at this ID must be of that type
      // or the assignment throws ClassCastException.
      CountdownTextView tvUpdateCountDown = rootView.findViewById(id);
      if (tvUpdateCountDown == null) {
        break missingId;
      }

      // Every lookup passed; the root cast is the last check and throws ClassCastException for a
      // non-ConstraintLayout root.
      return new ClickNewComponentMenuBaseBinding((ConstraintLayout) rootView, clUpdateTips,
          guidelineLeft, guidelineRight, spaceUpdateTips, tabBg, tabDirectoryDrag, tabEvenRead,
          tabMore, tabRepeat, tabTools, tabUpdate, tipsArrow, tvUpdateCountDown);
    }
    // getResourceName gives the package:type/name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
