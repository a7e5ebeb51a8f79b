/*
 * Shows an answer explanation in a bottom dialog that pairs a WebView page with a video player,
 * both taken from the fragment arguments. newInstance stores "webUrl" and "videoUrl" in a Bundle.
 * onStart sizes and animates the window. onViewCreated runs bindingViewModel, which sets up the
 * WebView and session cookie, loads the page, builds the player through initializePlayer and then
 * attaches the video source. The player field is shared by setup, the play button toggle and
 * onDestroy, which releases it.
 */
package diyi.book.dialog

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.brirafen.common.base.dialog.BaseDialogFragment
import com.jalrorix.util.Utils
import com.jalrorix.util.network.WeakNetworkManager
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import diyi.book.R
import diyi.book.databinding.DialogAnswerParsingBinding

import extra.com.google.android.exoplayer2.exoplayer2.source.ExtractorMediaSource
import extra.com.google.android.exoplayer2.exoplayer2.upstream.DefaultDataSourceFactory

import extractors.DefaultExtractorsFactory
import bandwidth.DefaultBandwidthMeter
import trackselection.DefaultTrackSelector

import playback.DefaultLoadControl
import playback.DefaultRenderersFactory
import playback.ExoPlayerFactory
import playback.SimplePlayer

import app.support.AppPrefs
import app.support.NetworkUtil2

/**
 * @Description 答案解析
 */
class AnsWerParsingDialogFragment:BaseDialogFragment<DialogAnswerParsingBinding>(){

    /**
     * Created in initializePlayer and set back to null in onDestroy; the other code reaches it
     * only through safe calls.
     */
    private var player: SimplePlayer? = null

    /**
     * Reads the arguments on every access and falls back to an empty string, so this property
     * itself is never null.
     */
    private val webUrl:String get() = arguments?.getString("webUrl") ?: ""
    /**
     * initializePlayer reads these three fields, so the player starts paused at window 0, position
     * 0.
     */
    private var playWhenReady = false
    private var currentWindow = 0
    private var playbackPosition: Long = 0

    @SuppressLint("WrongConstant")
    fun newInstance(webUrl:String,videoUrl:String): AnsWerParsingDialogFragment? {
        val dialog = AnsWerParsingDialogFragment()
        val args = Bundle()
        args.putString("webUrl", webUrl)
        args.putString("videoUrl", videoUrl)
        dialog.setStyle(R.style.MyDialogStyle, R.style.MyDialogStyle)
        dialog.setArguments(args)
        return dialog
    }

    /**
     * Stops playback before release, then clears the field so later safe calls on player do
     * nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        player?.let {
            it.playWhenReady=false
            it.release()
            player=null
        }
    }

    override fun onStart() {
        super.onStart()
        dialog!!.setCanceledOnTouchOutside(true)
        dialog?.window?.let {
            it.attributes?.gravity = Gravity.BOTTOM
            it.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            // Sets the dialog to 70% of the screen height; for example, 2000 px becomes 1400 px
            // after truncation.
            it.attributes?.height = (context?.resources?.displayMetrics!!.heightPixels * 0.7).toInt()
            it.setWindowAnimations(R.style.AnimBottom)
            it.setDimAmount(0.6f)
            // Assigning the attributes back makes the window apply the gravity and size edits made
            // above.
            it.attributes=it.attributes
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindingViewModel()
    }
    private fun bindingViewModel(){

        // Passing true also clears cached disk files, so each opening fetches the page fresh.
        binding?.answerWebview?.clearCache(true)
        binding?.answerWebview?.webViewClient=AnalysisWebViewClient()
        //滚动条
        binding?.answerWebview?.isVerticalScrollBarEnabled = false

        //拦截长按事件
        binding?.answerWebview?.setOnLongClickListener { true }
        // 只在可调试的包里打开 WebView 远程调试
        if (Utils.isDebuggable(requireContext())) WebView.setWebContentsDebuggingEnabled(true)
        //WebSettings类用来配置浏览器组件。
        val webSetting = binding?.answerWebview?.settings!!
        //启用DOM存储
        webSetting.domStorageEnabled = true

        //缓存加载
        //启用或禁用应用缓存。缺省值是false
        webSetting.setAppCacheEnabled(true)
        //启用或禁用访问web相关联的资源。缺省值是true
        webSetting.allowFileAccess = false
        //启用或禁用访问web相关联的内容。缺省值是true
        webSetting.allowContentAccess = false
        // This user agent also goes to the video data source factory, so the page and video
        // requests send the same value.
        webSetting.userAgentString = WeakNetworkManager.getInstance().userAgent

        // 启用JavaScript
        webSetting.javaScriptEnabled = true
        //启用定位
        webSetting.setGeolocationEnabled(true)
        webSetting.setAllowUniversalAccessFromFileURLs(false)
        // 设置启用或禁用在WebView中保存密码。
        webSetting.savePassword = false
        webSetting.pluginState = WebSettings.PluginState.ON
        //控制WebView中内容的访问JavaScript发起的资源。
        webSetting.allowUniversalAccessFromFileURLs = false
        //启用或禁用访问web关联资源的文件方案。缺省值测试是假的。
        webSetting.allowFileAccessFromFileURLs = false
        //禁止在Https页面中加载Http资源。
        webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        //注入cookie
        val cookieManager: CookieManager =CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(binding?.answerWebview, true)
        // Sets the session cookie for webUrl before the load below, so the first page request
        // already carries it.
        NetworkUtil2.setSessionCookie(activity, webUrl, "sessionid=" + AppPrefs.getSessionId(activity))


        // Checks the raw argument because webUrl never returns null.
        if (arguments?.getString("webUrl")!=null){
                binding?.answerWebview?.let {
                    // The JS bridge hook gets the same view and URL just before the real load.
                    JSHookAop.loadUrl(it, webUrl)
                    it.loadUrl(webUrl)
                }

        }

        // Must run before the media source is attached, because setMediaSource and prepare are
        // safe calls on player and are skipped while it is null.
        initializePlayer()
        //创建数据源工厂
        val dataSourceFactory =
            DefaultDataSourceFactory(activity, WeakNetworkManager.getInstance().userAgent, DefaultBandwidthMeter())

        // Without a videoUrl the player is never prepared, and the play button only flips
        // playWhenReady.
        if (arguments?.getString("videoUrl")!=null){
            val videoSource =
                ExtractorMediaSource(Uri.parse(arguments?.getString("videoUrl")), dataSourceFactory, DefaultExtractorsFactory())
            player?.setMediaSource(videoSource)
            player?.prepare()
        }


        binding?.ibPlay?.setOnClickListener {
            updatePausePlay()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Hides the controller's own play and fullscreen buttons, so ibPlay is the only play
        // control.
        binding?.videoPlayer?.controller?.setPlayButtonVisibility(View.GONE)
        binding?.videoPlayer?.controller?.setFullScreenViewVisibility(View.GONE)
        binding?.ibClose?.setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Makes ibPlay visible only while the controller reports that it is showing. Returning
        // false lets the touch go on to the player view.
        binding?.videoPlayer?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (binding?.videoPlayer?.controller?.isShowing!!){
                    binding?.ibPlay?.visibility=View.VISIBLE
                }else{
                    binding?.ibPlay?.visibility=View.GONE
                }
                return false
            }
        })
    }
    private fun initializePlayer() {
        val trackSelector = DefaultTrackSelector()
        // Uses the default track selector, renderers and load control, then attaches the player to
        // the view.
        player = ExoPlayerFactory.newInstance(DefaultRenderersFactory(activity),trackSelector, DefaultLoadControl())
        binding?.videoPlayer?.player = player
        player?.playWhenReady = playWhenReady
        player?.seekTo(currentWindow, playbackPosition)
    }

    private fun updatePausePlay() {
        // The !! is reached only after the null check, so it cannot throw here.
        if (player!=null && player?.isPlaying!!){
            player?.playWhenReady=false
            binding?.ibPlay?.setBackgroundResource(R.drawable.ic_dialog_answer_btn_play)
        }else{
            player?.playWhenReady=true
            binding?.ibPlay?.setBackgroundResource(R.drawable.ic_dialog_answer_btn_pause)
        }

    }

    /**
     * Every link navigation is passed to the hook and loaded again in the same view, and the
     * method then returns the superclass result.
     */
    class AnalysisWebViewClient:WebViewClient(){
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (view != null) {
                JSHookAop.loadUrl(view, request?.getUrl().toString())
                view.loadUrl(request?.getUrl().toString())
            }
            return super.shouldOverrideUrlLoading(view, request)
        }
    }
}
