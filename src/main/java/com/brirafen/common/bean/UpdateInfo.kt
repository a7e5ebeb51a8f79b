/*
 * Parcelable update record with flags, a version string, two URLs and a list of UpdateContent
 * entries.
 */
package com.brirafen.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateInfo(
    val has_update:Boolean,
    val version:String,
    val url:String,
    val backup_url:String,
    val force_update:Boolean,
    val update_item_list:List<UpdateContent>,
    val silent:Boolean):Parcelable
