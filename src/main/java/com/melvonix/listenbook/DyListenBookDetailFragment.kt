/*
 * Drives the audiobook player screen: a spinning record cover with a tone arm, a seek bar, play
 * controls, a lyric panel and a VIP purchase prompt. Playback state reaches the fragment through
 * listenBookServiceCallBack, which is registered with ListenBookController. The seek bar also
 * reports drags through the OnRangeChangedListener methods, and membership and payment results
 * arrive as EventBus events. Most UI updates first check isSamePlayBookId, so a page for a book
 * that is not playing leaves its controls alone. Layout sizes come from the measured playerBg, so
 * every sizing step runs inside playerBg.post, and cdLayout must run before the needle animations
 * can start.
 */
package com.melvonix.listenbook

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.brirafen.common.base.BaseBindingFragment
import com.brirafen.common.event.ListenBookShowVipDialogEvent
import com.brirafen.common.event.MemberOpenSuccessEvent
import com.brirafen.common.vm.StateLiveData
import com.quavatec.os.app.baselib.base.DataStatus
import com.brirafen.tools.app.AppUtil
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letInvisible
import com.brirafen.tools.extension.letVisible
import com.brirafen.tools.extension.spToPx
import com.brirafen.tools.utils.CommonLogger
import com.brirafen.tools.utils.GsonUtil
import com.brirafen.tools.utils.ThrottleListenerClickWrapper
import com.melvonix.listenbook.daily.BookListenDailySelectionHelper
import com.melvonix.listenbook.dialog.ListenBookDialog
import com.melvonix.listenbook.lyric.BookListenLyricHelper
import com.melvonix.listenbook.model.DailySelectionItem
import com.melvonix.listenbook.model.ListenBookDetailInfo
import com.melvonix.listenbook.model.PaperBookData
import com.melvonix.listenbook.utils.ListenBookUtils
import com.melvonix.listenbook.utils.ListenStudyEnergyRecordHelper
import com.melvonix.listenbook.vm.ListenBookViewModel
import com.google.gson.JsonObject
import com.jaygoo.widget.RangeSeekBar
import com.jalrorix.commonlib.component.BookMemberOpenDetail
import com.jalrorix.commonlib.event.ActionEvent
import com.jalrorix.commonlib.event.DyRefreshEventBuyMenberOpen
import com.jalrorix.commonlib.event.MenberOpenSuccess
import com.jalrorix.commonlib.event.PaySuccessEvent
import com.jalrorix.commonlib.model.Data
import com.jalrorix.commonlib.model.DyMemberAlertInfo
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.tools.BookIdChecker
import com.jalrorix.tools.GlideUtil
import com.jalrorix.tools.ThinkingAnalyticsHelper
import com.jalrorix.util.Utils

import core.book.bean.ControllerEnergyStatusRes
import core.book.event.DyListenBookEnergyUpdateEvent

import diyi.book.R
import diyi.book.bean.ListenBookInfo
import diyi.book.databinding.FragmentListenBookDetailBinding
import diyi.book.event.ListenBookChangePageEvent

import com.jaygoo.widget.OnRangeChangedListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import media.MediaFormatUtils

import app.support.AppPrefs

/**
 * The activity and the selection helper come in through the constructor, not through arguments.
 * The helper holds the chapter list, the current index and the book id that most methods read.
 */
class DyListenBookDetailFragment(
    val fragmentActivity: DyListenBookDetailActivity,
    val bookListenDailySelectionHelper: BookListenDailySelectionHelper
) : BaseBindingFragment<FragmentListenBookDetailBinding, ListenBookViewModel>(), View.OnClickListener,
    OnRangeChangedListener {
    /**
     * Filled by the listenBookDetailLiveData observer. onResume reloads the detail only while this
     * is still null.
     */
    private var mDetailData: ListenBookDetailInfo? = null
    /**
     * Main-thread handler for the record animations. onDestroy sets it to null, so every later
     * handler?. call does nothing.
     */
    private var handler: Handler? = Handler(Looper.getMainLooper()) // 用于在主线程执行唱片动画

    /**
     * Set in initData from the page list, using the position argument. isSamePlayBookId compares
     * its bookid with the controller's book id.
     */
    var currentPlayBookItem: DailySelectionItem? = null

    /**
     * While true, playUpdate leaves the position text and the seek bar alone, so the thumb does
     * not jump under the user's finger.
     */
    private var mIsDrag: Boolean = false
    /**
     * The latest total from playUpdate, in the same unit as current. The seek bar handlers turn a
     * thumb position back into a time with it.
     */
    private var mTotalTime: Long = 0

    /**
     * Loaded by viewModel.loadBookDetail in initObserver, in handleMemberOpenNoBookIdEvent and in
     * onResume.
     */
    val listenBookDetailLiveData = StateLiveData<ListenBookDetailInfo>()
    /**
     * Filled by viewModel.get6to1DataVm from showEnergyProgress. Its observer in initObserver
     * raises the energy bar.
     */
    val listen6to1DataVmLiveData = StateLiveData<ControllerEnergyStatusRes>()

    // 封面转圈圈的动画
    var coverRotateAnimation: ObjectAnimator? = null

    // 唱针转动动画
    var needleRotate: Float = 0f // 转动过程中唱针的旋转度
    /**
     * A new animator replaces this one on every start or stop. The replacement always begins at
     * needleRotate, so reversing halfway does not snap the needle.
     */
    var needleRotateAnimation: ObjectAnimator? = null
    private fun bindPaperData(data: PaperBookData?) {
        data?.let {
            letVisible(binding.paperParent)
            GlideUtil.loadImage(fragmentActivity, it.cover, binding.paperCover)
            binding.paperTitle.text = it.name
            if (TextUtils.isEmpty(it.vip_price)) {
                if (it.price == it.fake_price) {
                    binding.priceold.text = ""
                    binding.pricetv.text = it.price ?: ""
                } else {
                    binding.priceold.text = "价值: ${it.fake_price ?: ""}"
                    binding.pricetv.text = it.price ?: ""
                }
                binding.pricetv.setPadding(0, 0, 0, 0)
            } else {
                if (it.vip_price == it.fake_price) {
                    binding.priceold.text = ""
                } else {
                    binding.priceold.text = "价值: ${it.fake_price ?: ""}"
                }
                val price: SpannableString?
                price = SpannableString("会员价: ${it.vip_price}").apply {
                    setSpan(AbsoluteSizeSpan(14, true), 0, 5, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    setSpan(
                        AbsoluteSizeSpan(16, true),
                        5,
                        this.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                binding.pricetv.text = price
            }
        } ?: run {
            binding.paperParent.letInvisible()
        }
    }

    /**
     * Sizes the record area as fractions of playerBg's measured width and height, so it must run
     * after playerBg has laid out. Callers use playerBg.post or the lyric helper's callback. For
     * example, with playerBg 1000 x 1622 px and lyrics shown, the lyric box is 822 x 526, its top
     * margin is 1622*125/584 = 347 and the cover is 239 px. Without lyrics the cover is 455 px and
     * the lyric box is gone.
     */
    fun cdLayout(isShowLyric: Boolean) {
        if (isShowLyric) {
            letVisible(binding.lyricLayout)
            var lp = binding.lyricLayout.layoutParams as ConstraintLayout.LayoutParams
            lp.width = (binding.playerBg.width * 0.822f).toInt()
            lp.height = (binding.playerBg.width * 0.822f * 0.64f).toInt()
            // Integer arithmetic: the multiplication happens before the division, so the fraction
            // is not truncated to 0.
            lp.topMargin = binding.playerBg.height * 125 / 584
            binding.lyricLayout.layoutParams = lp

            lp = binding.cover.layoutParams as ConstraintLayout.LayoutParams // 圆形比例
            lp.height = (binding.playerBg.width * 0.239f).toInt()
            lp.width = (binding.playerBg.width * 0.239f).toInt()
            binding.cover.layoutParams = lp

            letGone(binding.llSubTitle)
        } else {
            letGone(binding.lyricLayout)
            var lp = binding.cover.layoutParams as ConstraintLayout.LayoutParams // 圆形比例
            lp.height = (binding.playerBg.width * 0.4555f).toInt()
            lp.width = (binding.playerBg.width * 0.4555f).toInt()
            binding.cover.layoutParams = lp

            letVisible(binding.llSubTitle)
        }

        // The disc container is square. With a 1000 px wide playerBg it is 355 px with lyrics and
        // 675 px without.
        var lp = binding.cdLayout.layoutParams as ConstraintLayout.LayoutParams // 圆形比例
        val size =
            (binding.playerBg.width * (if (isShowLyric) 0.355f else 0.675f)).toInt()
        lp.height = size
        lp.width = size

        // 唱片相对包裹层顶部的位置
        val marginParams = binding.playerBg.layoutParams as? ViewGroup.MarginLayoutParams
        // With lyrics the disc sits slightly above playerBg's own top margin (1.7% of its height);
        // without lyrics it sits 13.4% of the height lower. A missing MarginLayoutParams counts as
        // a margin of 0.
        val topMargin = if (isShowLyric) {
            (marginParams?.topMargin ?: 0) - binding.playerBg.height * 0.017f
        } else {
            (binding.playerBg.height * 0.134f + (marginParams?.topMargin ?: 0))
        }
        lp.topMargin = topMargin.toInt()
        binding.cdLayout.layoutParams = lp

        // The needle's width must become positive here, because startCDAnimation and
        // stopCDAnimation keep retrying until it does.
        lp = binding.needle.layoutParams as ConstraintLayout.LayoutParams // 唱针尺寸和位置
        lp.width =
            (binding.playerBg.width * (if (isShowLyric) 0.083f else 0.125f)).toInt()
        // The height is 3.4 times the width. With a 1000 px playerBg the needle is 83 x 282 px
        // with lyrics and 125 x 425 px without.
        lp.height = (lp.width * 3.4f).toInt()
        lp.topMargin = (binding.playerBg.height *
                (if (isShowLyric) 0.017f else 0.197f)).toInt()
        lp.marginEnd = (binding.playerBg.width *
                (if (isShowLyric) 0.266f else 0.097f)).toInt()
        binding.needle.layoutParams = lp
    }

    /**
     * Binds the playback service. When binding succeeds, the helper plays its currentIndex. The
     * book id is also saved to preferences.
     */
    private fun initListenBookListener() {
        ListenBookController.run{
            setBindSuccessListener {
                bookListenDailySelectionHelper.play(bookListenDailySelectionHelper.currentIndex)
            }
            initBindService()
        }
        AppPrefs.setListenBookId(requireContext(), bookListenDailySelectionHelper.bookId)
    }

    /**
     * Turns a "member_open" action into the Data the member dialog needs. It returns null when the
     * JSON is null or has no "alertinfo" object, and the caller then shows nothing.
     */
    private fun initMemberOpenData(jsonObject: JsonObject?): Data? {
        jsonObject ?: return null
        // The alert info is read from the nested object, while "tga_event" is read from the
        // top-level JSON.
        val model = if (jsonObject.has("alertinfo")) {
            GsonUtil.changeGsonToBean(
                jsonObject.getAsJsonObject("alertinfo"),
                DyMemberAlertInfo::class.java
            )
        } else null
        model ?: return null

        val data = Data()
        data.subTitle = model.listtitle
        data.items = listOf(*model.list)
        data.agreeTitle = model.agreebutton.title
        val openButton = model.openbutton
        val openAction = openButton.action
        data.openTitle = openButton.title
        data.title = model.title

        // The tga_event object is wrapped again under the same key in a new JsonObject, so
        // tgaAction keeps the {"tga_event": {...}} shape.
        if (jsonObject.has("tga_event")) { //tga 单独处理
            val tgaAction = jsonObject.get("tga_event").asJsonObject
            data.tgaAction = JsonObject().also {
                it.add("tga_event", tgaAction)
            }
        }
        // openUrl is set only when the open button's action has "openurl". Otherwise Data keeps
        // its default.
        if (openAction.has("openurl")) {
            data.openUrl = openAction.get("openurl").asString
        }
        data.from = 3
        return data
    }

    /**
     * Asks the reader to open this book as a JSON "openbook" command sent over EventBus, then
     * closes the listening activity.
     */
    private fun openBook() {
        fragmentActivity.trackEvent("原文")
        val cmd = JsonObject()
        cmd.addProperty("bookid", bookListenDailySelectionHelper.bookId)
        cmd.addProperty("command", "openbook")
        cmd.addProperty("show_answer", false)
        cmd.addProperty("from_listen_book_detail", true)
        // In section mode the chapter's startPageId is the target page. Otherwise its pageId is
        // used. A missing current item gives 0.
        val pageId = if (ListenBookController.isListenBookSection) {
            bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList()
                ?.startPageId ?: 0
        } else {
            bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList()
                ?.pageId ?: 0
        }
        // A page id of 0 or less leaves "page_id" out, so the command opens the book without a
        // page.
        if (pageId > 0) {
            cmd.addProperty("page_id", pageId.toString())
        }
        EventBus.getDefault().post(ActionEvent(cmd.toString()))
        fragmentActivity.finishActivity()
    }

    /**
     * The default index of -1 comes from onResume, which has no chapter index. For -1, prev stays
     * enabled and next stays enabled, unless the chapter list is empty: then size-1 is also -1 and
     * next is disabled.
     */
    private fun reDrawPreOrNextBtn(index: Int = -1) {
        /**  只有绑定了的bookId 同当前播放的才去刷新 */
        if (isSamePlayBookId()) {
            // In cube camp mode, prev, next and the menu are all disabled, whatever the index.
            if (fragmentActivity.isCubeCamp) {
                binding.playPrev.setImageResource(R.mipmap.listen_book_pre)
                binding.playPrev.isEnabled = false
                binding.playNext.setImageResource(R.mipmap.listen_book_next)
                binding.playNext.isEnabled = false
                binding.bookMenu.setImageResource(R.mipmap.listen_book_menu_ban)
                binding.bookMenu.isEnabled = false
                CommonLogger.commonLogger("isCubeCamp=" + fragmentActivity.isCubeCamp + ", UI 展示")
            } else {
                // Index 0 is the first chapter, so prev is disabled and drawn with the grey icon.
                if (index == 0) {
                    //第一个不能切到上一章
                    binding.playPrev.setImageResource(R.mipmap.listen_book_pre)
                    binding.playPrev.isEnabled = false
                } else {
                    binding.playPrev.setImageResource(R.mipmap.listen_book_prev_green_icon)
                    binding.playPrev.isEnabled = true
                }
                val listenBookInfoList = bookListenDailySelectionHelper.getBookChapterList()
                // A null chapter list leaves next enabled for every index.
                if (listenBookInfoList != null && index == listenBookInfoList.size - 1) {
                    // 最后一个不能切到下一章
                    binding.playNext.setImageResource(R.mipmap.listen_book_next)
                    binding.playNext.isEnabled = false
                } else {
                    binding.playNext.setImageResource(R.mipmap.listen_book_next_green_icon)
                    binding.playNext.isEnabled = true
                }
            }
            //快进快退全部可用
            binding.forward.setImageResource(R.mipmap.listen_book_fast_forward_15)
            binding.forward.isEnabled = true
            binding.backward.setImageResource(R.mipmap.listen_book_backward_15)
            binding.backward.isEnabled = true
        } else {
            // 否则都去置灰
            binding.playPrev.setImageResource(R.mipmap.listen_book_pre)
            binding.playPrev.isEnabled = false
            binding.playNext.setImageResource(R.mipmap.listen_book_next)
            binding.playNext.isEnabled = false
            binding.forward.setImageResource(R.mipmap.listen_book_pre)
            binding.forward.isEnabled = false
            binding.backward.setImageResource(R.mipmap.listen_book_next)
            binding.backward.isEnabled = false
        }
    }

    /**
     * Updates the label here and passes the value on to the activity, which applies the speed.
     */
    private fun setSpeedConfig(progress: Float, speedValue: String) {
        binding.playSpeedTxt.text = speedValue
        fragmentActivity.setSpeedConfig(progress, speedValue)
    }

    /**
     * Hides the activity's top VIP view, shows the bottom purchase bar and re-centres the player
     * in the space that is left.
     */
    private fun showBottomBuyVipMask(msg: String) {
        letGone(fragmentActivity.topShowVip())
        binding.vipText.text = msg
        letVisible(binding.vipItemLayout)

        // 底部提示出现后, 内容区域要垂直居中
        var lp = binding.playerBg.layoutParams as ConstraintLayout.LayoutParams
        // The margin is half of the screen height minus three fixed dimensions and the player's
        // height. For example, if those four values total 1700 px on a 2000 px tall screen, the
        // margin is 150 px.
        var topMagin = (Utils.getScreenSize(fragmentActivity)[1] -
                resources.getDimensionPixelOffset(R.dimen.dp_30) -
                resources.getDimensionPixelOffset(R.dimen.dp_42) -
                resources.getDimensionPixelOffset(R.dimen.dp_71) -
                lp.height) / 2
        // 上边距最少为dp_10
        if (topMagin < resources.getDimensionPixelOffset(R.dimen.dp_10)) {
            topMagin = resources.getDimensionPixelOffset(R.dimen.dp_10)
        }
        lp.topMargin = topMagin
        binding.playerBg.layoutParams = lp
        // The margin change only takes effect after the next layout, so cdLayout is posted to run
        // with playerBg's new size. Lyric mode is chosen only when the current track has a lrc_url
        // that BookIdChecker.isBookId accepts.
        binding.playerBg.post {
            val trackInfoBean = bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList()?.trackInfoBean
            val isShowLyric = trackInfoBean != null && BookIdChecker.isBookId(trackInfoBean.lrc_url)
            cdLayout(isShowLyric)
        }
    }

    /**
     * Shows the energy bar only in non-section mode, and only when the current item has an energy
     * control. Then it starts an async request whose result raises the bar.
     */
    private fun showEnergyProgress() {
        //章节模式下不展示能量条
        if (ListenBookController.isListenBookSection) {
            letGone(binding.energyProgress)
            return
        }
        // With no current item the method returns early, leaving the bar's visibility as it was.
        if (bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList() == null) {
            return
        }
        if (bookListenDailySelectionHelper.bookId != null && bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList()
                ?.controlInfoEnergyBean != null
        ) {
            // The !! assertions need pageId and sectionId to be non-null whenever
            // controlInfoEnergyBean is set.
            viewModel.get6to1DataVm(
                bookListenDailySelectionHelper.bookId!!,
                bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList()?.pageId!!,
                bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList()?.sectionId!!.toString(),
                listen6to1DataVmLiveData
            )
            // The "任务学分" detail gives the bar's starting score. A value that
            // BookIdChecker.isBookId rejects gives 0.
            val id =
                bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList()
                    ?.controlInfoEnergyBean
                    ?.getDetail("任务学分")
            val score = if (BookIdChecker.isBookId(id)) id!!.toInt() else 0
            binding.energyProgress.initEnergy(score, 0)
            letVisible(binding.energyProgress)
        } else {
            letGone(binding.energyProgress)
        }
    }

    /**
     * Starts or resumes the cover's spin and swings the needle towards 20 degrees. All pending
     * handler work is cleared first, so only the latest start or stop request runs.
     */
    private fun startCDAnimation() {
        handler?.removeCallbacksAndMessages(null)
        handler?.post {
            //解决唱针宽度为0的时候没有获取到旋转中心点的问题，等待唱针完成参数设置后再开始转动动画
            if (binding.needle.layoutParams.width <= 0) {
                // Until cdLayout has given the needle a positive width, the attempt is retried
                // every 100 ms. Pivot and size would otherwise be wrong.
                handler?.postDelayed(Runnable { startCDAnimation() }, 100)
                return@post
            }
            // The cover animator is created once and reused. One turn takes 5000 ms and it repeats
            // forever. Because stop only pauses it, the next start resumes from the same angle.
            if (coverRotateAnimation == null) {
                coverRotateAnimation =
                    ObjectAnimator.ofFloat(binding.cover, "rotation", 0f, 360f).apply {
                        this.duration = 5000
                        this.interpolator = LinearInterpolator()
                        this.repeatCount = ValueAnimator.INFINITE
                        this.repeatMode = ValueAnimator.RESTART
                    }
            }
            coverRotateAnimation!!.run {
                if (!isStarted) start()
                else if (isPaused) resume()
            }
            /* 唱针转动动画 */
            needleRotateAnimation?.cancel()
            // The swing always starts at the needle's current angle, so a stop that arrives
            // halfway reverses smoothly.
            needleRotateAnimation = ObjectAnimator.ofFloat(binding.needle, "rotation", needleRotate,
                20f).apply {
                // The duration is in proportion to the angle left. From needleRotate = 8 the
                // remaining 12 degrees take 12*500/20 = 300 ms.
                this.duration =
                    ((20f - needleRotate) * 500f / 20f).toLong() // 转动20度对应500ms
                this.interpolator = LinearInterpolator()
                this.addUpdateListener {
                    needleRotate = it.animatedValue as Float
                }
            }
            // The pivot is centred horizontally and placed 19/30 of the half-width from the top. A
            // 120 px wide needle pivots at (60, 38).
            binding.needle.pivotX = binding.needle.width / 2.toFloat()
            binding.needle.pivotY = (binding.needle.width / 2.toFloat()) * 19f / 30f
            needleRotateAnimation!!.run {
                start()
            }
        }
    }

    /**
     * The mirror of startCDAnimation: it pauses the spin and swings the needle back to 0 degrees.
     * It uses the same handler clearing and the same 100 ms retry while the needle has no width.
     */
    private fun stopCDAnimation() {
        handler?.removeCallbacksAndMessages(null)
        handler?.post {
            //解决唱针宽度为0的时候没有获取到旋转中心点的问题，等待唱针完成参数设置后再开始转动动画
            if (binding.needle.layoutParams.width <= 0) {
                handler?.postDelayed(Runnable { stopCDAnimation() }, 100)
                return@post
            }
            coverRotateAnimation?.run {
                pause()
            }
            /* 唱针转动动画 */
            needleRotateAnimation?.cancel()
            needleRotateAnimation = ObjectAnimator.ofFloat(binding.needle, "rotation", needleRotate,
                0f).apply {
                // From needleRotate = 8 the return takes 8*500/20 = 200 ms. At 0 the duration is
                // 0.
                this.duration =
                    (needleRotate * 500f / 20f).toLong() // 转动20度对应500ms
                this.interpolator = LinearInterpolator()
                this.addUpdateListener {
                    needleRotate = it.animatedValue as Float
                }
            }
            binding.needle.pivotX = binding.needle.width / 2.toFloat()
            binding.needle.pivotY = (binding.needle.width / 2.toFloat()) * 19f / 30f
            needleRotateAnimation!!.run {
                start()
            }
        }
    }

    private fun switchPlayMode() {
        // Only the order and loop modes switch; any other value leaves the mode and icon
        // unchanged. The icon set here shows the mode being switched to.
        when (ListenBookController.getPlayMode()) {
            ListenBookController.PLAY_MODE_ORDER -> {
                fragmentActivity.trackEvent("单曲循环")
                binding.playMode.setImageResource(R.mipmap.listen_book_play_mode_loop)
                ListenBookController.playMode(ListenBookController.PLAY_MODE_LOOP)
            }
            ListenBookController.PLAY_MODE_LOOP -> {
                fragmentActivity.trackEvent("顺序播放")
                binding.playMode.setImageResource(R.mipmap.listen_book_play_mode_order)
                ListenBookController.playMode(ListenBookController.PLAY_MODE_ORDER)
            }
        }
    }

    /**
     * Called after membership or payment succeeds. The controller recomputes chapter locks from
     * its own data list.
     */
    private fun updateListenBookLockState() {
        CommonLogger.functionEnter("updateListenBookLockState", "会员购买后更新数据")
        // 解锁完成后隐藏vip购买相关控件
        letGone(binding.vipItemLayout)
        ListenBookController.updateChapterUnLock(ListenBookController.mListenBookDataList)
    }

    /**
     * Only moves the energy bar when showEnergyProgress has already made it visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleDyListenBookEnergyUpdateEvent(event: DyListenBookEnergyUpdateEvent) {
        if (binding.energyProgress.visibility == View.VISIBLE) {
            binding.energyProgress.setProgressEnergy2(event.currentEnergy)
        }
    }

    /**
     * Besides unlocking, this also reloads the book detail, so VIP-dependent data is refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMemberOpenNoBookIdEvent(event: DyRefreshEventBuyMenberOpen?) {
        if (isSamePlayBookId()) {
            updateListenBookLockState()
            //更新状态
            viewModel.loadBookDetail(
                currentPlayBookItem,
                bookListenDailySelectionHelper.bookId,
                listenBookDetailLiveData
            )
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleMemberSuccessEvent(event: MenberOpenSuccess?) {
        if (isSamePlayBookId()) {
            updateListenBookLockState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlePaySuccessEvent(event: PaySuccessEvent) {
        if (isSamePlayBookId()) {
            updateListenBookLockState()
        }
    }

    /**
     * The arguments position must be a valid index into listenerPageData(). Without arguments it
     * defaults to 0.
     */
    override fun initData(view: View, savedInstanceState: Bundle?) {
        // EventBus throws if the same subscriber is registered twice (the view is made again).
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        val position = arguments?.getInt(LISTEN_BOOK_POSITION, 0) ?: 0
        currentPlayBookItem = bookListenDailySelectionHelper.listenerPageData()[position]
        binding.playSpeedTxt.text = ListenBookController.getCurrentSpeedStr()
        // A time-close value of 1 means "stop after this item", so the label shows that text from
        // the start.
        if (ListenBookController.getTimeClose() == 1) {
            binding.timedCloseTxt.text = "播完本条"
        }
        // Only in pure listen mode does opening the page bind the service and start playback.
        // Otherwise binding waits for the play button.
        if (fragmentActivity.pureListenBook) {
            initListenBookListener()
        }
    }

    override fun initListener() {
        binding.run {
            seekBar.setOnRangeChangedListener(this@DyListenBookDetailFragment)
            backward.setOnClickListener(this@DyListenBookDetailFragment)
            playIcon.setOnClickListener(this@DyListenBookDetailFragment)
            forward.setOnClickListener(this@DyListenBookDetailFragment)
            bookMenu.setOnClickListener(this@DyListenBookDetailFragment)
            playMode.setOnClickListener(this@DyListenBookDetailFragment)
            playSpeedParent.setOnClickListener(this@DyListenBookDetailFragment)
            timedClose.setOnClickListener(this@DyListenBookDetailFragment)
            openBook.setOnClickListener(this@DyListenBookDetailFragment)
            vipBtn.setOnClickListener(this@DyListenBookDetailFragment)
            paperParent.setOnClickListener(this@DyListenBookDetailFragment)
            // Prev and next are wrapped with an 800 ms throttle so rapid taps do not skip several
            // chapters. The other controls call onClick directly.
            playNext.setOnClickListener(ThrottleListenerClickWrapper(playNext, 800, this@DyListenBookDetailFragment))
            playPrev.setOnClickListener(ThrottleListenerClickWrapper(playPrev, 800, this@DyListenBookDetailFragment))
        }
        // onDestroy removes this registration again.
        ListenBookController.setListenBookCallBack(listenBookServiceCallBack)
    }

    /**
     * The detail load starts here, from currentPlayBookItem as set in initData, before the
     * observers are attached. The StateLiveData observers receive the result once it is posted.
     */
    override fun initObserver() {
        viewModel.loadBookDetail(currentPlayBookItem, currentPlayBookItem?.bookid, listenBookDetailLiveData)

        listen6to1DataVmLiveData.observe(this, Observer {
            if (it.status == DataStatus.SUCCESS) {
                val data = it.data
                val scoreData: HashMap<String, Double>? = data?.type_score
                // If there is no current item, calling toString() on null gives "null", and that
                // key is then looked up in type_score.
                val energyControlId =
                    bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList()
                        ?.geEnergyBeanControlId().toString()
                // The bar is raised only when the score map has this control's id. Otherwise it
                // keeps the value from showEnergyProgress.
                if (scoreData?.containsKey(energyControlId) == true) {
                    binding.energyProgress.initEnergy(
                        ListenStudyEnergyRecordHelper.scoreTotal,
                        scoreData[energyControlId]!!.toInt()
                    )
                }
            }
        })
        // Only successful loads are kept. Failures leave mDetailData as it was, so onResume tries
        // again.
        listenBookDetailLiveData.observe(this, Observer {
            if (it.status == DataStatus.SUCCESS) {
                mDetailData = it.data
                mDetailData?.paper_book_data
                GlideUtil.loadCircle(
                    ActivityTracker.getApplication(),
                    binding.cover,
                    mDetailData?.icon
                )
            }
        })
    }

    /**
     * Sizes the player wrapper from the screen width, then sizes the seek bars and the record area
     * from the wrapper once it has been laid out.
     */
    override fun initView() {
        super.initView()
        // Any play mode other than order or loop keeps the layout's default icon.
        when (ListenBookController.getPlayMode()) {
            ListenBookController.PLAY_MODE_ORDER -> binding.playMode.setImageResource(R.mipmap.listen_book_play_mode_order)
            ListenBookController.PLAY_MODE_LOOP -> binding.playMode.setImageResource(R.mipmap.listen_book_play_mode_loop)
        }
        binding.run {
            playerBg.post {
                val wh = Utils.getScreenSize(fragmentActivity)
                val minWidth = wh[0]
                Utils.getScreenSize(fragmentActivity)
                var lp = playerBg.layoutParams as ConstraintLayout.LayoutParams
                if (AppUtil.isTablet) {
                    // For example, a 1200 px wide tablet gets a 900 x 1459 px player, using the
                    // fixed 1.622 height-to-width ratio.
                    lp.width = (minWidth * 0.75f).toInt() // 平板取屏幕宽度的0.75
                    lp.height = (minWidth * 0.75f * 1.622f).toInt() // 高度为宽度的1.622倍
                } else {
                    lp.width =
                        minWidth - resources.getDimensionPixelOffset(R.dimen.dp_8) * 2 // 左右各留8dp边距
                    lp.height = (lp.width * 1.622f).toInt() // 高度为宽度的1.622倍
                }
                var topMagin = resources.getDimensionPixelOffset(R.dimen.dp_10)
                if (resources.getDimensionPixelOffset(R.dimen.dp_10) < 0) {
                    topMagin = 0
                }
                lp.topMargin = topMagin
                playerBg.layoutParams = lp
                // Posted a second time, so the seek bars read playerBg's size after the new layout
                // params have applied.
                playerBg.post {
                    // 按包裹层尺寸调整进度条
                    lp = seekBar.layoutParams as ConstraintLayout.LayoutParams
                    lp.width =
                        playerBg.width - resources.getDimensionPixelOffset(R.dimen.dp_20)
                    // The seek bar's top is 362/584 of the player's height. For a 1673 px tall
                    // player that is 605626/584 = 1037 px.
                    lp.topMargin =
                        playerBg.height* 362 / 584
                    seekBar.layoutParams = lp

                    lp = seekBarWidth.layoutParams as ConstraintLayout.LayoutParams
                    lp.width =
                        playerBg.width - resources.getDimensionPixelOffset(R.dimen.dp_60)
                    lp.topMargin =
                        playerBg.height* 362 / 584
                    seekBarWidth.layoutParams = lp
                    val trackInfoBean =
                        bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList()?.trackInfoBean
                    val isShowLyric = trackInfoBean != null && BookIdChecker.isBookId(trackInfoBean.lrc_url)
                    cdLayout(isShowLyric)
                }
            }
        }
        // The energy bar's text is 12 sp on tablets and 10 sp on phones, converted to pixels.
        val sp = if (AppUtil.isTablet) 12f else 10f
        binding.energyProgress.setTextSize(spToPx(binding.energyProgress.context, sp))
    }

    /**
     * Kotlin == on nullable values: if both ids are null, this also counts as the same book.
     */
    fun isSamePlayBookId(): Boolean {
        return currentPlayBookItem?.bookid == ListenBookController.getBookId()
    }

    /**
     * Decides whether turning to a page should ask the user to buy VIP.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun listenBookChangePage(event: ListenBookChangePageEvent) {
        // When listening was started from the component, page changes never raise the VIP prompt.
        if (ListenBookController.hasDyComponentClickReadActivity()) return  //当前听书是从组件进入的, 不触发切换
        if (ListenBookController.isListenBookSection) {
            // In section mode the prompt appears only when the engine is "dy_exp" and the page map
            // holds false for this page. A page that is not in the map gives null and shows
            // nothing.
            val isOpen = ListenBookController.getPagePositionMap()?.get(event.bookInfo.startPageId)
            if (TextUtils.equals(
                    ListenBookController.getBookInitInfo()?.dyBuyEngine,
                    "dy_exp"
                ) && isOpen != null && !isOpen
            ) {
                EventBus.getDefault().post(ListenBookShowVipDialogEvent())
                val createProperties = ThinkingAnalyticsHelper.createProperties()
                createProperties["status_name"] = "学习付费章节"
                createProperties["page"] = "听书"
                createProperties["book_id"] = bookListenDailySelectionHelper.bookId
                createProperties["vip"] = AppPrefs.isVip(fragmentActivity, Utils.getUserId())
                ThinkingAnalyticsHelper.setup()
            }
        } else if (event.bookInfo.isLock) {
            // Outside section mode, the bookInfo's own lock flag decides.
            EventBus.getDefault().post(ListenBookShowVipDialogEvent())
        }
    }

    /**
     * Shows the purchase flow described by the init info's dyBuyAction JSON string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun listenBookShowVipDialogEvent(event: ListenBookShowVipDialogEvent) {
        val initRes = ListenBookController.getBookInitInfo()
        val tvText = initRes?.dyBuyAction
        // If the action cannot be parsed into a JsonObject, the handler stops here and shows
        // nothing.
        val jsonObject = GsonUtil.parseJsonString(
            tvText,
            JsonObject::class.java
        ) ?: return
        val command = if (jsonObject.has("command")) {
            jsonObject.get("command").asString
        } else ""
        // Any command other than "member_open" is sent on unchanged as an ActionEvent, for another
        // handler to carry out.
        if (TextUtils.isEmpty(command) || command != "member_open") {
            EventBus.getDefault().post(ActionEvent(tvText))
        } else {
            // Missing alert info makes initMemberOpenData return null, and then no dialog is
            // shown.
            val data = initMemberOpenData(jsonObject) ?: return
            val detail =
                BookMemberOpenDetail(
                    binding.rootView,
                    fragmentActivity, data, object : BookMemberOpenDetail.DetailListener {
                        // In component mode the success is broadcast. Otherwise it goes straight
                        // through handlePaySuccessEvent, which unlocks chapters when this page's
                        // book is the one playing.
                        override fun onMemberOpenSuccess() {
                            if (ListenBookController.hasDyComponentClickReadActivity()) {
                                EventBus.getDefault().post(MemberOpenSuccessEvent())
                            } else {
                                this@DyListenBookDetailFragment.handlePaySuccessEvent(
                                    PaySuccessEvent(
                                        bookListenDailySelectionHelper.bookId,
                                        ""
                                    )
                                )
                            }
                        }

                        override fun onHide(isShowing: Boolean) {

                        }
                    })
            detail.show(ListenBookController.isBaseVersionBook())
        }
    }

    /**
     * Handles every control registered in initListener. Prev and next arrive here only after their
     * throttle wrappers let the tap through.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.playIcon -> {
                // For the playing book the button toggles on the current state. For a different
                // book it is always treated as "not playing", so the tap starts playback.
                if (isSamePlayBookId()) {
                    fragmentActivity.trackEvent(if (bookListenDailySelectionHelper.isPlaying()) "暂停" else "播放")
                    bookListenDailySelectionHelper.resumeAndPause(bookListenDailySelectionHelper.isPlaying(), true)
                } else {
                    fragmentActivity.trackEvent("播放")
                    bookListenDailySelectionHelper.resumeAndPause(false, true)
                }
                // If the service is not connected yet, the callback is registered and the service
                // is bound. When binding succeeds, the current index plays. The early return skips
                // nothing, because this is the last step of the branch.
                if (!ListenBookController.mServiceConnected) {
                    ListenBookController.setListenBookCallBack(listenBookServiceCallBack)
                    ListenBookController.run {
                        setBindSuccessListener {
                            bookListenDailySelectionHelper.play(bookListenDailySelectionHelper.currentIndex)
                        }
                        initBindService()
                    }
                    return
                }
            }
            R.id.playPrev -> {
                fragmentActivity.trackEvent("上一章")
                ListenBookController.prev()
            }
            R.id.playNext -> {
                fragmentActivity.trackEvent("下一章")
                ListenBookController.next()
            }
            // The controller does the seeking. The FAST_BACKWARD_15 and FAST_FORWARD_15 constants
            // are passed through as they are.
            R.id.backward -> {
                ListenBookController.seekTime(ListenBookController.FAST_BACKWARD_15)
            }
            R.id.forward -> {
                ListenBookController.seekTime(ListenBookController.FAST_FORWARD_15)
            }
            // The menu data state is refreshed for the current index before the dialog opens.
            // Picking an entry plays that index.
            R.id.bookMenu -> {
                bookListenDailySelectionHelper.updateMenuDataState(bookListenDailySelectionHelper.currentIndex)
                ListenBookDialog.bookMenuDialog(
                    fragmentActivity, bookListenDailySelectionHelper
                ) {
                    bookListenDailySelectionHelper.play(it)
                }
                fragmentActivity.trackEvent("目录")
            }
            R.id.playMode -> {
                switchPlayMode()
            }
            // The dialog opens at the controller's current speed. The chosen value updates the
            // label and the activity through setSpeedConfig.
            R.id.playSpeedParent -> {
                ListenBookDialog.speedDialog(
                    fragmentActivity, ListenBookController.getCurrentSpeed()
                ) { progress, speedValue ->
                    setSpeedConfig(progress, speedValue)
                    fragmentActivity.trackEvent("倍速(${progress})")
                }
            }
            // The chosen value goes to the controller. Its later callbacks arrive in timedClose on
            // listenBookServiceCallBack.
            R.id.timedClose -> {
                ListenBookDialog.timedCloseDialog(
                    fragmentActivity
                ) {
                    ListenBookController.timedClose(it)
                    fragmentActivity.trackEvent("定时关闭(${ListenBookDialog.getTimeCloseStr(it)})")
                }
            }
            // llTitle shares the same action, but initListener gives it no click listener here.
            R.id.llTitle,
            R.id.openBook -> {
                openBook()
            }
            R.id.paperParent -> {
                EventBus.getDefault()
                    .post(ActionEvent(mDetailData?.paper_book_data?.buy_action.toString()))
            }
            R.id.vipBtn -> {
                EventBus.getDefault().post(ActionEvent(mDetailData?.vip_action.toString()))
            }
        }
    }

    /**
     * Undoes what initData, initListener and the animations set up: the EventBus registration, the
     * controller callback and any pending handler work.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        ListenBookController.removeListenBookCallback(listenBookServiceCallBack)
        handler?.removeCallbacksAndMessages(null)
        handler = null
    }

    /**
     * Receives playback events from ListenBookController. Each handler that touches the UI first
     * checks that this page's book is the one playing.
     */
    private val listenBookServiceCallBack = object : ListenBookCallBack {
        override fun isPlaying(isPlaying: Boolean) {
            isSamePlayBookId()
        }

        // When the chapter changes, the buttons, the energy bar and the lyrics are refreshed. The
        // lyric helper reports whether lyrics are shown, and cdLayout resizes the record area to
        // match.
        override fun currentPlayIndex(index: Int) {
            if (isSamePlayBookId()) {
                reDrawPreOrNextBtn(index)
                showEnergyProgress()
                bookListenLyricHelper.showLyric(
                    binding.lyricRL,
                    binding.lyricText
                ) {
                    cdLayout(it)
                }
                // forEachIndexed is inline, so this return leaves currentPlayIndex as soon as the
                // matching chapter's name has been set.
                bookListenDailySelectionHelper.getBookChapterList()?.forEachIndexed { i, new ->
                    if (index == i) {
                        updateChapterName(new)
                        return
                    }
                }
            }
        }

        // isPause true shows the play icon and parks the needle. false shows the pause icon and
        // spins the record.
        override fun onPause(isPause: Boolean) {
            if (isSamePlayBookId()) {
                if (isPause) {
                    binding.playIcon.setImageResource(R.mipmap.listen_book_play_icon)
                    stopCDAnimation()
                } else {
                    binding.playIcon.setImageResource(R.mipmap.listen_book_pause_icon)
                    startCDAnimation()
                }
            }
        }

        // Called while playing. It converts the position into time labels, seek bar progress and
        // the lyric line.
        override fun playUpdate(
            current: Long,
            seek: Long,
            total: Long
        ) {
            if (isSamePlayBookId()) {
                // The total is stored before the drag check, so a drag still converts with the
                // latest duration.
                mTotalTime = total
                // Negative values and updates during a drag are ignored. During a drag the user's
                // thumb controls the seek bar and the position label.
                if (mIsDrag || current < 0 || total < 0) {
                    return
                }

                // A position past the total is clamped to it. With total 0 the ratio is 0/0, which
                // is NaN, and toInt() turns that into 0.
                var mCurrent = current
                if (current > total) mCurrent = total
                val totalStr = MediaFormatUtils.formatTime(total.toInt())
                val currentStr = MediaFormatUtils.formatTime(mCurrent.toInt())
                binding.playDuration.text = totalStr
                binding.playPosition.text = currentStr
                // The progress is the share of the track played, scaled to SEEK_BAR_MAX. 30000 of
                // 120000 gives a quarter of SEEK_BAR_MAX.
                var progress =
                    ((mCurrent * 1.0 / total) * ListenBookController.SEEK_BAR_MAX).toInt()
                if (progress < 0) {
                    progress = 0
                }
                // The lyrics use the unclamped current position, not mCurrent.
                binding.seekBar.setProgress(progress.toFloat())
                //关联语音播放时间更新歌词
                bookListenLyricHelper.updateLyricLayout(binding.lyricRL, current)
            }
        }

        // -1 hides the countdown and -2 shows "播完本条". Any other value is formatted by
        // ListenBookUtils.timedCloseFormat.
        override fun timedClose(timedClose: Long) {
            if (timedClose == -1L) {
                letGone(binding.timedCloseTxt)
            } else {
                letVisible(binding.timedCloseTxt)
                if (timedClose == -2L) {
                    binding.timedCloseTxt.text = "播完本条"
                } else {
                    val txt = ListenBookUtils.timedCloseFormat(timedClose)
                    binding.timedCloseTxt.text = txt
                }
            }
        }
    }

    /**
     * 歌词展示辅助
     */
    private val bookListenLyricHelper: BookListenLyricHelper by lazy {
        // Created on first use, from the first showLyric call in onResume or currentPlayIndex.
        BookListenLyricHelper(fragmentActivity)
    }

    // 拖动结束后延时重置拖动状态
    private var runnableSeekBarStop = Runnable {
        // Posted on playPosition by onStopTrackingTouch and cancelled by onStartTrackingTouch, so
        // the flag only clears once the user has let go.
        mIsDrag = false
    }

    /**
     * Rebuilds the UI state each time the page comes back, because callbacks may have been missed
     * while it was hidden.
     */
    override fun onResume() {
        super.onResume()
        // Without an index, the prev button stays enabled. See reDrawPreOrNextBtn for the -1 case.
        reDrawPreOrNextBtn()
        showEnergyProgress()

        bookListenLyricHelper.showLyric(binding.lyricRL, binding.lyricText) {
            cdLayout(it)
        }

        // The icon and the record animation follow the helper's real playing state, not the last
        // callback.
        if (bookListenDailySelectionHelper.isPlaying()) {
            binding.playIcon.setImageResource(R.mipmap.listen_book_pause_icon)
            // 恢复播放时向上次轮子偏移角度为起点开始偏移动画
            startCDAnimation()
        } else {
            binding.playIcon.setImageResource(R.mipmap.listen_book_play_icon)
            stopCDAnimation()
        }

        if (mDetailData == null) {
            viewModel.loadBookDetail(
                currentPlayBookItem, currentPlayBookItem?.bookid,
                listenBookDetailLiveData
            )
        }
    }

    /**
     * While the user drags, the label shows the time under the thumb. Updates that do not come
     * from the user are ignored, because playUpdate has already set the label.
     */
    override fun onRangeChanged(
        view: RangeSeekBar?,
        min: Float,
        max: Float,
        isFromUser: Boolean
    ) {
        if (isFromUser) {
            // Thumb progress over SEEK_BAR_MAX times the total. Halfway through a 120000 total
            // gives 60000.
            val time =
                (mTotalTime.toFloat() * view!!.leftSeekBar.progress / ListenBookController.SEEK_BAR_MAX).toLong()

            val timeStr = MediaFormatUtils.formatTime(time.toInt())

            binding.playPosition.text = timeStr
        }
    }

    /**
     * Sets the drag flag so playUpdate stops moving the thumb, and cancels any pending reset left
     * by an earlier release.
     */
    override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        /** 进度条拖动开始 */
        mIsDrag = true
        var time =
            (mTotalTime.toFloat() * view!!.leftSeekBar.progress / ListenBookController.SEEK_BAR_MAX).toLong()
        val position: String = MediaFormatUtils.formatTime(time.toInt())
        binding.playPosition.text = position
        binding.playPosition.removeCallbacks(runnableSeekBarStop)
    }

    /**
     * Sends the chosen time to the helper and stores it on the current item as seekTime.
     */
    override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {
        /** 进度条拖动结束 */
        mIsDrag = true
        val time =
            (mTotalTime.toFloat() * view!!.leftSeekBar.progress / ListenBookController.SEEK_BAR_MAX).toLong()
        bookListenDailySelectionHelper.dragTime(time)
        bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList()?.seekTime = time
        // mIsDrag is cleared 500 ms after release. onStartTrackingTouch cancels this if a
        // new drag begins first.
        binding.playPosition.postDelayed(runnableSeekBarStop, 500)
    }

    /** 刷新章节标题 */
    fun updateChapterName(newDyInfo: ListenBookInfo) {
        // Section mode titles the page with the chapter name. Otherwise the audio name is used.
        if (ListenBookController.isListenBookSection) {
            binding.subtitle.text = newDyInfo.chapterName
        } else {
            binding.subtitle.text =
                newDyInfo.audioName
        }
    }

    /**
     * The arguments key that initData reads to choose the item in listenerPageData().
     */
    companion object {
        const val LISTEN_BOOK_POSITION = "position"
    }
}
