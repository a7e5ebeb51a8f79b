package core.book

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.brirafen.core_evaluation.bean.EvalResult
import com.jalrorix.greendao.entity.EvaluationInfo
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.greendao.entity.ReciteInfo
import com.syvora.online53.AppHost
import core.book.adapter.DyReciteWordAdapter
import core.book.view.DyFollowReadNewEvaluationResultView
import diyi.book.R
import diyi.book.views.DyScoreGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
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

    /** A follow-read result hides the sub-scores the engine gave none of, and a score of 60-79 sends two stars flying. */
    @Test
    fun followReadResultShowsItsScoresAndStars() {
        ActivityTracker.init(context) // as the SDK's start does
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val result = DyFollowReadNewEvaluationResultView(activity)
        val stars = DyScoreGroup(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(result); addView(stars) })
        result.inflate(false)
        result.initConfigs(null, 0f, 0f, stars, 0)
        val word = EvaluationInfo.DyWordBean().apply { this.word = "apple"; score = 70 }
        result.setData(listOf(word), EvalResult().apply { score = 70f; integrity = -1f; fluency = 90f; pron = 65f }, true, false)
        AppHost.idleFor(600)
        assertEquals(View.INVISIBLE, result.findViewById<View>(R.id.follow_read_tv_integrity).visibility)
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.follow_read_tv_fluency).visibility)
        assertEquals(2, stars.childCount)
    }
}
