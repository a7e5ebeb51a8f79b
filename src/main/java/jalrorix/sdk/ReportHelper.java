/*
 * Sends error and action reports to the server in the background. Each call logs the text locally,
 * then builds a two-entry map holding the current user id from SDKController and the text. It then
 * subscribes to the matching ApiBookCore request on the io scheduler. Results reach empty
 * observers on the main thread, so success and failure are both dropped and callers get no
 * feedback.
 */
package jalrorix.sdk;

import com.google.gson.JsonObject;
import com.brirafen.common.api.ApiHandler;

import core.book.api.ApiBookCore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import app.support.Logger2;

/**
 * 上报帮助类
 */
public class ReportHelper {
    public boolean isReport = false; //是否开启上报

    private ReportHelper() {
    }

    /**
     * Lazily created single instance, held the same way as in DySdkManager.
     */
    public static ReportHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        private static final ReportHelper INSTANCE = new ReportHelper();

        private SingletonHolder() {
        }
    }

    /**
     * 错误上报
     */
    public void reportError(String msg) {
        Logger2.log(null, null, "report:" + msg);
        // A fresh map is built on each call. The user id is read when the report is sent, not
        // cached here.
        Map<String, Object> params = new HashMap<>();
        params.put("userid", SDKController.getInstance().getUserId());
        params.put("error", msg);
        ApiBookCore api = ApiHandler.getBaseApi(ApiBookCore.class);
        // subscribeOn(io) moves the network call off the caller's thread, so reportError returns
        // at once. The Disposable is not kept, so the request can't be cancelled.
        api.sdkErrorReport(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(JsonObject jsonEntries) {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    /**
     * 行为上报
     */
    public void recordAction(String action) {
        Logger2.log(null, null, "record:" + action);
        Map<String, Object> params = new HashMap<>();
        params.put("userid", SDKController.getInstance().getUserId());
        params.put("action", action);
        ApiBookCore api = ApiHandler.getBaseApi(ApiBookCore.class);
        // Same fire-and-forget path as reportError, with the text stored under the action key.
        api.sdkActionReport(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(JsonObject jsonEntries) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
}
