package com.melvonix.listenbook;

/**
 * What the playback service reports back (state codes, progress, report timers, timed close).
 * In-process, so a plain interface; ListenBookCallbackStub is the base the listeners extend.
 */
public interface IListenBookCallbackAidlInterface {

    void playStateChange(boolean state, int playState);

    void reportUserListenTime(int second, String sectionName);

    void currentPlayIndex(int index);

    void isPlaying(boolean playing);

    void playUpdate(long position, long bufferedPosition, long duration);

    void reportRateTimeFinish(int second, int timeMinute, int timeHour);

    void reportReadTime(boolean isReadSection, int readSectionIndex, String sectionName, boolean isPaused);

    void onPause(boolean pause);

    void onCompleted(int index);

    void startReportTimer();

    void stopReportTimer();

    void onError();

    void timedClose(long secondTime);

    abstract class ListenBookCallbackStub implements ListenBookListener {
    }
}
