/*
 * Binds the phone-number login screen, exposing its input, button, checkbox, text and toolbar
 * views plus a nested binding for an included login-method section. inflate builds the layout and
 * hands its root to bind. bind looks the required ids up in order, and wraps the included
 * section's view with UserIncludeLoginMethodBinding.bind, so callers reach that section through
 * iLoginMethodContainer. A missing top-level id ends in a NullPointerException naming it, and an
 * instance exists only when every lookup has succeeded.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.milavik.wshelper.user.R;

public final class UserActivityLoginNumberInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText acetPhoneInput;

  @NonNull
  public final AppCompatTextView actvAreaCode;

  @NonNull
  public final WsAppButton actvObtainBtn;

  @NonNull
  public final AppCompatTextView actvProtocolContent;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Holds the nested binding built from the included section's view, not the view itself.
   */
  @NonNull
  public final UserIncludeLoginMethodBinding iLoginMethodContainer;

  @NonNull
  public final Space sStatusBarHolder;

  @NonNull
  public final WsTopToolBar toolbar;

  /**
   * Called only from bind, once the nested binding has already been built and every view has been
   * found.
   */
  private UserActivityLoginNumberInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText acetPhoneInput, @NonNull AppCompatTextView actvAreaCode,
      @NonNull WsAppButton actvObtainBtn, @NonNull AppCompatTextView actvProtocolContent,
      @NonNull AppCompatTextView actvTitle, @NonNull AppCompatCheckBox checkbox,
      @NonNull UserIncludeLoginMethodBinding iLoginMethodContainer, @NonNull Space sStatusBarHolder,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.acetPhoneInput = acetPhoneInput;
    this.actvAreaCode = actvAreaCode;
    this.actvObtainBtn = actvObtainBtn;
    this.actvProtocolContent = actvProtocolContent;
    this.actvTitle = actvTitle;
    this.checkbox = checkbox;
    this.iLoginMethodContainer = iLoginMethodContainer;
    this.sStatusBarHolder = sStatusBarHolder;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginNumberInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginNumberInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, which is the view
    // bind needs. A true attachToParent then adds that root to parent, which must be non-null.
    View root = inflater.inflate(R.layout.user_activity_login_number_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginNumberInputBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id in `id` for the error message.
    int id;
    // If acet_phone_input exists but actv_area_code does not, the block exits with id set to
    // R.id.actv_area_code, and that name is the one reported.
    missingId: {
      id = R.id.acet_phone_input;
      AppCompatEditText acetPhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (acetPhoneInput == null) {
        break missingId;
      }

      id = R.id.actv_area_code;
      AppCompatTextView actvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (actvAreaCode == null) {
        break missingId;
      }

      id = R.id.actv_obtain_btn;
      WsAppButton actvObtainBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvObtainBtn == null) {
        break missingId;
      }

      id = R.id.actv_protocol_content;
      AppCompatTextView actvProtocolContent = ViewBindings.findChildViewById(rootView, id);
      if (actvProtocolContent == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.i_login_method_container;
      // Looked up as a plain View because only its presence matters here; typed access comes from
      // the nested binding built next.
      View iLoginMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (iLoginMethodContainer == null) {
        break missingId;
      }
      // Binding happens as soon as the container is found, before the remaining lookups. Anything
      // the nested bind throws therefore leaves this method before s_status_bar_holder and toolbar
      // are checked.
      UserIncludeLoginMethodBinding binditLoginMethodContainer = UserIncludeLoginMethodBinding.bind(iLoginMethodContainer);

      id = R.id.s_status_bar_holder;
      Space sStatusBarHolder = ViewBindings.findChildViewById(rootView, id);
      if (sStatusBarHolder == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the nested binding, not the container view, into the constructor. The rootView cast
      // requires a ConstraintLayout root.
      return new UserActivityLoginNumberInputBinding((ConstraintLayout) rootView, acetPhoneInput,
          actvAreaCode, actvObtainBtn, actvProtocolContent, actvTitle, checkbox,
          binditLoginMethodContainer, sStatusBarHolder, toolbar);
    }
    // The name comes from whichever id was assigned last before the break, which is the absent
    // view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
