/*
 * Bundles recite track records with the user's energy and clock counts.
 */
package diyi.book.bean

data class BookReciteTrackInfoGetData(
    val energy_count: Int,
    val list: List<BookReciteTrackInfoGetDataList>,
    val user_clock_count: Int
)
