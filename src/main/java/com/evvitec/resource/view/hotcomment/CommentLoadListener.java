/*
 * Reports finished comment refreshes and load-more calls, with hasMore flagging further pages.
 */
package com.evvitec.resource.view.hotcomment;

public interface CommentLoadListener {

    //刷新完成回调
    public void refreshFinish();

    //加载更多完成回调
    public void loadMoreFinish(boolean hasMore);
}
