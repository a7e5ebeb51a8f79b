/*
 * Inherits all grade and version state and adds one field, which starts as an empty string.
 */
package com.evvitec.resource.ui.practice

import androidx.lifecycle.MutableLiveData

/**
 * 暑假练习首页：换年级前所在tab的名称，重建tab后据此回到同一tab
 */
class SummerVacationVM : BasePracticeVM() {
    val userSelectTab = MutableLiveData("")
}
