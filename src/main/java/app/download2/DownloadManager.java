/*
 * Holds process-wide download state. A lazily created singleton owns the list of active downloads
 * and a single-thread executor, while static helpers query the cache table by item id. Both
 * download URL prefixes are built once from the network manager's base URL when the class loads.
 */
package app.download2;

import com.valletix.jalrorix.model.DownloadInfo;
import com.jalrorix.greendao.entity.CacheEntity;
import com.jalrorix.util.network.WeakNetworkManager;

import diyi.book.greendao.gen.CacheEntityDao;
import dao.DaoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadManager {
    public static volatile DownloadManager instance;
    public final List<DownloadInfo> downloads = new ArrayList<>();
    public ExecutorService executor;
    public static int timeout;
    public static final String itemUrl;
    public static final String parentUrl;

    public DownloadManager() {
        executor = Executors.newSingleThreadExecutor();
    }

    /**
     * Returns the cache row whose item id matches, or null when there is none.
     */
    public static CacheEntity findByItemId(String itemId) {
        return (CacheEntity) DaoManager.getInstance().getDao(CacheEntityDao.class).queryBuilder().where(CacheEntityDao.Properties.Itemid.eq(itemId)).build().unique();
    }

    public static DownloadManager getInstance() {
        // Double-checked locking: the volatile field lets later calls skip the lock once the
        // instance is published.
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns "0" when no row exists or a non-null changeTime differs from the stored one, "2" for
     * state 3, else "1"; e.g. stored "t1" with state 3: "t2" gives "0", while null or "t1" gives
     * "2".
     */
    public static String checkCacheState(String itemId, String changeTime) {
        CacheEntity entity = (CacheEntity) DaoManager.getInstance().getDao(CacheEntityDao.class).queryBuilder().where(CacheEntityDao.Properties.Itemid.eq(itemId)).build().unique();
        if (entity == null) {
            return "0";
        }
        if (changeTime != null && !changeTime.equals(entity.changetime)) {
            return "0";
        }
        if (entity.state == 3) {
            return "2";
        }
        return "1";
    }

    static {
        timeout = 10 * 1000;
        WeakNetworkManager.getInstance();
        // Each prefix ends with "=" so callers append the id; they are final and computed once, so
        // later base URL changes are not seen.
        itemUrl = WeakNetworkManager.getBaseUrl() + "/api/getdownloadurl?itemid=";
        WeakNetworkManager.getInstance();
        parentUrl = WeakNetworkManager.getBaseUrl() + "/api/getdownloadurl?parentid=";
    }
}
