/*
 * Binds the a_practive_act layout, rooted at a LinearLayout, to eleven typed view fields. Both
 * inflate overloads lead into bind, so the same lookup runs whether the caller inflates here or
 * hands in an existing root. bind fetches children in a fixed order and stops at the first id with
 * no matching view, throwing a NullPointerException that names it. A complete lookup yields an
 * instance whose public final fields are all set and never change.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.resource.R;
import com.evvitec.wshelper.router.WSWebView;

public final class APractiveActBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ConstraintLayout buyLayout;

    @NonNull
    public final WsAppButton buyMember;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final LinearLayout optLayout;

    @NonNull
    public final ImageView practiveActPrice;

    @NonNull
    public final TextView timer;

    @NonNull
    public final WsTopToolBar toolbar;

    @NonNull
    public final LinearLayout toolbarContainer;

    @NonNull
    public final TextView userAgreement;

    /**
     * Typed as plain View, so callers who need a subtype must cast it themselves.
     */
    @NonNull
    public final View view4;

    @NonNull
    public final WSWebView webview;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private APractiveActBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout buyLayout, @NonNull WsAppButton buyMember,
            @NonNull CheckBox checkbox, @NonNull LinearLayout optLayout,
            @NonNull ImageView practiveActPrice, @NonNull TextView timer,
            @NonNull WsTopToolBar toolbar, @NonNull LinearLayout toolbarContainer,
            @NonNull TextView userAgreement, @NonNull View view4, @NonNull WSWebView webview) {
        this.rootView = rootView;
        this.buyLayout = buyLayout;
        this.buyMember = buyMember;
        this.checkbox = checkbox;
        this.optLayout = optLayout;
        this.practiveActPrice = practiveActPrice;
        this.timer = timer;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.userAgreement = userAgreement;
        this.view4 = view4;
        this.webview = webview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static APractiveActBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root's layout parameters are not built
        // against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static APractiveActBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // inflate returns the layout root here rather than parent, because attachToParent is not
        // forwarded. The root is attached afterwards with addView only when the caller asks for
        // it.
        View root = inflater.inflate(R.layout.a_practive_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static APractiveActBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id before searching, and a break leaves that id in place for the
        // error below. The order of these lookups decides which absent view is reported when
        // several are missing.
        missingId: {
            id = R.id.buyLayout;
            ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyLayout == null) {
                break missingId;
            }

            id = R.id.buyMember;
            WsAppButton buyMember = ViewBindings.findChildViewById(rootView, id);
            if (buyMember == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.optLayout;
            LinearLayout optLayout = ViewBindings.findChildViewById(rootView, id);
            if (optLayout == null) {
                break missingId;
            }

            // The resource id uses underscores while the field is camel-case. The lookup goes by
            // the resource id, not the field name.
            id = R.id.practive_act_price;
            ImageView practiveActPrice = ViewBindings.findChildViewById(rootView, id);
            if (practiveActPrice == null) {
                break missingId;
            }

            id = R.id.timer;
            TextView timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbarContainer;
            LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
            if (toolbarContainer == null) {
                break missingId;
            }

            id = R.id.user_agreement;
            TextView userAgreement = ViewBindings.findChildViewById(rootView, id);
            if (userAgreement == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            id = R.id.webview;
            WSWebView webview = ViewBindings.findChildViewById(rootView, id);
            if (webview == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout. Any other root type ends in a
            // ClassCastException, even when every child was found.
            return new APractiveActBinding((LinearLayout) rootView, buyLayout, buyMember, checkbox,
                    optLayout, practiveActPrice, timer, toolbar, toolbarContainer, userAgreement,
                    view4, webview);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
