/*
 * Holds typed references to the note-writing screen's views and builds them from the
 * activity_write_note_layout layout. The inflate overloads create the view tree and pass it to
 * bind. bind checks ten required children by id and throws naming the first one that is missing.
 * The layout's root ConstraintLayout is stored twice: once in the private rootView_ that getRoot
 * returns, and once in the public rootView field.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

import jalrorix.booksdk.view.ClickReadTabView;

public final class ActivityWriteNoteLayoutBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the same object as the public rootView field, because bind passes
     * the root for both.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final ClickReadTabView back;

    @NonNull
    public final View bgView;

    @NonNull
    public final EditText inputIdea;

    @NonNull
    public final ConstraintLayout inputParent;

    @NonNull
    public final TextView maxLength;

    @NonNull
    public final TextView maxTextLength;

    @NonNull
    public final TextView maxTextmiddleLine;

    @NonNull
    public final TextView referenceTxt;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView sendIdeaBtn;

    @NonNull
    public final View top;

    private ActivityWriteNoteLayoutBinding(@NonNull ConstraintLayout rootView_,
            @NonNull ClickReadTabView back, @NonNull View bgView, @NonNull EditText inputIdea,
            @NonNull ConstraintLayout inputParent, @NonNull TextView maxLength,
            @NonNull TextView maxTextLength, @NonNull TextView maxTextmiddleLine,
            @NonNull TextView referenceTxt, @NonNull ConstraintLayout rootView,
            @NonNull ImageView sendIdeaBtn, @NonNull View top) {
        this.rootView_ = rootView_;
        this.back = back;
        this.bgView = bgView;
        this.inputIdea = inputIdea;
        this.inputParent = inputParent;
        this.maxLength = maxLength;
        this.maxTextLength = maxTextLength;
        this.maxTextmiddleLine = maxTextmiddleLine;
        this.referenceTxt = referenceTxt;
        this.rootView = rootView;
        this.sendIdeaBtn = sendIdeaBtn;
        this.top = top;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivityWriteNoteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and its root gets no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWriteNoteLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that the layout's root, not the parent, comes back. It is
        // added by hand afterwards. When attachToParent is true, a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_write_note_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWriteNoteLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up, so a failed lookup breaks out of the labelled block
        // with the missing view's id still in it.
        int id;
        missingId: {
            id = R.id.back;
            ClickReadTabView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.bgView;
            View bgView = rootView.findViewById(id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.inputIdea;
            EditText inputIdea = rootView.findViewById(id);
            if (inputIdea == null) {
                break missingId;
            }

            id = R.id.inputParent;
            ConstraintLayout inputParent = rootView.findViewById(id);
            if (inputParent == null) {
                break missingId;
            }

            id = R.id.maxLength;
            TextView maxLength = rootView.findViewById(id);
            if (maxLength == null) {
                break missingId;
            }

            id = R.id.maxTextLength;
            TextView maxTextLength = rootView.findViewById(id);
            if (maxTextLength == null) {
                break missingId;
            }

            id = R.id.maxTextmiddleLine;
            TextView maxTextmiddleLine = rootView.findViewById(id);
            if (maxTextmiddleLine == null) {
                break missingId;
            }

            id = R.id.referenceTxt;
            TextView referenceTxt = rootView.findViewById(id);
            if (referenceTxt == null) {
                break missingId;
            }

            // The cast happens before sendIdeaBtn and top are looked up. A root that is not a
            // ConstraintLayout throws ClassCastException before those two views are checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.sendIdeaBtn;
            ImageView sendIdeaBtn = rootView.findViewById(id);
            if (sendIdeaBtn == null) {
                break missingId;
            }

            id = R.id.top;
            View top = rootView.findViewById(id);
            if (top == null) {
                break missingId;
            }

            // rootLayout fills both the getRoot slot and the public rootView field.
            return new ActivityWriteNoteLayoutBinding(rootLayout, back, bgView,
                    inputIdea, inputParent, maxLength, maxTextLength, maxTextmiddleLine,
                    referenceTxt, rootLayout, sendIdeaBtn, top);
        }
        // The numeric id is turned into its resource name so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
