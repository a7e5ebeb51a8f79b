/*
 * Binds one semester row by handing its nameTV view to a SemesterNameBinder built for that row's
 * semester and the dialog.
 */
package com.syvora.online53.home.ui.topicsearch

import com.syvora.liteadapter.core.LiteViewHolder
import com.syvora.online53.R
import com.milavik.wshelper.user.grade.SemesterItem

class SemesterHolderBinder(private val dialog: TopicConditionsDialog) : (LiteViewHolder, SemesterItem, Int) -> Unit {
    override fun invoke(it: LiteViewHolder, item: SemesterItem, position: Int) {
        it.bindView(R.id.nameTV, SemesterNameBinder(dialog, item))
    }
}
