/*
 * Holds one book from a search result and adapts it to IBookInfo, so list code can read its title,
 * cover, count text, route and teacher tag without knowing this record's fields. Each override
 * returns one field as it is, except the teacher tag, which is derived.
 */
package com.evvitec.resource.book.searchbook

import com.evvitec.foundation.base.BaseResponse
import com.evvitec.wshelper.router.service.IBookInfo

data class SearchBookRecord(
    val assembleName: String,
    val code: String,
    val groupId: String,
    val groupName: String,
    val id: String,
    val imgPath: String,
    val learningPeriod: LearningPeriod,
    val name: String,
    val redNumber: Int,
    val redNumberStr: String,
    val router: String,
    val subject: Subject,
    val useCrowd: UseCrowd,
    val useCrowdType: Int,
    val version: Version,
    val versionFrequency: VersionFrequency
) : BaseResponse(), IBookInfo {
    override fun bookName(): String {
        return assembleName
    }

    override fun cover(): String {
        return imgPath
    }

    /**
     * Returns the preformatted redNumberStr, not the numeric redNumber.
     */
    override fun learnNumber(): String {
        return redNumberStr
    }

    override fun intentRouter(): String {
        return router
    }

    /**
     * True only when useCrowdType is exactly 1, so 0 or 2 both give false.
     */
    override fun showTeacherTag(): Boolean {
        return useCrowdType == 1
    }
}
