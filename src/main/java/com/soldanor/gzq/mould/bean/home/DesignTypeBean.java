/*
 * Three-level tree of design types: a type, its subtypes, and each subtype's entries. Each level
 * carries an id and a title. The picker rows Level0Item, Level1Item and Person mirror these
 * levels.
 */
package com.soldanor.gzq.mould.bean.home;

import java.util.List;

/**
 * Design type tree (type, subtypes, their entries) for the expandable picker.
 */
public class DesignTypeBean {

    private int id;
    private String title;
    private List<ChildBean> child;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    /**
     * This is the middle level. Its child list holds leaf ChildBeanX entries, which have no
     * children of their own, so the tree is never deeper than three levels.
     */
    public static class ChildBean {
        private int id;
        private String title;
        private List<ChildBeanX> child;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        public static class ChildBeanX {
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

}
