/*
 * Event holding a single public flag that is set at construction.
 */
package jalrorix.booksdk.event;

/**
 * 视频里滑动时，点读页是否拦截翻页手势
 */
public class VideoSlideEvent {
    public boolean intercept;

    public VideoSlideEvent(boolean intercept) {
        this.intercept = intercept;
    }
}
