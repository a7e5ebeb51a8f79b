/*
 * Gives typed access to twenty child views of the a_summer_vacation_preview layout, whose root is
 * a LinearLayout. They include a PDFView, a ProgressBar and several WsAppButton and TextView
 * fields. Code gets an instance only through inflate or bind: the inflate overloads create the
 * view tree and hand its root to bind, which searches for each id in turn. A single absent id
 * stops the whole binding with a NullPointerException that names it, so every id looked up here
 * must exist under the root.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.syvora.shape.WsShapeLinearLayout;
import com.evvitec.resource.R;

public final class ASummerVacationPreviewBinding implements ViewBinding {
    /**
     * The root passed to bind, returned unchanged by getRoot. It is not one of the twenty
     * looked-up children.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout buyLayout;

    /**
     * The field is typed to WsShapeLinearLayout, so the view carrying this id must be that class
     * or a subclass. Otherwise the assignment from findChildViewById fails with a
     * ClassCastException.
     */
    @NonNull
    public final WsShapeLinearLayout buyMemberLayout;

    @NonNull
    public final WsShapeLinearLayout buyResLayout;

    @NonNull
    public final WsAppButton cacheRes;

    @NonNull
    public final ConstraintLayout constraintLayout2;

    @NonNull
    public final TextView dateNameLabel;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final LinearLayout lockLy;

    @NonNull
    public final View overlayView;

    @NonNull
    public final TextView pageIndicator;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final WsAppButton printBtn;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView studyBeanNumLabel;

    @NonNull
    public final TextView subjectLabel;

    @NonNull
    public final WsAppButton syncPracticePrint;

    @NonNull
    public final WsTopToolBar toolbar;

    @NonNull
    public final LinearLayout useLayout;

    /**
     * Both view and view3 are typed as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View view;

    @NonNull
    public final View view3;

    /**
     * Twenty-one parameters in the same order as the fields. The constructor is private and only
     * stores them, so all checking happens in bind.
     */
    private ASummerVacationPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout buyLayout, @NonNull WsShapeLinearLayout buyMemberLayout,
            @NonNull WsShapeLinearLayout buyResLayout, @NonNull WsAppButton cacheRes,
            @NonNull ConstraintLayout constraintLayout2, @NonNull TextView dateNameLabel,
            @NonNull ConstraintLayout headerLayout, @NonNull LinearLayout lockLy,
            @NonNull View overlayView, @NonNull TextView pageIndicator, @NonNull PDFView pdfView,
            @NonNull WsAppButton printBtn, @NonNull ProgressBar progressBar,
            @NonNull TextView studyBeanNumLabel, @NonNull TextView subjectLabel,
            @NonNull WsAppButton syncPracticePrint, @NonNull WsTopToolBar toolbar,
            @NonNull LinearLayout useLayout, @NonNull View view, @NonNull View view3) {
        this.rootView = rootView;
        this.buyLayout = buyLayout;
        this.buyMemberLayout = buyMemberLayout;
        this.buyResLayout = buyResLayout;
        this.cacheRes = cacheRes;
        this.constraintLayout2 = constraintLayout2;
        this.dateNameLabel = dateNameLabel;
        this.headerLayout = headerLayout;
        this.lockLy = lockLy;
        this.overlayView = overlayView;
        this.pageIndicator = pageIndicator;
        this.pdfView = pdfView;
        this.printBtn = printBtn;
        this.progressBar = progressBar;
        this.studyBeanNumLabel = studyBeanNumLabel;
        this.subjectLabel = subjectLabel;
        this.syncPracticePrint = syncPracticePrint;
        this.toolbar = toolbar;
        this.useLayout = useLayout;
        this.view = view;
        this.view3 = view3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ASummerVacationPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that gives no parent and does not attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ASummerVacationPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that root is the layout's own root view. When
        // attachToParent is true, the view is then added to parent, which must be non-null in that
        // case.
        View root = inflater.inflate(R.layout.a_summer_vacation_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ASummerVacationPreviewBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress. Every null check breaks out of the labelled block at
        // once, so at the throw below id is the first id, in this order, with no matching view.
        int id;
        // The twenty lookups run in a fixed order. If both R.id.buyLayout and R.id.view3 are
        // absent, only R.id.buyLayout is reported; once that one is present, the next bind reports
        // view3.
        missingId: {
            id = R.id.buyLayout;
            LinearLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyLayout == null) {
                break missingId;
            }

            id = R.id.buyMemberLayout;
            WsShapeLinearLayout buyMemberLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyMemberLayout == null) {
                break missingId;
            }

            id = R.id.buyResLayout;
            WsShapeLinearLayout buyResLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyResLayout == null) {
                break missingId;
            }

            id = R.id.cacheRes;
            WsAppButton cacheRes = ViewBindings.findChildViewById(rootView, id);
            if (cacheRes == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.dateNameLabel;
            TextView dateNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateNameLabel == null) {
                break missingId;
            }

            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.lockLy;
            LinearLayout lockLy = ViewBindings.findChildViewById(rootView, id);
            if (lockLy == null) {
                break missingId;
            }

            id = R.id.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = R.id.page_indicator;
            TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.pdfView;
            // pdfView is found like any other child; bind neither loads documents nor configures
            // the view.
            PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            id = R.id.printBtn;
            WsAppButton printBtn = ViewBindings.findChildViewById(rootView, id);
            if (printBtn == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.studyBeanNumLabel;
            TextView studyBeanNumLabel = ViewBindings.findChildViewById(rootView, id);
            if (studyBeanNumLabel == null) {
                break missingId;
            }

            id = R.id.subjectLabel;
            TextView subjectLabel = ViewBindings.findChildViewById(rootView, id);
            if (subjectLabel == null) {
                break missingId;
            }

            id = R.id.syncPracticePrint;
            WsAppButton syncPracticePrint = ViewBindings.findChildViewById(rootView, id);
            if (syncPracticePrint == null) {
                break missingId;
            }

            id = R.id.toolbar;
            WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.useLayout;
            LinearLayout useLayout = ViewBindings.findChildViewById(rootView, id);
            if (useLayout == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed. The cast requires the root to be a
            // LinearLayout and throws a ClassCastException otherwise.
            return new ASummerVacationPreviewBinding((LinearLayout) rootView, buyLayout,
                    buyMemberLayout, buyResLayout, cacheRes, constraintLayout2, dateNameLabel,
                    headerLayout, lockLy, overlayView, pageIndicator, pdfView, printBtn,
                    progressBar, studyBeanNumLabel, subjectLabel, syncPracticePrint, toolbar,
                    useLayout, view, view3);
        }
        // getResourceName resolves the integer id against the root's resources, giving the full
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
