/*
 * Shows a floating card for the characters in a ChineseBean, slides it in from the left just below
 * the top navigation, and plays a stroke animation for the first character in a WebView. The card
 * removes itself once the bean's duration has elapsed. InnerHandler carries the MSG_CLOSE message
 * that performs this removal, and dismiss() re-arms it whenever the duration changes or the page
 * finishes loading. Tapping the card stops playback, records analytics, asks the controller to
 * open a dictionary or word-list popup, and removes the card.
 */
package diyi.book.componnet

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.brirafen.tools.extension.letInvisible
import com.brirafen.tools.extension.letVisible
import com.google.gson.JsonObject
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.tools.ThinkingAnalyticsHelper
import com.jalrorix.util.Utils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import diyi.book.R
import tracking.BookEventRecorder
import jalrorix.booksdk.bean.ChineseBean
import jalrorix.sdk.SDKController
import java.lang.ref.WeakReference
import kotlin.math.ceil

class DyChineseComponent(context: Context?, private val bean: ChineseBean) :
    DyBaseComponent(context) {

    companion object {
        const val MSG_CLOSE = 1
    }

    /**
     * Built at construction, so with the no-argument Handler it is bound to the looper of the
     * thread that creates the component.
     */
    private val handler = InnerHandler(this)
    private var tv: TextView? = null
    private var endTime: Long = 0

    private lateinit var gifImg: WebView

    /**
     * Cancels any pending close first, so each call restarts the countdown rather than adding a
     * second one. The duration is rounded up to whole seconds and then padded by 3 s. For example,
     * 2.3 becomes 3000 ms, and removal happens 6000 ms later. A duration of 0 or less only
     * cancels, so the card stays until something else removes it.
     */
    private fun dismiss() {
        handler.removeMessages(MSG_CLOSE)
        val duration = bean.duration
        if (duration > 0) {
            val time = (ceil(duration.toDouble()).toInt() * 1000).toLong()
            endTime = System.currentTimeMillis() + time + 3000
            handler.sendEmptyMessageDelayed(MSG_CLOSE, time + 3000)
        }
    }

    /**
     * The top inset comes from the controller's topBoxTop, falling back to the ViewPager2's top
     * when that is not yet positive. The vertical offset is set as a margin, while the horizontal
     * offset is reached through translationX. The animation starts one card-width off-screen to
     * the left and ends at 18 dp on tablets or 11 dp on phones, over 300 ms.
     */
    private fun initLocation(view: View) {
        val activity = mController.getActivity()
        var navHeight = mController.topBoxTop
        if (navHeight <= 0)
            navHeight = activity.viewPager2.top
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        val top: Int
        val left: Int
        if (Utils.isPad(mContext)) {
            top = Utils.dp2px(mContext, 18f)
            left = Utils.dp2px(mContext, 18f)
        } else {
            top = Utils.dp2px(mContext, 13f)
            left = Utils.dp2px(mContext, 11f)
        }
        val fy = navHeight + top
        params.topMargin = fy
        view.layoutParams = params
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(
            view, "translationX", -mContext.resources.getDimensionPixelSize(R.dimen.chinese_comp_single_width).toFloat(), left.toFloat()
        )
        animator.duration = 300
        animator.start()
    }

    /**
     * The view stays invisible until the page reports it has finished, so an unloaded page is
     * never shown.
     */
    private fun loadGif(hanzi: String) {
        view.letInvisible()
        var host = "https://front.edu-app.example"
        // Pre-release or test hosts are chosen only in debug builds; any other build always uses
        // the default host.
        if (SDKController.DEBUG) {
            if (Utils.isPreEnvironment(ActivityTracker.getApplication())) {
                host = "https://front-pre.edu-app.example"
            } else if (Utils.isTestEnvironment(ActivityTracker.getApplication())) {
                host = "https://front-test.edu-app.example"
            }
        }
        val url = "$host/cn_character?char=$hanzi&stroke_color=FF704C&stroke_animation_speed=3"
        JSHookAop.loadUrl(gifImg, url)
        gifImg.loadUrl(url)
        val webSettings: WebSettings = gifImg.settings
        webSettings.javaScriptEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.domStorageEnabled = true
        webSettings.setAppCacheEnabled(true)
        //是否允许文件访问
        webSettings.allowFileAccess = false
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        //是否允许file域名的脚本，访问其他domain资源
        webSettings.setAllowUniversalAccessFromFileURLs(false)
        //是否保存密码
        webSettings.savePassword = false
        webSettings.textZoom = 100
        // Finishing the page shows the card and restarts the countdown, so the timer runs from
        // when the animation becomes visible.
        gifImg.webViewClient = object: WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                this@DyChineseComponent.view.letVisible()
                dismiss()
            }
        }
    }

    /**
     * bean.chineseList must not be empty, because element 0 is read for the label and the
     * animation.
     */
    override fun initView(view: View) {
        initLocation(view)
        view.findViewById<View>(R.id.v_bg).setOnClickListener {
            mController.stopPlay()
            uploadData()

            // Every character is joined without separators to form the search keyword, for example
            // "山" and "水" give "山水".
            val sb = StringBuilder()
            for (zi in bean.chineseList) {
                sb.append(zi)
            }
            val params = JsonObject()
            params.addProperty("keyword", sb.toString())
            params.addProperty("bookid", mController.getBookId())
            val data = JsonObject()
            data.addProperty("command", "flutter_open_popup")
            data.addProperty("needloginalert", true)
            if (bean.isSingle()) {
                data.addProperty("path", "chineseDictionaryResultPopup")
            } else {
                data.addProperty("path", "chineseWordListPopup")
            }
            data.add("params", params)
            mController.handleAction(data)
            mController.removeComponent(this)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tv =  view.findViewById(R.id.tv)
        tv?.text = bean.chineseList[0]
        gifImg = view.findViewById<WebView>(R.id.gif_web)
        // Arms the countdown before loading starts, so the card still closes if the page never
        // finishes.
        dismiss()
        loadGif(tv?.text.toString())
    }

    override fun getLayoutId(): Int {
        return if (bean.isSingle()) R.layout.dy_chinese_comp_layout else R.layout.dy_chinese_more_comp_layout
    }

    /**
     * Without this, a pending MSG_CLOSE could still call removeComponent after the component was
     * released.
     */
    override fun release() {
        handler.removeMessages(MSG_CLOSE)
    }

    /**
     * Overwrites the bean's duration and restarts the countdown; the default of 0 cancels
     * automatic closing.
     */
    fun updateChineseBean(duration:Float = 0f) {
        bean.duration = duration
        dismiss()
    }

    fun hideComponent() {
        mController.removeComponent(this@DyChineseComponent)
    }

    /**
     * Holding the component only weakly keeps a queued message from keeping it alive. If it has
     * been collected, or its controller is null, the message is ignored.
     */
    class InnerHandler(component: DyChineseComponent) : Handler() {
        private val reference: WeakReference<DyChineseComponent> =
            WeakReference(component)

        override fun handleMessage(msg: Message) {
            val comp: DyChineseComponent? = reference.get()
            if (comp?.mController == null) return
            when (msg.what) {
                MSG_CLOSE -> {
                    comp.mController.removeComponent(comp)
                }
            }
        }
    }

    /**
     * Any exception is caught and printed, so an analytics failure does not stop the popup from
     * opening. An orderState of exactly "0" counts as not ordered; any other value, including
     * null, counts as ordered.
     */
    private fun uploadData() {
        try {
            BookEventRecorder.getInstance()
                .recordClick(mContext, mController.getBookId(), "语文生字按钮", mController.currentPage?.id)
            val chineseAnalytics: ChineseBean.ChineseAnalytics = ChineseBean.ChineseAnalytics()
            chineseAnalytics.page = "魔法课本"
            chineseAnalytics.book_id = mController.getBookId()
            chineseAnalytics.track_id = bean.trackId.toString()
            if ("0" == bean.orderState) {
                chineseAnalytics.order_state = "未订购"
            } else {
                chineseAnalytics.order_state = "已订购"
            }
            chineseAnalytics.book_version = bean.bookVersion
            chineseAnalytics.ismore = if (bean.isSingle()) "否" else "是"
            chineseAnalytics.button = "课本汉字左上方入口"
            ThinkingAnalyticsHelper.toPropertyMap(chineseAnalytics)
            ThinkingAnalyticsHelper.setup()
        }catch (err: Exception) {
            err.printStackTrace()
        }
    }
}
