/*
 * Walks trees of BookCatalogueItem folders on the IO dispatcher. Each walk either searches for any
 * resource flagged as downloaded or pushes the batch-download and selection flags down through
 * every subfolder and resource. Each public method launches in the given lifecycle scope and calls
 * its callback back in that scope only after the walk finishes.
 */
package com.evvitec.resource.book.catalogue

import androidx.lifecycle.LifecycleCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object TraverseFolder {

    /**
     * Depth-first: checks this folder's own resources first, then recurses into the children,
     * returning true as soon as a downloaded resource is found.
     */
    private fun checkData(item: BookCatalogueItem): Boolean {
        var result = false
        //当前文件夹下面是否有下载资源
        item.folderResTypes?.forEach { folderResTypes ->
            if (!result) {
                folderResTypes.resInfos.forEach {
                    if (it.isDownload) {
                        result = true
                        return@forEach
                    }
                }
            }
        }
        if (result) return true

        //判断子文件夹是否有下载资源
        item.childNodes?.forEach {
            // Overwriting result is harmless, because a true result returns at once; an item with
            // no children or no match returns false.
            result = checkData(it)
            if (result) return true
        }
        return result
    }

    /**
     * Sets the flags on all descendants before the item itself, and every resource's selected flag
     * takes the value of allSelected.
     */
    private fun setChildNote(
        item: BookCatalogueItem, isInBatchDown: Boolean, allSelected: Boolean
    ) {
        item.childNodes?.forEach {
            it.isInBatchDown = isInBatchDown
            it.allSelected = allSelected
            setChildNote(it, isInBatchDown, allSelected)
        }

        item.folderResTypes?.forEach {
            it.resInfos.forEach { info ->
                info.selected = allSelected
                info.isInBatchDown = isInBatchDown
            }
        }

        item.allSelected = allSelected
        item.isInBatchDown = isInBatchDown
    }


    fun canBatchDownload(
        scope: LifecycleCoroutineScope,
        target: List<BookCatalogueItem>,
        action: (((Boolean)) -> Unit)
    ) {
        scope.launch {
            // An empty target list gives false.
            val result = withContext(Dispatchers.IO) {
                var shouldShow = false
                target.forEach {
                    shouldShow = checkData(it)
                    if (shouldShow) return@withContext true
                }
                shouldShow
            }
            action.invoke(result)
        }

    }

    fun traverseAllDataToSet(
        scope: LifecycleCoroutineScope,
        target: List<BookCatalogueItem>,
        isInBatchDown: Boolean,
        allSelected: Boolean,
        action: () -> Unit
    ) {
        scope.launch {
            withContext(Dispatchers.IO) {
                target.forEach {
                    setChildNote(it, isInBatchDown, allSelected)
                }
            }
            // Runs only after every item is updated, so the caller reads a finished tree.
            action.invoke()
        }

    }

    fun traverseFolderToSet(
        scope: LifecycleCoroutineScope,
        target: BookCatalogueItem,
        isInBatchDown: Boolean,
        allSelected: Boolean,
        action: () -> Unit
    ) {
        scope.launch {
            withContext(Dispatchers.IO) {
                setChildNote(target, isInBatchDown, allSelected)
            }
            action.invoke()
        }
    }
}
