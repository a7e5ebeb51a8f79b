/*
 * Typed view references for one section row: an arrow image, title and content texts, a section
 * layout and a nested RecyclerView. inflate builds the row and hands it to bind. bind resolves the
 * five children in a fixed order and throws a NullPointerException naming the first missing id.
 * Otherwise it wraps them with the root, which must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.bookcourse.R;

/**
 * 书籍课程小节
 */
public final class BookCourseSectionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView contentTV;

    /**
     * A LinearLayout nested under the LinearLayout root; the two share a type but are different
     * views.
     */
    @NonNull
    public final LinearLayout sectionLayout;

    /**
     * Uses the same id name as the chapter row's nested list, but it is looked up under this row's
     * root, so each binding holds its own instance.
     */
    @NonNull
    public final RecyclerView sectionRecyclerView;

    @NonNull
    public final TextView titleName;

    /**
     * Private, so instances come only from bind after all five lookups succeed.
     */
    private BookCourseSectionItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView arrow,
                                         @NonNull TextView contentTV,
                                         @NonNull LinearLayout sectionLayout,
                                         @NonNull RecyclerView sectionRecyclerView,
                                         @NonNull TextView titleName) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.contentTV = contentTV;
        this.sectionLayout = sectionLayout;
        this.sectionRecyclerView = sectionRecyclerView;
        this.titleName = titleName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the row is neither attached nor given a container's layout params.
     */
    @NonNull
    public static BookCourseSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookCourseSectionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The inflater never attaches, so it returns the row itself. When asked, the code below
        // attaches it, and a null parent then throws a NullPointerException.
        View root = inflater.inflate(R.layout.book_course_section_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookCourseSectionItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        missingId: {
            // Lookup order decides which id is reported. If both arrow and titleName are missing,
            // the error names arrow.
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

            id = R.id.sectionLayout;
            LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout == null) {
                break missingId;
            }

            id = R.id.sectionRecyclerView;
            RecyclerView sectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sectionRecyclerView == null) {
                break missingId;
            }

            id = R.id.titleName;
            TextView titleName = ViewBindings.findChildViewById(rootView, id);
            if (titleName == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout, and it
            // runs only once every child is found.
            return new BookCourseSectionItemBinding((LinearLayout) rootView, arrow, contentTV,
                    sectionLayout, sectionRecyclerView, titleName);
        }
        // id is the first lookup that returned null, turned into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
