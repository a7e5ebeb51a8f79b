/*
 * Holds one favorited textbook from a response and exposes it through IBookInfo, mapping its
 * fields to the name, cover, route and learner-count text, and adding a mutable selection flag.
 */
package com.milavik.wshelper.user.favorite

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.wshelper.router.service.IBookInfo

data class FavoriteBookItem(
    val router:String, /*路由*/
    val assembleName:String,/*课本名*/
    val redNumber:String,
    val redNumberStr:String,/*学习人数*/
    val useCrowdType:Int,/*1<主讲老师>分类课本*/
    val imgPath:String,/*封面路径*/
    val id:String,
):BaseResponse(),IBookInfo{

    //选中状态
    var isChecked = false

    override fun bookName(): String {
        return assembleName
    }

    override fun cover(): String {
        return imgPath
    }

    override fun intentRouter(): String {
        return router
    }

    override fun learnNumber(): String {
        return redNumberStr
    }

    /**
     * The teacher tag shows only when useCrowdType is exactly 1; any other value hides it.
     */
    override fun showTeacherTag():Boolean{
        return useCrowdType == 1
    }
}
