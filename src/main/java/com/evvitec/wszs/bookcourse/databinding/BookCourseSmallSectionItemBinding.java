/*
 * Typed view references for the innermost small-section row: an arrow image, title and content
 * texts and the row layout, with no nested list. bind resolves the four children in order and
 * fails on the first missing id. inflate creates the layout and feeds its root to bind.
 */
package com.evvitec.wszs.bookcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.bookcourse.R;

/**
 * 书籍课程小小节
 */
public final class BookCourseSmallSectionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from R.id.arrow, the same id name the section row uses, but searched only under
     * this row's root.
     */
    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView contentTV;

    @NonNull
    public final LinearLayout smallSectionLayout;

    @NonNull
    public final TextView titleName;

    /**
     * Private, so instances come only from bind, with every view already checked for null.
     */
    private BookCourseSmallSectionItemBinding(@NonNull LinearLayout rootView,
                                              @NonNull ImageView arrow,
                                              @NonNull TextView contentTV,
                                              @NonNull LinearLayout smallSectionLayout,
                                              @NonNull TextView titleName) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.contentTV = contentTV;
        this.smallSectionLayout = smallSectionLayout;
        this.titleName = titleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookCourseSmallSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookCourseSmallSectionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns this row. Attaching, when
        // requested, is done next and needs a non-null parent.
        View root = inflater.inflate(R.layout.book_course_small_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookCourseSmallSectionItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        missingId: {
            // Order matters for the error. If arrow is found but contentTV is missing, id is
            // R.id.contentTV when the block is left.
            id = R.id.arrow;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.contentTV;
            TextView contentTV = ViewBindings.findChildViewById(rootView, id);
            if (contentTV == null) {
                break missingId;
            }

            id = R.id.smallSectionLayout;
            LinearLayout smallSectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (smallSectionLayout == null) {
                break missingId;
            }

            id = R.id.titleName;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            // Reached only after all four lookups; the cast requires a LinearLayout root.
            return new BookCourseSmallSectionItemBinding((LinearLayout) rootView, arrow, contentTV,
                    smallSectionLayout, titleName);
        }
        // Only reachable through a break, so id is the first view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
