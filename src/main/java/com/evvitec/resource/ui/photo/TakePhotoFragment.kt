/*
 * Shows a CameraX back-camera preview, turns a captured frame or an image picked from the gallery
 * into bytes, and hands them to the view model for upload. When the upload succeeds, the view
 * model is asked to crop the question area; that result picks the next route, and when several
 * questions are found the one nearest the screen centre is passed on. The page itself never
 * rotates. An orientation listener rotates the controls and sets the capture target rotation
 * instead. Each onResume resets the layout, enables the listener and goes through the camera
 * permission path that ends in startCamera; onPause unbinds the camera and disables the listener.
 */
package com.evvitec.resource.ui.photo

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Size
import android.view.OrientationEventListener
import android.view.Surface
import android.view.View
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.syvora.util.StatusBarUtil
import com.elvishew.xlog.XLog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.evvitec.foundation.base.BaseFragment
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.GlideEngine
import com.evvitec.foundation.util.PointUtil
import com.evvitec.foundation.util.compressImage
import com.evvitec.foundation.util.showToast
import com.evvitec.foundation.util.permission.PermissionManager
import com.evvitec.helper53.widget.base.PageUrlToNameUtil
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.resource.R
import com.evvitec.resource.databinding.ResourceFragmentTakePhotoBinding
import com.evvitec.resource.model.Box
import com.evvitec.wshelper.router.AiSettingInfo
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.FragmentRC
import com.evvitec.wshelper.router.service.SensorsDataService
import com.evvitec.wshelper.router.service.UserService
import imaging.ImageProxyUtils
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implements ScreenAutoTracker so that getScreenUrl and getTrackProperties can report this
 * screen's URL and name.
 */
class TakePhotoFragment :
    BaseFragment<TakePhotoVM, ResourceFragmentTakePhotoBinding>(ResourceFragmentTakePhotoBinding::inflate),
    ScreenAutoTracker {

    /**
     * Assigned only when bindToLifecycle returns a camera inside startCamera, so openLight checks
     * isInitialized before touching it.
     */
    private lateinit var camera: Camera

    /**
     * Kept so that onPause and the next startCamera can unbind every use case; it stays null until
     * the provider future completes.
     */
    private var cameraProvider: ProcessCameraProvider? = null

    /**
     * Reset in onViewCreated so that the first onResume for a new view shows the explanatory
     * dialog, while later resumes go straight to checkCameraPermission(false).
     */
    private var requestedCameraPermission = false

    companion object {
        /**
         * CAMERA is always required; WRITE_EXTERNAL_STORAGE is added only on API 28 (P) and below,
         * so on those versions allPermissionsGranted needs both.
         */
        private val REQUIRED_PERMISSIONS =
            mutableListOf(Manifest.permission.CAMERA).apply {
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
            }.toTypedArray()

        @JvmStatic
        fun newInstance(): TakePhotoFragment {
            return TakePhotoFragment()
        }

    }

    override val mViewModel: TakePhotoVM by viewModels()

    /**
     * Single-thread executor that onDestroy shuts down.
     */
    private val cameraExecutor: ExecutorService by lazy(LazyThreadSafetyMode.NONE) { Executors.newSingleThreadExecutor() }

    /**
     * Looked up from the router by path on first use, which is the photo_capture event sent after
     * the shutter is pressed.
     */
    private val trackService: SensorsDataService by lazy(LazyThreadSafetyMode.NONE) {
        AppRouter.getService(
            SensorsDataService::class.java,
            "/wsSensorsService"
        )
    }

    override fun onDestroy() {
        super.onDestroy()

        cameraExecutor.shutdown()
    }

    /**
     * Binding is asynchronous: the listener runs on the main executor once the provider future
     * completes, and it rebinds preview and capture to the view lifecycle every time onResume
     * reaches this method.
     */
    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(requireContext())
        cameraProviderFuture.addListener({
            try {
                // Kept in the field so onPause can unbind later.
                cameraProvider = cameraProviderFuture.get()

                // The preview renders into the camera view's surface provider.
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider(binding.camera.surfaceProvider)
                }

                // The first access to imageCapture below fixes its target resolution for good. The
                // display rotation is only a starting value, because takePhoto overwrites it
                // before each shot. unbindAll clears any earlier binding before binding again. If
                // the provider is null, the listener returns and camera stays uninitialised.
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                // 设置适合的屏幕方向
                binding.camera.display?.let { display ->
                    imageCapture.targetRotation = display.rotation
                }

                // Unbind use cases before rebinding
                cameraProvider?.unbindAll()

                // Bind use cases to camera
                camera = cameraProvider?.bindToLifecycle(
                    viewLifecycleOwner, cameraSelector, preview, imageCapture
                ) ?: return@addListener

                // Keeps the flash icon in step with the real torch state, including changes made
                // through openLight, for as long as the view lifecycle lasts.
                camera.cameraInfo.torchState.observe(viewLifecycleOwner) {
                    changeFlashLightBackground(it == TorchState.ON)
                }
            } catch (e: Exception) {
                // A failure is only logged, so camera may stay uninitialised and the flash button
                // then does nothing.
                XLog.e("Use case binding failed", e)
            }
        }, ContextCompat.getMainExecutor(requireContext()))
    }


    /**
     * True only when every entry of REQUIRED_PERMISSIONS is granted; both the flash button and the
     * shutter depend on it.
     */
    private fun allPermissionsGranted() = REQUIRED_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(
            requireContext(),
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Toggles the torch. A torch state that is null or OFF counts as off and turns the torch on;
     * the observer in startCamera then updates the icon.
     */
    private fun openLight() {
        if (!::camera.isInitialized) return
        val isLight = camera.cameraInfo.torchState.value == TorchState.ON
        camera.cameraControl.enableTorch(!isLight)
    }

    /**
     * Driven only by the torch-state observer, never directly by clicks.
     */
    private fun changeFlashLightBackground(isFlashLight: Boolean) {
        binding.acivFlash.setImageResource(
            if (isFlashLight) R.drawable.resource_ic_flash_on else R.drawable.resource_ic_flash_off
        )
    }

    /**
     * startCamera runs only from the granted callback; force is passed unchanged to
     * PermissionManager.start.
     */
    private fun checkCameraPermission(force: Boolean) {
        PermissionManager.with(this)
            .permissions(*REQUIRED_PERMISSIONS)
            .onGranted {
                // 已经获得权限
                startCamera()
            }
            .start(force)
    }

    /**
     * Built lazily, so the target resolution is the display width times the camera view's measured
     * height at the first access, and it is never recomputed. The builder asks for minimum-latency
     * capture.
     */
    private val imageCapture: ImageCapture by lazy(LazyThreadSafetyMode.NONE) {
        // 设置与屏幕一致的分辨率
        val targetResolution = Size(
            resources.displayMetrics.widthPixels,
            binding.camera.measuredHeight
        )
        ImageCapture.Builder()
            .setTargetResolution(targetResolution)
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .build()
    }

    /**
     * rotation comes from the orientation listener, so a photo taken with the device turned
     * sideways is tagged with that rotation. The result callback runs on the main executor.
     */
    private fun takePhoto(callback: Consumer<Pair<ByteArray, Int>>) {
        XLog.d(rotation.toString())
        imageCapture.targetRotation = rotation
        imageCapture.takePicture(
            ContextCompat.getMainExecutor(requireContext()),
            ImageCaptureSaveCallback(callback)
        )

    }

    /**
     * Converts the captured frame, compresses it and hands bytes plus rotation degrees to the
     * caller; on error it undoes the shutter's disabled and loading state.
     */
    inner class ImageCaptureSaveCallback(val callback: Consumer<Pair<ByteArray, Int>>) :
        ImageCapture.OnImageCapturedCallback() {
        override fun onCaptureSuccess(image: ImageProxy) {
            super.onCaptureSuccess(image)
            XLog.d(
                "image: width:${image.width}; height:${image.height}; rotationDegrees: ${image.imageInfo.rotationDegrees}"
            )
            // Read before close, because the ImageProxy must not be used after it is closed.
            val rotationDegrees = image.imageInfo.rotationDegrees
            // The finally block closes the image even when conversion throws, which releases the
            // frame's buffer back to CameraX.
            val bytes = try {
                ImageProxyUtils.toByteArray(image)!!
            } finally {
                image.close()
            }
            // compressImage(75) runs here on the main thread, because the capture callback was
            // given the main executor.
            val inputImage = bytes.compressImage(75)
            // lifecycleScope ties delivery to the fragment, so the callback is dropped if the
            // fragment is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                callback.accept(inputImage to rotationDegrees)
            }
        }

        /**
         * Re-enables the shutter and hides the loading state that ivTake's click turned on.
         */
        override fun onError(exception: ImageCaptureException) {
            super.onError(exception)
            XLog.e(exception.message)
            binding.ivTake.isClickable = true
            mViewModel.hideLoading()
        }
    }

    /**
     * Maps sensor degrees to a capture rotation and a control layout. Example: a reading of 100
     * rounds to 90, which gives ROTATION_90, so rotation becomes ROTATION_270 and rightScreen
     * runs. A reading of 180 falls into the else branch and keeps portrait.
     */
    private val orientationEventListener by lazy(LazyThreadSafetyMode.NONE) {
        object : OrientationEventListener(requireContext()) {
            override fun onOrientationChanged(orientation: Int) {
                // ORIENTATION_UNKNOWN is reported when the device lies flat; the current layout is
                // then left as it is.
                if (orientation == ORIENTATION_UNKNOWN) return
                val screenOrientation = getScreenOrientation(orientation)
                // Changes the layout only when the rounded orientation actually changes, not on
                // every sensor event.
                if (screenOrientation == lastOrientation) return
                lastOrientation = screenOrientation
                when (screenOrientation) {
                    Surface.ROTATION_90 -> {
                        rotation = Surface.ROTATION_270
                        rightScreen()
                    }
                    Surface.ROTATION_270 -> {
                        rotation = Surface.ROTATION_90
                        leftScreen()
                    }
                    else -> {
                        rotation = Surface.ROTATION_0
                        portraitScreen()
                    }
                }
            }
        }
    }

    /**
     * Capture target rotation read by takePhoto; it is reset to ROTATION_0 in onResume.
     */
    private var rotation = Surface.ROTATION_0

    /**
     * Last rounded orientation seen by the listener, used to skip repeated events; it is reset
     * together with rotation.
     */
    private var lastOrientation = Surface.ROTATION_0

    /**
     * The orientation listener is enabled only from the granted callback of the VIBRATE request,
     * and this runs on every onResume.
     */
    private fun initSensorManager() {
        PermissionManager.with(this)
            .permissions(Manifest.permission.VIBRATE)
            .onGranted {
                // 已经获得权限，直接恢复传感器
                resumeSensor()
            }
            .start()
    }

    /**
     * 恢复传感器监听
     */
    private fun resumeSensor() {
        // Enabling starts the sensor events that drive onOrientationChanged.
        orientationEventListener.enable()
    }

    /**
     * Stops sensor events and releases the camera while the page is not visible; onResume restores
     * both.
     */
    override fun onPause() {
        super.onPause()
        orientationEventListener.disable()
        cameraProvider?.unbindAll()
    }

    /**
     * Because the listener was off while paused, the layout and both rotation fields are reset to
     * portrait before the listener is enabled again.
     */
    override fun onResume() {
        super.onResume()
        StatusBarUtil.setLightStatusBar(requireActivity(), false)
        StatusBarUtil.setTranslucentStatusBar(requireActivity(), false)
        StatusBarUtil.setStatusBarColor(requireActivity(), Color.BLACK)
        portraitScreen()
        rotation = Surface.ROTATION_0
        lastOrientation = Surface.ROTATION_0
        initSensorManager()
        // Only the first resume after onViewCreated shows the explanatory dialog; later resumes
        // check permissions directly.
        if (!requestedCameraPermission) {
            requestCameraPermission()
            requestedCameraPermission = true
        } else {
            checkCameraPermission(false)
        }
    }

    /**
     * 竖屏
     */
    private fun portraitScreen() {
        // 设置竖屏方向
        binding.llFuncContainer.rotation = 0F
        // Clears any offset left by leftScreen or rightScreen.
        binding.llFuncContainer.translationX = 0F
        binding.llFuncContainer.translationY = 0F

        binding.actvTips.rotation = 0F
        binding.actvTips.layoutParams.apply {
            // The tip spans the root width minus 32dp at a fixed 200dp height.
            width = binding.root.measuredWidth - dp(32)
            height = dp(200)
        }.let {
            binding.actvTips.layoutParams = it
        }
        binding.actvTips.translationY = 0F

        binding.imgPhoto.rotation = 0F
        binding.acivFlash.rotation = 0F
    }

    /**
     * 向左旋转
     */
    private fun leftScreen() {
        // When the container turns 90 degrees around its centre, its width and height swap on
        // screen. Example with width 1000 and height 200: translationX = (1000 - 200) / 2 - 16dp =
        // 400px - 16dp, and translationY = 1000 / 2 - 200 = 300.
        val measuredWidth = binding.llFuncContainer.measuredWidth
        val measuredHeight = binding.llFuncContainer.measuredHeight
        binding.llFuncContainer.rotation = 90f
        binding.llFuncContainer.translationX = (measuredWidth - measuredHeight) / 2f - dp(16)
        binding.llFuncContainer.translationY = measuredWidth / 2f - measuredHeight

        binding.actvTips.rotation = 90F
        binding.actvTips.layoutParams.apply {
            height = dp(200)
            // After the turn, the tip's width runs along the screen's height, so it takes the root
            // height minus 232dp.
            width = binding.root.measuredHeight - dp(232)
        }.let {
            binding.actvTips.layoutParams = it
        }
        // Moves the rotated tip up by 65dp.
        binding.actvTips.translationY = -dpF(65)

        binding.imgPhoto.rotation = 90F
        binding.acivFlash.rotation = 90F
    }

    /**
     * 向右旋转
     */
    private fun rightScreen() {
        // Same offsets and sizes as leftScreen; only the sign of each rotation differs.
        val measuredWidth = binding.llFuncContainer.measuredWidth
        val measuredHeight = binding.llFuncContainer.measuredHeight
        binding.llFuncContainer.rotation = -90f
        binding.llFuncContainer.translationX = (measuredWidth - measuredHeight) / 2f - dp(16)
        binding.llFuncContainer.translationY = measuredWidth / 2f - measuredHeight

        binding.actvTips.rotation = -90F
        binding.actvTips.layoutParams.apply {
            height = dp(200)
            width = binding.root.measuredHeight - dp(232)
        }.let {
            binding.actvTips.layoutParams = it
        }
        binding.actvTips.translationY = -dpF(65)

        binding.imgPhoto.rotation = -90F
        binding.acivFlash.rotation = -90F
    }

    /**
     * The flag is reset here so a recreated view goes through the explanatory dialog again on its
     * first resume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requestedCameraPermission = false
        initView()
        // Asks the view model for the AI settings when the view is created.
        mViewModel.aiSettingInfo()
    }

    /**
     * Every button except the flash first checks login and, when logged out, opens /login with
     * needBack set to "1" instead of doing its action.
     */
    private fun initView() {
        // 占位高度设为状态栏高度
        binding.vSpace.post {
            binding.vSpace.layoutParams.let {
                it.height = StatusBarUtil.getStatusBarHeight()
                binding.vSpace.layoutParams = it
            }
        }
        // Opens the solve-record page.
        binding.actvRecordBtn.onClick {
            if (!UserService.get().isLogin) {
                AppRouter.openPath(
                    requireContext(),
                    "/login",
                    bundleOf("needBack" to "1")
                )
                return@onClick
            }
            AppRouter.openPath(requireContext(), "/topic_solve_record")
        }
        binding.actvExampleBtn.onClick {
            if (!UserService.get().isLogin) {
                AppRouter.openPath(
                    requireContext(),
                    "/login",
                    bundleOf("needBack" to "1")
                )
                return@onClick
            }
            viewExample()
        }
        binding.imgPhoto.onClick {
            if (!UserService.get().isLogin) {
                AppRouter.openPath(
                    requireContext(),
                    "/login",
                    bundleOf("needBack" to "1")
                )
                return@onClick
            }
            openPhotoClicked()
        }
        // Throttled; without camera permission it only shows a toast and does not open the dialog.
        binding.acivFlash.throttleClick {
            if (allPermissionsGranted()) {
                openLight()
            } else {
                showToast("请先授权相机权限")
            }
        }
        // Disables the shutter and shows loading until one of these fires: onError, uploadError,
        // cropTqPicRetData, cropTqPicError or the catch below.
        binding.ivTake.throttleClick {
            if (!UserService.get().isLogin) {
                AppRouter.openPath(
                    requireContext(),
                    "/login",
                    bundleOf("needBack" to "1")
                )
                return@throttleClick
            }
            if (allPermissionsGranted()) {
                try {
                    binding.ivTake.isClickable = false
                    mViewModel.showLoading()
                    // file is the pair of compressed bytes and rotation degrees produced by
                    // ImageCaptureSaveCallback.
                    takePhoto { file ->
                        mViewModel.uploadImage(requireContext(), file)
                    }
                    // Sent as soon as the capture is requested, before its result is known.
                    trackService.trace2("photo_capture", mutableMapOf("featureType" to "拍照搜题"))
                } catch (e: Exception) {
                    // An exception thrown while starting the capture re-enables the shutter and
                    // starts binding the camera again.
                    binding.ivTake.isClickable = true
                    startCamera()
                }
            } else {
                println("requestCameraPermission ===>  请先授权相机权限")
                // Without permission the shutter shows the explanatory dialog instead of taking a
                // photo.
                requestCameraPermission()
            }
        }
    }

    /**
     * Reads READ_EXTERNAL_STORAGE below API 33 and READ_MEDIA_IMAGES from API 33 on. The gallery
     * opens only from the granted callback that follows the explanatory dialog.
     */
    private fun openPhotoClicked() {
        val permission =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                Manifest.permission.READ_EXTERNAL_STORAGE
            else Manifest.permission.READ_MEDIA_IMAGES
        DialogHelper.showPermissionDialog(
            requireContext(), permission,
            "53伴学请求相册权限，以便于您从相册中选择试题",
            "确定", "取消",
        ) {
            PermissionManager.with(this)
                .permissions(permission)
                .onGranted {
                    obtainImageForAlbum()
                }.start()
        }
    }

    /**
     * Shows the explanation first; the forced permission request and startCamera follow only from
     * the dialog's callback.
     */
    private fun requestCameraPermission() {
        DialogHelper.showPermissionDialog(
            requireContext(), Manifest.permission.CAMERA,
            "使用拍照解题功能，需要获取相机权限",
            "确定", "取消",
        ) {
            checkCameraPermission(true)
        }
    }

    /**
     * 从相册获取图片
     */
    private fun obtainImageForAlbum() {
        // Opens a single-image gallery with Glide loading, and routes its permission checks
        // through this fragment.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setPermissionsInterceptListener(object : OnPermissionsInterceptListener {
                private fun checkSelfPermission(permission: String): Boolean =
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        permission
                    ) == PackageManager.PERMISSION_GRANTED

                override fun hasPermissions(fragment: Fragment?, permissionArray: Array<out String>?): Boolean {
                    // A null permission array counts as already granted.
                    permissionArray ?: return true
                    return permissionArray.all { checkSelfPermission(it) }
                }

                override fun requestPermission(
                    fragment: Fragment?,
                    permissionArray: Array<out String>?,
                    permissionCallback: OnRequestPermissionListener?
                ) {
                    val safeFragment = fragment ?: return
                    val safePermissionArray = permissionArray ?: return
                    // Only requests that include CAMERA are handled; any other request returns
                    // without calling permissionCallback.
                    if (Manifest.permission.CAMERA !in safePermissionArray) return
                    DialogHelper.showPermissionDialog(
                        safeFragment.requireContext(), Manifest.permission.CAMERA,
                        "使用拍照解题功能，需要获取相机权限",
                        "确定", "取消",
                    ) {
                        PermissionManager.with(safeFragment)
                            .permissions(Manifest.permission.CAMERA)
                            .onGranted {
                                // Reports the outcome for the whole requested array, not just for
                                // CAMERA.
                                permissionCallback?.onCall(safePermissionArray, true)
                            }
                            .onDenied {
                                permissionCallback?.onCall(safePermissionArray, false)
                            }.start()
                    }
                }
            })
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only the first selected item is used; an empty result does nothing.
                    val media = (result.getOrNull(0) ?: return)
                    val source = FileInputStream(File(media.realPath))
                    val bytes = source.readBytes()
                    // Gallery bytes are uploaded without compression and with rotation 0, unlike
                    // captured photos; the stream is closed after the upload call.
                    mViewModel.uploadImage(requireContext(), bytes to 0)
                    try {
                        source.close()
                    } catch (e: Exception) {
                        XLog.e(e.message)
                    }
                }

                override fun onCancel() {
                    // no-op
                }
            })
    }

    /**
     * Opens the crop page in example mode with the example crop image URL and content URL from
     * AiSettingInfo.
     */
    private fun viewExample() {
        val bundle = Bundle()
        bundle.putString(
            "imageUrl",
            AiSettingInfo.exampleCropImgUrl
        )
        bundle.putString(
            "contentUrl",
            AiSettingInfo.exampleUrl
        )
        bundle.putBoolean("isExample", true)
        AppRouter.openPath(
            requireContext(), "/image_crop",
            bundle
        )
    }

    /**
     * 将传感器角度取整到 45 度后换算为 Surface 旋转值
     */
    private fun getScreenOrientation(rotationValue: Int): Int = when (
        (rotationValue / 45f).roundToInt() * 45
    ) {
        // The reading is rounded to the nearest multiple of 45. Example: 67 becomes 1.49, which
        // rounds to 1, giving 45 and so ROTATION_0, while 68 becomes 1.51, giving 90. Multiples
        // such as 45, 135, 225, 315 and 360 all fall to ROTATION_0.
        90 -> Surface.ROTATION_90
        180 -> Surface.ROTATION_180
        270 -> Surface.ROTATION_270
        else -> Surface.ROTATION_0
    }

    /**
     * The path runs from upload to crop to navigation, and each error or final result restores the
     * shutter's clickable state.
     */
    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // On an upload error, the shutter is re-enabled, loading is hidden, the camera dialog is
        // shown again and a failure toast appears.
        observe(mViewModel.uploadError) {
            binding.ivTake.isClickable = true
            mViewModel.hideLoading()
            println("requestCameraPermission ===> 图片上传失败")
            requestCameraPermission()
            showToast("上传失败")
        }
        // Upload success hides loading, shows the camera dialog and asks for the crop using the
        // uploaded ossPath; the shutter stays disabled until the crop result or crop error
        // arrives.
        observe(mViewModel.uploadFileRetData) {
            mViewModel.hideLoading()
            println("requestCameraPermission ===> 图片上传结果")
            requestCameraPermission()
            mViewModel.cropTqPic(it.ossPath)
        }
        // imageUrl is the upload's callbackUrl, read at the moment the crop result arrives.
        observe(mViewModel.cropTqPicRetData) {
            binding.ivTake.isClickable = true
            val bundle = Bundle()
            bundle.putString(
                "imageUrl",
                mViewModel.uploadFileRetData.value?.callbackUrl
            )
            bundle.putString("contentUrl", it.errorUrl)
            bundle.putString("responseId", it.responseId)
            bundle.putString("fromPage", "AI-HOME")
            val result = it.result
            // A null result goes to /ai_search_result; a non-null result goes to /image_crop, with
            // a box only when the list is not empty.
            val target = if (result != null) {
                if (result.isNotEmpty()) {
                    // 中心点计算，选出离屏幕中心最近的题目
                    val displayMetrics = resources.displayMetrics
                    // Example: a 1080x2340 display gives a centre of (540, 1170); an item with
                    // corners (100, 1000) and (900, 1300) has its centre at (500, 1150).
                    val center = Box(displayMetrics.widthPixels / 2, displayMetrics.heightPixels / 2)
                    var preCal = result[0]
                    var minDistance = 0.0
                    for (item in result) {
                        // box[0] and box[2] are used as opposite corners, and their midpoint is
                        // the item's centre.
                        val itemCenter = Box((item.box[2].x + item.box[0].x) / 2, (item.box[2].y + item.box[0].y) / 2)
                        val distance = PointUtil.INSTANCE.calculateDistance(
                            center.x.toDouble(), center.y.toDouble(), itemCenter.x.toDouble(), itemCenter.y.toDouble()
                        )
                        // minDistance starts at 0.0 as a "not yet set" marker, so the first item
                        // always replaces the result[0] default.
                        if (minDistance == 0.0 || distance < minDistance) {
                            minDistance = distance
                            preCal = item
                        }
                    }
                    bundle.putSerializable("box", preCal)
                }
                "/image_crop"
            } else {
                "/ai_search_result"
            }
            AppRouter.openPath(requireContext(), target, bundle)
        }
        // A crop error only re-enables the shutter; no message is shown.
        observe(mViewModel.cropTqPicError) {
            binding.ivTake.isClickable = true
        }
    }

    /**
     * Same value returned as the screen URL and mapped to the tracked screen name and title.
     */
    private val routerUrl: String = FragmentRC.INSTANCE.photo

    override fun getScreenUrl(): String {
        return routerUrl
    }

    override fun getTrackProperties(): JSONObject {
        val properties = JSONObject()
        // The escaped "\$" gives a literal "$", so the keys are "$screen_name" and "$title", both
        // set to the name mapped from routerUrl.
        properties.put(
            "\$screen_name",
            PageUrlToNameUtil.transformUrlToName(routerUrl)
        )
        properties.put(
            "\$title",
            PageUrlToNameUtil.transformUrlToName(routerUrl)
        )
        return properties
    }

}
