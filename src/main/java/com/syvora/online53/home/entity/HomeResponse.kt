/*
 * Models the home-screen response as a grade section and a body with recommended subjects, banners
 * and icons, all nullable and defaulting to null. Each recommended subject acts as a group for the
 * expandable recycler adapter, with its recommended books as the children, so the adapter reads
 * child counts and items through the group methods.
 */
package com.syvora.online53.home.entity

import com.hgdendi.expandablerecycleradapter.BaseExpandableRecyclerViewAdapter
import com.evvitec.foundation.base.BaseResponse

/**
 * Func: 接口返回的实体
 */
class HomeResponse :BaseResponse(){

    var homeBase: Homebase?=null
    var homeBody: HomeBody?=null

    /**
     * 个人信息
     */
    class Homebase: BaseResponse() {
        var grade:Grade? =null
        class Grade: BaseResponse() {
            var grade:String?=null
            var gradeId:String?=null
        }
    }


    class HomeBody{

        var recommendedSubject: List<RecommendedSubject?>?=null
        var banners: List<Banner?>?=null

        var icons: List<Icons?>?=null

        class RecommendedSubject: BaseExpandableRecyclerViewAdapter.BaseGroupBean<RecommendedSubject.RecommendedBook>{
            var title:String?=null
            var subjectID:String?=null

            var recommendedBooks: List<RecommendedBook>?=null


            /**
             * Returned by isExpandable, so whether the adapter lets this group expand depends on
             * whoever sets this flag; it starts false.
             */
            var isExAble = false
            var isMore = false
            override fun getChildCount(): Int {
                // A null book list counts as zero children instead of failing.
                return if (recommendedBooks == null) { 0 } else { recommendedBooks!!.size }
            }

            override fun isExpandable(): Boolean {
                return isExAble
            }

            override fun getChildAt(i: Int): RecommendedBook{
                // Throws when the list is null or i is out of range, so callers must stay below
                // getChildCount.
                return recommendedBooks!![i];
            }
            class RecommendedBook:BaseResponse(){
                var bookId:String?=null
                var bookName:String?=null
                var bookCoverImg:String?=null
                var publisher:String?=null
                var bkVersion:String?=null
                var pubCompany:String?=null

            }
        }


        /**
         * 轮播图部分
         * image:图片的地址
         * redirectURL:跳转的URL地址
         */
        class Banner :BaseResponse(){
            var bannerId:String?=null
            var image:String?=null
            var redirectURL:String?=null
        }

        class Icons :BaseResponse(){
            var iconId:String?=null
            var iconName:String?=null
            var image:String?=null
            var redirectURL:String?=null
        }

    }

}
