/*
 * Mutable event object carrying two flags: whether the user is logged in and whether login is
 * needed.
 */
package com.brirafen.common.bean;

public final class CoreLoginStatusEvent {
    private boolean isLogin;
    /**
     * Left false by the one-argument constructor; only the two-argument constructor or
     * setNeedLogin sets it.
     */
    private boolean isNeedLogin;

    public CoreLoginStatusEvent(boolean isLogin) {
        this.isLogin = isLogin;
    }
	public final boolean isLogin(){
		return this.isLogin;
	}
	public final boolean isNeedLogin(){
		return this.isNeedLogin;
	}
	public final void setLogin(boolean isLogin){
		this.isLogin = isLogin;
	}
	public final void setNeedLogin(boolean isNeedLogin){
		this.isNeedLogin = isNeedLogin;
	}
	public CoreLoginStatusEvent(boolean isLogin,boolean isNeedLogin){
		this.isLogin = isLogin;
		this.isNeedLogin = isNeedLogin;
	}
}
