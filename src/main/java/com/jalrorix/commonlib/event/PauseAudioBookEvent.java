package com.jalrorix.commonlib.event;

/**
 * Asks the audio-book player to pause.
 */
public class PauseAudioBookEvent {
}
