package imaging

import android.graphics.ImageFormat
import androidx.camera.core.ImageProxy

/** Reads the JPEG bytes of a photo that ImageCapture took (the photo search's upload form). */
object ImageProxyUtils {

    fun toByteArray(image: ImageProxy): ByteArray? {
        if (image.format != ImageFormat.JPEG) return null
        val buffer = image.planes.firstOrNull()?.buffer?.duplicate()?.apply { rewind() } ?: return null
        return ByteArray(buffer.remaining()).also { buffer.get(it) }
    }
}
