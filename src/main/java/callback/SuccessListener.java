package callback;

import com.brirafen.common.nonView.NetJavaListener;

/** A request listener whose callers override only what they need (both do nothing here). */
public class SuccessListener<T> implements NetJavaListener<T> {
    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
