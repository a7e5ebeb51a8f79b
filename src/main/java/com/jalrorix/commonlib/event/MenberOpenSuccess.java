package com.jalrorix.commonlib.event;

/**
 * A membership was opened.
 */
public class MenberOpenSuccess {
}
