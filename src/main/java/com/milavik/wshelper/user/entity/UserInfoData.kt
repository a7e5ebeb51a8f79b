/*
 * User profile made Parcelable through @Parcelize; every field defaults to an empty string, so
 * UserInfoData() gives a blank profile.
 */
package com.milavik.wshelper.user.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class UserInfoData(
    var phone:String = "",
    var uuid:String = "",
    var gradeName: String = "",
    var grade:String = "",
    var gender:String = "",
    var avatarImg:String = "",
    var nickname:String = ""
) : Parcelable{

}
