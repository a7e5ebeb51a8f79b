/*
 * Declares the contract for a download widget: choosing what to fetch by URL or by vid with a
 * title, starting, pausing and resetting the download, styling its text and image, and reporting
 * whether a download is running or complete.
 */
package com.syvora.online53.widget;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import org.jetbrains.annotations.NotNull;

public interface IDownloadView {
    void bindDownloadUrl(@NotNull String url, @NotNull String title);

    void bindDownloadVid(@NotNull String vid, @NotNull String title);

    void download();

    void pauseDownload();

    void resetDownloadView();

    void setDownloadTextValue(@NotNull String text);

    void setDownloadTextSize(float size);

    /**
     * A call with an int literal such as 12 picks this overload and is read as a dimension
     * resource id, so pass 12f to get the float size overload.
     */
    void setDownloadTextSize(@DimenRes int sizeRes);

    void setDownloadTextValue(@StringRes int textRes);

    void setDownloadTextColor(@ColorRes int colorRes);

    void setImageSrc(@DrawableRes int drawableRes);

    boolean isDownloadComplete();

    boolean isDownloading();
}
