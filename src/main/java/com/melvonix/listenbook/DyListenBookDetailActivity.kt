/*
 * Shows the listen-book detail screen as a ViewPager2 of fragments, one per entry in the helper's
 * listenerPageData. It runs in one of two modes. In daily-selection mode it shows a top list and
 * lets the user switch books. Otherwise it shows a title bar that opens the book's text. initData
 * reads the intent extras first, because the lazy helper captures dailySelection when it is
 * created. A GestureDetector gets every touch and closes the screen on a fast downward fling. Both
 * closing paths end in finishActivity, which plays the exit animation.
 */
package com.melvonix.listenbook

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.brirafen.common.base.BaseBindingActivity
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.melvonix.listenbook.daily.BookListenDailySelectionHelper
import com.melvonix.listenbook.event.DailySelectionChangeBookEvent
import com.melvonix.listenbook.vm.ListenBookViewModel
import com.google.gson.JsonObject
import com.jalrorix.commonlib.event.ActionEvent
import com.jalrorix.tools.ThinkingAnalyticsHelper
import diyi.book.R
import diyi.book.databinding.ActivityListenBookDetailBinding
import org.greenrobot.eventbus.EventBus

class DyListenBookDetailActivity : BaseBindingActivity<ActivityListenBookDetailBinding, ListenBookViewModel>(), View.OnClickListener {

    /**
     * Set from the ACTIVITY_LISTEN_BOOK_DETAIL_IS_CAMP extra in initData and stays false when
     * there are no extras.
     */
    var isCubeCamp = false
    private var mGestureDetector: GestureDetector? = null // 手势
    var pureListenBook = false
    /**
     * Guards showTopVipMark, so the banner appears at most once per activity instance.
     */
    var onceShowVip = false // 顶部 vip 提示是否已经显示过

    companion object {
        const val EXTRA_PURE_LISTEN_BOOK = "pure_listen_book"
        private val lastClickTime = 0L
    }

    /**
     * Lazy, so the helper is built on first access in initData, after dailySelection has been read
     * from the extras; if it were built earlier it would capture the empty default.
     */
    val bookListenDailySelectionHelper by lazy {
        BookListenDailySelectionHelper(dailySelection,this)
    }

    var dailySelection = ""
    /**
     * Sends an openbook command for the current book through EventBus, then closes this screen.
     */
    private fun openBook() {
        trackEvent("原文")
        val actionDataObj = JsonObject()
        actionDataObj.addProperty("bookid", bookListenDailySelectionHelper.bookId)
        actionDataObj.addProperty("command", "openbook")
        actionDataObj.addProperty("show_answer", false)
        actionDataObj.addProperty("from_listen_book_detail",true)
        // Section mode uses startPageId and other mode uses pageId. page_id is added only when the
        // value is above 0, so a null info object (giving 0) sends no page_id.
        if (ListenBookController.isListenBookSection) {
            val startPageId = bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList()?.startPageId ?: 0
            if (startPageId > 0) {
                actionDataObj.addProperty("page_id",startPageId.toString())
            }
        } else {
            val pageId = bookListenDailySelectionHelper.getCurrentPlayListenBookInfoList()?.pageId ?: 0
            if (pageId > 0) {
                actionDataObj.addProperty("page_id",pageId.toString())
            }
        }
        EventBus.getDefault().post(ActionEvent(actionDataObj.toString()))
        finishActivity()
    }

    private fun trackEnterEvent() {
        val params = HashMap<String, Any?>()
        params["page"] = "智能听书"
        params["chapter_id"] = bookListenDailySelectionHelper.playChapterId.toString()
        params["book_id"] = bookListenDailySelectionHelper.bookId

        ThinkingAnalyticsHelper.setup()
    }

    /**
     * Each touch goes to the detector before normal dispatch, so flings are seen even over the
     * pager; returning super's result keeps child views working.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        mGestureDetector?.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    fun finishActivity() {
        trackEvent("返回")
        finish()
        // Called right after finish() so the exit uses these animations instead of the default
        // transition.
        overridePendingTransition(R.anim.listen_book_detail_fake_anim,R.anim.listen_book_detail_gesture_out)
    }

    override fun initData(savedInstanceState: Bundle?) {
        // With no extras, the flags stay false and dailySelection stays empty.
        intent.extras?.let {
            isCubeCamp = it.getBoolean("ACTIVITY_LISTEN_BOOK_DETAIL_IS_CAMP")
            pureListenBook = it.getBoolean(EXTRA_PURE_LISTEN_BOOK)
            dailySelection = it.getString("ACTIVITY_LISTEN_BOOK_DETAIL_DAILY_SELECTION","")
        }
        if (bookListenDailySelectionHelper.isDailySelection){

            // The callback gets a page index, which selects that item and moves the pager to it;
            // the view and listeners are set up only inside this callback.
            bookListenDailySelectionHelper.initOpenListenBook(this){
                initView()
                initListener()
                bookListenDailySelectionHelper.dailySelectionItem(bookListenDailySelectionHelper.listenerPageData(),it)
                binding.ContentVP2.setCurrentItem(it)
            }

            // 切换书的时候的 UI 的修改
            bookListenDailySelectionHelper.switchBookUpdateUI {
                // Stored in the helper and invoked later by the top list and page-change callbacks
                // in initView.
                EventBus.getDefault().post(DailySelectionChangeBookEvent())
            }

        }

        // Daily mode hides the title bar, so openBook can only be reached through llTitle outside
        // daily mode.
        if (bookListenDailySelectionHelper.isDailySelection){
            binding.llTitle.letGone()
            binding.rvDailySelectionList.letVisible()
        } else {
            binding.llTitle.letVisible()
            binding.title.text = ListenBookController.getBookName().toString()
        }

        mGestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener(){
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A vertical fling slower than 100 px/s is consumed without action.
                if (Math.abs(velocityY) < 100f) return true // 速度小于100直接 return
                // Example: rawY moving from 300 to 600 gives a difference of 300, which is above
                // 200, so the page closes. An upward fling of the same size is consumed and
                // ignored, and smaller flings fall through to super.
                if (e2.rawY - e1.rawY > 200f) { // 向下滑动 手势关闭页面
                    finishActivity()
                    return true
                } else if (e1.rawY - e2.rawY > 200f) {// 向上滑动，但不处理
                    return true
                }

                return super.onFling(e1, e2, velocityX, velocityY)
            }
        })

        // 进入页面埋点
        trackEnterEvent()

        // 设置初始化播放的 倍速
        val controller = ListenBookController
        // Applies the controller's current speed again on entry, so playback starts at the saved
        // rate.
        setSpeedConfig(controller.getCurrentSpeed(), controller.getCurrentSpeedStr())

    }

    override fun initListener() {
        binding.closeDetail.setOnClickListener(this)
        binding.llTitle.setOnClickListener(this)
    }

    override fun initView() {
        super.initView()
        // 设置上面的那个播放头历史播放列表展示
        if (bookListenDailySelectionHelper.isDailySelection){
            // A tap on a top-list item plays it, refreshes the UI and moves the pager to that
            // item's index in listenerPageData.
            bookListenDailySelectionHelper.topRecycleShow(binding.rvDailySelectionList){
                bookListenDailySelectionHelper.playBookData(this,it){
                    bookListenDailySelectionHelper.switchBookUpdateUI.invoke()

                    binding.ContentVP2.setCurrentItem(bookListenDailySelectionHelper.listenerPageData().indexOf(it))
                }

            }
        }
        val adapter = BookListenDetailsAdapter(this,bookListenDailySelectionHelper)
        binding.ContentVP2.setAdapter(adapter)
        binding.ContentVP2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Playback starts only after the helper's initData flag is set and the position
                // maps to an item, so page selections during setup start nothing.
                var currentPositionInfo =  bookListenDailySelectionHelper.dailySelectionItem(bookListenDailySelectionHelper.listenerPageData(),position)
                if (bookListenDailySelectionHelper.initData && currentPositionInfo!=null){
                    bookListenDailySelectionHelper.playBookData(this@DyListenBookDetailActivity,currentPositionInfo){
                        bookListenDailySelectionHelper.switchBookUpdateUI.invoke()
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.closeDetail -> {
                finishActivity()
            }
            R.id.llTitle -> {
                openBook()
            }

        }
    }

    /**
     * The item count follows listenerPageData, and each fragment gets its index in the "position"
     * argument.
     */
    class BookListenDetailsAdapter(val fragmentActivity: DyListenBookDetailActivity, var bookListenDailySelectionHelper : BookListenDailySelectionHelper): FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = bookListenDailySelectionHelper.listenerPageData().size

        override fun createFragment(position: Int): Fragment  = DyListenBookDetailFragment(fragmentActivity,bookListenDailySelectionHelper).apply {
            arguments = Bundle().apply {
                putInt("position",position)
            }
        }
    }
    // 重写touch事件，必须使用 gesture 监听滑动事件
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Also feeds touches that reach the activity itself to the detector.
        mGestureDetector?.onTouchEvent(event)
        return super.onTouchEvent(event)
    }

    /*
        设置播放倍速
    */
    fun setSpeedConfig(speed: Float, speedStr: String) {
        ListenBookController.speed(speed, speedStr)
    }

    /*
        显示顶部 vip 提示，只显示一次
   */
    fun showTopVipMark(markStr: String?){
        if (onceShowVip) return
        onceShowVip = true
        binding.topVipTxt.text = markStr
        // Both delays are scheduled at once: the banner slides in at 500 ms and out at 4000 ms, so
        // it is visible for about 3.5 seconds.
        binding.topShowVip.postDelayed({
            val animation = AnimationUtils.loadAnimation(this, R.anim.slide_top_in)
            binding.topShowVip.animation = animation
            binding.topShowVip.letVisible()
        },500)
        binding.topShowVip.postDelayed({
            val animation = AnimationUtils.loadAnimation(this, R.anim.slide_top_out)
            binding.topShowVip.animation = animation
            binding.topShowVip.letGone()
        },4000)
    }
    // 暴露布局
    fun topShowVip(): ConstraintLayout = binding.topShowVip

    /**
     * Builds the analytics params from the fixed page name and the given button label.
     */
    fun trackEvent(btnName:String){
        val params = HashMap<String, Any?>()
        params["page"] = "智能听书"
        params["button"] = btnName

        ThinkingAnalyticsHelper.setup()
    }

}
