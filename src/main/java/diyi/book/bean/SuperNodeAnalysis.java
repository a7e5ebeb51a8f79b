package diyi.book.bean;

import java.util.List;

/**
 * One answered question of a page from /cube/super_node_data (practice_result): its analysis node
 * and, per target node, the answer ids the user chose ("12,34").
 */
public class SuperNodeAnalysis {
    public long analysis_node_id;
    public List<UserAnswerInfo> user_answer_info;

    public static class UserAnswerInfo {
        public long target_answer_id;
        public String choose_answer_ids;
    }
}
