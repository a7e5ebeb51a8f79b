/*
 * Gson maps the keys rightsList, menuList and memberIcon onto these fields; menuList holds a list
 * of menu-item groups, and the defaults give empty values.
 */
package com.milavik.wshelper.user.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.evvitec.helper53.widget.member.data.MemberEquitiesItemData
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR, so lint's warning is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class MineResp(
    @SerializedName("rightsList")
    var memberEquitiesItem: List<MemberEquitiesItemData> = ArrayList(),
    @SerializedName("menuList")
    var menuData: List<List<MenuItemData>> = ArrayList(),

    @SerializedName("memberIcon")
    var memberIcon: String = ""
) : Parcelable {

    /**
     * Zero marks no special parcel contents.
     */
    override fun describeContents(): Int {
        return 0
    }
}
