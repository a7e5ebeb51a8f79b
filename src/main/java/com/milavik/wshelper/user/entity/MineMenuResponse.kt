/*
 * Parcelable menu response extending BaseResponse, carrying two menu-item lists, optional points
 * and study-bean data, an optional logout URL and a required report module.
 */
package com.milavik.wshelper.user.entity

import android.os.Parcelable
import com.evvitec.foundation.base.BaseResponse
import kotlinx.parcelize.Parcelize

@Parcelize
data class MineMenuResponse(
    var myAppMenus: List<MenuItemData>,
    var newMenuList: List<MenuItemData>,
    var myPointsRespVO: PointRespVo?,
    var myStudyBeanRespVO: StudyBeanRespVo?,
    var logoutUrl: String?,
    //主动举报
    var reportModule: ReportModule
) : BaseResponse(), Parcelable {

    /**
     * Menus may be null even when present, and shown is a separate flag.
     */
    @Parcelize
    data class ReportModule(
        val menus: List<Menu>?,
        val shown: Boolean
    ) : Parcelable {
        /**
         * Every field is a non-null string.
         */
        @Parcelize
        data class Menu(
            val icon: String,
            val router: String,
            val title: String,
            val desc: String
        ) : Parcelable
    }


}
