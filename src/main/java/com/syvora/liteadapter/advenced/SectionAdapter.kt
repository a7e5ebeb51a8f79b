/*
 * Tags each item of every non-empty group by where it sits in that group, then appends all groups
 * to the adapter in one call, in the order given.
 */
package com.syvora.liteadapter.advenced

import android.content.Context
import com.syvora.liteadapter.core.LiteAdapterEx
import com.syvora.liteadapter.entity.SectionItem
import com.syvora.liteadapter.entity.SectionItemType

open class SectionAdapter<T: SectionItem>(context: Context) : LiteAdapterEx<T>(context) {

    open fun addSectionData(vararg sectionList:List<T>) {
        val list = mutableListOf<T>()
        sectionList.forEach {
            // Empty groups are skipped and add nothing.
            if (it.isNotEmpty()) {
                if(it.size==1){
                    it[0].itemType = SectionItemType.SINGLE
                }else{
                    // For three items this gives HEAD, BODY, FOOT; for two it gives HEAD, FOOT,
                    // since index 1 equals size - 1.
                    it.forEachIndexed { index, t ->
                        when(index){
                            0 -> t.itemType = SectionItemType.HEAD
                            it.size - 1 -> t.itemType = SectionItemType.FOOT
                            else -> t.itemType = SectionItemType.BODY
                        }
                    }
                }


                list.addAll(it)
            }
        }
        // Only one addAll runs, after every group has been tagged.
        addAll(list)

    }
}
