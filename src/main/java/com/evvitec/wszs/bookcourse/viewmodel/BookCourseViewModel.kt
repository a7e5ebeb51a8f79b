/*
 * Loads a book course's details and toggles its favourite and praise state through the repository,
 * publishing results as LiveData for a screen to observe. Praise results patch the details already
 * held in bookCourseResponse, so bookCourseInfo should run first; favourite results go to
 * baseResponse.
 */
package com.evvitec.wszs.bookcourse.viewmodel

import androidx.lifecycle.MutableLiveData
import com.evvitec.foundation.base.BaseResponse
import com.evvitec.foundation.base.BaseViewModel
import com.evvitec.foundation.http.Resp
import com.evvitec.wszs.bookcourse.model.BookCoursePraiseResponse
import com.evvitec.wszs.bookcourse.model.BookCourseResponse
import com.evvitec.wszs.bookcourse.repository.BookCourseRepository

class BookCourseViewModel : BaseViewModel() {
    private val repository = BookCourseRepository()

    var bookCourseResponse = MutableLiveData<BookCourseResponse>()

    var baseResponse = MutableLiveData<BaseResponse>()

    /**
     * 课程收藏(取消收藏)接口
     * */
    fun bookCourseFavour(bookCourseId:String?){
        launch({ repository.bookCourseFavour(bookCourseId) },{
            baseResponse.value = it.data
        }, showLoading = false)
    }


    /**
     * 薄书课程详情接口
     * */
    fun bookCourseInfo(bookCourseId:String?){
        launch({ repository.bookCourseInfo(bookCourseId) },{
            bookCourseResponse.value = it.data
        }, showLoading = true)
    }

    /**
     * 课程薄书点赞(取消点赞)接口
     * @param greatStatus : 1-点赞  2-取消点赞
     * */
    fun bookCoursePraise(bookCourseId: String?,greatStatus:Int?){
        launch({ repository.bookCoursePraise(bookCourseId,greatStatus) },{
            // Copies the returned count onto the held details; if no details are loaded, the count
            // is not kept.
            bookCourseResponse.value?.let { response ->
                response.greatCount = it.data?.num
            }
            // A greatStatus of 1 sets hasGreat to 2; any other value, null included, sets it to 1.
            if (1 == greatStatus){
                bookCourseResponse.value?.let {
                    it.hasGreat = 2
                }
            }else{
                bookCourseResponse.value?.let {
                    it.hasGreat = 1
                }
            }

            // Reassigning the same object makes LiveData notify observers; editing its fields
            // alone does not.
            bookCourseResponse.value = bookCourseResponse.value

        }, showLoading = true)
    }
}
