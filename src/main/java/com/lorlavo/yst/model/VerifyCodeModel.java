/*
 * Holds the single String field smsSendCount with a getter and a setter; it starts as null.
 */
package com.lorlavo.yst.model;

public class VerifyCodeModel {

    private String smsSendCount;

    public String getSmsSendCount() {
        return smsSendCount;
    }

    public void setSmsSendCount(String smsSendCount) {
        this.smsSendCount = smsSendCount;
    }
}
