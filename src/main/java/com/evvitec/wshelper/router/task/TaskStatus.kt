package com.evvitec.wshelper.router.task

/** A task's state (TaskItem.status): UnGetAward is done with its points not yet claimed. */
enum class TaskStatus(val code: Int) {
    UnGetAward(1),
}
