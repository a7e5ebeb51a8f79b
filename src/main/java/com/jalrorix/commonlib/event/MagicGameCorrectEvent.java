package com.jalrorix.commonlib.event;

/**
 * A game in a micro-lesson (milessonId) was answered right and earned energy points.
 */
public class MagicGameCorrectEvent {
    public String milessonId;
    public int energy;
    /** The answer's event id and the game's question counts, reported with the energy. */
    public String eid;
    public int totalNum;
    public int rightNum;

    public MagicGameCorrectEvent(String milessonId, int energy) {
        this.milessonId = milessonId;
        this.energy = energy;
    }
}
