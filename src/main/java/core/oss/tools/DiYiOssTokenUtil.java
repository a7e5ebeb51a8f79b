/*
 * Caches one token from the service's getDyOssInfo call in a lazily created singleton and hands
 * out clones of it. getOsstoken reuses the cached token until three minutes before its expiry;
 * after that it fetches a new one, saves its objectKey in originalObjectKey and replaces the
 * cache.
 */
package core.oss.tools;

import android.util.Log;

import app.network.ServiceFactory;

import app.support.Logger2;

import com.jalrorix.util.Utils;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

import jalrorix.commonlib.model.OssToken;

public class DiYiOssTokenUtil {
    private static String TAG = "DiYiOssTokenUtil";
    /**
     * volatile so that the double-checked locking in getInstance gives other threads a fully
     * constructed instance.
     */
    private static volatile DiYiOssTokenUtil singleton = null;

    /**
     * Null until the first fetch succeeds; after that it is only replaced, never cleared.
     */
    private OssToken token = null;

    private DiYiOssTokenUtil() {
    }

    public static DiYiOssTokenUtil getInstance() {
        if (singleton == null) {
            synchronized (DiYiOssTokenUtil.class) {
                if (singleton == null) {
                    singleton = new DiYiOssTokenUtil();
                }
            }
        }
        return singleton;
    }

    /**
     * token时间是否过期
     */
    private boolean isTokenExpired(OssToken tokenRsourse){
        Logger2.log(TAG, Log.VERBOSE,"osstoken Expiration=" + tokenRsourse.Expiration);
        //过期前3min即视为过期。
        long inter = Utils.parseTime(tokenRsourse.Expiration);
        // Example: if Expiration parses to T milliseconds, any check at or after T − 180000
        // returns true, so the token is refetched three minutes before its stated expiry.
        if (System.currentTimeMillis() >= inter - 3*60*1000) { //和本地时间比较
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取oss token
     */
    public Flowable<OssToken> getOsstoken() {
        if (token != null && !isTokenExpired(token)) {
            Logger2.log(TAG, Log.VERBOSE,"osstoken未过期：" + token.objectKey);
            // Callers only receive clones of the cached instance; restore the server objectKey
            // before reuse.
            token.objectKey = token.originalObjectKey;
            // Each subscriber gets its own clone, so downstream edits to objectKey or uploadFile
            // stay off the cached instance.
            return Flowable.just(token).map(new Function<OssToken, OssToken>() {
                @Override
                public OssToken apply(OssToken tokenSource) throws Exception {
                    return tokenSource.clone();
                }
            });
        } else {
            Logger2.log(TAG, Log.VERBOSE,"获取新osstoken");
            return ServiceFactory.createOssTokenApi().getDyOssInfo().map(new Function<OssToken, OssToken>() {
                @Override
                public OssToken apply(OssToken result) throws Exception {
                    Logger2.log(TAG, Log.VERBOSE,"osstoken保存：" + result);
                    // Keeping the unmodified key lets the cached branch undo any change to
                    // token.objectKey.
                    result.originalObjectKey = result.objectKey;
                    token = result;
                    return result.clone();
                }
            });
        }
    }
}
