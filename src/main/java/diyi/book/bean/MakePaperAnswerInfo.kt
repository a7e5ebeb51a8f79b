package diyi.book.bean

/**
 * Generated equals compares only id, which defaults to -1 when omitted.
 */
data class MakePaperAnswerInfo(
    val id: Int = -1
) : PagesDTO.AnswerInfoBean()
