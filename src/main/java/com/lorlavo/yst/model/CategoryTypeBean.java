/*
 * Holds a navigation entry with an icon URL, a name, an id and a list of column entries, each a
 * ListBean with an id, an icon URL and a name. Two accessor pairs share one field: getList/setList
 * and getColumnList/setColumnList both read and write columnList.
 */
package com.lorlavo.yst.model;

import java.util.List;

public class CategoryTypeBean {

    private String iconUrl;
    private String name;
    private String navgtionId;
    private List<ListBean> columnList;

    public List<ListBean> getColumnList() {
        return columnList;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * Alias of getColumnList; for example, after setColumnList(a), getList() returns that same
     * list a.
     */
    public List<ListBean> getList() {
        return columnList;
    }

    public String getName() {
        return name;
    }

    public String getNavgtionId() {
        return navgtionId;
    }

    public void setColumnList(List<ListBean> columnList) {
        this.columnList = columnList;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Also writes columnList, so calling it replaces any list given earlier through setColumnList.
     */
    public void setList(List<ListBean> list) {
        this.columnList = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNavgtionId(String navgtionId) {
        this.navgtionId = navgtionId;
    }

    /**
     * Column entry; its three strings are null until set.
     */
    public static class ListBean {

        private String columnId;
        private String iconUrl;
        private String name;

        public String getColumnId() {
            return columnId;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getName() {
            return name;
        }

        public void setColumnId(String columnId) {
            this.columnId = columnId;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
