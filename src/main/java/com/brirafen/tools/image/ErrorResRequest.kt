/*
 * Sets the error resource id on an ImageRequest when applied to it.
 */
package com.brirafen.tools.image

internal class ErrorResRequest(private val errorId: Int) : Function1<ImageRequest, Unit> {
    override fun invoke(request: ImageRequest) {
        request.errorResId = errorId
    }
}
