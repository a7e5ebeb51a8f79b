/*
 * One-field holder; url is null until the response fills it.
 */
package diyi.book.bean;

/**
 * /sdk/map_url 的数据：学习报告或勋章页的地址。
 */
public class MapUrlInfo {
    public String url;
}
