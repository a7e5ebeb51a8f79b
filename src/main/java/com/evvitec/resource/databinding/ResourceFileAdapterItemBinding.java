/*
 * Wraps the file-adapter item layout and gives typed access to two Groups, a learn-count text, two
 * cover images and two name texts under a ConstraintLayout root. The root arrives through the
 * inflate overloads or through bind. bind resolves all seven children in declaration order before
 * building the binding. This class only finds the views; it sets no text, image or visibility, so
 * all of that is up to the code holding the binding.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.resource.R;
import com.evvitec.resource.ui.adapter.ResourceCoverImg;

public final class ResourceFileAdapterItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group is itself a view in the tree, so it is found by id like any other
   * child, and a missing Group fails bind the same way.
   */
  @NonNull
  public final Group fileGroup;

  @NonNull
  public final TextView learnNumberTv;

  @NonNull
  public final Group resGroup;

  /**
   * 资源封面
   */
  @NonNull
  public final ResourceCoverImg resImg;

  /**
   * 资源名
   */
  @NonNull
  public final TextView resNameTv;

  /**
   * Same ResourceCoverImg type as resImg, but a separate view under its own id.
   */
  @NonNull
  public final ResourceCoverImg singleResImg;

  /**
   * 资源名
   */
  @NonNull
  public final TextView singleResNameTv;

  private ResourceFileAdapterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group fileGroup, @NonNull TextView learnNumberTv, @NonNull Group resGroup,
      @NonNull ResourceCoverImg resImg, @NonNull TextView resNameTv,
      @NonNull ResourceCoverImg singleResImg, @NonNull TextView singleResNameTv) {
    this.rootView = rootView;
    this.fileGroup = fileGroup;
    this.learnNumberTv = learnNumberTv;
    this.resGroup = resGroup;
    this.resImg = resImg;
    this.resNameTv = resNameTv;
    this.singleResImg = singleResImg;
    this.singleResNameTv = singleResNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceFileAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; whoever adds it later supplies
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceFileAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so the inflater returns the item root itself, which bind
    // needs; the caller's flag is honoured just below.
    View root = inflater.inflate(R.layout.resource_file_adapter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceFileAdapterItemBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the exception below names the first child that is absent.
    int id;
    missingId: {
      // Groups are looked up first; a layout lacking both fileGroup and resGroup reports
      // fileGroup.
      id = R.id.fileGroup;
      Group fileGroup = ViewBindings.findChildViewById(rootView, id);
      if (fileGroup == null) {
        break missingId;
      }

      id = R.id.learnNumberTv;
      TextView learnNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (learnNumberTv == null) {
        break missingId;
      }

      id = R.id.resGroup;
      Group resGroup = ViewBindings.findChildViewById(rootView, id);
      if (resGroup == null) {
        break missingId;
      }

      id = R.id.resImg;
      ResourceCoverImg resImg = ViewBindings.findChildViewById(rootView, id);
      if (resImg == null) {
        break missingId;
      }

      id = R.id.resNameTv;
      TextView resNameTv = ViewBindings.findChildViewById(rootView, id);
      if (resNameTv == null) {
        break missingId;
      }

      id = R.id.singleResImg;
      ResourceCoverImg singleResImg = ViewBindings.findChildViewById(rootView, id);
      if (singleResImg == null) {
        break missingId;
      }

      id = R.id.singleResNameTv;
      TextView singleResNameTv = ViewBindings.findChildViewById(rootView, id);
      if (singleResNameTv == null) {
        break missingId;
      }

      // Reached only when all seven lookups return non-null, so every @NonNull field is filled.
      return new ResourceFileAdapterItemBinding((ConstraintLayout) rootView, fileGroup,
          learnNumberTv, resGroup, resImg, resNameTv, singleResImg, singleResNameTv);
    }
    // Runs only after a break; getResourceName gives the entry's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
