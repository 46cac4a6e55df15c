/*
 * Holds one immutable int flag, readable directly or through its getter.
 */
package com.lorlavo.yst.event;

public class LoginEvent {
    public final int loginFlag;

    public LoginEvent(int loginFlag) {
        this.loginFlag = loginFlag;
    }

    public int getLoginFlag() {
        return loginFlag;
    }
}
