package core.book

import android.view.View
import android.widget.FrameLayout
import com.jalrorix.greendao.entity.ReciteInfo
import core.book.adapter.DyReciteWordAdapter
import diyi.book.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reader's recite and follow-read result views. */
@RunWith(RobolectricTestRunner::class)
class ReaderViewsTest {

    private val context = RuntimeEnvironment.getApplication()

    /** A recited sentence's words take their grade's colour: 80 and up (or no score) excellent, 60-79 fine, below 60 failed; a word with no score shows no number. */
    @Test
    fun reciteWordsAreColouredByTheirGrade() {
        val scores = listOf(80, 79, 59, -1)
        val words = scores.map { s -> ReciteInfo.DyWordBean().apply { word = "w$s"; score = s } }
        val adapter = DyReciteWordAdapter(words, false)
        val holders = scores.indices.map { i ->
            adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, i) }
        }
        val colour = { id: Int -> context.getColor(id) }
        assertEquals(
            listOf(colour(R.color.evaluation_score_exl), colour(R.color.evaluation_score_fine),
                colour(R.color.evaluation_score_fail), colour(R.color.evaluation_score_exl)),
            holders.map { it.tvWord.currentTextColor })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE, View.GONE),
            holders.map { it.tvWordScore.visibility })
    }
}
