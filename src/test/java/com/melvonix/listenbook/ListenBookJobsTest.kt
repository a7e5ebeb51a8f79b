package com.melvonix.listenbook

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.support.AppPrefs
import com.eduapp.backend.BackendServer
import com.evvitec.hustudy.StudyCampJobsTest
import com.evvitec.wshelper.router.compact.WsRouterConfig
import com.google.gson.Gson
import com.jalrorix.tools.ActivityTracker
import com.milavik.wshelper.user.entity.PhoneData
import com.milavik.wshelper.user.login.LoginModel
import com.milavik.wshelper.user.order.api.orderApi
import com.milavik.wshelper.user.order.entity.CreateOrderReq
import com.milavik.wshelper.user.order.entity.SkuEntity
import com.melvonix.listenbook.floatView.ListenBookFloatComponentView
import com.melvonix.listenbook.floatView.ListenBookFloatView
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import player.ExoAudioPlayer2
import com.syvora.online53.AppHost
import com.syvora.online53.base.config.BackendStandInTest
import diyi.book.R
import diyi.book.bean.DyNewBook
import diyi.book.listenBook.DyComponentListenBookView
import diyi.book.views.DyComponentClickReadActivity
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import router.ServiceRouter
import java.io.File

/**
 * Listening to a book (job 26): the study camp's book opened from its task list, a chapter played
 * by the listen service from the reader's listen button; and the chapters' trial locks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = StudyCampJobsTest.App::class,
    qualifiers = "w360dp-h640dp-xhdpi", // a phone's screen, 720x1280
    instrumentedPackages = ["com.melvonix.listenbook", "com.tencent.mmkv"],
    shadows = [BackendStandInTest.ShadowMMKV::class]
)
class ListenBookJobsTest {

    @After
    fun tearDown() {
        if (ListenBookController.mServiceConnected) ListenBookController.release(true)
        ListenBookController.mListenBookDataList = null // the controller outlives the test's application
        RxJavaPlugins.reset()
        // a fresh process's event bus: the readers and listen pages this test left open answer no event in the next (each reader would show another purchase panel)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    private val player get() = ListenBookController::class.java.getDeclaredField("mListenBookProxy").apply { isAccessible = true }.get(null)

    /** Settles until done holds, and fails the test if it doesn't within 15 s (AppHost's own until only waits). */
    private fun AppHost.sees(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) settle(50)
        assertTrue(done())
    }

    private fun find(v: View, cls: Class<*>): View? = if (cls.isInstance(v)) v else
        (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), cls) } }

    /**
     * The camp's book opened from its task list; the reader's listen button tapped. Each test signs
     * in a user of its own ([phone]): the SDK starts again, on this test's application, for a new user.
     */
    private fun listenToCampBook(phone: String): AppHost {
        val host = openCampBook(phone)
        // the touch binds the listen service: the host creates it and hands its binder to the controller
        AppHost.touch(find(host.current().window.decorView, ListenBookFloatComponentView::class.java)!!.findViewById(R.id.playStyle))
        return host
    }

    /** The camp's book opened from its task list, in the reader at its first page. */
    private fun openCampBook(phone: String): AppHost {
        val host = AppHost()
        ActivityTracker.application = null
        StudyCampJobsTest.token = runBlocking {
            val model = LoginModel()
            model.sendCode(phone, null)
            model.loginByPhone(PhoneData(BackendServer.store().pendingCode(phone), phone)).data!!.token!!.token
        }
        ServiceRouter.init(WsRouterConfig(host.app(), "wszs", "page"))
        AppPrefs.setStringValue(host.app(), "sdk_host", BackendServer.rootUrl().trimEnd('/'))
        // a paid camp: its task list (the camp's route), the first task opens the book in the reader
        val router = runBlocking { orderApi.createOrder(CreateOrderReq(productReqVoList = listOf(SkuEntity("50004", 1)))) }.data!!.router
        val orderNo = android.net.Uri.parse(router).getQueryParameter("orderNo")!!
        BackendServer.store().markOrderPaid(orderNo)
        val list = host.open("/study_camp_task_list?orderNo=$orderNo").findViewById<RecyclerView>(com.evvitec.hustudy.R.id.rv_list)
        host.sees { list.childCount > 0 }
        AppHost.touch(list.getChildAt(0).findViewById(com.evvitec.hustudy.R.id.ctv_info))
        host.sees { host.current() is DyComponentClickReadActivity }
        host.sees { ListenBookController.getBookId() == "dyprod_000810" }
        return host
    }

    @Test
    fun aChapterOfTheCampBookPlaysThroughTheListenService() {
        val host = listenToCampBook("13800000026")
        // the first chapter (listen1.wav) plays to its end; the locked second one doesn't start
        host.sees { ListenBookController.getBookChapterList()!![0].isListenFinish }
        assertEquals(0, ListenBookController.getCurrentIndex())
    }

    @Test
    fun closingAtTheChapterEndStopsEvenAOneChapterLoop() {
        val host = listenToCampBook("13800000027")
        host.sees { ListenBookController.getBookChapterList()!![0].isListenFinish }
        // with the service bound: one chapter over and over, closing at the chapter's end; play again
        ListenBookController.playMode(ListenBookController.PLAY_MODE_LOOP)
        ListenBookController.timedClose(ListenBookController.TIMED_CLOSE_PLAY_COMPLETED)
        AppHost.touch(find(host.current().window.decorView, ListenBookFloatComponentView::class.java)!!.findViewById(R.id.playStyle))
        host.sees { ListenBookController.getTimeClose() == ListenBookController.TIMED_CLOSE_NOT_OPEN }
        host.settle(1000)
        // stopped at the end, not started over (a new start clears the chapter's finished mark)
        assertFalse(ListenBookController.isPlaying())
        assertTrue(ListenBookController.getBookChapterList()!![0].isListenFinish)
    }

    /** The listen page, opened from the float view the reader shows once a chapter has played and the trial ended. */
    private fun listenPage(host: AppHost): DyListenBookDetailActivity {
        host.sees { ListenBookController.getBookChapterList()!![0].isListenFinish }
        host.sees { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "体验结束" } // at the locked chapter, in the reader
        AppHost.touch(find(host.current().window.decorView, ListenBookFloatView::class.java)!!.findViewById(R.id.vClick))
        host.sees { host.current() is DyListenBookDetailActivity }
        return host.current() as DyListenBookDetailActivity
    }

    private fun exoPlayer() = ListenBookServiceImpl::class.java.getDeclaredField("mExoAudioPlayer")
        .apply { isAccessible = true }.get(player) as ExoAudioPlayer2

    /** Touches the page's control, then the centre of each row of the list it opens, in turn. */
    private fun AppHost.pickEach(page: View, control: Int, list: Int, rows: Iterable<Int>, after: (Int) -> Unit) {
        AppHost.touch(page.findViewById(control))
        sees { dialog()?.findViewById<RecyclerView>(list)?.childCount ?: 0 > 0 }
        val rv = dialog()!!.findViewById<RecyclerView>(list)
        for (i in rows) {
            rv.scrollToPosition(i)
            settle(100)
            AppHost.touch(rv.findViewHolderForAdapterPosition(i)!!.itemView)
            settle(100)
            after(i)
        }
    }

    @Test
    fun theSpeedControlStepsThroughItsValuesAndThePlayerFollows() {
        val host = listenToCampBook("13800000028")
        val page = listenPage(host).window.decorView
        val speeds = listOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f, 3.0f)
        host.pickEach(page, R.id.playSpeedParent, R.id.recyclerView, speeds.indices) {
            assertEquals(speeds[it], exoPlayer().speed)
            assertEquals(listOf("0.5X", "0.75X", "1.0X", "1.25X", "1.5X", "1.75X", "2.0X", "3.0X")[it],
                page.findViewById<TextView>(R.id.playSpeedTxt).text.toString())
        }
    }

    @Test
    fun theFifteenMinuteCloseStopsPlayback() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val host = listenToCampBook("13800000029")
        val page = listenPage(host).window.decorView
        // one chapter over and over, from the listen page's play button, closing in 15 minutes
        ListenBookController.playMode(ListenBookController.PLAY_MODE_LOOP)
        AppHost.touch(page.findViewById(R.id.playIcon))
        host.sees { exoPlayer().playWhenReady }
        host.pickEach(page, R.id.timedClose, R.id.timedCloseRecycleView, listOf(ListenBookController.TIMED_CLOSE_15_MIN)) {}
        // the countdown ticks once a second, each tick handed to the main thread while a second passes
        // there (bounded: ShadowLooper's idle never ends while the playing cover turns)
        val tick = { seconds: Int -> repeat(seconds) { clock.advanceTimeBy(1, TimeUnit.SECONDS); AppHost.idleFor(1000) } }
        tick(14 * 60)
        assertTrue("still playing a minute before the close", exoPlayer().playWhenReady)
        tick(60)
        host.sees { !exoPlayer().playWhenReady }
        host.settle(1000)
        assertFalse(exoPlayer().playWhenReady)
        assertEquals(ListenBookController.TIMED_CLOSE_NOT_OPEN, ListenBookController.getTimeClose())
    }

    /** The chapter menu shows on its own card over the listen page; its close icon, by touch, closes it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNG
    fun theChapterMenuShowsOnItsCardAndClosesByItsIcon() {
        val host = listenToCampBook("13800000603")
        val page = listenPage(host)
        host.screenshot(File("target/start/listen-page.png"))
        // its chapter menu, timed close and open-book controls each show a picture
        assertTrue(listOf(R.id.bookMenu, R.id.timedClose, R.id.openBook).all { page.findViewById<android.widget.ImageView>(it).drawable != null })
        AppHost.touch(page.findViewById(R.id.bookMenu))
        host.sees { host.dialog()?.findViewById<View>(R.id.menuRecycleView) != null }
        host.screenshot(File("target/start/listen-book-menu.png"))
        AppHost.idleFor(1000)
        AppHost.touch(host.dialog()!!.findViewById(R.id.closeMenu))
        host.sees { host.dialog() == null }
    }

    /** On the listen page, playing on into the trial's locked chapter brings the book's purchase panel; its 立即开通, unpaid, unlocks nothing. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNGs
    fun aLockedChapterOnTheListenPageBringsThePurchasePanel() {
        val host = listenToCampBook("13800000941")
        val page = listenPage(host)
        AppHost.touch(page.findViewById(R.id.playNext))
        host.sees { AppHost.find(page.window.decorView, "立即开通") != null }
        host.screenshot(File("target/start/listen-purchase.png"))
        assertEquals(0, ListenBookController.getCurrentIndex())
        // the stand-in's billing answers unpaid: the request fails, the panel closes, and 3 s on the chapter is still locked
        AppHost.touch(AppHost.find(page.window.decorView, "立即开通")!!)
        host.sees { AppHost.find(page.window.decorView, "立即开通") == null }
        host.settle(3000)
        assertTrue(ListenBookController.getBookChapterList()!![1].isLock)
        host.screenshot(File("target/start/listen-unpaid.png"))
    }

    /** The book bought while its listen page is open: 立即开通 on its panel, then the purchase's result, unlocks the chapters there, and the next one plays. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNG
    fun aBookPaidForUnlocksTheListenPagesChapters() {
        val host = listenToCampBook("13800000940")
        val reader = host.current() as DyComponentClickReadActivity
        val page = listenPage(host)
        assertTrue(ListenBookController.getBookChapterList()!![1].isLock)
        BackendServer.store().markBookBought("YOUR_APP_ID:" + jalrorix.sdk.SDKController.getInstance().userId, "dyprod_000810")
        AppHost.touch(page.findViewById(R.id.playNext))
        host.sees { AppHost.find(page.window.decorView, "立即开通") != null }
        AppHost.touch(AppHost.find(page.window.decorView, "立即开通")!!)
        // 2 s on, the page unlocks its chapters and the reader under it reads the book as bought
        host.sees { !ListenBookController.getBookChapterList()!![1].isLock && reader.isBuy }
        host.sees { page.findViewById<View>(R.id.playNext).isClickable } // 下一章 takes no touch for 800 ms after the last
        AppHost.touch(page.findViewById(R.id.playNext))
        host.sees { ListenBookController.getCurrentIndex() == 1 && exoPlayer().playWhenReady }
        host.screenshot(File("target/start/listen-last-chapter.png")) // 上一章 enabled, 下一章 not
        AppHost.touch(page.findViewById(R.id.bookMenu))
        host.sees { host.dialog()?.findViewById<View>(R.id.menuRecycleView) != null }
        host.screenshot(File("target/start/listen-paid.png"))
    }

    /** An AudioTrack that plays as the clock goes (Robolectric's counts what is written as played): its head moves at its rate while it plays. */
    @Implements(android.media.AudioTrack::class)
    class PacedAudioTrack : ShadowAudioTrack() {
        @RealObject private lateinit var track: android.media.AudioTrack
        private var played = 0L // frames played before this run
        private var since = -1L // when this run began; -1 while paused
        private fun frames() = played + if (since < 0) 0 else (android.os.SystemClock.uptimeMillis() - since) * track.sampleRate / 1000
        @Implementation override fun play() { super.play(); if (since < 0) since = android.os.SystemClock.uptimeMillis() }
        @Implementation protected fun native_pause() { played = frames(); since = -1 }
        @Implementation override fun flush() { super.flush(); played = 0; if (since >= 0) since = android.os.SystemClock.uptimeMillis() }
        @Implementation override fun getPlaybackHeadPosition() = minOf(super.getPlaybackHeadPosition().toLong(), frames()).toInt()
    }

    /**
     * Page 1's audio card: its play button plays its item, a touch while it plays pauses it; the listen
     * page, opened from the float view, shows the item's name, lyrics and energy bar, which fills as the item plays,
     * and its menu plays the second item.
     */
    @Test
    @Config(shadows = [PacedAudioTrack::class])
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // its PNGs
    fun aPagesAudioCardPlaysItsItemAndTheListenPageShowsIt() {
        val host = openCampBook("13900000081")
        val card = find(host.current().window.decorView, DyComponentListenBookView::class.java)!!
        val time = card.findViewById<TextView>(R.id.startText)
        val playing = { card.findViewById<View>(R.id.playViewLottie).visibility == View.VISIBLE }
        host.screenshot(File("target/start/audio-card.png"))
        AppHost.touch(card.findViewById(R.id.playView))
        val bar = card.findViewById<android.widget.SeekBar>(R.id.sb_number)
        // its time moves, and its bar stands as far along as the item has played (30 s)
        host.sees { playing() && time.text != "0:00" && Math.abs(bar.progress.toFloat() / bar.max - ListenBookController.getCurrentPosition() / 30_000f) < 0.05f }
        host.screenshot(File("target/start/audio-card-played.png"))
        AppHost.touch(card.findViewById(R.id.playView))
        host.sees { !exoPlayer().playWhenReady && !playing() }
        host.screenshot(File("target/start/audio-card-paused.png"))
        // the listen page, in control mode: the item's name, its lyrics and its energy bar, which fills as it plays on
        AppHost.touch(find(host.current().window.decorView, ListenBookFloatView::class.java)!!.findViewById(R.id.vClick))
        host.sees { host.current() is DyListenBookDetailActivity }
        val page = host.current().window.decorView
        val pager = page.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.ContentVP2)
        val item = { (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView }
        val shown = { name: String, line: String -> AppHost.find(item().findViewById(R.id.lyricText), name) != null && AppHost.find(item().findViewById(R.id.lyricRL), line) != null }
        val energy = { org.robolectric.util.ReflectionHelpers.getField<Int>(item().findViewById(R.id.energyProgress), "currentProgress") }
        host.sees { shown("有理数 听一听", "正数和负数统称有理数") && item().findViewById<View>(R.id.energyProgress).isShown }
        AppHost.touch(page.findViewById(R.id.playIcon))
        host.sees { energy() > 0 }
        host.screenshot(File("target/start/audio-card-listen-page.png"))
        // its menu lists the two items; the second, picked, plays
        AppHost.touch(page.findViewById(R.id.bookMenu))
        host.sees { host.dialog()?.findViewById<RecyclerView>(R.id.menuRecycleView)?.childCount == 2 }
        val menu = host.dialog()!!.findViewById<RecyclerView>(R.id.menuRecycleView)
        assertTrue(AppHost.find(menu, "有理数 听一听") != null && AppHost.find(menu, "有理数的加法 听一听") != null)
        host.screenshot(File("target/start/audio-card-listen-menu.png"))
        AppHost.touch(menu.getChildAt(1))
        host.sees { ListenBookController.getCurrentPlayListenBookInfoList()!!.controlId == 831 && exoPlayer().playWhenReady }
        host.sees { shown("有理数的加法 听一听", "同号两数相加，取相同的符号") }
        host.screenshot(File("target/start/audio-card-listen-second.png"))
    }

    private fun campBook(trial: Boolean) =
        Gson().fromJson(File("stubs/backend/data/content/books/dyprod_000810/book.json").readText(), DyNewBook::class.java)
            .apply { prepareData(null, true, trial, true) }

    @Test
    fun aChapterOutsideTheTrialStaysLockedUntilTheBookIsBought() {
        val trial = campBook(trial = true)
        assertEquals(listOf(1, 2), trial.dyListenBookSectionsList.map { it.sectionId })
        assertEquals(listOf(false, true), trial.dyListenBookSectionsList.map { it.isLock })
        // every page of a chapter with audio carries the reader's listen button
        assertTrue(trial.dybookPages.all { it.showListenBookIcon })

        assertEquals(listOf(false, false), campBook(trial = false).dyListenBookSectionsList.map { it.isLock })
    }
}
