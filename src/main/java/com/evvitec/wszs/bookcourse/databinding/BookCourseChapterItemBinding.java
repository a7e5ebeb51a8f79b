/*
 * Typed view references for one chapter row: an icon, a header layout, name and video name texts,
 * and a nested RecyclerView. The inflate overloads build the row and pass it to bind. bind looks
 * up the five children in order and throws on the first one missing. The row root must be a
 * LinearLayout.
 */
package com.evvitec.wszs.bookcourse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.wszs.bookcourse.R;

/**
 * 书籍课程章节
 */
public final class BookCourseChapterItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView chapterIcon;

    @NonNull
    public final RelativeLayout chapterLayout;

    @NonNull
    public final TextView chapterNameTV;

    /**
     * A list inside a list item. Its adapter and layout manager are not set here, so the code that
     * fills the row must supply them.
     */
    @NonNull
    public final RecyclerView sectionRecyclerView;

    @NonNull
    public final TextView videoNameTV;

    /**
     * Private, so instances come only from bind, which passes non-null views.
     */
    private BookCourseChapterItemBinding(@NonNull LinearLayout rootView,
                                         @NonNull ImageView chapterIcon,
                                         @NonNull RelativeLayout chapterLayout,
                                         @NonNull TextView chapterNameTV,
                                         @NonNull RecyclerView sectionRecyclerView,
                                         @NonNull TextView videoNameTV) {
        this.rootView = rootView;
        this.chapterIcon = chapterIcon;
        this.chapterLayout = chapterLayout;
        this.chapterNameTV = chapterNameTV;
        this.sectionRecyclerView = sectionRecyclerView;
        this.videoNameTV = videoNameTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent, the inflated row receives no layout params from a container.
     */
    @NonNull
    public static BookCourseChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookCourseChapterItemBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the row itself. Attaching,
        // when asked, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.book_course_chapter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookCourseChapterItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing
        int id;
        missingId: {
            // Lookup order decides which id is reported. If both chapterIcon and videoNameTV are
            // missing, the error names chapterIcon, because the block is left at the first null.
            id = R.id.chapterIcon;
            ImageView chapterIcon = ViewBindings.findChildViewById(rootView, id);
            if (chapterIcon == null) {
                break missingId;
            }

            id = R.id.chapterLayout;
            RelativeLayout chapterLayout = ViewBindings.findChildViewById(rootView, id);
            if (chapterLayout == null) {
                break missingId;
            }

            id = R.id.chapterNameTV;
            TextView chapterNameTV = ViewBindings.findChildViewById(rootView, id);
            if (chapterNameTV == null) {
                break missingId;
            }

            id = R.id.sectionRecyclerView;
            RecyclerView sectionRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (sectionRecyclerView == null) {
                break missingId;
            }

            id = R.id.videoNameTV;
            TextView videoNameTV = ViewBindings.findChildViewById(rootView, id);
            if (videoNameTV == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new BookCourseChapterItemBinding((LinearLayout) rootView, chapterIcon,
                    chapterLayout, chapterNameTV, sectionRecyclerView, videoNameTV);
        }
        // id holds the view that ended the block. For example, it is R.id.sectionRecyclerView if
        // only that view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
