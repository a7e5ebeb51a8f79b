package com.evvitec.wshelper.router.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 当前用户信息，由UserPrefs.buildUserEntity()生成，登录广播里随Intent传递。
 * The order of the fields is the order UserPrefs passes them in.
 */
@Parcelize
data class UserEntity(
    val phone: String,
    val avatarUrl: String,
    val nickName: String,
    val gender: String,
    val gradeId: String,
    val grade: String,
    /** 埋点用的年级名：未手动选择过年级时为"未知" */
    val traceGrade: String,
    val userId: String,
    val token: String,
    val phoneDecrypted: String,
    val bindQQ: Boolean,
    val bindVX: Boolean,
    val semesterName: String,
    val semesterId: String,
    val schoolName: String,
    val city: String
) : Parcelable
