/*
 * A callback that fills a list ViewHolder from one MaterialBean, using the given Context.
 */
package com.syvora.online53.home.ui.firstpage;

import android.content.Context;

import com.syvora.liteadapter.core.ViewHolder;

import org.jetbrains.annotations.NotNull;

public interface OnNewsViewBind {
    void onBindView(@NotNull Context mContext, @NotNull MaterialBean materialBean,@NotNull ViewHolder holder);

}
