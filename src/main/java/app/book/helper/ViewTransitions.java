/*
 * Only declares the callback ImageShrinkRunnable fires once its image is removed.
 */
package app.book.helper;

public final class ViewTransitions {
    public ViewTransitions() {
    }

    public interface TransitionDoneCallback {
        void onComplete();
    }

}
