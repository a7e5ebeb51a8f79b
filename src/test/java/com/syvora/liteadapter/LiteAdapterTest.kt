/*
 * Tests two list adapters under Robolectric. The first builds an adapter with buildAdapterEx, with
 * one row layout, a bind lambda and a click listener. It feeds the adapter two strings and lays
 * out a RecyclerView so that rows are created and bound, then checks the second row's text and
 * that tapping it reports its item. The second gives SectionAdapter three sections and checks that
 * each item's itemType matches its place in its section.
 */
package com.syvora.liteadapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syvora.liteadapter.advenced.SectionAdapter
import com.syvora.liteadapter.entity.SectionItem
import com.syvora.liteadapter.entity.SectionItemType
import com.syvora.liteadapter.ext.buildAdapterEx
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Lists built with buildAdapterEx: rows bound by the registered binder, taps reported with the item. */
@RunWith(RobolectricTestRunner::class)
class LiteAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    class Row(val name: String) : SectionItem {
        // Starts as BODY; the second test expects SectionAdapter to set it from the item's
        // position, so it must stay a var.
        override var itemType: SectionItemType = SectionItemType.BODY
    }

    @Test
    fun rowsAreBoundAndTapsReportTheirItem() {
        val tapped = mutableListOf<String>()
        val adapter = context.buildAdapterEx<String> {
            // The bind writes "position:item", so row 1 holding "english" reads "1:english".
            register(android.R.layout.simple_list_item_1) { holder, item, position ->
                holder.setText(android.R.id.text1, "$position:$item")
            }
            itemClickListener { _, item -> tapped.add(item) }
        }
        adapter.updateData(listOf("maths", "english"))
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // Without a measure and layout pass, the RecyclerView creates no children, and
        // getChildAt(1) would have nothing to return.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 480, 800)

        val second = list.getChildAt(1)
        assertEquals("1:english", second.findViewById<TextView>(android.R.id.text1).text.toString())
        second.performClick()
        assertEquals(listOf("english"), tapped)
    }

    @Test
    fun sectionsTagTheirFirstMiddleLastAndLoneItems() {
        val adapter = SectionAdapter<Row>(context)
        val three = listOf(Row("a"), Row("b"), Row("c"))
        val one = listOf(Row("d"))
        // Sections [a,b,c], [] and [d] give a HEAD, b BODY, c FOOT, and d SINGLE as a lone item;
        // the empty section adds nothing, which leaves four entries.
        adapter.addSectionData(three, emptyList(), one)

        assertEquals(
            listOf(SectionItemType.HEAD, SectionItemType.BODY, SectionItemType.FOOT, SectionItemType.SINGLE),
            adapter.dataSet.map { it.itemType }
        )
    }
}
