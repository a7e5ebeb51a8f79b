/*
 * A PhotoView whose pinch zoom stays between the base scale of 1 and three times that scale. Both
 * limits are set once, when the view is built.
 */
package com.evvitec.helper53.widget.image

import android.content.Context
import android.util.AttributeSet
import uk.co.senab.photoview.PhotoView
import uk.co.senab.photoview.PhotoViewAttacher

class ZSPhotoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PhotoView(context, attrs, defStyleAttr) {

    companion object {
        const val MAX_SCALE = 3.0f
        const val MIN_SCALE = 1.0f
    }

    init {
        maximumScale = MAX_SCALE
        minimumScale = MIN_SCALE
        (iPhotoViewImplementation as PhotoViewAttacher).also {

        }
    }
}
