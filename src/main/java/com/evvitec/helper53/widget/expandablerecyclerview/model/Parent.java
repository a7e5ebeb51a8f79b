package com.evvitec.helper53.widget.expandablerecyclerview.model;

import java.util.List;

/**
 * 可展开列表的父部分数据
 *
 * @param <C> 子部分数据的类型
 */
public interface Parent<C> {
    /**
     * 子部分数据列表，可为 null（视为没有子部分）
     */
    List<C> getChildList();

    /**
     * 列表建立时是否展开
     */
    boolean isInitiallyExpanded();
}
