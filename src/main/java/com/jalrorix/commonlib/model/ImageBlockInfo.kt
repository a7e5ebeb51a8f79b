/*
 * Immutable wrapper around one non-null block string.
 */
package com.jalrorix.commonlib.model

data class ImageBlockInfo(val block: String)
