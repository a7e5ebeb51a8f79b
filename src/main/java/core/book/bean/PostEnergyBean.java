/*
 * Request body for reporting energy: one book id and the energy that each interaction point
 * earned. Both classes have short toString forms.
 */
package core.book.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 能量上报（/cube/energy_history/report_energy_mass/）：一本书的若干交互点能量。
 */
public class PostEnergyBean {
    public String bookid;
    /**
     * Starts as an empty list, so points can be added without a null check.
     */
    public List<NodeEnergy> node_energies = new ArrayList<>();

    /** 一个交互点得到的能量 */
    public static class NodeEnergy {
        public String interaction_id;
        public String page_id;
        public String section_id;
        public String user_behavior;
        public String child_behavior;
        public String obj_kind;
        public String obj_type;
        public String energy_kind;
        public String generate_time;
        public int energy;
        public int once_credit;
        public int accumulated_credit;

        @Override
        public String toString() {
            // Shows only the point id and the energy; every other field is left out.
            return "NodeEnergy{interaction_id='" + interaction_id + "', energy=" + energy + '}';
        }
    }

    @Override
    public String toString() {
        // The list prints each NodeEnergy through that class's own short toString.
        return "PostEnergyBean{bookid='" + bookid + "', node_energies=" + node_energies + '}';
    }
}
