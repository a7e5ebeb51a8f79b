package com.evvitec.hustudy

import android.app.Application
import com.evvitec.wshelper.router.AppRouter

/**
 * The study camps' book SDK (book, learning report, medal page), registered as
 * "/wsServiceHuStudy" by HuStudyServiceImpl.
 */
interface HuStudyService {
    companion object {
        fun get(): HuStudyService = AppRouter.getService(HuStudyService::class.java, "/wsServiceHuStudy")
    }

    fun init(application: Application, openUserId: String)

    fun openBook(bookId: String, openListener: (Boolean, String) -> Unit)

    fun openBook(bookId: String, pageId: String, sectionId: String, openListener: (Boolean, String) -> Unit)

    fun openLearningReport(bookId: String, openListener: (Boolean) -> Unit)

    fun openMedalPage(bookId: String, openListener: (Boolean) -> Unit)
}
