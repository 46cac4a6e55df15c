/*
 * Holds the VIP products the server offers, one ListBean each. There are no setters, so every
 * value comes from parsing the response, and a field the response lacks stays null.
 */
package com.lorlavo.yst.model;

import java.util.List;

/**
 * The VIP products on offer.
 */
public class MemberModel {

    /**
     * Null, not empty, when the response has no list, so callers must check before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One product. Prices are text. orderUrl carries the order number after "order=".
     */
    public static class ListBean {

        private String productId;
        private String discountId;
        private String productName;
        /**
         * price, announcePrice and discountPrice are text and must be parsed before any
         * arithmetic.
         */
        private String price;
        private String announcePrice;
        private String discountPrice;
        private String orderUrl;

        public String getProductId() {
            return productId;
        }

        public String getDiscountId() {
            return discountId;
        }

        public String getProductName() {
            return productName;
        }

        public String getPrice() {
            return price;
        }

        public String getAnnouncePrice() {
            return announcePrice;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public String getOrderUrl() {
            return orderUrl;
        }
    }
}
