/*
 * Keeps a process-wide JsonCache that reads JSON text from a disk cache opened by openCache and
 * turns it into lists; until a cache is open, reads give empty results.
 */
package app.download;

import android.text.TextUtils;

import com.baijiahulian.common.cache.disk.DiskCacheV2;
import com.baijiayun.download.JsonUtils;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 功能描述：缓存工具，用于本地缓存列表
 */

@Deprecated
public class JsonCache {


    public DiskCacheV2 diskCache;

    public JsonCache() {
        JsonUtils.a();
    }

    /**
     * Lazy singleton with double-checked locking; volatile makes the published instance visible to
     * other threads.
     */
    public volatile static JsonCache instance = null;

    public static JsonCache getInstance() {
        if (instance == null) {
            synchronized (JsonCache.class) {
                if (instance == null) {
                    instance = new JsonCache();
                }
            }
        }
        return instance;
    }


    public synchronized String getString(String key) {

        // Gives an empty string until openCache succeeds.
        if (diskCache == null) {
            return "";
        }
        return diskCache.getString(key);
    }

    public synchronized <T> List<T> getList(String key, TypeToken<List<T>> typeToken) {
        String json = getString(key);
        // A missing or empty entry gives a new empty CopyOnWriteArrayList instead of null.
        if (TextUtils.isEmpty(json)) {
            return new CopyOnWriteArrayList<>();
        }
        return JsonUtils.a(json, typeToken.getType());
    }


    public void openCache(String path) {
        try {
            // Any open cache is closed first; if creating the new one throws, diskCache stays
            // null.
            if (diskCache != null) {
                diskCache.close();
                diskCache = null;
            }
            File file = new File(path);
            file.mkdir();
            diskCache = DiskCacheV2.create(file, 20180115, 50 * 1024 * 1024);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
