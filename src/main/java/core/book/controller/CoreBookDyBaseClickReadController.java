package core.book.controller;

/**
 * The click-read book controller as the core book helpers see it: a drag view hung on it is placed
 * relative to the page content (see DyDragHelper).
 */
public interface CoreBookDyBaseClickReadController {
}
