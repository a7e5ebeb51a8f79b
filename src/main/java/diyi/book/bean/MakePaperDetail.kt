/*
 * Holds a paper's title, grade and pages, with a mask list and extra info that may be null.
 */
package diyi.book.bean

data class MakePaperDetail(
    val title: String,
    val grade: String,
    val pages: List<ResultPages>,
    val mask_list: List<MaskInfo>? = null,
    val extra_info: MakePaperExtraInfo? = null
)
