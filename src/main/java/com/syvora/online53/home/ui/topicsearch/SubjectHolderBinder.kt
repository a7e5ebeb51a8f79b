/*
 * Binds one subject row by handing its nameTV view to a SubjectNameBinder built for that row's
 * subject and the dialog.
 */
package com.syvora.online53.home.ui.topicsearch

import com.syvora.liteadapter.core.LiteViewHolder
import com.syvora.online53.R
import com.milavik.wshelper.user.grade.SubjectItem

class SubjectHolderBinder(private val dialog: TopicConditionsDialog) : (LiteViewHolder, SubjectItem, Int) -> Unit {
    override fun invoke(it: LiteViewHolder, item: SubjectItem, position: Int) {
        it.bindView(R.id.nameTV, SubjectNameBinder(dialog, item))
    }
}
