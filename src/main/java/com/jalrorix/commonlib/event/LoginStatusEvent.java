package com.jalrorix.commonlib.event;

/**
 * The user logged in (isLogin) or out.
 */
public class LoginStatusEvent {
    public boolean isLogin;

    public LoginStatusEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
}
