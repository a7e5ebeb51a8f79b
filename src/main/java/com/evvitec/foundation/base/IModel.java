/*
 * Model contract pairing an onCreate setup hook with onDestroy from Destroyable.
 */
package com.evvitec.foundation.base;

import com.evvitec.foundation.arch.Destroyable;

public interface IModel extends Destroyable {
    void onCreate();
}
