/*
 * onCompleteBlock takes a boxed Boolean, so its flag can be null.
 */
package jalrorix.sdk;

/**
 * 学习报告、勋章等网页的回调：打开结果和返回。
 */
public interface PageLifeListener {
    void onCompleteBlock(Boolean isSuccess, String page);

    void onBackBlock();
}
