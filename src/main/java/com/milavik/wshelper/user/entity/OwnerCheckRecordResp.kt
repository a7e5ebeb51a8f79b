/*
 * Models a check-in record response whose reward items pick an icon by list position and read
 * their own status code.
 */
package com.milavik.wshelper.user.entity

import com.milavik.wshelper.user.R

data class OwnerCheckRecordResp(
    val clockInDays: Int,
    val headImg: String,
    val itemList: List<Item>,
    val nikeName: String,
    val pointBalance: String,
    val totleTimes: Int,
    val usedTimes: Int,
    val statementRouter: String
) {
    data class Item(
        val id: Int?,
        val skuId: Long?,
        val exchangePointsNum: Int?,
        val name: String,
        val tips: String,
        val pointsNum: Int,
        val numName: String,
        val status: Int
    ) {
        fun getIcon(position: Int): Int {
            // Positions 0, 1 and 2 each get their own icon; any other position, such as 3 or -1,
            // falls back to the first icon.
            return IconList.getOrNull(position) ?: IconList[0]
        }

        /**
         * Any status of 1 or above counts as OK, while only status 2 counts as obtained, so status
         * 2 passes both checks.
         */
        fun isOK(): Boolean {
            return this.status >= 1
        }
        fun isObtain(): Boolean {
            return this.status == 2
        }
    }

    companion object {
        private val IconList = listOf(
            R.mipmap.user_ic_reward_7_days,
            R.mipmap.user_ic_reward_14_days,
            R.mipmap.user_ic_reward_30_days,
        )
    }
}
