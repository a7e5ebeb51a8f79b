/*
 * Binds the six views of layout_new_click_rulelayout: the ConstraintLayout root, an ImageView, two
 * TextViews, a ScrollView and a LinearLayout. inflate inflates the layout and passes its root to
 * bind. bind looks the five children up by ID and builds the instance only if all are found;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

/**
 * Shares the IDs click_rule_button, rule_content and rule_title with the base layout's binding.
 * Here, though, click_rule_button is an ImageView, so the two bindings cannot be swapped for that
 * field.
 */
public final class LayoutNewClickRulelayoutBinding implements ViewBinding {
    @NonNull
    public final ImageView clickRuleButton;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView ruleContent;
    @NonNull
    public final ScrollView ruleScroll;
    @NonNull
    public final TextView ruleTitle;
    @NonNull
    public final LinearLayout tabRuleLayout;

    /**
     * Private, so instances come only from bind after every view has been checked for null.
     */
    private LayoutNewClickRulelayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView clickRuleButton, @NonNull TextView ruleContent, @NonNull ScrollView ruleScroll, @NonNull TextView ruleTitle, @NonNull LinearLayout tabRuleLayout) {
        this.rootView = rootView;
        this.clickRuleButton = clickRuleButton;
        this.ruleContent = ruleContent;
        this.ruleScroll = ruleScroll;
        this.ruleTitle = ruleTitle;
        this.tabRuleLayout = tabRuleLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNewClickRulelayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewClickRulelayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_new_click_rulelayout, parent, false);
        // When attachToParent is true, parent must be non-null. The root is added only after
        // inflation, which ran with attachToRoot set to false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewClickRulelayoutBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the failure path can name it. For example, a layout
        // lacking rule_scroll leaves id at R.id.rule_scroll, and the exception names that
        // resource.
        int id = R.id.click_rule_button;
        ImageView clickRuleButton = (ImageView) rootView.findViewById(id);
        if (clickRuleButton != null) {
            id = R.id.rule_content;
            TextView ruleContent = (TextView) rootView.findViewById(id);
            if (ruleContent != null) {
                id = R.id.rule_scroll;
                ScrollView ruleScroll = (ScrollView) rootView.findViewById(id);
                if (ruleScroll != null) {
                    id = R.id.rule_title;
                    TextView ruleTitle = (TextView) rootView.findViewById(id);
                    if (ruleTitle != null) {
                        id = R.id.tab_rule_layout;
                        LinearLayout tabRuleLayout = (LinearLayout) rootView.findViewById(id);
                        if (tabRuleLayout != null) {
                            // The root cast throws ClassCastException if the layout's top-level
                            // element is not a ConstraintLayout.
                            return new LayoutNewClickRulelayoutBinding((ConstraintLayout) rootView, clickRuleButton, ruleContent, ruleScroll, ruleTitle, tabRuleLayout);
                        }
                    }
                }
            }
        }
        // Reached when any of the five lookups returns null. getResourceName throws
        // Resources.NotFoundException if id maps to no resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
