package com.evvitec.foundation.base;

/**
 * IModel base with empty hooks, so subclasses override only what they need.
 */
public abstract class BaseModel implements IModel {
    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

}
