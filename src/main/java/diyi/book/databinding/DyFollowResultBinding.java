/*
 * Wraps the dy_follow_result layout: either overload of inflate creates the view tree, and bind
 * then looks up nine child views by id under the root ConstraintLayout. bind looks them up in a
 * fixed order and builds the holder only if every one is found. If one is missing, it throws for
 * the first missing id and skips the rest. All fields are final and set once in the private
 * constructor, so callers read the public fields directly after binding.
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
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.view.MaxHeightRecyclerView;
import com.jalrorix.commonlib.view.StarScoreView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class DyFollowResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bgView;

    @NonNull
    public final ClickReadTabView reciteResultIcClose;

    @NonNull
    public final MaxHeightRecyclerView reciteResultRv;

    @NonNull
    public final ImageView reciteTip;

    @NonNull
    public final TextView reciteTitle;

    @NonNull
    public final StarScoreView reciteTvScore;

    @NonNull
    public final View topView;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    private DyFollowResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
            @NonNull ClickReadTabView reciteResultIcClose,
            @NonNull MaxHeightRecyclerView reciteResultRv, @NonNull ImageView reciteTip,
            @NonNull TextView reciteTitle, @NonNull StarScoreView reciteTvScore,
            @NonNull View topView, @NonNull View view1, @NonNull View view2) {
        this.rootView = rootView;
        this.bgView = bgView;
        this.reciteResultIcClose = reciteResultIcClose;
        this.reciteResultRv = reciteResultRv;
        this.reciteTip = reciteTip;
        this.reciteTitle = reciteTitle;
        this.reciteTvScore = reciteTvScore;
        this.topView = topView;
        this.view1 = view1;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DyFollowResultBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the inflated root no parent layout params and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DyFollowResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in this call so that inflate returns the layout's own root rather
        // than the parent; a given parent only supplies layout params, and attaching happens
        // separately below.
        View root = inflater.inflate(R.layout.dy_follow_result, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DyFollowResultBinding bind(@NonNull View rootView) {
        // Each step stores its id here before the lookup, so after a break this variable holds the
        // id of the view that was not found.
        int id;
        missingId: {
            id = R.id.bgView;
            // findViewById searches rootView and its descendants; a null result leaves the labeled
            // block and skips every later lookup.
            View bgView = rootView.findViewById(id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.recite_result_ic_close;
            ClickReadTabView reciteResultIcClose = rootView.findViewById(id);
            if (reciteResultIcClose == null) {
                break missingId;
            }

            id = R.id.recite_result_rv;
            MaxHeightRecyclerView reciteResultRv = rootView.findViewById(id);
            if (reciteResultRv == null) {
                break missingId;
            }

            id = R.id.recite_tip;
            ImageView reciteTip = rootView.findViewById(id);
            if (reciteTip == null) {
                break missingId;
            }

            id = R.id.recite_title;
            TextView reciteTitle = rootView.findViewById(id);
            if (reciteTitle == null) {
                break missingId;
            }

            id = R.id.recite_tv_score;
            StarScoreView reciteTvScore = rootView.findViewById(id);
            if (reciteTvScore == null) {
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

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new DyFollowResultBinding((ConstraintLayout) rootView, bgView,
                    reciteResultIcClose, reciteResultRv, reciteTip, reciteTitle, reciteTvScore,
                    topView, view1, view2);
        }
        // Example: if recite_tip is absent, the first three lookups succeed, id stays
        // R.id.recite_tip, and the message ends with that id's full resource name in
        // package:id/recite_tip form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
