/*
 * A RecyclerView adapter that shows wrong-book questions, each in a QuestionView with an optional
 * checkbox. Check state lives in checkPosition, keyed by adapter position, rather than in the
 * views. Ticking a box writes the map, calls changeCheckEnable so checkStateListener learns
 * whether any row is checked, and then passes the raw checked value to checkAllStateListener. The
 * display fields are read at bind time, so a change to them shows only on rows bound afterwards.
 */
package com.evvitec.wrongbook.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.visible
import com.evvitec.wrongbook.databinding.WrongTopicQuestionItemBinding
import com.evvitec.wrongbook.model.WrongBookTopicListItem
import com.evvitec.wrongbook.view.QuestionView

class WrongTopicAdapter : RecyclerView.Adapter<WrongTopicAdapter.ViewHolder>() {
    var data = mutableListOf<WrongBookTopicListItem>()
    /**
     * Maps a row position to its checked state. A position missing from the map binds as
     * unchecked.
     */
    var checkPosition = mutableMapOf<Int, Boolean>()
    var showSelected: Boolean = false
    var checkStateListener: CheckStateListener? = null
    var checkAllStateListener: CheckStateListener? = null
    var showSelectedType: Boolean? = false
    var cancelEnableControl: Boolean? = false
    var showTopicNumber: Boolean? = false
    var showMaxH: Boolean? = null
    /**
     * Collects the topicIds of checked rows and reports only whether that list is non-empty. For
     * example, {0=true, 2=false} yields one id and reports true. It does nothing when no
     * checkStateListener is set.
     */
    fun changeCheckEnable() {
        if (checkStateListener != null) {
            val checkState = checkPosition.entries.filter {
                it.value
            }
            val checkList = checkState.map {
                data[it.key].tqModule?.topicId
            }
            checkStateListener?.changeCheckEnable(checkList.isNotEmpty())
        }

    }

    var source: String? = null

    inner class ViewHolder(val itemBinding: WrongTopicQuestionItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        // Detaches the listener from any earlier bind of this holder before a new one, tied to
        // this position, is attached below.
        holder.itemBinding.checkBox.setOnCheckedChangeListener(null)
        // The checkbox shows only when showSelectedType is exactly true and the type is neither
        // "title" nor "simple". A null value hides it.
        if (showSelectedType == true &&
            item.tqModule?.type != "title" &&
            item.tqModule?.type != "simple"
        ) {
            holder.itemBinding.checkBox.visible()
            // A null cancelEnableControl takes the else branch and leaves the box enabled. Only
            // false locks rows whose addState is 1.
            if (cancelEnableControl == false) {
                //已添加的题目不能取消
                holder.itemBinding.checkBox.isEnabled = item.addState != 1
            } else {
                //可以取消
                holder.itemBinding.checkBox.isEnabled = true
            }
        } else {
            holder.itemBinding.checkBox.gone()
        }
        holder.itemBinding.questionView.showSelected = showSelected
        holder.itemBinding.questionView.showMaxH = showMaxH
        holder.itemBinding.questionView.knowledgeList = item.knowlList?.toMutableList()
        // If source is null, the template writes "source=null".
        holder.itemBinding.questionView.detailRouter = "${item.router}&source=${source}"
        holder.itemBinding.questionView.checkData(item.tqModule, QuestionView.ShowType.PREVIEW, showTopicNumber)
        holder.itemBinding.checkBox.run {
            setOnCheckedChangeListener { compoundButton, isChecked ->
                checkPosition[position] = isChecked
                changeCheckEnable()
                checkAllStateListener?.changeCheckEnable(isChecked)
            }
            // This runs after the listener is attached. When the stored state differs from the
            // box's current state, the listener fires, writes the same value back and notifies
            // both listeners.
            isChecked = checkPosition[position] ?: false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(WrongTopicQuestionItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // A non-recyclable holder is not placed in the recycled pool, so it is never reused for
        // another position from there.
        holder.setIsRecyclable(false)
        return holder
    }

    /**
     * Both listener fields share this interface. checkStateListener receives whether any row is
     * checked, while checkAllStateListener receives the toggled box's new state.
     */
    interface CheckStateListener {
        fun changeCheckEnable(t: Boolean?)
    }
}
