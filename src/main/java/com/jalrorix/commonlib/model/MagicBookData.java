package com.jalrorix.commonlib.model;

/**
 * A book's medal and energy-rank data.
 */
public class MagicBookData {

    /**
     * The reader's energy rank in one scope.
     */
    public static class EnergyRankBean {
    }

    /**
     * A medal in the newer medal list.
     */
    public static class MagicMedalBeanNew {
    }
}
