package com.lorlavo.yst.model;

import java.util.List;

/**
 * The watch history list.
 */
public class HistoryBean {

    private List<ContentBean> contentList;

    public List<ContentBean> getContentList() {
        return contentList;
    }

    /**
     * One watched title: the fields of a collected item plus the name, the episode name (pName),
     * the second poster, the corner mark, the episode watched (current) and the percent watched
     * as text (e.g. "37.5").
     */
    public static class ContentBean extends CollectBean.ContentListBean {

        private String name;
        private String pName;
        private String imgUrl2;
        private String cornerMark;
        private int current;
        private String percent;

        public String getName() {
            return name;
        }

        public String getPName() {
            return pName;
        }

        public String getImgUrl2() {
            return imgUrl2;
        }

        public String getCornerMark() {
            return cornerMark;
        }

        public int getCurrent() {
            return current;
        }

        public String getPercent() {
            return percent;
        }
    }
}
