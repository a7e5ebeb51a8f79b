/*
 * Applies a rounded-corner transform, a placeholder resource id and an error resource id to an
 * ImageRequest, overwriting any earlier values.
 */
package com.brirafen.tools.image

import com.bumptech.glide.load.resource.bitmap.RoundedCorners

internal class RoundedCornerRequest(
    private val roundedCorner: Int,
    private val placeHolderId: Int,
    private val errorId: Int
) :
    Function1<ImageRequest, Unit> {
    override fun invoke(request: ImageRequest) {
        request.transform = RoundedCorners(roundedCorner)
        request.placeholderResId = placeHolderId
        request.errorResId = errorId
    }
}
