/*
 * Shows one image from a URL in a full-screen dialog with a transparent window background, and
 * dismisses the dialog when the root layout is clicked.
 */
package com.evvitec.resource.ui.topic.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.chrisbanes.photoview.PhotoView
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.resource.R

class ImageViewDialog(
    activity: Activity,
    url: String
) : Dialog(activity) {

    private var imageUrl = url

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before any content is added, so this call has to stay
        // ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.a_image_view)

        // PhotoView is the zoomable image view from the PhotoView library, so the loaded image can
        // be pinched and panned.
        val imageView: PhotoView = findViewById(R.id.imageView)
        // 可根据需求直接对图片view进行操作
        imageView.load(imageUrl)
        // Stretching the window to MATCH_PARENT lets the layout cover the whole screen.
        if (null != window) {
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }

        val root: ConstraintLayout = findViewById(R.id.root_view)
        root.throttleClick {
            dismiss()
        }
    }
}
