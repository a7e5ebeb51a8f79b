package core.book.event

/**
 * @Description 听书模式下 学分点更新的事件实体
 *
 */
data class DyListenBookEnergyUpdateEvent(

    val currentEnergy: Int,
    val scoreTotal: Int

)
