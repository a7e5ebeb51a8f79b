/*
 * Holds one calendar day and its tasks. Shared constants let code match a task's type and
 * liveState and pick a label colour from lists of titles grouped by colour.
 */
package com.evvitec.wszs.learning.module.course.entity

class CalendarEntity {
    var date: String? = null // 格式：yyyy-MM-dd
    var list: List<Task>? = null
    var isCurrentMonth :Boolean?=false

    /**
     * Being inner, a Task can only be created through a CalendarEntity instance.
     */
    inner class Task {
        var taskId: Long? = null
        var type: Long? = null
        var title: String? = null
        var liveState: Int? = null  // 1为直播 2为回放
        var state: Int? = null  // 上课任务 : 2表示已上课，"0"表示未开课 挑战任务 : 2 表示已结束，"0"表示未开始
        var liveTime: String? = null
        var name: String? = null
        var expectDuration: String? = null
        var router: String? = null
        var resourceId: String? = null
    }

    /**
     * The title lists are mutable singletons, so any change made through them is seen by every
     * reader.
     */
    companion object {
        /**
         * These are Long values, matching Task.type; a task whose type is null equals none of
         * them.
         */
        const val type_zb = 1336197421537435650L // 直播
        const val type_lx = 1336197330122579970L // 练习
        const val type_wk = 1336197379170770946L // 微课
        const val type_xk = 1336106910185168897L // 小考
        const val liveState_zb = 1  // 直播
        const val liveState_hf = 2  // 回放

        /**
         * 黄色标签显示title
         * 直播|回放|微课|微课讲解|学习课件
         */
        val title_type_yellow = mutableListOf("直播", "回放", "微课", "微课讲解", "学习课件")

        /**
         * 红色标签显示title
         * 小考 阶段测评
         */
        val title_type_red = mutableListOf("小考", "阶段测评")

        /**
         * 绿色标签显示title
         * 练习 能力全练 定制作业
         */
        val title_type_green = mutableListOf("练习", "能力全练", "定制作业")

        /**
         * 紫色标签显示title
         * 家长会
         */
        val title_type_violet = mutableListOf("家长会")

        /**
         * 蓝色标签显示title
         * 答疑
         */
        val title_type_blue = mutableListOf("答疑")
    }
}
