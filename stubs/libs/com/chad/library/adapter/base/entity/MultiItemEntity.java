/*
 * Replaces MultiItemEntity of BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base),
 * which is not served here.
 */
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; its type picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}
