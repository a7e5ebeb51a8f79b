/*
 * Two host callbacks: success, or failure with a code and a message.
 */
package jalrorix.sdk;

/**
 * 更新书本回调
 */
public interface UpdateBookListener {
    void onUpdateSuccess();

    void onUpdateFailure(int code, String message);
}
