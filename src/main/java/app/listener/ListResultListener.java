/*
 * Single success callback taking an ArrayList of T; no failure method.
 */
package app.listener;

import java.util.ArrayList;

// 方法的返回结果是个列表
public interface ListResultListener<T> {
    void success(ArrayList<T> result);
}
