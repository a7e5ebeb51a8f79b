/*
 * Paging request defaulting to the first page of 20 records.
 */
package com.milavik.wshelper.user.mine.payrecords

import com.evvitec.foundation.base.BaseRequest

/**
 * 学习豆收支明细的分页请求，current 从 1 开始
 */
class PayRecordRequest : BaseRequest() {
    var current: Int = 1
    var size: Int = 20
}
