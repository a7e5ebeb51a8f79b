/*
 * Shows a filter panel with three three-column grids of single-choice options: sort order, pay way
 * and child resource type. Each grid has its own adapter and a matching selection field. The
 * adapters are built in the constructor. refreshFilterView then loads the lists and takes each
 * grid's selection from the items already flagged as selected. Item clicks move the flag and
 * update the field. showFilterView refreshes the panel, wires the cancel and commit buttons, and
 * passes the three current selections to the caller on commit.
 */
package com.syvora.online53.home

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.syvora.liteadapter.core.LiteAdapter
import com.syvora.liteadapter.ext.buildAdapterEx
import com.syvora.online53.R
import com.syvora.online53.databinding.VSpecialFilterBinding
import com.syvora.online53.home.entity.SpecialItemRespVO
import com.syvora.online53.home.ui.topicsearch.SortItem
import com.evvitec.foundation.ext.dp
import com.evvitec.foundation.ext.setVisible
import com.evvitec.foundation.ext.throttleClick
import com.evvitec.foundation.util.divider.GridDecoration
import com.syvora.shape.WsShapeTextView
import com.milavik.wshelper.user.grade.PayWayInfo

class SpecialFilterView @JvmOverloads constructor(context: Context, attr: AttributeSet)
    : LinearLayout(context, attr){
    private val mContext = context
    /**
     * Inflates the layout with this view as parent, so the binding's views are laid out inside
     * this LinearLayout.
     */
    private val binding = VSpecialFilterBinding.inflate(LayoutInflater.from(context), this);

    /**
     * The selection fields change on item clicks and are taken again from the new lists on each
     * refresh.
     */
    private var selectSortItem : SortItem? = null;
    /**
     * The three lateinit adapters are assigned in init, so refreshFilterView can use them on any
     * call after construction.
     */
    private lateinit var sortAdapter: LiteAdapter<SortItem>;

    private var selectPayWay : PayWayInfo? = null;
    private lateinit var payWayAdapter: LiteAdapter<PayWayInfo>;

    private var selectChildResType : SpecialItemRespVO? = null;
    private lateinit var childResTypeAdapter: LiteAdapter<SpecialItemRespVO>;

    init {
        gravity = Gravity.START
        orientation = VERTICAL
        initSortRv();
        initPayWay();
        initResType()
    }

    private fun initPayWay(){
        payWayAdapter = buildAdapterEx(mContext) {
            register<PayWayInfo>(R.layout.item_dialog_select_grade_child) { holder, info, position ->
                holder.doAction<WsShapeTextView>(R.id.nameTV) {
                    it.text = info.name
                    it.isSelected = info.selected
                }
            }

            // A tap on the already selected item only records it, so a choice can never be
            // cleared. Any other tap sets the flag on the item with the matching id and clears all
            // the others, then redraws the grid. For example, with ids 1, 2 and 3 and 1 selected,
            // tapping 2 leaves only 2 flagged and selectPayWay becomes item 2.
            itemClickListener { position, item ->
                if (item.selected){
                    selectPayWay = item;
                }else{
                    this.dataSet.forEach {
                        // If two items share an id, both end up flagged, and the later one in the
                        // list becomes the selection.
                        it.selected = it.id == item.id;
                        if (it.selected){
                            selectPayWay = it;
                        }
                    }
                    this.notifyDataSetChanged()
                }
            }
        }

        binding.payRV.layoutManager = GridLayoutManager(mContext, 3)
        binding.payRV.addItemDecoration(GridDecoration(mContext,Color.TRANSPARENT, 16f, 20f).apply { drawVerticalEdges = false; drawHorizontalEdges = false })
        binding.payRV.adapter = payWayAdapter;
    }

    private fun initResType(){
        childResTypeAdapter = buildAdapterEx(mContext) {
            register<SpecialItemRespVO>(R.layout.item_dialog_select_grade_child) { holder, vo, position ->
                holder.doAction<WsShapeTextView>(R.id.nameTV) {
                    it.text = vo.itemName
                    it.isSelected = vo.selected
                }
            }

            // Follows the same single-choice rule as the pay-way grid, matched by id.
            itemClickListener { position, item ->
                if (item.selected){
                    selectChildResType = item;
                }else{
                    this.dataSet.forEach {
                        it.selected = it.id == item.id;
                        if (it.selected){
                            selectChildResType = it;
                        }
                    }
                    this.notifyDataSetChanged()
                }
            }
        }

        // Scrolling is handled by the surrounding scroll view
        binding.typeRV.layoutManager = object: GridLayoutManager(mContext, 3){
            override fun canScrollVertically(): Boolean {
                return false;
            }
        }
        binding.typeRV.addItemDecoration(GridDecoration(mContext,Color.TRANSPARENT, 16f, 20f).apply { drawVerticalEdges = false; drawHorizontalEdges = false })
        binding.typeRV.adapter = childResTypeAdapter;
    }

    private fun initSortRv(){
        sortAdapter = buildAdapterEx(mContext) {
            register<SortItem>(R.layout.item_dialog_select_grade_child) { holder, item, position ->
                holder.doAction<WsShapeTextView>(R.id.nameTV) {
                    it.text = item.name
                    it.isSelected = item.selected
                }
            }

            // Follows the same single-choice rule, but items are matched by code rather than id.
            itemClickListener { position, item ->
                if (item.selected){
                    selectSortItem = item;
                }else{
                    this.dataSet.forEach {
                        it.selected = it.code == item.code;
                        if (it.selected){
                            selectSortItem = it;
                        }
                    }
                    this.notifyDataSetChanged()
                }
            }
        }

        binding.sortRV.layoutManager = GridLayoutManager(mContext, 3)
        binding.sortRV.addItemDecoration(GridDecoration(mContext,Color.TRANSPARENT, 16f, 20f).apply { drawVerticalEdges = false; drawHorizontalEdges = false })
        binding.sortRV.adapter = sortAdapter;
    }

    /**
     * Replaces all three lists and recomputes every selection from the incoming selected flags,
     * where the first flagged item wins. The type section shows only for a topic child with at
     * least one type.
     */
    fun refreshFilterView(sortItems: List<SortItem>, payWays: List<PayWayInfo>, childResType: List<SpecialItemRespVO>, isTopicChild: Boolean){
        binding.layoutType.setVisible(isTopicChild && childResType.isNotEmpty())

        sortAdapter.clear();
        sortAdapter.addAll(sortItems);

        payWayAdapter.clear();
        payWayAdapter.addAll(payWays);

        childResTypeAdapter.clear();
        childResTypeAdapter.addAll(childResType);

        selectSortItem = sortItems.firstOrNull { it.selected }
        selectPayWay = payWays.firstOrNull { it.selected }
        // When the panel is not for a topic child, the type selection is forced to null even if an
        // item in the list is flagged.
        selectChildResType = if (isTopicChild) childResType.firstOrNull { it.selected } else null

        // With three columns, more than nine types means four or more rows. For example, 10 items
        // make 4 rows, so the scroll view is capped at 386dp.
        if (isTopicChild && childResType.size > 9){
            binding.scrollView.setMaxHeight(386.dp.toInt());
        }else{
            binding.scrollView.setMaxHeight(0)
        }

        val layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        // The pay section's top margin is 0 for a topic child and 20dp otherwise.
        layoutParams.setMargins(0.dp.toInt(),if (isTopicChild) 0.dp.toInt() else 20.dp.toInt(),0.dp.toInt(),0.dp.toInt())
        binding.layoutPay.layoutParams = layoutParams;
    }

    /**
     * Listeners are attached only after the data refresh. onSelected receives its arguments in the
     * order sort, type, pay way.
     */
    fun showFilterView(sortItems: List<SortItem>, payWays: List<PayWayInfo>, childResType: List<SpecialItemRespVO>, isTopicChild: Boolean,
                       onCancelClick: () -> Unit, onSelected: (sortItem: SortItem?, resType: SpecialItemRespVO?, payWay: PayWayInfo?) -> Unit){
        refreshFilterView(sortItems, payWays, childResType, isTopicChild)

        binding.cancelBtn.throttleClick {
            onCancelClick.invoke()
        }
        binding.commitBtn.throttleClick {
            onSelected(selectSortItem,selectChildResType,selectPayWay)
        }
        // A click on the panel itself also counts as a cancel.
        this.throttleClick {
            onCancelClick.invoke()
        }
    }
}
