package com.jalrorix.commonlib.model;

import java.io.Serializable;
import java.util.List;

/**
 * A reader's energy points for one book: today's points by kind and their daily caps, the
 * behaviours whose points are not capped, and the study time (seconds) against the daily goal.
 */
public class EnergyInfo implements Serializable {
    public int todayEnergy;
    public int totalEnergy;
    public int todayClickEnergy;
    public int todayClickEnergyMax;
    public int todayDurationEnergy;
    public int todayDurationEnergyMax;
    public int todayRepeatEnergy;
    public int todayRepeatEnergyMax;
    public int todayReciteEnergy;
    public int todayReciteEnergyMax;
    public int todayClassEnergy;
    public int todayPkEnergy;
    public int todayLessonEnergy;
    public int today_get_energy;
    public int today_energies_max;
    public int today_get_on_limit_energy;
    public int today_study_time;
    public int total_study_time;
    public List<String> behavior_white_list;
    public List<EnergyShowItem> energy_show_list;

    /**
     * Today's study time in whole minutes.
     */
    public int getTodayStudyTime() {
        return today_study_time / 60;
    }

    /**
     * The daily study-time goal in whole minutes.
     */
    public int getTotalStudyTime() {
        return total_study_time / 60;
    }

    /**
     * One row of the energy rules: its title, the points earned today and the behaviours that
     * count for it.
     */
    public static class EnergyShowItem implements Serializable {
        public String title;
        public int energy;
        public List<String> user_behavior;
    }
}
