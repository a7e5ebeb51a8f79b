/*
 * Binds the views of the layout_new_click_rulelayout_base layout to typed fields, so callers reach
 * each child without repeated lookups. Callers get an instance from one of the inflate methods,
 * which inflate the layout and hand its root to bind, or they call bind directly on a view they
 * already hold. bind looks up every required child by resource ID in a fixed order. Only when all
 * are found does it call the private constructor, which stores each view in a final field. The
 * first absent view instead ends the lookup with a NullPointerException that names that ID, and
 * getRoot returns the ConstraintLayout the lookups ran against.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

/**
 * Holds one reference per child view of the layout. Every field is final and set once by the
 * constructor, so an instance keeps pointing at the views it was bound to and does not track views
 * later replaced in that tree.
 */
public final class LayoutNewClickRulelayoutBaseBinding implements ViewBinding {
    /**
     * Typed as TextView here, while the binding for layout_new_click_rulelayout types the same ID,
     * click_rule_button, as an ImageView. Code shared between the two layouts therefore cannot use
     * this field interchangeably.
     */
    @NonNull
    public final TextView clickRuleButton;
    @NonNull
    public final TextView clickStudy;
    @NonNull
    public final TextView clickStudyToday;
    @NonNull
    public final TextView clickStudyTotal;
    /**
     * energy1 to energy3 and energyName1 to energyName3 are separate fields with no array behind
     * them, so code that walks them must name each one.
     */
    @NonNull
    public final TextView energy1;
    @NonNull
    public final TextView energy2;
    @NonNull
    public final TextView energy3;
    @NonNull
    public final TextView energyName1;
    @NonNull
    public final TextView energyName2;
    @NonNull
    public final TextView energyName3;
    /**
     * Held only as a View, so callers who need widget-specific methods must cast it themselves;
     * line1, line2, ruleBg and ruleLayout are the same.
     */
    @NonNull
    public final View extraView;
    @NonNull
    public final TextView follow;
    @NonNull
    public final TextView followToday;
    @NonNull
    public final TextView followTotal;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    /**
     * The four ProgressBar fields come from casts in bind. If the layout puts another widget class
     * under one of these IDs, bind fails with a ClassCastException rather than the missing-view
     * exception.
     */
    @NonNull
    public final ProgressBar progressClick;
    @NonNull
    public final ProgressBar progressFollow;
    @NonNull
    public final ProgressBar progressRecite;
    @NonNull
    public final ProgressBar progressTime;
    @NonNull
    public final TextView recite;
    @NonNull
    public final TextView reciteToday;
    @NonNull
    public final TextView reciteTotal;
    @NonNull
    public final View ruleBg;
    @NonNull
    public final TextView ruleContent;
    @NonNull
    public final View ruleLayout;
    @NonNull
    public final TextView ruleTitle;
    /**
     * Private and exposed only through getRoot. It is the very view passed to bind, cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView studyTime;
    @NonNull
    public final TextView studyTimeToday;
    @NonNull
    public final TextView studyTimeTotal;
    @NonNull
    public final TextView tips;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null. The constructor itself does no checks and only copies the references in.
     */
    private LayoutNewClickRulelayoutBaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView clickRuleButton, @NonNull TextView clickStudy, @NonNull TextView clickStudyToday, @NonNull TextView clickStudyTotal, @NonNull TextView energy1, @NonNull TextView energy2, @NonNull TextView energy3, @NonNull TextView energyName1, @NonNull TextView energyName2, @NonNull TextView energyName3, @NonNull View extraView, @NonNull TextView follow, @NonNull TextView followToday, @NonNull TextView followTotal, @NonNull View line1, @NonNull View line2, @NonNull ProgressBar progressClick, @NonNull ProgressBar progressFollow, @NonNull ProgressBar progressRecite, @NonNull ProgressBar progressTime, @NonNull TextView recite, @NonNull TextView reciteToday, @NonNull TextView reciteTotal, @NonNull View ruleBg, @NonNull TextView ruleContent, @NonNull View ruleLayout, @NonNull TextView ruleTitle, @NonNull TextView studyTime, @NonNull TextView studyTimeToday, @NonNull TextView studyTimeTotal, @NonNull TextView tips) {
        this.rootView = rootView;
        this.clickRuleButton = clickRuleButton;
        this.clickStudy = clickStudy;
        this.clickStudyToday = clickStudyToday;
        this.clickStudyTotal = clickStudyTotal;
        this.energy1 = energy1;
        this.energy2 = energy2;
        this.energy3 = energy3;
        this.energyName1 = energyName1;
        this.energyName2 = energyName2;
        this.energyName3 = energyName3;
        this.extraView = extraView;
        this.follow = follow;
        this.followToday = followToday;
        this.followTotal = followTotal;
        this.line1 = line1;
        this.line2 = line2;
        this.progressClick = progressClick;
        this.progressFollow = progressFollow;
        this.progressRecite = progressRecite;
        this.progressTime = progressTime;
        this.recite = recite;
        this.reciteToday = reciteToday;
        this.reciteTotal = reciteTotal;
        this.ruleBg = ruleBg;
        this.ruleContent = ruleContent;
        this.ruleLayout = ruleLayout;
        this.ruleTitle = ruleTitle;
        this.studyTime = studyTime;
        this.studyTimeToday = studyTimeToday;
        this.studyTimeTotal = studyTimeTotal;
        this.tips = tips;
    }

    /**
     * Satisfies ViewBinding with a covariant ConstraintLayout return type, so callers need no cast
     * when using the root as a ConstraintLayout.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater cannot turn the root's XML layout attributes into
     * LayoutParams, and the root comes back detached for the caller to place.
     */
    @NonNull
    public static LayoutNewClickRulelayoutBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only so the root gets LayoutParams of that parent's type.
     * Attachment is deferred by passing false, and it is done by addView below only when
     * attachToParent is true.
     */
    @NonNull
    public static LayoutNewClickRulelayoutBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_new_click_rulelayout_base, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly. When it is false, parent may be null and the root stays detached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view that is already inflated, as long as rootView is itself a ConstraintLayout
     * containing every ID below. findViewById searches rootView and its descendants, so nesting
     * depth inside the layout does not matter.
     */
    @NonNull
    public static LayoutNewClickRulelayoutBaseBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds the ID
        // that failed, and the code after the nested ifs can name it. For example, if energy2 is
        // missing, control leaves the nesting with id equal to R.id.energy2, and the message ends
        // with that resource's name.
        int id = R.id.click_rule_button;
        // Each cast follows the declared field type. A view of another class under this ID throws
        // ClassCastException at this line instead of reaching the missing-view message.
        TextView clickRuleButton = (TextView) rootView.findViewById(id);
        if (clickRuleButton != null) {
            id = R.id.click_study;
            TextView clickStudy = (TextView) rootView.findViewById(id);
            if (clickStudy != null) {
                id = R.id.click_study_today;
                TextView clickStudyToday = (TextView) rootView.findViewById(id);
                if (clickStudyToday != null) {
                    id = R.id.click_study_total;
                    TextView clickStudyTotal = (TextView) rootView.findViewById(id);
                    if (clickStudyTotal != null) {
                        id = R.id.energy1;
                        TextView energy1 = (TextView) rootView.findViewById(id);
                        if (energy1 != null) {
                            id = R.id.energy2;
                            TextView energy2 = (TextView) rootView.findViewById(id);
                            if (energy2 != null) {
                                id = R.id.energy3;
                                TextView energy3 = (TextView) rootView.findViewById(id);
                                if (energy3 != null) {
                                    id = R.id.energyName1;
                                    TextView energyName1 = (TextView) rootView.findViewById(id);
                                    if (energyName1 != null) {
                                        id = R.id.energyName2;
                                        TextView energyName2 = (TextView) rootView.findViewById(id);
                                        if (energyName2 != null) {
                                            id = R.id.energyName3;
                                            TextView energyName3 = (TextView) rootView.findViewById(id);
                                            if (energyName3 != null) {
                                                id = R.id.extra_view;
                                                // No cast here, since the field is a plain View, so
                                                // any widget class under extra_view is accepted.
                                                View extraView = rootView.findViewById(id);
                                                if (extraView != null) {
                                                    id = R.id.follow;
                                                    TextView follow = (TextView) rootView.findViewById(id);
                                                    if (follow != null) {
                                                        id = R.id.follow_today;
                                                        TextView followToday = (TextView) rootView.findViewById(id);
                                                        if (followToday != null) {
                                                            id = R.id.follow_total;
                                                            TextView followTotal = (TextView) rootView.findViewById(id);
                                                            if (followTotal != null) {
                                                                id = R.id.line1;
                                                                View line1 = rootView.findViewById(id);
                                                                if (line1 != null) {
                                                                    id = R.id.line2;
                                                                    View line2 = rootView.findViewById(id);
                                                                    if (line2 != null) {
                                                                        id = R.id.progress_click;
                                                                        // The ProgressBar lookups use the same null check as
                                                                        // the TextViews. A missing progress bar stops the
                                                                        // chain here, and every lookup after it is skipped.
                                                                        ProgressBar progressClick = (ProgressBar) rootView.findViewById(id);
                                                                        if (progressClick != null) {
                                                                            id = R.id.progress_follow;
                                                                            ProgressBar progressFollow = (ProgressBar) rootView.findViewById(id);
                                                                            if (progressFollow != null) {
                                                                                id = R.id.progress_recite;
                                                                                ProgressBar progressRecite = (ProgressBar) rootView.findViewById(id);
                                                                                if (progressRecite != null) {
                                                                                    id = R.id.progress_time;
                                                                                    ProgressBar progressTime = (ProgressBar) rootView.findViewById(id);
                                                                                    if (progressTime != null) {
                                                                                        id = R.id.recite;
                                                                                        TextView recite = (TextView) rootView.findViewById(id);
                                                                                        if (recite != null) {
                                                                                            id = R.id.recite_today;
                                                                                            TextView reciteToday = (TextView) rootView.findViewById(id);
                                                                                            if (reciteToday != null) {
                                                                                                id = R.id.recite_total;
                                                                                                TextView reciteTotal = (TextView) rootView.findViewById(id);
                                                                                                if (reciteTotal != null) {
                                                                                                    id = R.id.ruleBg;
                                                                                                    View ruleBg = rootView.findViewById(id);
                                                                                                    if (ruleBg != null) {
                                                                                                        id = R.id.rule_content;
                                                                                                        TextView ruleContent = (TextView) rootView.findViewById(id);
                                                                                                        if (ruleContent != null) {
                                                                                                            id = R.id.rule_layout;
                                                                                                            View ruleLayout = rootView.findViewById(id);
                                                                                                            if (ruleLayout != null) {
                                                                                                                id = R.id.rule_title;
                                                                                                                TextView ruleTitle = (TextView) rootView.findViewById(id);
                                                                                                                if (ruleTitle != null) {
                                                                                                                    id = R.id.study_time;
                                                                                                                    TextView studyTime = (TextView) rootView.findViewById(id);
                                                                                                                    if (studyTime != null) {
                                                                                                                        id = R.id.study_time_today;
                                                                                                                        TextView studyTimeToday = (TextView) rootView.findViewById(id);
                                                                                                                        if (studyTimeToday != null) {
                                                                                                                            id = R.id.study_time_total;
                                                                                                                            TextView studyTimeTotal = (TextView) rootView.findViewById(id);
                                                                                                                            if (studyTimeTotal != null) {
                                                                                                                                id = R.id.tips;
                                                                                                                                TextView tips = (TextView) rootView.findViewById(id);
                                                                                                                                if (tips != null) {
                                                                                                                                    // Reached only when every lookup above returned
                                                                                                                                    // non-null. The root cast requires the layout's
                                                                                                                                    // top-level element to be a ConstraintLayout;
                                                                                                                                    // otherwise ClassCastException is thrown even though
                                                                                                                                    // all children were found.
                                                                                                                                    return new LayoutNewClickRulelayoutBaseBinding((ConstraintLayout) rootView, clickRuleButton, clickStudy, clickStudyToday, clickStudyTotal, energy1, energy2, energy3, energyName1, energyName2, energyName3, extraView, follow, followToday, followTotal, line1, line2, progressClick, progressFollow, progressRecite, progressTime, recite, reciteToday, reciteTotal, ruleBg, ruleContent, ruleLayout, ruleTitle, studyTime, studyTimeToday, studyTimeTotal, tips);
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null, because each later step sits inside the
        // previous if. getResourceName turns the numeric id into its full package:type/entry name,
        // and throws Resources.NotFoundException if id maps to no resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here at bind time means that no instance ever exists with a null field. Code
        // holding a binding can therefore use every field without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
