package bookhelper;

/**
 * Whether the book lets a control's action run now: the controller's checkAction answers
 * onAllowed, or onDenied after its own handling of the denial.
 */
public final class ActionChecker {

    private ActionChecker() {
    }

    public abstract static class Callback {
        public abstract void onAllowed();

        /** The denial was handled by the book already; nothing more by default. */
        public void onDenied() {
        }
    }
}
