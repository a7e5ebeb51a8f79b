/*
 * Fires a one-off monitoring request for an event string and only logs the response or the error.
 */
package com.jalrorix.tools;

import android.text.TextUtils;

import com.brirafen.common.api.ApiHandler;

import app.support.Logger2;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public final class ReciteHelper {
    public static void reportMonitor(String srv_event) {
        // A null or empty event sends nothing.
        if (TextUtils.isEmpty(srv_event)) {
            return;
        }
        // The request runs on the io scheduler and its results are delivered on the main thread,
        // where they are only logged.
        ApiHandler.getBaseApi().commonRequest(srv_event).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                Logger2.log(null, 2, "monitor onNext:" + responseBody);
            }

            @Override
            public void onError(Throwable e) {
                // Failures are logged and swallowed, and the caller is never told.
                Logger2.error(null, null, "monitor onError:" + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
