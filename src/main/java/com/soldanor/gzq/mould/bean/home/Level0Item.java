package com.soldanor.gzq.mould.bean.home;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Top row of the expandable type picker: a design type holding its subtypes. child is the number
 * of subtypes; a row with none is picked instead of expanded.
 */
public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {

    private String title;
    private int id;
    /**
     * A count, not a list. It is not derived from the held sub-items and can disagree with them.
     */
    private int child;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getChild() {
        return child;
    }

    public void setChild(int child) {
        this.child = child;
    }

    @Override
    public int getItemType() {
        // 0 marks a top row. Level1Item returns 1 and Person returns 2, so these values must stay
        // distinct.
        return 0;
    }
}
