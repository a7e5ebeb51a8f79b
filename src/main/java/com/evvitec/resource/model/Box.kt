package com.evvitec.resource.model

import java.io.Serializable

/**
 * 图片上的一个点（像素坐标）
 */
data class Box(val x: Int, val y: Int) : Serializable
