package jf;

/** The page events the click-read controller hands on to a listener that the reader sets. */
public final class PageEventNotifier {

    private PageEventNotifier() {
    }

    /** Set on the controller with setCallback. */
    public interface Listener {
    }
}
