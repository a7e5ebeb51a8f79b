/*
 * Holds typed references to the views of the a_debug_door layout: a ScrollView root, nine
 * PrefsMenuItem rows and a WsTopToolBar. inflate builds the view tree and hands it to bind. bind
 * finds each required child by id and only then calls the private constructor, so an instance
 * exists only when every view was found. A missing view stops binding with a NullPointerException
 * that names its resource.
 */
package com.syvora.online53.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvora.online53.R;
import com.evvitec.foundation.widget.prefs.PrefsMenuItem;
import com.evvitec.helper53.widget.WsTopToolBar;

public final class ADebugDoorBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final PrefsMenuItem pmiDevice;

  @NonNull
  public final PrefsMenuItem pmiEnv;

  @NonNull
  public final PrefsMenuItem pmiFlutter;

  @NonNull
  public final PrefsMenuItem pmiOs;

  @NonNull
  public final PrefsMenuItem pmiRouter;

  @NonNull
  public final PrefsMenuItem pmiScreen;

  @NonNull
  public final PrefsMenuItem pmiTestPage;

  @NonNull
  public final PrefsMenuItem pmiUser;

  @NonNull
  public final PrefsMenuItem routerList;

  @NonNull
  public final WsTopToolBar toolbar;

  /**
   * Private, so bind is the only way in; every field it sets has already been checked as non-null.
   */
  private ADebugDoorBinding(@NonNull ScrollView rootView, @NonNull PrefsMenuItem pmiDevice,
      @NonNull PrefsMenuItem pmiEnv, @NonNull PrefsMenuItem pmiFlutter,
      @NonNull PrefsMenuItem pmiOs, @NonNull PrefsMenuItem pmiRouter,
      @NonNull PrefsMenuItem pmiScreen, @NonNull PrefsMenuItem pmiTestPage,
      @NonNull PrefsMenuItem pmiUser, @NonNull PrefsMenuItem routerList,
      @NonNull WsTopToolBar toolbar) {
    this.rootView = rootView;
    this.pmiDevice = pmiDevice;
    this.pmiEnv = pmiEnv;
    this.pmiFlutter = pmiFlutter;
    this.pmiOs = pmiOs;
    this.pmiRouter = pmiRouter;
    this.pmiScreen = pmiScreen;
    this.pmiTestPage = pmiTestPage;
    this.pmiUser = pmiUser;
    this.routerList = routerList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ADebugDoorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and then adds the view itself, so the parent's layout
   * params still apply. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ADebugDoorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a_debug_door, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ADebugDoorBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names exactly the view that was not found.
    int id;
    // Lookups run in field order, and the first null jumps past the return to the error below. For
    // example, if pmi_flutter is absent, pmi_device and pmi_env are found and id is set to
    // R.id.pmi_flutter. The message then ends with its resource name, such as
    // com.syvora.online53:id/pmi_flutter.
    missingId: {
      id = R.id.pmi_device;
      PrefsMenuItem pmiDevice = ViewBindings.findChildViewById(rootView, id);
      if (pmiDevice == null) {
        break missingId;
      }

      id = R.id.pmi_env;
      PrefsMenuItem pmiEnv = ViewBindings.findChildViewById(rootView, id);
      if (pmiEnv == null) {
        break missingId;
      }

      id = R.id.pmi_flutter;
      PrefsMenuItem pmiFlutter = ViewBindings.findChildViewById(rootView, id);
      if (pmiFlutter == null) {
        break missingId;
      }

      id = R.id.pmi_os;
      PrefsMenuItem pmiOs = ViewBindings.findChildViewById(rootView, id);
      if (pmiOs == null) {
        break missingId;
      }

      id = R.id.pmi_router;
      PrefsMenuItem pmiRouter = ViewBindings.findChildViewById(rootView, id);
      if (pmiRouter == null) {
        break missingId;
      }

      id = R.id.pmi_screen;
      PrefsMenuItem pmiScreen = ViewBindings.findChildViewById(rootView, id);
      if (pmiScreen == null) {
        break missingId;
      }

      id = R.id.pmi_test_page;
      PrefsMenuItem pmiTestPage = ViewBindings.findChildViewById(rootView, id);
      if (pmiTestPage == null) {
        break missingId;
      }

      id = R.id.pmi_user;
      PrefsMenuItem pmiUser = ViewBindings.findChildViewById(rootView, id);
      if (pmiUser == null) {
        break missingId;
      }

      id = R.id.router_list;
      PrefsMenuItem routerList = ViewBindings.findChildViewById(rootView, id);
      if (routerList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      WsTopToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; any other root type fails with
      // ClassCastException.
      return new ADebugDoorBinding((ScrollView) rootView, pmiDevice, pmiEnv, pmiFlutter, pmiOs,
          pmiRouter, pmiScreen, pmiTestPage, pmiUser, routerList, toolbar);
    }
    // getResourceName gives the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
