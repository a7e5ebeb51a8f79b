/*
 * Gives typed access to the d_protocol_update layout: two buttons of different types, a WebView of
 * the imported type, a TextView, and the LinearLayout root. The root is exposed twice, as the root
 * and as contentContainer. inflate builds the tree and passes the root to bind, which looks up
 * four children by id and constructs the binding only when all are present.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.tencent.smtt.sdk.WebView;
import com.evvitec.helper53.widget.WsAppButton;
import com.syvora.shape.WsShapeButton;

public final class DProtocolUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WsShapeButton btnNegative;

  @NonNull
  public final WsAppButton btnPositive;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final WebView protocolWeb;

  @NonNull
  public final TextView titleNameTv;

  private DProtocolUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull WsShapeButton btnNegative, @NonNull WsAppButton btnPositive,
      @NonNull LinearLayout contentContainer, @NonNull WebView protocolWeb,
      @NonNull TextView titleNameTv) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.contentContainer = contentContainer;
    this.protocolWeb = protocolWeb;
    this.titleNameTv = titleNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DProtocolUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params; the addView below does the attaching,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.d_protocol_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DProtocolUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // These resource ids use underscores while the fields use camel case, so a missing button is
      // reported as btn_negative or btn_positive.
      id = R.id.btn_negative;
      WsShapeButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btn_positive;
      WsAppButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root's own view is
      // taken by a cast rather than a lookup. This cast throws ClassCastException if the root is
      // not a LinearLayout, and id is not updated for it.
      LinearLayout contentContainer = (LinearLayout) rootView;

      id = R.id.protocolWeb;
      WebView protocolWeb = ViewBindings.findChildViewById(rootView, id);
      if (protocolWeb == null) {
        break missingId;
      }

      id = R.id.titleNameTv;
      TextView titleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (titleNameTv == null) {
        break missingId;
      }

      return new DProtocolUpdateBinding((LinearLayout) rootView, btnNegative, btnPositive,
          contentContainer, protocolWeb, titleNameTv);
    }
    // id holds the first failed lookup. If only titleNameTv is missing, the three earlier lookups
    // succeed and the message names titleNameTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
