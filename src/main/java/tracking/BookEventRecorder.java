/*
 * Keeps an in-memory log of reading events in one shared instance. The recording helpers each
 * build an Event with a fixed type label and pass it to addEvent. addEvent drops the event while
 * stopped or disabled is set and keeps at most MAX_EVENTS by evicting the oldest. Browse records
 * are compared with the last browse object, held in a static field that prepareBrowse clears.
 * getEvents hands out a copy of the list.
 */
package tracking;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 书本内的行为记录：按书本记下点击、控件、点赞、浏览和结果事件，供学习行为统计读取。
 */
public class BookEventRecorder {

    private static final String TAG = "BookEventRecorder";
    /**
     * Caps the list: the 501st event evicts the first, so the latest 500 remain.
     */
    private static final int MAX_EVENTS = 500;
    private static final BookEventRecorder INSTANCE = new BookEventRecorder();
    /**
     * Holds the last browse object recorded; only recordBrowse sets it and prepareBrowse clears
     * it.
     */
    private static JsonObject pendingBrowse;

    /** 停止记录（例如退出书本后） */
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    /** 关闭记录 */
    public final AtomicBoolean disabled = new AtomicBoolean(false);
    /**
     * Guarded by the instance monitor; only the synchronized addEvent and getEvents touch it.
     */
    private final List<Event> events = new ArrayList<>();

    /**
     * 一条行为：书本、类别（点击、事件 ...）、名称和附带内容。
     */
    public static class Event {
        public final String bookId;
        public final String type;
        public final String name;
        public final String detail;
        public final Object trackId;
        public final Object pageId;
        /**
         * Stamped when the Event object is built, not when addEvent accepts it.
         */
        public final long time = System.currentTimeMillis();

        public Event(String bookId, String type, String name, String detail, Object trackId, Object pageId) {
            this.bookId = bookId;
            this.type = type;
            this.name = name;
            this.detail = detail;
            this.trackId = trackId;
            this.pageId = pageId;
        }
    }

    public static BookEventRecorder getInstance() {
        return INSTANCE;
    }

    public static Event createEvent(Context context, String bookId, String type, String name, String json) {
        // createEvent leaves track and page id null, while buildEvent sets both.
        return new Event(bookId, type, name, json, null, null);
    }

    public static Event buildEvent(Context context, String bookId, String type, String name, String json, Object trackId, Object pageId) {
        return new Event(bookId, type, name, json, trackId, pageId);
    }

    /** 广告位曝光：先 prepareBrowse 清掉上一次，再 recordBrowse 记下这一次 */
    public static void prepareBrowse() {
        pendingBrowse = null;
    }

    public static void recordBrowse(JsonObject browse) {
        // Gson's JsonObject.equals compares content, so an equal object rebuilt from the same data
        // is skipped too. For example, recordBrowse(a) twice records once, and prepareBrowse
        // followed by recordBrowse(a) records it again.
        if (browse != null && (pendingBrowse == null || !pendingBrowse.equals(browse))) {
            pendingBrowse = browse;
            // Browse events carry no book id.
            INSTANCE.addEvent(new Event(null, "浏览", "广告位", browse.toString(), null, null));
        }
    }

    public void record(Context context, String bookId, String name) {
        addEvent(new Event(bookId, "行为", name, null, null, null));
    }

    public void record(Event event) {
        addEvent(event);
    }

    public void recordEvent(Context context, String bookId, String name) {
        addEvent(new Event(bookId, "事件", name, null, null, null));
    }

    public void recordEvent(Context context, String bookId, String name, String detail) {
        addEvent(new Event(bookId, "事件", name, detail, null, null));
    }

    public void onEvent(Context context, String bookId, String name, Object pageId) {
        addEvent(new Event(bookId, "事件", name, null, null, pageId));
    }

    public void recordClick(Context context, String bookId, String name, Object pageId) {
        addEvent(new Event(bookId, "点击", name, null, null, pageId));
    }

    public void recordControlClick(Context context, String bookId, String controlType, Object controlId) {
        // String.valueOf turns a null control id into the text "null".
        addEvent(new Event(bookId, "控件", controlType, String.valueOf(controlId), null, null));
    }

    public void recordLike(Context context, String bookId, String name, Object controlId) {
        addEvent(new Event(bookId, "点赞", name, String.valueOf(controlId), null, null));
    }

    public synchronized void addEvent(Event event) {
        // Events offered while stopped or disabled are dropped, not kept for later.
        if (event == null || stopped.get() || disabled.get()) {
            return;
        }
        if (events.size() >= MAX_EVENTS) {
            // Removing index 0 of an ArrayList shifts every element, so each add at the cap moves
            // up to 500 references.
            events.remove(0);
        }
        events.add(event);
        Log.v(TAG, event.type + ":" + event.name + " book=" + event.bookId);
    }

    /** 已记下的行为，最早的在前 */
    public synchronized List<Event> getEvents() {
        // Callers get a copy, so they can iterate while recording goes on; the Event objects
        // themselves are shared.
        return new ArrayList<>(events);
    }
}
