/*
 * Wraps three calls on the BookCourseAPi service, each given a fixed relative path and a request
 * object filled in place. The service is created through RetrofitManager on first use. Each result
 * is forced non-null with !!, so a null reply throws NullPointerException in the calling
 * coroutine.
 */
package com.evvitec.wszs.bookcourse.repository

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.foundation.http.Resp
import com.evvitec.foundation.http.RetrofitManager
import com.evvitec.wszs.bookcourse.api.BookCourseAPi
import com.evvitec.wszs.bookcourse.model.BookCourseFavourRequest
import com.evvitec.wszs.bookcourse.model.BookCoursePraiseRequest
import com.evvitec.wszs.bookcourse.model.BookCoursePraiseResponse
import com.evvitec.wszs.bookcourse.model.BookCourseRequest
import com.evvitec.wszs.bookcourse.model.BookCourseResponse

class BookCourseRepository {

    private val api by lazy {
        RetrofitManager.obtainService(BookCourseAPi::class.java)
    }

    suspend fun bookCourseInfo(bookCourseId: String?): Resp<BookCourseResponse>
            = api.bookCourseInfo("zs-bs-api/bookCourse/info", BookCourseRequest().apply {
       this.bookCourseId = bookCourseId
    })!!

    suspend fun bookCoursePraise(bookCourseId: String?, greatStatus: Int?): Resp<BookCoursePraiseResponse>
            = api.bookCoursePraise("zs-user-api/bookCourse/great", BookCoursePraiseRequest().apply {
        this.bookCourseId = bookCourseId
        // Sends the opposite of the current state: 1 becomes 2, while 2, null or any other value
        // becomes 1.
        if (greatStatus == 1)
            this.greatStatus = 2
        else
            this.greatStatus = 1
    })!!

    suspend fun bookCourseFavour(bookCourseId: String?): Resp<BaseResponse>
        = api.bookCourseFavour("zs-user-api/bookCourse/favour", BookCourseFavourRequest().apply {
        this.bookCourseId = bookCourseId
        // Always sends "1" as a string, so this call never sends the reverse state.
        this.favourStatus = "1"
    })!!
}
