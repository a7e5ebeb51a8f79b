package com.milavik.wshelper.user.mine.learnbeans

//充值学习豆信息
data class LeanPayInfo(val name: String, val price: String, val gift: String, var isSelected: Boolean = false)
