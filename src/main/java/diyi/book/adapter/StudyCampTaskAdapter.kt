/*
 * Shows a sectioned task list from a single data list, where item type 0 draws a chapter heading
 * and type 1 draws a task card. BaseMultiItemQuickAdapter picks the layout for each entity from
 * the type registered in init. A card shows its progress as HTML with the current value
 * highlighted, plus a description and three remote images. Taps on the card's operate image go to
 * the listener set through onItemClick.
 */
package diyi.book.adapter

import android.text.Html
import android.widget.ImageView

import com.brirafen.common.base.adapter.listener.ItemClickListener
import com.brirafen.tools.image.ImageLoader

import diyi.book.R
import diyi.book.bean.StudyCampTaskItemEntity

import extra.com.chad.library.adapter.base.base.BaseMultiItemQuickAdapter
import extra.com.chad.library.adapter.base.base.BaseViewHolder

class StudyCampTaskAdapter(data: MutableList<StudyCampTaskItemEntity>) :
    BaseMultiItemQuickAdapter<StudyCampTaskItemEntity, BaseViewHolder>(data) {
    /**
     * Stays null until onItemClick is called, and taps on the operate image are ignored until
     * then.
     */
    private var mItemClickListener: ItemClickListener<StudyCampTaskItemEntity>? = null
    fun onItemClick(listener: ItemClickListener<StudyCampTaskItemEntity>) {
        this.mItemClickListener = listener
    }

    init {
        addItemType(0, R.layout.study_camp_task_item_title_layout)
        addItemType(1, R.layout.study_camp_task_item_card_layout)
    }

    /**
     * The first slot is coloured green and the second is plain; current 3, total 10 and unit "km"
     * render as （3km/10km） with only "3km" green.
     */
    private val subTitle = "（<font color='#33cc66'>%s</font>/%s）"

    override fun convert(holder: BaseViewHolder, entity: StudyCampTaskItemEntity) {
        // Types other than 0 and 1 get no binding here.
        when (holder.itemViewType) {
            0 -> {
                holder.setText(R.id.chapterName, entity.title)
            }
            1 -> {
                holder.setText(R.id.cardTitle, entity.title)
                holder.setText(
                    R.id.cardSubTitle,
                    Html.fromHtml(String.format(subTitle, "${entity.current_progress}${entity.unit}", "${entity.total_progress}${entity.unit}"))
                )
                holder.setText(R.id.cardDesc, entity.desc)
                holder.setText(R.id.cardDescSub, "${entity.desc_count}${entity.desc_unit}")
                val iconEnergy = holder.getView<ImageView>(R.id.energyIcon)
                ImageLoader.loadImage(iconEnergy, entity.energy_img)

                var cardIcon = holder.getView<ImageView>(R.id.taskIcon)
                ImageLoader.loadImage(cardIcon, entity.icon)

                val cardOper = holder.getView<ImageView>(R.id.taskOperate)

                ImageLoader.loadImage(cardOper, entity.button_img)
                cardOper.setOnClickListener {
                    // The position is read at tap time, so it reflects the row's current place in
                    // the adapter, not where it sat when bound.
                    mItemClickListener?.onItemClick(entity, holder.bindingAdapterPosition)
                }
            }
        }
    }
}
