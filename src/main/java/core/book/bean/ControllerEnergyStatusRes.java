/*
 * Holds one page's interaction-point scores as doubles, keyed by point id.
 */
package core.book.bean;

import java.util.HashMap;

/**
 * 页上各交互点的得分（/cube/super_node_data）：交互点 id → 分数。
 */
public class ControllerEnergyStatusRes {
    public HashMap<String, Double> type_score;
}
