/*
 * Binds the recite_evaluation_result layout, whose root is a ConstraintLayout, to typed fields for
 * its eleven required child views. These include a constraint Group, three RecordScoreTextView
 * instances, a MaxHeightRecyclerView and a StarScoreView. inflate creates the view tree from the
 * layout and hands the root to bind; bind can also be called on a tree inflated elsewhere. bind
 * resolves each id in turn, and the first one that finds no view ends the lookups with a
 * NullPointerException carrying that id's resource name. The fields are final and are set only
 * through the private constructor, once every lookup has succeeded.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.brirafen.view.view.MaxHeightRecyclerView;
import com.jalrorix.commonlib.view.RecordScoreTextView;
import com.jalrorix.commonlib.view.StarScoreView;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class ReciteEvaluationResultBinding implements ViewBinding {
    /**
     * Exposed through getRoot; it is the same view that bind received, after a cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A constraintlayout Group is itself a View, so bind finds it with findViewById, and its
     * absence fails binding like any other child.
     */
    @NonNull
    public final Group descriptionGroup;

    /**
     * Typed as ClickReadTabView, so the view with this id must be of that class, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final ClickReadTabView followReadResultIcClose;

    @NonNull
    public final RecordScoreTextView followReadTvAccuracy;

    @NonNull
    public final RecordScoreTextView followReadTvFluency;

    @NonNull
    public final RecordScoreTextView followReadTvIntegrity;

    @NonNull
    public final TextView longRecord;

    @NonNull
    public final ImageView longRecordPlayIcon;

    @NonNull
    public final ImageView longRecordVoice;

    @NonNull
    public final MaxHeightRecyclerView longRecycler;

    @NonNull
    public final StarScoreView longScore;

    @NonNull
    public final ImageView reciteRecordNature;

    /**
     * Private, so the only way to obtain an instance is through bind, after all eleven references
     * have been checked for null.
     */
    private ReciteEvaluationResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull Group descriptionGroup, @NonNull ClickReadTabView followReadResultIcClose,
            @NonNull RecordScoreTextView followReadTvAccuracy,
            @NonNull RecordScoreTextView followReadTvFluency,
            @NonNull RecordScoreTextView followReadTvIntegrity, @NonNull TextView longRecord,
            @NonNull ImageView longRecordPlayIcon, @NonNull ImageView longRecordVoice,
            @NonNull MaxHeightRecyclerView longRecycler, @NonNull StarScoreView longScore,
            @NonNull ImageView reciteRecordNature) {
        this.rootView = rootView;
        this.descriptionGroup = descriptionGroup;
        this.followReadResultIcClose = followReadResultIcClose;
        this.followReadTvAccuracy = followReadTvAccuracy;
        this.followReadTvFluency = followReadTvFluency;
        this.followReadTvIntegrity = followReadTvIntegrity;
        this.longRecord = longRecord;
        this.longRecordPlayIcon = longRecordPlayIcon;
        this.longRecordVoice = longRecordVoice;
        this.longRecycler = longRecycler;
        this.longScore = longScore;
        this.reciteRecordNature = reciteRecordNature;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root is returned detached, and no parent's layout parameters are applied; attaching it
     * is up to the caller.
     */
    @NonNull
    public static ReciteEvaluationResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReciteEvaluationResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, which bind expects,
        // rather than parent; parent, when given, only shapes the root's LayoutParams here.
        View root = inflater.inflate(R.layout.recite_evaluation_result, parent, false);
        // Attaching needs a non-null parent; passing null with attachToParent true makes addView
        // throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReciteEvaluationResultBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported after the block.
        int id;
        // Ids are checked in field order, from description_group to recite_record_nature; a tree
        // missing both long_score and long_recycler reports long_recycler, because it is checked
        // first.
        missingId: {
            id = R.id.description_group;
            Group descriptionGroup = rootView.findViewById(id);
            if (descriptionGroup == null) {
                break missingId;
            }

            id = R.id.follow_read_result_ic_close;
            ClickReadTabView followReadResultIcClose = rootView.findViewById(id);
            if (followReadResultIcClose == null) {
                break missingId;
            }

            id = R.id.follow_read_tv_accuracy;
            RecordScoreTextView followReadTvAccuracy = rootView.findViewById(id);
            if (followReadTvAccuracy == null) {
                break missingId;
            }

            id = R.id.follow_read_tv_fluency;
            RecordScoreTextView followReadTvFluency = rootView.findViewById(id);
            if (followReadTvFluency == null) {
                break missingId;
            }

            id = R.id.follow_read_tv_integrity;
            RecordScoreTextView followReadTvIntegrity = rootView.findViewById(id);
            if (followReadTvIntegrity == null) {
                break missingId;
            }

            id = R.id.long_record;
            TextView longRecord = rootView.findViewById(id);
            if (longRecord == null) {
                break missingId;
            }

            id = R.id.long_record_play_icon;
            ImageView longRecordPlayIcon = rootView.findViewById(id);
            if (longRecordPlayIcon == null) {
                break missingId;
            }

            id = R.id.long_record_voice;
            ImageView longRecordVoice = rootView.findViewById(id);
            if (longRecordVoice == null) {
                break missingId;
            }

            id = R.id.long_recycler;
            MaxHeightRecyclerView longRecycler = rootView.findViewById(id);
            if (longRecycler == null) {
                break missingId;
            }

            id = R.id.long_score;
            StarScoreView longScore = rootView.findViewById(id);
            if (longScore == null) {
                break missingId;
            }

            id = R.id.recite_record_nature;
            ImageView reciteRecordNature = rootView.findViewById(id);
            if (reciteRecordNature == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after every child has been found.
            return new ReciteEvaluationResultBinding((ConstraintLayout) rootView, descriptionGroup,
                    followReadResultIcClose, followReadTvAccuracy, followReadTvFluency,
                    followReadTvIntegrity, longRecord, longRecordPlayIcon, longRecordVoice,
                    longRecycler, longScore, reciteRecordNature);
        }
        // getResourceName turns the stored numeric id into its package:id/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
