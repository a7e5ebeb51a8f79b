/*
 * Report body with public fields; page_id is a boxed Integer that may stay null, section_id and
 * the counts default to 0, and laseNum is kept as text.
 */
package diyi.book.bean;

/**
 * 统计控件上报（/cube/user_exercise_statistic_report/）：所在书页、控件、统计类型、填写数和总数
 */
public class TongjiEditTagBean {
    public String bookid;
    public Integer page_id;
    public int section_id;
    public String section_name;
    /** 交互点 id */
    public int node_id;
    /** 统计正确率 / 统计能量 */
    public String content_kind;
    /** 填写的数 */
    public int num;
    /** 上一次上报成功的数（显示在输入框里） */
    public String laseNum;
    /** 总题数或总能量 */
    public int total_num;
}
