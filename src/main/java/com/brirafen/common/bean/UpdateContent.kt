/*
 * Parcelable value of icon, title and subtitle strings; UpdateInfo keeps a list of these.
 */
package com.brirafen.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateContent(val icon:String,val title:String,val subtitle:String):Parcelable
