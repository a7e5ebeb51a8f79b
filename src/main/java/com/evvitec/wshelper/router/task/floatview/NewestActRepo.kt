/*
 * Fetches the newest activity for a grade through a NewestActApi proxy obtained on first use.
 */
package com.evvitec.wshelper.router.task.floatview

import com.evvitec.foundation.http.RetrofitManager

class NewestActRepo {

    private val api by lazy { RetrofitManager.obtainService(NewestActApi::class.java) }

    suspend fun getNewestAct(gradeId: String) = api.getNewestAct(gradeId)
}
