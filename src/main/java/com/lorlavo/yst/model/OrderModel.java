package com.lorlavo.yst.model;

import java.util.List;

/**
 * The user's membership and purchased single titles.
 */
public class OrderModel {

    private MemberBean member;
    private List<SingleBean> single;

    public MemberBean getMember() {
        return member;
    }

    public List<SingleBean> getSingle() {
        return single;
    }

    /**
     * Membership: status 0 not opened, 1 valid until date, 2 expired on date.
     */
    public static class MemberBean {

        private int status;
        private String date;

        public int getStatus() {
            return status;
        }

        public String getDate() {
            return date;
        }
    }

    /**
     * One purchased title: the fields of a purchase record row plus its poster.
     */
    public static class SingleBean extends com.lorlavo.yst.model.SingleBean.RowsBean {

        private String posterUrl;

        public String getPosterUrl() {
            return posterUrl;
        }
    }
}
