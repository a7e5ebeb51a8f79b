/*
 * Scans a QR code, either live through an HMS Scan Kit camera view or by decoding one image picked
 * from the gallery, and sends the decoded text to the view model. Both input paths meet in
 * onScanResult, which pauses scanning before the request is sent. Either a response or a request
 * error from the view model resumes scanning. A response opens its router with scan details
 * appended, records a trace event and closes the screen. The remoteView is created in init, called
 * from afterSetContent, and every lifecycle override forwards to it, so they all rely on init
 * having run first.
 */
package com.syvora.online53.ability.qrcode

import android.Manifest
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import com.syvora.online53.R
import com.syvora.online53.databinding.ActivityScannerBinding
import com.syvora.online53.home.entity.QrCodeRequest
import com.syvora.online53.home.entity.QrCodeResponse
import com.syvora.online53.utils.onClick
import com.syvora.util.StatusBarUtil
import com.huawei.hms.hmsscankit.RemoteView
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.util.GlideEngine
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.foundation.util.permission.PermissionManager
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.dialog.DialogHelper
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.wshelper.router.AppRouter
import router.Route

@Route(path = "/scan")
class ScannerActivity : BaseAppActivity<ScanQrCodeVm, ActivityScannerBinding>(
    ActivityScannerBinding::inflate
) {
    private val scanFrameSize = 300
    /**
     * Assigned only in init; any lifecycle callback that runs before init would throw on this
     * lateinit property.
     */
    private lateinit var remoteView: RemoteView
    /**
     * Both extras are read from the launching intent in initPage and copied unchanged into every
     * QrCodeRequest; each stays null if its extra is missing.
     */
    private var readResourceType: String? = null
    private var readResourceSource: String? = null
    override fun afterSetContent(root: View, savedInstanceState: Bundle?) {
        super.afterSetContent(root, savedInstanceState)
        init(savedInstanceState)
    }

    override fun initPage() {
        StatusBarUtil.setStatusBarColor(
            this, ResourcesCompat.getColor(
                resources, R.color.black, null
            )
        )

        readResourceType = intent.getStringExtra("readResourceType")
        readResourceSource = intent.getStringExtra("readResourceSource")
    }

    override fun onDestroy() {
        super.onDestroy()
        remoteView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        remoteView.onPause()
    }

    override fun onResume() {
        super.onResume()
        remoteView.onResume()
    }

    override fun onStart() {
        super.onStart()
        remoteView.onStart()
    }

    override fun onStop() {
        super.onStop()
        remoteView.onStop()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Resumes scanning before navigating; the !! throws if the LiveData emits null.
        observe(this, mViewModel.scanQrCodeResp) {
            remoteView.resumeContinuouslyScan()
            processQrCodeResult(it!!)
        }
        // On failure, the only action is to re-enable the scanning that onScanResult paused, so
        // the user can scan again.
        observe(this, mViewModel.requestError) {
            remoteView.resumeContinuouslyScan()
        }
    }

    private fun checkPermission() {
        // Android 13 (API 33) and later use the media-images permission; older versions ask for
        // external storage read.
        val p = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        // The explanation dialog comes first, and the system request starts only from its confirm
        // callback. The gallery opens only on grant; a denial does nothing here.
        DialogHelper.showPermissionDialog(
            this, p, "53伴学请求相册权限，以便从相册中读取二维码",
            "确定", "取消"
        ) {
            PermissionManager.with(this)
                .permissions(p)
                .onGranted {
                    obtainImageForAlbum()
                }
                .start()
        }
    }

    private fun obtainImageForAlbum() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Selection is single, so only the first item matters; an empty list returns
                    // without decoding.
                    val localMedia = result.firstOrNull()
                        ?: return
                    decodeFromImage(localMedia.realPath)
                }

                // Cancelling the picker leaves the live scanner running as it was.
                override fun onCancel() {

                }
            })
    }

    private fun init(savedInstanceState: Bundle?) {
        binding.selPhoto.onClick {
            checkPermission()
        }
        val metrics = resources.displayMetrics
        val density = metrics.density
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        // This local shadows the 300 dp field and holds it in pixels. At density 3.0 on a
        // 1080×2340 screen it is 900, giving left 90, right 990, top 720, bottom 1620.
        val scanFrameSize = scanFrameSize * density
        val rect = Rect()
        rect.left = (width / 2 - scanFrameSize / 2).toInt()
        rect.right = (width / 2 + scanFrameSize / 2).toInt()
        rect.top = (height / 2 - scanFrameSize / 2).toInt()
        rect.bottom = (height / 2 + scanFrameSize / 2).toInt()

        // The bounding box limits recognition to the centered square computed above.
        remoteView = RemoteView.Builder()
            .setContext(this)
            .setBoundingBox(rect)
            .setFormat(8191)
            .setContinuouslyScan(false)
            .build()
        // Bind the remoteView proxy.
        remoteView.onCreate(savedInstanceState)
        // Only the first recognised code is used; a null or empty array is ignored.
        remoteView.setOnResultCallback { result ->
            //判断结果是否合法，开发者处理消息
            if (result != null && result.isNotEmpty()) {
                onScanResult(result[0].originalValue)
            }
        }
        // Set the parameters.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Add the preceding parameters to the content view of the xml file.
        binding.layoutScan.addView(remoteView, params)
    }

    /**
     * A null value shows a toast and returns, without pausing scanning or sending a request.
     */
    private fun onScanResult(result: String?) {
        if (result == null) {
            ToastUtil.show("无效二维码")
            return
        }
        // Paused so no new results arrive while the request is pending; the observers in
        // subscribeLiveData resume it.
        remoteView.pauseContinuouslyScan()
        requestByQrCode(result)
    }

    private fun requestByQrCode(qrcode: String) {
        val requestParam = QrCodeRequest().apply {
            this.qrContent = qrcode
            // Inside apply, the unqualified name is the request's own property, and the qualified
            // receiver reads the activity's field.
            readResourceType = this@ScannerActivity.readResourceType
            readResourceSource = this@ScannerActivity.readResourceSource
        }
        mViewModel.scanQrCode(requestParam)
    }

    private fun decodeFromImage(imgFile: String?) {
        // A missing path returns silently.
        imgFile ?: return
        val bitmap = ScanUtil.compressBitmap(this, imgFile)

        /*
         * To improve the decoding success rate of HMS Scan Kit for low-quality images,
         * you can call the setPhotoMode method of HmsScanAnalyzerOptions.
         * The enhanced detection algorithm is enabled if true is passed and is not enabled if false is passed.
         */
        val options =
            HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).setPhotoMode(false).create()

        // If decoding finds nothing, nothing happens: no toast appears and no request is sent.
        val result = ScanUtil.decodeWithBitmap(
            this, bitmap, options
        )

        if (result != null && result.isNotEmpty()) {
            val text = result[0].originalValue
            onScanResult(text)
        }

    }

    private fun processQrCodeResult(qrCodeResponse: QrCodeResponse) {
        // If the router already has a query string, parameters are joined with "&", otherwise with
        // "?". For example, "/page?id=1" becomes "/page?id=1&source=/scan&qrCodeType=…".
        if (qrCodeResponse.router.contains("?")) {
            AppRouter.open(this, "${qrCodeResponse.router}&source=/scan&qrCodeType=${qrCodeResponse.type}&qrCodeName=${qrCodeResponse.name}")
        } else {
            AppRouter.open(this, "${qrCodeResponse.router}?source=/scan&qrCodeType=${qrCodeResponse.type}&qrCodeName=${qrCodeResponse.name}")
        }
        // The trace logs the user's grade and the router as returned, without the appended
        // parameters.
        RealTraceService.traceEvent(TraceKey.APP_SCAN_AND_CLICK, linkedMapOf<String, Any?>().apply {
            put("currentGrade", mViewModel.getUserGrade())
            put("link", qrCodeResponse.router)
        })
        // Closes the scanner after navigation, so going back skips it.
        finish()
    }

    /**
     * Created lazily on first access and scoped to this activity.
     */
    override val mViewModel: ScanQrCodeVm by viewModels()
}
