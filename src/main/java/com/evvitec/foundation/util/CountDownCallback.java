/*
 * Listener for a countdown that receives each time value and a timeout.
 */
package com.evvitec.foundation.util;

public interface CountDownCallback {
  public void onTimeUpdate(int time);
  public void onTimeOut();
}
