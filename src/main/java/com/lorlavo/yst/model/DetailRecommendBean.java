package com.lorlavo.yst.model;

import java.util.List;

/**
 * Titles recommended on a detail page.
 */
public class DetailRecommendBean {

    private List<RecommendBean> recommendList;

    public List<RecommendBean> getRecommendList() {
        return recommendList;
    }

    /**
     * One recommended title; the same fields as a category content item.
     */
    public static class RecommendBean extends CategoryDetailBean.ListBean {
    }
}
