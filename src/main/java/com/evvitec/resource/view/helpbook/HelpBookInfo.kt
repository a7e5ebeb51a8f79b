/*
 * Maps one related-book entry onto IBookInfo so the shared book adapter can read its title, cover,
 * route and count.
 */
package com.evvitec.resource.view.helpbook

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.wshelper.router.service.IBookInfo

data class HelpBookInfo(
    val assembleName: String,
    val id: String,
    val imgPath: String,
    val router: String,
    val redNumber: String,
    val useCrowdType: Int,
) : BaseResponse(), IBookInfo {
    override fun bookName(): String {
        return assembleName
    }

    override fun cover(): String {
        return imgPath
    }

    override fun intentRouter(): String {
        return router
    }

    override fun showTeacherTag(): Boolean {
        // Only a useCrowdType of exactly 1 turns the tag on; every other value leaves it off.
        return useCrowdType == 1
    }

    override fun learnNumber(): String {
        return redNumber
    }

}
