package diyi.book.bean

/**
 * 描述 :学习轨迹目标行为次数
 */

data class SessionBehaviorEntity(val target_behavior :String?,val target_count:Int?)
