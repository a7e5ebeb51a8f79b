package callback;

/** Told when the reader has moved to the answer pages it asked for and the current one is bound. */
public interface AnswerListener {
    void onAnswerReady();
}
