/*
 * There are no constructor parameters, so both fields start null and are assigned after
 * construction.
 */
package com.evvitec.resource.model

/**
 * 按页面位置查弹窗（res/dialog/findDialogByPosition）
 */
class FindDialogByPositionRequest {
    var grade: String? = null
    var position: String? = null
}
