package core.book.controller;

/**
 * The click-read book controller as the core book helpers see it: a drag view hung on it is placed
 * relative to the page content (see DyDragHelper).
 */
public interface CoreBookDyBaseClickReadController {

    /** Page turning by swipe on or off (off while an answer is dragged). */
    void enableScroll(boolean enable);
}
