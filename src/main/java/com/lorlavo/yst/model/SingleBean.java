/*
 * Holds one page of rows with a page size, a total count and the rows themselves; unlike the other
 * paged beans it has no page number or row total. Each row has a code, ids, start and end time
 * strings, a description, an image address, a name, a program type, a volume count and an int
 * named isOutline. All of it is plain storage, with no conversion or validation.
 */
package com.lorlavo.yst.model;

import java.util.List;

public class SingleBean {

    private int pageSize;
    private int totalNum;
    /**
     * Null until setRows is called; the setter stores the given list reference itself.
     */
    private List<RowsBean> rows;

    public int getPageSize() {
        return pageSize;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public static class RowsBean {

        private String code;
        private String contentId;
        /**
         * Both time values are kept as strings exactly as set, so any parsing or comparison is
         * left to the caller.
         */
        private String currentTime;
        private String delId;
        private String description;
        private String endTime;
        private String imgUrl;
        /**
         * Kept as an int rather than a boolean, so it can hold any value, and it starts at 0.
         */
        private int isOutline;
        private String name;
        private String programType;
        /**
         * The volume count is a String here, while TopicModel.ListBean stores a value of the same
         * name as an int.
         */
        private String volumnCount;

        public String getCode() {
            return code;
        }

        public String getContentId() {
            return contentId;
        }

        public String getCurrentTime() {
            return currentTime;
        }

        public String getDelId() {
            return delId;
        }

        public String getDescription() {
            return description;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIsOutline() {
            return isOutline;
        }

        public String getName() {
            return name;
        }

        public String getProgramType() {
            return programType;
        }

        public String getVolumnCount() {
            return volumnCount;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setContentId(String contentId) {
            this.contentId = contentId;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public void setDelId(String delId) {
            this.delId = delId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsOutline(int isOutline) {
            this.isOutline = isOutline;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProgramType(String programType) {
            this.programType = programType;
        }

        public void setVolumnCount(String volumnCount) {
            this.volumnCount = volumnCount;
        }
    }
}
