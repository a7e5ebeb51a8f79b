/*
 * Declares a single no-argument teardown hook, onDestroy, for implementers.
 */
package com.evvitec.foundation.arch;

public interface Destroyable {
    void onDestroy();
}
