/*
 * Holds an account's details: account name, phone, icon and bind addresses, a bind flag, a vip
 * flag, ticket and voucher counts, a point value kept as a string, and a list of membership
 * entries. Each membership entry has an end time string, a level name, a price type and a state.
 * Fields are stored and returned as set, with no logic beyond two getters for the bind flag.
 */
package com.lorlavo.yst.model;

import java.util.List;

public class UserModel {

    private String account;
    private String bindUrl;
    private int bundPhoneTask;
    private String iconUrl;
    private boolean isbind;
    private int movieTicket;
    private int operation;
    private String phone;
    /**
     * Kept as a String, so it is returned exactly as set, with no numeric handling.
     */
    private String point;
    private boolean vip;
    private int voucher;
    /**
     * Null until setMember is called; the setter keeps the list reference it is passed.
     */
    private List<MembersBean> member;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBindUrl() {
        return bindUrl;
    }

    public void setBindUrl(String bindUrl) {
        this.bindUrl = bindUrl;
    }

    public int getBundPhoneTask() {
        return bundPhoneTask;
    }

    public void setBundPhoneTask(int bundPhoneTask) {
        this.bundPhoneTask = bundPhoneTask;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    /**
     * Returns the same isbind field as the isbind() method further down; both read one value, so
     * they can never disagree.
     */
    public boolean isIsbind() {
        return isbind;
    }

    public void setIsbind(boolean isbind) {
        this.isbind = isbind;
    }

    public int getMovieTicket() {
        return movieTicket;
    }

    public void setMovieTicket(int movieTicket) {
        this.movieTicket = movieTicket;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public int getVoucher() {
        return voucher;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }

    public List<MembersBean> getMember() {
        return member;
    }

    public void setMember(List<MembersBean> member) {
        this.member = member;
    }

    /**
     * Static nested class whose fields start as null or 0 until they are set.
     */
    public static class MembersBean {

        private String endTimes;
        private String levelname;
        private int priceType;
        private int state;

        public String getEndTimes() {
            return endTimes;
        }

        public void setEndTimes(String endTimes) {
            this.endTimes = endTimes;
        }

        public String getLevelname() {
            return levelname;
        }

        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }

        public int getPriceType() {
            return priceType;
        }

        public void setPriceType(int priceType) {
            this.priceType = priceType;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    public boolean isbind() {
        return isbind;
    }
}
