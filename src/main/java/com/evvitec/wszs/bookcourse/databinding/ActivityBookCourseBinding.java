/*
 * Holds typed references to the views of the book course detail layout, so callers never look them
 * up by id. The inflate overloads create the layout and hand its root to bind. bind resolves the
 * twelve required child views in a fixed order and builds the binding only when all of them exist.
 * The first view that is missing stops the lookup and raises a NullPointerException that names its
 * id. The layout root must be a RelativeLayout.
 */
package com.evvitec.wszs.bookcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.evvitec.helper53.bookcourse.ui.widget.BookCourseVideoPlayer;
import com.evvitec.wszs.bookcourse.R;
import com.evvitec.wszs.bookcourse.ui.widget.ImageSelectQuestionWidget;
import com.evvitec.wszs.bookcourse.ui.widget.TxTSelectQuestionWidget;
import com.evvitec.wszs.bookcourse.ui.widget.VoiceSelectQuestionWidget;

/**
 * 书籍课程详情
 */
public final class ActivityBookCourseBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView favourIV;

    @NonNull
    public final ImageSelectQuestionWidget imageSelectQuestionWidget;

    @NonNull
    public final ConstraintLayout layoutPlayerView;

    @NonNull
    public final BookCourseVideoPlayer playerToolView;

    /**
     * Polyv video view from R.id.playerView, a different view from playerToolView, which comes
     * from R.id.player_tool_view.
     */
    @NonNull
    public final PolyvVideoView playerView;

    @NonNull
    public final ImageView praiseIV;

    @NonNull
    public final TextView praiseTxt;

    @NonNull
    public final TextView readNumTV;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View tmpView;

    @NonNull
    public final TxTSelectQuestionWidget txtSelectQuestionWidget;

    @NonNull
    public final VoiceSelectQuestionWidget voiceSelectQuestionWidget;

    /**
     * Only bind calls this, and only after every child lookup succeeded, so each field stays
     * non-null for the life of the binding.
     */
    private ActivityBookCourseBinding(@NonNull RelativeLayout rootView,
                                      @NonNull TextView favourIV,
                                      @NonNull ImageSelectQuestionWidget imageSelectQuestionWidget,
                                      @NonNull ConstraintLayout layoutPlayerView,
                                      @NonNull BookCourseVideoPlayer playerToolView,
                                      @NonNull PolyvVideoView playerView,
                                      @NonNull ImageView praiseIV,
                                      @NonNull TextView praiseTxt,
                                      @NonNull TextView readNumTV,
                                      @NonNull RecyclerView recyclerView,
                                      @NonNull View tmpView,
                                      @NonNull TxTSelectQuestionWidget txtSelectQuestionWidget,
                                      @NonNull VoiceSelectQuestionWidget voiceSelectQuestionWidget) {
        this.rootView = rootView;
        this.favourIV = favourIV;
        this.imageSelectQuestionWidget = imageSelectQuestionWidget;
        this.layoutPlayerView = layoutPlayerView;
        this.playerToolView = playerToolView;
        this.playerView = playerView;
        this.praiseIV = praiseIV;
        this.praiseTxt = praiseTxt;
        this.readNumTV = readNumTV;
        this.recyclerView = recyclerView;
        this.tmpView = tmpView;
        this.txtSelectQuestionWidget = txtSelectQuestionWidget;
        this.voiceSelectQuestionWidget = voiceSelectQuestionWidget;
    }

    /**
     * Returns the same view that was passed to bind, already cast to RelativeLayout.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no layout params from a container and is not
     * attached.
     */
    @NonNull
    public static ActivityBookCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookCourseBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so its layout params apply, but attachToRoot is always false so
        // that the inflater returns the layout root itself rather than the parent. Attaching
        // happens just below.
        View root = inflater.inflate(R.layout.activity_book_course, parent, false);
        // If attachToParent is true with a null parent, this line throws a NullPointerException,
        // so callers who attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookCourseBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        // Completing all twelve lookups returns from inside the block. A failed lookup skips the
        // return and reaches the error code below with id still set.
        missingId: {
            id = R.id.favourIV;
            // findChildViewById searches the views beneath rootView, not rootView itself, and
            // returns null when the id is absent. The result is cast to the declared type, so a
            // view of another class at this id throws ClassCastException.
            TextView favourIV = ViewBindings.findChildViewById(rootView, id);
            if (favourIV == null) {
                break missingId;
            }

            id = R.id.imageSelectQuestionWidget;
            ImageSelectQuestionWidget imageSelectQuestionWidget = ViewBindings.findChildViewById(rootView, id);
            if (imageSelectQuestionWidget == null) {
                break missingId;
            }

            // Example: if favourIV and imageSelectQuestionWidget are found but this lookup returns
            // null, id still holds R.id.layout_player_view when the block is left, and the error
            // names that id.
            id = R.id.layout_player_view;
            ConstraintLayout layoutPlayerView = ViewBindings.findChildViewById(rootView, id);
            if (layoutPlayerView == null) {
                break missingId;
            }

            id = R.id.player_tool_view;
            BookCourseVideoPlayer playerToolView = ViewBindings.findChildViewById(rootView, id);
            if (playerToolView == null) {
                break missingId;
            }

            id = R.id.playerView;
            PolyvVideoView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            id = R.id.praiseIV;
            ImageView praiseIV = ViewBindings.findChildViewById(rootView, id);
            if (praiseIV == null) {
                break missingId;
            }

            id = R.id.praiseTxt;
            TextView praiseTxt = ViewBindings.findChildViewById(rootView, id);
            if (praiseTxt == null) {
                break missingId;
            }

            id = R.id.readNumTV;
            TextView readNumTV = ViewBindings.findChildViewById(rootView, id);
            if (readNumTV == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tmpView;
            View tmpView = ViewBindings.findChildViewById(rootView, id);
            if (tmpView == null) {
                break missingId;
            }

            id = R.id.txtSelectQuestionWidget;
            TxTSelectQuestionWidget txtSelectQuestionWidget = ViewBindings.findChildViewById(rootView, id);
            if (txtSelectQuestionWidget == null) {
                break missingId;
            }

            id = R.id.voiceSelectQuestionWidget;
            VoiceSelectQuestionWidget voiceSelectQuestionWidget = ViewBindings.findChildViewById(rootView, id);
            if (voiceSelectQuestionWidget == null) {
                break missingId;
            }

            // The cast needs the layout root to be a RelativeLayout, and it runs only after every
            // child has been found.
            return new ActivityBookCourseBinding((RelativeLayout) rootView, favourIV,
                    imageSelectQuestionWidget, layoutPlayerView, playerToolView, playerView,
                    praiseIV, praiseTxt, readNumTV, recyclerView, tmpView, txtSelectQuestionWidget,
                    voiceSelectQuestionWidget);
        }
        // Turns the numeric id into its resource name for the message. This line is reached only
        // through a break, so id is always the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
