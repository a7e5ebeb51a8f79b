/*
 * Runs a camera screen that photographs a question with CameraX or takes one picture from the
 * gallery, uploads the bytes through the view model and then opens a crop or result page. Each
 * resume shows a permission dialog whose confirmation runs checkCameraPermission, and on grant
 * bindCamera binds the preview and ImageCapture to the activity lifecycle. An orientation listener
 * keeps the rotation field and the rotated control layout current, and takePhoto reads that field.
 * A captured image is compressed on cameraExecutor, handed to the main thread and uploaded.
 * subscribeLiveData follows the upload and crop results, and ivTake stays unclickable while a
 * capture is in progress.
 */
package com.evvitec.resource.ui.topic

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.google.common.util.concurrent.ListenableFuture
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.GlideEngine
import com.evvitec.foundation.util.PointUtil
import com.evvitec.foundation.util.compressImage
import com.evvitec.foundation.util.permission.PermissionManager
import com.evvitec.foundation.util.showToast
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ATakePhotoBinding
import com.evvitec.resource.model.Box
import com.evvitec.resource.model.CropTqPicItem
import com.evvitec.wshelper.router.AiSettingInfo
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.service.SensorsDataService
import device.CameraSupportChecker
import imaging.ImageProxyUtils
import router.Route
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.io.readBytes
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Registered under this router path so AppRouter.openPath can open the screen by path.
 */
@Route(path = "/picAnswer_home")
class TakePhotoActivity : BaseActivity<SearchTopicVM, ATakePhotoBinding>(ATakePhotoBinding::inflate) {

    // 通过 viewModels 委托延迟创建 ViewModel
    override val mViewModel: SearchTopicVM by viewModels()

    /**
     * Resolved by router path on first use, which here is the first shutter tap.
     */
    private val trackService: SensorsDataService by lazy {
        AppRouter.getService(SensorsDataService::class.java, "/wsSensorsService")
    }
    // Camera
    private var rotation: Int = Surface.ROTATION_0
    /**
     * Stays null until bindCamera succeeds, so the torch calls do nothing before then.
     */
    private var camera: Camera? = null
    /**
     * Created in afterSetContent and shut down in onDestroy; capture callbacks run on this single
     * thread.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Assigned only in bindCamera; takePhoto before a successful bind throws, and the shutter
     * handler's catch handles that.
     */
    private lateinit var imageCapture: ImageCapture
    /**
     * Created in beforeSetContent, enabled from onResume when VIBRATE is granted, disabled in
     * onPause.
     */
    private lateinit var orientationEventListener: OrientationEventListener
    /**
     * Last accepted sensor degree, used to drop changes smaller than 5 degrees.
     */
    private var lastOrientation = 0

    @SuppressLint("ClickableViewAccessibility")
    override fun initPage() {

        // device check
        if (!CameraSupportChecker.isSupported(this)) {
            showToast("No Camera Support.")
            finish()
        }

        // Toggles the torch only when every required permission is held.
        binding.layoutFlashlight.throttleClick {
            if (allPermissionsGranted()) {
                openLight()
            } else {
                showToast("请先授权相机权限")
            }
        }
        binding.ivBack.throttleClick {
            finish()
        }

        binding.actvRecordBtn.throttleClick {
            AppRouter.openPath(this, "/topic_solve_record")
        }

        binding.actvExampleBtn.throttleClick {
            viewExample()
        }

        // Shutter: with permissions the button is disabled for the whole capture and upload;
        // without them the rationale dialog is shown.
        binding.ivTake.throttleClick {
            if (allPermissionsGranted()) {
                try {
                    // Re-enabled by onError, uploadError, cropTqPicRetData, cropTqPicError or the
                    // catch below, so only one capture runs at a time.
                    binding.ivTake.isClickable = false
                    mViewModel.showLoading()
                    // The consumer receives the compressed bytes and the rotation degrees and
                    // uploads both.
                    takePhoto() { it ->
                        mViewModel.uploadImage(this, it.first, it.second)
                    }

                    // 定义(扩展)你的神策属性
                    val properties = mutableMapOf<String, String>()
                    // The tracking event is sent right after capture is requested, before its
                    // result, because takePicture returns at once.
                    properties["featureType"] = "拍照搜题"
                    trackService.trace2("photo_capture", properties)
                } catch (e: java.lang.Exception) {
                    binding.ivTake.isClickable = true
                    mViewModel.hideLoading()
                    resumeCamera()
                }
            } else {
                requestCameraPermission()
            }
        }
        binding.layoutPhoto.throttleClick {
            openPhotoClicked()
        }
        binding.txtOpenPermission.throttleClick {
            openSetting()
        }
    }

    /**
     * Only REQ_PERMISSION_CAMERA is handled; results for any other request code are passed to
     * super and nothing more.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // Re-checks all REQUIRED_PERMISSIONS instead of reading grantResults, so a partly
            // granted request counts as denied.
            REQ_PERMISSION_CAMERA -> if (allPermissionsGranted()) {
                resumeCamera()
                showOpenPermission(false)  // 授权后隐藏提示
            } else {
                showOpenPermission(true)
            }
        }
    }

    /**
     * Asks the view model for the AI settings and creates the single-thread executor used by
     * capture callbacks.
     */
    override fun afterSetContent(view: View, savedInstanceState: Bundle?) {
        super.afterSetContent(view, savedInstanceState)
        mViewModel.aiSettingInfo()
        // Init Camera
        cameraExecutor = Executors.newSingleThreadExecutor()
    }

    /**
     * The orientation listener is enabled only when VIBRATE is already granted; otherwise it is
     * requested with code 2 and the listener stays off for this resume.
     */
    private fun initSensorManager() {
        if (checkSelfPermission(Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.VIBRATE), 2)
        } else {
            resumeSensor()
        }
    }

    private fun resumeSensor() {
        orientationEventListener.enable()
    }

    private fun resumeCamera() {
        // Permission has been granted, Start camera
        startCamera()
    }

    /**
     * Shows the rationale dialog; confirming it runs checkCameraPermission, which starts the
     * camera on grant.
     */
    private fun requestCameraPermission() {
        DialogHelper.showPermissionDialog(this, Manifest.permission.CAMERA,
            "使用拍照解题功能，需要获取相机权限", "确定", "取消") {
            checkCameraPermission()
        }
    }

    /**
     * Gallery access needs READ_MEDIA_IMAGES on API 33 and above and READ_EXTERNAL_STORAGE below
     * it; the picker opens only after a grant.
     */
    private fun openPhotoClicked() {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        DialogHelper.showPermissionDialog(this, permission,
            "53伴学请求相册权限，以便于您从相册中选择试题", "确定", "取消") {
            PermissionManager.with(this)
                .permissions(permission)
                .onGranted {
                    obtainImageForAlbum()
                }
                .start()
        }

    }

    /**
     * Opens a single-image picker and sends the picker's own permission requests through the same
     * rationale dialog.
     */
    private fun obtainImageForAlbum() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {

                // Only arrays that contain CAMERA are handled; for any other array no dialog is
                // shown and call is not invoked.
                override fun requestPermission(
                    fragment: Fragment?,
                    permissionArray: Array<out String>?,
                    call: OnRequestPermissionListener?
                ) {
                    fragment ?: return
                    permissionArray ?: return
                    if (permissionArray.contains(Manifest.permission.CAMERA)) {
                        DialogHelper.showPermissionDialog(
                            fragment.requireContext(),
                            Manifest.permission.CAMERA,
                            "使用拍照解题功能，需要获取相机权限",
                            "确定",
                            "取消"
                        ) {
                            PermissionManager.with(fragment)
                                .permissions(Manifest.permission.CAMERA)
                                .onGranted {
                                    call?.onCall(permissionArray, true)
                                }
                                .onDenied {
                                    call?.onCall(permissionArray, false)
                                }
                                .start()
                        }
                    }
                }

                // A null array counts as granted; otherwise true only when every entry is granted.
                override fun hasPermissions(
                    fragment: Fragment?,
                    permissionArray: Array<out String>?
                ): Boolean {
                    if (permissionArray == null) {
                        return true
                    }
                    for (permission in permissionArray) {
                        if (!checkSelfPermission(permission)) {
                            return false
                        }
                    }
                    return true
                }

                // Private helper that shadows the activity's checkSelfPermission and returns a
                // Boolean instead of a status code.
                private fun checkSelfPermission(permission: String) =
                    ContextCompat.checkSelfPermission(
                        this@TakePhotoActivity,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Uses only the first selection and reads the whole file into memory; it calls the
                // two-argument upload, so no rotation is passed.
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    val media = result.getOrNull(0) ?: return
                    val file = File(media.realPath)
                    val inputStream = FileInputStream(file)
                    try {
                        val bytes = inputStream.readBytes()
                        mViewModel.uploadImage(this@TakePhotoActivity, bytes)
                    } finally {
                        // A failed close is only logged, so it cannot hide an exception thrown by
                        // the read or the upload.
                        try {
                            inputStream.close()
                        } catch (exp: Exception) {
                            XLog.e(exp.message)
                        }
                    }
                }

                override fun onCancel() {
                    // 取消
                }
            })
    }

    /**
     * Opens this app's system details page so a user who refused the camera can grant it there.
     */
    private fun openSetting() {
        val localIntent = Intent()
        localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", getPackageName(), null)
        localIntent.setData(uri)
        startActivity(localIntent)
    }

    /**
     * True only when each entry of REQUIRED_PERMISSIONS is granted; on API 28 and below that
     * includes WRITE_EXTERNAL_STORAGE.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            baseContext,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The rationale dialog appears on every resume, and confirming it rebinds the camera,
     * including after a return from the settings page.
     */
    override fun onResume() {
        super.onResume()

        initSensorManager()

        // 首先弹出引导框
        requestCameraPermission()
    }


    override fun onPause() {
        super.onPause()
        // Stops sensor callbacks while the screen is not in the foreground.
        orientationEventListener.disable()
    }

    @SuppressLint("RestrictedApi", "ClickableViewAccessibility")
    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets queued capture work finish but accepts no new tasks.
        cameraExecutor.shutdown()
    }


    /**
     * Builds the listener before content is set so it already exists when onResume enables it.
     */
    override fun beforeSetContent(savedInstanceState: Bundle?) {
        super.beforeSetContent(savedInstanceState)
        StatusBarUtil.transparentStatusBar(this)
        // Init Sensor Configuration
        orientationEventListener = object : OrientationEventListener(this, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(orientation: Int) {
                XLog.d("orientation: $orientation, lastOrientation: $lastOrientation")
                // Monitors orientation values to determine the target rotation value
                if (orientation == ORIENTATION_UNKNOWN) return
                // Uses the plain difference, so 0 followed by 3 is ignored while 0 followed by 7
                // is accepted; 359 followed by 2 counts as a 357 degree change.
                if (abs(orientation - lastOrientation) < 5) return
                lastOrientation = orientation
                // Without permissions the layout and rotation are left as they were.
                if (allPermissionsGranted()) {
                    when (getScreenOrientation(orientation)) {
                        Surface.ROTATION_0 -> {
                            // 竖屏，用户正拿着手机
                            // 屏幕正对用户
                            portraitScreen()
                            this@TakePhotoActivity.rotation = Surface.ROTATION_0
                        }

                        // Sensor degrees and Surface rotations run in opposite directions, so 90
                        // degrees maps to ROTATION_270 and 270 to ROTATION_90.
                        Surface.ROTATION_90 -> {
                            rightScreen()
                            this@TakePhotoActivity.rotation = Surface.ROTATION_270
                        }

                        // Upside down keeps the portrait layout but still captures with
                        // ROTATION_180.
                        Surface.ROTATION_180 -> {
                            portraitScreen()
                            this@TakePhotoActivity.rotation = Surface.ROTATION_180
                        }

                        Surface.ROTATION_270 -> {
                            leftScreen()
                            this@TakePhotoActivity.rotation = Surface.ROTATION_90
                        }
                    }
                }
            }
        }
    }

    // Actions
    private fun portraitScreen() {
        // Clears every rotation and translation that leftScreen and rightScreen set, and restores
        // the portrait back icon.
        binding.ivBack.setImageResource(R.mipmap.icon_take_photo_back_normal)
        val container = binding.layoutOpts.parent as ViewGroup
        val containerW = container.width
        val layoutLightW = binding.layoutOpts.width
        binding.layoutOpts.translationX = 0f
        binding.layoutOpts.translationY = 0f
        binding.layoutOpts.rotation =  0f

        binding.layoutProofread.rotation = 0f
        var params = binding.layoutProofread.layoutParams
        // Portrait frame: full top container width minus 32dp, fixed 200dp high.
        params.width = binding.topContainer.measuredWidth - dp(32)
        params.height = dp(200)
        binding.layoutProofread.layoutParams = params

        binding.imgFlashlight.rotation = 0f
        binding.imgPhoto.rotation = 0f
    }

    /**
     * Rotates the control bar 90 degrees and shifts it to stand along the screen edge.
     */
    private fun leftScreen() {
        binding.ivBack.setImageResource(R.mipmap.icon_landscape_left_back)
        val containerW = binding.layoutOpts.measuredWidth
        val selfH = binding.layoutOpts.measuredHeight
        binding.layoutOpts.rotation = 90f
        val space = dp(16)
        // With measuredWidth 1000, measuredHeight 200 and 16dp at 48px: translationX = (1000 -
        // 200) / 2 - 48 = 352 and translationY = 500 - 200 = 300.
        binding.layoutOpts.translationX = (containerW - selfH) /2f - space
        binding.layoutOpts.translationY = containerW / 2f - selfH

        binding.layoutProofread.rotation = 90f
        var params = binding.layoutProofread.layoutParams
        // The frame is rotated, so its width runs along the screen height: 84% of a 2000px
        // container gives 1680, and 38% of a 1080px width gives 410.
        params.width = (binding.topContainer.measuredHeight * (1 - 2 * 0.08)).toInt()
        params.height = (binding.topContainer.measuredWidth * 0.38).toInt()
        binding.layoutProofread.layoutParams = params

        binding.imgFlashlight.rotation = 90f
        binding.imgPhoto.rotation = 90f
    }

    /**
     * Mirror of leftScreen with -90 degrees; the translations and frame sizes are the same.
     */
    private fun rightScreen() {
        binding.ivBack.setImageResource(R.mipmap.icon_landscape_right_back)
        val containerW = binding.layoutOpts.measuredWidth
        val selfH = binding.layoutOpts.measuredHeight
        binding.layoutOpts.rotation = -90f

        val space = dp(16)
        binding.layoutOpts.translationX = (containerW - selfH) /2f - space
        binding.layoutOpts.translationY = containerW / 2f - selfH

        binding.layoutProofread.rotation = -90f
        var params = binding.layoutProofread.layoutParams
        params.width = (binding.topContainer.measuredHeight * (1 - 2 * 0.08)).toInt()
        params.height = (binding.topContainer.measuredWidth * 0.38).toInt()
        binding.layoutProofread.layoutParams = params

        binding.imgFlashlight.rotation = -90f
        binding.imgPhoto.rotation = -90f
    }

    /**
     * Binding waits for the provider future, and the listener runs on the main thread.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        cameraProviderFuture.addListener({
            bindCamera(cameraProviderFuture)
        }, ContextCompat.getMainExecutor(this))
    }

    private fun bindCamera(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        try {
            // get does not block here because the listener runs only after the future completes.
            val cameraProvider = cameraProviderFuture.get()

            // Preview
            val preview = Preview.Builder()
                .build()
            // Preview goes to the camera view's surface provider.
            preview.setSurfaceProvider(binding.camera.surfaceProvider)

            // camera selector
            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            // Builds an instance
            imageCapture = ImageCapture.Builder()
                .setTargetResolution(
                    Size(
                        resources.displayMetrics.widthPixels,
                        binding.camera.measuredHeight
                    )
                )
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .build()
            // Initial rotation comes from the preview's display when it is attached; takePhoto
            // overrides it with the sensor value.
            binding.camera.display?.rotation?.let { imageCapture.targetRotation = it }

            // Unbinds all use cases before rebinding
            cameraProvider.unbindAll()

            // Bind use camera to lifecycle OWNER
            camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture
            )

            // The flash icon follows the camera's real torch state, not the taps that request it.
            camera?.cameraInfo?.torchState?.observe(this) {
                changeFlashLightBackground(it == TorchState.ON)
            }
        } catch (exp: Exception) {
            XLog.e("Use case binding failed", exp)
        }
    }

    /**
     * Grant starts the camera and hides the permission layout; denial shows that layout.
     */
    private fun checkCameraPermission() {
        PermissionManager.with(this)
            .permissions(*REQUIRED_PERMISSIONS)
            .onGranted {
                startCamera()
                showOpenPermission(false)
            }
            .onDenied {
                showOpenPermission(true)
            }
            .start()
    }

    private fun takePhoto(
        imageCallback: Consumer<Pair<ByteArray, Int>>
    ) {
        XLog.d(rotation.toString())
        // Applies the rotation last chosen by the orientation listener just before the shot.
        imageCapture.targetRotation = rotation  // 动态设置当前Rotation
        // The in-memory capture is delivered on cameraExecutor, not the main thread.
        imageCapture.takePicture(
            cameraExecutor,
            ImageCaptureSaveCallback(imageCallback)
        )
    }

    private fun changeFlashLightBackground(isOpen: Boolean) {
        val image = if (isOpen) R.drawable.resource_ic_flash_on else R.drawable.resource_ic_flash_off
        binding.imgFlashlight.setImageResource(image)
    }

    private fun openLight() {
        // Requests the opposite of the current torch state; the icon changes through the
        // torchState observer.
        camera?.cameraControl?.enableTorch(!lightIsOpen())
    }

    private fun lightIsOpen() = camera?.cameraInfo?.torchState?.value == TorchState.ON


    /**
     * Opens the crop page in example mode with URLs taken from AiSettingInfo.
     */
    private fun viewExample() {
        val path = "/image_crop"
        val bundle = Bundle()
        bundle.putString("imageUrl", AiSettingInfo.exampleCropImgUrl)
        bundle.putString("contentUrl", AiSettingInfo.exampleUrl)
        bundle.putBoolean("isExample", true)
        AppRouter.openPath(this, path, bundle)
    }


    /**
     * true hides the preview and frame and shows the layout with the settings button; false does
     * the reverse.
     */
    private fun showOpenPermission(isOpen: Boolean) {
        binding.camera.setVisible(!isOpen)
        binding.layoutProofread.setVisible(!isOpen)
        binding.layoutPermission.setVisible(isOpen)
    }

    private fun getScreenOrientation(orientation: Int): Int {
        // Rounds to the nearest multiple of 45: 100 gives 90 and ROTATION_90, while 120 gives 135
        // and 350 gives 360, both ROTATION_0.
        val roundedDegree = (orientation / 45.0f).roundToInt() * 45
        return when (roundedDegree) {
            90 -> Surface.ROTATION_90
            180 -> Surface.ROTATION_180
            270 -> Surface.ROTATION_270
            else -> Surface.ROTATION_0
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        // Upload success hides loading and shows the dialog again, then crops by ossPath; the
        // shutter stays disabled until the crop answers.
        observe(mViewModel.uploadFileRetData) {
            mViewModel.hideLoading()
            requestCameraPermission()
            val ossPath = it.ossPath

            // 上传完成文件则进行切题，并跳转页面
            mViewModel.cropTqPic(ossPath)
        }

        // Upload failure restores the shutter and loading, shows the dialog and a failure toast.
        observe(mViewModel.uploadError) {
            binding.ivTake.isClickable = true
            mViewModel.hideLoading()
            requestCameraPermission()
            showToast("上传失败")
        }

        // A null result list opens the result page; any non-null list, even empty, opens the crop
        // page, with a box only when the list has entries.
        observe(mViewModel.cropTqPicRetData) {
            binding.ivTake.isClickable = true

            var path = "/ai_search_result"
            val bundle = Bundle()
            // The image URL is the callbackUrl of the latest upload result.
            bundle.putString("imageUrl", mViewModel.uploadFileRetData.value?.callbackUrl)
            bundle.putString("contentUrl", it.errorUrl)
            bundle.putString("responseId", it.responseId)
            bundle.putString("fromPage", "AI-HOME")
            val boxes = it.result
            if (boxes != null) {
                // 离屏幕最近的题目
                if (boxes.isNotEmpty()) {
                    val displayMetrics = resources.displayMetrics
                    // The screen centre, e.g. (540, 1170) on a 1080 by 2340 display.
                    val point = Box(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2)
                    val theNearBox = let {
                        // lastDistance -1.0 means "nothing chosen yet". The first box is therefore
                        // always taken, and later boxes replace it only when strictly nearer.
                        var last: CropTqPicItem = boxes[0]
                        var lastDistance: Double = -1.0
                        boxes.forEach { box ->
                            val cur = Box(
                                (box.box[0].x + box.box[2].x) / 2,
                                (box.box[0].y + box.box[2].y) / 2
                            )
                            val curDistance = PointUtil.INSTANCE.calculateDistance(
                                point.x.toDouble(), point.y.toDouble(), cur.x.toDouble(), cur.y.toDouble()
                            )
                            if (lastDistance < 0.0 || curDistance < lastDistance) {
                                last = box
                                lastDistance = curDistance
                            }
                        }
                        last
                    }
                    bundle.putSerializable("box", theNearBox)
                }

                // 进入切题页面
                path = "/image_crop"
            }

            AppRouter.openPath(this, path, bundle)

        }

        // Crop failure only re-enables the shutter; loading is not changed here.
        observe(mViewModel.cropTqPicError) {
            binding.ivTake.isClickable = true
        }
    }

    /**
     * Capture callback that runs on cameraExecutor and passes compressed bytes plus rotation
     * degrees to the consumer.
     */
    inner class ImageCaptureSaveCallback(
        private val imageCallback: Consumer<Pair<ByteArray, Int>>
    ) : ImageCapture.OnImageCapturedCallback() {
        override fun onCaptureSuccess(imageProxy: ImageProxy) {
            super.onCaptureSuccess(imageProxy)

            XLog.d("image: width:${imageProxy.width}; height:${imageProxy.height}; rotationDegrees: ${imageProxy.imageInfo.rotationDegrees}")

            // compress
            val inputBytes = ImageProxyUtils.toByteArray(imageProxy)!!
            val scaledBytes = inputBytes.compressImage(75)

            // 回到主线程交给回调处理，并释放图像
            lifecycleScope.launch(Dispatchers.Main) {
                imageCallback.accept(Pair(scaledBytes, imageProxy.imageInfo.rotationDegrees))
                imageProxy.close()
            }

        }

        override fun onError(exception: ImageCaptureException) {
            super.onError(exception)
            XLog.e(exception.message)
            // UI state is restored on the main thread because this callback runs on the executor.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.ivTake.isClickable = true
                mViewModel.hideLoading()
            }
        }
    }

    companion object {
        /**
         * Built once: CAMERA always, plus WRITE_EXTERNAL_STORAGE on API 28 and below.
         */
        private val REQUIRED_PERMISSIONS = let {
            val permissions = ArrayList<String>()
            permissions.add(Manifest.permission.CAMERA)
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            permissions.toTypedArray()
        }

        /**
         * Request code matched in onRequestPermissionsResult.
         */
        const val REQ_PERMISSION_CAMERA = 16

    }
}
