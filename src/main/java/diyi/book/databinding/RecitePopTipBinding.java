/*
 * Binds the recite_pop_tip layout, a LinearLayout root holding one required TextView; inflate
 * builds the tree and passes its root to bind, which wraps it.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class RecitePopTipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout recitePop;

    @NonNull
    public final TextView recitePopTxt;

    private RecitePopTipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout recitePop,
            @NonNull TextView recitePopTxt) {
        this.rootView = rootView;
        this.recitePop = recitePop;
        this.recitePopTxt = recitePopTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecitePopTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecitePopTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root; parent, if given,
        // supplies only layout parameters until addView below attaches the root.
        View root = inflater.inflate(R.layout.recite_pop_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecitePopTipBinding bind(@NonNull View rootView) {
        // recitePop is the root itself, not a looked-up child, so it needs no null check and
        // refers to the same object as getRoot(); a root that is not a LinearLayout throws
        // ClassCastException here.
        LinearLayout recitePop = (LinearLayout) rootView;

        // With a single required child, bind checks it directly; a missing recite_pop_txt throws
        // with its resource name.
        int id = R.id.recite_pop_txt;
        TextView recitePopTxt = rootView.findViewById(id);
        if (recitePopTxt == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new RecitePopTipBinding((LinearLayout) rootView, recitePop, recitePopTxt);
    }
}
