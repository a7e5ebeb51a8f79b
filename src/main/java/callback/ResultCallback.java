package callback;

/** The outcome of an upload of a study or evaluation record: done, or failed with a message. */
public interface ResultCallback {
    void onSuccess();

    void onFailure(String errMsg);
}
