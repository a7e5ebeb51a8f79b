/*
 * Glide transformation that center-crops an image and then blurs a reduced copy with RenderScript.
 * transform crops to the requested size, then blurBitmap scales to a tenth of it and blurs into a
 * second bitmap. Equality, hash and disk cache key come only from a fixed ID, so every instance
 * counts as the same transformation.
 */
package com.syvora.online53.utils

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.security.MessageDigest

class GlideBlurTransformation(private var context: Context) : CenterCrop() {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun blurBitmap(context: Context?, bitmap: Bitmap?, radius: Float, width: Int, height: Int): Bitmap {
        // A null bitmap throws here; the blurred result has the width and height passed in, not
        // the bitmap's own size.
        val blurBitmap = Bitmap.createScaledBitmap(bitmap!!, width, height, false)
        val outputBitmap = Bitmap.createBitmap(blurBitmap)
        val rs = RenderScript.create(context)
        val blurInput = Allocation.createFromBitmap(rs, blurBitmap)
        val blurOutput = Allocation.createFromBitmap(rs, outputBitmap)

        val blurScript =
                ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
        // The intrinsic blur accepts radii above 0 up to 25, so 25 is the strongest blur it
        // allows.
        blurScript.setRadius(radius)
        blurScript.setInput(blurInput)
        blurScript.forEach(blurOutput)

        blurOutput.copyTo(outputBitmap)
        // All RenderScript objects are destroyed after the copy back, once outputBitmap holds the
        // result.
        blurInput.destroy()
        blurOutput.destroy()
        blurScript.destroy()
        rs.destroy()
        return outputBitmap
    }

    override fun equals(other: Any?): Boolean = other is GlideBlurTransformation

    override fun hashCode(): Int = ID.hashCode()

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }

    private companion object {
        const val ID = "com.syvora.online53.utils.GlideBlurTransformation"
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        val transform = super.transform(pool, toTransform, outWidth, outHeight)
        // Blur a downscaled copy to keep the blur cheap
        return blurBitmap(
            context,
            transform,
            25f,
            (outWidth * 0.1).toInt(),
            (outHeight * 0.1).toInt()
        )
    }
}
