/*
 * Formats a millisecond duration as HTML text, wrapping each number in a coloured font tag
 * followed by a day, hour, minute or second label. It starts from the largest unit that is at
 * least one, omits larger units that are zero, and pads values below 10 with a leading zero.
 */
package com.evvitec.foundation.util;

import org.jetbrains.annotations.NotNull;

public final class CountDownTimer {

  @NotNull
  public static final CountDownTimer INSTANCE;
  /**
   * Unit sizes in milliseconds.
   */
  private static final int HOUR = 3600000;
  private static final int MINUTE = 60000;
  private static final int DAY = 86400000;

  private CountDownTimer() {
    super();
  }

  // 把毫秒数格式化为带颜色标签的 HTML 文本，每段不足两位时补 0
  @NotNull
  public static String millisToString(long millis) {
    // Example: 90061000 ms gives 1 day, and the remaining 3661000 ms give 1 hour, 1 minute and 1
    // second, shown as 01, 01, 01 and 01.
    long days = millis / DAY;
    if (days > 0L) {
      long hours = millis % DAY / HOUR;
      long rest = millis - DAY * days - HOUR * hours;
      long minutes = rest / MINUTE;
      long seconds = (rest - MINUTE * minutes) / 1000;
      return "<font color='#FF6E36'>" + (days > 9L ? String.valueOf(days) : "0" + days)
          + "</font>天 <font color='#FF6E36'>" + (hours > 9L ? String.valueOf(hours) : "0" + hours)
          + "</font>小时 <font color='#FF6E36'>" + (minutes > 9L ? String.valueOf(minutes) : "0" + minutes)
          + "</font>分钟 <font color='#FF6E36'>" + (seconds > 9L ? String.valueOf(seconds) : "0" + seconds)
          + "</font>秒";
    }
    // Reached only when millis is under one day, so the modulo leaves it unchanged; 3725000 ms
    // gives 01 hour, 02 minutes and 05 seconds.
    if (millis / HOUR > 0L) {
      long hours = millis % DAY / HOUR;
      long rest = millis - HOUR * hours;
      long minutes = rest / MINUTE;
      long seconds = (rest - MINUTE * minutes) / 1000;
      return "<font color='#FF6E36'>" + (hours > 9L ? String.valueOf(hours) : "0" + hours)
          + "</font>小时 <font color='#FF6E36'>" + (minutes > 9L ? String.valueOf(minutes) : "0" + minutes)
          + "</font>分钟 <font color='#FF6E36'>" + (seconds > 9L ? String.valueOf(seconds) : "0" + seconds)
          + "</font>秒";
    }
    long minutes = millis / MINUTE;
    if (minutes > 0L) {
      long seconds = (millis - MINUTE * minutes) / 1000;
      return "<font color='#FF6E36'>" + (minutes > 9L ? String.valueOf(minutes) : "0" + minutes)
          + "</font>分钟 <font color='#FF6E36'>" + (seconds > 9L ? String.valueOf(seconds) : "0" + seconds)
          + "</font>秒";
    }
    // Anything under one second shows as 00 seconds.
    long seconds = millis / 1000;
    return "<font color='#FF6E36'>" + (seconds > 9L ? String.valueOf(seconds) : "0" + seconds) + "</font>秒";
  }

  static {
    INSTANCE = new CountDownTimer();
  }
}
