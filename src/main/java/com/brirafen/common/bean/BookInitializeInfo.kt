/*
 * Parcelable holder of the VIP flag and purchase and engine strings, defaulting to false and
 * empty.
 */
package com.brirafen.common.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookInitializeInfo(
    var is_vip: Boolean = false,//是否vip
    var dyBuyAction: String = "",
    var dyBuyEngine: String = "",
    var engineType: String = "",
) : Parcelable
