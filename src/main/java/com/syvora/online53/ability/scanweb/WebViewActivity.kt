package com.syvora.online53.ability.scanweb

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import com.syvora.bus.BusUtils
import com.syvora.online53.R
import com.syvora.online53.databinding.WebviewActivityBinding
import com.syvora.online53.utils.gone
import com.syvora.online53.utils.showView
import com.syvora.online53.wrong.model.WrongBookExportRequest
import com.syvora.util.StatusBarUtil
import com.blankj.utilcode.util.StringUtils
import com.elvishew.xlog.XLog
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import androidx.core.os.bundleOf
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.ToastUtil
import com.evvitec.foundation.widget.ShareDialogWithAlbum
import com.evvitec.foundation.widget.ShareDialogWithAlbum.OnShareCallback
import com.evvitec.foundation.widget.ShareDialogWithAlbum.ShareType
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.trace.RealTraceService
import com.evvitec.helper53.widget.trace.TraceKey
import com.evvitec.resource.downloadtype.DownloadTypeSelectorDialog
import com.evvitec.wrongbook.ui.dialog.WrongBookSelectedTypeDialog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.WSWebView
import com.evvitec.wshelper.router.compact.ActionShare
import com.evvitec.wshelper.router.entity.UserEntity
import com.evvitec.wshelper.router.receiver.LoginReceiver
import com.evvitec.wshelper.router.service.KefuService
import com.evvitec.wshelper.router.service.UserService
import com.evvitec.wshelper.router.share.ShareHelper
import router.Route

/**
 *  纯Web视图
 */
@Route(path = "/webview")
class WebViewActivity: BaseAppActivity<ExportWrongBookVm, WebviewActivityBinding>(WebviewActivityBinding::inflate),
    WSWebView.WszsWebViewCallback, WrongBookSelectedTypeDialog.SelectedPosition {

    /**
     * exportWrongBook is called from selectedPosition, and its exportResp is observed in
     * subscribeLiveData.
     */
    override val mViewModel: ExportWrongBookVm by viewModels()

    private var title: String = ""
    private var url: String = ""
    /**
     * Flags are kept as raw strings and tested with isTrue, so only the exact value "1" counts as
     * on; the top bar is shown by default.
     */
    private var navbar: String = "1"
    /**
     * Only read when sizing the status bar spacer in the insets listener.
     */
    private var needFullScreen: String = "0"
    private var showPrint: String = "0"
    private var shareRouter: String = ""
    private var id: String = ""

    /**
     * The last export request, kept so the exportResp observer can build the export route; it
     * stays null until a type is picked on a URL containing "wbId".
     */
    private var currentExportReq: WrongBookExportRequest? = null

    /**
     * Set once in initPage and read in trackReadArticleEnd; onNewIntent does not reset it.
     */
    private var readStartTime: Long = 0
    private var shouldBuriedPoint = false

    override fun beforeSetContent(savedInstanceState: Bundle?) {
        super.beforeSetContent(savedInstanceState)
        window.setFormat(PixelFormat.TRANSLUCENT)
    }

    override fun closePage() {
        finish()
    }

    override fun onReceivedTitle(title: String?) {
        //不使用H5页面的title，如果需要的话这里setText
    }

    override fun onPageFinished(url: String?) {
        binding.progress.gone()
    }

    override fun onProgressChanged(progress: Int) {
        // Values above 100 are ignored; the bar itself is hidden in onPageFinished.
        if (progress <= 100) {
            binding.progress.progress = progress
        }
    }

    override fun onClickRoute(url: String?) {

    }

    /**
     * 设置显示
     */
    override fun setStatusBar(statusBarColor: Int, dark: Boolean) {
        // A color of 0 leaves the system status bar color as it is, but the top bar background
        // below still takes the 0 value.
        if (statusBarColor != 0) {
            StatusBarUtil.setStatusBarColor(this, statusBarColor)
        }
        // A dark bar gets light mode off, so the status bar icons are drawn light, matching the
        // white title and back icon chosen below.
        StatusBarUtil.setStatusBarLightMode(this, !dark)
        binding.rlTopBar.setBackgroundColor(statusBarColor)
        if (dark) {
            binding.titleTXT.setTextColor(R.color.white.toResColor(this))
            binding.closeIV.setImageResource(R.mipmap.ic_left_white_back)
        } else {
            binding.titleTXT.setTextColor(R.color.black.toResColor(this))
            binding.closeIV.setImageResource(R.mipmap.icon_back_black)
        }
    }

    override fun initPage() {
        /**
         * 内容延伸到系统栏下方，系统栏设为白色
         */
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // The system bars are made white because the content now draws behind them.
        window.statusBarColor = Color.WHITE
        window.navigationBarColor = Color.WHITE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.navigationBarDividerColor = Color.WHITE
        }
        val controller = WindowCompat.getInsetsController(
            window,
            window.decorView
        )
        controller.isAppearanceLightStatusBars = true
        readStartTime = System.currentTimeMillis()
        BusAutoRegister.initWith(this)
        initData()

        // After each successful login initData runs again, rereading the extras, replacing the web
        // view callbacks and reloading the URL; the receiver is unregistered in onDestroy.
        LoginReceiver.register(object : UserService.Callback {
            override fun onSuccess(user: UserEntity) {
                initData()
            }

            override fun onCancel() {
            }

        })

        /**
         * 处理虚拟导航栏高度
         */
        ViewCompat.setOnApplyWindowInsetsListener(window.decorView) { _, insets ->
            val systemBars = insets.getInsets(
                WindowInsetsCompat.Type.systemBars()
            )
            /**
             * 这里顺便占位StatusBar的高度
             */
            binding.vSafeArea.updateLayoutParams {
                // Padding is added only when a bottom bar exists: a bottom inset of 48 gives 48 +
                // dp(16), while an inset of 0 stays 0.
                height =
                    if (systemBars.bottom != 0) systemBars.bottom + dp(16) else systemBars.bottom

            }

            binding.sStatusBarHolder.updateLayoutParams {
                // The spacer collapses only when both navbar and needFullScreen are not "1":
                // navbar "0" with needFullScreen "0" gives 0, while navbar "1" gives the top inset
                // height.
                height =
                    if (!isTrue(navbar) && !isTrue(needFullScreen)) 0 else systemBars.top
            }

            // The insets are returned unchanged, so they are still passed on to the child views.
            insets
        }
    }



    /**
     * Safe to call more than once, because each call reassigns callbacks and listeners rather than
     * adding to them; it always ends by loading the current url.
     */
    private fun initData() {
        fillParams()
        setupBar()
        binding.webView.callback = this
        // A non-empty page title replaces the "title" extra shown by setupBar; a null or empty one
        // clears the text.
        binding.webView.setTitle = (object : WSWebView.SetTitle {
            override fun setTitle(title: String?) {
                title.takeIf {
                    StringUtils.isEmpty(it).not()
                }?.let {
                    binding.titleTXT.text = it
                } ?: kotlin.run {
                    binding.titleTXT.text = ""
                }

            }
        })
        // Shows the progress bar when a page starts and hides it on either error callback or on
        // finish.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                p0: WebView?,
                p1: WebResourceRequest?,
                p2: WebResourceError?
            ) {
                super.onReceivedError(p0, p1, p2)
                binding.progress.visibility = View.GONE
            }

            override fun onPageStarted(p0: WebView?, p1: String?, p2: Bitmap?) {
                super.onPageStarted(p0, p1, p2)
                binding.progress.visibility = View.VISIBLE
            }

            override fun onReceivedError(p0: WebView?, p1: Int, p2: String?, p3: String?) {
                super.onReceivedError(p0, p1, p2, p3)
                binding.progress.visibility = View.GONE
            }

            override fun onPageFinished(p0: WebView?, p1: String?) {
                super.onPageFinished(p0, p1)
                // The bar is hidden here only if the view reports full progress.
                if (binding.webView.progress == 100) {
                    binding.progress.visibility = View.GONE
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val strUrl = url.toString()
                return if (strUrl.startsWith("wszs://")) {
                    AppRouter.open(this@WebViewActivity, isTopicRouter(strUrl))
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, url)
                }
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request turns into the text "null", which fails the prefix test and falls
                // through to the default.
                val strUrl = request?.url.toString()
                return if (strUrl.startsWith("wszs://")) {
                    AppRouter.open(this@WebViewActivity, isTopicRouter(strUrl))
                    true
                } else {
                    super.shouldOverrideUrlLoading(view, request)
                }

            }
        }
        binding.closeIV.setOnClickListener {
            onBackPressed()
        }
        binding.shareIV.run {
            // Visible when showPrint is "1" or a share route was passed.
            showView("1" == showPrint || shareRouter.isNotEmpty())
            throttleClick {
                // With no share route the button opens the type dialog, whose choice comes back
                // through selectedPosition; with a route it opens that route and shows the share
                // icon.
                if (shareRouter.isEmpty()) {
                    val wrongBookSelectedTypeDialog = WrongBookSelectedTypeDialog(this@WebViewActivity)
                    wrongBookSelectedTypeDialog.selectPosition = this@WebViewActivity
                    wrongBookSelectedTypeDialog.show()
                } else {
                    AppRouter.open(  this@WebViewActivity   ,shareRouter)
                }
            }
            if (shareRouter.isNotEmpty())
                setImageResource(R.mipmap.icon_share)
        }

        binding.line.run {
            showView(shareRouter.isNotEmpty())
        }

        @Suppress("DEPRECATION")
        binding.webView.apply {
            JSHookAop.loadUrl( this, this@WebViewActivity.url)
            loadUrl(this@WebViewActivity.url)
        }
    }

    private fun fillParams() {
        // Each missing extra falls back to its default, and getStringExtra also gives null for an
        // extra stored under a non-string type.
        title = intent?.getStringExtra("title") ?: ""
        navbar = intent?.getStringExtra("navbar") ?: "1"
        needFullScreen = intent?.getStringExtra("needFullScreen") ?: "0"
        url = intent?.getStringExtra("url") ?: ""
        showPrint = intent?.getStringExtra("showPrint") ?: "0"
        shareRouter = intent?.getStringExtra("shareRouter") ?: ""
        id = intent?.getStringExtra("id") ?: ""
        shouldBuriedPoint = (intent?.getStringExtra("shouldBuriedPoint") ?: "0") == "1" // 是否应该记录事件
    }

    private fun isTrue(ss: String): Boolean {
        // Only the exact string "1" is true; "true" or "01" are false.
        return "1" == ss
    }

    override fun showHideTitleBar(show: Boolean) {
        if (show) {
            binding.rlTopBar.visibility = View.VISIBLE
        } else {
            binding.rlTopBar.visibility = View.GONE
        }
    }

    /**
     * 在路由后追加lastPage参数
     */
    private fun isTopicRouter(url: String): String {
        return "$url&lastPage=小曲资讯"
    }

    private fun setupBar() {
        // Reapplied in onNewIntent without reloading the page, so a new title or navbar shows over
        // the old content.
        binding.rlTopBar.visibility = if (isTrue(navbar)) View.VISIBLE else View.GONE
        binding.titleTXT.text = title
    }

    override fun shareImage(r: String?) {
        val album = ShareDialogWithAlbum(this)
        XLog.i("分享图片地址：$r")
        // The image data follows a data-URI prefix ("data:image/png;base64,") where the page gives one
        val base64 = r?.substringAfter(",")
        // substringAfter returns the whole string when there is no comma, so a bare base64 string
        // decodes as well.
        val bitmap = base64ToBitmap(base64)
        // The bitmap is decoded once before the dialog opens and may be null; only the album
        // option checks for that.
        album.callback = (object : OnShareCallback{
            override fun onItemClick(type: ShareType) {
                when (type) {
                    ShareType.WX_PYQ -> ShareHelper.getInstance().shareImageToTimeline(this@WebViewActivity, bitmap)
                    ShareType.WX_FRIEND ->{
                        ShareHelper.getInstance().shareImageToWeChat(this@WebViewActivity, bitmap)
                    }
                    ShareType.WX_COLLECT ->{
                        ShareHelper.getInstance().shareImageToQQ(this@WebViewActivity, bitmap)
                    }
                    ShareType.ALBUM ->{
                        bitmap?.let {
                            ActionShare().saveImageToGallery(this@WebViewActivity, bitmap)
                            ToastUtil.show("保存成功")
                        }
                    }
                }
            }

        })

        album.show()
    }

    private fun base64ToBitmap(base64: String?): Bitmap? {
        // A null string returns null before decoding; decodeByteArray also returns null when the
        // bytes are not an image.
        val decode = Base64.decode(base64 ?: return null, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decode, 0, decode.size)
    }

    private fun callJs(js: String) {
        XLog.i("call js : $js")
        // Posting through runOnUiThread lets bus handlers and lifecycle callbacks call this from
        // any thread.
        runOnUiThread {
            binding.webView.evaluateJavascript(js, null)
        }
    }


    override fun onDestroy() {
        // The read-time event is sent before the web view is destroyed and the login receiver is
        // removed, and super.onDestroy runs last.
        trackReadArticleEnd()
        binding.webView.clearCache(true)
        binding.webView.destroy()
        LoginReceiver.unRegister()
        super.onDestroy()
    }

    /**
     * Only the extras and the top bar are refreshed; the loaded page and readStartTime stay as
     * they were.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        fillParams()
        setupBar()
    }

    override fun onBackPressed() {
        // Back steps through the web view history first and closes the activity only when none is
        // left; the close icon uses this same path.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Clears the stored user and the support service session, announces the login state change,
     * then opens home with CLEAR_TOP and NEW_TASK so the activities above it are closed.
     */
    override fun logout() {
        AppRouter.getService(UserService::class.java, "/wsUserService").clearUserInfo()
        AppRouter.getService(KefuService::class.java, "/wsKefuService").logout()
        BusUtils.post("action_login_state_change")
        AppRouter.openPath(this   ,"/home", flag = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @BusUtils.Bus(tag = "order_pay_success")
    fun onOrderPaySuccess() {
        callJs("javascript:memberPaySuccess()")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first after creation, so the page is told each time
        // it becomes visible.
        callJs("javascript:callJsOnResume()")
    }

    override fun showDownloadAlertView(fileSourceId: String, parentId: Int) {
        super.showDownloadAlertView(fileSourceId, parentId)
        val downloadTypeSelectorDialog  = DownloadTypeSelectorDialog.newInstance(fileSourceId  ,parentId)
        downloadTypeSelectorDialog.show(supportFragmentManager ,"DownloadTypeSelectorDialog")
    }

    override fun selectedPosition(index: Int) {
        // Example: url "...?wbId=12" and index 2 give exportType 2 and wrongBookId "12"; if "wbId"
        // appears only outside the query, the id is null.
        if(url.contains("wbId")){
            currentExportReq = WrongBookExportRequest().apply {
                exportType = index
                wrongBookId = Uri.parse(url).getQueryParameter("wbId")
            }
            mViewModel.exportWrongBook(currentExportReq!!)
        }
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()
        // Each response opens the export screen for the last request, using -1 and "" when its
        // fields are null.
        observe(mViewModel.exportResp){
            currentExportReq?.let { req ->
                AppRouter.openPath(this   ,
                    "/export",
                    bundleOf(
                        "exportType" to (req.exportType ?: -1),
                        "wrongBookId" to (req.wrongBookId ?: "")
                    ))
            }
        }
    }

    @BusUtils.Bus(tag = "action_share_news")
    fun traceArticleShare(param: Map<String, String>){
        // Sent only when tracing is on; a missing "shareChannel" entry is stored as null.
        if (this.shouldBuriedPoint){
            val prop = mutableMapOf<String, Any?>()
            prop["articleId"] = this.id
            prop["articleTitle"] = this.title
            prop["sharingPlatform"] = param["shareChannel"]
            RealTraceService.traceEvent(TraceKey.APP_ARTICLE_SHARING, prop)
        }

    }

    private fun trackReadArticleEnd() {
        if (this.shouldBuriedPoint){
            val prop = mutableMapOf<String, Any?>()
            prop["articleId"] = this.id
            prop["articleTitle"] = this.title
            // Integer division drops the remainder: 95999 ms gives 95 seconds.
            val seconds =  (System.currentTimeMillis() - this.readStartTime) / 1000
            prop["residenceTime"] = seconds
            RealTraceService.traceEvent(TraceKey.APP_ARTICLE_DETAILS, prop)
        }


    }

    override fun overLay(isTrue: Boolean) {
        //No need
    }

    override fun showBigPic(url: String) {
        //No need
    }

    override fun showFeedBackAlert() {
       //No need
    }
}
