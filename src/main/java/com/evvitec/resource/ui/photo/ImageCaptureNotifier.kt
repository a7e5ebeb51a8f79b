package com.evvitec.resource.ui.photo

import androidx.camera.core.ImageProxy

// Passes the compressed capture and its rotation to the save callback's consumer
fun TakePhotoFragment.ImageCaptureSaveCallback.onCaptureSuccess(compressData: ByteArray, image: ImageProxy) {
    // The rotation comes from the proxy's image info; the bytes are passed on unchanged.
    callback.accept(Pair(compressData, image.imageInfo.rotationDegrees))
}
