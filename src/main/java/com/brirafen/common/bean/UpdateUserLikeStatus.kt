/*
 * Plain data holder pairing a punch_id with a count and a like flag; it is not Parcelable.
 */
package com.brirafen.common.bean

data class UpdateUserLikeStatus(val punch_id:Int,val count:Int,val like:Boolean)
