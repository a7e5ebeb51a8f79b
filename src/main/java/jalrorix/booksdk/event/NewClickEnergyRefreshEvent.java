/*
 * One event in two shapes chosen by constructor. The map constructor fixes eventType to
 * EVENT_PAGE_ENERGY and fills only energyMap; the four-argument one takes any event type plus a
 * single interaction point's id, energy and animation flag, leaving energyMap null.
 */
package jalrorix.booksdk.event;

import java.util.HashMap;

/**
 * 点读页能量刷新：整页能量（交互点 id → 能量），或单个交互点的能量显示、隐藏和增加。
 */
public class NewClickEnergyRefreshEvent {
    public static final String EVENT_PAGE_ENERGY = "page_energy";
    public static final String EVENT_SINGLE_REFRESH_ENERGY = "single_refresh_energy";
    public static final String EVENT_SINGLE_CONTROL_ENERGY = "single_control_energy";
    public static final String EVENT_SINGLE_CONTROL_ENERGY_SHOW = "single_control_energy_show";
    public static final String EVENT_SINGLE_CONTROL_ENERGY_HIDE = "single_control_energy_hide";

    public String eventType;
    /** 交互点 id */
    public String rel_obj_id;
    public int currentEnergy;
    public boolean isShowAnimation;
    public HashMap<String, Integer> energyMap;

    /**
     * Receivers should check eventType before reading fields: for EVENT_PAGE_ENERGY only energyMap
     * is set, while for the single-point types energyMap is null and rel_obj_id, currentEnergy and
     * isShowAnimation carry the data.
     */
    public NewClickEnergyRefreshEvent(String eventType, String rel_obj_id, int currentEnergy, boolean isShowAnimation) {
        this.eventType = eventType;
        this.rel_obj_id = rel_obj_id;
        this.currentEnergy = currentEnergy;
        this.isShowAnimation = isShowAnimation;
    }

    public NewClickEnergyRefreshEvent(HashMap<String, Integer> energyMap) {
        this.eventType = EVENT_PAGE_ENERGY;
        this.energyMap = energyMap;
    }
}
