package com.jalrorix.commonlib.event;

/**
 * A game in a micro-lesson (milessonId) was answered right and earned energy points.
 */
public class MagicGameCorrectEvent {
    public String milessonId;
    public int energy;

    public MagicGameCorrectEvent(String milessonId, int energy) {
        this.milessonId = milessonId;
        this.energy = energy;
    }
}
