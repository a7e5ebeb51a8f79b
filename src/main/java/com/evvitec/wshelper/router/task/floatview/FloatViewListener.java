/*
 * Callbacks a floating view fires on click and on removal, passing itself.
 */
package com.evvitec.wshelper.router.task.floatview;

import org.jetbrains.annotations.NotNull;

/**
 * 悬浮窗监听器
 */
public interface FloatViewListener {
    void onClick(@NotNull BaseFloatView baseFloatView);

    void onRemove(@NotNull BaseFloatView baseFloatView);
}
