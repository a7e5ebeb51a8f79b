/*
 * A history entry usable as a selectable section-list row; each starts unselected and typed as a
 * body row, with showCheckbox off and an empty uploadDate.
 */
package com.evvitec.wszs.learning.module.course.entity

import com.syvora.liteadapter.entity.SectionItem
import com.syvora.liteadapter.entity.SectionItemType
import com.syvora.liteadapter.entity.SelectableItem

class DataHistoryItem(
    var id : String,
    var description : String,
    var pictureUrl : List<String>?,
    var uploadDate : String = "",
    var showCheckbox : Boolean = false
) : SelectableItem,SectionItem{
    override var isSelected: Boolean = false
    override var itemType: SectionItemType = SectionItemType.BODY
}
