package diyi.book.bean

/**
 * Generated equals compares only id, which defaults to -1 when omitted.
 */
data class MakePaperAnswerInfo(
    val id: Int = -1
) : PagesDTO.AnswerInfoBean() {
    /** Set for a target answer (kind 0) once its analysis is linked. */
    var showShade = false
}
