/*
 * Shows a fixed-size dialog that lists every grade from all learning periods in a three-column
 * grid. Tapping a grade passes it to selectGrade and then dismisses the dialog. The close button
 * calls actionDismiss and then dismisses. The adapter field is declared before the init block, so
 * it is built first, which lets init attach it to the RecyclerView and fill it.
 */
package com.syvora.online53.ability.grade

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.widget.CheckedTextView
import androidx.recyclerview.widget.GridLayoutManager
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.DialogSelectGradeBinding
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.dpF
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.ext.toResColor
import com.evvitec.foundation.util.divider.GridDecoration
import com.evvitec.helper53.widget.util.SelectorState
import com.evvitec.helper53.widget.util.createSelector
import com.evvitec.helper53.widget.util.createShape
import com.evvitec.helper53.widget.util.createTextColorSelector
import com.milavik.wshelper.user.grade.Grade
import com.milavik.wshelper.user.grade.GradeResp

class SelectGradeDialog(
    context: Context,
    gradeResp:GradeResp,
    actionDismiss:()->Unit,
    selectGrade: (Grade) -> Unit,
) : Dialog(context,R.style.LightDialog){
    private var adapter: LiteAdapterEx<Grade> = buildAdapterEx(context) {
        register(R.layout.item_dialog_home_select_grade){ vh, info,position ->
            vh.doAction<CheckedTextView>(R.id.nameTV) {
                it.run {
                    // The unchecked and checked backgrounds share a 16dp corner radius, and the
                    // selector swaps between them by checked state, so the highlight follows the
                    // isChecked value set below.
                    val na =
                        createShape(toResColor(R.color.cor_f5f5, context),vh.dpF(16))
                    val ri =
                        createShape(toResColor(R.color.cor_ffeod9, context),vh.dpF(16))
                    setBackground(
                        createSelector(na, ri, SelectorState.Checked)
                    )
                    val textN = toResColor(R.color.gray3, context)
                    val textC = toResColor(R.color.c_6839, context)
                    setTextColor(createTextColorSelector(textN,textC,SelectorState.Checked))
                    text = info.name
                    // The checked state comes from each Grade's selected flag, not from taps in
                    // this dialog.
                    isChecked = info.selected
                }
            }
        }
        itemClickListener { adapterPosition, item ->
            selectGrade(item)
            dismiss()
        }
    }
    init {
        val binding = DialogSelectGradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.run {
            // A transparent window background lets the inflated layout supply the visible shape.
            setBackgroundDrawable(ColorDrawable(0))
            attributes.apply {
                // The fixed size of 265 by 437 dp is converted to pixels, with half-strength
                // dimming behind the dialog.
                width = dp(265).toInt()
                height = dp(437).toInt()
                dimAmount = 0.5f
            }
        }
        // The back button cannot close the dialog, so within this class only the close button or a
        // grade tap dismisses it.
        setCancelable(false)
        binding.run {
            close.throttleClick {
                actionDismiss.invoke()
                dismiss()
            }
            recyclerView.layoutManager = GridLayoutManager(context,3)
            recyclerView.addItemDecoration(GridDecoration(context, 0, 13f, 16f).apply { setSkipDraw(false) })
            recyclerView.adapter = adapter
        }

        // Periods are flattened in their given order, with each period's grades kept in order; no
        // periods, or only empty grade lists, give an empty grid.
        val data = mutableListOf<Grade>()
        gradeResp.learningPeriods.forEach {
            it.gradeList.forEach {
                data.add(it)
            }
        }
        adapter.addAll(data)
    }

}
