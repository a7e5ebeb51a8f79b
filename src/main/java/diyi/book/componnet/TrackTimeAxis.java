package diyi.book.componnet;

/** The time line drawn under a playing video track: given its length, started and finished. */
public interface TrackTimeAxis {
    void setDuration(long duration);

    void start();

    void finish();
}
