/*
 * Uploads a local image to OSS and turns the result into a server URL on a model. An upload entry
 * point checks the path, then takes a token from OssTokenApi or from the caller. It clones the
 * token, appends the suffix to its objectKey and builds the upload stream. That stream compresses
 * the image into the cache dir with Luban, uploads it with STS credentials, and emits progress
 * events and then one result event. Only the result event becomes model.netUrl. On upload failure,
 * a network diagnosis runs and an error report is posted to the server.
 */
package core.oss.tools;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.network.ServiceFactory;

import app.support.Logger2;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.jalrorix.util.Utils;

import diagnoser.NetworkDiagnoser;

import fairy.easy.httpmodel.model.HttpNormalUrlLoader;
import fairy.easy.httpmodel.resource.HttpType;

import netcheck.DiagnoseCallback;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Cancellable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jalrorix.commonlib.event.OssEvent;
import jalrorix.commonlib.model.OssModuleUploadBaseModel;
import jalrorix.commonlib.model.OssToken;

import osstoken.OssTokenApi;

import org.json.JSONObject;
import org.reactivestreams.Publisher;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class OssLubanImageUploadUtil {

    private static final String TAG = "OssUploadUtil";

    /**
     * 获取oss上传文件的可监听对象
     */
    public static Flowable<OssEvent> getOssObservable(final Context context, final OssToken ossToken) {
        // The raw Flowable is returned as Flowable<OssEvent>. Nothing runs until subscription, and
        // then the work runs on a new thread.
        Flowable flowableObservable = Flowable.create(new FlowableOnSubscribe<OssEvent>() {
            @Override
            public void subscribe(@NonNull final FlowableEmitter<OssEvent> emitter) throws Exception {
                // With incomplete credentials no upload starts. Error code 1001 ends the stream
                // with an error whose message is "1001". Any other case completes with no events,
                // so callers that map the result event get no model.
                if (ossToken == null || ossToken.AccessKeyId == null || ossToken.AccessKeySecret == null || ossToken.SecurityToken == null) {
                    if (ossToken != null && ossToken.errcode == 1001){
                        emitter.onError(new Throwable("1001"));
                    }else{
                        emitter.onComplete();
                    }
                    return;
                }
                // Both compressor callbacks lead to updateFile. A compression failure therefore
                // falls back to uploading the original file instead of failing the stream.
                zipImageFile(context, ossToken.uploadFile.getAbsolutePath(), new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(int index, File file) {
                        // The compressed output replaces the source only if it exists. Otherwise
                        // the original file is uploaded.
                        if (file != null && file.exists()) {
                            ossToken.uploadFile = file;
                        }
                        updateFile(emitter, ossToken, context);
                    }

                    @Override
                    public void onError(int index, Throwable e) {
                        Logger2.logError(TAG, null, "zipImageFile onError, isCancelled=" + emitter.isCancelled() + ", Throwable: " + e + " message" + e.getMessage() + " getCause" + e.getCause());
                        updateFile(emitter, ossToken, context);
                    }
                });

            }
        }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.newThread());
        return flowableObservable;
    }

    /**
     * Builds a new client for each upload. After success the uploaded file is deleted only when
     * it is compressed output in the cache dir, so the original file is kept.
     */
    private static void updateFile(final FlowableEmitter<OssEvent> emitter, final OssToken ossToken, Context context) {
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossToken.AccessKeyId, ossToken.AccessKeySecret, ossToken.SecurityToken);
        final OSSClient oss = new OSSClient(context, ossToken.endpoint, credentialProvider);
        // The object is written to the token's bucket under the objectKey that the entry methods
        // already extended with the suffix.
        PutObjectRequest put = new PutObjectRequest(ossToken.bucketName, ossToken.objectKey, ossToken.uploadFile.getAbsolutePath());
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest putObjectRequest, long value, long total) {
                // value and total are the byte counts the OSS SDK reports for this request.
                emitter.onNext(new OssEvent(ossToken.uploadFile, value, total));
            }
        });
        final OSSAsyncTask task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
                // Only files inside the cache dir are deleted, because zipImageFile writes its
                // output there.
                if (ossToken.uploadFile != null && ossToken.uploadFile.exists()
                        && context.getCacheDir().equals(ossToken.uploadFile.getParentFile())) {
                    ossToken.uploadFile.delete();
                }
                // The result event carries the object key from the request and the token's domain.
                // The entry methods join these into the final URL.
                emitter.onNext(new OssEvent(ossToken.uploadFile, putObjectRequest.getObjectKey(), ossToken.domain));
                emitter.onComplete();
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException, ServiceException serviceException) {
                Logger2.logError(TAG, null, "onFailure, isCancelled=" + emitter.isCancelled() + ", ClientException: " + clientException + ", ServiceException: " + serviceException);
                uploadOssError(clientException, serviceException, context, ossToken);
                // Once the subscriber has cancelled, the error is not emitted. An error emitted
                // after cancellation would go to RxJava's global error handler rather than to the
                // caller.
                if (!emitter.isCancelled()) {
                    emitter.onError(new Exception("上传失败"));
                }
            }
        });
        // Disposing the stream cancels the OSS task, but only while it is still running.
        emitter.setCancellable(new Cancellable() {
            @Override
            public void cancel() throws Exception {
                if (task != null && !task.isCompleted()) {
                    task.cancel();
                }
            }
        });
    }

    /**
     * 上传图片到OSS，并转化成服务器的地址
     */
    public static <T extends OssModuleUploadBaseModel> Flowable<T> uploadFileToOss(final Context context, final String path, final T model, final String objectKey, final String objSuffix) {
        // An empty path, an empty objectKey or a path with no URI path yields an empty Flowable:
        // no model and no error. Only a missing file produces an error.
        if (TextUtils.isEmpty(path)) {
            Logger2.logError(TAG, null, "文件路径为空：" + path);
            return Flowable.empty();
        }
        if (TextUtils.isEmpty(objectKey)) {
            Logger2.logError(TAG, null, "objectKey 为空");
            return Flowable.empty();
        }

        String uri = Uri.parse(path).getPath();
        if (uri == null) {
            Logger2.logError(TAG, null, "path为空：" + path);
            return Flowable.empty();
        }
        final File file = new File(uri);
        if (!file.exists()) {
            Logger2.logError(TAG, null, "文件不存在：" + path);
            return Flowable.error(new Throwable("文件不存在，请重试"));
        }
        final HashMap<String, String> params = new HashMap<>();
        params.put("objectKey", objectKey);
        return OssTokenApi.getInstance().getOssToken(params)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<OssToken, Flowable<OssEvent>>() {
                    @Override
                    public Flowable<OssEvent> apply(@NonNull OssToken ossToken) throws Exception {
                        // Works on a clone so that appending the suffix does not change the token
                        // the API handed out.
                        OssToken oss = ossToken.clone();
                        // Example: objectKey "img/u1" with objSuffix "a.jpg" becomes
                        // "img/u1/a.jpg".
                        oss.objectKey = oss.objectKey + "/" + objSuffix;
                        oss.uploadFile = file;
                        return getOssObservable(context, oss);
                    }
                })
                .flatMap(new Function<OssEvent, Publisher<T>>() {
                    @Override
                    public Publisher<T> apply(@NonNull OssEvent event) throws Exception {
                        // Progress events map to empty streams. Only the result event emits the
                        // model, with netUrl set to domain + "/" + objectKey, for example domain D
                        // and key K give "D/K".
                        if (event.type == OssEvent.OssEventType.RESULT) {
                            String audio_url = event.domain + "/" + event.objectKey;
                            Logger2.log(TAG, Log.VERBOSE,"uploadFileToOss success audio_url = " + audio_url);
                            model.netUrl = audio_url;
                            return Flowable.just(model);
                        }
                        return Flowable.empty();
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        OssTokenApi.getInstance().reportUploadFailure(params);
                        Logger2.logError(TAG, throwable, "uploadFileToOss报错");
                    }
                });
    }

    /**
     * 使用已有的oss token上传图片到OSS，并转化成服务器的地址
     */
    public static <T extends OssModuleUploadBaseModel> Flowable<T> uploadFileToOssWithOssToken(final Context context, OssToken ossToken, final String path, final T model, final String objectKey, final String objSuffix) {
        // Same checks as uploadFileToOss, except that a missing file returns an empty Flowable
        // instead of an error.
        if (TextUtils.isEmpty(path)) {
            Logger2.logError(TAG, null, "文件路径为空：" + path);
            return Flowable.empty();
        }
        if (TextUtils.isEmpty(objectKey)) {
            Logger2.logError(TAG, null, "objectKey 为空");
            return Flowable.empty();
        }

        String uri = Uri.parse(path).getPath();
        if (uri == null) {
            Logger2.logError(TAG, null, "path为空：" + path);
            return Flowable.empty();
        }
        final File file = new File(uri);
        if (!file.exists()) {
            Logger2.logError(TAG, null, "文件不存在：" + path);
            return Flowable.empty();
        }
        // Uses the caller's token instead of fetching one. It is still cloned below, so the
        // caller's objectKey is left unchanged.
        return Flowable.just(ossToken)
            .subscribeOn(Schedulers.io())
            .flatMap((Function<OssToken, Flowable<OssEvent>>) ossToken1 -> {
                OssToken oss = ossToken1.clone();
                oss.objectKey = oss.objectKey + "/" + objSuffix;
                oss.uploadFile = file;
                return getOssObservable(context, oss);
            })
            .flatMap((Function<OssEvent, Publisher<T>>) event -> {
                if (event.type == OssEvent.OssEventType.RESULT) {
                    String audio_url = event.domain + "/" + event.objectKey;
                    Logger2.log(TAG, Log.VERBOSE,"uploadFileToOss success audio_url = " + audio_url);
                    model.netUrl = audio_url;
                    return Flowable.just(model);
                }
                return Flowable.empty();
            })
            .doOnError(throwable -> {
                // The parameter map is built only when an error occurs, with the same single
                // objectKey entry that uploadFileToOss sends.
                HashMap<String, String> params = new HashMap<>();
                params.put("objectKey", objectKey);
                OssTokenApi.getInstance().reportUploadFailure(params);
                Logger2.logError(TAG, throwable, "uploadFileToOss报错");
            });
    }



    /**
     * Builds an error report and sends it only after a network diagnosis. The report holds the
     * user id, the whole token serialized by Gson under "data", and the client and service
     * exception texts joined under "errMsg".
     */
    public static void uploadOssError(final ClientException clientException,final ServiceException serviceException, final Context context, OssToken ossToken){
        final JsonObject body = new JsonObject();
        body.add("userId", new JsonPrimitive(Utils.getInstance().getUserId()));
        body.add("data", new Gson().toJsonTree(ossToken));
        StringBuilder stringBuilder = new StringBuilder();
        if(clientException != null){
            stringBuilder.append(clientException.getMessage());
        }
        if(serviceException != null){
            stringBuilder.append(serviceException.toString());
        }

        body.add("errMsg", new JsonPrimitive(stringBuilder.toString()));
        // The diagnoser runs NET, PING and TRACE_ROUTE checks against the fixed host below,
        // whatever the token's endpoint is.
        NetworkDiagnoser build = NetworkDiagnoser.getInstance()
            .init(context.getApplicationContext())
            .setLogEnabled(true)
            .setUrlLoader(new HttpNormalUrlLoader())
            .withDefaults()
            .addType(HttpType.NET)
            .addType(HttpType.PING)
            .addType(HttpType.TRACE_ROUTE)
            .build();

        build.diagnose("oss-cn-hangzhou.aliyuncs.com", new DiagnoseCallback() {
            @Override
            public void onSuccess(HttpType type, JSONObject result) {

            }

            @Override
            public void onFail(String reason) {
                // A failed diagnosis still sends the report, just without "checkInfo".
                uploadOssError(body);
            }

            @Override
            public void onFinish(JSONObject result) {
                // The diagnosis result is converted into a Gson tree so that it becomes a nested
                // object under "checkInfo" rather than a string.
                body.add("checkInfo", new JsonParser().parse(result.toString()));
                uploadOssError(body);
            }
        });
    }


    //压缩图片
    private static void zipImageFile(Context context, String path, OnCompressListener listener) {
        // Writes the compressed output into the cache dir. updateFile relies on that location to
        // decide which files to delete after upload.
        Luban.with(context)
                .load(path)
                .setTargetDir(context.getCacheDir().getAbsolutePath())
                .setCompressListener(listener)
                .launch();
    }


    //上传错误信息到服务端
    private static void uploadOssError(JsonObject body) {
        // 日志中不输出包含密钥的token数据
        JsonObject logBody = new JsonObject();
        // Copies every top-level entry except "data" for the log line. The full body, token
        // included, is still what gets posted.
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (!"data".equals(entry.getKey())) {
                logBody.add(entry.getKey(), entry.getValue());
            }
        }
        Logger2.log("OssUploadUtil", Log.VERBOSE,"上传网络信息: " + logBody.toString());
        // Sent on the IO scheduler with the result handled on the main thread. Both success and
        // failure are only logged, and a failed report is not retried.
        ServiceFactory.createOssTokenApi().reportUploadError(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JsonElement>() {
                    @Override
                    public void accept(JsonElement result) throws Exception {
                        Logger2.log("OSS", Log.VERBOSE,"result=" + result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger2.log("OSS", Log.VERBOSE,"上传失败：" + throwable.getMessage());
                    }
                });
    }
}
