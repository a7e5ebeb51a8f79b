/*
 * Sets up a root URI handler whose chain holds a scheme-and-host handler, an action handler and a
 * fallback handler, each added with a fixed priority. The handler reports finished requests to the
 * listener held by SettingsPrefs.
 */
package com.evvitec.wshelper.router.compact;

import android.content.Context;

import com.sankuai.waimai.router.core.RootUriHandler;

import handler.FallbackHandler;
import routing.SchemeHostUriHandler;

import listener.SettingsPrefs;

import action.ActionHandler;

public class WsRouterConfig extends RootUriHandler {

    public final SchemeHostUriHandler uriHandler;
    public final ActionHandler actionHandler;

    /**
     * Passes a null scheme and host on to createUriHandler unchanged.
     */
    public WsRouterConfig(Context context) {
        this(context, null, null);
    }

    @Override
    public void lazyInit() {
        uriHandler.lazyInit();
        actionHandler.lazyInit();
    }

    public ActionHandler createActionHandler() {
        return new ActionHandler();
    }

    public SchemeHostUriHandler createUriHandler(String uriScheme, String uriHost) {
        return new WsUriHandler(uriScheme, uriHost);
    }

    public ActionHandler getActionHandler() {
        return actionHandler;
    }

    public SchemeHostUriHandler getUriHandler() {
        return uriHandler;
    }

    /**
     * The factory calls run inside the constructor, so a subclass override executes before that
     * subclass's own fields are set.
     */
    public WsRouterConfig(Context context, String uriScheme, String uriHost) {
        super(context);
        uriHandler = createUriHandler(uriScheme, uriHost);
        actionHandler = createActionHandler();

        addChildHandler(uriHandler, 200);
        addChildHandler(actionHandler, 100);
        addChildHandler(new FallbackHandler(), -100);
        setGlobalOnCompleteListener(SettingsPrefs.onCompleteListener);
    }
}
