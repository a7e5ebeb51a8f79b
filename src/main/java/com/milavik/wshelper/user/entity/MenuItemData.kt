package com.milavik.wshelper.user.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.evvitec.foundation.base.BaseResponse
import kotlinx.android.parcel.Parcelize

/**
 * 个人页面业务菜单列表
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class MenuItemData(
    var icon: String = "",
    var name: String = "",
    var router: String = "",
    var nativeResId: Int? = null,
    var number: Int? = null,
    var showRedDot: Boolean? = null,
) : BaseResponse(), Parcelable
