/*
 * Shows learning periods as titled sections, each holding a three-column grid of its grades. The
 * outer adapter binds a period's name and fills its nested RecyclerView, and the inner
 * ChildAdapter binds each grade and forwards taps to it. A tap on any grade reaches the onSelect
 * passed to GradeAdapter. Highlighting follows each Grade's selected flag, so the caller must
 * change those flags and rebind for a new choice to show.
 */
package com.milavik.wshelper.user.grade

import android.content.Context

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.syvora.liteadapter.core.LiteAdapter
import com.evvitec.foundation.util.divider.GridDecoration
import com.syvora.shape.WsShapeTextView
import com.milavik.wshelper.user.R

class GradeAdapter(
    context: Context,
    onSelect: (Grade) -> Unit
) : LiteAdapter<LearningPeriod>(context) {

    init {
        register(R.layout.item_dialog_select_grade) { holder, period, _ ->
            holder.setText(R.id.titleTv, period.name)
                .doAction<RecyclerView>(R.id.childRv) {
                    // Build the grade grid once, afterwards only refresh its data
                    if (it.adapter == null) {
                        // Setup runs only while the nested list has no adapter, so a recycled row
                        // keeps a single decoration rather than adding another one on each bind.
                        it.layoutManager = GridLayoutManager(context, 3)
                        val decoration =
                            GridDecoration(context, 0, 16F, 20F).apply {
                                setSkipDraw(false)
                            }
                        it.addItemDecoration(decoration)
                        val childAdapter = ChildAdapter(context) { grade ->
                            onSelect(grade)
                        }
                        it.adapter = childAdapter
                        childAdapter.updateData(period.gradeList)
                    } else {
                        (it.adapter as? ChildAdapter)?.updateData(period.gradeList)
                    }
                }
        }
    }

    inner class ChildAdapter(context: Context, onSelect: (Grade) -> Unit) :
        LiteAdapter<Grade>(context) {
        init {
            register(R.layout.item_dialog_select_grade_child) { holder, grade, _ ->
                holder.doAction<WsShapeTextView>(R.id.nameTV) { view ->
                    view.text = grade.name
                    view.isSelected = grade.selected
                }
            }
            itemClickListener { _, grade ->
                onSelect(grade)
            }
        }
    }
}
