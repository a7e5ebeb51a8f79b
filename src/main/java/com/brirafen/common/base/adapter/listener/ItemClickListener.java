/*
 * Callback for a tapped list item, given its data, which may be null, and its position.
 */
package com.brirafen.common.base.adapter.listener;

import org.jetbrains.annotations.Nullable;

public interface ItemClickListener<T> {

    void onItemClick(@Nullable T data, int position);
}
