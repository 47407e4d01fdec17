package com.soldanor.gzq.mould.bean.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Leaf row of the expandable type picker: one entry with its title and id.
 */
public class Person implements MultiItemEntity {

    private String title;
    private int id;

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

    @Override
    public int getItemType() {
        // 2 marks a leaf row, distinct from Level0Item's 0 and Level1Item's 1.
        return 2;
    }
}
