package com.brirafen.common.bean;

import com.brirafen.common.vm.StateLiveData;

/**
 * The timer screen's state as its layout binds it: the time shown, the status (0 not started,
 * 1 running, 2 paused), the display style from the control, and the line under the time.
 */
public class TimerComponentModel {
    public String timestr = "00:00";
    public int status;
    public String style;
    public String desc = "";

    /** Publishes this state to the screen. */
    public void setStatus(StateLiveData<TimerComponentModel> liveData) {
        desc = status == 1 ? "计时中" : status == 2 ? "已暂停" : "";
        liveData.setState(this);
    }

    /** Sets the status and publishes the state. */
    public void setStatus(int status, StateLiveData<TimerComponentModel> liveData) {
        this.status = status;
        setStatus(liveData);
    }
}
