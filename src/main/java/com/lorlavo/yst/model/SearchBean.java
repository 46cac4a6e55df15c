/*
 * Holds one page of results: the page number and size, two totals and a list of entries, where
 * each entry has a name, a content id and a program type as strings. There are only getters and
 * setters, and nothing checks the paging numbers against the length of the list.
 */
package com.lorlavo.yst.model;

import java.util.List;

public class SearchBean {

    private int pageNumber;
    private int pageSize;
    private int totalNum;
    private int totalRow;
    /**
     * Stays null until setRec is called, so callers of getRec must handle null as well as an empty
     * list.
     */
    private List<RecBean> rec;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RecBean> getRec() {
        return rec;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRec(List<RecBean> rec) {
        this.rec = rec;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    /**
     * Static nested class, so entries can be created without an outer SearchBean.
     */
    public static class RecBean {

        private String cName;
        private String contentId;
        private String programType;

        public String getCName() {
            return cName;
        }

        public String getContentId() {
            return contentId;
        }

        public String getProgramType() {
            return programType;
        }

        public void setCName(String cName) {
            this.cName = cName;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setProgramType(String programType) {
            this.programType = programType;
        }
    }
}
