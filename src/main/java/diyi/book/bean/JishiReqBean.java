/*
 * Request body with public fields; page_id and section_id are boxed Integers, so they stay null
 * when not set.
 */
package diyi.book.bean;

/**
 * 计时器上报（/cube/user_timer_report/）：计时器控件所在的书页和控件，已计时的秒数
 */
public class JishiReqBean {
    public String bookid;
    public Integer page_id;
    public Integer section_id;
    /** 交互点 id */
    public int node_id;
    /** 已计时秒数 */
    public int duration;
}
