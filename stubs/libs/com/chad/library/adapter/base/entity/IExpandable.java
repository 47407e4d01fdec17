/*
 * Replaces IExpandable of BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base),
 * which is not served here. BaseQuickAdapter.expand/collapse/expandAll work on items of this type.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * An item with sub items that the adapter shows below it while it is expanded.
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
