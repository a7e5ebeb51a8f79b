package com.jalrorix.commonlib.view;

/**
 * What a record panel asks of its container: start, stop or cancel a recording, play the
 * recording back or a cue sound, and how many times the exercise was evaluated.
 */
public interface RecordViewContainerCallback {
    void startRecord();

    void stopRecord();

    void cancelRecord(boolean isTimeout);

    int evaluationCount();

    boolean isRecordPlaying();

    void requestPlayRecord(String url);

    void requestStopPlayRecord();

    void requestPlaySound(boolean start);

    void onViewDetached();
}
