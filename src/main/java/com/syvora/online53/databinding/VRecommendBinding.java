/*
 * Binds seven views of a layout inflated directly into a caller's container: two text views, three
 * images and two ConstraintLayouts. inflate attaches the views to parent and passes parent to
 * bind, so the lookups run over everything in that container. bind checks the ids in the order
 * written and throws a NullPointerException naming the first one that is absent.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;


public final class VRecommendBinding implements ViewBinding {
  /**
   * Set to whatever bind received; via inflate this is the caller's parent, so getRoot returns a
   * view this class did not create.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgThree;

  @NonNull
  public final ImageView imgTwo;

  @NonNull
  public final ConstraintLayout leftContainer;

  @NonNull
  public final ConstraintLayout rightContainer;

  @NonNull
  public final TextView titleTv;

  private VRecommendBinding(@NonNull View rootView, @NonNull TextView descTv,
      @NonNull ImageView imgOne, @NonNull ImageView imgThree, @NonNull ImageView imgTwo,
      @NonNull ConstraintLayout leftContainer, @NonNull ConstraintLayout rightContainer,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.imgOne = imgOne;
    this.imgThree = imgThree;
    this.imgTwo = imgTwo;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Both following steps depend on parent: the layout is attached into it, and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.v_recommend, parent);
    return bind(parent);
  }

  @NonNull
  public static VRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so the reported id is the earliest absent one; with descTv
      // and imgOne present but imgThree and imgTwo both missing, the message names imgThree.
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.imgOne;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.imgThree;
      ImageView imgThree = ViewBindings.findChildViewById(rootView, id);
      if (imgThree == null) {
        break missingId;
      }

      id = R.id.imgTwo;
      ImageView imgTwo = ViewBindings.findChildViewById(rootView, id);
      if (imgTwo == null) {
        break missingId;
      }

      id = R.id.leftContainer;
      ConstraintLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.rightContainer;
      ConstraintLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // All seven views are non-null here, which is what lets the fields carry @NonNull.
      return new VRecommendBinding(rootView, descTv, imgOne, imgThree, imgTwo, leftContainer,
          rightContainer, titleTv);
    }
    // getResourceName returns the id in package:id/name form, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
