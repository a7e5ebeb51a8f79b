/*
 * Holds an id and an integer source for creating a note.
 */
package diyi.book.bean

data class NoteCreateInfo(
    val id: Long,
    val source: Int
)
