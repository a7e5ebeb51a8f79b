package com.evvitec.wshelper.router.task

/**
 * What a task's button does (TaskItem.jumpStyle): ToIntent opens the task's router; any other
 * code claims its points.
 */
enum class JumpStyle(val code: Int) {
    ToIntent(1),
}
