/*
 * Holds a user's profile fields; only uuid, schoolName and identity are nullable.
 */
package com.milavik.wshelper.user.entity

data class BaseInfo (
    val grade: String,
    val gradeName: String,
    val gender: String,
    val nickname: String,
    val avatarImg: String,
    val uuid: String?,
    val phone: String,
    val phoneDecrypted: String,
    val schoolName: String?,
    val identity: Int?
)
