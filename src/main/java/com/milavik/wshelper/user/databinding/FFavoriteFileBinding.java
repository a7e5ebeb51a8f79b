/*
 * Gives typed access to the views of f_favorite_file, whose root is a FrameLayout. Callers use
 * inflate to create the layout, or bind on an existing view. bind resolves seven children by id in
 * a fixed order and throws NullPointerException naming the first one that is absent, so a returned
 * binding never holds a null field. The two WsAppButton fields (delBtn, moveBtn) and the two
 * RecyclerView fields (fileRv, operateDirRv) share a type and are told apart only by their ids.
 */
package com.milavik.wshelper.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsAppButton;
import com.milavik.wshelper.user.R;

public final class FFavoriteFileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * CheckedTextView keeps its own checked state, which callers can read with isChecked and change
   * with setChecked or toggle.
   */
  @NonNull
  public final CheckedTextView allCheckedBtn;

  @NonNull
  public final WsAppButton delBtn;

  @NonNull
  public final RecyclerView fileRv;

  @NonNull
  public final WsAppButton moveBtn;

  @NonNull
  public final LinearLayout operateDirContainer;

  @NonNull
  public final TextView operateDirNameTv;

  @NonNull
  public final RecyclerView operateDirRv;

  /**
   * Private; bind is the only caller, and it passes the root and the seven children only after all
   * of them have been found.
   */
  private FFavoriteFileBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView allCheckedBtn, @NonNull WsAppButton delBtn,
      @NonNull RecyclerView fileRv, @NonNull WsAppButton moveBtn,
      @NonNull LinearLayout operateDirContainer, @NonNull TextView operateDirNameTv,
      @NonNull RecyclerView operateDirRv) {
    this.rootView = rootView;
    this.allCheckedBtn = allCheckedBtn;
    this.delBtn = delBtn;
    this.fileRv = fileRv;
    this.moveBtn = moveBtn;
    this.operateDirContainer = operateDirContainer;
    this.operateDirNameTv = operateDirNameTv;
    this.operateDirRv = operateDirRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FFavoriteFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FFavoriteFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; when attachToParent is true the root is added to
    // parent below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.f_favorite_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FFavoriteFileBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // If allCheckedBtn and delBtn are found but fileRv is absent, the break leaves id as
    // R.id.fileRv and moveBtn onward are never searched.
    missingId: {
      id = R.id.allCheckedBtn;
      // The typed assignment throws ClassCastException if the view under this id is not a
      // CheckedTextView.
      CheckedTextView allCheckedBtn = ViewBindings.findChildViewById(rootView, id);
      if (allCheckedBtn == null) {
        break missingId;
      }

      id = R.id.delBtn;
      WsAppButton delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.fileRv;
      RecyclerView fileRv = ViewBindings.findChildViewById(rootView, id);
      if (fileRv == null) {
        break missingId;
      }

      id = R.id.moveBtn;
      WsAppButton moveBtn = ViewBindings.findChildViewById(rootView, id);
      if (moveBtn == null) {
        break missingId;
      }

      id = R.id.operateDirContainer;
      LinearLayout operateDirContainer = ViewBindings.findChildViewById(rootView, id);
      if (operateDirContainer == null) {
        break missingId;
      }

      id = R.id.operateDirNameTv;
      TextView operateDirNameTv = ViewBindings.findChildViewById(rootView, id);
      if (operateDirNameTv == null) {
        break missingId;
      }

      id = R.id.operateDirRv;
      RecyclerView operateDirRv = ViewBindings.findChildViewById(rootView, id);
      if (operateDirRv == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a root that is not a
      // FrameLayout throws ClassCastException at this point.
      return new FFavoriteFileBinding((FrameLayout) rootView, allCheckedBtn, delBtn, fileRv,
          moveBtn, operateDirContainer, operateDirNameTv, operateDirRv);
    }
    // Turns the numeric id from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
