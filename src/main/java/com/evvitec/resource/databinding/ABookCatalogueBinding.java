/*
 * Inflates or wraps the a_book_catalogue layout and gives typed, non-null access to its
 * LinearLayout root and thirteen child views, among them two RecyclerViews and several widgets
 * from this app's packages. Both inflate overloads route through bind, which resolves the thirteen
 * ids one after another and builds an instance with the private constructor only if none is
 * missing. The binding never looks its views up again, so the fields stay fixed for its lifetime.
 * A missing id stops bind with a NullPointerException carrying that id's resource name.
 */
package com.evvitec.resource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evvitec.helper53.widget.WsEmptyView;
import com.evvitec.helper53.widget.WsTopToolBar;
import com.evvitec.resource.R;
import com.evvitec.resource.book.catalogue.BatchDownloadView;
import com.evvitec.resource.view.matchtool.MatchToolsView;

public final class ABookCatalogueBinding implements ViewBinding {
  /**
   * Held privately, and getRoot returns it typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox acDownSelector;

  @NonNull
  public final LinearLayout cursorContainer;

  @NonNull
  public final CheckedTextView cursorView;

  @NonNull
  public final LinearLayout dataContainer;

  @NonNull
  public final WsEmptyView emptyView;

  @NonNull
  public final RecyclerView foldRv;

  @NonNull
  public final MatchToolsView matchToolsView;

  @NonNull
  public final LinearLayout resTypeContainer;

  @NonNull
  public final ImageView showSelectDialogImg;

  @NonNull
  public final BatchDownloadView toBookDetailView;

  @NonNull
  public final WsTopToolBar toolbar;

  @NonNull
  public final LinearLayout topContainer;

  @NonNull
  public final RecyclerView typeRv;

  /**
   * Private, so that every instance comes from bind with all thirteen views present.
   */
  private ABookCatalogueBinding(@NonNull LinearLayout rootView, @NonNull CheckBox acDownSelector,
      @NonNull LinearLayout cursorContainer, @NonNull CheckedTextView cursorView,
      @NonNull LinearLayout dataContainer, @NonNull WsEmptyView emptyView,
      @NonNull RecyclerView foldRv, @NonNull MatchToolsView matchToolsView,
      @NonNull LinearLayout resTypeContainer, @NonNull ImageView showSelectDialogImg,
      @NonNull BatchDownloadView toBookDetailView, @NonNull WsTopToolBar toolbar,
      @NonNull LinearLayout topContainer, @NonNull RecyclerView typeRv) {
    this.rootView = rootView;
    this.acDownSelector = acDownSelector;
    this.cursorContainer = cursorContainer;
    this.cursorView = cursorView;
    this.dataContainer = dataContainer;
    this.emptyView = emptyView;
    this.foldRv = foldRv;
    this.matchToolsView = matchToolsView;
    this.resTypeContainer = resTypeContainer;
    this.showSelectDialogImg = showSelectDialogImg;
    this.toBookDetailView = toBookDetailView;
    this.toolbar = toolbar;
    this.topContainer = topContainer;
    this.typeRv = typeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ABookCatalogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so attachment is never attempted and no parent layout params
    // are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ABookCatalogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by the addView call below
    // instead, and that call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a_book_catalogue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ABookCatalogueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Runs the lookups in a fixed sequence and exits on the first null. For example, with only
    // toolbar and typeRv missing, the break happens at toolbar, so the exception names toolbar and
    // typeRv is never searched.
    missingId: {
      id = R.id.acDownSelector;
      CheckBox acDownSelector = ViewBindings.findChildViewById(rootView, id);
      if (acDownSelector == null) {
        break missingId;
      }

      id = R.id.cursorContainer;
      LinearLayout cursorContainer = ViewBindings.findChildViewById(rootView, id);
      if (cursorContainer == null) {
        break missingId;
      }

      id = R.id.cursorView;
      CheckedTextView cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.dataContainer;
      LinearLayout dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.emptyView;
      WsEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.foldRv;
      // The lookup searches below the root, and a view found under this id that is not a
      // RecyclerView throws ClassCastException on assignment.
      RecyclerView foldRv = ViewBindings.findChildViewById(rootView, id);
      if (foldRv == null) {
        break missingId;
      }

      id = R.id.matchToolsView;
      MatchToolsView matchToolsView = ViewBindings.findChildViewById(rootView, id);
      if (matchToolsView == null) {
        break missingId;
      }

      id = R.id.resTypeContainer;
      LinearLayout resTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (resTypeContainer == null) {
        break missingId;
      }

      id = R.id.showSelectDialogImg;
      ImageView showSelectDialogImg = ViewBindings.findChildViewById(rootView, id);
      if (showSelectDialogImg == null) {
        break missingId;
      }

      id = R.id.toBookDetailView;
      // The layout must declare BatchDownloadView here, and MatchToolsView above, or subclasses of
      // them, under these ids for the casts to pass.
      BatchDownloadView toBookDetailView = ViewBindings.findChildViewById(rootView, id);
      if (toBookDetailView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topContainer;
      LinearLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.typeRv;
      RecyclerView typeRv = ViewBindings.findChildViewById(rootView, id);
      if (typeRv == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, and any other class fails the cast here.
      return new ABookCatalogueBinding((LinearLayout) rootView, acDownSelector, cursorContainer,
          cursorView, dataContainer, emptyView, foldRv, matchToolsView, resTypeContainer,
          showSelectDialogImg, toBookDetailView, toolbar, topContainer, typeRv);
    }
    // Reached only after a break, so id is the first missing view's id, and getResourceName
    // converts it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
