/*
 * Shows the result of an AI photo search: the searched image sits above a bottom sheet that holds
 * a WebView with the answer page. Intent extras supply the image URL, page URL, deep-open flag,
 * source page and record id. initPage loads the image, then the page, then sets up the sheet and
 * the WebView callback. The sheet's slide offset drives the image's vertical position and an
 * overlay's visibility through slideBehavior, and the image loader also calls it once the bitmap
 * is set. An identity-change bus event reloads the page with the new identity.
 */
package com.evvitec.resource.ui.topic

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvora.bus.BusUtils
import com.syvora.util.StatusBarUtil
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.evvitec.foundation.base.BaseActivity
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.resource.databinding.AAiSearchResultBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.UserPrefs
import com.evvitec.wshelper.router.service.SensorsDataService
import kotlin.properties.Delegates
import router.Route

@Route(path = "/ai_search_result")
class AiSearchResultActivity : BaseActivity<AiSearchResultVM, AAiSearchResultBinding>(
    AAiSearchResultBinding::inflate
) {


    override val mViewModel: AiSearchResultVM by viewModels()
    /**
     * Delegates.notNull throws if this is read before initPage assigns it.
     */
    private var screenHeight by Delegates.notNull<Int>()

    private lateinit var webviewCallback: AiSearchResultWebViewCallback

    /**
     * Returns the default display's height in pixels, read through DisplayMetrics.
     */
    private fun getScreenSize(): Int {
        val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    /**
     * Every drag of the sheet is forwarded to slideBehavior, so the image tracks the sheet
     * continuously. The starting state depends on which page opened this one.
     */
    private fun initBehavior() {
        val behavior =
            BottomSheetBehavior.from(binding.bottomSheet)
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                slideBehavior(slideOffset)
            }
        })


        // BottomSheetBehavior state 6 is STATE_HALF_EXPANDED and 3 is STATE_EXPANDED, so AI-HOME
        // opens half way and any other or missing source opens fully.
        when (intent.getStringExtra(PARAM_FROM_PAGE)) {
            "AI-HOME" -> {
                behavior.setState(6)
            } else -> {
            behavior.setState(3)
            }
        }

        // the sheet follows drags only while the page is scrolled to the top
        binding.webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            behavior.isDraggable = scrollY == 0
        }
    }

    /**
     * These fixed offsets place the image to match the starting state chosen in initBehavior
     * without waiting for a slide. Keep the two in step if either changes.
     */
    private fun initTopicImagePosition() {
        if ("AI-HOME" == intent.getStringExtra(PARAM_FROM_PAGE)) {
            slideBehavior(0.48f)
        } else {
            slideBehavior(0.86f)
        }
    }


    private val trackService: SensorsDataService by lazy {
        AppRouter.getService(
            SensorsDataService::class.java, "/wsSensorsService"
        )
    }

    private fun loadImage() {
        val url = intent.getStringExtra(PARAM_IMAGE_URL) ?: ""
        Glide.with(this).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val deviceDisplayWidth = this@AiSearchResultActivity.resources.displayMetrics.widthPixels
                val originalWidth = resource.width
                // The bitmap is scaled to the screen width and keeps its aspect ratio. For
                // example, a 540x800 image on a 1080-pixel-wide screen becomes 1080x1600.
                val scaledHeight = (deviceDisplayWidth.toFloat() / originalWidth * resource.height).toInt()
                val newMap = Bitmap.createScaledBitmap(resource, deviceDisplayWidth, scaledHeight, true)
                binding.topicImage.setImageBitmap(newMap)
                // Positions the image only after the bitmap is in place, using the source page's
                // starting offset.
                initTopicImagePosition()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }


    /**
     * Appends identity and openDeepseek with '&', so the content URL must already carry a query
     * string. The deepOpen flag defaults to true, so a missing extra gives openDeepseek=1.
     */
    private fun loadUrl() {
        val url = intent.getStringExtra(PARAM_CONTENT_URL) ?: ""
        val deepOpen = if (intent.getBooleanExtra(PARAM_DEEP_OPEN, true)) 1 else 0
        val pageUrl = "${url}&identity=${UserPrefs.getUserInstance().getUserIdentity()}&openDeepseek=${deepOpen}"
        JSHookAop.loadUrl(binding.webView, pageUrl)
        binding.webView.loadUrl(pageUrl)
    }

    /**
     * Moves the image up linearly as the sheet rises: y = initHeight − targetHeight × offset. With
     * a 1000-px frame, a 200-px image, dp(4)=12 and dp(44)=132, initHeight is 388 and targetHeight
     * is 268. So offset 0 puts the image at y 388, 0.5 at 254 and 1 at 120.
     */
    private fun slideBehavior(slideOffset: Float) {
        var height = binding.frameLayout.measuredHeight
        val initHeight = (height / 2 - binding.topicImage.measuredHeight / 2 - dp(4)).toFloat()
        val targetHeight = (height / 2 - dp(44) - binding.topicImage.measuredHeight / 2).toFloat()
        binding.topicImage.y = initHeight - targetHeight * slideOffset

        // The overlay appears only when the offset is strictly above 0.5.
        binding.viewLayer.setVisible(slideOffset > 0.5)
    }


    override fun initPage() {
        StatusBarUtil.setTransparentStatusBar(this)
        StatusBarUtil.setStatusBarLightMode(this, true)
        screenHeight = getScreenSize()
        // Registers this activity with the bus so the tagged userChangeIdentity method receives
        // events.
        BusAutoRegister.initWith(this)

        binding.back.throttleClick {
            finish()
        }
        // Opens home with FLAG_ACTIVITY_CLEAR_TOP, records the tracking event, then closes this
        // page.
        binding.againSearch.throttleClick {
            AppRouter.openPath(this, "/home", flag = Intent.FLAG_ACTIVITY_CLEAR_TOP)
            trackService.trace2("capture_another_photo", mutableMapOf())
            finish()
        }
        loadImage()
        loadUrl()
        initBehavior()

        // webview callback
        val recordId = intent.getLongExtra(PARAM_RECORD_ID, 0)
        webviewCallback = AiSearchResultWebViewCallback(recordId)
        binding.webView.callback = webviewCallback
    }

    /**
     * Reloads the page so the identity parameter reflects the user's current identity.
     */
    @BusUtils.Bus(tag = "action_user_change_identity")
    fun userChangeIdentity() {
        loadUrl()
    }


    companion object {
        const val PARAM_IMAGE_URL = "imageUrl"
        const val PARAM_CONTENT_URL = "contentUrl"
        const val PARAM_DEEP_OPEN = "deepOpen"
        const val PARAM_FROM_PAGE = "fromPage"
        const val PARAM_RECORD_ID = "recordId"
        const val PARAM_RESPONSE_ID = "responseId"
    }
}
