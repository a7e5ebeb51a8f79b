/*
 * Callbacks for one file download: start, int progress, success with the file, failure with the
 * exception, and a final call. DefaultImpls gives empty bodies for three of them.
 */
package com.evvitec.foundation.http;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public interface DownloadListener {
  void onStart();

  void onSuccess(@NotNull File file);

  void onProgress(int progress);

  void onFinally();

  void onFail(@NotNull Exception e);


  public static final class DefaultImpls {
    public static void onStart(@NotNull DownloadListener applyExt) {
    }

    public static void onProgress(@NotNull DownloadListener applyExt, int progress) {
    }

    public static void onFinally(@NotNull DownloadListener applyExt) {
    }
  }
}
