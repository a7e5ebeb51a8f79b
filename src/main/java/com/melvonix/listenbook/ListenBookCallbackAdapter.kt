/*
 * Gives every callback declared below an empty body, so a subclass of this abstract adapter
 * overrides only the events it needs and the rest are silently ignored. None of these methods
 * keeps state or calls another.
 */
package com.melvonix.listenbook

/**
 * ListenBookSerciceCallback回调适配器
 */
abstract class ListenBookCallbackAdapter : IListenBookCallbackAidlInterface.ListenBookCallbackStub() {
    override fun playStateChange(state: Boolean, playState: Int) {

    }

    override fun reportUserListenTime(second: Int, sectionName: String) {

    }

    override fun currentPlayIndex(index: Int) {
    }

    override fun isPlaying(playing: Boolean) {
    }

    /**
     * Does nothing with the three positions, so any progress display needs an override here.
     */
    override fun playUpdate(position: Long, bufferedPosition: Long, duration: Long) {
    }

    override fun reportRateTimeFinish(second:Int,timeMinute:Int,timeHour:Int){
    }

    override fun reportReadTime(isReadSection: Boolean, readSectionIndex: Int, sectionName: String, isPaused: Boolean) {
    }
    override fun onPause(pause: Boolean) {}
    override fun onCompleted(index: Int) {
    }

    override fun startReportTimer() {
    }

    override fun stopReportTimer() {
    }

    override fun onError() {
    }

    override fun timedClose(secondTime: Long) {

    }
}
