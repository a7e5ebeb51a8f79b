/*
 * Binds the v_book_shelf_entrance layout into a caller's parent view and exposes five of its
 * children as typed fields, including a RecyclerView and two WsShapeTextView views. inflate
 * attaches the layout's views to parent first, then bind searches under parent in a fixed order.
 * The first lookup that returns null aborts construction, and the resource name of that id goes
 * into the exception message.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.shape.WsShapeTextView;
import com.evvitec.resource.R;

public final class VBookShelfEntranceBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WsShapeTextView actvMoreBtn;

  @NonNull
  public final WsShapeTextView addShelfBtn;

  @NonNull
  public final LinearLayout initContainer;

  @NonNull
  public final RecyclerView rvBookList;

  @NonNull
  public final AppCompatTextView titleName;

  private VBookShelfEntranceBinding(@NonNull View rootView, @NonNull WsShapeTextView actvMoreBtn,
      @NonNull WsShapeTextView addShelfBtn, @NonNull LinearLayout initContainer,
      @NonNull RecyclerView rvBookList, @NonNull AppCompatTextView titleName) {
    this.rootView = rootView;
    this.actvMoreBtn = actvMoreBtn;
    this.addShelfBtn = addShelfBtn;
    this.initContainer = initContainer;
    this.rvBookList = rvBookList;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VBookShelfEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this overload attaches the inflated views to it, which is why parent,
    // not a new view, becomes the binding's root.
    inflater.inflate(R.layout.v_book_shelf_entrance, parent);
    return bind(parent);
  }

  @NonNull
  public static VBookShelfEntranceBinding bind(@NonNull View rootView) {
    // id keeps the first view id that could not be found, for the error message.
    int id;
    // Example: if actv_more_btn and addShelfBtn are found but initContainer is absent, id holds
    // R.id.initContainer when the break fires, so the message ends with that id's name in the form
    // package:id/initContainer.
    missingId: {
      id = R.id.actv_more_btn;
      WsShapeTextView actvMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (actvMoreBtn == null) {
        break missingId;
      }

      id = R.id.addShelfBtn;
      WsShapeTextView addShelfBtn = ViewBindings.findChildViewById(rootView, id);
      if (addShelfBtn == null) {
        break missingId;
      }

      id = R.id.initContainer;
      LinearLayout initContainer = ViewBindings.findChildViewById(rootView, id);
      if (initContainer == null) {
        break missingId;
      }

      id = R.id.rv_book_list;
      RecyclerView rvBookList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookList == null) {
        break missingId;
      }

      id = R.id.titleName;
      AppCompatTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      return new VBookShelfEntranceBinding(rootView, actvMoreBtn, addShelfBtn, initContainer,
          rvBookList, titleName);
    }
    // getResourceName gives the package:type/entry form of the id, which reads better in the
    // message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
