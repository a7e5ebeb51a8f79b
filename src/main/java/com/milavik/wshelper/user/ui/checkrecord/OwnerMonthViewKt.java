/*
 * Picks a calendar cell's label: "今" for today, otherwise the day number, e.g. 5 gives "5".
 */
package com.milavik.wshelper.user.ui.checkrecord;

import com.haibin.calendarview.Calendar;

public final class OwnerMonthViewKt {
   static final String getShowText(Calendar calendar) {
      return calendar.isCurrentDay() ? "今" : String.valueOf(calendar.getDay());
   }
}
