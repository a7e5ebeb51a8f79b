/*
 * Base for router handlers that open an activity. It accepts every request, asks the subclass for
 * the Intent, and adds the request's extras and flags. It starts the activity for a result when it
 * can and reports each outcome to the callback as a router result code.
 */
package router.handler;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.sankuai.waimai.router.core.UriCallback;
import com.sankuai.waimai.router.core.UriHandler;
import com.sankuai.waimai.router.core.UriRequest;
import com.sankuai.waimai.router.core.UriResult;

/**
 * 跳转activity的路由处理者基类
 * 子类给出intent，这里带上请求的参数、flag、请求码和动画启动它
 */
public abstract class RouteHandler extends UriHandler {

    @NonNull
    public abstract Intent createIntent(@NonNull UriRequest request);

    @Override
    protected boolean shouldHandle(@NonNull UriRequest request) {
        return true;
    }

    @Override
    protected void handleInternal(@NonNull UriRequest request, @NonNull UriCallback callback) {
        Context context = request.getContext();
        Intent intent = createIntent(request);
        // Extras from the request overwrite any extras with the same key that the subclass already
        // put on the intent.
        intent.putExtras(request.getExtras());
        if (request.getFlags() != null) {
            intent.addFlags(request.getFlags());
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK;
            // without it, startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            // A request code is honoured only with an activity context; otherwise it is ignored
            // and a plain start is made.
            if (context instanceof Activity && request.getRequestCode() != null) {
                ((Activity) context).startActivityForResult(intent, request.getRequestCode());
            } else {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            // Each failure completes the callback and returns, so the success code and the
            // transition are skipped.
            callback.onComplete(UriResult.CODE_NOT_FOUND);
            return;
        } catch (SecurityException e) {
            callback.onComplete(UriResult.CODE_FORBIDDEN);
            return;
        }
        // An animation id below 0 means none was requested, so the transition is overridden only
        // when at least one id is set.
        if (context instanceof Activity && (request.getEnterAnim() >= 0 || request.getExitAnim() >= 0)) {
            ((Activity) context).overridePendingTransition(request.getEnterAnim(), request.getExitAnim());
        }
        // Success is reported only after the start call returned without throwing.
        callback.onComplete(UriResult.CODE_SUCCESS);
    }
}
