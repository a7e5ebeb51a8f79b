package diyi.book.event

import diyi.book.bean.PostCartoonPunchEnergyInfo

/**
 * Desc: 漫画打卡成功，指定增加能量和更新成就数据
 */
data class CartoonPunchEnergyEvent(val info: PostCartoonPunchEnergyInfo)
