/*
 * Adds a lesson category and a deletion flag to the track bean, but compares instances only by
 * track id and track URL.
 */
package diyi.book.bean

data class MakePaperTrackInfo(

    var category_lesson: String? = null,
    val is_del: Boolean
) :PagesDTO.TrackInfoBean(){
    /**
     * Ignores category_lesson and is_del, so entries that differ only in those fields are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MakePaperTrackInfo) return false
        return track_id == (other as PagesDTO.TrackInfoBean).track_id && track_url == (other as PagesDTO.TrackInfoBean).track_url
    }

    override fun hashCode(): Int {
        // Hashes the same two fields that equals compares, so equal instances get equal hashes.
        var result = 31 + track_id.hashCode()
        result = 31 * result + track_url.hashCode()
        return result
    }
}
