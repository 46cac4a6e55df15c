/*
 * Holds one page of saved content: a page number, a total count and a list of ContentListBean
 * items. Each item carries ids, top and bottom titles, a description, an image URL, an offline
 * time string, a program type and an int count. Nothing is parsed or checked. Values go in through
 * the setters and come back unchanged.
 */
package com.lorlavo.yst.model;

import java.util.List;

public class CollectBean {

    private int pageNumber;
    /**
     * totalNum is stored independently of contentList, so it need not equal the list's size; both
     * int fields default to 0.
     */
    private int totalNum;
    /**
     * Handed out by reference from getContentList and null until setContentList is called.
     */
    private List<ContentListBean> contentList;

    public List<ContentListBean> getContentList() {
        return contentList;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setContentList(List<ContentListBean> contentList) {
        this.contentList = contentList;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * One saved item; the top and bottom titles are separate strings with no fallback between
     * them.
     */
    public static class ContentListBean {

        private String bottomTitle;
        private String code;
        private String contentId;
        private String description;
        private String imgUrl;
        /**
         * Kept as a raw string; this class does no date parsing or comparison on it.
         */
        private String offlineTime;
        private String programType;
        private String topTitle;
        /**
         * Defaults to 0 when never set.
         */
        private int volumnCount;

        public String getBottomTitle() {
            return bottomTitle;
        }

        public String getCode() {
            return code;
        }

        public String getContentId() {
            return contentId;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getOfflineTime() {
            return offlineTime;
        }

        public String getProgramType() {
            return programType;
        }

        public String getTopTitle() {
            return topTitle;
        }

        public int getVolumnCount() {
            return volumnCount;
        }

        public void setBottomTitle(String bottomTitle) {
            this.bottomTitle = bottomTitle;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setOfflineTime(String offlineTime) {
            this.offlineTime = offlineTime;
        }

        public void setProgramType(String programType) {
            this.programType = programType;
        }

        public void setTopTitle(String topTitle) {
            this.topTitle = topTitle;
        }

        public void setVolumnCount(int volumnCount) {
            this.volumnCount = volumnCount;
        }
    }
}
