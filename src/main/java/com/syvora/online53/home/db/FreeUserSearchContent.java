/*
 * Local search-history row persisted through LitePal. It also feeds the search history adapter by
 * implementing its SearchHistoryUi and returning searchContent from it. Callers set the fields and
 * then save the row through LitePalSupport.
 */
package com.syvora.online53.home.db;

import com.syvora.online53.home.adapter.SearchHistoryAdapter;

import org.jetbrains.annotations.Nullable;
import org.litepal.crud.LitePalSupport;

public final class FreeUserSearchContent extends LitePalSupport implements SearchHistoryAdapter.SearchHistoryUi {

    /**
      * id
      */
    private long id;

    /**
     * 创建时间
     */
    private long createTime;

    /**
     *  搜索内容
     */
    private @Nullable String searchContent;

    public final long getCreateTime() {
        return createTime;
    }

    public final long getId() {
        return id;
    }

    /**
     * Required by SearchHistoryUi; it returns null when no content was set.
     */
    @Override
    public @Nullable String getSearchContent() {
        return searchContent;
    }

    public final void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public void setSearchContent(@Nullable String searchContent) {
        this.searchContent = searchContent;
    }
}
