/*
 * Starts a square 1:1 UCrop crop of srcUri into destinationUri from the given fragment, with the
 * result returned under requestCode; it does nothing if the fragment or either Uri is null.
 */
package com.evvitec.foundation.util;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;

import java.util.ArrayList;

import org.jetbrains.annotations.Nullable;

public final class UCropImageEngine implements CropFileEngine {

  @Override
  public void onStartCrop(@Nullable Fragment fragment, @Nullable Uri srcUri, @Nullable Uri destinationUri, @Nullable ArrayList<String> dataSource, int requestCode) {
    if (fragment != null) {
      if (srcUri != null) {
        if (destinationUri != null) {
          // requireContext throws IllegalStateException if the fragment is not attached.
          UCrop.of(srcUri, destinationUri).withAspectRatio(1.0F, 1.0F).start(fragment.requireContext(), fragment, requestCode);
        }
      }
    }
  }
}
