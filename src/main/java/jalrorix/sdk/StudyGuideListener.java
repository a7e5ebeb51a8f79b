/*
 * Two host callbacks: success, or failure with a code and a message.
 */
package jalrorix.sdk;

/**
 * 课前导学回调
 */
public interface StudyGuideListener {
    void onStudyGuideSuccess();

    void onStudyGuideFailure(int code, String message);
}
