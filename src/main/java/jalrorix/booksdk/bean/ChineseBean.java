/*
 * Holds the characters of one click-read sentence together with its track and book details, plus
 * the field set sent when the characters' entry is tapped.
 */
package jalrorix.booksdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课本生字：一个点读句子里的生字（chineseList），单字或多字两种卡片；duration 为该句音频时长（秒）。
 */
public class ChineseBean {
    public List<String> chineseList = new ArrayList<>();
    public float duration;
    public long trackId;
    public String orderState;
    public String bookVersion;

    /**
     * A null list or one with zero or one entry counts as single, so an empty list also gets the
     * single-character card.
     */
    public boolean isSingle() {
        return chineseList == null || chineseList.size() <= 1;
    }

    /**
     * 生字入口点击的统计字段。
     */
    public static class ChineseAnalytics {
        public String page;
        public String book_id;
        public String track_id;
        public String order_state;
        public String book_version;
        public String ismore;
        public String button;
    }

    /**
     * 一个生字的笔顺动图（ChineseTextUtils 的缓存项）。
     */
    public static class GifBean {
    }
}
