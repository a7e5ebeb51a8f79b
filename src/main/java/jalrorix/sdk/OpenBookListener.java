/*
 * Four host callbacks; failures carry a numeric code and a message.
 */
package jalrorix.sdk;

/**
 * 打开书本回调：SDKController 把打开结果、购买请求和退出书本告诉接入方。
 */
public interface OpenBookListener {
    void onOpenBookSuccess();

    void onOpenBookFailure(int code, String message);

    void onPurchase(String bookId);

    void onBookExit(int pageId);
}
