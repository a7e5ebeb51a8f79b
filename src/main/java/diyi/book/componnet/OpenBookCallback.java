/*
 * Receives the outcome of a book open started by OpenBookConsumer. On success it may finish the
 * activity that started the open. When refreshOrder is set, it also copies the new order info into
 * the fragment and redraws the buttons. onFinally dismisses the loading dialog after the open
 * completes.
 */
package diyi.book.componnet;

import androidx.appcompat.app.AppCompatActivity;

import com.brirafen.tools.utils.Logger;

import jalrorix.booksdk.bean.BookOpenResult;
import jalrorix.booksdk.sdk.BookOpenController;

public final class OpenBookCallback extends BookOpenController.SimpleOpenCallback {
    public final OpenBookConsumer consumer;
    public final AppCompatActivity activity;

    public OpenBookCallback(OpenBookConsumer consumer, AppCompatActivity activity) {
        this.consumer = consumer;
        this.activity = activity;
    }

    @Override
    public void onPreEvent() {
        super.onPreEvent();
    }

    @Override
    public void onFail(BookOpenResult result) {
        super.onFail(result);
        if (result != null) {
            Logger.e("DyBookFloatFragment", "openBook 接口调用报错: " + result.getThrowable());
        }
    }

    @Override
    public void onSuccess(BookOpenResult result) {
        super.onSuccess(result);
        // Finishing the old screen happens only after the new open succeeds; a failure leaves it
        // in place.
        if (consumer.closePrevious) {
            Logger.d("DyBookFloatFragment", "打开的仍然是人教SDK，关闭上一个人教SDK");
            activity.finish();
        }

        if (consumer.refreshOrder) {
            // Any missing part of the result sets orderInfo to null, which makes updateBuyButtons
            // return without changing the buttons.
            try {
                consumer.fragment.orderInfo = result.getInitBean().current_init_info.order_info;
            } catch (Exception e) {
                Logger.e("DyBookFloatFragment", "Failed to refresh bookOrder after paySuccess,we will quit");
                consumer.fragment.orderInfo = null;
            }
            consumer.fragment.updateBuyButtons();
        }
    }

    @Override
    public void onFinally() {
        super.onFinally();
        // Dismisses the dialog that showLoading opened when the timer subscription started.
        consumer.fragment.dismissLoading(activity);
    }
}
