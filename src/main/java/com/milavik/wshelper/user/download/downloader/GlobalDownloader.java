package com.milavik.wshelper.user.download.downloader;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * @description :普通下载接口
 */
public interface GlobalDownloader {

    /**
     * @description: 开启下载任务
     */
    @NotNull Object start(@NotNull Context context,
                          @NotNull String downloadUrl,
                          @NotNull Function2<? super String, ? super Long,Unit> onStart,
                          @NotNull Function2<? super String, ? super String,Unit> onSuccess,
                          @NotNull Function2<? super String, ? super Integer,Unit> onFail
    );


}
