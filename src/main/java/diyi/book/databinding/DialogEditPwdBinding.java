/*
 * Declares the data-binding holder for the dialog_edit_pwd layout, with typed fields for its text
 * buttons, content container, close button, password input and info text views. The class is
 * abstract: every inflate and bind overload passes R.layout.dialog_edit_pwd to ViewDataBinding,
 * which builds a concrete subclass and returns it cast to this type. The overloads that take no
 * component supply DataBindingUtil's default component and forward to the deprecated forms that
 * accept one.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.view.viewpager.PasswordInputView;

import diyi.book.R;

public abstract class DialogEditPwdBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnConfirmSendCode;

  @NonNull
  public final TextView btnForgetPwd;

  @NonNull
  public final TextView btnSendCode;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final PasswordInputView inputPwd;

  @NonNull
  public final TextView tvPwdInfo;

  @NonNull
  public final TextView tvPwdTitleInfo;

  @NonNull
  public final TextView tvVerifyPhone;

  /**
   * Subclasses pass the views they found in this fixed order. The first three arguments go to
   * ViewDataBinding; _localFieldCount is the number of observable fields the binding tracks.
   */
  public DialogEditPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConfirm, TextView btnConfirmSendCode, TextView btnForgetPwd,
      TextView btnSendCode, ConstraintLayout contentView, ImageButton ibClose,
      PasswordInputView inputPwd, TextView tvPwdInfo, TextView tvPwdTitleInfo,
      TextView tvVerifyPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnConfirmSendCode = btnConfirmSendCode;
    this.btnForgetPwd = btnForgetPwd;
    this.btnSendCode = btnSendCode;
    this.contentView = contentView;
    this.ibClose = ibClose;
    this.inputPwd = inputPwd;
    this.tvPwdInfo = tvPwdInfo;
    this.tvPwdTitleInfo = tvPwdTitleInfo;
    this.tvVerifyPhone = tvVerifyPhone;
  }

  @NonNull
  public static DialogEditPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Unlike the ViewBinding holders here, attachToRoot is handed on to inflateInternal rather
    // than handled with an explicit addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEditPwdBinding>inflateInternal(inflater, R.layout.dialog_edit_pwd, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEditPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach set to false means the returned binding's root has no parent.
    return ViewDataBinding.<DialogEditPwdBinding>inflateInternal(inflater, R.layout.dialog_edit_pwd, null, false, component);
  }

  public static DialogEditPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the concrete class chosen for the layout ID must extend
    // DialogEditPwdBinding.
    return (DialogEditPwdBinding)bind(component, view, R.layout.dialog_edit_pwd);
  }
}
