package com.evvitec.resource.model

import java.io.Serializable

/**
 * 切出的一道题：box 为题目区域的四个角（左上、右上、右下、左下）
 */
data class CropTqPicItem(val box: List<Box>) : Serializable
