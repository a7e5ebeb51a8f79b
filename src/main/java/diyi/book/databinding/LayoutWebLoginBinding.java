/*
 * Binds the layout_web_login layout, a RelativeLayout root holding twenty-four typed child views,
 * among them an EditText, several ImageViews and TextViews, and nested layouts. inflate reads the
 * layout and hands the root to bind. bind resolves the child ids in a fixed order and throws on
 * the first one it cannot find. The root itself is exposed twice: as the private rootView_ that
 * getRoot returns, and as the public rootView field.
 */
package diyi.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import diyi.book.R;

public final class LayoutWebLoginBinding implements ViewBinding {
  /**
   * The root as passed first to the constructor; getRoot returns this reference.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final View agreeArea;

  @NonNull
  public final ImageView agreeImg;

  @NonNull
  public final LinearLayout agreeLayout;

  @NonNull
  public final ImageView bottomBtnWechatRecommend;

  @NonNull
  public final ImageView bottomClose;

  @NonNull
  public final TextView bottomLoginHw;

  @NonNull
  public final RelativeLayout bottomLoginLayout;

  @NonNull
  public final TextView bottomLoginPwd;

  @NonNull
  public final TextView bottomLoginWx;

  @NonNull
  public final TextView bottomOneKeyLogin;

  @NonNull
  public final RelativeLayout bottomOneKeyLoginLayout;

  @NonNull
  public final TextView bottomOneKeyNotice;

  @NonNull
  public final TextView bottomOneKeyPhone;

  @NonNull
  public final TextView bottomOneKeySwitchAccount;

  @NonNull
  public final RelativeLayout bottomOtherWays;

  @NonNull
  public final RelativeLayout bottomProtocolLayout;

  @NonNull
  public final TextView bottomTextProtocol;

  @NonNull
  public final TextView bottomTitle;

  @NonNull
  public final RelativeLayout bottomVerifyCodeLoginLayout;

  @NonNull
  public final View diliver;

  @NonNull
  public final TextView getVerifyCode;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final RelativeLayout phoneLayout;

  /**
   * Same object as rootView_. bind casts the root view once for each and passes both, so callers
   * can reach the root through this field as well as through getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Arguments follow the order in which bind resolves them, with rootView_ first and rootView
   * last. bind passes the same cast root for both, which keeps getRoot and the public field in
   * agreement.
   */
  private LayoutWebLoginBinding(@NonNull RelativeLayout rootView_, @NonNull View agreeArea,
      @NonNull ImageView agreeImg, @NonNull LinearLayout agreeLayout,
      @NonNull ImageView bottomBtnWechatRecommend, @NonNull ImageView bottomClose,
      @NonNull TextView bottomLoginHw, @NonNull RelativeLayout bottomLoginLayout,
      @NonNull TextView bottomLoginPwd, @NonNull TextView bottomLoginWx,
      @NonNull TextView bottomOneKeyLogin, @NonNull RelativeLayout bottomOneKeyLoginLayout,
      @NonNull TextView bottomOneKeyNotice, @NonNull TextView bottomOneKeyPhone,
      @NonNull TextView bottomOneKeySwitchAccount, @NonNull RelativeLayout bottomOtherWays,
      @NonNull RelativeLayout bottomProtocolLayout, @NonNull TextView bottomTextProtocol,
      @NonNull TextView bottomTitle, @NonNull RelativeLayout bottomVerifyCodeLoginLayout,
      @NonNull View diliver, @NonNull TextView getVerifyCode, @NonNull EditText phoneEdit,
      @NonNull ImageView phoneIcon, @NonNull RelativeLayout phoneLayout,
      @NonNull RelativeLayout rootView) {
    this.rootView_ = rootView_;
    this.agreeArea = agreeArea;
    this.agreeImg = agreeImg;
    this.agreeLayout = agreeLayout;
    this.bottomBtnWechatRecommend = bottomBtnWechatRecommend;
    this.bottomClose = bottomClose;
    this.bottomLoginHw = bottomLoginHw;
    this.bottomLoginLayout = bottomLoginLayout;
    this.bottomLoginPwd = bottomLoginPwd;
    this.bottomLoginWx = bottomLoginWx;
    this.bottomOneKeyLogin = bottomOneKeyLogin;
    this.bottomOneKeyLoginLayout = bottomOneKeyLoginLayout;
    this.bottomOneKeyNotice = bottomOneKeyNotice;
    this.bottomOneKeyPhone = bottomOneKeyPhone;
    this.bottomOneKeySwitchAccount = bottomOneKeySwitchAccount;
    this.bottomOtherWays = bottomOtherWays;
    this.bottomProtocolLayout = bottomProtocolLayout;
    this.bottomTextProtocol = bottomTextProtocol;
    this.bottomTitle = bottomTitle;
    this.bottomVerifyCodeLoginLayout = bottomVerifyCodeLoginLayout;
    this.diliver = diliver;
    this.getVerifyCode = getVerifyCode;
    this.phoneEdit = phoneEdit;
    this.phoneIcon = phoneIcon;
    this.phoneLayout = phoneLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutWebLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes stay unused until it is added to a container that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded. The root is always inflated detached and, if requested,
    // added below, so a true flag with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_web_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebLoginBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out to the throw below and skips the constructor.
    // Reaching the return means all twenty-four views were found.
    missingId: {
      // findViewById searches the root and its descendants. Its result is assigned to the declared
      // type without a check, so a view that has this id but a different class fails with a
      // ClassCastException.
      id = R.id.agree_area;
      View agreeArea = rootView.findViewById(id);
      if (agreeArea == null) {
        break missingId;
      }

      id = R.id.agreeImg;
      ImageView agreeImg = rootView.findViewById(id);
      if (agreeImg == null) {
        break missingId;
      }

      id = R.id.agree_layout;
      LinearLayout agreeLayout = rootView.findViewById(id);
      if (agreeLayout == null) {
        break missingId;
      }

      id = R.id.bottom_btn_wechat_recommend;
      ImageView bottomBtnWechatRecommend = rootView.findViewById(id);
      if (bottomBtnWechatRecommend == null) {
        break missingId;
      }

      id = R.id.bottom_close;
      ImageView bottomClose = rootView.findViewById(id);
      if (bottomClose == null) {
        break missingId;
      }

      id = R.id.bottom_login_hw;
      TextView bottomLoginHw = rootView.findViewById(id);
      if (bottomLoginHw == null) {
        break missingId;
      }

      id = R.id.bottom_login_layout;
      RelativeLayout bottomLoginLayout = rootView.findViewById(id);
      if (bottomLoginLayout == null) {
        break missingId;
      }

      id = R.id.bottom_login_pwd;
      TextView bottomLoginPwd = rootView.findViewById(id);
      if (bottomLoginPwd == null) {
        break missingId;
      }

      id = R.id.bottom_login_wx;
      TextView bottomLoginWx = rootView.findViewById(id);
      if (bottomLoginWx == null) {
        break missingId;
      }

      id = R.id.bottom_one_key_login;
      TextView bottomOneKeyLogin = rootView.findViewById(id);
      if (bottomOneKeyLogin == null) {
        break missingId;
      }

      id = R.id.bottom_one_key_login_layout;
      RelativeLayout bottomOneKeyLoginLayout = rootView.findViewById(id);
      if (bottomOneKeyLoginLayout == null) {
        break missingId;
      }

      id = R.id.bottom_one_key_notice;
      TextView bottomOneKeyNotice = rootView.findViewById(id);
      if (bottomOneKeyNotice == null) {
        break missingId;
      }

      id = R.id.bottom_one_key_phone;
      TextView bottomOneKeyPhone = rootView.findViewById(id);
      if (bottomOneKeyPhone == null) {
        break missingId;
      }

      id = R.id.bottom_one_key_switch_account;
      TextView bottomOneKeySwitchAccount = rootView.findViewById(id);
      if (bottomOneKeySwitchAccount == null) {
        break missingId;
      }

      id = R.id.bottom_other_ways;
      RelativeLayout bottomOtherWays = rootView.findViewById(id);
      if (bottomOtherWays == null) {
        break missingId;
      }

      id = R.id.bottom_protocol_layout;
      RelativeLayout bottomProtocolLayout = rootView.findViewById(id);
      if (bottomProtocolLayout == null) {
        break missingId;
      }

      id = R.id.bottom_text_protocol;
      TextView bottomTextProtocol = rootView.findViewById(id);
      if (bottomTextProtocol == null) {
        break missingId;
      }

      id = R.id.bottom_title;
      TextView bottomTitle = rootView.findViewById(id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.bottom_verify_code_login_layout;
      RelativeLayout bottomVerifyCodeLoginLayout = rootView.findViewById(id);
      if (bottomVerifyCodeLoginLayout == null) {
        break missingId;
      }

      id = R.id.diliver;
      View diliver = rootView.findViewById(id);
      if (diliver == null) {
        break missingId;
      }

      id = R.id.get_verify_code;
      TextView getVerifyCode = rootView.findViewById(id);
      if (getVerifyCode == null) {
        break missingId;
      }

      id = R.id.phone_edit;
      EditText phoneEdit = rootView.findViewById(id);
      if (phoneEdit == null) {
        break missingId;
      }

      id = R.id.phone_icon;
      ImageView phoneIcon = rootView.findViewById(id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      RelativeLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      // A second cast of the same root, passed as the last constructor argument so the public
      // rootView field holds it.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      // A root that is not a RelativeLayout fails at these casts with a ClassCastException, not
      // with the missing-view exception.
      return new LayoutWebLoginBinding((RelativeLayout) rootView, agreeArea, agreeImg, agreeLayout,
          bottomBtnWechatRecommend, bottomClose, bottomLoginHw, bottomLoginLayout, bottomLoginPwd,
          bottomLoginWx, bottomOneKeyLogin, bottomOneKeyLoginLayout, bottomOneKeyNotice,
          bottomOneKeyPhone, bottomOneKeySwitchAccount, bottomOtherWays, bottomProtocolLayout,
          bottomTextProtocol, bottomTitle, bottomVerifyCodeLoginLayout, diliver, getVerifyCode,
          phoneEdit, phoneIcon, phoneLayout, rootView_);
    }
    // id still holds the lookup that failed, so getResourceName yields that view's full name in
    // package:id/entry form. For example, if agree_area and phone_edit are both absent, only
    // agree_area is reported, because the block exits on the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of null being returned, so a partly bound instance
    // never reaches callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
