/*
 * Binds one row per recitation evaluation: the row shows its position, fluency, integrity and
 * pronunciation percentages, a three-star rating and a wrapping list of scored words. It also
 * shows a play/pause button. The button click keeps at most one row in the playing state by
 * walking the shared dataList. It then reports the row to OnItemPlayListener and redraws every
 * row. notifyPlayerStatus lets the owner clear every playing flag from outside.
 */
package diyi.book.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import com.brirafen.view.view.MaxHeightRecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jalrorix.greendao.entity.ReciteInfo
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.util.CommonLogger
import com.jalrorix.util.Utils

import core.book.adapter.DyReciteWordAdapter

import diyi.book.R

import extra.com.chad.library.adapter.base.base.BaseQuickAdapter
import extra.com.chad.library.adapter.base.base.BaseViewHolder

class DyReciteResultAdapter(
    val dataList: MutableList<ReciteInfo.EvalInfo>,
    private val englishLesson: Boolean,
    val onItemClickListener: OnItemPlayListener
) : BaseQuickAdapter<ReciteInfo.EvalInfo, BaseViewHolder>(R.layout.dy_recite_result_item_layout, dataList) {

    /**
     * Joins each word's score with a trailing separator, so scores 80 and 95 give "80_95_"; an
     * empty list gives an empty string.
     */
    private fun convertScoreDetail(list: List<ReciteInfo.DyWordBean>): String {
        val builder = StringBuilder()
        list.forEach {
            builder.append(it.score).append("_")
        }
        return builder.toString()
    }

    /**
     * Same join as convertScoreDetail but over the word text, e.g. "I" and "am" give "I_am_".
     */
    private fun convertWordDetail(list: List<ReciteInfo.DyWordBean>): String {
        val builder = StringBuilder()
        list.forEach {
            builder.append(it.word).append("_")
        }
        return builder.toString()
    }

    private fun bindStar(leftView: ImageView, centerView: ImageView, rightView: ImageView, score: Int) {
        // Lights the three star views according to the star label of the score
        val starStr = Utils.getStarText(score.toFloat())
        // Each known label picks a mix of empty, half and full drawables; a label not listed here
        // leaves the three images unchanged.
        when (starStr) {
            "0星" -> {
                leftView.setImageResource(R.drawable.dy_start_empty)
                centerView.setImageResource(R.drawable.dy_start_empty)
                rightView.setImageResource(R.drawable.dy_start_empty)
            }
            "半星" -> {
                leftView.setImageResource(R.drawable.dy_star_half)
                centerView.setImageResource(R.drawable.dy_start_empty)
                rightView.setImageResource(R.drawable.dy_start_empty)
            }
            "1星" -> {
                leftView.setImageResource(R.drawable.dy_star_all)
                centerView.setImageResource(R.drawable.dy_start_empty)
                rightView.setImageResource(R.drawable.dy_start_empty)
            }
            "1星半" -> {
                leftView.setImageResource(R.drawable.dy_star_all)
                centerView.setImageResource(R.drawable.dy_star_half)
                rightView.setImageResource(R.drawable.dy_start_empty)
            }
            "2星" -> {
                leftView.setImageResource(R.drawable.dy_star_all)
                centerView.setImageResource(R.drawable.dy_star_all)
                rightView.setImageResource(R.drawable.dy_start_empty)
            }
            "2星半" -> {
                leftView.setImageResource(R.drawable.dy_star_all)
                centerView.setImageResource(R.drawable.dy_star_all)
                rightView.setImageResource(R.drawable.dy_star_half)
            }
            "3星" -> {
                leftView.setImageResource(R.drawable.dy_star_all)
                centerView.setImageResource(R.drawable.dy_star_all)
                rightView.setImageResource(R.drawable.dy_star_all)
            }
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun convert(holer: BaseViewHolder, info: ReciteInfo.EvalInfo?) {
        val tvIndex = holer.getView<TextView>(R.id.tvIndex)
        val reciteResultRecycleView = holer.getView<MaxHeightRecyclerView>(R.id.reciteResultRecycleView)
        val ivRecord = holer.getView<ImageView>(R.id.ivRecord)
        val leftStar = holer.getView<ImageView>(R.id.leftStar)
        val centerStar = holer.getView<ImageView>(R.id.centerStar)
        val rightStar = holer.getView<ImageView>(R.id.rightStar)
        val fluency = holer.getView<TextView>(R.id.fluency)
        val integrity = holer.getView<TextView>(R.id.integrity)
        val accuracy = holer.getView<TextView>(R.id.accuracy)

        // The position is 1-based against the total count, so the third of five rows reads "3/5".
        tvIndex.text = String.format("%d/%d", holer.bindingAdapterPosition + 1, itemCount)
        // With a null item only the index is set; the stars, percentages and word list keep
        // whatever the recycled view last showed.
        if (info != null) {
            fluency.text = info.fluency.toString() + "%"
            integrity.text = info.integrity.toString() + "%"
            accuracy.text = info.pron.toString() + "%"

            // The overall score drives the star rating, while the three text fields show the
            // separate sub-scores.
            bindStar(leftStar, centerStar, rightStar, info.score)
            // The icon reflects the stored flag, so a redraw after notifyDataSetChanged shows
            // pause only on the row currently marked playing.
            ivRecord.setImageResource(
                if (info.isPlaying) {
                    R.drawable.recite_record_pause
                } else {
                    R.drawable.recite_record_play
                }
            )
            // A new word adapter and flexbox layout are built on every bind, so the words flow
            // left to right and wrap onto new lines inside the row.
            val reciteContentAdapter = DyReciteWordAdapter(info.detail, englishLesson)
            val flexboxLayoutManager = FlexboxLayoutManager(ActivityTracker.getApplication())
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            reciteResultRecycleView.layoutManager = flexboxLayoutManager
            reciteResultRecycleView.adapter = reciteContentAdapter
            val screenWidth = Utils.getScreenSize(ActivityTracker.getApplication())[0]
            // Caps the word list at 290/375 of the first value from getScreenSize, used as the
            // screen width; for 1080 that gives 835 after truncation.
            reciteResultRecycleView.maxWidth = (screenWidth * 290f / 375).toInt()
        }
        // The listener is set even for a null item, but then it does nothing.
        ivRecord.setOnClickListener {
            if (info != null) {
                // Flips the tapped row and forces every other row to not playing, so starting one
                // recording stops the highlight on any other.
                dataList.forEach {
                    if (it.track_id == info.track_id) {
                        info.setPlaying(!info.isPlaying)
                        CommonLogger.commonLogger("===currentRecite.isPlaying ==" + info.isPlaying)
                    } else {
                        it.setPlaying(false)
                    }
                }
                // Updates this row's icon at once, before the full refresh, and the listener then
                // receives the item with its new state.
                ivRecord.setImageResource(if (info.isPlaying) R.drawable.recite_record_pause else R.drawable.recite_record_play)
                onItemClickListener.onItemPlay(info)
                // A full refresh is needed because other rows may have just been switched off.
                notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyPlayerStatus() {
        dataList.forEach {
            it.isPlaying = false
        }
        notifyDataSetChanged()
    }

    interface OnItemPlayListener {
        fun onItemPlay(info: ReciteInfo.EvalInfo)
    }
}
