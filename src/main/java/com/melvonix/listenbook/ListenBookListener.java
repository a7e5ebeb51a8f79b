/*
 * Gives every callback of IListenBookCallbackAidlInterface an empty default body. A listener then
 * overrides only the events it needs and still fulfils the whole callback interface. The abstract
 * ListenBookCallbackStub implements this interface, so it inherits these empty bodies too.
 */
package com.melvonix.listenbook;

/**
 * A listener of the listen-book player, as ListenBookController fans the service's callbacks out
 * to it: every callback does nothing unless overridden.
 */
public interface ListenBookListener extends IListenBookCallbackAidlInterface {

    /**
     * Each default keeps the parent's signature exactly; a method later added to the parent
     * without a default here must be implemented by every listener.
     */
    @Override
    default void playStateChange(boolean state, int playState) {
    }

    @Override
    default void reportUserListenTime(int second, String sectionName) {
    }

    @Override
    default void currentPlayIndex(int index) {
    }

    @Override
    default void isPlaying(boolean playing) {
    }

    @Override
    default void playUpdate(long position, long bufferedPosition, long duration) {
    }

    @Override
    default void reportRateTimeFinish(int second, int timeMinute, int timeHour) {
    }

    @Override
    default void reportReadTime(boolean isReadSection, int readSectionIndex, String sectionName, boolean isPaused) {
    }

    @Override
    default void onPause(boolean pause) {
    }

    @Override
    default void onCompleted(int index) {
    }

    @Override
    default void startReportTimer() {
    }

    @Override
    default void stopReportTimer() {
    }

    @Override
    default void onError() {
    }

    @Override
    default void timedClose(long secondTime) {
    }
}
