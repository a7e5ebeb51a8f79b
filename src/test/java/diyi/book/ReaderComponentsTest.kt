package diyi.book

import android.content.Intent
import android.view.View
import com.jalrorix.commonlib.model.EnergyInfo
import jalrorix.sdk.DySdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The reader's own pages that its components open: the energy rule page and a control's notes page. */
@RunWith(RobolectricTestRunner::class)
class ReaderComponentsTest {

    /** The host starts the book SDK before any reader page opens. */
    @Before
    fun startSdk() {
        DySdkManager.getInstance().init(RuntimeEnvironment.getApplication(), "app", "key", "u1")
    }

    private fun energyRulePage(earned: Int, max: Int) = Robolectric.buildActivity(
        EnergyRuleActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), EnergyRuleActivity::class.java).putExtra("data", EnergyInfo().apply {
            today_get_energy = earned
            today_energies_max = max
            today_study_time = 12 * 60
            total_study_time = 30 * 60
            energy_show_list = listOf(EnergyInfo.EnergyShowItem().apply { title = "点读"; energy = 2 })
        })
    ).setup()

    /** The energy ball hands the day's energy to the rule page: earned against the limit, then only the grams once full. */
    @Test
    fun energyRulePageShowsTheDayAgainstTheLimitAndCloses() {
        energyRulePage(5, 20).use { c ->
            val page = c.get()
            assertEquals("* 每日单本书能量上限20g", page.limitText.text.toString())
            assertEquals(String.format(page.getString(R.string.energy_rule_energy_tip_key), 5, 20), page.energyText.text.toString())
            assertEquals(String.format(page.getString(R.string.energy_rule_time_tip_key), 12, 30), page.durationText.text.toString())
            assertEquals(1, page.adapter.itemCount)
            page.confirmText.performClick()
            assertTrue(page.isFinishing)
        }
        energyRulePage(20, 20).use { c -> assertEquals("20g", c.get().energyText.text.toString()) }
    }

    /** An answer explanation opens its page in the notes screen, sized for its video; close leaves it. */
    @Test
    fun notesPageLoadsTheExplanationAndCloses() {
        val url = "http://127.0.0.1/cube/analysis_node/7/get_published_node?mode=publish"
        Robolectric.buildActivity(
            ControlNotesActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), ControlNotesActivity::class.java).putExtra("url", url)
        ).setup().use { c ->
            val page = c.get()
            assertTrue(shadowOf(page.webView).lastLoadedUrl.startsWith("$url&height="))
            assertEquals(View.GONE, page.videoLayout.visibility)
            page.findViewById<View>(R.id.ib_close).performClick()
            assertTrue(page.isFinishing)
        }
    }
}
