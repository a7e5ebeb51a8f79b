/*
 * Serializable holder for a pid and a list of log date strings, mapped by fastjson to the JSON
 * keys "pid" and "log_date".
 */
package com.syvora.online53.base.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class CustomerLogBean implements Serializable {

    /**
     * The field name differs from the JSON key; the annotation keeps the two linked if the field
     * is renamed.
     */
    @JSONField(name = "log_date")
    private List<String> logDate;
    @JSONField(name = "pid")
    private String pid;

    public List<String> getLogDate() {
        return logDate;
    }

    public String getPid() {
        return pid;
    }

    public void setLogDate(List<String> logDate) {
        this.logDate = logDate;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
