/*
 * Static store for two cache limits, written by init and read through the getters; before init
 * both limits are 0.
 */
package jalrorix.videocache;

/**
 * 视频缓存的上限：最多缓存的文件数和总字节数（SDKController.initSdk 设置）。
 */
public class VideoProxy {
    private static int maxFileCount;
    private static long maxCacheBytes;

    /**
     * Each call replaces both limits at once.
     */
    public static void init(int maxFileCount, long maxCacheBytes) {
        VideoProxy.maxFileCount = maxFileCount;
        VideoProxy.maxCacheBytes = maxCacheBytes;
    }

    public static int getMaxFileCount() {
        return maxFileCount;
    }

    public static long getMaxCacheBytes() {
        return maxCacheBytes;
    }
}
