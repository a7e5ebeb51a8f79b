/*
 * Shows follow-read evaluation results as one flat RecyclerView list built from several tracks,
 * with one row per track content entry. getItemCount sums the content counts, and onBindViewHolder
 * maps a flat position back to a track and a content index inside it. When that content has an
 * entry in the track's evaluation map, the row shows the scores, a star image, per-word results in
 * a wrapping sub-list and a record play button; otherwise it shows the content text. Play state
 * lives in the isPlaying flags of the evaluation entries, and at most one is set true by a click.
 */
package core.book.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.support.Logger2
import com.brirafen.core_evaluation.bean.EvalResult
import com.brirafen.tools.extension.letGone
import com.brirafen.tools.extension.letVisible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.brirafen.view.view.MaxHeightRecyclerView
import com.jalrorix.greendao.entity.ReciteInfo
import com.jalrorix.util.Utils
import core.book.bean.DyFollowReadTrackInfo
import diyi.book.R
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 跟读评测结果列表
 */
class DyFollowResultAdapter(
    private val trackInfos: CopyOnWriteArrayList<DyFollowReadTrackInfo>?,
    private val onItemClickListener: OnItemPlayListener?,
    private val isEnglishLesson: Boolean
) : RecyclerView.Adapter<DyFollowResultAdapter.WordHolder>() {
    companion object {
        /**
         * Used as the log tag when a per-word score cannot be parsed.
         */
        private const val TAG = "ReciteResultAdapter"
    }

    /**
     * Set in onCreateViewHolder and later read by the pad checks while binding; RecyclerView
     * creates a holder before binding it, so it is set by then.
     */
    private var context: Context? = null
    /**
     * Replaced on every setData call, so it only holds the manager of the last bound row.
     */
    private var flexboxLayoutManager: FlexboxLayoutManager? = null//流式排版

    /**
     * Each content entry of each track is one row, so tracks with 3 and 2 contents give 5 rows; a
     * null track list gives 0.
     */
    override fun getItemCount(): Int {
        var count = 0
        trackInfos?.forEach {
            count += it.trackInfoBean.track_contents.size
        }
        return count
    }


    /**
     * Clears the play flag of every evaluation entry in every track, then redraws all rows so each
     * record button shows the play icon.
     */
    fun notifyPlayStatus(){
        trackInfos!!.forEach {
            if (it.evaluationInfoMap != null && it.evaluationInfoMap!!.isNotEmpty()) {
                val iterator = it.evaluationInfoMap!!.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    next.value.isPlaying = false
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The content text is stored under a key of the track id and a 1-based content number, so
     * track 7 at contentPos 0 reads key "7_1".
     */
    fun onBindViewHolderEvalEmpty(holder: WordHolder, pos: Int, contentPos: Int) {
        val trackId = trackInfos!![pos].trackInfoBean.track_id
        val key = "${trackId}_${contentPos + 1}"

        holder.tvEmptyContent.text =
            trackInfos[pos].trackInfoBean.track_contents[contentPos][key].asString
    }

    /**
     * Fills the score part of a row from the evaluation entry stored under the content index, then
     * builds the word list and wires the play button.
     */
    fun onBindViewHolderEvalResult(holder: WordHolder, pos: Int, contentPos: Int) {
        // Stops RecyclerView from reusing this holder for another position.
        holder.setIsRecyclable(false)

        val evaluationInfo = trackInfos!![pos].evaluationInfoMap!![contentPos]

        // A negative value hides both the number and its tip label; otherwise the value is shown
        // as a whole percent, with any fraction dropped.
        if(evaluationInfo!!.accuracy.toInt() < 0){
            holder.tvAccurate.letGone()
            holder.tvAccurateTip.letGone()
        }else{
            holder.tvAccurate.letVisible()
            holder.tvAccurateTip.letVisible()
            holder.tvAccurate.text = "${evaluationInfo.accuracy.toInt()}%"
        }

        if(evaluationInfo.integrity.toInt() < 0){
            holder.tvComplete.letGone()
            holder.tvCompleteTip.letGone()
        }else{
            holder.tvComplete.letVisible()
            holder.tvCompleteTip.letVisible()
            holder.tvComplete.text = "${evaluationInfo.integrity.toInt()}%"
        }

        if(evaluationInfo.fluencyOverall.toInt() < 0){
            holder.tvFluency.letGone()
            holder.tvFluencyTip.letGone()
        }else{
            holder.tvFluency.letVisible()
            holder.tvFluencyTip.letVisible()
            holder.tvFluency.text = "${evaluationInfo.fluencyOverall.toInt()}%"
        }

        // Maps the score to a star level and picks the pad or phone image for it; any other level
        // leaves the image the view already had.
        when (Utils.getStarStatus(evaluationInfo.score.toFloat())) {
            Utils.STAR_STATUS.STAR0 ->{
                holder.tvScore.setImageResource(if (Utils.isPad(context)) R.drawable.recite_star_zero1_pad else R.drawable.recite_star_zero1)
            }

            Utils.STAR_STATUS.STAR05 ->{
                holder.tvScore.setImageResource(if (Utils.isPad(context)){
                    R.drawable.recite_star_half1_pad
                }else{
                    R.drawable.recite_star_half1
                })
            }


            Utils.STAR_STATUS.STAR10 ->{
                holder.tvScore.setImageResource(if (Utils.isPad(context)){
                    R.drawable.recite_star_one1_pad
                }else{
                    R.drawable.recite_star_one1
                })
            }


            Utils.STAR_STATUS.STAR15 ->{
                holder.tvScore.setImageResource(if (Utils.isPad(context)){
                    R.drawable.recite_star_onehalf1_pad
                }else{
                    R.drawable.recite_star_onehalf1
                })
            }


            Utils.STAR_STATUS.STAR20 ->{
                holder.tvScore.setImageResource(if (Utils.isPad(context)){
                    R.drawable.recite_star_two1_pad
                }else{
                    R.drawable.recite_star_two1
                })
            }

            Utils.STAR_STATUS.STAR25 ->{
                holder.tvScore.setImageResource(if (Utils.isPad(context)){
                    R.drawable.recite_star_twohalf_pad
                }else{
                    R.drawable.recite_star_twohalf
                })
            }

            Utils.STAR_STATUS.STAR30 ->{
                holder.tvScore.setImageResource(if (Utils.isPad(context)){
                    R.drawable.recite_star_three_pad
                }else{
                    R.drawable.recite_star_three
                })
            }

            else -> {}
        }



        val evalResult = EvalResult()

        evalResult.score = evaluationInfo.score.toFloat()

        evalResult.integrity = evaluationInfo.integrity

        evalResult.fluency = evaluationInfo.fluencyOverall

        evalResult.pron = evaluationInfo.accuracy

        val wordInfoList = ArrayList<ReciteInfo.DyWordBean>()

        // Both detail strings are underscore separated with trailing empty parts dropped, and the
        // two arrays are paired by index.
        val scoreArray =
            evaluationInfo.scoreDetail.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val wordsArray =
            evaluationInfo.wordDetail.split("_".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // A score that fails to parse, or a missing word at the same index, is logged and that
        // word is skipped; "80_95" with "good_day" gives (good, 80) and (day, 95).
        for (i in 0 until scoreArray.size) {
            try {
                val localScore = Integer.parseInt(scoreArray[i])
                val localWord = wordsArray[i]
                wordInfoList.add(ReciteInfo.DyWordBean(localWord, localScore))
            } catch (e: Exception) {
                e.printStackTrace()
                Logger2.logError(TAG, e, "转换integer时报错")
            }
        }
        setData(holder, wordInfoList,isEnglishLesson)

        holder.ivRecord.setImageResource(if(evaluationInfo.isPlaying) R.drawable.recite_record_pause else R.drawable.recite_record_play)


        // Does nothing without a listener, or when the entry has neither an audio path nor a local
        // path.
        holder.ivRecord.setOnClickListener{
            if (onItemClickListener != null) {
                if (evaluationInfo.audioPath.isNullOrEmpty() && evaluationInfo.localPath.isNullOrEmpty()) return@setOnClickListener
                // Flips the clicked entry's flag and clears every other entry in all tracks, so at
                // most one entry is ever marked playing.
                trackInfos!!.forEach {
                    if (it.evaluationInfoMap != null && it.evaluationInfoMap!!.isNotEmpty()) {
                        val iterator = it.evaluationInfoMap!!.iterator()
                        while (iterator.hasNext()) {
                            val next = iterator.next()
                            if(next.value == evaluationInfo){
                                next.value.isPlaying = !evaluationInfo.isPlaying
                            }else{
                                next.value.isPlaying = false
                            }
                        }
                    }
                }

                // Updates this row's icon at once, then tells the listener and redraws all rows so
                // the icons of the cleared entries change too.
                holder.ivRecord.setImageResource(if(evaluationInfo.isPlaying) R.drawable.recite_record_pause else R.drawable.recite_record_play)

                onItemClickListener.onItemPlay(evaluationInfo)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * Each bind builds a new word adapter and flexbox manager that lays the words out left to
     * right, wrapping to new lines and packing from the start.
     */
    fun setData(holder: WordHolder, data: List<ReciteInfo.DyWordBean>?,isEnglishLesson:Boolean) {
        val dyReciteWordAdapter = DyReciteWordAdapter( data!!, isEnglishLesson)

        flexboxLayoutManager = FlexboxLayoutManager(holder.itemView.context)

        flexboxLayoutManager!!.flexDirection = FlexDirection.ROW//设置主轴排列方式

        flexboxLayoutManager!!.flexWrap = FlexWrap.WRAP//设置是否换行

        flexboxLayoutManager!!.justifyContent =
            JustifyContent.FLEX_START//设置对齐方式

        holder.recite_result_rv!!.layoutManager = flexboxLayoutManager

        holder.recite_result_rv!!.adapter = dyReciteWordAdapter
        if(holder.recite_result_rv != null){
            // Caps the word list at 290/375 of the screen width, so a 1080 px wide screen gives
            // 1080 * 290 / 375 = 835.2, stored as 835.
            val screenWidth = Utils.getScreenSize(holder.itemView.context)[0]
            holder.recite_result_rv!!.maxWidth = (screenWidth * 290.0f / 375.0f).toInt()
        }
    }


    /**
     * Walks the tracks and keeps a running end position; the first track whose end reaches
     * position + 1 holds the row.
     */
    override fun onBindViewHolder(holder: WordHolder, position: Int) {
        holder.setIsRecyclable(false)

        trackInfos?.let {
            var endPos = 0

            it.forEachIndexed { pos, trackInfo ->
                endPos += trackInfo.trackInfoBean.track_contents.size


                if (endPos >= position + 1) {
                    /*相对位置*/
                    val relativePosition =
                        position - endPos + trackInfo.trackInfoBean.track_contents.size

                    // The evaluation map is keyed by the content index within the track, so a
                    // missing map or a missing key shows the empty layout instead.
                    if (trackInfos[pos].evaluationInfoMap != null && trackInfos[pos].evaluationInfoMap!![relativePosition] != null) {
                        onBindViewHolderEvalResult(holder, pos, relativePosition)

                        holder.clEmpty.visibility = View.GONE
                        holder.clResult.visibility = View.VISIBLE
                    } else {
                        onBindViewHolderEvalEmpty(holder, pos, relativePosition)

                        holder.clEmpty.visibility = View.VISIBLE
                        holder.clResult.visibility = View.GONE
                    }

                    // Leaves the let block and so ends the walk once the row has been bound.
                    return@let
                }
            }
        }
    }


    /**
     * Keeps the parent's context for the later pad checks and inflates the row without attaching
     * it to the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordHolder {
        context = parent.context

        val view =
            LayoutInflater.from(context).inflate(R.layout.dy_follow_result_item, parent, false)

        return WordHolder(view)
    }

    /* 录音播放点击回调 */
    interface OnItemPlayListener {
        /**
         * Receives the entry whose play flag was just flipped, so its isPlaying value tells
         * whether playback should start or stop.
         */
        fun onItemPlay(info: DyFollowReadTrackInfo.EvaluationInfo)
    }

    /**
     * Looks up every child view once, when the holder is created; only the word list view is
     * nullable.
     */
    inner class WordHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var recite_result_rv: MaxHeightRecyclerView? = null
        lateinit var ivRecord: ImageView
        lateinit var tvScore: ImageView
        lateinit var clResult: View
        lateinit var clEmpty: View
        lateinit var tvEmptyContent: TextView
        lateinit var tvFluency: TextView
        lateinit var tvFluencyTip: TextView
        lateinit var tvComplete: TextView
        lateinit var tvCompleteTip: TextView
        lateinit var tvAccurate: TextView
        lateinit var tvAccurateTip: TextView

        init {
            recite_result_rv = itemView.findViewById(R.id.recite_result_rv)
            ivRecord = itemView.findViewById(R.id.ivRecord)
            tvScore = itemView.findViewById(R.id.tvScore)
            clResult = itemView.findViewById(R.id.clResult)
            clEmpty = itemView.findViewById(R.id.clEmpty)
            tvEmptyContent = itemView.findViewById(R.id.tv_empty_content)
            tvFluency = itemView.findViewById(R.id.tvFluency)
            tvFluencyTip = itemView.findViewById(R.id.tvFluencyTip)
            tvComplete = itemView.findViewById(R.id.tvComplete)
            tvCompleteTip = itemView.findViewById(R.id.tvCompleteTip)
            tvAccurate = itemView.findViewById(R.id.tvAccurate)
            tvAccurateTip = itemView.findViewById(R.id.tvAccurateTip)

        }
    }
}
