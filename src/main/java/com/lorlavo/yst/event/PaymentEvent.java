/*
 * Carries one int pay type; the public field stays writable after construction.
 */
package com.lorlavo.yst.event;

public class PaymentEvent {
    public int payType;

    public PaymentEvent(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }
}
