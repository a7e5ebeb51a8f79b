/*
 * Adds a lesson category, a deletion flag and answer ids (empty by default) to the analysis bean.
 */
package diyi.book.bean

data class MakePaperAnalysisInfo(

    var category_lesson: String? = null,
    val is_del: Boolean,
    val answer_ids: List<Long> = emptyList()
) : PagesDTO.AnalysisInfoBean()
