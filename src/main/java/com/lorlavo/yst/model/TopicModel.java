/*
 * Holds one page of a topic: paging numbers, a picture address and a list of content entries. Each
 * entry has a code, content id, name, poster address, program type, volume count, corner mark,
 * current number, exhibition type, score and action number. The class only stores values, and
 * nothing ties the list length to pageSize or the totals.
 */
package com.lorlavo.yst.model;

import java.util.List;

public class TopicModel {

    private int pageNumber;
    private int pageSize;
    private int totalRow;
    private int totalNum;
    private String pictureurl;
    /**
     * Null until setContentList is called; the setter stores the given list reference without
     * copying it.
     */
    private List<ListBean> contentList;

    public List<ListBean> getContentList() {
        return contentList;
    }

    public void setContentList(List<ListBean> contentList) {
        this.contentList = contentList;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getPictureurl() {
        return pictureurl;
    }

    public void setPictureurl(String pictureurl) {
        this.pictureurl = pictureurl;
    }


    /**
     * Six of the fields are public and can be assigned directly, skipping the setters, while the
     * other five can be reached only through their getters and setters. Either way, each getter
     * returns the last value written.
     */
    public static class ListBean {

        public String code;
        public String contentId;
        private String cornerMark;
        private int currentNum;
        private int exhibitionType;
        public String name;
        public String posterUrl;
        /**
         * The score is a String, so it is returned as set, with no numeric parsing.
         */
        private String score;
        /**
         * An int here, while SingleBean.RowsBean keeps a value of the same name as a String.
         */
        public int volumnCount;
        public String programType;
        private int action;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getContentId() {
            return contentId;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public String getCornerMark() {
            return cornerMark;
        }

        public void setCornerMark(String cornerMark) {
            this.cornerMark = cornerMark;
        }

        public int getCurrentNum() {
            return currentNum;
        }

        public void setCurrentNum(int currentNum) {
            this.currentNum = currentNum;
        }

        public int getExhibitionType() {
            return exhibitionType;
        }

        public void setExhibitionType(int exhibitionType) {
            this.exhibitionType = exhibitionType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosterUrl() {
            return posterUrl;
        }

        public void setPosterUrl(String posterUrl) {
            this.posterUrl = posterUrl;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getVolumnCount() {
            return volumnCount;
        }

        public void setVolumnCount(int volumnCount) {
            this.volumnCount = volumnCount;
        }

        public String getProgramType() {
            return programType;
        }

        public void setProgramType(String programType) {
            this.programType = programType;
        }

        public int getAction() {
            return action;
        }

        public void setAction(int action) {
            this.action = action;
        }
    }
}
