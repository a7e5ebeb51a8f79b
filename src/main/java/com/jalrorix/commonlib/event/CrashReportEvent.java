package com.jalrorix.commonlib.event;

import java.util.Map;

/**
 * A failure worth reporting: its details and a short description.
 */
public class CrashReportEvent {
    public Map<String, Object> data;
    public String message;

    public CrashReportEvent(Map<String, Object> data, String message) {
        this.data = data;
        this.message = message;
    }
}
