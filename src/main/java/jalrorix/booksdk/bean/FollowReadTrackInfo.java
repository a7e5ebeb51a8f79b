package jalrorix.booksdk.bean;

import core.book.bean.DyFollowReadTrackInfo;
import diyi.book.bean.PagesDTO;

/**
 * A follow-read track in the long-sentence list: one part (longIndex) of a long sentence split
 * from its main track, with the list's checked, expanded and evaluating states.
 */
public class FollowReadTrackInfo extends DyFollowReadTrackInfo {
    public PagesDTO.TrackInfoBean mainTrackInfo;
    public int longIndex;
    public boolean isItemCheck;
    public boolean isExpand;
    public boolean isEvaluation;
}
