package com.jalrorix.commonlib.lockscreen;

/**
 * A command from the audio notification (0 previous, 1 next, 4 play/pause, 11 clear) and its value.
 */
public class AudioPlayEvent {
    public int type;
    public int value;

    public AudioPlayEvent(int type, int value) {
        this.type = type;
        this.value = value;
    }
}
