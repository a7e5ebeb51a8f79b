/*
 * Immutable evaluation result holding scores, audio paths, the book position and per-word WordBean
 * details.
 */
package diyi.book.bean

import com.brirafen.core_evaluation.model.WordBean

/**
 * No field is nullable or has a default, so every value must be supplied at construction.
 */
data class EvalInfo(
    val accuracy: Int,
    val audio_url: String,
    val bookId: String,
    val detail: List<WordBean>,
    val fluency: Int,
    val fluencyOverall: Int,
    val integrity: Int,
    val localpath: String,
    val pageIndex: Int,
    val pron: Int,
    val score: Int,
    val scoreDetail: String,
    val sectionId: String,
    val time: Long,
    val trackId: Int,
    val track_id: Int,
    val track_text: String,
    val userId: String,
    val wordDetail: String
)
