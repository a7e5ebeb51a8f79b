/*
 * Event object carrying the medals earned for a book and a refresh flag. The longer constructor
 * also sets today's energy and a rank difference.
 */
package com.jalrorix.commonlib.event;

import com.jalrorix.commonlib.model.MagicMedalBean;

import java.util.List;

public class MagicMedalEvent {
    public List<MagicMedalBean> medals_earned;
    public String bookid;
    public boolean refresh;
    public int todayEnergy;
    public int rank_diff;

    /**
     * With this constructor, todayEnergy and rank_diff keep their default of 0.
     */
    public MagicMedalEvent(String bookid, boolean refresh, List<MagicMedalBean> medals_earned) {
        this.medals_earned = medals_earned;
        this.bookid = bookid;
        this.refresh = refresh;
    }

    @Override
    public String toString() {
        // Leaves out todayEnergy and rank_diff, so log output shows only the refresh flag, the
        // book id and the medal list.
        return "MagicMedalEvent{" +
                "refresh=" + refresh +
                ", bookid='" + bookid + '\'' +
                ", medals_earned=" + medals_earned +
                '}';
    }

    public MagicMedalEvent(String bookid, boolean refresh, List<MagicMedalBean> medals_earned, int todayEnergy, int rank_diff) {
        this.medals_earned = medals_earned;
        this.bookid = bookid;
        this.refresh = refresh;
        this.todayEnergy = todayEnergy;
        this.rank_diff = rank_diff;
    }
}
