/*
 * Carries the practice feedback URL held as a paper detail's optional extra info.
 */
package diyi.book.bean

data class MakePaperExtraInfo(
    val practice_feedback_url: String
)
