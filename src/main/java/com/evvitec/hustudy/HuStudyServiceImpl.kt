/*
 * Connects a router-registered service to the reading SDK. init sets up the SDK for each new
 * non-empty user id, and each open method first checks that the SDK was set up, reporting failure
 * through its callback at once if not. Otherwise the SDK listeners turn success, failure or a null
 * completion flag into a call to the caller's callback. Exit, back and purchase events are
 * received but never passed on.
 */
package com.evvitec.hustudy

import android.app.Application
import com.sankuai.waimai.router.annotation.RouterService
import jalrorix.sdk.DySdkManager
import jalrorix.sdk.OpenBookListener
import jalrorix.sdk.PageLifeListener
import jalrorix.sdk.bean.OpenBookParams

/**
 * With singleton set, the router hands out one shared instance, so the init state below lasts
 * across callers.
 */
@RouterService(interfaces = [HuStudyService::class], key = ["/wsServiceHuStudy"], singleton = true)
class HuStudyServiceImpl : HuStudyService {
    /**
     * Set only after the SDK init call returns, so if that call throws, this stays false.
     */
    private var sdkInitialized = false
    /**
     * Last user id given to init. Passing the same id again skips re-initializing.
     */
    private var mOpenUserId = ""

    override fun init(application: Application, openUserId: String) {
        // An empty id changes nothing, so any earlier setup stays in force.
        if (openUserId.length == 0) {
            return
        }
        if (mOpenUserId == openUserId) {
            return
        }
        // A different non-empty id runs SDK init again with that user.
        DySdkManager.getInstance().init(
            application,
            "YOUR_APP_ID",
            "YOUR_APP_SECRET",
            openUserId
        )
        sdkInitialized = true
        mOpenUserId = openUserId
    }

    override fun openBook(bookId: String, openListener: (Boolean, String) -> Unit) {
        if (!sdkInitialized) {
            openListener.invoke(false, "初始化失败!")
            return
        }
        jalrorix.sdk.DySdkManager.getInstance().openBook(bookId, object : OpenBookListener {
            override fun onBookExit(code: Int) {
                "onBookExit:$code"
            }

            override fun onOpenBookFailure(code: Int, message: String) {
                openListener.invoke(false, "书本打开失败：$message")
                "onOpenBookFailure code：${code}message:$message"
            }

            override fun onOpenBookSuccess() {
                openListener.invoke(true, "")
            }

            override fun onPurchase(bookId: String) {

            }
        })
    }

    override fun openLearningReport(bookId: String, openListener: (Boolean) -> Unit) {
        if (!sdkInitialized) {
            openListener.invoke(false)
            return
        }
        DySdkManager.getInstance().openLearningReportWithBookId(
            bookId,
            object : PageLifeListener {
                override fun onCompleteBlock(isSuccess: Boolean?, page: String?) {
                    // A null success flag is treated as failure.
                    openListener.invoke(isSuccess ?: false)
                }

                override fun onBackBlock() {
                }
            })
    }

    override fun openMedalPage(bookId: String, openListener: (Boolean) -> Unit) {
        if (!sdkInitialized) {
            openListener.invoke(false)
            return
        }
        DySdkManager.getInstance().openMedalPageWithBookId(
            bookId,
            object : PageLifeListener {
                override fun onCompleteBlock(isSuccess: Boolean?, page: String?) {
                    openListener.invoke(isSuccess ?: false)
                }

                override fun onBackBlock() {
                }
            })
    }

    override fun openBook(
        bookId: String,
        pageId: String,
        sectionId: String,
        openListener: (Boolean, String) -> Unit
    ) {
        if (!sdkInitialized) {
            openListener.invoke(false, "初始化失败!")
            return
        }
        val params = OpenBookParams()
        params.bookId = bookId
        params.pageId = pageId
        // sectionId must be integer text. Otherwise toInt throws NumberFormatException before the
        // SDK is called.
        params.sectionId = sectionId.toInt()
        jalrorix.sdk.DySdkManager.getInstance().openBook(params, object : OpenBookListener {
            override fun onBookExit(code: Int) {
                "onBookExit $code"
            }

            override fun onOpenBookFailure(code: Int, msg: String?) {
                // A null message leaves only the fixed prefix.
                openListener.invoke(false, "书本打开失败：" + msg.orEmpty())
                "onOpenBookFailure $code  $msg"
            }

            override fun onOpenBookSuccess() {
                openListener.invoke(true, "")
            }

            override fun onPurchase(bookId: String?) {
                "onPurchase $bookId"
            }
        })
    }
}
