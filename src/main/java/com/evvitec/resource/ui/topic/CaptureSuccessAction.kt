package com.evvitec.resource.ui.topic

import androidx.camera.core.ImageProxy

/**
 * Hands the compressed image data and its rotation to the capture callback.
 */
internal class CaptureSuccessAction(private val callback: TakePhotoActivity.ImageCaptureSaveCallback, private val compressData: ByteArray?, private val image: ImageProxy) {
    fun run() {
        // Rotation travels beside the data rather than being applied to it; compressData may be
        // null.
        callback.imageCallback.accept(Pair(compressData, image.imageInfo.rotationDegrees))
    }
}
