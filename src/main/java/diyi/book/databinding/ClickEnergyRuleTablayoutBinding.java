/*
 * Gives typed access to the line, name and value views of the click_energy_rule_tablayout layout,
 * whose root is a LinearLayout. inflate builds the tree and hands the root to bind. bind checks
 * tab_rule_line, tab_rule_name and tab_rule_value in that order, so when several are absent the
 * error names tab_rule_line first.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class ClickEnergyRuleTablayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so the layout may use any view class for this id, and callers get no
   * widget-specific methods through this field.
   */
  @NonNull
  public final View tabRuleLine;

  @NonNull
  public final TextView tabRuleName;

  @NonNull
  public final TextView tabRuleValue;

  private ClickEnergyRuleTablayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View tabRuleLine, @NonNull TextView tabRuleName, @NonNull TextView tabRuleValue) {
    this.rootView = rootView;
    this.tabRuleLine = tabRuleLine;
    this.tabRuleName = tabRuleName;
    this.tabRuleValue = tabRuleValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickEnergyRuleTablayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickEnergyRuleTablayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the inflated root itself rather than the
    // parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.click_energy_rule_tablayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickEnergyRuleTablayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.tab_rule_line;
      View tabRuleLine = rootView.findViewById(id);
      if (tabRuleLine == null) {
        break missingId;
      }

      id = R.id.tab_rule_name;
      TextView tabRuleName = rootView.findViewById(id);
      if (tabRuleName == null) {
        break missingId;
      }

      id = R.id.tab_rule_value;
      TextView tabRuleValue = rootView.findViewById(id);
      if (tabRuleValue == null) {
        break missingId;
      }

      return new ClickEnergyRuleTablayoutBinding((LinearLayout) rootView, tabRuleLine, tabRuleName,
          tabRuleValue);
    }
    // The message carries the missing id's full resource name from getResourceName instead of the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
