/*
 * Refresh event built from a page position, an action name and optional data.
 */
package jalrorix.booksdk.event;

/**
 * 点读页刷新事件：position 为页码位置（-1 表示所有页），event 为动作名，obj 为动作的数据。
 */
public class NewClickRefreshEvent {
    public int position;
    public String event;
    public Object obj;

    public NewClickRefreshEvent(int position, String event) {
        // Delegates with obj null, for actions that carry no data.
        this(position, event, null);
    }

    public NewClickRefreshEvent(int position, String event, Object obj) {
        this.position = position;
        this.event = event;
        this.obj = obj;
    }
}
