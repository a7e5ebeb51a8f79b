/*
 * Contract of three no-argument callbacks for resetting, pausing and continuing play.
 */
package com.evvitec.wszs.bookcourse.utils;

public interface PlayCountHelper {
    void resetPlay();

    void pausePlay();

    void continuePlay();
}
