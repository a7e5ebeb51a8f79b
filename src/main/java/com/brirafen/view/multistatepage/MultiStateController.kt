/*
 * Switches a page between states through one convenience method per state; each default method
 * only picks a MultiState subclass and forwards its arguments to the abstract show, so
 * implementers supply show alone.
 */
package com.brirafen.view.multistatepage

import androidx.annotation.LayoutRes

interface MultiStateController {

    //显示错误界面
    fun showError(
        @LayoutRes layoutId: Int? = null,
        callback: ((MultiState) -> Unit)? = null,
        retry: () -> Unit = {}
    ) {
        // Only this path forwards retry; its default is an empty lambda, so show always gets a
        // non-null retry from here.
        show(MultiState.Error::class.java, layoutId, retry = retry, callback = callback)
    }

    //显示骨架屏幕
    fun showSkeleton(@LayoutRes layoutId: Int, extra: Int) {
        // Here layoutId and extra are required, and no other method passes extra.
        show(MultiState.Skeleton::class.java, layoutId, extra = extra)
    }


    //显示加载界面
    fun showLoading(
        @LayoutRes layoutId: Int? = null,
        callback: ((MultiState) -> Unit)? = null
    ) {
        show(MultiState.Loading::class.java, layoutId, callback = callback)
    }

    //显示内容界面
    fun showContent(
        @LayoutRes layoutId: Int? = null,
        callback: ((MultiState) -> Unit)? = null
    ) {
        show(MultiState.Content::class.java, layoutId, callback = callback)
    }

    //显示为空界面
    fun showEmpty(
        @LayoutRes layoutId: Int? = null,
        callback: ((MultiState) -> Unit)? = null
    ) {
        show(MultiState.Empty::class.java, layoutId, callback = callback)
    }

    //显示刷新界面
    fun showRefresh(
        @LayoutRes layoutId: Int? = null,
        callback: ((MultiState) -> Unit)? = null
    ) {
        show(MultiState.Refresh::class.java, layoutId, callback = callback)
    }

    //切换到指定状态的界面
    fun <T : MultiState> show(
        clazz: Class<T>,
        @LayoutRes layoutId: Int? = null,
        extra: Int? = null,
        retry: (() -> Unit)? = null,
        callback: ((MultiState) -> Unit)? = null
    )

}
