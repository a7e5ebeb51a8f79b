/*
 * Binds the views of the wrong_book_filter_activity layout to typed fields. inflate builds the
 * view tree and hands it to bind. bind looks up each required child by ID and either returns a
 * binding holding all of them or throws an exception naming the first ID it could not find. The
 * root RelativeLayout is reachable both through getRoot and through the layout field, because bind
 * casts the root itself for that field instead of searching for it.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;

public final class WrongBookFilterActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView confirmBtn;

  @NonNull
  public final RecyclerView gradeRecyclerView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView noVersionTxT;

  @NonNull
  public final TextView noXkTxT;

  @NonNull
  public final ImageView refreshBtn;

  @NonNull
  public final RecyclerView versionRecyclerView;

  @NonNull
  public final RecyclerView xkRecyclerView;

  private WrongBookFilterActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView confirmBtn, @NonNull RecyclerView gradeRecyclerView,
      @NonNull RelativeLayout layout, @NonNull TextView noVersionTxT, @NonNull TextView noXkTxT,
      @NonNull ImageView refreshBtn, @NonNull RecyclerView versionRecyclerView,
      @NonNull RecyclerView xkRecyclerView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.gradeRecyclerView = gradeRecyclerView;
    this.layout = layout;
    this.noVersionTxT = noVersionTxT;
    this.noXkTxT = noXkTxT;
    this.refreshBtn = refreshBtn;
    this.versionRecyclerView = versionRecyclerView;
    this.xkRecyclerView = xkRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongBookFilterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongBookFilterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand afterwards, so the view
    // passed to bind is always the inflated layout and never the parent; with attachToParent true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.wrong_book_filter_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongBookFilterActivityBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that after a break it still holds the ID whose
    // lookup returned null, and the error message below reports that ID.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      ImageView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.gradeRecyclerView;
      RecyclerView gradeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gradeRecyclerView == null) {
        break missingId;
      }

      // The layout field is the root itself, cast rather than looked up, so a root that is not a
      // RelativeLayout makes this cast throw ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.noVersionTxT;
      TextView noVersionTxT = ViewBindings.findChildViewById(rootView, id);
      if (noVersionTxT == null) {
        break missingId;
      }

      id = R.id.noXkTxT;
      TextView noXkTxT = ViewBindings.findChildViewById(rootView, id);
      if (noXkTxT == null) {
        break missingId;
      }

      id = R.id.refreshBtn;
      ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.versionRecyclerView;
      RecyclerView versionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (versionRecyclerView == null) {
        break missingId;
      }

      id = R.id.xkRecyclerView;
      RecyclerView xkRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (xkRecyclerView == null) {
        break missingId;
      }

      return new WrongBookFilterActivityBinding((RelativeLayout) rootView, confirmBtn,
          gradeRecyclerView, layout, noVersionTxT, noXkTxT, refreshBtn, versionRecyclerView,
          xkRecyclerView);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
