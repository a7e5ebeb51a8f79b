package com.jalrorix.commonlib.event;

/**
 * A membership was bought without a book id: open screens refresh their book state.
 */
public class DyRefreshEventBuyMenberOpen {
}
