package app.book.helper;

import diyi.book.controller.DyBaseClickReadController;

/**
 * Pairs a key in the controller's medalsByType map with that controller.
 */
public final class StudyHelper {
    public String key;

    public DyBaseClickReadController controller;

    public StudyHelper(String key, DyBaseClickReadController controller) {
        this.key = key;
        this.controller = controller;
    }
}
