package diyi.book.videoQuestion.listener

/**
 * VoiceRecordView's recording steps: before it starts (the evaluation is asked to start), when
 * the countdown starts, its progress, and the end.
 */
interface RecordListener {
    fun onPreStart()
    fun onStart()
    fun progress(current: Float)
    fun onFinish()
}
