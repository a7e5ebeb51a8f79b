/*
 * A single shared instance reaches the service interface that ServiceFactory creates for upload
 * credentials. getOssToken picks four named entries out of a parameter map and passes them as
 * separate arguments. reportUploadFailure turns the whole map into a JSON body and sends it
 * without looking at the outcome.
 */
package osstoken;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Map;

import app.network.ServiceFactory;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import jalrorix.commonlib.model.OssToken;

/**
 * 上传用的 OSS 临时凭证：按对象 key 取凭证，上传失败时报给服务端（app.network.OssTokenApi 的接口）。
 */
public class OssTokenApi {
    private static final OssTokenApi INSTANCE = new OssTokenApi();

    public static OssTokenApi getInstance() {
        return INSTANCE;
    }

    public Flowable<OssToken> getOssToken(Map<String, String> params) {
        // A key missing from the map reaches the service as a null argument, and entries other
        // than these four are not sent.
        return ServiceFactory.createOssTokenApi().getDyOssToken(params.get("objectKey"), params.get("book_id"),
                params.get("share_image"), params.get("hcm"));
    }

    /**
     * 只报告，不关心结果。
     */
    public void reportUploadFailure(Map<String, String> params) {
        JsonObject body = new Gson().toJsonTree(params).getAsJsonObject();
        // Subscribing starts the request on the io scheduler. The empty error handler keeps a
        // failed report from going to RxJava's global error handler.
        ServiceFactory.createOssTokenApi().reportUploadError(body).subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, error -> {
                });
    }
}
