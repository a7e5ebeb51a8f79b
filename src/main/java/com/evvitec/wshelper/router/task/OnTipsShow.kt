/*
 * Declares one display hook taking tip text and an optional points response.
 */
package com.evvitec.wshelper.router.task

interface OnTipsShow {

    fun showTips(txt: String, resp: ReceiveAllPointsResp? = null)
}
