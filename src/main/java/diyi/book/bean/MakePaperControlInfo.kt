/*
 * Adds an id (default -1), a lesson category and a deletion flag to the control bean.
 */
package diyi.book.bean

data class MakePaperControlInfo(
    val id: Int = -1,
    var category_lesson: String? = null,
    val is_del: Boolean
) : PagesDTO.ControlInfoBean()
