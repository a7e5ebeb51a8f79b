/*
 * Leaves onSuccess abstract and gives onError a default that logs a warning, with the throwable,
 * under the tag CommonJsonCallback.
 */
package callback;

import android.util.Log;

import com.brirafen.common.nonView.NetJavaListener;

/**
 * 网络回调：子类只需实现 onSuccess；出错时默认只记日志。
 */
public abstract class CommonJsonCallback<T> implements NetJavaListener<T> {

    @Override
    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable th) {
        Log.w("CommonJsonCallback", "request failed", th);
    }
}
