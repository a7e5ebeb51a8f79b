/*
 * A dismissable overlay for a spoken-answer question shows a text prompt and a horizontal meter of
 * bars driven by live microphone loudness. start() launches a RecordThread that reads 8000 Hz PCM,
 * reduces each buffer to one loudness figure and posts it to the UI thread. SelectedAdapter then
 * redraws all 37 bars from that single shared value. Tapping the close icon or the mantle hides
 * the widget and calls checkPlay on the attached player, and setData picks whether the prompt text
 * is shown.
 */
package com.evvitec.wszs.bookcourse.ui.widget

import android.content.Context
import android.content.res.Configuration
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evvitec.foundation.ext.gone
import com.evvitec.foundation.ext.onClick
import com.evvitec.foundation.ext.visible
import com.evvitec.helper53.bookcourse.ui.widget.BookCourseVideoPlayer
import com.evvitec.wszs.bookcourse.databinding.WidgetVoiceSelectQuestionWidgetBinding
import com.evvitec.wszs.bookcourse.databinding.WidgetVoiceSelectQuestionWidgetItemBinding
import com.evvitec.wszs.bookcourse.model.BookCourseResponse

class VoiceSelectQuestionWidget @JvmOverloads constructor( context: Context, attrs: AttributeSet? = null, defStyle: Int = 0 ) : RelativeLayout(context, attrs, defStyle) {
    private val binding =
        WidgetVoiceSelectQuestionWidgetBinding.inflate(LayoutInflater.from(context), this, true)
    var adapter: SelectedAdapter? = null
    var mPlayer: BookCourseVideoPlayer? = null

    class SelectedAdapter :

        RecyclerView.Adapter<SelectedAdapter.ViewHolder>() {
        /**
         * Latest loudness figure, set by RecordThread as average / 10; every bar's height is
         * offset by it, so this one value drives the whole meter.
         */
        var currentLineSize = 0
        class ViewHolder(val itemBinding: WidgetVoiceSelectQuestionWidgetItemBinding) :
            RecyclerView.ViewHolder(itemBinding.root)

        var data = ArrayList<Int>(25)
        /**
         * These offsets give bars a repeating 350/300/250/300 pattern by position, so neighbouring
         * bars differ in height even at the same volume.
         */
        private val smallLine0 = 350
        private val smallLine1 = 300
        private val smallLine2 = 250
        private val minLineSize = 10
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
            val binding = WidgetVoiceSelectQuestionWidgetItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            // The meter always shows 37 bars, whatever data holds.
            return 37
        }

        override fun onBindViewHolder(holder: ViewHolder, i: Int) {
            val layoutParams = holder.itemBinding.itemBg.layoutParams
            layoutParams.height = 90
            //根据声音大小具体Item设置高度

            when (i % 4) {
                0 -> {
                    layoutParams.height =
                        90 - smallLine0 + currentLineSize
                }
                1 -> {
                    layoutParams.height =
                        90 - smallLine1 + currentLineSize
                }
                2 -> {
                    layoutParams.height =
                        90 - smallLine2 + currentLineSize
                }
                3 -> {
                    layoutParams.height =
                        90 - smallLine1 + currentLineSize
                }

            }
            //高度不低于minLineSize
            if (layoutParams.height <= minLineSize) {
                layoutParams.height = minLineSize
            }


            // The layout params were changed in place, so a new layout pass is requested to apply
            // the height.
            holder.itemBinding.itemBg.requestLayout()
        }
    }

    /**
     * Keeps the widget so it can post volume updates to it; each recording session gets its own
     * thread, ended through pause().
     */
    class RecordThread(var view: VoiceSelectQuestionWidget?) :
        Thread() {
        private val SAMPLE_RATE_IN_HZ = 8000
        private var ar: AudioRecord? = null
        /**
         * The device's minimum buffer size for this format, used both to build the recorder and as
         * the size of each read.
         */
        private var bs: Int
        @Volatile
        private var isRun = false
        fun pause() {
            isRun = false
        }


        init {
            bs = AudioRecord.getMinBufferSize(
                SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT,
                AudioFormat.ENCODING_PCM_16BIT
            )
            // If construction throws, ar stays null and run() records nothing.
            try {
                ar = AudioRecord(
                    MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_IN_DEFAULT,
                    AudioFormat.ENCODING_PCM_16BIT, bs
                )
            } catch (e: IllegalArgumentException) {
            }
        }

        override fun run() {
            super.run()
            // Records only when the recorder initialized; otherwise the thread ends at once.
            if (ar?.state ==
                AudioRecord.STATE_INITIALIZED
            ) {
                ar?.startRecording()
                val buffer = ByteArray(bs)
                while (isRun) {
                    // A null recorder counts as 0 bytes read, which skips the update below.
                    val r = ar?.read(buffer, 0, bs) ?: 0
                    var v = 0
                    for (i in buffer.indices) {
                        // Squares each byte and sums the results; bytes 3 and -4 add 9 + 16 = 25.
                        v += buffer[i].toInt() * buffer[i]
                        //平方后求和
                    }
                    // 平方和除以读取的数据长度，得到音量大小。
                    if (r != 0) {
                        // Mean square per byte read; v = 25000 over r = 500 gives 50, so
                        // currentLineSize becomes 5.
                        val average = v / r
                        // The adapter and its views belong to the UI thread, so the update is
                        // posted to the view instead of being applied here.
                        view?.post {
                            view?.adapter?.currentLineSize =
                                (average / 10)
                            view?.adapter?.notifyDataSetChanged()
                        }

                    }


                }


                // Reached once pause() clears isRun; stopping and releasing frees the microphone
                // for the next RecordThread.
                ar!!.stop()
                ar!!.release()
            }

        }

        /**
         * isRun is set before the thread starts, so the loop sees true on entry; a call while
         * already running does nothing.
         */
        override fun start() {
            if (!isRun) {
                isRun = true
                super.start()
            }
        }

    }

    init {
        binding.closeIV.onClick {
            closeWidget()
        }

        binding.mantleView.onClick {
            closeWidget()
        }

        binding.selectTitle.text = "大声说出来"


        binding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        adapter = SelectedAdapter()
        binding.recyclerView.adapter = adapter
    }



    fun setMediaPlayer(player: BookCourseVideoPlayer) {
        mPlayer = player
    }

    /**
     * Recording is not stopped here; checkPlay is called only if a player was set.
     */
    private fun closeWidget() {
        this@VoiceSelectQuestionWidget.visibility = View.GONE
        mPlayer?.checkPlay()
    }

    fun changeToLandscape() {
        binding.contentTxt.gone()
    }

    fun changeToPortrait() {
        binding.contentTxt.visible()
    }

    /**
     * dialogFrom 1 shows the content text; any other value hides it.
     */
    fun setData(content: BookCourseResponse.QuestionContent?, dialogFrom: Int) {
        binding.contentTxt.text = content?.content
        if (dialogFrom == 1) {
            changeToPortrait()
        } else {
            changeToLandscape()
        }
    }

    fun show(hideAnimation: Boolean? = false) {
        visibility = View.VISIBLE
        // In landscape with hideAnimation false the mantle stays invisible; otherwise, including
        // null, it fades in over 1000 ms and fillAfter keeps it opaque.
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && hideAnimation == false) {
            binding.mantleView.visibility = View.INVISIBLE
        } else {
            binding.mantleView.visibility = View.VISIBLE
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.interpolator = AccelerateInterpolator()
            alphaAnimation.duration = 1000
            alphaAnimation.fillAfter = true
            binding.mantleView.startAnimation(alphaAnimation)
        }
    }

    private var currentThread: RecordThread? = null
    /**
     * Any live thread is only signalled, so it may still hold the microphone until its current
     * read returns while the new thread starts.
     */
    fun start() {
        if (currentThread != null) {
            if (currentThread?.isAlive!!) {
                currentThread?.pause()
            }
        }
        currentThread = RecordThread(this)
        currentThread?.start()
    }

    /**
     * Only signals the thread; it stops and releases the recorder after its current read returns.
     */
    fun pause() {
        if (currentThread != null) {
            if (currentThread?.isAlive!!) {
                currentThread?.pause()
            }
        }
    }


}
