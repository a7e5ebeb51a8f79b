/*
 * Binds one grade row by handing its nameTV view to a GradeNameBinder built for that row's grade
 * and the dialog.
 */
package com.syvora.online53.home.ui.topicsearch

import com.syvora.liteadapter.core.LiteViewHolder
import com.syvora.online53.R
import com.milavik.wshelper.user.grade.Grade

class GradeHolderBinder(private val dialog: TopicConditionsDialog) : (LiteViewHolder, Grade, Int) -> Unit {
    override fun invoke(it: LiteViewHolder, item: Grade, position: Int) {
        it.bindView(R.id.nameTV, GradeNameBinder(dialog, item))
    }
}
