/*
 * Shows an image loaded from a URL, either as a static example or inside a crop view with an
 * optional preset crop box. In crop mode, confirming saves the cropped area to a temporary cache
 * file, reads its bytes and passes them to the view model for upload. The upload result triggers a
 * record id lookup, and that response opens the search result route. In example mode, confirming
 * skips cropping and forwards the URLs stored in CropResultHolder. Each new save replaces the
 * previous temporary file, and the last one is deleted in onDestroy.
 */
package com.evvitec.resource.ui.topic

import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle

import androidx.activity.viewModels

import router.Route

import delegate.PersistentValueFactory

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvishew.xlog.XLog
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onSingleClick
import com.evvitec.foundation.ext.visible
import com.evvitec.resource.R
import com.evvitec.resource.model.CropTqPicItem

import com.evvitec.wshelper.router.CropResultHolder
import com.evvitec.wshelper.router.Router
import com.evvitec.wshelper.router.service.TrackService

import com.evvitec.resource.databinding.AiImageCropBinding

import java.io.File
import java.io.FileInputStream

@NBSInstrumented
@Route(path = "/image_crop")
class AiImageCropActivity : BaseActivity<AiImageCropVM, AiImageCropBinding>(AiImageCropBinding::inflate) {

    companion object {
        const val PARAM_CONTENT_URL = "contentUrl"
        const val PARAM_IMAGE_URL = "imageUrl"
        //裁剪框
        const val PARAM_BOX = "box"
        //是否是示例
        const val PARAM_IS_EXAMPLE = "isExample"
    }

    /**
     * Resolved on first use, which is the first confirm click.
     */
    private val trackService: TrackService by lazy {
        Router.getService(TrackService::class.java)
    }

    private var isExample: Boolean by PersistentValueFactory.create()

    private var contentUrl: String by PersistentValueFactory.create()

    private var imageUrl: String by PersistentValueFactory.create()

    //临时文件
    private var tempFile: File? = null

    override val mViewModel: AiImageCropVM by viewModels()

    override fun setupPage() {
        //状态栏颜色
        BarUtils.setStatusBarColor(this, resources.getColor(R.color.c_00))

        // Must run before initView, because initView and loadImage branch on isExample and load
        // imageUrl.
        readIntentExtras()
        initView()
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // The uploaded file's ossPath is used to ask for a record id, so navigation happens only
        // after both steps succeed.
        observe(mViewModel.uploadTask) {
            mViewModel.getRecordIdByImgUrl(it.ossPath)
        }
        observe(mViewModel.toastMsg) { ToastUtils.showShort(it) }
        observe(mViewModel.recordIdResp) {
            val bundle = Bundle().apply {
                // Read from the upload task when the record response arrives; it is null if
                // uploadTask holds no value.
                putString("imageUrl", mViewModel.uploadTask.value?.callbackUrl)
                putString("contentUrl", it.url)
                putLong("recordId", it.recordId)
            }
            Router.navigate(this, "/ai_search_result", bundle)
        }

    }

    private fun initView() {
        // The rotate button and crop view appear only in crop mode; the example image appears only
        // in example mode.
        binding.tvRotate.visible(!isExample)
        binding.cropImageView.visible(!isExample)
        binding.exampleImage.visible(isExample)

        loadImage(imageUrl)

        binding.tvBack.onSingleClick {
            finish()
        }

        binding.tvRotate.onSingleClick {
            binding.cropImageView.rotateImage(90)
        }

        // The example branch navigates and closes this screen at once. The crop branch only starts
        // an asynchronous save, and its result arrives in the completion listener below.
        binding.ivConfirm.onSingleClick {
            if (isExample) {
                val bundle = Bundle().apply {
                    putString("imageUrl", CropResultHolder.imageUrl)
                    putString("contentUrl", CropResultHolder.contentUrl)
                }
                Router.navigate(this@AiImageCropActivity, "/ai_search_result", bundle)
                finish()
            } else {
                //点击确定
                binding.cropImageView.saveCroppedImageAsync(createTempUri())
            }

            // Sent in both modes with an empty map, right after the action starts rather than
            // after any upload finishes.
            trackService.track("search_question", mutableMapOf())
        }

        binding.cropImageView.setOnCropImageCompleteListener { view, result ->
            if (result.isSuccessful) {
                //裁剪完成，上传文件
                val file = tempFile
                // A failed crop, or a missing temp file, produces no upload and no message.
                if (file != null) {
                    // The whole cropped file is read into memory before it is handed to
                    // uploadImage.
                    val fis = FileInputStream(file)
                    val byte = fis.readBytes()
                    mViewModel.uploadImage(this, byte)
                    try {
                        fis.close()
                    } catch (e: Exception) {
                        XLog.e(e.message)
                    }
                }
            }
        }

        binding.tvHint.text = if (isExample) {
            "点击识别"
        } else {
            "框选一道题，识别更精确"
        }
    }

    /**
     * 获取Activity传递的参数
     */
    private fun readIntentExtras() {
        // Missing extras become false or an empty string.
        isExample = intent.getBooleanExtra(PARAM_IS_EXAMPLE, false)
        contentUrl = intent.getStringExtra(PARAM_CONTENT_URL) ?: ""
        imageUrl = intent.getStringExtra(PARAM_IMAGE_URL) ?: ""
    }

    /**
     * 创建临时文件的Uri，用于保存裁剪结果
     */
    private fun createTempUri(): Uri {
        // Removes the previous crop so that repeated confirms leave only one temp file in the
        // cache.
        tempFile?.delete()
        // createTempFile inserts generated characters between the prefix and the suffix, so each
        // call gets a distinct file in cacheDir.
        val temp = File.createTempFile("53_ai_cropper", ".png", cacheDir)
        tempFile = temp
        return Uri.fromFile(temp)
    }

    override fun onDestroy() {
        super.onDestroy()
        tempFile?.delete()
    }

    /**
     * 加载图片
     */
    private fun loadImage(imageUrl: String) {
        // Corners are rounded by 12 dp before display, so the crop view works on the transformed
        // bitmap.
        val options = RequestOptions()
            .transform(RoundedCorners(12.dp().toInt()))
        XLog.d("imageUrl: $imageUrl")
        Glide.with(this@AiImageCropActivity)
            .asBitmap()
            .load(imageUrl)
            .apply(options)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The crop box is applied only after the bitmap is set, so the rectangle
                    // refers to the loaded image.
                    if (isExample) {
                        binding.exampleImage.setImageBitmap(resource)
                    } else {
                        binding.cropImageView.setImageBitmap(resource)
                        showCropBox()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
    }

    /**
     * 显示裁剪框
     */
    private fun showCropBox() {
        // Without this extra, the crop view keeps its default overlay.
        if (intent.hasExtra(PARAM_BOX)) {
            // The cast throws if the extra is not a CropTqPicItem.
            val tqPicItem = intent.getSerializableExtra(PARAM_BOX) as CropTqPicItem
            val cropRect = Rect()
            // Points 0 and 2 are taken as opposite corners. For example, (10,20) and (110,80) give
            // Rect(10,20,110,80). A non-empty box needs at least three points, and an empty box
            // leaves an all-zero rect that is still passed on.
            if (tqPicItem.box.isNotEmpty()) {
                cropRect.left = tqPicItem.box[0].x
                cropRect.top = tqPicItem.box[0].y
                cropRect.right = tqPicItem.box[2].x
                cropRect.bottom = tqPicItem.box[2].y
            }
            // 显示裁剪框
            binding.cropImageView.setShowCropOverlay(true)
            binding.cropImageView.setCropRect(cropRect)
        }
    }
}
