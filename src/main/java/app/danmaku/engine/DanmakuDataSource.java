/*
 * Wraps one danmaku input of type T that a parser reads and then releases once parsing is done.
 */
package app.danmaku.engine;

public interface DanmakuDataSource<T> {

    String SCHEME_HTTP = "http";
    String SCHEME_HTTPS = "https";
    String SCHEME_FILE = "file";

    T data();

    void release();

}
