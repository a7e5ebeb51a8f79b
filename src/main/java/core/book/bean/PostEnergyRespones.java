/*
 * Reply to an energy report: a return code, plus the failed ids in data.fail_list.
 */
package core.book.bean;

import java.util.List;

/**
 * 能量上报的回复：上报失败的交互点 id。
 */
public class PostEnergyRespones {
    public String retcode;
    public Data data;

    public static class Data {
        public List<Integer> fail_list;
    }
}
