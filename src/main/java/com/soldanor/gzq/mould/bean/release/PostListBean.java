package com.soldanor.gzq.mould.bean.release;

import java.util.List;

/**
 * One post (job) category with its sub-posts.
 */
public class PostListBean {

    private int id;
    private String title;
    /**
     * Sub-posts carry only an id and a title. children stays null unless filled from outside,
     * since nothing here assigns it.
     */
    private List<ChildrenBean> children;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }

    public static class ChildrenBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

}
