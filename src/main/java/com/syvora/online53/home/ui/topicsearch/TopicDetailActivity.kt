/*
 * Shows a topic package's detail screen. It reads the topic id and tracing fields from the
 * launching intent, sets up a vertical list of resource records, and asks the view model for the
 * topic detail. Each response delivered through topicDetailResp rebuilds the screen: the image or
 * video header, the list, the statement tag and the exchange bar with its countdown. It then sends
 * a trace event. Every re-fetch goes through refresh(), which runs at startup, on each resume,
 * when the countdown fires and when the exchange-over bus tag is posted.
 */
package com.syvora.online53.home.ui.topicsearch

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.syvora.bus.BusUtils
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.ActivityTopicDetailBinding
import com.syvora.online53.home.entity.TopicDetailRecord
import com.syvora.online53.home.entity.TopicDetailResp
import com.syvora.util.StatusBarUtil
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.load
import com.evvitec.foundation.ext.observe
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.ext.toResDrawable
import com.evvitec.foundation.ext.visible
import com.evvitec.foundation.util.AppSPUtil
import com.evvitec.foundation.util.BusAutoRegister
import com.evvitec.foundation.util.divider.RecycleViewDivider
import com.evvitec.helper53.widget.base.BaseAppActivity
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.resource.trace.ResourceTraceHelper
import com.evvitec.resource.view.TopicExchangeGuideDialog
import com.elvishew.xlog.XLog
import com.evvitec.wshelper.router.AppRouter
import com.evvitec.wshelper.router.entity.ExchangeInfo
import com.evvitec.wshelper.router.service.UserService
import router.ServiceRouter
import router.Route
import org.json.JSONArray

/**
 * 小专题详情
 */
@Route(path = "/flutter/topic_details")
class TopicDetailActivity : BaseAppActivity<TopicDetailVM, ActivityTopicDetailBinding>(
    ActivityTopicDetailBinding::inflate
) {
    /**
     * Supplies topicDetailResp, the only source of data for the screen, and getTopicDetail, which
     * refresh() calls.
     */
    override val mViewModel: TopicDetailVM by viewModels()
    /**
     * Looked up on first use, which is the print or exchange click, so no lookup happens while the
     * page only displays data.
     */
    private val userService by lazy { ServiceRouter.getService(UserService::class.java, "/wsUserService") }

    /**
     * Empty when the intent has no "id" extra, in which case refresh() still requests detail for
     * an empty id.
     */
    private var id: String = ""
    private var readResourceSource: String = ""
    private var topicTypeName: String=""
    /**
     * Empty until the first response arrives, so a list click before then appends an empty
     * topicTypeName to the item router.
     */
    internal var specialTypeName: String = ""
    private var lastPage: String = ""

    private lateinit var adapter: LiteAdapter<TopicDetailRecord>

    /**
     * Replaced on every response and null until the first one; the bottom bar, the button text and
     * the countdown all read from it.
     */
    internal var exInfo: ExchangeInfo? = null

    internal var gradeName: String? = null
    internal var subjectName: String? = null

    /**
     * Holds a single element, the latest response's grade name, which may be null.
     */
    internal var gradeJSONArray: JSONArray = JSONArray()
    internal var subjectJSONArray: JSONArray = JSONArray()

    /**
     * Re-requests the detail for the current id; the result comes back through the observer in
     * subscribeLiveData rather than as a return value.
     */
    fun refresh() {
        mViewModel.getTopicDetail(id)
    }

    override fun initPage() {
        StatusBarUtil.setStatusBarStyle(this, true)

        // Every missing extra becomes an empty string, so later code checks isEmpty() and never
        // null.
        id = intent.getStringExtra("id") ?: ""
        readResourceSource = intent.getStringExtra("readResourceSource") ?: ""
        topicTypeName = intent.getStringExtra("topicTypeName") ?: ""
        lastPage = intent.getStringExtra("lastPage") ?: ""
        XLog.d("lastPage=${lastPage}, readResourceSource=${readResourceSource}," +
                "topicTypeName=${topicTypeName}")
        // Refresh and load-more are both disabled, so the layout never triggers a fetch; all
        // re-fetches go through refresh().
        binding.refreshLy.let { refreshLayout ->
            refreshLayout.setEnableRefresh(false)
            refreshLayout.setEnableLoadMore(false)
        }
        // Builds an adapter with one row type; the view model fills it later, and updateData
        // replaces its rows on each response.
        adapter = buildAdapterEx {
            register<TopicDetailRecord>(R.layout.item_topic_detail) { holder, item, _ ->
                holder.itemView.background = createShape(R.color.white.toResColor(this@TopicDetailActivity), dpF(8))
                holder
                    .doAction<ImageView>(R.id.icon) {
                        it.load(item.fileTypeIcon)
                    }
                    .setText(R.id.name, item.resName)
                    .doAction<LinearLayout>(R.id.printLy) {
                        // The print area appears only for rows whose fileType is exactly
                        // "document"; for any other type it is hidden and the earlier click
                        // handler stays but cannot be reached.
                        if (item.fileType == "document") {
                            it.visible()
                            it.onClick {
                                userService.runIfLogin(PrintLoginCallback(this@TopicDetailActivity, item))
                            }
                        } else {
                            it.gone()
                        }
                    }
            }

            // Opens the item's router with two query parameters appended: the URI-encoded
            // specialTypeName from the latest response, and the fixed lastPage value.
            itemClickListener { _, item ->
                //小专题点击
                AppRouter.open(
                    this@TopicDetailActivity,
                    item.router +"&topicTypeName=${Uri.encode(specialTypeName)}&lastPage=小专题包目录页"
                )
            }
        }


        binding.resultRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Adds 16dp of transparent spacing between rows.
        binding.resultRv.addItemDecoration(
            RecycleViewDivider(
                this,
                0,
                16.dp().toInt(),
                R.color.transparent.toResColor(this)
            )
        )
        binding.resultRv.adapter = adapter

        // Registers this activity with the bus so that refreshList receives its tag.
        BusAutoRegister.initWith(this)
        refresh()
    }

    /**
     * Runs refresh() on every resume, so the data is fetched again after returning from an
     * exchange or print flow.
     */
    override fun onResume() {
        super.onResume()
        refresh()
    }

    override fun subscribeLiveData() {
        super.subscribeLiveData()

        observe(mViewModel.topicDetailResp) { resp ->

            specialTypeName = resp.specialTypeName
            subjectName = resp.subjectName
            gradeName = resp.gradeName

            // Each response replaces the contents of these arrays, which are passed to the trace call below.
            subjectJSONArray = JSONArray().put(resp.subjectName)
            gradeJSONArray = JSONArray().put(resp.gradeName)

            // Shows the guide dialog on every response while the stored flag is false; this class
            // never writes that flag.
            if (!AppSPUtil.getBoolean("isGuideScoreExchange", false)) {
                val dialog = TopicExchangeGuideDialog.newInstance()
                dialog.show(this.supportFragmentManager, "TopicExchangeGuideDialog")
            }
            binding.toolbar.setPageName(resp.name)

            // Uses the image header only when there is an image and no video. Every other case,
            // including both paths empty, shows the player with the video path or "".
            if (!resp.imgPath.isNullOrEmpty() && resp.videoPath.isNullOrEmpty()) {
                binding.myPlayer.gone()
                binding.img.visible()
                Glide.with(this).load(resp.imgPath?:"").placeholder(R.mipmap.bg_ws_placeholder)
                    .into(object : CustomTarget<Drawable>(){
                        override fun onResourceReady(p0: Drawable, p1: Transition<in Drawable>?) {
                            val screenWidth = resources.displayMetrics.widthPixels
                            // Fits the image to the screen width and keeps its aspect ratio using
                            // integer math. For example, a 1080px screen and an 800×600 image give
                            // 1080*600/800 = 810px of height.
                            binding.img.layoutParams =
                                LinearLayout.LayoutParams(screenWidth,
                                screenWidth * p0.intrinsicHeight / p0.intrinsicWidth)
                            binding.img.setImageDrawable(p0)
                        }

                        // Resets the image view to full width and 220dp tall; the drawable itself
                        // is not cleared here.
                        override fun onLoadCleared(p0: Drawable?) {
                            binding.img.layoutParams =
                                LinearLayout.LayoutParams(resources.displayMetrics.widthPixels,
                                    220.dp().toInt())
                              }
                    })
            } else {
                binding.myPlayer.visible()
                binding.img.gone()
                binding.myPlayer.setVideoUrl(resp.videoPath ?: "")
            }
            adapter.updateData(resp.resInfos.records)

            // A null or empty serviceStatement hides the tag; otherwise, tapping it opens that
            // URL.
            val tagUrl = resp.serviceStatement ?: ""
            if (tagUrl.isEmpty()) {
                binding.tag.gone()
            } else {
                binding.tag.visible()
                binding.tag.onClick {
                    AppRouter.open(this@TopicDetailActivity, tagUrl)
                }
            }

            exInfo = resp.exchangeInfo

            // The bar shows only when exchangeMark is 0 or 1. A null exInfo, or any other mark,
            // hides the bar and dismisses the countdown view.
            if (exInfo?.exchangeMark == 0 || exInfo?.exchangeMark == 1) {
                binding.bottomLy.visible()
                exInfo?.exchangeBtnTxt?.let {
                    // The first num characters are coloured yellow and the fixed suffix white. For
                    // example, "20" gives num 2 and a string of length 8, so indices 0–2 are
                    // yellow and 2–8 are white.
                    val num = it.length

                    val str = "${exInfo?.exchangeBtnTxt}兑换使用资源"
                    val spanStr = SpannableString(str)
                    val colorSpan = ForegroundColorSpan(Color.parseColor("#FEE578"))
                    val colorSpan2 = ForegroundColorSpan(Color.WHITE)
                    spanStr.setSpan(colorSpan, 0, num, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//设置颜色
                    spanStr.setSpan(colorSpan2, num, spanStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)//设置颜色
                    binding.exchangeButton.text = spanStr
                }

                //兑换的按钮icon
                val imgType = if (exInfo?.unitStr == "学豆") R.mipmap.icon_learn_beans
                else R.mipmap.icon_point_tag
                val imgValue = imgType.toResDrawable(this@TopicDetailActivity)
                // Bounds must be set explicitly because setCompoundDrawables, unlike the
                // intrinsic-bounds variant, draws with whatever bounds the drawable already has.
                imgValue?.setBounds(0, 0, imgValue.minimumWidth, imgValue.minimumHeight)
                binding.exchangeButton.setCompoundDrawables(imgValue, null, null, null)

                // Passes this response and this activity to the exchange and refresh login
                // callbacks; throttleClick limits how quickly repeated taps are handled.
                binding.exchangeButton.throttleClick {
                    userService.runAfterLogin(
                        RedeemLoginCall(this@TopicDetailActivity, resp),
                        RefreshLoginCallback(this@TopicDetailActivity)
                    )
                }


                // Starts the timer only in favorable mode 1 with a non-null countdown. When the
                // timer finishes it re-fetches, and a response that still qualifies starts the
                // timer again.
                if ((exInfo?.favorableMode == 1) && exInfo?.favorableCountDown != null) {
                    val countdown = exInfo?.favorableCountDown!!.toLong()
                    binding.notifyView.startTimer(countdown) {
                        //计时回调时重新拉取详情
                        refresh()
                    }
                }

            } else {
                binding.bottomLy.gone()
                binding.notifyView.dismiss()
            }

            // The last argument prefers lastPage and falls back to readResourceSource when
            // lastPage is empty.
            ResourceTraceHelper.traceMenuView(
                "小专题资源包目录",
                resp.name,
                id,
                "",
                0,
                subjectJSONArray,
                gradeJSONArray,
                if (lastPage.isEmpty()) readResourceSource else lastPage
            )
        }
    }

    /**
     * Called through the bus when the exchange-over tag is posted; it reloads the whole detail,
     * not just the list.
     */
    @BusUtils.Bus(tag = "action_refresh_when_exchange_over")
    fun refreshList() {
        refresh()
    }

}
