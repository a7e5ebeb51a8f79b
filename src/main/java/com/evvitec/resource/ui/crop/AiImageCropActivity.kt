/*
 * Shows an image from a URL either as a fixed example or inside a crop view, and on confirm either
 * opens the result page with example URLs or saves the crop to a temporary PNG. initPage reads the
 * intent extras and then calls initView. initView wires the buttons and loads the bitmap with
 * Glide, which can then seed the crop rectangle from the box extra. When a save completes, the
 * file's bytes go to the view model for upload. subscribeLiveData chains the upload result into a
 * record lookup and then opens the result page. isSaving and tempFile are shared between the
 * confirm click and the save listener.
 */
package com.evvitec.resource.ui.crop

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.showToast
import com.evvitec.resource.R
import com.evvitec.resource.databinding.AppActivityImageCropBinding
import com.evvitec.resource.model.CropTqPicItem
import com.evvitec.wshelper.router.AiSettingInfo
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.SensorsDataService
import router.Route
import java.io.File
import java.io.FileInputStream
import kotlin.properties.Delegates

@Route(path = "/image_crop")
class AiImageCropActivity :
    BaseActivity<AiImageCropVM, AppActivityImageCropBinding>(AppActivityImageCropBinding::inflate) {

    override val mViewModel: AiImageCropVM by viewModels()

    /**
     * Reading this, contentUrl or imageUrl before beforeSetParam assigns them throws
     * IllegalStateException.
     */
    private var isExample: Boolean by Delegates.notNull()

    private var contentUrl: String by Delegates.notNull()

    /**
     * Set by getOutputUri for each save; read and deleted by the crop-complete listener.
     */
    private var tempFile: File? = null

    /**
     * True from the save request until the completion listener runs, whether the save succeeded or
     * failed.
     */
    private var isSaving = false

    private var imageUrl: String by Delegates.notNull()

    private val trackService by lazy {
        AppRouter.getService(SensorsDataService::class.java, "/wsSensorsService")
    }

    companion object {
        const val PARAM_IS_EXAMPLE = "isExample"
        const val PARAM_CONTENT_URL = "contentUrl"
        const val PARAM_IMAGE_URL = "imageUrl"
        const val PARAM_BOX = "box"
    }

    /**
     * Must run before initView, because the view visibility and loadImage read these fields. A
     * missing boolean extra becomes false and a missing string extra becomes "".
     */
    private fun beforeSetParam() {
        isExample = intent.getBooleanExtra(PARAM_IS_EXAMPLE, false)
        contentUrl = intent.getStringExtra(PARAM_CONTENT_URL) ?: ""
        imageUrl = intent.getStringExtra(PARAM_IMAGE_URL) ?: ""
    }

    /**
     * createTempFile inserts a unique part between prefix and suffix, so each save gets a new file
     * in cacheDir.
     */
    private fun getOutputUri(): Uri {
        val tempFile =
            File.createTempFile("53_ai_cropper", ".png", this.cacheDir)
        this.tempFile = tempFile
        return Uri.fromFile(tempFile)
    }

    private fun initView() {
        // Example mode hides rotation and cropping and shows only the static image view.
        binding.tvRotate.setVisible(!isExample)
        binding.cropImageView.setVisible(!isExample)
        binding.exampleImage.setVisible(isExample)
        loadImage(imageUrl)
        binding.tvBack.throttleClick {
            finish()
        }
        binding.tvRotate.throttleClick {
            binding.cropImageView.rotateImage(90)
        }
        binding.ivConfirm.throttleClick {
            if (isExample) {
                val params = Bundle()
                val aiSettingInfo = AiSettingInfo
                params.putString(
                    PARAM_IMAGE_URL,
                    aiSettingInfo.exampleQuestionImgUrl
                )
                params.putString(
                    PARAM_CONTENT_URL,
                    if (binding.atsSelector.openDeep())
                        aiSettingInfo.deepExampleUrl
                    else
                        aiSettingInfo.exampleUrl
                )
                openResultPage(params)
                // Only the example path closes here; the crop path stays open while the upload
                // chain runs and opens the result page later.
                finish()
            } else if (!isSaving) {
                // A confirm while a save is pending starts no new save. Otherwise it creates a new
                // temp file and points tempFile at it, so the completion listener below reads the
                // file from that save.
                isSaving = true
                binding.cropImageView.saveCroppedImageAsync(getOutputUri())
            }
            // Fires on every confirm tap, including taps ignored because a save is pending.
            trackService.trace2("search_question", mutableMapOf())
        }
        binding.cropImageView.setOnCropImageCompleteListener { view, result ->
            isSaving = false
            if (result.isSuccessful) {
                tempFile?.let {
                    // readBytes loads the whole PNG into memory before the upload call.
                    val inputStream = FileInputStream(it)
                    val byteArray = inputStream.readBytes()
                    mViewModel.uploadImage(this@AiImageCropActivity, byteArray)
                    try {
                        inputStream.close()
                    } catch (e: Exception) {
                        XLog.e(e.message)
                    }
                }
            }
            // Runs after both success and failure and removes the file that tempFile currently
            // points to.
            tempFile?.delete()
        }
        binding.promptMsg.text = if (isExample) resources.getString(R.string.resource_identification_click)
        else resources.getString(R.string.resource_identification_tips)
    }

    private fun loadImage(path: String) {
        XLog.d("imageUrl: $path")
        val options: RequestOptions =
            RequestOptions().transform(RoundedCorners(dp(12).toInt()))
        Glide.with(this)
            .asBitmap()
            .load(path)
            .apply(options)
            .into(object : CustomTarget<Bitmap?>() {
                // Nothing is released here; the views keep the bitmap they were given.
                override fun onLoadCleared(placeholder: Drawable?) {}
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap?>?
                ) {
                    if (isExample) {
                        binding.exampleImage.setImageBitmap(resource)
                    } else {
                        binding.cropImageView.setImageBitmap(resource)
                        // Called only after the bitmap is in the crop view, so the box is applied
                        // to the image that is now shown.
                        setCropOverlayRect()
                    }
                }
            })
    }

    private fun openResultPage(params: Bundle) {
        params.putBoolean("deepOpen", binding.atsSelector.openDeep())
        AppRouter.openPath(
            this@AiImageCropActivity,
            "/ai_search_result",
            params
        )
    }

    private fun setCropOverlayRect() {
        // Without the box extra, the crop view keeps its default overlay.
        if (intent.hasExtra(PARAM_BOX)) {
            val tqPicItem =
                intent.getSerializableExtra(PARAM_BOX) as CropTqPicItem
            val rect = Rect()
            // Points 0 and 2 of the box are taken as opposite corners of the crop area
            if (tqPicItem.box.isNotEmpty()) {
                rect.left = tqPicItem.box[0].x
                rect.top = tqPicItem.box[0].y
                rect.right = tqPicItem.box[2].x
                rect.bottom = tqPicItem.box[2].y
            }
            binding.cropImageView.setShowCropOverlay(true)
            binding.cropImageView.setCropRect(rect)
        }
    }

    override fun initPage() {
        StatusBarUtil.setLightMode(this@AiImageCropActivity, false)
        StatusBarUtil.setStatusBarColor(this@AiImageCropActivity, Color.BLACK)
        StatusBarUtil.setNavigationBarColor(this@AiImageCropActivity, Color.BLACK)
        beforeSetParam()
        initView()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        observe(mViewModel.uploadFileRetData) {
            // The uploaded file's ossPath is the key for the record lookup, whose result triggers
            // the observer below.
            mViewModel.getRecordIdByImgUrl(it.ossPath)
        }
        observe(mViewModel.uploadError) {
            showToast("上传失败")
        }
        observe(mViewModel.getRecordIdByImgUrlRetData) { value ->
            val params = Bundle()
            // Takes callbackUrl from the latest upload value, or null if none is held.
            params.putString(PARAM_IMAGE_URL, mViewModel.uploadFileRetData.value?.callbackUrl)
            params.putString(PARAM_CONTENT_URL, value.url)
            params.putLong("recordId", value.recordId)
            openResultPage(params)
        }
    }
}
