/*
 * Holds one page of results with the same paging fields as SearchBean, except that each entry in
 * retResult also carries a series code. Values are only stored and returned, and nothing checks
 * that the list length agrees with pageSize or the totals.
 */
package com.lorlavo.yst.model;

import java.util.List;

public class SearchResultBean {
    private int pageNumber;
    private int pageSize;
    private int totalNum;
    private int totalRow;
    /**
     * Null until setRetResult is called; the setter keeps the list reference it is given rather
     * than building its own list.
     */
    private List<RetResultBean> retResult;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RetResultBean> getRetResult() {
        return retResult;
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

    public void setRetResult(List<RetResultBean> retResult) {
        this.retResult = retResult;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    /**
     * Each entry's fields start as null and stay null until set, because there is no constructor
     * and no default value.
     */
    public static class RetResultBean {

        private String cName;
        private String contentId;
        private String programType;
        private String seriesCode;

        public String getCName() {
            return cName;
        }

        public String getContentId() {
            return contentId;
        }

        public String getProgramType() {
            return programType;
        }

        public String getSeriesCode() {
            return seriesCode;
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

        public void setSeriesCode(String seriesCode) {
            this.seriesCode = seriesCode;
        }
    }
}
