package diyi.book.bean

//阅读器 笔记本列表实体
data class StudyNoteBean(
    var isEdit: Boolean = false,
    var markNoteBean: MarkNoteBean? = null
)
