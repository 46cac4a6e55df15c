/*
 * Holds one page of category listing results: paging numbers, a picture URL string and a list of
 * ListBean items, each with ids, name, poster URL, score text and two int counters. Values are
 * stored and returned unchanged, and no paging arithmetic or bounds check happens here. So
 * pageNumber, pageSize, totalNum and totalRow may disagree with the actual list size. The list is
 * returned by reference and is null until set.
 */
package com.lorlavo.yst.model;

import java.util.List;

/**
 * 分类详情页
 */
public class CategoryDetailBean {

    /**
     * The four int paging fields default to 0 when never set, which callers cannot tell apart from
     * a real zero.
     */
    private int pageNumber;
    private int pageSize;
    private String pictureurl;
    private int totalNum;
    private int totalRow;
    /**
     * Returned by reference from getContentList, so callers that mutate it also mutate this bean.
     */
    private List<ListBean> contentList;

    public List<ListBean> getContentList() {
        return contentList;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setContentList(List<ListBean> contentList) {
        this.contentList = contentList;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    /**
     * One listing item; every field is independent and stored exactly as set.
     */
    public static class ListBean {

        private String code;
        private String contentId;
        private String cornerMark;
        /**
         * currentNum and volumnCount are ints defaulting to 0; nothing here relates one to the
         * other.
         */
        private int currentNum;
        private String name;
        private String posterUrl;
        private String programType;
        /**
         * Score is kept as text, so any numeric use needs parsing by the caller.
         */
        private String score;
        private int volumnCount;

        public String getCode() {
            return code;
        }

        public String getContentId() {
            return contentId;
        }

        public String getCornerMark() {
            return cornerMark;
        }

        public int getCurrentNum() {
            return currentNum;
        }

        public String getName() {
            return name;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public String getProgramType() {
            return programType;
        }

        public String getScore() {
            return score;
        }

        public int getVolumnCount() {
            return volumnCount;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setCornerMark(String cornerMark) {
            this.cornerMark = cornerMark;
        }

        public void setCurrentNum(int currentNum) {
            this.currentNum = currentNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public void setProgramType(String programType) {
            this.programType = programType;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setVolumnCount(int volumnCount) {
            this.volumnCount = volumnCount;
        }
    }
}
