/*
 * Binds a list of evaluation results, with one row per EvalInfo. Each row shows its position, the
 * fluency, integrity and pronunciation percentages, a three-star rating and a wrapped grid of
 * per-word scores drawn by DyFollowResultViewWordAdapter. The isPlaying flags in the shared
 * dataList hold the play state. Tapping a row's record icon flips that row's flag, clears the flag
 * on rows with other track ids, reports the row through OnItemPlayListener and then rebinds every
 * row, so each icon follows its flag. notifyPlayerStatus clears all flags from outside the
 * adapter.
 */
package core.book.adapter

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.brirafen.view.view.MaxHeightRecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.jalrorix.greendao.entity.EvaluationInfo
import com.jalrorix.tools.ActivityTracker
import com.jalrorix.util.CommonLogger
import com.jalrorix.util.Utils
import diyi.book.R
import extra.com.chad.library.adapter.base.base.BaseQuickAdapter
import extra.com.chad.library.adapter.base.base.BaseViewHolder

/**
 * dataList is the same list handed to BaseQuickAdapter, so the flag loops here walk exactly the
 * rows being shown. englishLesson is only passed on to each row's word adapter.
 */
class DyFollowResultViewAdapter(val dataList: MutableList<EvaluationInfo.EvalInfo>, private val englishLesson: Boolean, val onItemClickListener: OnItemPlayListener) :
    BaseQuickAdapter<EvaluationInfo.EvalInfo, BaseViewHolder>(R.layout.dy_follow_result_item_layout, dataList) {

    /**
     * Sets each star to a fixed full, half or empty image, filling from the left, for each label
     * Utils.getStarLevel can return for the score. A label that is not listed leaves all three
     * images unchanged, so a reused row would keep the stars it showed before.
     */
    private fun bindStar(leftStar: ImageView, centerStar: ImageView, rightStar: ImageView, score: Int) {
        when (Utils.getStarLevel(score.toFloat())) {
            "0星" -> {
                leftStar.setImageResource(R.drawable.dy_start_empty)
                centerStar.setImageResource(R.drawable.dy_start_empty)
                rightStar.setImageResource(R.drawable.dy_start_empty)
            }
            "1星" -> {
                leftStar.setImageResource(R.drawable.dy_star_all)
                centerStar.setImageResource(R.drawable.dy_start_empty)
                rightStar.setImageResource(R.drawable.dy_start_empty)

            }
            "2星" -> {
                leftStar.setImageResource(R.drawable.dy_star_all)
                centerStar.setImageResource(R.drawable.dy_star_all)
                rightStar.setImageResource(R.drawable.dy_start_empty)
            }
            "3星" -> {
                leftStar.setImageResource(R.drawable.dy_star_all)
                centerStar.setImageResource(R.drawable.dy_star_all)
                rightStar.setImageResource(R.drawable.dy_star_all)
            }
            "2星半" -> {
                leftStar.setImageResource(R.drawable.dy_star_all)
                centerStar.setImageResource(R.drawable.dy_star_all)
                rightStar.setImageResource(R.drawable.dy_star_half)
            }
            "1星半" -> {
                leftStar.setImageResource(R.drawable.dy_star_all)
                centerStar.setImageResource(R.drawable.dy_star_half)
                rightStar.setImageResource(R.drawable.dy_start_empty)

            }
            "半星" -> {
                leftStar.setImageResource(R.drawable.dy_star_half)
                centerStar.setImageResource(R.drawable.dy_start_empty)
                rightStar.setImageResource(R.drawable.dy_start_empty)

            }
        }
    }

    /**
     * Appends an underscore after every word, including the last one, so the words a and b give
     * a_b_ and an empty list gives an empty string.
     */
    private fun convertWordDetail(list: List<EvaluationInfo.DyWordBean>): String {
        val stringBuilder = StringBuilder()
        for (data in list) {
            stringBuilder.append(data.word)
            stringBuilder.append("_")
        }
        return stringBuilder.toString()
    }


    /**
     * Same layout as convertWordDetail but built from the scores, so the scores 90 and -1 give
     * 90_-1_.
     */
    private fun convertScoreDetail(list: List<EvaluationInfo.DyWordBean>): String {
        val stringBuilder = StringBuilder()
        for (data in list) {
            stringBuilder.append(data.score)
            stringBuilder.append("_")
        }
        return stringBuilder.toString()
    }

    /**
     * Clears the play flag on every row and redraws the whole list, so every record icon returns
     * to the play image.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun notifyPlayerStatus() {
        dataList.forEach {
            it.isPlaying = false
        }
        notifyDataSetChanged()
    }
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun convert(holer: BaseViewHolder, info: EvaluationInfo.EvalInfo?) {
        val tvIndex = holer.getView<TextView>(R.id.tvIndex)
        val followResultRecycleView = holer.getView<MaxHeightRecyclerView>(R.id.followResultRecycleView)
        val ivRecord = holer.getView<ImageView>(R.id.ivRecord)
        val leftStar = holer.getView<ImageView>(R.id.leftStar)
        val centerStar = holer.getView<ImageView>(R.id.centerStar)
        val rightStar = holer.getView<ImageView>(R.id.rightStar)
        val fluency = holer.getView<TextView>(R.id.fluency)
        val fluencyDesc = holer.getView<TextView>(R.id.fluencyDesc)
        val integrity = holer.getView<TextView>(R.id.integrity)
        val integrityDesc = holer.getView<TextView>(R.id.integrityDesc)
        val accuracy = holer.getView<TextView>(R.id.accuracy)
        val accuracyDesc = holer.getView<TextView>(R.id.accuracyDesc)
        // Shows the 1-based position over the item count, so the third of five rows reads 3/5.
        tvIndex.text = String.format("%d/%d",holer.bindingAdapterPosition+1,itemCount)
        if (info != null) {
            // A value of -1 marks a metric as absent. Both its percentage and its label are then
            // hidden, instead of showing -1%.
            if(info.fluency!=-1){
                letVisible(fluency)
                letVisible(fluencyDesc)
                fluency.text = "${info.fluency}%"
            }else{
                letGone(fluencyDesc)
                letGone(fluency)
            }

            if(info.integrity != -1){
                letVisible(integrity)
                letVisible(integrityDesc)
                integrity.text = "${info.integrity}%"
            }else{
                letGone(integrityDesc)
                letGone(integrity)
            }
            if(info.pron!=-1){
                letVisible(accuracy)
                letVisible(accuracyDesc)
                accuracy.text = "${info.pron}%"
            }else{
                letGone(accuracyDesc)
                letGone(accuracy)
            }
            bindStar(leftStar, centerStar, rightStar, info.score)
            // The icon is taken from the stored flag, so the rebind after notifyDataSetChanged
            // keeps every row's icon in step with its flag.
            ivRecord.setImageResource(if (info.isPlaying) R.drawable.recite_record_pause else R.drawable.recite_record_play)
            // A new word adapter and flexbox manager are built on every bind. They lay the words
            // out left to right and wrap them onto new lines.
            val wordAdapter = DyFollowResultViewWordAdapter(info.detail, englishLesson)
            val flexboxLayoutManager = FlexboxLayoutManager(ActivityTracker.getApplication())
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            followResultRecycleView.layoutManager = flexboxLayoutManager
            followResultRecycleView.adapter = wordAdapter
            // Caps the list width at 290/375 of the first value from Utils.getScreenSize. With
            // 1080 this is 1080 * 290 / 375 = 835.2, which is truncated to 835.
            followResultRecycleView.maxWidth = (Utils.getScreenSize(ActivityTracker.getApplication())[0] * 290f / 375f).toInt()
        }
        // The listener is set even when info is null, and a tap then does nothing.
        ivRecord.setOnClickListener {
            if (info != null) {
                // Rows with a different track_id are set to not playing, while the tapped row's
                // flag is flipped. A second tap on a playing row therefore sets it back to not
                // playing.
                for (e in dataList) {
                    if (e.track_id == info.track_id) {
                        info.isPlaying = !info.isPlaying
                        CommonLogger.commonLogger("===currentRecite.isPlaying ==${info.isPlaying}")
                    } else {
                        e.isPlaying = false
                    }
                }
                ivRecord.setImageResource(if (info.isPlaying) R.drawable.recite_record_pause else R.drawable.recite_record_play)
                // The listener receives info with its flag already flipped, so isPlaying tells it
                // whether to start or stop. The full refresh afterwards redraws the icons of the
                // other rows.
                onItemClickListener.onItemPlay(info)
                notifyDataSetChanged()
            }
        }
    }

    interface OnItemPlayListener{
        fun onItemPlay(info: EvaluationInfo.EvalInfo)
    }
}
