/*
 * Supplies property maps: createProperties and newProperties each return a new, empty HashMap on
 * every call, so callers can fill them without sharing state. setup, track, flush, start, clear
 * and stop take no arguments and have empty bodies.
 */
package com.jalrorix.tools;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public final class ThinkingAnalyticsHelper {
    public static String tag = "ThinkingAnalyticsHelper";

    public static HashMap<String, Object> createProperties() {
        return new HashMap<>();
    }
    public static Map<String, String> toPropertyMap(Object properties) {
        HashMap<String, String> map = new HashMap<>();
        Field[] fields = properties.getClass().getFields();
        return map;
    }

    public static HashMap<String, Object> newProperties() {
        return createProperties();
    }

    public static void setup() {
    }

    public static void track() {
    }

    public static void flush() {
    }

    public static void start() {
    }

    public static void clear() {
    }

    public static void stop() {
    }
}
